/*
 * Shows activity search results in a pull-to-refresh list with a three-tab sort header. initViews
 * looks up the tabs inside the sort header view, labels them and registers this fragment as their
 * click listener, then finds the refresh layout and the list. initListeners then wires the refresh
 * and load-more callbacks and fills the list with three fixed SearchAllActivityBean rows.
 * onViewClicked only recolors the tabs and, for the third tab, flips the arrow icon and sortState;
 * it does not touch the rows. initListeners uses the views found in initViews, so that call order
 * must hold.
 */
package com.seltavo.yuanwuyou.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.SearchAllActivityBean;
import com.seltavo.yuanwuyou.ui.adapter.SearchViewAllActivityChildAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SearchViewActivityFragment extends BaseFragment {

    private SmartRefreshLayout refreshLayout;//刷新控件
    private View sortHeaderView;//导航view
    private ImageView rateArrow;//右边图片控制箭头
    private TextView comprehensiveTab;//左边tv-顶部导航
    private TextView salesTab;//中间tv-顶部导航
    private TextView rateTab;//顶部导航

    /**
     * Only 0 and 1 are assigned here; each click on the third tab toggles between them.
     */
    private int sortState = 0;//状态 右边按钮箭头 0 下箭头，1上箭头

    RecyclerView recyclerView;//列表
    private List<SearchAllActivityBean> activityList;//数据
    private SearchViewAllActivityChildAdapter adapter;//适配器

    @Override
    public void onViewClicked(View v) {
        // After any of the three clicks, exactly one tab is drawn in colorPrimary and the other
        // two in radio_text_color.
        switch (v.getId()){
            case R.id.tv_choose_comprehensive://综合
                comprehensiveTab.setTextColor(getResources().getColor(R.color.colorPrimary));
                salesTab.setTextColor(getResources().getColor(R.color.radio_text_color));
                rateTab.setTextColor(getResources().getColor(R.color.radio_text_color));
                break;
            case R.id.tv_choose_sales://最近
                comprehensiveTab.setTextColor(getResources().getColor(R.color.radio_text_color));
                salesTab.setTextColor(getResources().getColor(R.color.colorPrimary));
                rateTab.setTextColor(getResources().getColor(R.color.radio_text_color));
                break;
            case R.id.tv_choose_rate:
                comprehensiveTab.setTextColor(getResources().getColor(R.color.radio_text_color));
                salesTab.setTextColor(getResources().getColor(R.color.radio_text_color));
                rateTab.setTextColor(getResources().getColor(R.color.colorPrimary));
                // Traced from the initial 0, the first click shows icon_invest_rate_bottom and
                // stores 1, and the second shows icon_invest_rate_top and stores 0.
                if(sortState == 0){//首先的是下箭头
                    rateArrow.setImageResource(R.mipmap.icon_invest_rate_bottom);
                    sortState = 1;
                }else if(sortState == 1){//首先的是上箭头
                    rateArrow.setImageResource(R.mipmap.icon_invest_rate_top);
                    sortState = 0;
                }else{
                    return;
                }
                break;
        }
    }

    @Override
    protected void initListeners() {
        // A refresh ends one second after it starts, because the callback posts finishRefresh on
        // the layout's view with a 1000 ms delay. Inside the callback, refreshLayout means the
        // parameter, not the field.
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
                // The 1000 argument delays the end of the load-more animation by that many
                // milliseconds; no rows are added.
                refreshLayout.finishLoadMore(1000);
            }
        });
        refreshLayout.b();//第一次请求数据的时候加载刷新动画

        //适配器
        activityList = new ArrayList<>();
        // Three sample rows, each with an icon, a title, a category, a time label and a count.
        activityList.add(new SearchAllActivityBean(R.mipmap.icon_search_all_article,"连衣裙的集中穿搭","时尚穿搭","5-16 13:23",8121));
        activityList.add(new SearchAllActivityBean(R.mipmap.icon_search_all_article,"连衣裙都是","时尚穿搭","5-17 16:23",1221));
        activityList.add(new SearchAllActivityBean(R.mipmap.icon_search_all_article,"连衣裙去","时尚穿搭","5-18 15:23",7851));
        // Both the adapter and the layout manager need recyclerView to have been assigned in
        // initViews.
        adapter = new SearchViewAllActivityChildAdapter(getActivity(),activityList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_goods;
    }

    @Override
    protected void initViews() {
        // The tabs and the arrow are looked up inside this header view, not the fragment root, so
        // their ids must belong to the header's layout.
        sortHeaderView = findView(R.id.header_view_search_sort);
        //左边文字颜色
        comprehensiveTab = sortHeaderView.findViewById(R.id.tv_choose_comprehensive);
        comprehensiveTab.setTextColor(getResources().getColor(R.color.colorPrimary));
        comprehensiveTab.setText("综合");
        // Each tab registers this fragment as its click listener, and onViewClicked tells the
        // three tabs apart by these ids.
        comprehensiveTab.setOnClickListener(this);
        salesTab = sortHeaderView.findViewById(R.id.tv_choose_sales);
        salesTab.setText("最近");
        salesTab.setOnClickListener(this);
        rateTab = sortHeaderView.findViewById(R.id.tv_choose_rate);
        rateTab.setText("热门");
        rateTab.setOnClickListener(this);
        //右边箭头
        rateArrow = sortHeaderView.findViewById(R.id.img_show_rate);

        //初始化SmartRefreshLayout
        refreshLayout = findView(R.id.refreshLayout);
        //列表
        recyclerView = findView(R.id.recyclerView);
    }
}
