/*
 * Shows a browsing history of circle entries grouped under two dates, using fixed values built in
 * code. initViews looks up the refresh layout and the list. initListeners relies on both: it sets
 * up the refresh controls, then builds the groups and hands them to HistoryCircleAdapter.
 * Pull-to-refresh and load-more only close their indicators after a delay and load nothing.
 */
package com.seltavo.yuanwuyou.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.DataHistoryCircle;
import com.seltavo.yuanwuyou.bean.SearchAllCircleBean;
import com.seltavo.yuanwuyou.ui.adapter.HistoryCircleAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HistoryCircleFragment extends BaseFragment {

    RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private HistoryCircleAdapter adapter;
    private List<DataHistoryCircle> historyList;

    public static HistoryCircleFragment newInstance(String param1, String param2) {
        HistoryCircleFragment fragment = new HistoryCircleFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Empty, so clicks routed here have no effect.
     */
    @Override
    public void onViewClicked(View v) {
    }

    @Override
    protected void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the refresh indicator 1000 ms later without touching the list.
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
                // Finishes load-more after 1000 ms with no new entries.
                refreshLayout.finishLoadMore(1000);
            }
        });
        refreshLayout.b();

        // First group: three entries, each built from an icon resource, five strings, an int and
        // one more string. Only the second entry passes 1 for the int; the others pass 0.
        List<SearchAllCircleBean> mSearchAllCircleBeanList = new ArrayList<>();

        mSearchAllCircleBeanList.add(new SearchAllCircleBean(R.mipmap.icon_search_circle, "连衣裙", "财富圈", "23.6", "23.6", "195", 0, "155"));
        mSearchAllCircleBeanList.add(new SearchAllCircleBean(R.mipmap.icon_search_circle, "连衣裙都是", "财富圈", "23.6", "23.6", "185", 1, "125"));
        mSearchAllCircleBeanList.add(new SearchAllCircleBean(R.mipmap.icon_search_circle, "连衣裙去", "财富圈", "23.6", "23.6", "115", 0, "199"));

        // Second group holds four entries, so the two groups differ in size. All four share the
        // same numeric strings and pass 0 for the int, differing only in their two name texts.
        List<SearchAllCircleBean> mSearchAllCircleBeanList2 = new ArrayList<>();
        mSearchAllCircleBeanList2.add(new SearchAllCircleBean(R.mipmap.icon_search_circle, "连衣裙1吧", "财富1圈", "23.6", "23.6", "155", 0, "145"));
        mSearchAllCircleBeanList2.add(new SearchAllCircleBean(R.mipmap.icon_search_circle, "连衣裙2吧", "财富5圈", "23.6", "23.6", "155", 0, "145"));
        mSearchAllCircleBeanList2.add(new SearchAllCircleBean(R.mipmap.icon_search_circle, "连衣裙3吧", "财富2圈", "23.6", "23.6", "155", 0, "145"));
        mSearchAllCircleBeanList2.add(new SearchAllCircleBean(R.mipmap.icon_search_circle, "连衣裙4吧", "财富3圈", "23.6", "23.6", "155", 0, "145"));

        // Each DataHistoryCircle links a date string to the entries listed under it.
        DataHistoryCircle d1 = new DataHistoryCircle();
        d1.setTime("2020-06-26");
        d1.setmSearchAllCircleBeanList(mSearchAllCircleBeanList);

        DataHistoryCircle d2 = new DataHistoryCircle();
        d2.setTime("2020-06-06");
        d2.setmSearchAllCircleBeanList(mSearchAllCircleBeanList2);

        // Insertion order is display order, so the three-entry group comes before the four-entry
        // group.
        historyList = new ArrayList<>();
        historyList.add(d1);
        historyList.add(d2);

        adapter = new HistoryCircleAdapter(getActivity(), historyList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        // Unlike the article and activity history screens, this one has its own layout, which
        // still has to contain the refreshLayout and recyclerView ids.
        return R.layout.fragment_history_circle;
    }

    @Override
    protected void initViews() {
        // These must be found before initListeners runs, because it uses both.
        refreshLayout = findView(R.id.refreshLayout);
        recyclerView = findView(R.id.recyclerView);
    }
}
