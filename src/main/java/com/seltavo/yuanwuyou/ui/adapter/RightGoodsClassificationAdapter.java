/*
 * Shows classification goods, each with a drawable icon and a name, from RightBeanInner beans.
 * Rows are inflated from item_right_classification with the constructor's context, and binding
 * reads the bean at the row's position.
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

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.test.RightBeanInner;

import java.util.List;

public class RightGoodsClassificationAdapter extends RecyclerView.Adapter<RightGoodsClassificationAdapter.GoodsViewHolder> {

    private List<RightBeanInner> goodsList;

    private Context context;

    public RightGoodsClassificationAdapter(Context context, List<RightBeanInner> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsViewHolder viewHolder, int i) {
        // The bean is fetched once and reused for both fields.
        RightBeanInner bean = goodsList.get(i);

        // getIcon supplies a resource id, so setImageResource resolves the picture from the app's
        // own resources rather than loading it from a URL or a file.
        viewHolder.iconView.setImageResource(bean.getIcon());
        viewHolder.nameView.setText(bean.getName());

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return goodsList == null ? 0 : goodsList.size();
    }

    @NonNull
    @Override
    public GoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent,int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_right_classification, null, false);

        return new GoodsViewHolder(view);
    }




    class GoodsViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconView;
        private TextView nameView;

        /**
         * Caches the icon and name views so that binding does not search the layout each time.
         */
        public GoodsViewHolder(@NonNull View itemView) {
            super(itemView);

            iconView = (ImageView) itemView.findViewById(R.id.img_view_goods);
            nameView = (TextView) itemView.findViewById(R.id.tv_view_name);

        }
    }
}
