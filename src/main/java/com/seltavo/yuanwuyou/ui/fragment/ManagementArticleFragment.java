/*
 * Shows a fixed list of five sample articles in a vertical, divider-separated list inside a
 * pull-to-refresh layout. initViews assigns refreshLayout and recyclerView, and initListeners uses
 * both, so initViews must have run before initListeners or the first call on either view throws a
 * NullPointerException. Refresh and load-more only close their indicators after 1000 ms; neither
 * changes the list.
 */
package com.seltavo.yuanwuyou.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.DataManagementArticle;
import com.seltavo.yuanwuyou.ui.adapter.ManagementArticleAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ManagementArticleFragment extends BaseFragment {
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

    private ManagementArticleAdapter adapter;
    RecyclerView recyclerView;

    private List<DataManagementArticle> articleList;
    /**
     * Bundle keys under which newInstance stores its two arguments.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public ManagementArticleFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ManagementArticleFragment.
     */
    public static ManagementArticleFragment newInstance(String param1, String param2) {
        ManagementArticleFragment fragment = new ManagementArticleFragment();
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
                // The posted runnable runs 1000 ms later and only ends the refresh animation;
                // nothing is reloaded.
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
                // Closes the load-more indicator after a 1000 ms delay without appending any
                // articles.
                refreshLayout.finishLoadMore(1000);
            }
        });
        refreshLayout.b();
        // Rebuilt from constants each time initListeners runs: five articles with identical text
        // that differ only in the two numbers and the last argument, which is 1 for the first two
        // and 0 for the other three.
        articleList = new ArrayList<>();
        articleList.add(new DataManagementArticle("《航海王》是日本漫画家尾田荣1郎作画的年漫画作品，在《周刊少年Jump》",1234,12743,1));
        articleList.add(new DataManagementArticle("《航海王》是日本漫画家尾田荣1郎作画的年漫画作品，在《周刊少年Jump》",12342,12943,1));
        articleList.add(new DataManagementArticle("《航海王》是日本漫画家尾田荣1郎作画的年漫画作品，在《周刊少年Jump》",1253,12843,0));
        articleList.add(new DataManagementArticle("《航海王》是日本漫画家尾田荣1郎作画的年漫画作品，在《周刊少年Jump》",12994,12643,0));
        articleList.add(new DataManagementArticle("《航海王》是日本漫画家尾田荣1郎作画的年漫画作品，在《周刊少年Jump》",12364,12343,0));

        // The adapter receives item_management_article as its row layout, and the
        // LinearLayoutManager stacks the rows vertically.
        adapter = new ManagementArticleAdapter(getActivity(),articleList,R.layout.item_management_article);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds a vertical DividerItemDecoration so a divider line is drawn between consecutive
        // rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(),DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initViews() {
        // Only looks up the two views; listeners, decoration and data are attached in
        // initListeners.
        refreshLayout = (SmartRefreshLayout) findView(R.id.refreshLayout);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
    }

}
