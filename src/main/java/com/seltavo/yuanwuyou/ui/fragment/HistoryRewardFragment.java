/*
 * Shows a history list of entries grouped by date. initViews binds the refresh layout and the
 * RecyclerView, and initListeners then sets the gesture listeners, builds two date groups of
 * sample entries and attaches HistoryRewardAdapter. Pull-to-refresh and load-more only close their
 * indicators after one second, and rewardList is not modified afterwards. Because initListeners
 * uses both view fields, initViews has to run first.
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
import com.seltavo.yuanwuyou.ui.adapter.HistoryRewardAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HistoryRewardFragment extends BaseFragment {
    private SmartRefreshLayout refreshLayout;

    RecyclerView recyclerView;
    private HistoryRewardAdapter adapter;
    /**
     * Filled once in initListeners; each element pairs a time string with its own list of entries.
     */
    private List<DataHistoryActivity> rewardList;

    /**
     * Stores both strings in the argument bundle under "param1" and "param2" so they survive
     * fragment recreation.
     */
    public static HistoryRewardFragment newInstance(String param1, String param2) {
        HistoryRewardFragment fragment = new HistoryRewardFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initListeners() {
            // The refresh indicator is closed by a Runnable posted to the layout's view one second
            // later; nothing is reloaded.
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //结束下拉刷新
                            refreshLayout.finishRefresh();
                        }
                    }, 1000);
                }
            });
        // Load-more ends after a one-second delay and appends no entries.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
            }
        });
        refreshLayout.b();
        // Every entry in both groups uses the same icon resource; the entries differ only in their
        // text and numbers, and the second group's texts carry a digit suffix.
        List<SearchAllActivityBean> mSearchAllActivityBeanList = new ArrayList<>();
        mSearchAllActivityBeanList.add(new SearchAllActivityBean(R.mipmap.icon_search_all_article, "连衣裙的集中穿搭", "时尚穿搭", "5-16 13:23", 8121));
        mSearchAllActivityBeanList.add(new SearchAllActivityBean(R.mipmap.icon_search_all_article, "连衣裙都是", "时尚穿搭", "5-17 16:23", 1221));
        mSearchAllActivityBeanList.add(new SearchAllActivityBean(R.mipmap.icon_search_all_article, "连衣裙去", "时尚穿搭", "5-18 15:23", 7851));

        List<SearchAllActivityBean> mSearchAllActivityBeanList1 = new ArrayList<>();
        mSearchAllActivityBeanList1.add(new SearchAllActivityBean(R.mipmap.icon_search_all_article, "连衣裙的集中穿搭1", "时尚穿搭1", "5-16 13:23", 8121));
        mSearchAllActivityBeanList1.add(new SearchAllActivityBean(R.mipmap.icon_search_all_article, "连衣裙都是2", "时尚穿搭2", "5-17 16:23", 1221));
        mSearchAllActivityBeanList1.add(new SearchAllActivityBean(R.mipmap.icon_search_all_article, "连衣裙去3", "时尚穿搭3", "5-18 15:23", 7851));

        DataHistoryActivity bean1 = new DataHistoryActivity();
        bean1.setTime("2020-06-26");
        bean1.setmSearchAllActivityBeanList(mSearchAllActivityBeanList);

        DataHistoryActivity bean2 = new DataHistoryActivity();
        bean2.setTime("2020-06-06");
        bean2.setmSearchAllActivityBeanList(mSearchAllActivityBeanList1);

        // Insertion order is display order, so bean1's group comes first.
        rewardList = new ArrayList<>();
        rewardList.add(bean1);
        rewardList.add(bean2);
        // The adapter and the layout manager must both be in place before the list can show any
        // rows.
        adapter = new HistoryRewardAdapter(getActivity(), rewardList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected int getLayoutId() {
        // The inflated layout must hold views with the ids refreshLayout and recyclerView for
        // initViews to find.
        return R.layout.fragment_all_circle;
    }


    @Override
    protected void initViews() {
        // The casts require these ids to be a SmartRefreshLayout and a RecyclerView; otherwise a
        // ClassCastException is thrown.
        refreshLayout = (SmartRefreshLayout) findView(R.id.refreshLayout);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
    }

    @Override
    public void onViewClicked(View view) {
        // The switch has no cases, so every click reaching this method is ignored.
        switch (view.getId()){

        }
    }
}
