/*
 * Lists the current user's orders for status "1" in a pull-to-refresh RecyclerView and lets the
 * user open, pay for or cancel each one. initViews creates a GoodsOrderPresenter with this
 * fragment as its OrderListView and requests page 1. onOrdersLoaded refills the shared orders
 * list, builds a new GoodsOrderAdapter over it and attaches the detail, payment and cancel
 * listeners. Paying hands the order id and amount to PayShowDialogActivity. Cancelling goes
 * through a two-button dialog to ApiClient.cancelOrder, and on success the presenter refreshes the
 * same status and page.
 */
package com.seltavo.yuanwuyou.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.QuanOKApplication;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.contract.OrderListView;
import com.seltavo.yuanwuyou.presenter.GoodsOrderPresenter;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.BaseResponse;
import com.seltavo.yuanwuyou.bean.OrderGoodsStore;
import com.seltavo.yuanwuyou.ui.activity.OrderDetailsActivity;
import com.seltavo.yuanwuyou.ui.activity.PayShowDialogActivity;
import com.seltavo.yuanwuyou.ui.adapter.GoodsOrderAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.e.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 订单和商品有关，立即支付、取消订单
 */
public class GoodsPaymentFragment extends BaseFragment implements OrderListView {

    private GoodsOrderPresenter presenter;
    private GoodsOrderAdapter adapter;
    /**
     * Stays 1 throughout this class, so every load asks for the first page and onOrdersLoaded
     * clears the list before appending.
     */
    private int pageNum = 1;
    private String token = "";
    /**
     * Passed unchanged to loadOrders and refreshOrders, so the first load, pull-to-refresh and the
     * reload after a cancellation all use one filter.
     */
    private String status = "1";
    RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Null until the first result, then reused. The adapter is built over it and the row callbacks
     * read it by position, so both must hold the same items.
     */
    private List<OrderGoodsStore> orders;

    public static GoodsPaymentFragment newInstance(String param1, String param2) {
        GoodsPaymentFragment fragment = new GoodsPaymentFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // After 1000 ms, asks for page 1 again, notifies any existing adapter and ends the
                // refresh animation right after loadOrders returns.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadOrders(status, String.valueOf(pageNum), token);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        refreshLayout.finishRefresh();
                    }
                }, 1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_order;
    }

    /**
     * The views are found before the first request because its callback uses refreshLayout and
     * recyclerView. The token is read first because loadOrders sends it.
     */
    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.refreshLayout);
        recyclerView = findView(R.id.recyclerView);
        presenter = new GoodsOrderPresenter(getActivity(), this);
        token = QuanOKApplication.getInstance().getUserInfo().getToken();
        presenter.loadOrders(status, String.valueOf(pageNum), token);
    }

    @Override
    public void onViewClicked(View view) {
        
    }

    /**
     * With pageNum at 1 the list is cleared before appending, so 6 rows on screen and a 2-item
     * result leave 2 rows; a later page would have appended to give 8.
     */
    @Override
    public void onOrdersLoaded(List<OrderGoodsStore> data) {
        refreshLayout.b();
        if (orders == null) {
            orders = new ArrayList<>();
        }
        if (pageNum == 1) {
            orders.clear();
        }
        orders.addAll(data);
        adapter = new GoodsOrderAdapter(getActivity(), orders);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        //商品详情
        adapter.setOrderItemClickListener(new GoodsOrderAdapter.OrderItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                int orderId = orders.get(position).getOrdersId();
                Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("ordersId", String.valueOf(orderId));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        //立即支付
        adapter.setPaymentListener(new GoodsOrderAdapter.PaymentListener() {
            @Override
            public void onPayment(View view, int position) {
                // The payment screen gets the ids as a list, here with one element, so order 42
                // goes as [42] next to that order's actualMoney. ArrayList is Serializable, which
                // putSerializable needs.
                int orderId = orders.get(position).getOrdersId();
                ArrayList<Integer> orderIdList = new ArrayList<>();
                orderIdList.add(orderId);
                Intent intent = new Intent(getActivity(), PayShowDialogActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("ordersIdList", orderIdList);
                bundle.putDouble("actualMoney", orders.get(position).getActualMoney());
                bundle.putInt("statePay", 0);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        //取消订单
        adapter.setCancelOrderListener(new GoodsOrderAdapter.CancelOrderListener() {
            @Override
            public void onCancelOrder(View view, int position) {
                int orderId = orders.get(position).getOrdersId();
                showCancelDialog(String.valueOf(orderId));
            }
        });

        refreshLayout.a_6();
    }

    /**
     * Fills the dialog_register_successful layout with the cancel title, content and button texts.
     * The left button only dismisses; the right one starts cancelOrder and then dismisses.
     */
    private void showCancelDialog(String orderId) {
        final Dialog dialog = new Dialog(getActivity(), R.style.ShareTheme);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_register_successful, null); //获取到这个布局
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_content = view.findViewById(R.id.tv_content);
        Button join_circle = (SuperButton) view.findViewById(R.id.view_join_circle);
        Button join_information = (SuperButton) view.findViewById(R.id.view_join_information);
        tv_title.setText(R.string.order_cancle_goods);
        tv_content.setText(R.string.order_cancle_goods_content);
        join_circle.setText("暂不取消");
        join_information.setText("确认取消");
        join_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        join_information.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelOrder(orderId, token);
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
        // Still applies after show: outside touches are ignored, yet the back key can cancel
        // because cancelable keeps its default.
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * On success, passes resMsg to a_2.a and reloads through presenter.refreshOrders with the same
     * status and page. On failure, only the exception message goes to a_2.a and nothing else in
     * this fragment changes.
     */
    private void cancelOrder(String orderId, String token) {
        ApiClient.cancelOrder(orderId, token, new BaseObserver<BaseResponse>(getActivity()) {
            @Override
            protected void onSuccess(BaseResponse baseResponse) {
                //刷新
                a_2.a(baseResponse.resMsg);
                // The token parameter shadows the field but holds its value, because
                // showCancelDialog passes the field in.
                presenter.refreshOrders(status, String.valueOf(pageNum), token);
            }

            @Override
            protected void onFailure(Throwable e) {
                a_2.a(e.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });

    }

    @Override
    public void onOrdersError(String message) {

    }
}
