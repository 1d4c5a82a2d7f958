/*
 * Shows a fixed list of reward posts in a vertical list inside a pull-to-refresh layout, with no
 * network access. initListeners uses the views that initViews looks up, so initViews must run
 * first. The refresh and load-more gestures only close their indicators after one second. The rows
 * are built once, from hard-coded sample beans, and handed to an adapter together with the item
 * layout.
 */
package com.seltavo.yuanwuyou.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.DetalisRewardBean;
import com.seltavo.yuanwuyou.ui.adapter.DetailsRewardAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DetailsRewardFragment extends BaseFragment {



    RecyclerView recyclerView;
    private DetailsRewardAdapter adapter;

    /**
     * Built anew each time initListeners runs, so a repeated call replaces the sample rows instead
     * of appending to them.
     */
    private List<DetalisRewardBean> rewardList;

    public DetailsRewardFragment() {
    }

    /**
     * Puts the two strings into the arguments bundle under the keys param1 and param2; nothing in
     * this class reads them back.
     */
    public static DetailsRewardFragment newInstance(String param1, String param2) {
        DetailsRewardFragment fragment = new DetailsRewardFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    private SmartRefreshLayout refreshLayout;

    @Override
    protected int getLayoutId() {
        // Shares this layout with the topic fragment; the layout must provide the refreshLayout
        // and recyclerView ids that initViews looks up.
        return R.layout.fragment_history_circle;
    }

    @Override
    protected void initViews() {
        refreshLayout = (SmartRefreshLayout)findView(R.id.refreshLayout);
        recyclerView = (RecyclerView)findView(R.id.recyclerView);
    }

    @Override
    protected void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // Posting with a 1000 ms delay on the layout's view keeps the refresh indicator
                // visible for one second before finishRefresh closes it; no data is reloaded.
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
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                // Closes the load-more indicator after 1000 ms without adding rows, so the list
                // stays at seven entries.
                refreshLayout.finishLoadMore(1000);
            }
        });
        refreshLayout.b();
        //模拟数据
         rewardList = new ArrayList<>();
        // Seven sample rows that share the same date and status strings; only the title, the
        // numbered name and the integer argument differ, for example 1223 in this first row.
        rewardList.add(new DetalisRewardBean("求个圈神帮我把这个证件照P好看一点",
                "暖洋洋1","设计师","06-22",1223,"悬赏中"));
        rewardList.add(new DetalisRewardBean("求个圈神帮我把这个证件照P好看一点，",
                "暖洋洋2","设计师","06-22",123,"悬赏中"));
        rewardList.add(new DetalisRewardBean("转发并求个圈神帮我把这个证件照P好看一点",
                "暖洋洋3","设计师","06-22",143,"悬赏中"));
        rewardList.add(new DetalisRewardBean("转求个圈神帮我把这个证件照P好看一点奖，",
                "暖洋洋4","设计师","06-22",123,"悬赏中"));
        rewardList.add(new DetalisRewardBean("求个圈神帮我把这个证件照P好看一点",
                "暖洋洋7","设计师","06-22",183,"悬赏中"));
        rewardList.add(new DetalisRewardBean("转发求个圈神帮我把这个证件照P好看",
                "暖洋洋8","设计师","06-22",123,"悬赏中"));
        rewardList.add(new DetalisRewardBean("转发并加求个圈神帮我把这个证件照P好",
                "暖洋洋9","设计师","06-22",123,"悬赏中"));
        // The adapter binds each bean with item_details_activity, and the LinearLayoutManager
        // gives a single vertical column.
        adapter = new DetailsRewardAdapter(getActivity(),rewardList , R.layout.item_details_activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onViewClicked(View view) {

    }
}
