/*
 * Fills a grid of shop goods from a list of StoreRecordsBean. Each cell gets the subject image,
 * with an empty-photo fallback if loading fails, the subject, the common price formatted through
 * the rmb_X string, and the sale count followed by "人购买". A click on any cell is passed, together
 * with the holder's position, to the listener set through setOnItemClickListener.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.StoreRecordsBean;
import com.seltavo.yuanwuyou.view.RoundedImageView;

import java.util.List;

//自定义适配器RecyclerView
public class StoreGoodsGridViewItemAdapter extends RecyclerView.Adapter<StoreGoodsGridViewItemAdapter.StoreItemViewHolder> {

    private Context context;
    private List<StoreRecordsBean> items;
    /**
     * Scratch slot that every bind overwrites; it only holds the item being bound at that moment.
     */
    private StoreRecordsBean currentItem;
    /**
     * Stays null until setOnItemClickListener is called; while it is null, clicks are ignored.
     */
    private OnItemClickListener itemClickListener;

    public StoreGoodsGridViewItemAdapter(Context context, List<StoreRecordsBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(StoreItemViewHolder storeItemViewHolder, int i) {
        //定义变量将布局中相应的布局组件传入
        currentItem = items.get(i);
        Glide.with(context).load(currentItem.getSubjectImg()).error(R.mipmap.ic_empty_photo).fitCenter().into(storeItemViewHolder.imageView);
        storeItemViewHolder.nameText.setText(currentItem.getSubject());
        // rmb_X is a format string, and the price is passed to it as the format argument rather
        // than joined on by hand.
        storeItemViewHolder.priceText.setText(context.getString(R.string.rmb_X, currentItem.getCommonPrice()));

        // Example: a sale count of 12 is shown as "12人购买".
        storeItemViewHolder.saleNumText.setText(currentItem.getSaleNum() + "人购买");
    }


    @Override
    public int getItemCount() {
        // A null list gives an empty grid.
        return items == null ? 0 : items.size();
    }

    //加载item_gridview_store_adapter布局
    @Override
    public StoreItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent without attaching, so the root's layout_ attributes are applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_gridview_store_adapter, viewGroup, false);
        return new StoreItemViewHolder(view);
    }

    class StoreItemViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView imageView;//商品图片
        private TextView nameText;//商品名称
        private TextView priceText;//显示金额
        private TextView saleNumText;//购买人数

        StoreItemViewHolder(View itemView) {
            super(itemView);
            imageView = (RoundedImageView) itemView.findViewById(R.id.img_view_icon);
            nameText = (TextView) itemView.findViewById(R.id.tv_view_name);
            priceText = (TextView) itemView.findViewById(R.id.tv_discount_price);
            saleNumText = (TextView) itemView.findViewById(R.id.tv_original_num);
            //绑定点击事件
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when the click happens, so one set after the holders
                    // already exist still gets clicks; the position is also looked up then, so a
                    // recycled holder reports where it currently sits.
                    if (itemClickListener!=null){
                        itemClickListener.onItemClick(v,getPosition());
                    }
                }
            });
        }
    }


    //定义一个接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
