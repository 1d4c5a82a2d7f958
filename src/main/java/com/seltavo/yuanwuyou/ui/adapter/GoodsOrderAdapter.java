/*
 * Renders one row per store order, showing the store name, three money figures, a nested list of
 * that store's goods, a status label and the action buttons that the store's order state allows.
 * Each bind builds a fresh GoodsOrderChildAdapter for the nested list and rewrites every status
 * view, because holders are recycled between rows. Clicks on the action buttons go to optional
 * listeners registered through the setters, with the bound adapter position; refund also passes
 * the order state. The order state alone decides the buttons, except that for order state 2 a
 * store holding exactly one good whose own state is 2 hides refund.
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
import com.seltavo.yuanwuyou.bean.OrderGoodsBean;
import com.seltavo.yuanwuyou.bean.OrderGoodsStore;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.ArrayList;
import java.util.List;

public class GoodsOrderAdapter extends RecyclerView.Adapter<GoodsOrderAdapter.OrderViewHolder> {
    public interface CancelOrderListener {
        void onCancelOrder(View view, int position);
    }

    public interface PaymentListener {
        void onPayment(View view, int position);
    }

    public interface RefundListener {
        /**
         * state receives the store's order state as read during the bind that attached the click
         * handler, not the state of any single good.
         */
        void onRefund(View view, int position, int state);
    }

    public interface LogisticsListener {
        void onLogistics(View view, int position);
    }

    public interface ConfirmGoodsListener {
        void onConfirmGoods(View view, int position);
    }

    public interface DeleteOrderListener {
        void onDeleteOrder(View view, int position);
    }

    public interface EvaluationListener {
        void onEvaluation(View view, int position);
    }

    /**
     * Every listener is optional: a null listener turns the matching button click into a no-op.
     * Setters may be called at any time, since click handlers read these fields when the click
     * happens, not when the row is bound.
     */
    private CancelOrderListener cancelOrderListener;
    private PaymentListener paymentListener;
    private RefundListener refundListener;
    private LogisticsListener logisticsListener;
    private ConfirmGoodsListener confirmGoodsListener;
    private DeleteOrderListener deleteOrderListener;
    private EvaluationListener evaluationListener;

    public void setCancelOrderListener(CancelOrderListener cancelOrderListener) {
        this.cancelOrderListener = cancelOrderListener;
    }

    public void setDeleteOrderListener(DeleteOrderListener deleteOrderListener) {
        this.deleteOrderListener = deleteOrderListener;
    }

    public void setEvaluationListener(EvaluationListener evaluationListener) {
        this.evaluationListener = evaluationListener;
    }

    public void setLogisticsListener(LogisticsListener logisticsListener) {
        this.logisticsListener = logisticsListener;
    }

    public void setPaymentListener(PaymentListener paymentListener) {
        this.paymentListener = paymentListener;
    }

    public void setRefundListener(RefundListener refundListener) {
        this.refundListener = refundListener;
    }

    public void setConfirmGoodsListener(ConfirmGoodsListener confirmGoodsListener) {
        this.confirmGoodsListener = confirmGoodsListener;
    }

    /**
     * goodsCount and state are fields rather than locals; each binding sets goodsCount and resets
     * state before reading it.
     */
    private int goodsCount = 0;
    /**
     * Held by reference as passed to the constructor; getItemCount tolerates null, and binding
     * only happens when that count is above zero.
     */
    private List<OrderGoodsStore> stores;
    private Context context;
    /**
     * Replaced on every bind, so it refers to the child adapter of whichever row was bound last,
     * not to any particular visible row.
     */
    public GoodsOrderChildAdapter childAdapter;
    /**
     * Only assigned when a store has exactly one good, and then it refers to that store's own
     * goods list.
     */
    private List<OrderGoodsBean> goodsList;
    private int state = 0;

    public interface OrderItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOrderItemClickListener(OrderItemClickListener orderItemClickListener) {
        this.orderItemClickListener = orderItemClickListener;
    }

    private OrderItemClickListener orderItemClickListener;

    /**
     * Neither the context nor the list is copied, so later edits to the caller's list only show
     * after the usual RecyclerView notify calls.
     */
    public GoodsOrderAdapter(Context context, List<OrderGoodsStore> stores) {
        this.context = context;
        this.stores = stores;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {

        OrderGoodsStore store = stores.get(position);

        // The goods count decides whether a good's own state can affect the refund button below;
        // only a count of exactly 1 does.
        goodsCount = stores.get(position).getGoodsList().size();
        holder.groupName.setText(store.getStoreName());

        // Total is actual payment plus coupon: actual 90.0 with coupon 10.0 shows 100.0, coupon
        // 10.0 and paid 90.0, all through the rmb_X format string.
        double totalPrice = store.getActualMoney() + store.getCouponMoney();
        holder.totalPriceText.setText(context.getString(R.string.rmb_X, totalPrice));

        double couponMoney = store.getCouponMoney();
        holder.preferentialText.setText(context.getString(R.string.rmb_X, couponMoney));

        double orderPayment = store.getActualMoney();
        holder.realPaymentText.setText(context.getString(R.string.rmb_X, orderPayment));

        // 设置子适配器
        childAdapter = new GoodsOrderChildAdapter(context, position, stores.get(position).getGoodsList());
        // A new layout manager and adapter per bind mean a recycled holder never shows the
        // previous row's goods.
        holder.childRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        holder.childRecyclerView.setAdapter(childAdapter);

        state = 0;
        // For a single good the loop leaves state equal to that good's state; stores with zero or
        // several goods keep state at 0, so in order state 2 their refund button shows.
        if (1 == goodsCount) {
            goodsList = new ArrayList();
            goodsList = stores.get(position).getGoodsList();
            for (int i = 0; i < goodsList.size(); i++) {
                state = goodsList.get(i).getState();
            }
        }

        // States 9, 10, 11 and 13 set the same views as 3, 5, 7 and 4. State 8 matches 2 except
        // that refund is always shown. State 6 and any unlisted code show no status text and no
        // action buttons.
        final int orderState = stores.get(position).getOrderState();
        // All status views are cleared before the branch because a recycled holder may still show
        // buttons from another row; state 6 and unknown codes rely on this to end up with no text
        // and no buttons.
        holder.statusText.setText("");
        holder.cancelOrderLayout.setVisibility(View.GONE);
        holder.paymentLayout.setVisibility(View.GONE);
        holder.refundLayout.setVisibility(View.GONE);
        holder.sureGoodsLayout.setVisibility(View.GONE);
        holder.deleteOrderLayout.setVisibility(View.GONE);
        holder.evaluationLayout.setVisibility(View.GONE);

        // Awaiting payment: only cancel and pay are offered.
        if (1 == orderState) { // 待付款
            holder.statusText.setText("待付款");
            holder.cancelOrderLayout.setVisibility(View.VISIBLE);
            holder.paymentLayout.setVisibility(View.VISIBLE);
            holder.refundLayout.setVisibility(View.GONE);
            holder.sureGoodsLayout.setVisibility(View.GONE);
            holder.deleteOrderLayout.setVisibility(View.GONE);
            holder.evaluationLayout.setVisibility(View.GONE);

        } else if (2 == orderState) { // 待发货
            // Example: one good with state 2 in an order with state 2 hides refund; any other good
            // state, or several goods, shows it. state is zeroed here after use.
            if (state == 2) {
                holder.refundLayout.setVisibility(View.GONE);
                state = 0;
            } else {
                holder.refundLayout.setVisibility(View.VISIBLE);
            }

            holder.statusText.setText("待发货");
            holder.cancelOrderLayout.setVisibility(View.VISIBLE);
            holder.paymentLayout.setVisibility(View.GONE);
            holder.sureGoodsLayout.setVisibility(View.GONE);
            holder.deleteOrderLayout.setVisibility(View.GONE);
            holder.evaluationLayout.setVisibility(View.GONE);

        } else if (3 == orderState) { // 待收货
            // Awaiting receipt: refund and confirm receipt are offered.
            holder.statusText.setText("待收货");
            holder.cancelOrderLayout.setVisibility(View.GONE);
            holder.paymentLayout.setVisibility(View.GONE);
            holder.refundLayout.setVisibility(View.VISIBLE);
            holder.sureGoodsLayout.setVisibility(View.VISIBLE);
            holder.deleteOrderLayout.setVisibility(View.GONE);
            holder.evaluationLayout.setVisibility(View.GONE);

        } else if (4 == orderState) { // 待评价
            // Awaiting evaluation: refund and evaluation are offered.
            holder.statusText.setText("待评价");
            holder.cancelOrderLayout.setVisibility(View.GONE);
            holder.paymentLayout.setVisibility(View.GONE);
            holder.refundLayout.setVisibility(View.VISIBLE);
            holder.sureGoodsLayout.setVisibility(View.GONE);
            holder.deleteOrderLayout.setVisibility(View.GONE);
            holder.evaluationLayout.setVisibility(View.VISIBLE);

        } else if (5 == orderState) { // 交易成功
            // Trade succeeded: only delete is offered.
            holder.statusText.setText("交易成功");
            holder.cancelOrderLayout.setVisibility(View.GONE);
            holder.paymentLayout.setVisibility(View.GONE);
            holder.refundLayout.setVisibility(View.GONE);
            holder.sureGoodsLayout.setVisibility(View.GONE);
            holder.deleteOrderLayout.setVisibility(View.VISIBLE);
            holder.evaluationLayout.setVisibility(View.GONE);

        } else if (6 == orderState) { // 不做处理

        } else if (7 == orderState) { // 交易关闭

            // Trade closed: only delete is offered, the same set of views as state 5 with a
            // different label.
            holder.statusText.setText("交易关闭");
            holder.cancelOrderLayout.setVisibility(View.GONE);
            holder.paymentLayout.setVisibility(View.GONE);
            holder.refundLayout.setVisibility(View.GONE);
            holder.sureGoodsLayout.setVisibility(View.GONE);
            holder.deleteOrderLayout.setVisibility(View.VISIBLE);
            holder.evaluationLayout.setVisibility(View.GONE);

        } else if (8 == orderState) {  // 待发货

            // Unlike state 2, no good's state is consulted here.
            holder.statusText.setText("待发货");
            holder.cancelOrderLayout.setVisibility(View.VISIBLE);
            holder.paymentLayout.setVisibility(View.GONE);
            holder.refundLayout.setVisibility(View.VISIBLE);
            holder.sureGoodsLayout.setVisibility(View.GONE);
            holder.deleteOrderLayout.setVisibility(View.GONE);
            holder.evaluationLayout.setVisibility(View.GONE);

        } else if (9 == orderState) { // 待收货

            holder.statusText.setText("待收货");
            holder.cancelOrderLayout.setVisibility(View.GONE);
            holder.paymentLayout.setVisibility(View.GONE);
            holder.refundLayout.setVisibility(View.VISIBLE);
            holder.sureGoodsLayout.setVisibility(View.VISIBLE);
            holder.deleteOrderLayout.setVisibility(View.GONE);
            holder.evaluationLayout.setVisibility(View.GONE);

        } else if (10 == orderState) { // 交易成功

            holder.statusText.setText("交易成功");
            holder.cancelOrderLayout.setVisibility(View.GONE);
            holder.paymentLayout.setVisibility(View.GONE);
            holder.refundLayout.setVisibility(View.GONE);
            holder.sureGoodsLayout.setVisibility(View.GONE);
            holder.deleteOrderLayout.setVisibility(View.VISIBLE);
            holder.evaluationLayout.setVisibility(View.GONE);

        } else if (11 == orderState) { // 交易关闭

            holder.statusText.setText("交易关闭");
            holder.cancelOrderLayout.setVisibility(View.GONE);
            holder.paymentLayout.setVisibility(View.GONE);
            holder.refundLayout.setVisibility(View.GONE);
            holder.sureGoodsLayout.setVisibility(View.GONE);
            holder.deleteOrderLayout.setVisibility(View.VISIBLE);
            holder.evaluationLayout.setVisibility(View.GONE);

        } else if (13 == orderState) { // 待评价

            holder.statusText.setText("待评价");
            holder.cancelOrderLayout.setVisibility(View.GONE);
            holder.paymentLayout.setVisibility(View.GONE);
            holder.refundLayout.setVisibility(View.VISIBLE);
            holder.sureGoodsLayout.setVisibility(View.GONE);
            holder.deleteOrderLayout.setVisibility(View.GONE);
            holder.evaluationLayout.setVisibility(View.VISIBLE);

        }

        // Handlers are replaced on every bind and capture the position of that bind, so a recycled
        // holder always reports the row it currently shows.
        holder.cancelOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelOrderListener != null) {
                    cancelOrderListener.onCancelOrder(v, position);
                }
            }
        });

        holder.paymentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (paymentListener != null) {
                    paymentListener.onPayment(v, position);
                }
            }
        });

        // orderState is a final local, so the refund handler reports the order state seen at bind
        // time even if the store object changes later.
        holder.refundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (refundListener != null) {
                    refundListener.onRefund(v, position, orderState);
                }
            }
        });

        // The logistics handler is attached on every bind, although binding never changes the
        // logistics layout's visibility.
        holder.logisticsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (logisticsListener != null) {
                    logisticsListener.onLogistics(v, position);
                }
            }
        });

        holder.confirmGoodsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmGoodsListener != null) {
                    confirmGoodsListener.onConfirmGoods(v, position);
                }
            }
        });

        holder.deleteOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteOrderListener != null) {
                    deleteOrderListener.onDeleteOrder(v, position);
                }
            }
        });

        holder.evaluationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (evaluationListener != null) {
                    evaluationListener.onEvaluation(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null store list is treated as an empty one.
        return stores == null ? 0 : stores.size();
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_order_group, parent, false);
        return new OrderViewHolder(view);
    }


    /**
     * Being an inner class lets the row click read the adapter's orderItemClickListener when the
     * click happens.
     */
    class OrderViewHolder extends RecyclerView.ViewHolder {

        private TextView groupName, totalPriceText, preferentialText, realPaymentText;
        private LinearLayout cancelOrderLayout, paymentLayout, refundLayout, sureGoodsLayout, evaluationLayout;
        private LinearLayout deleteOrderLayout;
        private TextView statusText;

        private SuperButton cancelOrderButton;

        private SuperButton paymentButton;

        private SuperButton refundButton;

        private SuperButton logisticsButton;

        private SuperButton confirmGoodsButton;

        private SuperButton deleteOrderButton;

        private SuperButton evaluationButton;

        private RecyclerView childRecyclerView;

        public OrderViewHolder(View view) {
            super(view);
            groupName = view.findViewById(R.id.tv_group);
            statusText = view.findViewById(R.id.goods_type);
            childRecyclerView = view.findViewById(R.id.child_recyclerView);

            totalPriceText = view.findViewById(R.id.tv_total_price);
            preferentialText = view.findViewById(R.id.tv_preferential);
            realPaymentText = view.findViewById(R.id.tv_real_payment);
            cancelOrderLayout = view.findViewById(R.id.ll_cancle_order);

            paymentLayout = view.findViewById(R.id.ll_btn_payment);
            refundLayout = view.findViewById(R.id.ll_btn_refund);
            // Kept as a local rather than a field, so this layout keeps whatever visibility it had
            // after inflation.
            LinearLayout logisticsLayout = view.findViewById(R.id.ll_btn_logistics);
            sureGoodsLayout = view.findViewById(R.id.ll_sure_goods);
            deleteOrderLayout = view.findViewById(R.id.ll_delete_order);

            evaluationLayout = view.findViewById(R.id.ll_evaluation_order);

            paymentButton = view.findViewById(R.id.btn_payment);
            confirmGoodsButton = view.findViewById(R.id.btn_goods);
            logisticsButton = view.findViewById(R.id.btn_logistics);
            evaluationButton = view.findViewById(R.id.btn_evaluation);
            refundButton = view.findViewById(R.id.btn_refund);
            cancelOrderButton = view.findViewById(R.id.btn_cancle_order);
            deleteOrderButton = view.findViewById(R.id.btn_delete_order);

            // The whole row reports clicks with the holder's position read at click time, and does
            // nothing while no item click listener is set.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderItemClickListener != null) {
                        orderItemClickListener.onItemClick(v, getPosition());
                    }
                }
            });
        }
    }
}
