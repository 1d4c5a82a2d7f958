/*
 * Shows goods search results in a two-column grid that can be sorted by sales, price or listing
 * time and narrowed by a filter panel that slides in from the right. Every request goes through
 * loadGoods, which saves its sort, page and filter arguments into fields. Tab clicks,
 * pull-to-refresh, load-more and the panel's confirm button therefore all resend the latest
 * choice. Each successful reply sets currentPage and totalPages, adds its page to records
 * (clearing it first when page 1 comes back) and hands records to showGoods, which rebuilds the
 * adapter. The filter panel is filled by two chained requests: the provinces first, then the
 * server's filter groups with a province group appended.
 */
package com.seltavo.yuanwuyou.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.ResponseProvinceBean;
import com.seltavo.yuanwuyou.base.network.response.ResponseQueryObject;
import com.seltavo.yuanwuyou.base.network.response.ResponseScreening;
import com.seltavo.yuanwuyou.bean.DataScreening;
import com.seltavo.yuanwuyou.bean.ObjectRecordsBean;
import com.seltavo.yuanwuyou.bean.ProvinceBean;
import com.seltavo.yuanwuyou.ui.activity.GoodsDetailActivity;
import com.seltavo.yuanwuyou.ui.adapter.ScreeningSearchAdapter;
import com.seltavo.yuanwuyou.ui.adapter.SearchGoodsAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xuexiang.xui.adapter.recyclerview.GridDividerItemDecoration;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.e.a_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 说明：商品界面
 *
 */
public class SearchViewGoodsFragment extends BaseFragment {

    private View headerView;
    private TextView salesText, priceText, shelvesTimeText, screeningText;
    private ImageView rateIcon;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Holds the pages loaded since the last page 1 and is created on the first successful reply.
     * After that reply, showGoods points goodsList at this same list, so item clicks index into
     * it.
     */
    private List<ObjectRecordsBean> records;
    private GridLayoutManager gridLayoutManager;
    private SearchGoodsAdapter goodsAdapter;
    /**
     * These three fields are built anew by each showFilterDialog call, and dismissFilterDialog
     * clears filterDialog. loadScreening fills filterRecyclerView of whichever panel was built
     * most recently.
     */
    private Dialog filterDialog;
    private View filterDialogView;
    private RecyclerView filterRecyclerView;

    /**
     * The defaults match the sales tab, which initViews highlights. sortOrder is shared by all
     * tabs, so after the price tab sets asc, a later sales or listing-time request is also sent
     * asc.
     */
    private String sortOrder = "desc";
    private String sortField = "sale_num";
    private String pageParam = "1";
    private String pageSizeParam = "";

    /**
     * Per instance, so every instance reads the values from its own arguments.
     */
    private List<ObjectRecordsBean> goodsList;
    private String keyword = "";
    private String typeId = "";
    private String level = "";
    /**
     * currentPage and totalPages follow the latest reply. pageSize stays 20 and is both the
     * requested limit and the divisor for totalPages.
     */
    private int currentPage = 1;
    private int totalCount = 1;
    private int pageSize = 20;
    private int totalPages = 1;
    /**
     * Price-tab state, cycled by onViewClicked in the order 0, 2, 1. Each step picks the arrow
     * icon and sortOrder.
     */
    private int rateSortState = 0;

    /**
     * Filter values sent with every search. They start empty and change only through loadGoods
     * arguments, so the panel's confirm button resends whatever the last call stored.
     */
    private String cities = "";
    private String inVipDiscount = "";
    private String postageType = "";
    private String provinces = "";
    private String reduction = "";
    /**
     * Set to 1 when the panel's confirm button is tapped and back to 0 each time the panel opens.
     * While it is 1, every successful search calls dismissFilterDialog. Only the first of those
     * calls dismisses anything, because filterDialog is null afterwards.
     */
    private int refreshAfterSure = 0;

