/*
 * Shows orders whose status matches "6,7", loaded through OrderStatusPresenter.loadRefundOrders
 * and listed with GoodsOrderRefundAdapter. initViews binds the views, creates the presenter, reads
 * the token from the application's static userInfo and issues the first load. onResume and
 * reloadData reload with the same arguments. Results arrive in onOrderStatusLoaded, which refills
 * orderList and builds a new adapter each time.
 */
package com.seltavo.yuanwuyou.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.QuanOKApplication;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.OrderGoodsStore;
import com.seltavo.yuanwuyou.contract.OrderStatusView;
import com.seltavo.yuanwuyou.presenter.OrderStatusPresenter;
import com.seltavo.yuanwuyou.ui.adapter.GoodsOrderRefundAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class GoodsRefundedFragment extends BaseFragment implements OrderStatusView {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;


    private OrderStatusPresenter presenter;
    private GoodsOrderRefundAdapter adapter;

    /**
     * Rows behind the adapter, created on the first delivery and shared with it.
     */
    private List<OrderGoodsStore> orderList;

    /**
     * Always 1 here, so each delivery replaces the list instead of extending it.
     */
    private int pageNum = 1;
    private String token = "";
    /**
     * Two statuses joined by a comma, passed to the presenter as a single string.
     */
    private String status = "6,7";

    /**
     * Stores both values in the arguments bundle under "param1" and "param2".
     */
    public static GoodsRefundedFragment newInstance(String param1, String param2) {
        GoodsRefundedFragment fragment = new GoodsRefundedFragment();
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
    public void onOrderStatusLoaded(List<OrderGoodsStore> pageList) {
        refreshLayout.b();

        if (orderList == null) {
            orderList = new ArrayList<>();
        }
        // pageNum never leaves 1, so every delivery clears first. For example, 5 rows then a
        // delivery of 3 leaves 3.
        if (pageNum == 1) {
            orderList.clear();
        }

        orderList.addAll(pageList);

        // A fresh adapter and layout manager are set on every delivery. The click listener is
        // therefore attached again each time.
        adapter = new GoodsOrderRefundAdapter(getActivity(), orderList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        adapter.setItemClickListener(new GoodsOrderRefundAdapter.RefundItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                orderList.get(position).getRefundState();
            }
        });
        refreshLayout.a_6();
    }

    @Override
    public void onOrderStatusError(String msg) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_goods_refund;
    }

    @Override
    protected void initListeners() {
        // The listener's parameter shadows the field. After 1000 ms the same page is requested,
        // the adapter is notified if it exists, and the header is finished before the reply
        // arrives.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadRefundOrders(status, String.valueOf(pageNum), token);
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
                // Closes the footer after 1000 ms without requesting anything.
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    @Override
    protected void initViews() {
        refreshLayout = (SmartRefreshLayout) findView(R.id.refreshLayout);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        presenter = new OrderStatusPresenter(getActivity(), this);
        // Reads the static userInfo field directly. It must be non-null here, or getToken()
        // throws.
        token = QuanOKApplication.userInfo.getToken();
        // presenter and the views must already be set, because the reply is handled in
        // onOrderStatusLoaded.
        presenter.loadRefundOrders(status, String.valueOf(pageNum), token);
    }

    @Override
    public void reloadData() {
        super.reloadData();
        presenter.loadRefundOrders(status, String.valueOf(pageNum), token);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume with the same status, page and token.
        presenter.loadRefundOrders(status, String.valueOf(pageNum), token);
    }
}
