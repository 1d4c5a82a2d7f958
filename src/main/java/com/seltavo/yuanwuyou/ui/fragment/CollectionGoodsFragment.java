/*
 * Requests pages of collect records through CollectRecordPagePresenter, sorted by "time" in "asc"
 * order, 20 per page, using the token from the application's user info. initViews sends the first
 * request. Pull-to-refresh resets page to 1 and asks again after a one-second delay. Load-more
 * advances page and requests it unless maxPage has been passed. page, maxPage and token are shared
 * by these callbacks, and initListeners uses refreshLayout, so initViews must run first.
 * initListeners also fills goodsList with nine sample ShopTimeData rows.
 */
package com.seltavo.yuanwuyou.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.QuanOKApplication;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.ShopTimeData;
import com.seltavo.yuanwuyou.contract.CollectRecordPageView;
import com.seltavo.yuanwuyou.presenter.CollectRecordPagePresenter;
import com.seltavo.yuanwuyou.ui.adapter.CollectionGoodsGridViewItemAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xuexiang.xutil.e.a_2;

import java.util.ArrayList;
import java.util.List;

public class CollectionGoodsFragment extends BaseFragment
        implements CollectRecordPageView {

    /**
     * A 1-based page number: load-more increments it before its request, and refresh sets it back
     * to 1.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * The highest page allowed by the load-more check; a value of 0 turns that check off.
     */
    private int maxPage = 1;
    /**
     * Empty until initViews copies the token, after which every request reuses that copy rather
     * than reading user info again.
     */
    private String token = "";

    // ==================================================================================================================
    // Fields
    // ==================================================================================================================

    private SmartRefreshLayout refreshLayout;

    private List<ShopTimeData> goodsList;
    private CollectionGoodsGridViewItemAdapter goodsAdapter;
    private CollectRecordPagePresenter presenter;

    // ==================================================================================================================
    // Fragment
    // ==================================================================================================================

    /**
     * @return 返回为 页面布局文件id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collection_goods;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {
        // getUserInfo must return non-null here, or this line throws before any request is made.
        token = QuanOKApplication.getInstance().getUserInfo().getToken();

        presenter = new CollectRecordPagePresenter(getActivity(), this);
        // The first page request is sent before refreshLayout is looked up; the presenter reports
        // back to this fragment through CollectRecordPageView.
        presenter.loadCollectPage("asc",
                "time",
                String.valueOf(page),
                String.valueOf(pageSize),
                token);

        refreshLayout = (SmartRefreshLayout)findView(R.id.refreshLayout);

        RecyclerView recyclerView = (RecyclerView)findView(R.id.recyclerView);
    }

    @Override
    protected void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // page is reset before the request so a refresh always starts again from
                        // the first page.
                        page = 1;
                        presenter.loadCollectPage("asc",
                                "time",
                                String.valueOf(page),
                                String.valueOf(pageSize),
                                token);
                        // The null check is needed because the refresh can fire while goodsAdapter
                        // is still null.
                        if (goodsAdapter != null) {
                            goodsAdapter.notifyDataSetChanged();
                        }

                        refreshLayout.finishRefresh();
                    }
                }, 1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page rises even when the check below rejects the request, so repeated load-more
                // calls keep raising it.
                page++;
                // With maxPage at 1, the first load-more makes page 2, and 2 > 1 with maxPage not
                // 0, so only the message is shown and no request is sent.
                if (page > maxPage && maxPage != 0) {
                    a_2.a("没有更多的记录了");
                } else {
                    presenter.loadCollectPage("asc",
                            "time",
                            String.valueOf(page),
                            String.valueOf(pageSize),
                            token);
                }

                // The load-more animation ends after 1000 ms, whichever branch ran.
                refreshLayout.finishLoadMore(1000);
            }
        });

        // A new list is created on each call of initListeners, then filled with rows built from a
        // drawable id, a name, two decimal strings and an int.
        goodsList = new ArrayList<>();
        goodsList.add(new ShopTimeData(R.mipmap.icon_shop_time , "V\u9886\u5973\u77ed\u8896\u957f\u8896\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c1", "24.8", "56.7", 2098));
        goodsList.add(new ShopTimeData(R.mipmap.icon_shop_time , "V领女短袖长袖娜娜2", "242.8", "568.7", 222));
        goodsList.add(new ShopTimeData(R.mipmap.icon_shop_time , "V领女短袖长袖娜娜3", "114.8", "222.7", 555));
        goodsList.add(new ShopTimeData(R.mipmap.icon_shop_time , "V\u9886\u5973\u77ed\u8896\u957f\u8896\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c\u5a1c4", "142.8", "254.7", 777));
        goodsList.add(new ShopTimeData(R.mipmap.icon_shop_time , "V领女短袖长袖娜娜5", "274.8", "506.7", 666));
        goodsList.add(new ShopTimeData(R.mipmap.icon_shop_time , "V领女短袖长袖娜娜6", "324.8", "656.7", 3333));
        goodsList.add(new ShopTimeData(R.mipmap.icon_shop_time , "V领女短袖长袖娜娜6", "374.8", "6756.7", 3383));
        goodsList.add(new ShopTimeData(R.mipmap.icon_shop_time , "V领女短袖长袖娜娜6", "334.8", "6586.7", 7333));
        goodsList.add(new ShopTimeData(R.mipmap.icon_shop_time , "V领女短袖长袖娜娜6", "384.8", "666.7", 3393));
    }

    /**
     * 单击事件的处理
     *
     * @param v
     */
    @Override
    public void onViewClicked(View v) {

    }

    /**
     * Presenter errors are ignored here, so the user sees no message.
     */
    @Override
    public void onError(String msg) {
    }

    // ==================================================================================================================
    // Method
    // ==================================================================================================================

    /**
     * 实例化Fragment
     */
    public static CollectionGoodsFragment newInstance(String param1, String param2) {
        // Stores the two strings under "param1" and "param2" in the arguments Bundle.
        CollectionGoodsFragment fragment = new CollectionGoodsFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }
}