    /**
     * param1 is the list shown before the first search returns. param2 is the keyword, param3 the
     * type id, param4 the level. The fields are filled from the bundle here and in initViews.
     */
    public static SearchViewGoodsFragment newInstance(List<ObjectRecordsBean> param1, String param2, String param3, String param4) {
        SearchViewGoodsFragment fragment = new SearchViewGoodsFragment();
        Bundle args = new Bundle();
        // The list must implement Serializable (an ArrayList does), or this cast throws
        // ClassCastException. A null list passes through unchanged.
        args.putSerializable("param1", (Serializable) param1);
        args.putString("param2", param2);
        args.putString("param3", param3);
        args.putString("param4", param4);
        fragment.setArguments(args);
        fragment.goodsList = new ArrayList<>();
        fragment.goodsList = (List<ObjectRecordsBean>) fragment.getArguments().getSerializable("param1");
        fragment.typeId = fragment.getArguments().getString("param3");
        fragment.level = fragment.getArguments().getString("param4");
        // The keyword applies only without a type id. With typeId "12" the keyword becomes ""
        // whatever param2 holds.
        fragment.keyword = TextUtils.isEmpty(fragment.typeId) ? fragment.getArguments().getString("param2") : "";
        return fragment;
    }

    /**
     * Appends data1 after the server's filter groups, so the province group is always the last
     * row. On success it installs a fresh layout manager and adapter on the panel's list. On
     * failure the panel's list gets no adapter.
     */
    private void loadScreening(DataScreening data1) {
        ApiClient.loadGoodsFilters(new BaseObserver<ResponseScreening>(getBaseActivity()) {
            @Override
            protected void onSuccess(ResponseScreening data) {
                List<DataScreening> list = data.data;
                list.add(data1);
                filterRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
                ScreeningSearchAdapter adapter = new ScreeningSearchAdapter(SearchViewGoodsFragment.this, list);
                filterRecyclerView.setAdapter(adapter);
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

    /**
     * Replaces the adapter instead of notifying it, so each call rebinds the whole grid. The click
     * handler indexes goodsList by adapter position and opens GoodsDetailActivity with the item
     * id, as a string, under goodsId.
     */
    private void showGoods(List<ObjectRecordsBean> goods) {
        goodsList = new ArrayList<>();
        goodsList = goods;
        goodsAdapter = new SearchGoodsAdapter(getActivity(), goodsList);
        recyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(getBaseActivity(), GoodsDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("goodsId", String.valueOf(goodsList.get(position).getId()));
            intent.putExtras(bundle);
            getBaseActivity().startActivity(intent);
        });
    }

    /**
     * First step of filling the panel: it trims the province names and passes them as one group to
     * loadScreening. If this request fails, the handler is empty, so loadScreening never runs and
     * the panel stays without rows.
     */
    private void loadProvinces() {
        ApiClient.loadAllProvinces(new BaseObserver<ResponseProvinceBean>(getBaseActivity()) {
            @Override
            protected void onSuccess(ResponseProvinceBean response) {
                List<ProvinceBean> data = response.data;
                List<String> list = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    String province = data.get(i).getAreaName();
                    // The check is contains, not endsWith. Any name holding either character
                    // anywhere loses its last character, whatever that character is.
                    if (province.contains("省") || province.contains("市")) {
                        province = province.substring(0, province.length() - 1);
                    }
                    list.add(province);
                }
                DataScreening data2 = new DataScreening();
                data2.setName("省份");
                data2.setMlist(list);
                loadScreening(data2);
            }

            @Override
            protected void onFailure(Throwable e) {
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }

    /**
     * The order matters. refreshAfterSure is reset, the view and its filterRecyclerView are
     * created, loadProvinces starts the chain that fills that recycler view, and then the dialog
     * is shown. The confirm button reloads page 1 with the stored filter fields, and the panel
     * closes only when that search succeeds.
     */
    public void showFilterDialog(Context context) {
        refreshAfterSure = 0;
        filterDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_right, null);
        filterRecyclerView = filterDialogView.findViewById(R.id.recycler_view);
        SuperButton btn_cancel = filterDialogView.findViewById(R.id.superb_cancel);
        SuperButton btn_sure = filterDialogView.findViewById(R.id.superb_sure);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissFilterDialog();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshAfterSure = 1;
                loadGoods(sortOrder, sortField, "1",
                        String.valueOf(pageSize), cities, inVipDiscount, postageType, provinces, reduction);
            }
        });
        filterDialog = new Dialog(context, R.style.DialogRight);
        filterDialog.setCanceledOnTouchOutside(true);
        filterDialog.setContentView(filterDialogView);
        Window dialogWindow = filterDialog.getWindow();
        dialogWindow.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //设置窗口大小
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //获取屏幕尺寸
        Display defaultDisplay = getBaseActivity().getWindowManager().getDefaultDisplay();
        //获取dialog宽高
        WindowManager.LayoutParams lp = filterDialog.getWindow().getAttributes();
        //设置dialog宽度为屏幕的4/5
        lp.width = (int) (defaultDisplay.getWidth() * 0.8);
        // Width is 80% of the display width, so 1080 px gives 864. Right gravity pins the panel to
        // the right edge, and the height stays MATCH_PARENT from setLayout.
        lp.gravity = Gravity.RIGHT;
        filterDialog.getWindow().setAttributes(lp);
        loadProvinces();
        filterDialog.show();
    }

    @Override
    public void onViewClicked(View v) {
        // Each sort tab highlights itself, greys the others and reloads from page 1.
        switch (v.getId()) {
            case R.id.tv_choose_sales:
                salesText.setTextColor(getResources().getColor(R.color.colorPrimary));
                priceText.setTextColor(getResources().getColor(R.color.radio_text_color));
                shelvesTimeText.setTextColor(getResources().getColor(R.color.radio_text_color));
                screeningText.setTextColor(getResources().getColor(R.color.radio_text_color));
                sortField = "sale_num";
                // The string "1" is sent, but currentPage itself only changes when the reply
                // arrives. Load-more counts on from the page the reply reports.
                loadGoods(sortOrder, sortField, "1",
                        String.valueOf(pageSize), cities, inVipDiscount, postageType, provinces, reduction);
                break;
            case R.id.tv_choose_price:
                salesText.setTextColor(getResources().getColor(R.color.radio_text_color));
                priceText.setTextColor(getResources().getColor(R.color.colorPrimary));
                shelvesTimeText.setTextColor(getResources().getColor(R.color.radio_text_color));
                screeningText.setTextColor(getResources().getColor(R.color.radio_text_color));
                // One step per tap: 0 goes to 2 (asc, bottom icon), 2 goes to 1 (desc, top icon),
                // 1 goes to 0 (asc, plain icon). From the start, taps give asc, desc, asc, then
                // asc again.
                if (rateSortState == 0) {
                    rateSortState = 2;//升序
                    rateIcon.setImageResource(R.mipmap.icon_invest_rate_bottom);
                    sortOrder = "asc";
                } else if (rateSortState == 2) {
                    rateSortState = 1;//降序
                    rateIcon.setImageResource(R.mipmap.icon_invest_rate_top);
                    sortOrder = "desc";
                } else if (rateSortState == 1) {
                    rateSortState = 0;//升序
                    rateIcon.setImageResource(R.mipmap.icon_invest_rate);
                    sortOrder = "asc";
                }
                sortField = "price";
                loadGoods(sortOrder, sortField, "1",
                        String.valueOf(pageSize), cities, inVipDiscount, postageType, provinces, reduction);
                break;
            case R.id.tv_choose_shelves_time:
                salesText.setTextColor(getResources().getColor(R.color.radio_text_color));
                priceText.setTextColor(getResources().getColor(R.color.radio_text_color));
                shelvesTimeText.setTextColor(getResources().getColor(R.color.colorPrimary));
                screeningText.setTextColor(getResources().getColor(R.color.radio_text_color));
                sortField = "up_time";
                loadGoods(sortOrder, sortField, "1",
                        String.valueOf(pageSize), cities, inVipDiscount, postageType, provinces, reduction);
                break;
            // Builds a new panel on each tap. No search is sent until the panel's confirm button
            // is tapped.
            case R.id.tv_choose_screening:
                showFilterDialog(getBaseActivity());
                break;
            default:
                break;
        }
    }

    /**
     * Every argument is stored into the fields first, so refresh, paging and the dialog reuse the
     * last choice. keyword, typeId and level come from the fields.
     */
    public void loadGoods(String order, String sort, String page, String limit, String cities, String inVipDiscount, String postageType, String provinces, String reduction) {
        sortOrder = order;
        sortField = sort;
        pageParam = page;
        pageSizeParam = limit;
        this.cities = cities;
        this.inVipDiscount = inVipDiscount;
        this.postageType = postageType;
        this.provinces = provinces;
        this.reduction = reduction;
        ApiClient.searchGoods(order, sort, page, limit, keyword, cities, inVipDiscount, postageType, provinces, reduction, typeId, level, new BaseObserver<ResponseQueryObject>(getBaseActivity()) {
            @Override
            protected void onSuccess(ResponseQueryObject data) {
                if (refreshAfterSure == 1) {
                    dismissFilterDialog();
                }
                currentPage = data.data.getCurrent();
                totalCount = data.data.getTotal();
                // Divides by the pageSize field, not the limit argument. A total of 45 with
                // pageSize 20 gives ceil(2.25) = 3 pages, and a total of 0 gives 0.
                totalPages = (int) Math.ceil(totalCount / ((double) pageSize));
                if (records == null) {
                    records = new ArrayList<>();
                }
                // Keyed on the page number in the reply, not the page that was requested, so any
                // reply for page 1 discards the earlier pages.
                if (currentPage == 1) {
                    records.clear();
                }
                // records accumulates the pages returned since page 1, and showGoods rebuilds the
                // adapter with it.
                records.addAll(data.data.getRecords());
                showGoods(records);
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
    protected void initListeners() {
        // Two-column grid with a GridDividerItemDecoration between the cells.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new GridDividerItemDecoration(getActivity(), 2, com.xuexiang.xui.utils.b_2.a(5.0F)));
        // Sends the first search for page 1. showGoods at the end of this method installs the
        // first adapter, which the refresh handler later notifies.
        loadGoods(sortOrder, sortField, String.valueOf(currentPage),
                String.valueOf(pageSize), cities, inVipDiscount, postageType, provinces, reduction);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Waits 1000 ms and then reloads page 1. notifyDataSetChanged acts on the current
                // adapter before the reply, and finishRefresh ends the header without waiting. The
                // reply later swaps in a new adapter.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPage = 1;
                        loadGoods(sortOrder, sortField, String.valueOf(currentPage),
                                String.valueOf(pageSize), cities, inVipDiscount, postageType, provinces, reduction);
                        goodsAdapter.notifyDataSetChanged();
                        // 关闭头部刷新
                        refreshLayout.finishRefresh();
                    }
                }, 1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Increments before the check. With 3 pages, loading past page 3 makes currentPage
                // 4 and no request is sent. With 0 pages the no-more message is shown at once.
                currentPage++;
                if (currentPage > totalPages) {
                    a_2.a("没有更多的记录了");
                } else {
                    loadGoods(sortOrder, sortField, String.valueOf(currentPage),
                            String.valueOf(pageSize), cities, inVipDiscount, postageType, provinces, reduction);
                }
                // The load-more state ends after 1000 ms whether or not a request was sent or has
                // returned.
                refreshLayout.finishLoadMore(1000);
            }
        });
        // Shows the goods from the arguments. goodsList stays that list until a successful reply
        // points it at records.
        showGoods(goodsList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_searchview_goods;
    }

    @Override
    protected void initViews() {
        // Sales starts highlighted because sortField defaults to sale_num. rateIcon is the arrow
        // beside the price tab.
        headerView = findView(R.id.header_view_search_goods);
        salesText = headerView.findViewById(R.id.tv_choose_sales);
        salesText.setTextColor(getResources().getColor(R.color.colorPrimary));
        salesText.setOnClickListener(this);
        priceText = headerView.findViewById(R.id.tv_choose_price);
        rateIcon = headerView.findViewById(R.id.img_show_rate);
        priceText.setOnClickListener(this);
        shelvesTimeText = headerView.findViewById(R.id.tv_choose_shelves_time);
        shelvesTimeText.setOnClickListener(this);
        screeningText = headerView.findViewById(R.id.tv_choose_screening);
        ImageView img_screening = headerView.findViewById(R.id.img_show_screening);
        screeningText.setOnClickListener(this);
        refreshLayout = (SmartRefreshLayout) findView(R.id.refreshLayout);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        // Reads the same arguments as newInstance, so the fields are set even when the fragment is
        // recreated from its saved arguments without newInstance. As there, a non-empty type id
        // leaves keyword empty.
        if (getArguments() != null) {
            goodsList = (List<ObjectRecordsBean>) getArguments().getSerializable("param1");
            typeId = getArguments().getString("param3");
            level = getArguments().getString("param4");
            keyword = TextUtils.isEmpty(typeId) ? getArguments().getString("param2") : "";
        }
    }

    /**
     * Clearing the field makes repeat calls no-ops and means showFilterDialog always builds a new
     * dialog.
     */
    public void dismissFilterDialog() {
        if (filterDialog != null) {
            filterDialog.dismiss();
            filterDialog = null;
        }
    }
}
