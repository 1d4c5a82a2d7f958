/*
 * Lists the user's after-sale orders in a pull-to-refresh list and opens a refund screen that
 * matches each order's refund state. OrderStatusPresenter loads orders for the status set
 * "1,2,3,4,5,6,7" with the token from the application's user info. It hands them to
 * onOrderStatusLoaded, which rebuilds the orders list and a new GoodsOrderRefundAdapter. A row tap
 * reads refundState from the tapped order and picks the target activity and extras from it. Loads
 * also run on resume, on reloadData and on pull-to-refresh, all relying on the presenter set in
 * initViews.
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
import com.seltavo.yuanwuyou.bean.OrderGoodsBean;
import com.seltavo.yuanwuyou.bean.OrderGoodsStore;
import com.seltavo.yuanwuyou.contract.OrderStatusView;
import com.seltavo.yuanwuyou.presenter.OrderStatusPresenter;
import com.seltavo.yuanwuyou.ui.activity.ToApplyForRefunAgreedActivity;
import com.seltavo.yuanwuyou.ui.activity.ToApplyForRefundDealWithActivity;
import com.seltavo.yuanwuyou.ui.adapter.GoodsOrderRefundAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AllGoodsRefundFragment extends BaseFragment implements OrderStatusView {

    private SmartRefreshLayout refreshLayout;

    private RecyclerView recyclerView;
    /**
     * Null until the first result arrives, which the refresh callback checks before notifying.
     */
    private GoodsOrderRefundAdapter adapter;

    private OrderStatusPresenter presenter;
    /**
     * Not reassigned in this class, so every request asks for page "1" and each result replaces
     * the rows.
     */
    private int page = 1;
    private String token = "";// 唯一标识
    private List<OrderGoodsStore> orders;
    /**
     * Comma-separated status codes sent as one string, so a single request covers all seven.
     */
    private String status = "1,2,3,4,5,6,7";

    public AllGoodsRefundFragment() {
        // Required empty public constructor
    }

    public static AllGoodsRefundFragment newInstance(String param1, String param2) {
        AllGoodsRefundFragment fragment = new AllGoodsRefundFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain the refreshLayout and recyclerView ids that initViews looks up.
        return R.layout.fragment_all_goods_refund;
    }

    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.refreshLayout);
        recyclerView = findView(R.id.recyclerView);
        presenter = new OrderStatusPresenter(getActivity(), this);
        token = QuanOKApplication.getInstance().getUserInfo().getToken();
        // First load; the result comes back through onOrderStatusLoaded.
        presenter.loadRefundOrders(status, String.valueOf(page), token);
    }

    @Override
    protected void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Runs 1000 ms later and uses adapter only if a result has been delivered at
                // least once before this fires.
                refreshLayout.getLayout().postDelayed(() -> {
                    presenter.loadRefundOrders(status, String.valueOf(page), token);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    refreshLayout.finishRefresh();
                }, 1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No request is made; the layout is only told to end its load-more state after
                // 1000 ms.
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    @Override
    public void onViewClicked(View view) {

    }

    @Override
    public void onOrderStatusLoaded(List<OrderGoodsStore> ordersList) {
        refreshLayout.b();

        if (orders == null) {
            orders = new ArrayList<>();
        }
        // With page fixed at 1 this always runs, so 4 new orders after an earlier 6 leave 4 rows.
        if (page == 1) {
            orders.clear();
        }
        orders.addAll(ordersList);

        // A new adapter is attached on every result, and the row listener below is set on it again
        // each time.
        adapter = new GoodsOrderRefundAdapter(getActivity(), orders);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        adapter.setItemClickListener(new GoodsOrderRefundAdapter.RefundItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                OrderGoodsStore orderGoodsStore = orders.get(position);
                int refundState = orderGoodsStore.getRefundState();// 售后状态
                List<OrderGoodsBean> goodsList = orderGoodsStore.getGoodsList();
                for (int j = 0; j < goodsList.size(); j++) {
                    int state = goodsList.get(j).getState();
                }

                Intent intent;
                Bundle bundle;
                // refundState 1, 2 and 4 open ToApplyForRefundDealWithActivity with type_dealwith
                // 2, 3 and 4, and refundState 3 opens ToApplyForRefunAgreedActivity with only the
                // order; for example, refundState 2 sends type_dealwith 3.
                if (1 == refundState) {
                    intent = new Intent(getActivity(), ToApplyForRefundDealWithActivity.class);
                    bundle = new Bundle();
                    bundle.putSerializable("mOrderGoodsStore", orderGoodsStore);
                    bundle.putInt("type_dealwith", 2);
                    intent.putExtras(bundle);
                } else if (2 == refundState) {
                    intent = new Intent(getActivity(), ToApplyForRefundDealWithActivity.class);
                    bundle = new Bundle();
                    bundle.putSerializable("mOrderGoodsStore", orderGoodsStore);
                    bundle.putInt("type_dealwith", 3);
                    intent.putExtras(bundle);
                } else if (3 == refundState) {
                    intent = new Intent(getActivity(), ToApplyForRefunAgreedActivity.class);
                    bundle = new Bundle();
                    bundle.putSerializable("mOrderGoodsStore", orderGoodsStore);
                    intent.putExtras(bundle);
                } else if (4 == refundState) {
                    intent = new Intent(getActivity(), ToApplyForRefundDealWithActivity.class);
                    bundle = new Bundle();
                    bundle.putSerializable("mOrderGoodsStore", orderGoodsStore);
                    bundle.putInt("type_dealwith", 4);
                    intent.putExtras(bundle);
                } else {
                    // Any other refundState, such as 0 or 5, ignores the tap and starts nothing.
                    return;
                }
                // Reached only through the four handled states, so intent is always assigned here.
                startActivity(intent);
            }
        });

        refreshLayout.a_6();
    }

    /**
     * Errors are dropped, and the list keeps its previous rows.
     */
    @Override
    public void onOrderStatusError(String message) {

    }

    @Override
    public void reloadData() {
        super.reloadData();
        presenter.loadRefundOrders(status, String.valueOf(page), token);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, after onCreateView has created the presenter.
        presenter.loadRefundOrders(status, String.valueOf(page), token);
    }
}
