/*
 * Lists order stores requested with the fixed status string orderStatus, loaded through
 * GoodsOrderPresenter on this OrderListView. From the list, a row can open its details, be deleted
 * or be sent for evaluation. initViews binds the views, builds the presenter, reads the token and
 * sends the first request. reloadData, onResume, a pull-to-refresh and an event of type 35 send
 * the same loadOrders request again. Each onOrdersLoaded refills the shared orders list and builds
 * a new adapter whose listeners use its positions. A delete goes straight to ApiClient.deleteOrder
 * and, on success, asks the presenter to refreshOrders.
 */
package com.seltavo.yuanwuyou.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.QuanOKApplication;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.BaseResponse;
import com.seltavo.yuanwuyou.base.util.EventMessage;
import com.seltavo.yuanwuyou.bean.OrderGoodsBean;
import com.seltavo.yuanwuyou.bean.OrderGoodsStore;
import com.seltavo.yuanwuyou.contract.OrderListView;
import com.seltavo.yuanwuyou.presenter.GoodsOrderPresenter;
import com.seltavo.yuanwuyou.ui.activity.GoodsEvaluationPublishActivity;
import com.seltavo.yuanwuyou.ui.activity.OrderDetailsActivity;
import com.seltavo.yuanwuyou.ui.adapter.GoodsOrderAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xuexiang.xutil.e.a_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 各种订单列表
 */
public class GoodsEvaluationFragment extends BaseFragment implements OrderListView {

    /**
     * Never changes from 1, so every result replaces the list instead of adding a page.
     */
    private int page = 1;
    private String token = "";
    /**
     * Passed unchanged, as one comma-joined string, as the status argument of every loadOrders and
     * refreshOrders call.
     */
    private String orderStatus = "4,10,13";

    private SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    /**
     * Created on the first result and reused. The adapter and every row listener read from it, so
     * positions refer to its current contents.
     */
    private List<OrderGoodsStore> orders;
    /**
     * Set only in the evaluation listener, to the goods of the last row sent for evaluation.
     */
    private List<OrderGoodsBean> goodsList;
    private GoodsOrderAdapter adapter;
    private GoodsOrderPresenter presenter;

    /**
     * param1 and param2 go into the arguments Bundle, but this class never reads them.
     */
    public static GoodsEvaluationFragment newInstance(String param1, String param2) {
        GoodsEvaluationFragment fragment = new GoodsEvaluationFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewClicked(View view) {

    }

    @Override
    protected void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            //刷新
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // The reload waits a fixed 1000 ms. adapter is only notified once a result has
                // arrived.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        presenter.loadOrders(orderStatus, String.valueOf(page), token);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        //刷新完成并停止刷新
                        refreshLayout.finishRefresh();


                    }
                }, 1000);
            }
        });
        // Fetches no next page; it only ends the load-more state after 1000 ms.
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载更多
                refreshLayout.finishLoadMore(1000);
            }
        });

        refreshLayout.b();
    }

    @Override
    public void onOrdersLoaded(List<OrderGoodsStore> ordersInfo) {
        refreshLayout.b();

        if (orders == null) {
            orders = new ArrayList<>();
        }
        // page is 1 on every call, so the list is cleared and holds only the newest response.
        if (page == 1) {
            orders.clear();
        }
        // A null ordersInfo makes addAll throw NullPointerException.
        orders.addAll(ordersInfo);

        // A fresh adapter and layout manager are built on every result, which is why all three
        // listeners are registered again below.
        adapter = new GoodsOrderAdapter(getActivity(), orders);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOrderItemClickListener(new GoodsOrderAdapter.OrderItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                int ordersId = orders.get(position).getOrdersId();

                Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                Bundle bundle = new Bundle();
                // OrderDetailsActivity receives the id as a String extra.
                bundle.putString("ordersId", String.valueOf(ordersId));
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });
        // The delete button calls deleteOrder, which sends ApiClient.deleteOrder for the id
        // at this position.
        adapter.setDeleteOrderListener(new GoodsOrderAdapter.DeleteOrderListener() { //删除订单
            @Override
            public void onDeleteOrder(View v, int position) {
                // The id comes from orders at the tapped position and is turned into a String for
                // the request.
                int ordersId = orders.get(position).getOrdersId();

                deleteOrder(String.valueOf(ordersId), token);

            }
        });
        adapter.setEvaluationListener(new GoodsOrderAdapter.EvaluationListener() { //评价
            @Override
            public void onEvaluation(View v, int position) {

                goodsList = new ArrayList<>();

                int ordersId = orders.get(position).getOrdersId();
                int storeID = orders.get(position).getStoreID();
                // goodsList now refers to the list this row returns from getGoodsList.
                goodsList = orders.get(position).getGoodsList();

                Intent intent = new Intent(getActivity(), GoodsEvaluationPublishActivity.class);
                Bundle bundle = new Bundle();
                // storeId and ordersId go as int extras, and the goods list goes under GoodsList.
                bundle.putInt("storeId", storeID);
                bundle.putInt("ordersId", ordersId);
                // The cast throws ClassCastException at run time unless the list from getGoodsList
                // is Serializable.
                bundle.putSerializable("GoodsList", (Serializable) goodsList);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });

        //完成加载动画需要立即关闭
        refreshLayout.a_6();
    }

    @Override
    public void onOrdersError(String error) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_order;
    }

    @Override
    protected void initViews() {
        // Both ids come from fragment_goods_order, the layout shared with the other order-list
        // fragments.
        refreshLayout = (SmartRefreshLayout) findView(R.id.refreshLayout);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);

        presenter = new GoodsOrderPresenter(getActivity(), this);
        // token has to be set before the first request, since it starts empty; a null user info
        // would throw NullPointerException here.
        token = QuanOKApplication.getInstance().getUserInfo().getToken();
        presenter.loadOrders(orderStatus, String.valueOf(page), token);

    }

    @Override
    public void reloadData() {
        super.reloadData();
        presenter.loadOrders(orderStatus, String.valueOf(page), token);
    }

    @Override
    public void onEvent(EventMessage messageEvent) {
        // Only event type 35 triggers a reload, and any other type is ignored.
        if (35 == messageEvent.type) {

            presenter.loadOrders(orderStatus, String.valueOf(page), token);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so deletions or evaluations done in other screens are fetched
        // again when the user returns.
        presenter.loadOrders(orderStatus, String.valueOf(page), token);

    }

    /**
     * Sends the delete through ApiClient directly instead of through the presenter, with a
     * BaseObserver built on the hosting activity.
     */
    private void deleteOrder(String ordersId, String token) {
        ApiClient.deleteOrder(ordersId, token, new BaseObserver<BaseResponse>(getActivity()) {
            @Override
            protected void onSuccess(BaseResponse baseResponse) {
                // On success, resMsg is handed to a_2.a, and the list is requested again through
                // refreshOrders with the same status and page.
                a_2.a(baseResponse.resMsg);
                presenter.refreshOrders(orderStatus, String.valueOf(page), token);
            }

            @Override
            protected void onFailure(Throwable e) {
                // On failure, only the exception message goes to a_2.a, and orders and the adapter
                // stay as they were.
                a_2.a(e.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }
}
