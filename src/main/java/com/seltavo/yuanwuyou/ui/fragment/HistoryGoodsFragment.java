/*
 * Shows a browsing-history list of goods grouped by date. initViews binds the views, then
 * initListeners wires the pull-to-refresh layout, builds two in-memory date groups of sample items
 * and hands them to HistoryGoodsAdapter through a LinearLayoutManager. The refresh and load-more
 * gestures only end their animations after one second and never change goodsList, so the content
 * stays fixed for the fragment's lifetime. initListeners dereferences both view fields, so it must
 * run after initViews.
 */
package com.seltavo.yuanwuyou.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.DataHistoryGoods;
import com.seltavo.yuanwuyou.bean.ShopTimeData;
import com.seltavo.yuanwuyou.ui.adapter.HistoryGoodsAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HistoryGoodsFragment extends BaseFragment {
    private SmartRefreshLayout refreshLayout;

    RecyclerView recyclerView;
    HistoryGoodsAdapter adapter;
    /**
     * Filled once in initListeners; each element is one date group carrying its own list of items.
     */
    private List<DataHistoryGoods> goodsList;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HistoryGoodsFragment.
     */
    public static HistoryGoodsFragment newInstance(String param1, String param2) {
        HistoryGoodsFragment fragment = new HistoryGoodsFragment();
        // The strings go into the argument bundle under the keys "param1" and "param2", which the
        // framework keeps when it recreates the fragment.
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initListeners() {
        // Pull-to-refresh closes itself through a Runnable posted to the layout's view one second
        // later; nothing is fetched, so the list stays as it was.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //结束下拉刷新
                        refreshLayout.finishRefresh();
                    }
                }, 1000);
            }
        });
        // Load-more is closed with a one-second delay and adds no rows.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
            }
        });
        // Items for the first date group; all share one mipmap icon and differ only in their text
        // and number values.
        List<ShopTimeData> mShopTimeDataList = new ArrayList<>();
        mShopTimeDataList.add(new ShopTimeData(R.mipmap.icon_shop_time, "V领女短袖长袖娜娜娜娜娜娜娜娜娜娜娜1", "24.8", "56.7", 2098));
        mShopTimeDataList.add(new ShopTimeData(R.mipmap.icon_shop_time, "V领女短袖长袖娜娜22", "242.8", "568.7", 222));
        mShopTimeDataList.add(new ShopTimeData(R.mipmap.icon_shop_time, "V领女短袖长袖娜娜32", "114.8", "222.7", 555));
        mShopTimeDataList.add(new ShopTimeData(R.mipmap.icon_shop_time, "V领女短袖长袖娜娜娜娜娜娜娜娜娜娜娜娜娜娜娜娜娜娜娜4", "142.8", "254.7", 777));

        List<ShopTimeData> mShopTimeDataList1 = new ArrayList<>();
        mShopTimeDataList1.add(new ShopTimeData(R.mipmap.icon_shop_time, "V领女短袖长袖娜娜1", "274.8", "506.7", 666));
        mShopTimeDataList1.add(new ShopTimeData(R.mipmap.icon_shop_time, "V领女短袖长袖娜娜2", "324.8", "656.7", 3333));
        mShopTimeDataList1.add(new ShopTimeData(R.mipmap.icon_shop_time, "V领女短袖长袖娜娜3", "374.8", "6756.7", 3383));
        mShopTimeDataList1.add(new ShopTimeData(R.mipmap.icon_shop_time, "V领女短袖长袖娜娜4", "334.8", "6586.7", 7333));
        mShopTimeDataList1.add(new ShopTimeData(R.mipmap.icon_shop_time, "V领女短袖长袖娜娜5", "384.8", "666.7", 3393));


        // Groups display in the order they are added, so bean1's group sits above bean2's; nothing
        // here sorts by the time string.
        goodsList = new ArrayList<>();

        DataHistoryGoods bean1 = new DataHistoryGoods();
        bean1.setTime("2020-06-01");
        bean1.setmShopTimeDataList(mShopTimeDataList);

        DataHistoryGoods bean2 = new DataHistoryGoods();
        bean2.setTime("2020-05-13");
        bean2.setmShopTimeDataList(mShopTimeDataList1);


        goodsList.add(bean1);
        goodsList.add(bean2);

        // Without a layout manager the RecyclerView lays out no rows; the default vertical
        // orientation stacks the groups top to bottom.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HistoryGoodsAdapter(getActivity(), goodsList);
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected int getLayoutId() {
        // This layout must contain views with the ids refreshLayout and recyclerView, which
        // initViews looks up.
        return R.layout.fragment_collection_goods;
    }


    @Override
    protected void initViews() {
        // Each cast throws ClassCastException if its id points to another view type; both fields
        // must be set before initListeners uses them.
        refreshLayout = (SmartRefreshLayout) findView(R.id.refreshLayout);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
    }

    /**
     * No clickable views are handled, so a click routed here does nothing.
     */
    @Override
    public void onViewClicked(View view) {

    }
}
