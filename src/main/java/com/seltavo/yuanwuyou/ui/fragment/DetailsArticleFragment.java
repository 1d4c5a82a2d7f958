/*
 * Shows a fixed list of seven DetailsArticleBean rows, each with text and an R.mipmap image, in a
 * pull-to-refresh list. initViews binds the refresh layout and the RecyclerView, and initListeners
 * then uses those bindings. It attaches refresh and load-more handlers that only end their
 * animation after a second, calls refreshLayout.b(), builds the list, and attaches a
 * DetailsArticleAdapter with the item_details_article row layout. Nothing is fetched, so
 * refreshing never changes what is shown.
 */
package com.seltavo.yuanwuyou.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.DetailsArticleBean;
import com.seltavo.yuanwuyou.ui.adapter.DetailsArticleAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DetailsArticleFragment extends BaseFragment {
    private SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    /**
     * Holds the rows built in initListeners; the adapter is given this list.
     */
    private List<DetailsArticleBean> items;

    private DetailsArticleAdapter adapter;

    @Override
    public void onViewClicked(View view) {

    }

    public DetailsArticleFragment() {
    }

    public static DetailsArticleFragment newInstance(String param1, String param2) {
        DetailsArticleFragment fragment = new DetailsArticleFragment();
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
                // Posted to the layout's view so that the refresh animation ends 1000 ms after the
                // pull; no data is reloaded.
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
                // The footer closes after 1000 ms, and no further rows are appended.
                refreshLayout.finishLoadMore(1000);
            }
        });

        // Runs after both handlers are registered and before the rows are built.
        refreshLayout.b();

        // Recreated on every call to initListeners, so a second call replaces the rows instead of
        // adding to them.
        items = new ArrayList<>();

        // Seven entries that differ only in the text and the image id; icon_dynamic_micro1 is used
        // for both the first and the fifth entry, and micro6 comes before micro5 at the end.
        items.add(new DetailsArticleBean("《航海王》是日本漫画家尾田荣1郎作画的年漫画作品，在《周刊少年Jump》",
                "暖洋洋", "动漫圈", "06-30", R.mipmap.icon_dynamic_micro1));
        items.add(new DetailsArticleBean("《航海王》是日本漫画家尾田荣2郎作画的年漫画作品，在《周刊少年Jump》",
                "暖洋洋", "动漫圈", "06-30", R.mipmap.icon_dynamic_micro2));
        items.add(new DetailsArticleBean("《航海王》是日本漫画家尾田荣3郎作画的年漫画作品，在《周刊少年Jump》",
                "暖洋洋", "动漫圈", "06-30", R.mipmap.icon_dynamic_micro3));
        items.add(new DetailsArticleBean("《航海王》是日本漫画家尾田荣4郎作画的年漫画作品，在《周刊少年Jump》",
                "暖洋洋", "动漫圈", "06-30", R.mipmap.icon_dynamic_micro4));
        items.add(new DetailsArticleBean("《航海王》是日本漫画家尾田荣7郎作画的年漫画作品，在《周刊少年Jump》",
                "暖洋洋", "动漫圈", "06-30", R.mipmap.icon_dynamic_micro1));
        items.add(new DetailsArticleBean("《航海王》是日本漫画家尾田荣5郎作画的年漫画作品，在《周刊少年Jump》",
                "暖洋洋", "动漫圈", "06-30", R.mipmap.icon_dynamic_micro6));
        items.add(new DetailsArticleBean("《航海王》是日本漫画家尾田荣6郎作画的年漫画作品，在《周刊少年Jump》",
                "暖洋洋", "动漫圈", "06-30", R.mipmap.icon_dynamic_micro5));

        // Built after items is complete, with the row layout passed in explicitly, unlike
        // DetailsCircleAdapter.
        adapter  = new DetailsArticleAdapter(getActivity(), items, R.layout.item_details_article);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        // The same layout as the other Details fragments, so it has to provide refreshLayout and
        // recyclerView.
        return R.layout.fragment_history_circle;
    }


    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.refreshLayout);
        recyclerView = findView(R.id.recyclerView);
    }
}
