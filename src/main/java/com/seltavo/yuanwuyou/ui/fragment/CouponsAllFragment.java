/*
 * Shows coupons requested with "0" and the token from QuanOKApplication.userInfo, rendered into an
 * EmptyRecyclerView inside a pull-to-refresh layout. initViews sends the first request through
 * CouponsPresenter. Each onCouponsLoaded call installs a new layout manager and a new
 * CouponsAllAdapter, so the latest response replaces the earlier one. Pull-to-refresh sends the
 * same request again after one second, and load-more only ends its animation. Errors are passed on
 * with their message unchanged.
 */
package com.seltavo.yuanwuyou.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.seltavo.yuanwuyou.QuanOKApplication;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.CouponsCustBean;
import com.seltavo.yuanwuyou.contract.CouponsView;
import com.seltavo.yuanwuyou.presenter.CouponsPresenter;
import com.seltavo.yuanwuyou.ui.adapter.CouponsAllAdapter;
import com.seltavo.yuanwuyou.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xuexiang.xutil.e.a_2;

import java.util.List;

public class CouponsAllFragment extends BaseFragment implements CouponsView {

    // ==================================================================================================================
    // Fields
    // ==================================================================================================================

    private EmptyRecyclerView recyclerView;

    private SmartRefreshLayout refreshLayout;

    /**
     * Replaced on every successful load and null until the first one arrives.
     */
    private CouponsAllAdapter adapter;

    private CouponsPresenter presenter;

    // ==================================================================================================================
    // Fragment
    // ==================================================================================================================

    /**
     * @return 返回为 页面布局文件id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupons;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {
        View emptyView = findView(R.id.empty_view);
        refreshLayout = (SmartRefreshLayout)findView(R.id.refreshLayout);

        // The view with id recyclerView must be an EmptyRecyclerView, or this cast throws a
        // ClassCastException.
        recyclerView = (EmptyRecyclerView) findView(R.id.recyclerView);
        presenter = new CouponsPresenter(getActivity(), this);
        // userInfo is read from a static field and must be non-null at this point; the response
        // comes back through onCouponsLoaded or onCouponsError.
        presenter.loadCoupons("0", QuanOKApplication.userInfo.getToken());
    }

    @Override
    protected void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The same argument pair as in initViews, so a refresh reloads the same
                        // coupons.
                        presenter.loadCoupons("0", QuanOKApplication.userInfo.getToken());
                        // The null check is needed because a refresh can fire before any load has
                        // succeeded. The current adapter is notified at once, and the new data
                        // only arrives later through onCouponsLoaded.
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
                // No paging: load-more only ends its animation after 1000 ms.
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    @Override
    public void onCouponsLoaded(List<CouponsCustBean> couponsCustList) {
        // Building a fresh adapter from the given list each time means an empty list simply shows
        // no rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CouponsAllAdapter(getActivity(), couponsCustList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCouponsError(String msg) {
        a_2.a(msg);
    }

    /**
     * 单击事件的处理
     *
     * @param v
     */
    @Override
    public void onViewClicked(View v) {

    }

    // ==================================================================================================================
    // Method
    // ==================================================================================================================

    /**
     * 实例化Fragment
     */
    public static CouponsAllFragment newInstance(String param1, String param2) {
        // Stores the two strings under "param1" and "param2" in the arguments Bundle.
        CouponsAllFragment fragment = new CouponsAllFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }
}
