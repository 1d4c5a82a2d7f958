/*
 * Shows a list of CircleVIPBean entries in a RecyclerView, one row per bean with an image, a
 * title, new and old prices and a paid count. The caller supplies the context and the list at
 * construction. The adapter keeps that same list reference and reads it on every bind, so the
 * caller's later edits show up only after it notifies the adapter. Row clicks go to an optional
 * listener set through setOnItemClickListener.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.CircleVIPBean;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

//Adapter的实现
//点击事件的监听
//绑定数据后回调
//返回数据的大小
//创建ViewHolder
//Adapter中嵌套ViewHolder对象。需要实现ViewHolder对象
public class CircleVIPAdapter extends RecyclerView.Adapter<CircleVIPAdapter.CircleVIPViewHolder> {


    /**
     * Created once from the constructor's context and reused for every row inflation.
     */
    private LayoutInflater inflater;
    private List<CircleVIPBean> beans;
    private Context context;

    public CircleVIPAdapter(Context context, List<CircleVIPBean> beans) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.beans = beans;
    }

    //1.提供接口
    //点击事件的监听
    public interface CircleVIPItemClickListener {
        void onItemClick(View view, int position); //创建响应响应函数
    }

    /**
     * Null until setOnItemClickListener is called, and clicks are dropped while it is null.
     * Holders read this field at click time, so replacing it also affects rows that already exist.
     */
    private CircleVIPItemClickListener listener;


    public void setOnItemClickListener(CircleVIPItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    public CircleVIPViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent to get its layout params, but with attachToRoot false,
        // because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_circle_vip_style, parent, false);
        CircleVIPViewHolder holder = new CircleVIPViewHolder(view);
        return holder;
    }

    //绑定数据后回调
    @Override
    public void onBindViewHolder(@NonNull CircleVIPViewHolder holder, int position) {
        // 绑定数据后回调
        com.bumptech.glide.Glide.with(context).load(beans.get(position).getImg()).fitCenter().into(holder.icon);
        holder.name.setText(beans.get(position).getTitle());
        // Prices are shown as received with a yuan sign in front, so a new price of 99 reads ￥99.
        holder.newPrice.setText("￥" + beans.get(position).getNewPrice());
        holder.oldPrice.setText("￥" + beans.get(position).getOldPrice());
        // Strike-through is added to the paint's existing flags. It is reapplied
        // on every bind, so recycled rows keep the old price struck through.
        holder.oldPrice.getPaint().setFlags(holder.oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The count is shown in units of ten thousand: a value of 3 reads 3万人已付款.
        holder.num.setText(beans.get(position).getNum() + "万人已付款");
    }

    /**
     * A null list counts as empty, so the adapter can exist before any data is set.
     */
    @Override
    public int getItemCount() {
        // 返回数据的大小
        return beans == null ? 0 : beans.size();
    }

    //Adapter中嵌套ViewHolder对象
    //需要实现ViewHolder对象
    class CircleVIPViewHolder extends RecyclerView.ViewHolder {
        private RadiusImageView icon;
        private TextView name, newPrice, oldPrice, num;

        public CircleVIPViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img_view_icon);
            name = itemView.findViewById(R.id.tv_vip_name);
            newPrice = itemView.findViewById(R.id.tv_vip_new_price);
            oldPrice = itemView.findViewById(R.id.tv_vip_old_price);
            num = itemView.findViewById(R.id.tv_vip_num);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is read when the click happens, not captured when the row
                        // was bound.
                        listener.onItemClick(v, getPosition());
                    }
                }
            });
        }
    }
}
