/*
 * Shows five hard-coded topic entries in a vertical list inside a pull-to-refresh layout, without
 * any network access. initListeners uses the views found in initViews, so that order must hold.
 * Refresh and load-more gestures only close their indicators after one second, and the list
 * content never changes after it is built.
 */
package com.seltavo.yuanwuyou.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.DetailsTopicBean;
import com.seltavo.yuanwuyou.ui.adapter.DetailsTopicAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DetailsTopicFragment extends BaseFragment {



    RecyclerView recyclerView;
    private DetailsTopicAdapter adapter;

    private List<DetailsTopicBean> topicList;

    public DetailsTopicFragment() {
    }

    /**
     * Stores param1 and param2 in the arguments bundle; this class never reads them.
     */
    public static DetailsTopicFragment newInstance(String param1, String param2) {
        DetailsTopicFragment fragment = new DetailsTopicFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    private SmartRefreshLayout refreshLayout;

    @Override
    protected int getLayoutId() {
        // Uses the same layout as the reward fragment, so the refreshLayout and recyclerView ids
        // must both exist there.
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
                // The 1000 ms delayed post only keeps the refresh indicator visible for one
                // second; the topic list is left as it was.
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
                // Closes the load-more indicator after 1000 ms without loading more, so the list
                // stays at five topics.
                refreshLayout.finishLoadMore(1000);
            }
        });
        refreshLayout.b();
        //模拟数据
        topicList = new ArrayList<>();
        // Each bean takes a tag string and three integers that differ per row, for example 134,
        // 405 and 385 for this first topic.
        topicList.add(new DetailsTopicBean("#海贼王，路飞1#",134,405,385));
        topicList.add(new DetailsTopicBean("#海贼王，路飞2#",234,445,75));
        topicList.add(new DetailsTopicBean("#海贼王，路飞3#",334,465,35));
        topicList.add(new DetailsTopicBean("#海贼王，路飞4#",434,475,345));
        topicList.add(new DetailsTopicBean("#海贼王，路飞5#",534,495,695));
        // Each topic is bound with item_details_topic, and the LinearLayoutManager lays the rows
        // out in one vertical column.
        adapter = new DetailsTopicAdapter(getActivity(),topicList , R.layout.item_details_topic);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onViewClicked(View view) {

    }
}
