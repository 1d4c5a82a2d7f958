/*
 * Shows a pull-to-refresh list of the coupons that the presenter fetches for status "3" with the
 * current user's token. initViews binds the refresh layout and list, creates a CouponsPresenter
 * with this fragment as its CouponsView, and starts the first load. The outcome arrives through
 * the two CouponsView callbacks: onCouponsLoaded puts the list into a new CouponsAllAdapter, and
 * onCouponsError passes the message to a_2.a. A pull-to-refresh repeats the same load one second
 * later.
 */
package com.seltavo.yuanwuyou.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.seltavo.yuanwuyou.QuanOKApplication;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.contract.CouponsView;
import com.seltavo.yuanwuyou.presenter.CouponsPresenter;
import com.seltavo.yuanwuyou.bean.CouponsCustBean;
import com.seltavo.yuanwuyou.ui.adapter.CouponsAllAdapter;
import com.seltavo.yuanwuyou.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xuexiang.xutil.e.a_2;

import java.util.List;

public class CouponsFailureFragment extends BaseFragment implements CouponsView {
    private SmartRefreshLayout refreshLayout;
    private EmptyRecyclerView recyclerView;

    /**
     * Null until onCouponsLoaded first runs, and replaced by a new instance on each later load, so
     * the refresh handler has to check it for null.
     */
    private CouponsAllAdapter adapter;

    /**
     * Assigned in initViews and used again by the refresh handler, so a refresh must not fire
     * before initViews has run.
     */
    private CouponsPresenter presenter;

    @Override
    public void onViewClicked(View view) {

    }

    public CouponsFailureFragment() {
    }

    public static CouponsFailureFragment newInstance(String param1, String param2) {
        CouponsFailureFragment fragment = new CouponsFailureFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCouponsError(String error) {
        a_2.a(error);
    }

    @Override
    public void onCouponsLoaded(List<CouponsCustBean> couponsList) {
        // The layout manager and a brand-new adapter are set on every load, so each result
        // replaces the shown list instead of being appended to it.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new CouponsAllAdapter(getActivity(), couponsList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        // reload the coupons after a short delay
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Posting to the layout's own view runs the reload on the main thread 1000 ms
                // after the pull; finishRefresh follows as soon as loadCoupons returns, whether or
                // not new data has arrived by then.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Status "3" must match the call in initViews so that a refresh reloads
                        // the same coupons; QuanOKApplication.userInfo is dereferenced here and
                        // must not be null.
                        presenter.loadCoupons("3", QuanOKApplication.userInfo.getToken());
                        // The adapter is still null when no load has succeeded yet, and then this
                        // step is skipped.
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
                // Load-more fetches nothing; it only closes the footer after 1000 ms, so the list
                // has no paging.
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupons;
    }


    @Override
    protected void initViews() {
        // The result of this lookup is discarded; only the refresh layout and the list are kept in
        // fields.
        findView(R.id.empty_view);
        refreshLayout = findView(R.id.refreshLayout);
        recyclerView = findView(R.id.recyclerView);

        presenter = new CouponsPresenter(getActivity(), this);
        // First fetch of status "3"; the refresh handler repeats exactly this call.
        presenter.loadCoupons("3", QuanOKApplication.userInfo.getToken());
    }
}
