/*
 * Shows a list of orders fetched with status "5" and lets the user open an order's details, pay
 * for one order, or cancel it after confirming in a dialog. initViews binds the views, creates a
 * GoodsOrderListPresenter with this fragment as its view, reads the token and issues the first
 * load. onResume and reloadData repeat it with the same arguments. Each result arrives in
 * onOrderGoodsLoaded, which refills orderList, builds a fresh adapter and ties the row callbacks
 * to positions in orderList. Cancelling calls ApiClient.cancelOrder and, on success, asks the
 * presenter to refresh the same status and page.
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
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.BaseResponse;
import com.seltavo.yuanwuyou.bean.OrderGoodsStore;
import com.seltavo.yuanwuyou.contract.OrderGoodsView;
import com.seltavo.yuanwuyou.presenter.GoodsOrderListPresenter;
import com.seltavo.yuanwuyou.ui.activity.OrderDetailsActivity;
import com.seltavo.yuanwuyou.ui.activity.PayShowDialogActivity;
import com.seltavo.yuanwuyou.ui.adapter.GoodsOrderPinAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.e.a_2;

import java.util.ArrayList;
import java.util.List;

public class GoodsPaymentPinFragment extends BaseFragment implements OrderGoodsView {
    private SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;


    private GoodsOrderListPresenter presenter;
    private GoodsOrderPinAdapter adapter;

    /**
     * Rows behind the adapter, created on the first delivery. Payment and cancel callbacks index
     * it by adapter position, so it must remain the list the current adapter holds.
     */
    private List<OrderGoodsStore> orderList;

    /**
     * Page sent with every request. It is never changed from 1 here, so each delivery replaces the
     * list.
     */
    private int pageNum = 1;
    /**
     * Set in initViews and used for loading, refreshing and cancelling.
     */
    private String token = "";
    /**
     * Status filter passed unchanged to the presenter on every request.
     */
    private String status = "5";

    private void cancelOrder(String ordersId, String token) {
        // In this observer, token is the method parameter, which shadows the field. On success,
        // resMsg is passed to a_2.a and the same status and page are refreshed so the cancelled
        // order's new state is fetched.
        ApiClient.cancelOrder(ordersId, token, new BaseObserver<BaseResponse>(getActivity()) {
            @Override
            protected void onSuccess(BaseResponse response) {
                a_2.a(response.resMsg);
                //刷新页面
                presenter.refreshOrderGoods(status, String.valueOf(pageNum), token);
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

    /**
     * Puts both values in the arguments bundle under "param1" and "param2", so they survive
     * fragment recreation.
     */
    public static GoodsPaymentPinFragment newInstance(String param1, String param2) {
        GoodsPaymentPinFragment fragment = new GoodsPaymentPinFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 取消订单弹窗
     */
    private void showCancelDialog(String ordersId) {
        //创建dialog
        Dialog dialog = new Dialog(getActivity(), R.style.ShareTheme);
        //填充布局
        View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_register_successful, null);
        TextView tv_title = view1.findViewById(R.id.tv_title);
        TextView tv_content = view1.findViewById(R.id.tv_content);
        // The casts require SuperButton views under these ids in the inflated layout, or a
        // ClassCastException is thrown. Titles and button texts are replaced below.
        Button bt_cancel = (SuperButton) view1.findViewById(R.id.view_join_circle);
        Button bt_confirm = (SuperButton) view1.findViewById(R.id.view_join_information);
        //设置文字
        tv_title.setText(R.string.order_cancle_goods);
        tv_content.setText(R.string.order_cancle_goods_content);
        bt_cancel.setText("暂不取消");
        bt_confirm.setText("确认取消");

        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消订单
                cancelOrder(ordersId, token);
                // cancelOrder only starts the request, so the dialog is dismissed without waiting
                // for its outcome.
                dialog.dismiss();
            }
        });

        //将布局设置给dialog
        dialog.setContentView(view1);
        //显示dialog
        dialog.show();
        // Set after show() so that taps outside the dialog do not dismiss it. Only the buttons
        // close it.
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onViewClicked(View view) {

    }

    @Override
    public void onOrderGoodsLoaded(List<OrderGoodsStore> pageList) {
        refreshLayout.b();

        if (orderList == null) {
            orderList = new ArrayList<>();
        }
        // With pageNum fixed at 1, this always clears. For example, 6 rows then a delivery of 4
        // leaves 4.
        if (pageNum == 1) {
            orderList.clear();
        }

        orderList.addAll(pageList);

        // A new adapter is built on every delivery, so every listener below is attached again.
        // Each reads rows from orderList, which this adapter shares.
        adapter = new GoodsOrderPinAdapter(getActivity(), orderList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        adapter.setItemClickListener(new GoodsOrderPinAdapter.PinItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The id is sent as a String under "ordersId" to the details screen.
                int ordersIds = orderList.get(position).getOrdersId();

                Intent intent2 = new Intent(getActivity(), OrderDetailsActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("ordersId", String.valueOf(ordersIds));
                intent2.putExtras(bundle2);
                startActivity(intent2);
            }
        });

        adapter.setPaymentListener(new GoodsOrderPinAdapter.PaymentListener() {
            @Override
            public void onPaymentClick(View view, int position) {
                //支付
                int ordersId = orderList.get(position).getOrdersId();

                // The payment screen takes a list of ids. Paying from a row wraps that row's
                // single id, e.g. order 42 becomes [42].
                ArrayList<Integer> ordersIdList = new ArrayList<>();
                ordersIdList.add(ordersId);

                Intent intent2 = new Intent(getActivity(), PayShowDialogActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("ordersIdList", ordersIdList);
                // The amount comes from the same row, and the flag pinPay is set to 1 alongside
                // it.
                bundle2.putDouble("actualMoney", orderList.get(position).getActualMoney());
                bundle2.putInt("pinPay", 1);
                intent2.putExtras(bundle2);
                startActivity(intent2);
            }
        });

        adapter.setCancelOrderListener(new GoodsOrderPinAdapter.CancelOrderListener() {
            @Override
            public void onCancelOrderClick(View view, int position) {
                //取消订单
                int ordersId = orderList.get(position).getOrdersId();
                //取消订单
                showCancelDialog(String.valueOf(ordersId));
            }
        });

        refreshLayout.a_6();
    }

    @Override
    public void onOrderGoodsError(String msg) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_order;
    }

    @Override
    protected void initListeners() {
        // The parameter refreshLayout shadows the field. After 1000 ms the same page is requested,
        // the adapter is notified if one exists yet (none before the first delivery), and the
        // header closes. Fresh rows come later through onOrderGoodsLoaded.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadOrderGoods(status, String.valueOf(pageNum), token);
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
                // No data is requested. The footer is closed after 1000 ms and pageNum is left
                // unchanged.
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    @Override
    protected void initViews() {
        refreshLayout = (SmartRefreshLayout) findView(R.id.refreshLayout);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        presenter = new GoodsOrderListPresenter(getActivity(), this);
        // getUserInfo() must return a user here, or getToken() throws.
        token = QuanOKApplication.getInstance().getUserInfo().getToken();
        // Needs presenter and both views set above, because the reply is handled in
        // onOrderGoodsLoaded using them.
        presenter.loadOrderGoods(status, String.valueOf(pageNum), token);
    }

    @Override
    public void reloadData() {
        super.reloadData();
        // Base reload runs first, then the same status and page are requested.
        presenter.loadOrderGoods(status, String.valueOf(pageNum), token);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so an order paid or cancelled elsewhere shows its new state on
        // return.
        presenter.loadOrderGoods(status, String.valueOf(pageNum), token);
    }
}
