/*
 * Shows three fixed article entries in a vertical RecyclerView beneath a three-label sort header,
 * inside a SmartRefreshLayout. It uses the same layout as the activity search fragment. initViews
 * binds the labels, the arrow icon, the refresh layout and the list. initListeners reads
 * refreshLayout and recyclerView, so it only works after initViews has assigned them. It then
 * registers refresh and load-more callbacks that end after a fixed delay and builds the adapter.
 * Label taps change only colors and the arrow icon; the article list itself is never sorted or
 * replaced.
 */
package com.seltavo.yuanwuyou.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.SearchAllArticleBean;
import com.seltavo.yuanwuyou.ui.adapter.SearchViewAllArticleChildAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SearchViewCircleInArticleFragment extends BaseFragment {
    RecyclerView recyclerView;

    private static final String ARG_PARAM1 = "param1";

    private static final String ARG_PARAM2 = "param2";

    private TextView comprehensiveView;

    private TextView salesView;
    private TextView rateView;

    private ImageView rateIcon;

    /**
     * Only the third label's branch in onViewClicked reads or changes this. Starting from 0, a tap
     * shows icon_invest_rate_bottom and sets 1, and the next tap shows icon_invest_rate_top and
     * sets 0 again. Tapping the first or second label does not reset it.
     */
    private int sortType = 0;

    private SearchViewAllArticleChildAdapter adapter;

    private View headerView;

    /**
     * Filled once in initListeners and given to the adapter; no code here modifies it later.
     */
    private List<SearchAllArticleBean> items;

    private SmartRefreshLayout refreshLayout;

    public SearchViewCircleInArticleFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the fragment's argument Bundle under ARG_PARAM1 and ARG_PARAM2. The
     * Bundle is kept across framework recreation, which goes through the empty constructor.
     */
    public static SearchViewCircleInArticleFragment newInstance(String param1, String param2) {
        SearchViewCircleInArticleFragment fragment = new SearchViewCircleInArticleFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // initViews needs header_view_search_sort, refreshLayout and recyclerView to be present in
        // this layout.
        return R.layout.fragment_all_goods;
    }

    @Override
    protected void initViews() {

        headerView = findView(R.id.header_view_search_sort);
        // The labels and the arrow icon are found inside the header view, not across the whole
        // layout.
        comprehensiveView = (TextView) headerView.findViewById(R.id.tv_choose_comprehensive);
        // The first label starts in colorPrimary, the same state its tap sets; the others keep
        // their layout color until one is tapped.
        comprehensiveView.setTextColor(getResources().getColor(R.color.colorPrimary));
        comprehensiveView.setText("综合");
        // Each of the three labels uses this fragment as its click listener, and onViewClicked
        // switches on their ids.
        comprehensiveView.setOnClickListener(this);

        salesView = (TextView) headerView.findViewById(R.id.tv_choose_sales);
        salesView.setText("热门");
        salesView.setOnClickListener(this);

        rateView = (TextView) headerView.findViewById(R.id.tv_choose_rate);
        rateView.setText("点赞");
        rateView.setOnClickListener(this);

        rateIcon = (ImageView) headerView.findViewById(R.id.img_show_rate);

        refreshLayout = (SmartRefreshLayout) findView(R.id.refreshLayout);

        recyclerView = (RecyclerView) findView(R.id.recyclerView);

    }

    @Override
    protected void initListeners() {


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // finishRefresh runs 1000 ms after the pull, posted on the layout's view; nothing
                // is reloaded in between.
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
                // Load-more finishes after 1000 ms and appends nothing.
                refreshLayout.finishLoadMore(1000);
            }
        });
        refreshLayout.b();

        items = new ArrayList<>();
        // Every entry uses the same two icons and category text, and differs only in title and the
        // two numbers.
        items.add(new SearchAllArticleBean(R.mipmap.icon_search_all, "连衣裙的集中穿搭", R.mipmap.icon_search_all_article, "时尚穿搭", 3110, 1121));
        items.add(new SearchAllArticleBean(R.mipmap.icon_search_all, "连衣裙都是", R.mipmap.icon_search_all_article, "时尚穿搭", 3770, 1221));
        items.add(new SearchAllArticleBean(R.mipmap.icon_search_all, "连衣裙去", R.mipmap.icon_search_all_article, "时尚穿搭", 3650, 7851));


        adapter = new SearchViewAllArticleChildAdapter(getActivity(), items);
        // Rows appear vertically in the order the three entries were added.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onViewClicked(View v) {
        // The tapped label turns colorPrimary and the other two turn radio_text_color, leaving
        // exactly one highlighted label; any other id is ignored.
        switch (v.getId()) {
            case R.id.tv_choose_comprehensive:
                comprehensiveView.setTextColor(getResources().getColor(R.color.colorPrimary));
                salesView.setTextColor(getResources().getColor(R.color.radio_text_color));
                rateView.setTextColor(getResources().getColor(R.color.radio_text_color));
                break;
            case R.id.tv_choose_sales:
                comprehensiveView.setTextColor(getResources().getColor(R.color.radio_text_color));
                salesView.setTextColor(getResources().getColor(R.color.colorPrimary));
                rateView.setTextColor(getResources().getColor(R.color.radio_text_color));
                break;
            case R.id.tv_choose_rate:
                comprehensiveView.setTextColor(getResources().getColor(R.color.radio_text_color));
                salesView.setTextColor(getResources().getColor(R.color.radio_text_color));
                rateView.setTextColor(getResources().getColor(R.color.colorPrimary));
                // Each tap shows the arrow for sortType, then alternates sortType between 0 and 1.
                switch (sortType) {
                    case 0:
                        rateIcon.setImageResource(R.mipmap.icon_invest_rate_bottom);
                        sortType = 1;
                        break;
                    case 1:
                        rateIcon.setImageResource(R.mipmap.icon_invest_rate_top);
                        sortType = 0;
                        break;
                }
                break;
        }
    }
}
