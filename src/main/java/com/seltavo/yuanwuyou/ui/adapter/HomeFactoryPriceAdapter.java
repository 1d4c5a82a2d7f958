/*
 * Binds factory-price items into cells with an image, a ￥ price, a buyer count and a count of
 * brands that took orders. Taps go to an optional OnItemClickListener along with the tapped
 * position. Images load straight from each item's img value through Glide, with no URL mapping.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.ShopTimeData;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

/**
 * 首页工厂价商品的Adapter
 */
public class HomeFactoryPriceAdapter extends RecyclerView.Adapter<HomeFactoryPriceAdapter.FactoryPriceViewHolder> {

    /**
     * Public and held by reference, so callers may swap or edit it and then notify the adapter; a
     * null list yields no cells.
     */
    public List<ShopTimeData> dataList;
    private Context context;
    private OnItemClickListener itemClickListener;
    /**
     * Scratch slot overwritten on each bind; it holds the item bound last, not the one shown by
     * any given holder.
     */
    private ShopTimeData currentItem;

    public HomeFactoryPriceAdapter(Context context, List<ShopTimeData> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(FactoryPriceViewHolder holder, int position) {
        currentItem = dataList.get(position);
        com.bumptech.glide.Glide.with(context).load(currentItem.getImg()).fitCenter().into(holder.imageView);
        // The price is prefixed with a literal ￥ and joined by string concatenation, not
        // formatted, so it prints exactly as getPrice converts to text.
        holder.priceView.setText("￥"+currentItem.getPrice());
        // Buyer and order counts are joined to fixed labels; for example, a count of 12 renders as
        // 12人购买.
        holder.numPayView.setText(currentItem.getNumPeople()+"人购买");
        holder.numJdView.setText(currentItem.getNumOrder()+"品牌接单");
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public FactoryPriceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the root's layout_ attributes are applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_factory_adapter, parent, false);
        return new FactoryPriceViewHolder(view);
    }

    class FactoryPriceViewHolder extends RecyclerView.ViewHolder {

        private RadiusImageView imageView;
        private TextView priceView, numPayView,numJdView;

        public FactoryPriceViewHolder(View itemView) {
            super(itemView);
            imageView = (RadiusImageView) itemView.findViewById(R.id.img_view_icon);
            priceView = (TextView) itemView.findViewById(R.id.tv_price);
            numPayView = (TextView) itemView.findViewById(R.id.tv_num_pay);
            numJdView = (TextView) itemView.findViewById(R.id.tv_num_jd);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // Nothing happens on tap until a listener is set.
                        itemClickListener.onItemClick(v, getPosition());
                    }
                }
            });
        }
    }


    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

}
