/*
 * Shows a pull-to-refresh list of the coupons that the presenter fetches for status "2", using the
 * token from QuanOKApplication.userInfo. initViews binds the views, creates a CouponsPresenter
 * with this fragment as the CouponsView, and starts the first load. onCouponsLoaded wraps the
 * delivered list in a new CouponsAllAdapter, and onCouponsError hands the message to a_2.a. A
 * pull-to-refresh repeats the same request after one second, and load-more only ends its
 * animation.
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

public class CouponsUsedFragment extends BaseFragment implements CouponsView {
    private SmartRefreshLayout refreshLayout;
    private EmptyRecyclerView recyclerView;

    /**
     * Stays null until the first successful load, and is swapped for a new adapter on each later
     * one.
     */
    private CouponsAllAdapter adapter;

    /**
     * Built in initViews; the delayed refresh task reads it, so initViews must come first.
     */
    private CouponsPresenter presenter;

    @Override
    public void onViewClicked(View view) {

    }

    public CouponsUsedFragment() {
    }

    public static CouponsUsedFragment newInstance(String param1, String param2) {
        CouponsUsedFragment fragment = new CouponsUsedFragment();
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
        // Each delivered list gets a fresh layout manager and adapter, so what is shown is always
        // the latest result alone.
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
                // The 1000 ms delay is posted on the layout's view; finishRefresh is called right
                // after loadCoupons returns, not when its result arrives.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Must use the same status "2" as initViews; the token is read again on
                        // every refresh, and a null userInfo would throw here.
                        presenter.loadCoupons("2", QuanOKApplication.userInfo.getToken());
                        // A null adapter means no list has been delivered yet, so there is nothing
                        // to notify.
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
                // No further page is requested; the footer just closes after 1000 ms.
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
        // This lookup's return value is not stored anywhere.
        findView(R.id.empty_view);
        refreshLayout = findView(R.id.refreshLayout);
        recyclerView = findView(R.id.recyclerView);

        presenter = new CouponsPresenter(getActivity(), this);
        // Initial request for status "2"; the same call is repeated on refresh.
        presenter.loadCoupons("2", QuanOKApplication.userInfo.getToken());
    }
}
