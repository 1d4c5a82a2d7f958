/*
 * Shows the user's collected goods with pull-to-refresh and load-more. initView reads the token
 * and wires up the views and a CollectRecordPagePresenter. initData then requests page 1, and each
 * successful response builds a new adapter over the returned records. Refresh resets page to 1 and
 * repeats that request after a one-second delay. Load-more advances page and asks the presenter,
 * and stops once page passes totalPages. The page, pageSize and token fields are shared by these
 * paths.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.presenter.CollectRecordPagePresenter;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.ResponseCollectRecordPage;
import com.seltavo.yuanwuyou.bean.RecordsPageData;
import com.seltavo.yuanwuyou.bean.ShopTimeData;
import com.seltavo.yuanwuyou.ui.adapter.StaggeredGridCollectionGoodsAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xuexiang.xutil.e.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's collected goods. The first page and each refresh come from ApiClient, while
 * load-more goes through recordManager.
 */
public class CollectionGoodsFragmentActivity extends BaseActivity {

    private SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    private StaggeredGridCollectionGoodsAdapter adapter;
    private List<ShopTimeData> shopTimeList;
    private List<RecordsPageData> records;
    /**
     * The sort fields are sent only with the first request; refresh and load-more pass the
     * literals "asc" and "time".
     */
    private String sortOrder = "asc";
    private String sortField = "time";
    /**
     * A 1-based page number: load-more increments it before checking it, and refresh resets it.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Load-more sends no request once page exceeds this value; a value of 0 turns that check off.
     */
    private int totalPages = 1;

    /**
     * Empty until initView copies it from getUserInfo(), so initData needs initView to have run
     * first.
     */
    private String token = "";
    private CollectRecordPagePresenter recordManager;

    /**
     * 请求页面内容
     */
    public void loadCollectRecords(String sortOrder, String sortField,
                                   String page, String pageSize, String token) {
        ApiClient.loadCollectedGoodsPage(sortOrder, sortField, page, pageSize, token, new BaseObserver<ResponseCollectRecordPage>(this) {
            @Override
            protected void onSuccess(ResponseCollectRecordPage response) {

                // 获取收藏记录
                records = new ArrayList<>();
                // The list comes straight from response.data; a null data field would throw
                // NullPointerException here.
                records = response.data.getRecords();
                // 初始化 RecyclerView

                recyclerView.setLayoutManager(new LinearLayoutManager(CollectionGoodsFragmentActivity.this));
                adapter = new StaggeredGridCollectionGoodsAdapter(CollectionGoodsFragmentActivity.this, records);
                recyclerView.setAdapter(adapter);

            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }

            @Override
            protected void onFailure(Throwable e) {
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history_goods;
    }

    @Override
    protected void initData() {
        // The first load uses the sort fields and page 1.
        loadCollectRecords(sortOrder, sortField, String.valueOf(page), String.valueOf(pageSize), token);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The reload runs one second later, posted on the refresh layout's view.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        loadCollectRecords("asc", "time", String.valueOf(page), String.valueOf(pageSize), token);
                        // adapter stays null until some response has succeeded, hence the check.
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        // finishRefresh is called right after the request is issued, not when its
                        // response arrives.
                        refreshLayout.finishRefresh();
                    }
                }, 1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The increment comes before the check: with totalPages 1, the first load-more
                // gives page 2, which exceeds 1, so no request is made; page keeps growing on
                // later attempts.
                page++;
                if (page > totalPages && totalPages != 0) {
                    a_2.a("没有更多的记录了");
                } else {
                    // Later pages go through recordManager rather than loadCollectRecords, so this
                    // class does not rebuild the adapter for them.
                    recordManager.loadCollectPage("asc", "time", String.valueOf(page), String.valueOf(pageSize), token);
                }
                // Ends the load-more animation after 1000 ms, whether or not a request was sent.
                refreshLayout.finishLoadMore(1000);
            }
        });
        shopTimeList = new ArrayList<>();
        shopTimeList.add(new ShopTimeData(R.mipmap.icon_shop_time, "V\u9886\u5973\u77ed\u8896\u957f\u8896\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c1", "24.8", "56.7",2098));
        shopTimeList.add(new ShopTimeData(R.mipmap.icon_shop_time, "V\u9886\u5973\u77ed\u8896\u957f\u8896\u5a1c\u5a1c2", "242.8", "568.7",222));
        shopTimeList.add(new ShopTimeData(R.mipmap.icon_shop_time, "V\u9886\u5973\u77ed\u8896\u957f\u8896\u5a1c\u5a1c3", "114.8", "222.7",555));
        shopTimeList.add(new ShopTimeData(R.mipmap.icon_shop_time, "V\u9886\u5973\u77ed\u8896\u957f\u8896\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c4", "142.8", "254.7",777));
        shopTimeList.add(new ShopTimeData(R.mipmap.icon_shop_time, "V\u9886\u5973\u77ed\u8896\u957f\u8896\u5a1c\u5a1c5", "274.8", "506.7",666));
        shopTimeList.add(new ShopTimeData(R.mipmap.icon_shop_time, "V\u9886\u5973\u77ed\u8896\u957f\u8896\u5a1c\u5a1c6", "324.8", "656.7",3333));
        shopTimeList.add(new ShopTimeData(R.mipmap.icon_shop_time, "V\u9886\u5973\u77ed\u8896\u957f\u8896\u5a1c\u5a1c6", "374.8", "6756.7",3383));
        shopTimeList.add(new ShopTimeData(R.mipmap.icon_shop_time, "V\u9886\u5973\u77ed\u8896\u957f\u8896\u5a1c\u5a1c6", "334.8", "6586.7",7333));
        shopTimeList.add(new ShopTimeData(R.mipmap.icon_shop_time, "V\u9886\u5973\u77ed\u8896\u957f\u8896\u5a1c\u5a1c6", "384.8", "666.7",3393));

    }

    @Override
    protected void initView() {
        // The token must be read here, before initData sends the first request that uses it.
        token = getUserInfo().getToken();
        refreshLayout = (SmartRefreshLayout) findView(R.id.refreshLayout);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        // The presenter's error callback passes the message to a_2.a.
        recordManager = new CollectRecordPagePresenter(this, error -> a_2.a(error));
    }

    /**
     * The body is empty, so no clicks are handled through this hook.
     */
    @Override
    public void widgetClick(View v) {

    }
}
