/*
 * Shows the current user's orders from GoodsOrderListPresenter, requested with an empty status
 * string, in a pull-to-refresh RecyclerView, and sends each row action to order details, receipt
 * confirmation, after-sales or logistics. Each result arrives in onOrderGoodsLoaded, which refills
 * the shared orders list, builds a new GoodsOrderPinAdapter over it and attaches the row
 * listeners. Page 1 is requested from initViews, reloadData, onResume and pull-to-refresh, and
 * again through refreshOrderGoods after a confirmed receipt. Every one of those paths uses
 * presenter and token, which only initViews assigns.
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
import com.seltavo.yuanwuyou.contract.OrderGoodsView;
import com.seltavo.yuanwuyou.presenter.GoodsOrderListPresenter;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.BaseResponse;
import com.seltavo.yuanwuyou.base.util.ActivityNavigator;
import com.seltavo.yuanwuyou.bean.OrderGoodsStore;
import com.seltavo.yuanwuyou.ui.activity.LogisticsDetailsActivity;
import com.seltavo.yuanwuyou.ui.activity.OrderDetailsActivity;
import com.seltavo.yuanwuyou.ui.activity.ToApplyForRefundActivity;
import com.seltavo.yuanwuyou.ui.adapter.GoodsOrderPinAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.e.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 订单和商品有关，拼团订单
 */
public class GoodsForTheGoodsPinFragment extends BaseFragment implements OrderGoodsView {
    private GoodsOrderPinAdapter adapter;
    /**
     * Built in initViews with this fragment as its OrderGoodsView. onResume and reloadData call it
     * as well, so both depend on initViews having run first.
     */
    private GoodsOrderListPresenter presenter;
    RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private List<OrderGoodsStore> orders;
    /**
     * Never changed from 1 in this class, so every request asks for page 1 and onOrderGoodsLoaded
     * always clears the list before appending.
     */
    private int pageNum = 1;
    private String token = "";
    private String status = "";

    public static GoodsForTheGoodsPinFragment newInstance(String param1, String param2) {
        GoodsForTheGoodsPinFragment fragment = new GoodsForTheGoodsPinFragment();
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
                // After a 1000 ms delay, requests page 1 again and ends the refresh animation in
                // the same runnable, right after loadOrderGoods returns.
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
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_order;
    }

    /**
     * Views are found first because the load's callback writes to refreshLayout and recyclerView.
     * The token is read before the request because it is sent with it.
     */
    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.refreshLayout);
        recyclerView = findView(R.id.recyclerView);
        presenter = new GoodsOrderListPresenter(getActivity(), this);
        token = QuanOKApplication.getInstance().getUserInfo().getToken();
        presenter.loadOrderGoods(status, String.valueOf(pageNum), token);
    }

    /**
     * Runs the base class's reloadData first, then requests page 1 again with the same filter and
     * token.
     */
    @Override
    public void reloadData() {
        super.reloadData();
        presenter.loadOrderGoods(status, String.valueOf(pageNum), token);
    }

    @Override
    public void onViewClicked(View view) {

    }

    /**
     * Merges one page into orders. With pageNum at 1 the list is cleared first, so 4 rows on
     * screen and a 2-item result leave 2 rows, where a later page would have appended to give 6.
     */
    @Override
    public void onOrderGoodsLoaded(List<OrderGoodsStore> data) {
        refreshLayout.b();
        if (orders == null) {
            orders = new ArrayList<>();
        }
        if (pageNum == 1) {
            orders.clear();
        }
        orders.addAll(data);
        // Each result replaces the adapter and layout manager, so these four listeners are
        // attached again every time. The adapter shares the orders list that the callbacks index
        // into.
        adapter = new GoodsOrderPinAdapter(getActivity(), orders);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        //商品详情
        adapter.setItemClickListener(new GoodsOrderPinAdapter.PinItemClickListener() {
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

        //确认收货
        adapter.setGoodsListener(new GoodsOrderPinAdapter.GoodsListener() {
            @Override
            public void onGoodsClick(View view, int position) {
                int orderId = orders.get(position).getOrdersId();
                showReceiveDialog(String.valueOf(orderId));
            }
        });

        //申请售后
        adapter.setRefundListener(new GoodsOrderPinAdapter.RefundListener() {
            @Override
            public void onRefundClick(View view, int position) {
                // This listener receives no refund state, so only the order goes across, and
                // OrderGoodsStore must be Serializable for putSerializable to accept it.
                OrderGoodsStore mOrderGoodsStore = orders.get(position);
                Intent intent = new Intent(getActivity(), ToApplyForRefundActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("mOrderGoodsStore", mOrderGoodsStore);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        //查看物流
        adapter.setLogisticsListener(new GoodsOrderPinAdapter.LogisticsListener() {
            @Override
            public void onLogisticsClick(View view, int position) {
                //查看物流
                ActivityNavigator.getInstance().navigate(getActivity(), LogisticsDetailsActivity.class);
            }
        });
        refreshLayout.a_6();
    }


    @Override
    public void onOrderGoodsError(String message) {

    }

    //1.确认收货
    private void confirmReceive(String orderId, String token) {
        // On success, passes resMsg to a_2.a and reloads through presenter.refreshOrderGoods with
        // the same status and page. On failure, only the exception message goes to a_2.a and
        // nothing else in this fragment changes.
        ApiClient.confirmReceipt(orderId, token, new BaseObserver<BaseResponse>(getActivity()) {

            @Override
            protected void onSuccess(BaseResponse baseResponse) {
                //刷新
                a_2.a(baseResponse.resMsg);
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


    //1.确定收货
    private void showReceiveDialog(String orderId) {
        // Builds a confirm dialog from the dialog_register_successful layout by overriding its
        // title, content and button texts. The left button only dismisses; the right one starts
        // confirmReceive and then dismisses.
        final Dialog dialog = new Dialog(getActivity(), R.style.ShareTheme);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_register_successful, null); //获取到这个布局
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_content = view.findViewById(R.id.tv_content);
        Button join_circle = (SuperButton) view.findViewById(R.id.view_join_circle);
        Button join_information = (SuperButton) view.findViewById(R.id.view_join_information);
        tv_title.setText(R.string.order_sure_goods);
        tv_content.setText(R.string.order_sure_goods_content);
        join_circle.setText("暂不收货");
        join_information.setText("确认收货");
        join_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        join_information.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmReceive(orderId, token);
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
     * Requests page 1 each time the fragment resumes, so the list is fetched again on return from
     * any screen it opens.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.loadOrderGoods(status, String.valueOf(pageNum), token);
    }
}
