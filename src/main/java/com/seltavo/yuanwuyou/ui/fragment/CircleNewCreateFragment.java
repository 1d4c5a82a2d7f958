/*
 * Shows a pull-to-refresh and load-more list on layout fragment_all_circle that fetches no data,
 * and each gesture just ends after about a second. Because initListeners sets both listeners on
 * refreshLayout, initViews must have assigned that field first.
 */
package com.seltavo.yuanwuyou.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 最新创建fragment
 */
public class CircleNewCreateFragment extends BaseFragment {
    private SmartRefreshLayout refreshLayout;
    /**
     * Puts both strings into the arguments Bundle under "param1" and "param2"; fragment arguments
     * are kept across system recreation.
     */
    public static CircleNewCreateFragment newInstance(String param1, String param2) {
        CircleNewCreateFragment fragment = new CircleNewCreateFragment();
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
    protected void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refresher) {
                // finishRefresh is posted to the layout's view with a 1000 ms delay, so the
                // refresh ends later on the UI thread.
                refresher.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //结束刷新
                        refresher.finishRefresh();
                    }
                },1000);
            }
        });
        // finishLoadMore receives the 1000 ms delay as its argument, so it needs no posted
        // Runnable.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refresher) {
                //结束加载
                refresher.finishLoadMore(1000);
            }
        });
        refreshLayout.b();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_circle;
    }

    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.refreshLayout);
        RecyclerView recyclerView = findView(R.id.recyclerView);
    }
}
