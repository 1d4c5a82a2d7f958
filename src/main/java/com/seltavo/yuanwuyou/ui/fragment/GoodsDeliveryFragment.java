/*
 * Lists the user's orders for the status filter "2,8" in a pull-to-refresh layout, using
 * GoodsOrderPresenter and its OrderListView callbacks. initViews creates the presenter and makes
 * the first request; pull-to-refresh and events of type 34 repeat it for page 1. Each successful
 * load rebuilds orderList and a new GoodsOrderAdapter, then wires three row actions that open the
 * order details, the payment screen or the after-sales refund screen. Each action reads the tapped
 * row from orderList by adapter position.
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
import com.seltavo.yuanwuyou.base.util.EventMessage;
import com.seltavo.yuanwuyou.bean.OrderGoodsStore;
import com.seltavo.yuanwuyou.contract.OrderListView;
import com.seltavo.yuanwuyou.presenter.GoodsOrderPresenter;
import com.seltavo.yuanwuyou.ui.activity.OrderDetailsActivity;
import com.seltavo.yuanwuyou.ui.activity.PayShowDialogActivity;
import com.seltavo.yuanwuyou.ui.activity.ToApplyForRefundActivity;
import com.seltavo.yuanwuyou.ui.adapter.GoodsOrderAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class GoodsDeliveryFragment extends BaseFragment implements OrderListView {

    RecyclerView recyclerView;
    private GoodsOrderAdapter adapter;

    private List<OrderGoodsStore> orderList;

    /**
     * Stays 1 throughout this class, so each load replaces the rows instead of appending a further
     * page.
     */
    private int pageNum = 1;



    public GoodsDeliveryFragment() {
    }



    public static GoodsDeliveryFragment newInstance(String param1, String param2) {
        GoodsDeliveryFragment fragment = new GoodsDeliveryFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    private SmartRefreshLayout refreshLayout;
    private GoodsOrderPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_order;
    }

    private String token="";
    /**
     * Two status codes joined by a comma and passed as one string argument on every request.
     */
    private String statusFilter = "2,8";

    @Override
    protected void initViews() {
        refreshLayout = (SmartRefreshLayout)findView(R.id.refreshLayout);
        recyclerView = (RecyclerView)findView(R.id.recyclerView);
        // Passing this fragment as the OrderListView routes results to onOrdersLoaded and
        // onOrdersError.
        presenter = new GoodsOrderPresenter(getActivity(), this);
        // Read once here and reused by every later request, so it must be set before the load call
        // below.
        token = QuanOKApplication.getInstance().getUserInfo().getToken();
        presenter.loadOrders(statusFilter,String.valueOf(pageNum),token);

    }

    @Override
    protected void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // adapter is assigned only in onOrdersLoaded, so it may still be null
                        // here.
                        presenter.loadOrders(statusFilter,String.valueOf(pageNum),token);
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
                // Closes the load-more indicator after 1000 ms without fetching more orders.
                refreshLayout.finishLoadMore(1000);
            }
        });

    }

    @Override
    public void onViewClicked(View view) {

    }





    @Override
    public void onOrdersLoaded(List<OrderGoodsStore> orders) {
        refreshLayout.b();
        // Created on the first result so that the listeners below and the adapter share one list.
        if (orderList == null) {
            orderList = new ArrayList<>();
        }
        // With page 1 the previous rows are cleared first; a reload returning 2 orders after 4
        // leaves 2.
        if (pageNum == 1) {
            orderList.clear();
        }
        orderList.addAll(orders);


        // A new adapter is installed on every load, so the listeners below must be attached to it
        // each time.
        adapter = new GoodsOrderAdapter(getActivity(),orderList );
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

//        点击条目进入订单详情

        adapter.setOrderItemClickListener(new GoodsOrderAdapter.OrderItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Sent to the details screen as a string extra named ordersId.
                int ordersId = orderList.get(position).getOrdersId();
                Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("ordersId",String.valueOf(ordersId));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

//         付款
        adapter.setPaymentListener(new GoodsOrderAdapter.PaymentListener() {
            @Override
            public void onPayment(View view, int position) {
                // The payment screen gets the id as an int and the row's actual amount as a double
                // under actualMoney.
                int ordersId = orderList.get(position).getOrdersId();
                Intent intent = new Intent(getActivity(), PayShowDialogActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("ordersId",ordersId);
                bundle.putDouble("actualMoney",orderList.get(position).getActualMoney());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

//        申请售后
        adapter.setRefundListener(new GoodsOrderAdapter.RefundListener() {
            @Override
            public void onRefund(View view, int position,int refundState) {
                // The whole OrderGoodsStore goes to the refund screen as a Serializable extra,
                // together with the refundState that the adapter reported for the row.
                OrderGoodsStore orderGoodsStore = orderList.get(position);
                Intent intent = new Intent(getActivity(), ToApplyForRefundActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("refundState",refundState);
                bundle.putSerializable("mOrderGoodsStore",orderGoodsStore);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });


        refreshLayout.a_6();

    }



    @Override
    public void onOrdersError(String error) {

    }

    @Override
    public void onEvent(EventMessage event) {
        // Reacts only to events of type 34, repeating the page-1 request with the same filter and
        // token.
        if (34==event.type){
            presenter.loadOrders(statusFilter,String.valueOf(pageNum),token);
        }
    }


}
