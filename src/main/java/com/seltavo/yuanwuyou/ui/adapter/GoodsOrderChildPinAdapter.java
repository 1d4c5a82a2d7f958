/*
 * Lists the goods of one order using the same row layout as GoodsOrderChildAdapter, with two
 * differences. The title comes from the goods subject rather than the name, and the spec image
 * value goes straight to Glide with no OSS URL resolution and no error image. Price, specs,
 * quantity and the refund-status label are bound the same way as in that adapter.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.OrderGoodsBean;

import java.util.List;

public class GoodsOrderChildPinAdapter extends RecyclerView.Adapter<GoodsOrderChildPinAdapter.ChildPinViewHolder> {

    public interface ChildPinItemClickListener {
        void onItemClick(View view, int position);
    }

    private ChildPinItemClickListener listener;
    private List<OrderGoodsBean> goods;
    private Context context;

    /**
     * The position argument is neither stored nor used.
     */
    public GoodsOrderChildPinAdapter(Context context, int position, List<OrderGoodsBean> goods) {
        this.context = context;
        this.goods = goods;
    }

    @Override
    public void onBindViewHolder(@NonNull ChildPinViewHolder holder, int position) {
        holder.name.setText(String.valueOf(goods.get(position).getGoodsSubject()));

        // The image value is loaded exactly as stored; no error drawable is set, so a failed load
        // gets no fallback image here.
        Glide.with(context)
                .load(goods.get(position).getSpecImg())
                .fitCenter()
                .into(holder.goodsImage);

        // Spec values are joined with a single space, as in the other child adapter.
        holder.specifications.setText(goods.get(position).getGoodsSpec1Value() + " " + goods.get(position).getGoodsSpec2Value());

        holder.reduction.setText(context.getString(R.string.rmb_X, goods.get(position).getPriceFinal()));

        holder.num.setText(String.valueOf(goods.get(position).getNum()));

        // State 1 hides and clears the label, 2 to 4 show refund texts, and other values leave the
        // label as a previous binding of this holder set it.
        int state = goods.get(position).getState();
        if (1 == state) {
            holder.statusText.setVisibility(View.GONE);
            holder.statusText.setText("");
        } else if (2 == state) {
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setText("退款中");
        } else if (3 == state) {
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setText("取消退款");
        } else if (4 == state) {
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setText("退款成功");
        }
    }

    @Override
    public int getItemCount() {
        return goods == null ? 0 : goods.size();
    }

    @NonNull
    @Override
    public ChildPinViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the same item_goods_order_child layout, so the view IDs in the holder match
        // GoodsOrderChildAdapter's.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_order_child, parent, false);
        return new ChildPinViewHolder(view);
    }

    class ChildPinViewHolder extends RecyclerView.ViewHolder {
        private ImageView goodsImage;
        private TextView name, specifications, reduction, num;
        private TextView statusText;

        public ChildPinViewHolder(View view) {
            super(view);

            goodsImage = view.findViewById(R.id.draw_goods);
            name = view.findViewById(R.id.tv_name);
            specifications = view.findViewById(R.id.tv_specifications);
            reduction = view.findViewById(R.id.tv_reduction);
            num = view.findViewById(R.id.tv_num);
            statusText = view.findViewById(R.id.tv_sming);

            // Clicks report the holder's position read at click time and are dropped while no
            // listener is set.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, getPosition());
                    }
                }
            });
        }
    }
}
