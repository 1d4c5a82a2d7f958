/*
 * Shows a browsing history of articles grouped under two dates, built from fixed values in code
 * rather than fetched. initViews looks up the refresh layout and the list. initListeners then uses
 * both: it wires the refresh controls, builds the two groups and attaches HistoryArticleAdapter.
 * Refreshing and loading more only dismiss their indicators after a delay, and the shown entries
 * never change.
 */
package com.seltavo.yuanwuyou.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.DataHistoryArticle;
import com.seltavo.yuanwuyou.bean.SearchAllArticleBean;
import com.seltavo.yuanwuyou.ui.adapter.HistoryArticleAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HistoryArticleFragment extends BaseFragment {


    RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private HistoryArticleAdapter adapter;
    private List<DataHistoryArticle> historyList;

    public static HistoryArticleFragment newInstance(String param1, String param2) {
        HistoryArticleFragment fragment = new HistoryArticleFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Empty, so taps routed here do nothing.
     */
    @Override
    public void onViewClicked(View v) {

    }

    @Override
    protected void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Dismisses the refresh indicator after 1000 ms. No data is reloaded.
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
                // Ends load-more after 1000 ms. No entries are appended.
                refreshLayout.finishLoadMore(1000);
            }
        });
        refreshLayout.b();

        // First group: three entries, each built from an icon resource, a title, a second icon
        // resource, a second text and two numbers, in that order.
        List<SearchAllArticleBean> mSearchAllArticleBeanList = new ArrayList<>();
        mSearchAllArticleBeanList.add(new SearchAllArticleBean(
                R.mipmap.icon_search_all, "连衣裙的集中穿搭",
                R.mipmap.icon_search_all_article, "时尚穿搭",
                3110, 1121));
        mSearchAllArticleBeanList.add(new SearchAllArticleBean(R.mipmap.icon_search_all, "连衣裙都是", R.mipmap.icon_search_all_article, "时尚穿搭", 3770, 1221));
        mSearchAllArticleBeanList.add(new SearchAllArticleBean(R.mipmap.icon_search_all, "连衣裙去", R.mipmap.icon_search_all_article, "时尚穿搭", 3650, 7851));

        // Second group keeps the same icons and numbers as the first and appends 1, 2 or 3 to each
        // text.
        List<SearchAllArticleBean> mSearchAllArticleBeanList2 = new ArrayList<>();
        mSearchAllArticleBeanList2.add(new SearchAllArticleBean(R.mipmap.icon_search_all, "连衣裙的集中穿搭1", R.mipmap.icon_search_all_article, "时尚穿搭1", 3110, 1121));
        mSearchAllArticleBeanList2.add(new SearchAllArticleBean(R.mipmap.icon_search_all, "连衣裙都是2", R.mipmap.icon_search_all_article, "时尚穿搭2", 3770, 1221));
        mSearchAllArticleBeanList2.add(new SearchAllArticleBean(R.mipmap.icon_search_all, "连衣裙去3", R.mipmap.icon_search_all_article, "时尚穿搭3", 3650, 7851));

        // Each DataHistoryArticle ties a date string to the list of entries shown beneath it.
        DataHistoryArticle d1 = new DataHistoryArticle();
        d1.setTime("2020-06-26");
        d1.setmSearchAllArticleBeanList(mSearchAllArticleBeanList);

        DataHistoryArticle d2 = new DataHistoryArticle();
        d2.setTime("2020-06-06");
        d2.setmSearchAllArticleBeanList(mSearchAllArticleBeanList2);

        // Insertion order is display order, so d1's group is listed first.
        historyList = new ArrayList<>();
        historyList.add(d1);
        historyList.add(d2);
        // Built only here, once per call to initListeners, so the list shows exactly these two
        // groups.
        adapter = new HistoryArticleAdapter(getActivity(), historyList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        // Same layout as HistoryActivityFragment, so it must provide refreshLayout and
        // recyclerView for initViews.
        return R.layout.fragment_all_circle;
    }

    @Override
    protected void initViews() {
        // initListeners dereferences both fields, so this lookup has to happen before it runs.
        refreshLayout = findView(R.id.refreshLayout);
        recyclerView = findView(R.id.recyclerView);

    }
}
