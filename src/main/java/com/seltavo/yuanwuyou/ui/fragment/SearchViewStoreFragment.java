/*
 * Shows a paged list of stores that match the keyword, type id and level from the fragment's
 * arguments, sorted by a composite score or by sales. Tab clicks and pull-to-refresh request page
 * 1, and load-more requests the page after currentPage. Every reply goes through the success
 * handler in loadStores, which updates the page counters and refills storeList. The adapter is
 * made on the first reply and only notified afterwards. That works because storeList is created
 * once and then only cleared and refilled.
 */
package com.seltavo.yuanwuyou.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.ResponseStoreList;
import com.seltavo.yuanwuyou.bean.StoreListPageBean;
import com.seltavo.yuanwuyou.bean.TypeBaseBean;
import com.seltavo.yuanwuyou.ui.adapter.SearchViewAllStoreChildAdapter2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xuexiang.xutil.e.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：店铺界面
 *
 **/
public class SearchViewStoreFragment extends BaseFragment {

    private View headerView;
    private TextView comprehensiveText, salesText, rateText;
    private ImageView rateIcon;
    private SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    private SearchViewAllStoreChildAdapter2 storeAdapter;
    private List<StoreListPageBean> storeList;
    private List<TypeBaseBean> typeList;
    private int rateState = 0;

    /**
     * Set per instance from the arguments.
     */
    private String storeKeyword = "";
    private String typeId = "";
    private String level = "";

    /**
     * param2 is the keyword and is ignored when param3, the type id, is non-empty. param4 is the
     * level.
     */
    public static SearchViewStoreFragment newInstance(String param1, String param2, String param3, String param4) {
        SearchViewStoreFragment fragment = new SearchViewStoreFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        args.putString("param3", param3);
        args.putString("param4", param4);
        fragment.setArguments(args);
        fragment.typeId = fragment.getArguments().getString("param3");
        fragment.level = fragment.getArguments().getString("param4");
        fragment.storeKeyword = TextUtils.isEmpty(fragment.typeId) ? fragment.getArguments().getString("param2") : "";
        return fragment;
    }

    /**
     * order is never reassigned in this class, so every request is sent asc. Only sortField
     * changes, between composite and saleNum.
     */
    String order = "asc";
    String sortField = "composite";

    /**
     * currentPage and totalPages follow the latest reply. pageSize stays 20, is sent as the limit
     * and is the divisor for totalPages.
     */
    private int currentPage = 1;
    private int totalCount = 1;
    private int pageSize = 20;
    private int totalPages = 1;

