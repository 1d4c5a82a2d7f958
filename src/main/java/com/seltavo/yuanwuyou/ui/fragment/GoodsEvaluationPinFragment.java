/*
 * Lists order stores through GoodsOrderListPresenter on this OrderGoodsView. From the list, a row
 * can open its details, be deleted or be sent to the evaluation screen. initViews binds the views,
 * creates the presenter, reads the token and sends the first loadOrderGoods request. reloadData,
 * onResume, a pull-to-refresh and an event of type 35 repeat that request with the same
 * orderStatus, page and token. Each onOrderGoodsLoaded refills the shared orders list and builds a
 * new GoodsOrderPinAdapter over it, whose listeners read rows by position. Deleting calls
 * ApiClient.deleteOrder directly and, on success, asks the presenter to refreshOrderGoods.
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
import com.seltavo.yuanwuyou.contract.OrderGoodsView;
import com.seltavo.yuanwuyou.presenter.GoodsOrderListPresenter;
import com.seltavo.yuanwuyou.ui.activity.GoodsEvaluationPublishActivity;
import com.seltavo.yuanwuyou.ui.activity.OrderDetailsActivity;
import com.seltavo.yuanwuyou.ui.adapter.GoodsOrderPinAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xuexiang.xutil.e.a_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsEvaluationPinFragment extends BaseFragment implements OrderGoodsView {

    /**
     * Stays 1, because nothing in this class changes it.
     */
    private int page = 1;
    private String token = "";
    /**
     * Empty and never assigned here, so every request sends an empty status.
     */
    private String orderStatus = "";
    private SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;


    /**
     * Made on the first result and reused after that. The adapter and the row listeners share it,
     * so a position refers to its current contents.
     */
    private List<OrderGoodsStore> orders;
    /**
     * Set only by the evaluation listener, to the goods of the last row sent for evaluation.
     */
    private List<OrderGoodsBean> goodsList;
    private GoodsOrderPinAdapter adapter;
    private GoodsOrderListPresenter presenter;

    /**
     * param1 and param2 go into the arguments Bundle, but this class never reads them.
     */
    public static GoodsEvaluationPinFragment newInstance(String param1, String param2) {
        GoodsEvaluationPinFragment fragment = new GoodsEvaluationPinFragment();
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
    public void onOrderGoodsLoaded(List<OrderGoodsStore> ordersInfo) {
        refreshLayout.b();

        if (orders == null) {
            orders = new ArrayList<>();
        }
        // Because page is always 1, each response clears the list before it is refilled.
        if (page == 1) {
            orders.clear();
        }
        // addAll throws NullPointerException if ordersInfo is null.
        orders.addAll(ordersInfo);


        // A new adapter and layout manager replace the old ones on every result, so all three
        // listeners below are set again each time.
        adapter = new GoodsOrderPinAdapter(getActivity(), orders);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setItemClickListener(new GoodsOrderPinAdapter.PinItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                int ordersId = orders.get(position).getOrdersId();

                Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The details screen takes the id as a String extra.
                bundle.putString("ordersId", String.valueOf(ordersId));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // The adapter's setRefundListener slot carries the delete handler here, which calls
        // deleteOrder for this order.
        adapter.setDeleteOrderListener(new GoodsOrderPinAdapter.DeleteOrderListener() { //删除订单
            @Override
            public void onDeleteOrderClick(View v, int position) {
                // The position indexes into orders, and the id is turned into a String for the
                // delete request.
                int ordersId = orders.get(position).getOrdersId();

                deleteOrder(String.valueOf(ordersId), token);


            }
        });


       adapter.setEvaluationListener(new GoodsOrderPinAdapter.EvaluationListener() { //评价
            @Override
            public void onEvaluationClick(View v, int position) {

                goodsList = new ArrayList<>();

                int ordersId = orders.get(position).getOrdersId();
                int storeID = orders.get(position).getStoreID();
                // The goods come from getGoodsListPin, not getGoodsList.
                goodsList = orders.get(position).getGoodsListPin();

                Intent intent = new Intent(getActivity(), GoodsEvaluationPublishActivity.class);
                Bundle bundle = new Bundle();
                // The store and order ids go as int extras beside the goods list.
                bundle.putInt("storeId", storeID);
                bundle.putInt("ordersId", ordersId);
                // The cast fails with ClassCastException unless getGoodsListPin returns a
                // Serializable list; a null list passes through.
                bundle.putSerializable("GoodsList", (Serializable) goodsList);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });

        //完成加载动画需要立即关闭
        refreshLayout.a_6();
    }

    @Override
    protected void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            //刷新
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // The request is delayed a fixed 1000 ms. adapter is notified right after it is
                // sent, once a first result has created it.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // finishRefresh is called in this same Runnable straight after
                        // loadOrderGoods returns.
                        presenter.loadOrderGoods(orderStatus, String.valueOf(page), token);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        //刷新完成并停止刷新
                        refreshLayout.finishRefresh();
                    }
                }, 1000);
            }
        });
        // Fetches nothing; it only ends the loading state after 1000 ms, which matches page never
        // moving past 1.
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载更多
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    @Override
    public void onOrderGoodsError(String error) {

    }

    @Override
    protected int getLayoutId() {
        // Uses the same layout as the other order fragments, so refreshLayout and recyclerView
        // resolve to the same ids.
        return R.layout.fragment_goods_order;
    }

    @Override
    protected void initViews() {
        refreshLayout = (SmartRefreshLayout) findView(R.id.refreshLayout);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);

        presenter = new GoodsOrderListPresenter(getActivity(), this);
        // token has to be read before the first request below; a null user info would throw
        // NullPointerException.
        token = QuanOKApplication.getInstance().getUserInfo().getToken();
        presenter.loadOrderGoods(orderStatus, String.valueOf(page), token);

    }

    @Override
    public void reloadData() {
        super.reloadData();
        presenter.loadOrderGoods(orderStatus, String.valueOf(page), token);
    }

    @Override
    public void onEvent(EventMessage messageEvent) {
        // Only type 35 reloads, and other event types are ignored.
        if (35 == messageEvent.type) {

            presenter.loadOrderGoods(orderStatus, String.valueOf(page), token);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads, so a deletion or a published evaluation is fetched again when the
        // user returns.
        presenter.loadOrderGoods(orderStatus, String.valueOf(page), token);

    }

    /**
     * Goes to ApiClient directly rather than through the presenter, reporting to a BaseObserver
     * bound to the hosting activity.
     */
    private void deleteOrder(String ordersId, String token) {
        ApiClient.deleteOrder(ordersId, token, new BaseObserver<BaseResponse>(getActivity()) {
            @Override
            protected void onSuccess(BaseResponse baseResponse) {
                // On success, resMsg is passed to a_2.a, and the list is fetched again through
                // refreshOrderGoods with the same status and page.
                a_2.a(baseResponse.resMsg);
                presenter.refreshOrderGoods(orderStatus, String.valueOf(page), token);
            }

            @Override
            protected void onFailure(Throwable e) {
                // A failure only passes the exception message to a_2.a, and orders and the adapter
                // stay unchanged.
                a_2.a(e.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }

}
