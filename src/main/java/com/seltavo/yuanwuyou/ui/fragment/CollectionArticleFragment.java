/*
 * Shows a list of articles inside a pull-to-refresh layout, filled from three hard-coded
 * SearchAllArticleBean entries instead of a request. initViews only finds the two views.
 * initListeners then wires refresh and load-more, builds the list and sets the adapter, so it
 * depends on initViews having run first. Refresh and load-more both only end their animation after
 * one second and leave the data as it is.
 */
package com.seltavo.yuanwuyou.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.SearchAllArticleBean;
import com.seltavo.yuanwuyou.ui.adapter.SearchViewAllArticleChildAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CollectionArticleFragment extends BaseFragment {

    // ==================================================================================================================
    // Fields
    // ==================================================================================================================

    private SmartRefreshLayout refreshLayout;
    /**
     * Package-private, unlike the other view fields, and assigned only in initViews.
     */
    RecyclerView recyclerView;

    /**
     * A fixed three-item list created in initListeners; no code in this class adds or removes
     * items afterwards.
     */
    private List<SearchAllArticleBean> articleList;
    private SearchViewAllArticleChildAdapter adapter;

    // ==================================================================================================================
    // Fragment
    // ==================================================================================================================

    /**
     * @return 返回为 页面布局文件id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_circle;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {
        refreshLayout = (SmartRefreshLayout)findView(R.id.refreshLayout);
        recyclerView = (RecyclerView)findView(R.id.recyclerView);
    }

    @Override
    protected void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh ends after a 1000 ms delay posted on the layout's view, and no data
                // is reloaded.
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
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The end of the load-more animation is delayed by 1000 ms, and no items are
                // appended.
                refreshLayout.finishLoadMore(1000);
            }
        });

        refreshLayout.b();

        articleList = new ArrayList<>();
        // Sample rows in display order; each takes two drawable ids, two strings and two ints in
        // the order shown.
        articleList.add(new SearchAllArticleBean(R.mipmap.icon_search_all, "连衣裙的集中穿搭", R.mipmap.icon_search_all_article, "时尚穿搭", 3110, 1121));
        articleList.add(new SearchAllArticleBean(R.mipmap.icon_search_all, "连衣裙都是", R.mipmap.icon_search_all_article, "时尚穿搭", 3770, 1221));
        articleList.add(new SearchAllArticleBean(R.mipmap.icon_search_all, "连衣裙去", R.mipmap.icon_search_all_article, "时尚穿搭", 3650, 7851));
        adapter = new SearchViewAllArticleChildAdapter(getActivity(), articleList);

        // The layout manager and adapter are set only after the list is complete, so the first
        // layout pass shows all three rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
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
    public static CollectionArticleFragment newInstance(String param1, String param2) {
        // Stores the arguments under "param1" and "param2"; nothing in this class reads them back.
        CollectionArticleFragment fragment = new CollectionArticleFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }
}
