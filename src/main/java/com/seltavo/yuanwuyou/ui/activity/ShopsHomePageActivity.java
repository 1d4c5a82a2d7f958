/*
 * Shows one store's home page: a header with the store name, avatar and 30-day sales, above a
 * two-column grid of the store's goods that loads 20 at a time. initView binds the views and reads
 * stored OSS credentials, then initData reads the store id from the intent, starts the header and
 * first goods requests, and attaches pull-to-refresh and load-more listeners. Goods responses
 * rewrite the shared pageNum and totalPages fields that the load-more listener reads, and append
 * into one records list that backs the grid. The header response turns the store's avatar key into
 * a URL through an OssClient built from those credentials.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.ResponseQueryStore;
import com.seltavo.yuanwuyou.base.network.response.ResponseStoreMain;
import com.seltavo.yuanwuyou.base.util.ActivityNavigator;
import com.seltavo.yuanwuyou.base.util.OssClient;
import com.seltavo.yuanwuyou.base.util.SharedPrefsHelper;
import com.seltavo.yuanwuyou.bean.HomeBase;
import com.seltavo.yuanwuyou.bean.StoreListPageBean;
import com.seltavo.yuanwuyou.bean.StoreRecordsBean;
import com.seltavo.yuanwuyou.ui.adapter.StoreGoodsGridViewItemAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.f;
import com.scwang.smartrefresh.layout.a.g;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.c.c_2;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.xuexiang.xui.adapter.recyclerview.GridDividerItemDecoration;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.ArrayList;
import java.util.List;

public class ShopsHomePageActivity extends BaseActivity {
    private View topActionBar;
    private TextView titleText;
    private ConsecutiveScrollerLayout scrollerLayout;
    private SmartRefreshLayout refreshLayout;
    private SuperButton refundButton;
    private HomeBase homeBase = new HomeBase();
    private EditText searchEdit;

    private SharedPrefsHelper configStore;
    private String accessKeyId = "";
    private String accessKeySecret = "";
    private String expiration = "";
    private String securityToken = "";
    private RadiusImageView headImage;
    private TextView nameText;
    private TextView salesText;
    private RecyclerView recyclerView;
    private StoreGoodsGridViewItemAdapter goodsAdapter;
    /**
     * Query defaults for the goods list are search key "1", sorted by sale_num descending, 20 per
     * page, starting at page 1. pageNum and totalPages are rewritten from each goods response.
     */
    private String searchKey = "1";
    private String sortOrder = "desc";
    private String sortField = "sale_num";
    private int pageNum = 1;
    private int totalRecords = 1;
    private int pageSize = 20;
    private int totalPages = 1;
    private int storeId;
    /**
     * Goods gathered across loaded pages. It is created on the first goods response, cleared when
     * a page-1 response arrives, and handed to each new adapter.
     */
    private List<StoreRecordsBean> records;
    private StoreListPageBean storePage;

    /**
     * Rebuilt on every successful header response, so each pull-to-refresh creates a fresh client
     * from the credentials read in initView.
     */
    private OssClient ossHelper;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_shops_home_page;
    }

    @Override
    protected void initData() {
        // Bundle.getInt yields 0 when the "storeId" extra is absent. The same id is reused for
        // every later request and passed on to the search screen. refreshLayout must already be
        // bound by initView before the listeners below are attached.
        storeId = getIntent().getExtras().getInt("storeId");
        loadStoreInfo(String.valueOf(storeId));
        loadStoreGoods( sortOrder, sortField, String.valueOf(pageNum),  String.valueOf(pageSize),  searchKey,  String.valueOf(storeId));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The reload starts 1000 ms after the pull. Both requests are asynchronous, so
                // finishRefresh closes the header before their responses arrive, and the grid is
                // redrawn when the goods response installs a new adapter.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Reset so that the page-1 response clears the gathered records instead of
                        // appending to them.
                        pageNum = 1;
                        loadStoreInfo(String.valueOf(storeId));
                        loadStoreGoods(sortOrder, sortField, String.valueOf(pageNum),  String.valueOf(pageSize),  searchKey,  String.valueOf(storeId));
                        if (goodsAdapter != null) {
                            goodsAdapter.notifyDataSetChanged();
                        }

                        refreshLayout.finishRefresh();
                    }
                }, 1000);

            }
        });

        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum is advanced before the check, so with totalPages 3 a fourth pull finds 4
                // > 3 and shows the no-more message instead of requesting. When totalPages is 0,
                // meaning no records were reported, the no-more message is shown at once.
                pageNum++;
                if (pageNum > totalPages){
                    com.xuexiang.xutil.e.a_2.a("没有更多的记录了");
                }else {
                    loadStoreGoods(sortOrder, sortField, String.valueOf(pageNum),  String.valueOf(pageSize),  searchKey,  String.valueOf(storeId));
                }
                // The footer is closed after 1000 ms whether or not a request was sent or has
                // answered.
                refreshLayout.finishLoadMore(1000);
            }


        });

        // 头部下拉时同步吸顶偏移
        refreshLayout.a(new c_2() {
            @Override
            public void a(f header, int height, int maxDragHeight) {

            }

            @Override
            public void a(f header, boolean success) {

            }

            // Only this override has a body: each header drag offset is logged and handed to
            // scrollerLayout.setStickyOffset. Every other override in this listener is empty.
            @Override
            public void a(f header, boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
                Log.e("eee", "****" + offset);
                scrollerLayout.setStickyOffset(offset);
            }

            @Override
            public void a(g footer, int height, int maxDragHeight) {

            }

            @Override
            public void a(g footer, boolean success) {

            }

            @Override
            public void a(g footer, boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

            }

            @Override
            public void a(@NonNull RefreshLayout layout) {

            }

            @Override
            public void a(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

            }

            @Override
            public void b(f header, int height, int maxDragHeight) {

            }

            @Override
            public void b(g footer, int height, int maxDragHeight) {

            }

            @Override
            public void b(@NonNull RefreshLayout layout) {

            }
        });
    }

    @Override
    protected void initView() {

        // The OSS credentials are read once here. loadStoreInfo builds its client from these
        // fields when the store header arrives.
        configStore = new SharedPrefsHelper(this);
        accessKeyId = configStore.getString("oss_accessKeyId");
        accessKeySecret = configStore.getString("oss_accessKeySecret");
        expiration = configStore.getString("oss_expiration");
        securityToken = configStore.getString("oss_securityToken");

        topActionBar = findView(R.id.top_actionbar);
        titleText = topActionBar.findViewById(R.id.title_tx);
        titleText.setTextSize(18);
        titleText.setText("店铺主页");
        titleText.setTextColor(getResources().getColor(R.color.black));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        scrollerLayout = (ConsecutiveScrollerLayout) findView(R.id.scrollerLayout);
        refreshLayout = (SmartRefreshLayout) findView(R.id.refreshLayout);

        // 头像
        headImage = (RadiusImageView) findView(R.id.img_view_icon);
        // 店铺名称
        nameText = (TextView) findView(R.id.tv_name);
        // 销量
        salesText = (TextView) findView(R.id.tv_num);
        // 评星
        TextView starTV = (TextView) findView(R.id.tv_score);

        refundButton = (SuperButton) findView(R.id.btn_refund_next);
        // The button's id and the search field's id are the two cases in widgetClick.
        refundButton.setOnClickListener(this);

        // 搜索
        searchEdit = (EditText) findViewById(R.id.search_ed_actionbar);
        // The search field also takes clicks, which open SearchViewShopInActivity for this store
        // through widgetClick.
        searchEdit.setOnClickListener(this);

        // 商品列表
        recyclerView = (RecyclerView) findView(R.id.recyclerView_shop_home);
        // Two columns, matching the span count given to the divider decoration on the next line.
        // The decoration's spacing comes from a helper applied to 5f.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new GridDividerItemDecoration(this, 2, com.xuexiang.xui.utils.b_2.a(5f)));


    }

    // 查询商品列表
    private void loadStoreGoods(String  order, String sort, String pageNum,  String pageSize,  String searchKey,  String storeId) {
        ApiClient.searchStoreGoods(order,sort, pageNum, pageSize, searchKey, storeId, new BaseObserver<ResponseQueryStore>(this) {

            // The server's current page overwrites pageNum, and totalPages is the ceiling of total
            // over pageSize: 45 records at 20 per page give 2.25, rounded up to 3, and 0 records
            // give 0 pages. The parameter pageNum shadows the field here, hence the qualified
            // name.
            @Override
            protected void onSuccess(ResponseQueryStore dataBean) {
                // pageNum
                ShopsHomePageActivity.this.pageNum = dataBean.data.getCurrent();

                // totalRecords
                totalRecords = dataBean.data.getTotal();

                // totalPages
                totalPages = (int) Math.ceil((double) totalRecords / ShopsHomePageActivity.this.pageSize);

                if (records == null){
                    records = new ArrayList<>();
                }
                // A page-1 response replaces the list, as after a pull-to-refresh, and later pages
                // append to it.
                if (ShopsHomePageActivity.this.pageNum == 1){
                    records.clear();
                }
                List<StoreRecordsBean> pageRecords = dataBean.data.getRecords();
                // A null records list from the server leaves the current list as it was.
                if (pageRecords != null) {
                    records.addAll(pageRecords);
                }
                // A new adapter is built over the same shared list on every response, rather than
                // notifying the old one.
                goodsAdapter = new StoreGoodsGridViewItemAdapter(ShopsHomePageActivity.this, records);
                recyclerView.setAdapter(goodsAdapter);
            }

            @Override
            protected void onFailure(Throwable e) {
                // Step back from the failed page so the next pull requests it again.
                int failedPage = Integer.parseInt(pageNum);
                // The step back is skipped for page 1 and when pageNum has since moved, for
                // example if a refresh reset it to 1 while page 3 was in flight. If page 3 fails
                // while pageNum is still 3, it drops to 2, and the next pull asks for 3 again.
                if (failedPage > 1 && ShopsHomePageActivity.this.pageNum == failedPage) {
                    ShopsHomePageActivity.this.pageNum = failedPage - 1;
                }
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btn_refund_next:
                // Opens CircleListActivity with no extras and does not finish this screen.
                ActivityNavigator.getInstance().navigateTo(ShopsHomePageActivity.this, CircleListActivity.class);

                break;

            // 搜索
            case R.id.search_ed_actionbar:
                Intent intent = new Intent();
                intent.setClass(ShopsHomePageActivity.this, SearchViewShopInActivity.class);
                Bundle bundle = new Bundle();//保存值
                // Forwarded under the same "storeId" key that this activity reads from its own
                // intent.
                bundle.putInt("storeId", storeId);
                intent.putExtras(bundle);//把值传递过去
                startActivity(intent);
                break;
        }
    }


    //查询店铺主页
    private void loadStoreInfo(String sId) {
        ApiClient.loadStoreMain(sId, new BaseObserver<ResponseStoreMain>(this) {

            @Override
            protected void onSuccess(ResponseStoreMain dataBean) {
                StoreListPageBean data = dataBean.data;
                // A response without data leaves the header as it was.
                if (data != null) {
                    storePage = data;
                    nameText.setText(storePage.getName());
                    // The client takes the credentials read in initView plus a fixed endpoint and
                    // bucket, and init is called before it builds the avatar URL.
                    ossHelper = new OssClient(ShopsHomePageActivity.this.context.getApplicationContext(),
                            accessKeyId, accessKeySecret, "http://oss-cn-shanghai.aliyuncs.com", "bucket-shanghai-dev", securityToken);
                    ossHelper.init();
                    String url = ossHelper.getObjectUrl(storePage.getTouxiang());
                    // If the avatar fails to load, Glide shows R.mipmap.ic_empty_photo instead.
                    com.bumptech.glide.Glide.with(ShopsHomePageActivity.this.context).load(url).error(R.mipmap.ic_empty_photo)
                            .fitCenter()
                            .into(headImage);
                    // A monthly sale count of 12, for example, shows as 30天销量12件.
                    salesText.setText("30天销量"+storePage.getSaleMonthly()+"件");
                }
            }

            @Override
            protected void onFailure(Throwable e) {
                // Unlike the goods request, a header failure passes the error's message to the
                // same helper that the no-more case calls.
                com.xuexiang.xutil.e.a_2.a(e.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }

        });
    }
}
