/*
 * Shows store-level group orders as rows, each with the store name, money totals, a nested list of
 * the store's pin goods and a set of action buttons picked from the store's order state.
 * onBindViewHolder fills the row, builds a fresh GoodsOrderChildPinAdapter for the nested list and
 * routes each button to an optional listener interface. Each listener gets the clicked view and
 * the row position. The setters can be called before or after binding, because every click handler
 * reads its listener field only when clicked; a listener left null makes its button do nothing.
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

public class GoodsOrderPinAdapter extends RecyclerView.Adapter<GoodsOrderPinAdapter.PinGroupHolder> {
    private Context context;
    private List<OrderGoodsStore> stores;
    /**
     * Reassigned on every bind, so it holds the child adapter of the last row bound, not of any
     * particular visible row.
     */
    public GoodsOrderChildPinAdapter childAdapter;
    private PinItemClickListener itemClickListener;

    private PaymentListener paymentListener;
    private RefundListener refundListener;
    private LogisticsListener logisticsListener;
    private GoodsListener goodsListener;
    private DeleteOrderListener deleteOrderListener;
    private EvaluationListener evaluationListener;
    private CancelOrderListener cancelOrderListener;
    /**
     * pinGoodsList, pinGoodsCount and pinState are scratch values shared by all rows and rewritten
     * during each bind; between binds they only describe the last bound store.
     */
    private List<OrderGoodsBean> pinGoodsList;
    private int pinGoodsCount = 0;
    private int pinState = 0;

    public GoodsOrderPinAdapter(Context context, List<OrderGoodsStore> stores) {
        this.context = context;
        this.stores = stores;
    }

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

    public void setGoodsListener(GoodsListener goodsListener) {
        this.goodsListener = goodsListener;
    }

    public void setItemClickListener(PinItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null store list shows an empty list instead of failing.
        return stores == null ? 0 : stores.size();
    }

    @NonNull
    @Override
    public PinGroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the layout params of
        // item_goods_order_group, while RecyclerView itself attaches the view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_order_group, parent, false);
        return new PinGroupHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PinGroupHolder holder, final int position) {
        final OrderGoodsStore store = stores.get(position);

        // getGoodsListPin must not return null here, because size() is called on it; the count
        // feeds the single-good refund check below.
        pinGoodsCount = stores.get(position).getGoodsListPin().size();
        //为holder设置店铺名称
        holder.groupName.setText(store.getStoreName());
        //总计数额(实付+已优惠)
        double ma = store.getActualMoney() + store.getCouponMoney();
        holder.totalPrice.setText(context.getString(R.string.rmb_X, ma));
        //已优惠
        holder.preferentialText.setText(context.getString(R.string.rmb_X, store.getCouponMoney()));
        //实付款
        holder.realPaymentText.setText(context.getString(R.string.rmb_X, store.getActualMoney()));
        //设置子view适配器
        childAdapter = new GoodsOrderChildPinAdapter(context, position, stores.get(position).getGoodsListPin());
        //创建一个布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        //设置布局管理器
        holder.childRecycler.setLayoutManager(layoutManager);
        //设置适配器
        holder.childRecycler.setAdapter(childAdapter);


        // pinState is cleared for every row so a value from an earlier row cannot leak in. It only
        // changes when the store has exactly one pin good; the loop then runs once and leaves that
        // good's state. Example: one good with state 2 gives pinState 2, which hides refund in the
        // state-2 branch.
        pinState = 0;
        if (1 == pinGoodsCount) {
            pinGoodsList = new ArrayList<>();
            pinGoodsList = stores.get(position).getGoodsListPin();
            for (int i = 0; i < pinGoodsList.size(); i++) {
                pinState = pinGoodsList.get(i).getState();
            }
        }

        //根据店铺订单的状态设置 店铺一级view的状态
        int state = stores.get(position).getOrderState();

        // Each handled state sets all seven action layouts, so a recycled row keeps no visibility
        // from its earlier binding. A state matched by no branch leaves the label and every layout
        // as they were.
        if (5 == state) {
            //待付款
            holder.goodsTypeText.setText("待付款");

            holder.cancelOrderLayout.setVisibility(View.VISIBLE);
            holder.paymentLayout.setVisibility(View.VISIBLE);
            holder.refundLayout.setVisibility(View.GONE);
            holder.logisticsLayout.setVisibility(View.GONE);
            holder.confirmGoodsLayout.setVisibility(View.GONE);
            holder.deleteOrderLayout.setVisibility(View.GONE);
            holder.evaluationLayout.setVisibility(View.GONE);
        } else if (2 == state) {
            //待发货
            holder.goodsTypeText.setText("待发货");
            // Refund is hidden only for a store with exactly one pin good whose own state is 2.
            // Several goods, or one good in another state, keep refund visible.
            if (pinState == 2) {
                holder.refundLayout.setVisibility(View.GONE);
                pinState = 0;
            } else {
                holder.refundLayout.setVisibility(View.VISIBLE);
            }
            holder.paymentLayout.setVisibility(View.GONE);
            holder.logisticsLayout.setVisibility(View.GONE);

            holder.confirmGoodsLayout.setVisibility(View.GONE);
            holder.deleteOrderLayout.setVisibility(View.GONE);
            holder.evaluationLayout.setVisibility(View.GONE);
            holder.cancelOrderLayout.setVisibility(View.GONE);
        } else if (3 == state) {
            //待收货
            holder.goodsTypeText.setText("待收货");

            holder.paymentLayout.setVisibility(View.GONE);
            // This state shows logistics, refund and confirm-goods together, the only state with
            // more than two actions.
            holder.logisticsLayout.setVisibility(View.VISIBLE);
            holder.refundLayout.setVisibility(View.VISIBLE);
            holder.confirmGoodsLayout.setVisibility(View.VISIBLE);
            holder.deleteOrderLayout.setVisibility(View.GONE);
            holder.evaluationLayout.setVisibility(View.GONE);
            holder.cancelOrderLayout.setVisibility(View.GONE);
        } else if (4 == state) {
            //待评价
            holder.goodsTypeText.setText("待评价");

            holder.paymentLayout.setVisibility(View.GONE);
            holder.logisticsLayout.setVisibility(View.GONE);
            holder.refundLayout.setVisibility(View.GONE);
            holder.confirmGoodsLayout.setVisibility(View.GONE);
            holder.deleteOrderLayout.setVisibility(View.GONE);
            holder.evaluationLayout.setVisibility(View.VISIBLE);
            holder.cancelOrderLayout.setVisibility(View.GONE);
        } else if (1 == state) {
            //交易成功
            holder.goodsTypeText.setText("交易成功");

            holder.paymentLayout.setVisibility(View.GONE);
            holder.logisticsLayout.setVisibility(View.GONE);
            holder.refundLayout.setVisibility(View.GONE);
            holder.confirmGoodsLayout.setVisibility(View.GONE);
            holder.deleteOrderLayout.setVisibility(View.VISIBLE);
            holder.evaluationLayout.setVisibility(View.GONE);
            holder.cancelOrderLayout.setVisibility(View.GONE);
        } else if (6 == state || 8 == state) {
            holder.goodsTypeText.setText("");

            holder.paymentLayout.setVisibility(View.GONE);
            holder.logisticsLayout.setVisibility(View.GONE);
            holder.refundLayout.setVisibility(View.GONE);
            holder.confirmGoodsLayout.setVisibility(View.GONE);
            holder.deleteOrderLayout.setVisibility(View.GONE);
            holder.evaluationLayout.setVisibility(View.GONE);
            holder.cancelOrderLayout.setVisibility(View.GONE);
        } else if (2 == state) {
            //交易关闭
            holder.goodsTypeText.setText("交易关闭");

            holder.paymentLayout.setVisibility(View.GONE);
            holder.logisticsLayout.setVisibility(View.GONE);
            holder.refundLayout.setVisibility(View.GONE);
            holder.confirmGoodsLayout.setVisibility(View.GONE);
            holder.deleteOrderLayout.setVisibility(View.VISIBLE);
            holder.evaluationLayout.setVisibility(View.GONE);
            holder.cancelOrderLayout.setVisibility(View.GONE);
        } else if (10 == state) {
            //交易成功
            holder.goodsTypeText.setText("交易成功");

            holder.paymentLayout.setVisibility(View.GONE);
            holder.logisticsLayout.setVisibility(View.GONE);
            holder.refundLayout.setVisibility(View.GONE);
            holder.confirmGoodsLayout.setVisibility(View.GONE);
            holder.deleteOrderLayout.setVisibility(View.VISIBLE);
            holder.evaluationLayout.setVisibility(View.GONE);
            holder.cancelOrderLayout.setVisibility(View.GONE);
        } else if (11 == state) {
            //交易关闭
            holder.goodsTypeText.setText("交易关闭");

            holder.paymentLayout.setVisibility(View.GONE);
            holder.logisticsLayout.setVisibility(View.GONE);
            holder.refundLayout.setVisibility(View.GONE);
            holder.confirmGoodsLayout.setVisibility(View.GONE);
            holder.deleteOrderLayout.setVisibility(View.VISIBLE);
            holder.evaluationLayout.setVisibility(View.GONE);
            holder.cancelOrderLayout.setVisibility(View.GONE);
        }
        // Each handler captures the position given at bind time and passes it on; it is not read
        // again from the holder at click time.
        holder.cancelOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancelOrderListener != null) {
                    cancelOrderListener.onCancelOrderClick(view, position);
                }
            }
        });
        holder.paymentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (paymentListener != null) {
                    paymentListener.onPaymentClick(view, position);
                }
            }
        });
        holder.refundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (refundListener != null) {
                    refundListener.onRefundClick(view, position);
                }
            }
        });
        holder.logisticsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (logisticsListener != null) {
                    logisticsListener.onLogisticsClick(view, position);
                }
            }
        });
        // goodsButton forwards to GoodsListener; unlike the other buttons, no visibility rule in
        // this adapter names it.
        holder.goodsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (goodsListener != null) {
                    goodsListener.onGoodsClick(view, position);
                }
            }
        });
        holder.deleteOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deleteOrderListener != null) {
                    deleteOrderListener.onDeleteOrderClick(view, position);
                }
            }
        });
        holder.evaluationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (evaluationListener != null) {
                    evaluationListener.onEvaluationClick(view, position);
                }
            }
        });
    }

    /**
     * Whole-row clicks are wired once in the holder constructor, so the position these receive is
     * read from the holder when clicked.
     */
    public interface PinItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface CancelOrderListener {
        void onCancelOrderClick(View view, int position);
    }

    public interface PaymentListener {
        void onPaymentClick(View view, int position);
    }

    public interface RefundListener {
        void onRefundClick(View view, int position);
    }

    public interface LogisticsListener {
        void onLogisticsClick(View view, int position);
    }

    public interface GoodsListener {
        void onGoodsClick(View view, int position);
    }

    public interface DeleteOrderListener {
        void onDeleteOrderClick(View view, int position);
    }

    public interface EvaluationListener {
        void onEvaluationClick(View view, int position);
    }


    /**
     * All views are looked up once per inflated row; onBindViewHolder only writes to them.
     */
    class PinGroupHolder extends RecyclerView.ViewHolder {
        //店铺名称
        private TextView groupName;
        private TextView goodsTypeText;
        //店铺管理的商品列表
        private RecyclerView childRecycler;
        //总计
        private TextView totalPrice;
        //已优惠
        private TextView preferentialText;
        //实付款
        private TextView realPaymentText;
        private LinearLayout cancelOrderLayout;
        private LinearLayout paymentLayout;
        private LinearLayout refundLayout;
        private LinearLayout logisticsLayout;
        private LinearLayout confirmGoodsLayout;
        private LinearLayout deleteOrderLayout;
        private LinearLayout evaluationLayout;
        private SuperButton paymentButton;
        private SuperButton goodsButton;
        private SuperButton logisticsButton;
        private SuperButton evaluationButton;
        private SuperButton refundButton;
        private SuperButton cancelOrderButton;
        private SuperButton deleteOrderButton;

        public PinGroupHolder(View itemView) {
            super(itemView);
            this.groupName = itemView.findViewById(R.id.tv_group);
            this.goodsTypeText = itemView.findViewById(R.id.goods_type);
            this.childRecycler = itemView.findViewById(R.id.child_recyclerView);
            this.totalPrice = itemView.findViewById(R.id.tv_total_price);
            this.preferentialText = itemView.findViewById(R.id.tv_preferential);
            this.realPaymentText = itemView.findViewById(R.id.tv_real_payment);
            this.cancelOrderLayout = itemView.findViewById(R.id.ll_cancle_order);
            this.paymentLayout = itemView.findViewById(R.id.ll_btn_payment);
            this.refundLayout = itemView.findViewById(R.id.ll_btn_refund);
            this.logisticsLayout = itemView.findViewById(R.id.ll_btn_logistics);
            this.confirmGoodsLayout = itemView.findViewById(R.id.ll_sure_goods);
            this.deleteOrderLayout = itemView.findViewById(R.id.ll_delete_order);
            this.evaluationLayout = itemView.findViewById(R.id.ll_evaluation_order);

            this.paymentButton = itemView.findViewById(R.id.btn_payment);
            this.goodsButton = itemView.findViewById(R.id.btn_goods);
            this.logisticsButton = itemView.findViewById(R.id.btn_logistics);
            this.evaluationButton = itemView.findViewById(R.id.btn_evaluation);
            this.refundButton = itemView.findViewById(R.id.btn_refund);
            this.cancelOrderButton = itemView.findViewById(R.id.btn_cancle_order);
            this.deleteOrderButton = itemView.findViewById(R.id.btn_delete_order);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        // getPosition is read at click time, unlike the button handlers, which
                        // pass the position captured at bind.
                        itemClickListener.onItemClick(view, getPosition());
                    }
                }
            });
        }
    }

}
