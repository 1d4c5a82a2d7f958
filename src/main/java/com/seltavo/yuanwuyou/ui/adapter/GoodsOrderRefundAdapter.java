/*
 * Shows refund orders grouped by store: each row gets the store name, a total of actual plus
 * returned money, and a nested list of the store's goods bound by GoodsOrderRefundChildAdapter.
 * Only whole-row clicks reach a caller, through RefundItemClickListener, with the holder's
 * position at click time.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.OrderGoodsStore;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.List;

public class GoodsOrderRefundAdapter extends RecyclerView.Adapter<GoodsOrderRefundAdapter.RefundGroupHolder> {
    private Context context;
    private List<OrderGoodsStore> stores;
    /**
     * Reassigned on every bind, so it refers to the child adapter of the last row bound.
     */
    public GoodsOrderRefundChildAdapter childAdapter;
    private RefundItemClickListener itemClickListener;

    public GoodsOrderRefundAdapter(Context context, List<OrderGoodsStore> stores) {
        this.context = context;
        this.stores = stores;
    }

    public void setItemClickListener(RefundItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null store list shows an empty list instead of failing.
        return stores == null ? 0 : stores.size();
    }

    @NonNull
    @Override
    public RefundGroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_order_group_refund, parent, false);
        return new RefundGroupHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RefundGroupHolder holder, final int position) {
        final OrderGoodsStore store = stores.get(position);

        //为holder设置店铺名称
        holder.groupName.setText(store.getStoreName());
        //总计(实付金额+退款金额)
        double reMoney = store.getActualMoney() + store.getReturnMoney();
        holder.totalPrice.setText(context.getString(R.string.rmb_X, reMoney));

        //设置子view适配器
        childAdapter = new GoodsOrderRefundChildAdapter(context, position, stores.get(position).getGoodsList());
        //创建一个布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        //设置布局管理器
        holder.childRecycler.setLayoutManager(layoutManager);
        //设置适配器
        holder.childRecycler.setAdapter(childAdapter);

    }

    public interface RefundItemClickListener {
        void onItemClick(View view, int position);
    }

    class RefundGroupHolder extends RecyclerView.ViewHolder {
        //店铺名称
        private TextView groupName;
        private RecyclerView childRecycler;
        //总计
        private TextView totalPrice;

        /**
         * Views are looked up once per inflated row; onBindViewHolder writes only to the three
         * kept in fields.
         */
        public RefundGroupHolder(View itemView) {
            super(itemView);
            this.groupName = itemView.findViewById(R.id.tv_group);
            TextView goodsTypeText = itemView.findViewById(R.id.goods_type);
            this.childRecycler = itemView.findViewById(R.id.child_recyclerView);
            this.totalPrice = itemView.findViewById(R.id.tv_total_price);
            TextView staText = itemView.findViewById(R.id.tv_sming);
            LinearLayout refundLayout = itemView.findViewById(R.id.ll_btn_refund);
            LinearLayout deleteOrderLayout = itemView.findViewById(R.id.ll_delete_order);
            LinearLayout evaluationLayout = itemView.findViewById(R.id.ll_evaluation_order);

            SuperButton evaluationButton = itemView.findViewById(R.id.btn_evaluation);
            SuperButton refundButton = itemView.findViewById(R.id.btn_refund);
            SuperButton deleteOrderButton = itemView.findViewById(R.id.btn_delete_order);

            // Attached once per holder; the listener field is read at click time, so
            // setItemClickListener may be called after rows are created.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(view, getPosition());
                    }
                }
            });
        }
    }

}
