/*
 * Lists the user's orders for status "6" in a pull-to-refresh layout. It fetches them through
 * GoodsOrderListPresenter and gets the results back through the OrderGoodsView callbacks.
 * initViews creates the presenter and makes the first request; onResume, reloadData,
 * pull-to-refresh and events of type 35 repeat that same page-1 request. Each successful load
 * rebuilds orderList and a new GoodsOrderPinAdapter, then wires three row actions: open the order
 * details, delete the order through ApiClient, or open the evaluation screen with that order's
 * goods. A successful delete asks the presenter to refresh the same status and page.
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xuexiang.xutil.e.a_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsCanclePinFragment extends BaseFragment implements OrderGoodsView {

    RecyclerView recyclerView;
    private GoodsOrderPinAdapter adapter;

    private List<OrderGoodsStore> orderList;

    /**
     * Never changed in this class, so every request asks for page 1 and every load replaces the
     * list instead of appending to it.
     */
    private int pageNum = 1;

    private List<OrderGoodsBean> goodsList;

    public GoodsCanclePinFragment() {
    }



    public static GoodsCanclePinFragment newInstance(String param1, String param2) {
        GoodsCanclePinFragment fragment = new GoodsCanclePinFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    private SmartRefreshLayout refreshLayout;
    private GoodsOrderListPresenter presenter;
    /**
     * Read once in initViews from the application's user info, then reused for every load, refresh
     * and delete call.
     */
    private String token="";
    /**
     * Sent unchanged as the status argument of every load and refresh call.
     */
    private String orderStatus = "6";
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_order;
    }

    @Override
    protected void initViews() {
        refreshLayout = (SmartRefreshLayout)findView(R.id.refreshLayout);
        recyclerView = (RecyclerView)findView(R.id.recyclerView);
        // The presenter gets this fragment as its OrderGoodsView, so results come back through
        // onOrderGoodsLoaded or onOrderGoodsError.
        presenter = new GoodsOrderListPresenter(getActivity(), this);
        // Has to be set before the load call below, because the token travels with that request.
        token = QuanOKApplication.getInstance().getUserInfo().getToken();
        presenter.loadOrderGoods(orderStatus,String.valueOf(pageNum),token);

    }

    @Override
    public void onOrderGoodsLoaded(List<OrderGoodsStore> orders) {
        refreshLayout.b();
        // Created on the first result; the click listeners below read this same list by position.
        if (orderList == null) {
            orderList = new ArrayList<>();
        }
        // With pageNum fixed at 1, the old rows are dropped before the new ones are added; a
        // reload that returns 3 orders after an earlier 5 leaves exactly 3.
        if (pageNum == 1) {
            orderList.clear();
        }
        orderList.addAll(orders);


        // Every load installs a new adapter and layout manager, which drops the listeners of the
        // previous adapter, so all three must be registered again below.
        adapter = new GoodsOrderPinAdapter(getActivity(),orderList );
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

//        点击条目进入订单详情

        adapter.setItemClickListener(new GoodsOrderPinAdapter.PinItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes orderList directly, which works because the adapter was
                // built on this same list.
                int ordersId = orderList.get(position).getOrdersId();
                Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                Bundle bundle = new Bundle();
                // Sent to the details screen as a string extra, whereas the evaluation screen
                // below receives the id as an int.
                bundle.putString("ordersId",String.valueOf(ordersId));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
//        删除订单
        adapter.setDeleteOrderListener(new GoodsOrderPinAdapter.DeleteOrderListener() {
            @Override
            public void onDeleteOrderClick(View view, int position) {
                // Uses the fragment's token; on success the list reloads through the presenter.
                int ordersId = orderList.get(position).getOrdersId();
                deleteOrder(String.valueOf(ordersId),token);
            }
        });
//         评价按钮
        adapter.setEvaluationListener(new GoodsOrderPinAdapter.EvaluationListener() {
            @Override
            public void onEvaluationClick(View view, int position) {
                    goodsList = new ArrayList<>();
                    int ordersId = orderList.get(position).getOrdersId();
                    int storeID = orderList.get(position).getStoreID();
                    // The cast to Serializable below throws ClassCastException unless the runtime
                    // type of this goods list implements Serializable.
                    goodsList = orderList.get(position).getGoodsListPin();

                    Intent intent = new Intent(getActivity(), GoodsEvaluationPublishActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("storeId",storeID);
                    bundle.putInt("ordersId",ordersId);
                    bundle.putSerializable("GoodsList",(Serializable)goodsList);
                    intent.putExtras(bundle);
                    startActivity(intent);
            }
        });

        refreshLayout.a_6();

    }

    @Override
    protected void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // adapter is assigned only in onOrderGoodsLoaded, so it may still be null until
                // one load completes. notifyDataSetChanged acts on the current adapter before the new
                // result replaces it.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Repeats the start-up request with the same status, page 1 and token.
                        presenter.loadOrderGoods(orderStatus,String.valueOf(pageNum),token);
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
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                // Only closes the load-more indicator after 1000 ms; no next page is requested.
                refreshLayout.finishLoadMore(1000);
            }
        });

    }

    @Override
    public void onOrderGoodsError(String error) {

    }


    //    删除订单

    /**
     * 删除订单
     * @param ordersId 订单Id
     * @param token 令牌
     */
    private void deleteOrder(String ordersId,String token) {
        ApiClient.deleteOrder(ordersId, token, new BaseObserver<BaseResponse>(getActivity()) {
            @Override
            protected void onSuccess(BaseResponse baseResponse) {
                a_2.a(baseResponse.resMsg);
                // Refreshes with the same status and page fields, so after a delete the list shows
                // the same filtered page-1 results.
                presenter.refreshOrderGoods(orderStatus, String.valueOf(pageNum), token);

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
    public void onViewClicked(View view) {

    }

    @Override
    public void reloadData() {
        // The base behaviour runs first, then the orders are requested again.
        super.reloadData();
        presenter.loadOrderGoods(orderStatus, String.valueOf(pageNum), token);
    }

    @Override
    public void onEvent(EventMessage event) {
        // Only events of type 35 trigger a reload; all other event types are ignored here.
        if (35==event.type){
            presenter.loadOrderGoods(orderStatus, String.valueOf(pageNum), token);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, so returning from the details, evaluation or
        // other screens shows the current list.
        presenter.loadOrderGoods(orderStatus, String.valueOf(pageNum), token);
    }

}
