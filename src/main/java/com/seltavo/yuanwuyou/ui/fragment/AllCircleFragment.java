/*
 * Shows five fixed CircleRightHeaderBean entries in a vertical list through AllCircleAdapter,
 * wrapped in a SmartRefreshLayout whose refresh and load-more gestures simply finish after one
 * second. initViews assigns the refresh layout and recycler view, and initListeners depends on
 * both. That method builds the list first, then registers the gesture listeners, calls
 * refreshLayout.b() and attaches the adapter.
 */
package com.seltavo.yuanwuyou.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.CircleRightHeaderBean;
import com.seltavo.yuanwuyou.ui.adapter.AllCircleAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AllCircleFragment extends BaseFragment {
    private List<CircleRightHeaderBean> circles;
    private AllCircleAdapter adapter;


    RecyclerView recyclerView;


    private SmartRefreshLayout refreshLayout;
    /**
     * Stores the two strings as arguments under the keys "param1" and "param2" and returns the new
     * fragment.
     */
    public static AllCircleFragment newInstance(String param1, String param2) {
        AllCircleFragment fragment = new AllCircleFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Empty required override; no click handling.
     */
    @Override
    public void onViewClicked(View view) {
    }


    @Override
    protected void initListeners() {


        // A new list is made on every initListeners call. Each entry ends with an int flag of 1 or
        // 0, and icons alternate among three mipmaps.
        circles = new ArrayList<>();
        circles.add(new CircleRightHeaderBean(R.mipmap.icon_circle_head1,"投资列表","Lv.3", "23.5","23.5","23.7","创业报道","456",1));
        circles.add(new CircleRightHeaderBean(R.mipmap.icon_circle_head2,"电子商务","Lv.4", "23.6","23.6","23.7","创业报道","768",1));
        circles.add(new CircleRightHeaderBean(R.mipmap.icon_home_dog,"商业财经","Lv.5", "23.7","23.3","23.7","创业报道","898",0));
        circles.add(new CircleRightHeaderBean(R.mipmap.icon_circle_head2,"财富资讯","Lv.6", "23.8","23.6","23.7","创业报道","345",1));
        circles.add(new CircleRightHeaderBean(R.mipmap.icon_home_dog,"行业资讯","Lv.7", "23.9","23.6","23.7","创业报道","567",0));


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // finishRefresh runs 1000 ms later through the layout view's handler; the circles
                // are not refetched.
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
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The load-more state ends after one second with no new entries.
                refreshlayout.finishLoadMore(1000);
            }
        });
        refreshLayout.b();

        // The adapter gets the list filled above and a vertical LinearLayoutManager.
        adapter = new AllCircleAdapter(getActivity(),circles);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_circle;
    }

    @Override
    protected void initViews() {
        // Must run before initListeners, which uses both fields without null checks.
        refreshLayout = (SmartRefreshLayout)findView(R.id.refreshLayout);
        recyclerView = findView(R.id.recyclerView);;


    }
}
