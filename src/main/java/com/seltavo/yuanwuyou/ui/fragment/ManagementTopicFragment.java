/*
 * Shows a vertical list of topic entries inside a pull-to-refresh container. initListeners uses
 * the views that initViews looks up, so it must run after initViews; it wires the refresh and
 * load-more callbacks, fills a fixed list and attaches the adapter. Neither callback changes the
 * list.
 */
package com.seltavo.yuanwuyou.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.DetailsTopicBean;
import com.seltavo.yuanwuyou.ui.adapter.ManagementTopicAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ManagementTopicFragment extends BaseFragment {




    private SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    private ManagementTopicAdapter adapter;
    private List<DetailsTopicBean> topics;

    /**
     * Both strings go into the arguments bundle under the keys "param1" and "param2"; no shown
     * code reads them back.
     */
    public static ManagementTopicFragment newInstance(String param1, String param2) {
        ManagementTopicFragment fragment = new ManagementTopicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param1", param1);
        bundle.putString("param2", param2);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initListeners() {

        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A runnable posted on the layout's view closes the refresh indicator one second
                // later, so the spinner shows for about 1000 ms and no data is reloaded.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                    }
                }, 1000);
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Ends the load-more state after a 1000 ms delay without adding items.
                layout.finishLoadMore(1000);
            }
        });
        refreshLayout.b();

        //适配器

        topics = new ArrayList<DetailsTopicBean>();
        topics.add(new DetailsTopicBean("#海贼王，路飞1#",405,385));
        topics.add(new DetailsTopicBean("#海贼王，路飞2#",445,75));
        topics.add(new DetailsTopicBean("#海贼王，路飞3#",465,35));
        topics.add(new DetailsTopicBean("#海贼王，路飞4#",475,345));
        topics.add(new DetailsTopicBean("#海贼王，路飞5#",495,695));
        adapter = new ManagementTopicAdapter(getActivity(), topics, R.layout.item_management_topic);

        // Without a layout manager the RecyclerView lays out no items.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history_circle;
    }

    @Override
    protected void initViews() {
        // A view of a different type under either id makes these casts throw ClassCastException.
        refreshLayout = (SmartRefreshLayout) findView(R.id.refreshLayout);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
    }

    /**
     * Clicks are ignored in this fragment.
     */
    @Override
    public void onViewClicked(View view) {

    }
}
