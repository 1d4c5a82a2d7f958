/*
 * Shows a browsing history of activity entries grouped under two dates, built from fixed values in
 * code rather than loaded. initViews finds the refresh layout and the list. initListeners needs
 * both: it wires the refresh controls, then builds the data and attaches HistoryActivityAdapter.
 * Pull-to-refresh and load-more only close their indicators after a delay and fetch nothing.
 */
package com.seltavo.yuanwuyou.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.DataHistoryActivity;
import com.seltavo.yuanwuyou.bean.SearchAllActivityBean;
import com.seltavo.yuanwuyou.ui.adapter.HistoryActivityAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivityFragment extends BaseFragment {

    RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private HistoryActivityAdapter adapter;
    private List<DataHistoryActivity> historyList;

    public static HistoryActivityFragment newInstance(String param1, String param2) {
        HistoryActivityFragment fragment = new HistoryActivityFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewClicked(View v) {
        // The switch has no cases, so clicks passed here have no effect.
        switch (v.getId()) {

        }
    }

    @Override
    protected void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the refresh indicator 1000 ms later. The list stays as it was built
                // below.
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
                // Ends load-more after 1000 ms without adding entries.
                refreshLayout.finishLoadMore(1000);
            }
        });
        refreshLayout.b();

        // First group: three entries that share the same icon and second text and differ in title,
        // time text and number.
        List<SearchAllActivityBean> mSearchAllActivityBeanList = new ArrayList<>();
        mSearchAllActivityBeanList.add(new SearchAllActivityBean(R.mipmap.icon_search_all_article, "连衣裙的集中穿搭", "时尚穿搭", "5-16 13:23", 8121));
        mSearchAllActivityBeanList.add(new SearchAllActivityBean(R.mipmap.icon_search_all_article, "连衣裙都是", "时尚穿搭", "5-17 16:23", 1221));
        mSearchAllActivityBeanList.add(new SearchAllActivityBean(R.mipmap.icon_search_all_article, "连衣裙去", "时尚穿搭", "5-18 15:23", 7851));

        // Second group repeats the first with a digit appended to the title and the second text.
        List<SearchAllActivityBean> mSearchAllActivityBeanList2 = new ArrayList<>();
        mSearchAllActivityBeanList2.add(new SearchAllActivityBean(R.mipmap.icon_search_all_article, "连衣裙的集中穿搭1", "时尚穿搭1", "5-16 13:23", 8121));
        mSearchAllActivityBeanList2.add(new SearchAllActivityBean(R.mipmap.icon_search_all_article, "连衣裙都是2", "时尚穿搭2", "5-17 16:23", 1221));
        mSearchAllActivityBeanList2.add(new SearchAllActivityBean(R.mipmap.icon_search_all_article, "连衣裙去3", "时尚穿搭3", "5-18 15:23", 7851));

        // Each DataHistoryActivity pairs a date string with the entries shown under it.
        DataHistoryActivity d1 = new DataHistoryActivity();
        d1.setTime("2020-06-26");
        d1.setmSearchAllActivityBeanList(mSearchAllActivityBeanList);

        DataHistoryActivity d2 = new DataHistoryActivity();
        d2.setTime("2020-06-06");
        d2.setmSearchAllActivityBeanList(mSearchAllActivityBeanList2);

        // Insertion order is display order, so d1's group appears above d2's.
        historyList = new ArrayList<>();
        historyList.add(d1);
        historyList.add(d2);
        // The adapter receives the whole two-level list and lays out the groups and their entries.
        adapter = new HistoryActivityAdapter(getActivity(), historyList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        // Shares this layout with HistoryArticleFragment. The layout must contain the
        // refreshLayout and recyclerView ids that initViews looks up.
        return R.layout.fragment_all_circle;
    }

    @Override
    protected void initViews() {
        // Both must be set before initListeners runs, since it uses them right away.
        refreshLayout = findView(R.id.refreshLayout);
        recyclerView = findView(R.id.recyclerView);
    }
}
