/*
 * Shows a fixed list of six sample activity entries in a vertical list inside a pull-to-refresh
 * layout. initViews assigns refreshLayout and recyclerView, and initListeners uses both, so
 * initViews must have run before initListeners or the first call on either view throws a
 * NullPointerException. Refresh and load-more only close their indicators after 1000 ms and leave
 * the list unchanged.
 */
package com.seltavo.yuanwuyou.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.DetalisActivityBean;
import com.seltavo.yuanwuyou.ui.adapter.ManagementActivityAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ManagementActivityFragment extends BaseFragment {
    private SmartRefreshLayout refreshLayout;

    @Override
    protected int getLayoutId() {
        // Uses the fragment_history_circle layout, which must contain the refreshLayout and
        // recyclerView ids that initViews looks up.
        return R.layout.fragment_history_circle;
    }

    @Override
    public void onViewClicked(View view) {

    }

    private ManagementActivityAdapter adapter;
    RecyclerView recyclerView;

    private List<DetalisActivityBean> activityList;
    /**
     * Bundle keys under which newInstance stores its two arguments.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public ManagementActivityFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ManagementActivityFragment.
     */
    public static ManagementActivityFragment newInstance(String param1, String param2) {
        ManagementActivityFragment fragment = new ManagementActivityFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initListeners() {
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final @NonNull RefreshLayout refreshLayout) {
                // The posted runnable runs 1000 ms later and only ends the refresh animation; no
                // data is reloaded.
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
            public void onLoadMore(final @NonNull RefreshLayout refreshLayout) {
                // Closes the load-more indicator after a 1000 ms delay without adding any items.
                refreshLayout.finishLoadMore(1000);
            }
        });
        refreshLayout.b();
        // The list is rebuilt from constants each time initListeners runs: six entries whose text
        // differs, each with an empty second argument and 1234 as its number.
        activityList = new ArrayList<>();
        activityList.add(new DetalisActivityBean("转发并加入圈子进行抽奖，一等奖最高获得666元红包","",1234));
        activityList.add(new DetalisActivityBean("转发并加入圈子进行抽奖，红包","",1234));
        activityList.add(new DetalisActivityBean("转发并加入圈子进行抽奖，一等","",1234));
        activityList.add(new DetalisActivityBean("转发并加入圈子进行抽奖，一获得666元红包","",1234));
        activityList.add(new DetalisActivityBean("转发并加入圈子进行抽奖，一等奖获得666元红包","",1234));
        activityList.add(new DetalisActivityBean("转发并加入圈子进行抽奖，一","",1234));

        // The row layout item_management_activity is supplied to the adapter here, and the
        // LinearLayoutManager stacks the rows vertically.
        adapter = new ManagementActivityAdapter(getActivity(),activityList,R.layout.item_management_activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initViews() {
        // Only looks up the two views; listeners and data are attached in initListeners.
        refreshLayout = (SmartRefreshLayout) findView(R.id.refreshLayout);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
    }

}
