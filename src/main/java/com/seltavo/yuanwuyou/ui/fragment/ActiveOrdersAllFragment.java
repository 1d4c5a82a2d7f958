/*
 * Shows a vertical list of six fixed SearchAllCircleBean entries through ActiveOrdersAdapter
 * inside a SmartRefreshLayout. Its pull-to-refresh and load-more gestures finish after one second
 * without changing the list. initViews assigns the refresh layout and recycler view. initListeners
 * needs both fields set, since it registers the gesture listeners, calls refreshLayout.b(), fills
 * the list and attaches the adapter.
 */
package com.seltavo.yuanwuyou.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.SearchAllCircleBean;
import com.seltavo.yuanwuyou.ui.adapter.ActiveOrdersAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ActiveOrdersAllFragment extends BaseFragment {
    private List<SearchAllCircleBean> orders;
    private ActiveOrdersAdapter adapter;


    RecyclerView recyclerView;


    private SmartRefreshLayout refreshLayout;
    /**
     * Puts the two strings into a new Bundle under the keys "param1" and "param2" before returning
     * the fragment.
     */
    public static ActiveOrdersAllFragment newInstance(String param1, String param2) {
        ActiveOrdersAllFragment fragment = new ActiveOrdersAllFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Required override left empty, so this fragment handles no clicks here.
     */
    @Override
    public void onViewClicked(View view) {
    }


    @Override
    protected void initListeners() {



        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // Posting to the layout view delays finishRefresh by 1000 ms, so the refresh
                // header stays for a second; the list is not reloaded.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                    }
                }, 1000);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Ends the load-more state after a one-second delay; no rows are appended.
                refreshlayout.finishLoadMore(1000);
            }
        });
        refreshLayout.b();


        // The list is rebuilt on every initListeners call. All entries share the same icon and
        // category path and differ in title and the last two strings.
        orders = new ArrayList<>();
        orders.add(new SearchAllCircleBean(R.mipmap.icon_active_orders,"连衣裙","财富圈/企业财富/创业/创业指导", "23.6","23.6","195","155"));
        orders.add(new SearchAllCircleBean(R.mipmap.icon_active_orders,"连衣裙都是","财富圈/企业财富/创业/创业指导", "23.6","23.6","185","125"));
        orders.add(new SearchAllCircleBean(R.mipmap.icon_active_orders,"连衣裙去","财富圈/企业财富/创业/创业指导", "23.6","23.6","115","199"));
        orders.add(new SearchAllCircleBean(R.mipmap.icon_active_orders,"连衣裙1吧","财富圈/企业财富/创业/创业指导", "23.6","23.6","155","145"));
        orders.add(new SearchAllCircleBean(R.mipmap.icon_active_orders,"连衣裙2吧","财富圈/企业财富/创业/创业指导", "23.6","23.6","155","145"));
        orders.add(new SearchAllCircleBean(R.mipmap.icon_active_orders,"连衣裙4吧","财富圈/企业财富/创业/创业指导", "23.6","23.6","155","145"));

        // The adapter is created only after the list is filled. The linear layout manager stacks
        // the rows vertically.
        adapter = new ActiveOrdersAdapter(getActivity(),orders);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_active_orders;
    }

    @Override
    protected void initViews() {
        // Both fields must be set here before initListeners dereferences them.
        refreshLayout = (SmartRefreshLayout)findView(R.id.refreshLayout);
        recyclerView = findView(R.id.recyclerView);;
    }
}
