/*
 * Shows a fixed list of seven SearchAllCircleBean entries in a pull-to-refresh list, wrapped in a
 * DetailsCircleAdapter. initViews binds the refresh layout and the RecyclerView. initListeners
 * relies on those bindings: it sets refresh and load-more handlers that only end their animation
 * after one second, calls refreshLayout.b(), then builds the entries and attaches the adapter.
 * Nothing is loaded from elsewhere, so the rows stay the same across refreshes.
 */
package com.seltavo.yuanwuyou.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.SearchAllCircleBean;
import com.seltavo.yuanwuyou.ui.adapter.DetailsCircleAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DetailsCircleFragment extends BaseFragment {
    private SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    /**
     * Created and filled in initListeners; the adapter shows this list.
     */
    private List<SearchAllCircleBean> items;

    private DetailsCircleAdapter adapter;

    @Override
    public void onViewClicked(View view) {

    }

    public DetailsCircleFragment() {
    }

    public static DetailsCircleFragment newInstance(String param1, String param2) {
        DetailsCircleFragment fragment = new DetailsCircleFragment();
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
                // One second after the pull the refresh animation is ended; the list is left
                // untouched.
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
                // Ends load-more after 1000 ms without fetching or adding entries.
                refreshLayout.finishLoadMore(1000);
            }
        });

        // Comes after the handlers are set and before the list is built and attached.
        refreshLayout.b();

        // A new list each time initListeners runs, so the seven entries are never added twice to
        // the same list.
        items = new ArrayList<>();
        // Every entry uses the same icon, path text and pair of "23.6" strings; the last two
        // strings differ across the first four entries and are "155" and "145" for the last four.
        // All of these values are passed as strings rather than numbers.
        items.add(new SearchAllCircleBean(R.mipmap.icon_search_circle,
                "连衣裙", "财富圈/企业财富/创业/创业指导",
                "23.6", "23.6", "195", "155"));
        items.add(new SearchAllCircleBean(R.mipmap.icon_search_circle,
                "连衣裙都是", "财富圈/企业财富/创业/创业指导",
                "23.6", "23.6", "185", "125"));
        items.add(new SearchAllCircleBean(R.mipmap.icon_search_circle,
                "连衣裙去", "财富圈/企业财富/创业/创业指导",
                "23.6", "23.6", "115", "199"));
        items.add(new SearchAllCircleBean(R.mipmap.icon_search_circle,
                "连衣裙1吧", "财富圈/企业财富/创业/创业指导",
                "23.6", "23.6", "155", "145"));
        items.add(new SearchAllCircleBean(R.mipmap.icon_search_circle,
                "连衣裙2吧", "财富圈/企业财富/创业/创业指导",
                "23.6", "23.6", "155", "145"));
        items.add(new SearchAllCircleBean(R.mipmap.icon_search_circle,
                "连衣裙3吧", "财富圈/企业财富/创业/创业指导",
                "23.6", "23.6", "155", "145"));
        items.add(new SearchAllCircleBean(R.mipmap.icon_search_circle,
                "连衣裙4吧", "财富圈/企业财富/创业/创业指导",
                "23.6", "23.6", "155", "145"));

        // Unlike the Details article and activity adapters, this one is given no row layout id; it
        // is attached after all seven entries are in place.
        adapter  = new DetailsCircleAdapter(getActivity(), items);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);


    }

    @Override
    protected int getLayoutId() {
        // The same layout as the other Details fragments; initViews expects it to contain
        // refreshLayout and recyclerView.
        return R.layout.fragment_history_circle;
    }


    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.refreshLayout);
        recyclerView = findView(R.id.recyclerView);
    }
}
