/*
 * Shows coupons from CouponsPresenter in a pull-to-refresh list, requested with "1" and the token
 * from QuanOKApplication.userInfo. initViews sends the first request. onCouponsLoaded replaces the
 * whole list by setting a new layout manager and a new CouponsAllAdapter for each result.
 * Pull-to-refresh repeats the same request after one second, while load-more only ends its
 * animation. Errors are passed on with their message unchanged.
 */
package com.seltavo.yuanwuyou.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.QuanOKApplication;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.CouponsCustBean;
import com.seltavo.yuanwuyou.contract.CouponsView;
import com.seltavo.yuanwuyou.presenter.CouponsPresenter;
import com.seltavo.yuanwuyou.ui.adapter.CouponsAllAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xuexiang.xutil.e.a_2;

import java.util.List;

public class CouponAavailableFragment extends BaseFragment implements CouponsView {

    // ==================================================================================================================
    // Fields
    // ==================================================================================================================

    private RecyclerView recyclerView;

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
        refreshLayout = (SmartRefreshLayout)findView(R.id.refreshLayout);

        recyclerView = (RecyclerView)findView(R.id.recyclerView);

        presenter = new CouponsPresenter(getActivity(), this);
        // userInfo is read from a static field here; if it is null this line throws before any
        // request is made.
        presenter.loadCoupons("1", QuanOKApplication.userInfo.getToken());
    }

    @Override
    protected void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Uses the same argument pair as the first load, so a refresh asks for the
                        // same list again.
                        presenter.loadCoupons("1", QuanOKApplication.userInfo.getToken());
                        // A refresh can come before any load has succeeded, hence the null check.
                        // This notifies the current adapter at once, while the new data arrives
                        // later through onCouponsLoaded.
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
                // No paging here: load-more only ends its animation after 1000 ms.
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    /**
     * 单击事件的处理
     *
     * @param v
     */
    @Override
    public void onViewClicked(View v) {

    }

    @Override
    public void onCouponsLoaded(List<CouponsCustBean> couponsCustList) {
        // A new layout manager and adapter are built from the list passed in, so each response
        // fully replaces what was shown.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CouponsAllAdapter(getActivity(), couponsCustList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCouponsError(String msg) {
        a_2.a(msg);
    }

    // ==================================================================================================================
    // Method
    // ==================================================================================================================

    /**
     * 实例化Fragment
     */
    public static CouponAavailableFragment newInstance(String param1, String param2) {
        // Stores the two strings under "param1" and "param2" in the arguments Bundle.
        CouponAavailableFragment fragment = new CouponAavailableFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }
}
