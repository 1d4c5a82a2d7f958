/*
 * Shows a sort header with three options above a list of three hard-coded article items inside a
 * pull-to-refresh layout. initViews looks up the header texts, arrow image, refresh layout and
 * list. initListeners then wires the refresh callbacks and fills the list, so it depends on
 * initViews having run first. Tapping an option only recolours the header, and tapping the rate
 * option also flips sortState and its arrow image; no data is requested or re-sorted.
 */
package com.seltavo.yuanwuyou.ui.fragment;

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

public class SearchViewArticleFragment extends BaseFragment {


    private View headerView;


    /**
     * The chosen option gets colorPrimary and the other two radio_text_color, so after any tap
     * exactly one of the three is highlighted.
     */
    @Override
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_choose_comprehensive:
                comprehensiveText.setTextColor(getResources().getColor(R.color.colorPrimary));
                salesText.setTextColor(getResources().getColor(R.color.radio_text_color));
                rateText.setTextColor(getResources().getColor(R.color.radio_text_color));
                break;
            case R.id.tv_choose_sales:
                comprehensiveText.setTextColor(getResources().getColor(R.color.radio_text_color));
                salesText.setTextColor(getResources().getColor(R.color.colorPrimary));
                rateText.setTextColor(getResources().getColor(R.color.radio_text_color));
                break;
            case R.id.tv_choose_rate:
                comprehensiveText.setTextColor(getResources().getColor(R.color.radio_text_color));
                salesText.setTextColor(getResources().getColor(R.color.radio_text_color));
                rateText.setTextColor(getResources().getColor(R.color.colorPrimary));

                // Each rate tap flips sortState: from 0 the tap shows the bottom arrow and sets 1,
                // the next tap shows the top arrow and sets 0. Tapping another option leaves
                // sortState and the arrow unchanged.
                switch (sortState) {
                    case 0:
                        rateImage.setImageResource(R.mipmap.icon_invest_rate_bottom);
                        sortState = 1;
                        break;
                    case 1:
                        rateImage.setImageResource(R.mipmap.icon_invest_rate_top);
                        sortState = 0;
                        break;
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // Shares fragment_all_goods with SearchViewCircleFragment, so both need its header,
        // refreshLayout and recyclerView ids.
        return R.layout.fragment_all_goods;
    }

    @Override
    protected void initViews() {

        // The sort options are looked up inside this header view, so their ids must belong to it.
        headerView = findView(R.id.header_view_search_sort);

        comprehensiveText = headerView.findViewById(R.id.tv_choose_comprehensive);
        // Comprehensive starts highlighted before any tap.
        comprehensiveText.setTextColor(getResources().getColor(R.color.colorPrimary));
        comprehensiveText.setText("");
        // The fragment is registered as listener for all three options; onViewClicked tells them
        // apart by id.
        comprehensiveText.setOnClickListener(this);

        salesText = headerView.findViewById(R.id.tv_choose_sales);
        salesText.setText("");
        salesText.setOnClickListener(this);

        rateText = headerView.findViewById(R.id.tv_choose_rate);
        rateText.setText("");
        rateText.setOnClickListener(this);

        rateImage = headerView.findViewById(R.id.img_show_rate);
        refreshLayout = findView(R.id.refreshLayout);
        recyclerView = findView(R.id.recyclerView);
    }

    @Override
    protected void initListeners() {

        // A refresh finishes itself after 1000 ms without loading anything.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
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
                // Load-more is closed after a 1000 ms delay, so the list never grows.
                refreshLayout.finishLoadMore(1000);

            }
        });

        // Called after the refresh listener is set, so the automatic refresh goes through the
        // delayed finish above.
        refreshLayout.autoRefresh();

        // Three fixed entries; only the first has a title.
        articleItems = new ArrayList<>();
        SearchAllArticleBean articleItem1=new SearchAllArticleBean(R.mipmap.icon_search_all,"连衣裙的集中穿搭",R.mipmap.icon_search_all_article,"",3110,1121);
        SearchAllArticleBean articleItem2=new SearchAllArticleBean(R.mipmap.icon_search_all,"",R.mipmap.icon_search_all_article,"",3770,1221);
        SearchAllArticleBean articleItem3=new SearchAllArticleBean(R.mipmap.icon_search_all,"",R.mipmap.icon_search_all_article,"",3650,7851);


        articleItems.add(articleItem1);

        articleItems.add(articleItem2);
        articleItems.add(articleItem3);

        // The adapter is created once here, and nothing later replaces articleItems.
        adapter=new SearchViewAllArticleChildAdapter(getActivity(),articleItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }


    private SearchViewAllArticleChildAdapter adapter;
    private List<SearchAllArticleBean> articleItems;
    /**
     * Either 0 or 1, changed only by taps on the rate option.
     */
    private int sortState = 0;
    RecyclerView recyclerView;
    private TextView comprehensiveText, salesText, rateText;
    private ImageView rateImage;
    private SmartRefreshLayout refreshLayout;

}
