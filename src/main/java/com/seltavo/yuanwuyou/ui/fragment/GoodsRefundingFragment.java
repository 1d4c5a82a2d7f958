/*
 * Shows the user's goods orders whose refund state is one of 1 through 5, and opens a matching
 * refund screen when an entry is tapped. initViews reads the login token, builds
 * OrderStatusPresenter and asks it for refund orders. reloadData, onResume and pull-to-refresh ask
 * again with the same states, page and token. Results come back through onOrderStatusLoaded, which
 * fills goodsList, rebuilds the adapter and attaches a click listener. goodsList is shared by that
 * callback and the click listener, so a tap reads the list as it was last loaded.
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
import com.seltavo.yuanwuyou.contract.OrderStatusView;
import com.seltavo.yuanwuyou.presenter.OrderStatusPresenter;
import com.seltavo.yuanwuyou.bean.OrderGoodsStore;
import com.seltavo.yuanwuyou.ui.activity.ToApplyForRefunAgreedActivity;
import com.seltavo.yuanwuyou.ui.activity.ToApplyForRefundDealWithActivity;
import com.seltavo.yuanwuyou.ui.activity.ToApplyForRefundInterventionDisputeActivity;
import com.seltavo.yuanwuyou.ui.adapter.GoodsOrderRefundAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class GoodsRefundingFragment extends BaseFragment implements OrderStatusView {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Page sent with every request. While it is 1, onOrderStatusLoaded clears goodsList first, so
     * each result replaces the list rather than extending it.
     */
    private int pageNo = 1;
    /**
     * Stays empty until initViews copies the token from QuanOKApplication.userInfo, so a useful
     * load needs initViews to have run first.
     */
    private String token = "";
    private OrderStatusPresenter presenter;
    private GoodsOrderRefundAdapter adapter;
    /**
     * Refund states passed to loadRefundOrders as one comma-separated string.
     */
    private String refundStates = "1,2,3,4,5";
    private List<OrderGoodsStore> goodsList;

    /**
     * Keeps param1 and param2 in the argument bundle, which the framework restores when it
     * recreates the fragment.
     */
    public static GoodsRefundingFragment newInstance(String param1, String param2) {
        GoodsRefundingFragment fragment = new GoodsRefundingFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewClicked(View v) {

    }

    @Override
    public void onOrderStatusLoaded(List<OrderGoodsStore> mOrderGoodsStore) {
        refreshLayout.b();

        // Created on the first result rather than at declaration. The click listener below reads
        // this same list.
        if (goodsList == null) {
            goodsList = new ArrayList<>();
        }
        if (pageNo == 1) {
            goodsList.clear();
        }
        goodsList.addAll(mOrderGoodsStore);
        // A new adapter and a new layout manager are set on every result, so the list view is
        // rebuilt from scratch each time data arrives.
        adapter = new GoodsOrderRefundAdapter(getActivity(), goodsList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new GoodsOrderRefundAdapter.RefundItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Looked up at tap time, so the entry comes from the list as it stands then, not
                // as it was when the listener was made.
                OrderGoodsStore mOrderGoodsStore = goodsList.get(position);
                Bundle mBundle;
                Intent intent = null;
                // Maps the state to a screen. States 1, 2, 4 and 5 open the deal-with screen with
                // type_dealwith 2, 3, 4 or 5; state 3 opens the agreed screen with no type; state
                // 8 opens the dispute screen with appeal 1. For example, state 2 gives
                // type_dealwith 3.
                int refundState = mOrderGoodsStore.getRefundState();
                if (1 == refundState) {
                    intent = new Intent(getActivity(), ToApplyForRefundDealWithActivity.class);
                    mBundle = new Bundle();
                    mBundle.putSerializable("mOrderGoodsStore", mOrderGoodsStore);
                    mBundle.putInt("type_dealwith", 2);
                    intent.putExtras(mBundle);

                } else if (2 == refundState) {
                    intent = new Intent(getActivity(), ToApplyForRefundDealWithActivity.class);
                    mBundle = new Bundle();
                    mBundle.putSerializable("mOrderGoodsStore", mOrderGoodsStore);
                    mBundle.putInt("type_dealwith", 3);
                    intent.putExtras(mBundle);

                } else if (3 == refundState) {
                    intent = new Intent(getActivity(), ToApplyForRefunAgreedActivity.class);
                    mBundle = new Bundle();
                    mBundle.putSerializable("mOrderGoodsStore", mOrderGoodsStore);
                    intent.putExtras(mBundle);
                } else if (4 == refundState) {
                    intent = new Intent(getActivity(), ToApplyForRefundDealWithActivity.class);
                    mBundle = new Bundle();
                    mBundle.putSerializable("mOrderGoodsStore", mOrderGoodsStore);
                    mBundle.putInt("type_dealwith", 4);
                    intent.putExtras(mBundle);
                } else if (5 == refundState) {
                    intent = new Intent(getActivity(), ToApplyForRefundDealWithActivity.class);
                    mBundle = new Bundle();
                    mBundle.putSerializable("mOrderGoodsStore", mOrderGoodsStore);
                    mBundle.putInt("type_dealwith", 5);
                    intent.putExtras(mBundle);
                } else if (8 == refundState) {
                    intent = new Intent(getActivity(), ToApplyForRefundInterventionDisputeActivity.class);
                    mBundle = new Bundle();
                    mBundle.putSerializable("mOrderGoodsStore", mOrderGoodsStore);
                    mBundle.putInt("appeal", 1);
                    intent.putExtras(mBundle);
                } else {
                    // Any other state returns here, so startActivity is never reached with a null
                    // intent.
                    return;
                }
                startActivity(intent);
            }
        });
        refreshLayout.a_6();
    }

    @Override
    protected void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // After 1000 ms, requests the same page again and redraws the current adapter with
                // its old data. New data is applied only when onOrderStatusLoaded runs.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //获取数据
                        presenter.loadRefundOrders(refundStates, String.valueOf(pageNo), token);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        // Closes the indicator right after the request is issued, not when its
                        // results arrive.
                        refreshLayout.finishRefresh();
                    }
                }, 1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Only closes the load-more indicator after 1000 ms. No further page is requested
                // and pageNo is not advanced.
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    @Override
    public void onOrderStatusError(String error) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_goods_refund;
    }

    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.refreshLayout);
        recyclerView = findView(R.id.recyclerView);
        // The presenter gets this fragment as its OrderStatusView, which is how results reach
        // onOrderStatusLoaded and onOrderStatusError.
        presenter = new OrderStatusPresenter(getActivity(), this);
        token = QuanOKApplication.userInfo.getToken();
        presenter.loadRefundOrders(refundStates, String.valueOf(pageNo), token);
    }

    @Override
    public void reloadData() {
        super.reloadData();
        // Sends the same request as the first load, with the same states, page and token.
        presenter.loadRefundOrders(refundStates, String.valueOf(pageNo), token);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes, so the list is fetched again after a refund
        // screen opened by a tap is closed.
        presenter.loadRefundOrders(refundStates, String.valueOf(pageNo), token);
    }
}
