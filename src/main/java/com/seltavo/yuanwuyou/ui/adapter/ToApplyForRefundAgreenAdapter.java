/*
 * Lists order goods in a short form for an after-sales screen. Each row loads the spec image
 * string straight into Glide, shows the common price through the rmb_X format, and shows the
 * quantity with a "×" in front, so a quantity of 3 appears as "×3". Row clicks are passed, with
 * the holder position, to itemClickListener when one is set.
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

public class ToApplyForRefundAgreenAdapter extends RecyclerView.Adapter<ToApplyForRefundAgreenAdapter.AgreenViewHolder> {

    public interface AgreenItemClickListener {
        void onItemClick(View v, int pos);
    }

    /**
     * Read inside each row's click handler when the click happens.
     */
    private AgreenItemClickListener itemClickListener;

    private List<OrderGoodsBean> orderGoods = null;
    /**
     * Scratch slot holding the item being bound; each call to onBindViewHolder overwrites it.
     */
    private OrderGoodsBean currentOrderGoods;
    private Context context;
    private LayoutInflater inflater;

    public ToApplyForRefundAgreenAdapter(Context context, List<OrderGoodsBean> orderGoods) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.orderGoods = orderGoods;
    }


    @Override
    public void onBindViewHolder(@NonNull AgreenViewHolder agreenViewHolder, int i) {
        currentOrderGoods = orderGoods.get(i);
        // Unlike the refund adapter, the image string is loaded as it is, without a storage-client
        // URL lookup and without an error placeholder.
        Glide.with(context).load(currentOrderGoods.getSpecImg()).fitCenter().into(agreenViewHolder.goodsImage);

        //价格
        agreenViewHolder.priceText.setText(context.getString(R.string.rmb_X, currentOrderGoods.getCommonPrice()));
        //数量
        agreenViewHolder.numText.setText("×" + currentOrderGoods.getNum());

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return orderGoods == null ? 0 : orderGoods.size();
    }

    @NonNull
    @Override
    public ToApplyForRefundAgreenAdapter.AgreenViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new AgreenViewHolder(inflater.inflate(R.layout.item_to_apple_for_refund_agreen, viewGroup, false));
    }

    class AgreenViewHolder extends RecyclerView.ViewHolder {
        private ImageView goodsImage;//商品图片
        private TextView priceText;//商品单价
        private TextView numText;//数量

        public AgreenViewHolder(View itemView) {
            super(itemView);

            goodsImage = (ImageView) itemView.findViewById(R.id.draw_goods);
            TextView nameText = (TextView) itemView.findViewById(R.id.tv_name);
            TextView typeText = (TextView) itemView.findViewById(R.id.tv_type);
            priceText = (TextView) itemView.findViewById(R.id.tv_price);
            numText = (TextView) itemView.findViewById(R.id.tv_num);

            // Attached once per holder. The position is looked up at click time, so a recycled
            // holder reports its current place, and a null listener makes the click do nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, getPosition());
                    }
                }
            });
        }
    }
}
