/*
 * Shows a fixed list of six DetalisActivityBean rows in a pull-to-refresh list, with nothing
 * fetched from elsewhere. initViews binds the refresh layout and the RecyclerView. initListeners
 * depends on those bindings: it attaches refresh and load-more handlers that only end their
 * animation after one second, calls refreshLayout.b(), then fills items and attaches a
 * DetailsActivityAdapter that uses the item_details_activity row layout. A refresh never changes
 * the rows.
 */
package com.seltavo.yuanwuyou.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.DetalisActivityBean;
import com.seltavo.yuanwuyou.ui.adapter.DetailsActivityAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DetailsActivityFragment extends BaseFragment {
    private SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    /**
     * Filled in initListeners and handed to the adapter.
     */
    private List<DetalisActivityBean> items;

    private DetailsActivityAdapter adapter;

    @Override
    public void onViewClicked(View view) {

    }

    public DetailsActivityFragment() {
    }

    public static DetailsActivityFragment newInstance(String param1, String param2) {
        DetailsActivityFragment fragment = new DetailsActivityFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh waits 1000 ms on the layout's view and then ends the animation;
                // items and the adapter stay as they are.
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
                // Closes the load-more footer after a one-second delay without adding rows.
                refreshLayout.finishLoadMore(1000);
            }
        });

        refreshLayout.b();

        // A fresh list on each call, so running initListeners again rebuilds the six rows instead
        // of doubling them.
        items = new ArrayList<>();

        // The second argument runs from 暖洋洋1 to 暖洋洋6, and the last argument is 1 for the first
        // four entries and 0 for the last two.
        items.add(new DetalisActivityBean("转发并加入圈子进行抽奖，一等奖最高获得666元红包",
                "暖洋洋1", "动漫圈", "06-22", 1234, 1));
        items.add(new DetalisActivityBean("转发并加入圈子进行抽奖，红包",
                "暖洋洋2", "动漫圈", "06-22", 1234, 1));
        items.add(new DetalisActivityBean("转发并加入圈子进行抽奖，一等奖最高获得666元红包",
                "暖洋洋3", "动漫圈", "06-22", 1234, 1));
        items.add(new DetalisActivityBean("转发并加入圈子进行抽奖，一等奖最高获得666元红包",
                "暖洋洋4", "动漫圈", "06-22", 1234, 1));
        items.add(new DetalisActivityBean("转发并加入圈子进行抽奖，一等奖最高获得666元红包",
                "暖洋洋5", "动漫圈", "06-22", 1234, 0));
        items.add(new DetalisActivityBean("转发并加入圈子进行抽奖，一",
                "暖洋洋6", "动漫圈", "06-22", 1234, 0));

        // The adapter is attached only after items is filled, so all six rows are there on the
        // first layout pass.
        adapter  = new DetailsActivityAdapter(getActivity(), items, R.layout.item_details_activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        // Shared with the other Details fragments; the layout must hold the refreshLayout and
        // recyclerView ids that initViews looks up.
        return R.layout.fragment_history_circle;
    }


    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.refreshLayout);
        recyclerView = findView(R.id.recyclerView);
    }
}