    /**
     * The storeKeyword parameter shadows the field. Page 1 replaces the list and later pages are
     * appended to it.
     */
    private void loadStores(String order, String sortField, String page, String pageSize, String storeKeyword) {
        // typeId and level are read from the fields rather than passed in, so they must be set
        // before the first call, which initListeners does.
        ApiClient.loadStoreList(order, sortField, page, pageSize, storeKeyword, typeId, level, new BaseObserver<ResponseStoreList>(getActivity()) {
            @Override
            protected void onSuccess(ResponseStoreList objectBean) {
                typeList = new ArrayList<>();
                currentPage = objectBean.data.getCurrent();
                totalCount = objectBean.data.getTotal();
                // The String parameter pageSize shadows the field, hence the qualified name. A
                // total of 45 with 20 per page gives ceil(2.25) = 3 pages.
                totalPages = (int) Math.ceil(totalCount / ((double) SearchViewStoreFragment.this.pageSize));
                if (storeList == null) {
                    storeList = new ArrayList<>();
                }
                if (currentPage == 1) {
                    storeList.clear();
                }
                storeList.addAll(objectBean.data.getRecords());
                // The adapter gets the fragment's keyword explicitly, not the parameter.
                if (storeAdapter == null) {
                    storeAdapter = new SearchViewAllStoreChildAdapter2(getActivity(), storeList, SearchViewStoreFragment.this.storeKeyword);
                    // The layout manager and adapter are installed only once. storeList keeps its
                    // identity after creation, so later replies need only notifyDataSetChanged.
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerView.setAdapter(storeAdapter);
                } else {
                    storeAdapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void onFailure(Throwable e) {
                a_2.a(e.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }

    @Override
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_choose_comprehensive:
                comprehensiveText.setTextColor(getResources().getColor(R.color.colorPrimary));
                salesText.setTextColor(getResources().getColor(R.color.radio_text_color));
                rateText.setTextColor(getResources().getColor(R.color.radio_text_color));
                sortField = "composite";
                // Reloads from page 1.
                currentPage = 1;
                loadStores(order, sortField, String.valueOf(currentPage), String.valueOf(pageSize), storeKeyword);
                break;
            case R.id.tv_choose_sales:
                comprehensiveText.setTextColor(getResources().getColor(R.color.radio_text_color));
                salesText.setTextColor(getResources().getColor(R.color.colorPrimary));
                rateText.setTextColor(getResources().getColor(R.color.radio_text_color));
                sortField = "saleNum";
                currentPage = 1;
                loadStores(order, sortField, String.valueOf(currentPage), String.valueOf(pageSize), storeKeyword);
                break;
            case R.id.tv_choose_rate:
                comprehensiveText.setTextColor(getResources().getColor(R.color.radio_text_color));
                salesText.setTextColor(getResources().getColor(R.color.radio_text_color));
                rateText.setTextColor(getResources().getColor(R.color.colorPrimary));
                if (rateState == 0) {
                    rateIcon.setImageResource(R.mipmap.icon_invest_rate_bottom);
                } else if (rateState == 1) {
                    rateIcon.setImageResource(R.mipmap.icon_invest_rate_top);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initListeners() {
        // Reads the arguments again, so typeId, level and storeKeyword are right even when the
        // fragment was recreated without newInstance. Only then does it send the first request,
        // for page 1.
        if (getArguments() != null) {
            typeId = getArguments().getString("param3");
            level = getArguments().getString("param4");
            storeKeyword = TextUtils.isEmpty(typeId) ? getArguments().getString("param2") : "";
        }
        loadStores(order, sortField, String.valueOf(currentPage), String.valueOf(pageSize), storeKeyword);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Waits 1000 ms, then reloads from page 1. notifyDataSetChanged hits the current
                // adapter, if there is one, before the response arrives.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPage = 1;
                        loadStores(order, sortField, String.valueOf(currentPage), String.valueOf(pageSize), storeKeyword);
                        if (storeAdapter != null) {
                            storeAdapter.notifyDataSetChanged();
                        }
                        // 关闭头部刷新
                        refreshLayout.finishRefresh();
                    }
                }, 1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the page after currentPage, which onSuccess sets from the response. Once
                // the last page is loaded no request is sent.
                if (currentPage >= totalPages) {
                    a_2.a("没有更多记录了");
                    refreshLayout.finishLoadMore(1000);
                } else {
                    // currentPage is not advanced here; it moves only when the reply reports its
                    // page. With 3 pages and currentPage 2, this asks for page 3, and once that
                    // reply sets currentPage to 3 the check above sends nothing more.
                    loadStores(order, sortField, String.valueOf(currentPage + 1), String.valueOf(pageSize), storeKeyword);
                }
                refreshLayout.finishLoadMore(1000);
            }
        });
        refreshLayout.b();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_goods;
    }

    @Override
    protected void initViews() {
        // The tab texts are set here, overriding the layout. Composite starts highlighted to match
        // the default sortField.
        headerView = findView(R.id.header_view_search_sort);
        comprehensiveText = headerView.findViewById(R.id.tv_choose_comprehensive);
        comprehensiveText.setTextColor(getResources().getColor(R.color.colorPrimary));
        comprehensiveText.setText("综合");
        comprehensiveText.setOnClickListener(this);
        salesText = headerView.findViewById(R.id.tv_choose_sales);
        salesText.setText("销量");
        salesText.setOnClickListener(this);
        rateText = headerView.findViewById(R.id.tv_choose_rate);
        rateText.setText("好评");
        rateText.setOnClickListener(this);
        rateIcon = headerView.findViewById(R.id.img_show_rate);
        refreshLayout = (SmartRefreshLayout) findView(R.id.refreshLayout);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
    }
}
