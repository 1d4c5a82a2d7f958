/*
 * Builds a home screen that stacks several sections: a vertical list of typed section beans drawn
 * by HomeYuanAdapter, a tabbed pager of goods pages, a tabbed hot-topic pager with a two-column
 * topic grid, and a two-column staggered goods grid whose taps open GoodsDetailActivity. initViews
 * binds the views, wires the goods pager, the pull-to-refresh handlers and the header-drag
 * callback. initListeners then builds all section data in memory from fixed strings and drawables
 * and attaches the remaining adapters, so it depends on the fields initViews assigns. Login state
 * lives in loggedIn and is re-read both in initListeners and on each reloadData call.
 */
package com.seltavo.yuanwuyou.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.google.android.material.tabs.TabLayout;
import com.seltavo.yuanwuyou.QuanOKApplication;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.ActivityNavigator;
import com.seltavo.yuanwuyou.bean.CirclePurchasingMoreBean;
import com.seltavo.yuanwuyou.bean.DataCircleTable;
import com.seltavo.yuanwuyou.bean.Home81WanProduceBean;
import com.seltavo.yuanwuyou.bean.HomeCirclePurchasingBean;
import com.seltavo.yuanwuyou.bean.HomeCirclePurchasingMoreBean;
import com.seltavo.yuanwuyou.bean.HomeFactoryPriceBean;
import com.seltavo.yuanwuyou.bean.HomeHotCirclePurchasingMoreBean;
import com.seltavo.yuanwuyou.bean.HomeHotInfoBean;
import com.seltavo.yuanwuyou.bean.HomeRedPackedBean;
import com.seltavo.yuanwuyou.bean.ShopTimeData;
import com.seltavo.yuanwuyou.bean.TypeBaseBean;
import com.seltavo.yuanwuyou.ui.activity.GoodsDetailActivity;
import com.seltavo.yuanwuyou.ui.activity.SearchViewRecordActivity;
import com.seltavo.yuanwuyou.ui.adapter.HomeHotInfoAdapter;
import com.seltavo.yuanwuyou.ui.adapter.HomeYuanAdapter;
import com.seltavo.yuanwuyou.ui.adapter.HomeYuanGridViewItemShopAdapter;
import com.seltavo.yuanwuyou.ui.adapter.TabPagerAdapter;
import com.seltavo.yuanwuyou.view.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.f;
import com.scwang.smartrefresh.layout.a.g;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.c.c_2;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.xuexiang.xui.adapter.recyclerview.GridDividerItemDecoration;
import com.xuexiang.xui.utils.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页服务工厂Fragment
 */
public class HomeYuanFragment extends BaseFragment {

    /**
     * Container for the search box; editQuery is looked up inside this view rather than through
     * findView on the fragment root.
     */
    private View topActionbar;
    private EditText editQuery;
    private RecyclerView recyclerView;
    private ConsecutiveScrollerLayout scrollerLayout;
    private ConsecutiveViewPager viewPager;
    private TabLayout tabLayout;

    /**
     * Hosts pull-to-refresh and load-more; its header drag offset is forwarded to scrollerLayout
     * in initViews.
     */
    private SmartRefreshLayout refreshLayout;
    private TabLayout hotTabLayout;
    private ConsecutiveViewPager hotViewPager;
    private RecyclerView hotRecyclerView;


    /**
     * Staggered two-column goods grid, filled from goodsList in initListeners.
     */
    RecyclerView goodsRecyclerView;

    /**
     * Section beans for the main vertical list, seven of them, passed to HomeYuanAdapter in the
     * order they are added in initListeners.
     */
    private List<TypeBaseBean> beanList;
    private HomeYuanAdapter yuanAdapter;

    /**
     * Goods shown in goodsRecyclerView; the list is created in initListeners, so it is null until
     * that method runs.
     */
    private List<ShopTimeData> goodsList;
    private HomeYuanGridViewItemShopAdapter goodsAdapter;

    private TabPagerAdapter pagerAdapter;
    private TabPagerAdapter hotPagerAdapter;

    /**
     * Cached result of the activity's isLoggedIn check; only a fresh read in initListeners or
     * reloadData updates it.
     */
    private boolean loggedIn = false;

    /**
     * Five titles for the goods tabs; each title is paired by position with a page from
     * createGoodsFragments, so both lists must keep the same length.
     */
    private List<String> createTabTitles() {
        List<String> mTabTitles = new ArrayList<>();

        mTabTitles.add("推荐");
        mTabTitles.add("服务圈购");
        mTabTitles.add("美妆");
        mTabTitles.add("零食");
        mTabTitles.add("百货");
        return mTabTitles;
    }

    /**
     * One page per title in createTabTitles, all created with the same empty arguments, so every
     * tab starts with identical content.
     */
    private List<Fragment> createGoodsFragments() {
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(YuanGoodsFragment.newInstance("", ""));
        mFragments.add(YuanGoodsFragment.newInstance("", ""));
        mFragments.add(YuanGoodsFragment.newInstance("", ""));
        mFragments.add(YuanGoodsFragment.newInstance("", ""));
        mFragments.add(YuanGoodsFragment.newInstance("", ""));
        return mFragments;
    }

    /**
     * Seven pages for the hot tabs, matching the seven titles in the mTabList built in
     * initListeners; add or remove a page whenever a title changes there.
     */
    private List<Fragment> createRecommendFragments() {
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new YuanRecommendFragment());
        mFragments.add(new YuanRecommendFragment());
        mFragments.add(new YuanRecommendFragment());
        mFragments.add(new YuanRecommendFragment());
        mFragments.add(new YuanRecommendFragment());
        mFragments.add(new YuanRecommendFragment());
        mFragments.add(new YuanRecommendFragment());
        return mFragments;
    }

    @Override
    public void reloadData() {
        super.reloadData();

        // Login state is read again on every reload so a login made on another screen is picked
        // up. getUserInfo runs on every reload while logged in, not only on the first login.
        this.loggedIn = this.getBaseActivity().isLoggedIn();

        if (this.loggedIn) {
            QuanOKApplication.getInstance().getUserInfo();
        }

    }

    @Override
    public void onViewClicked(View view) {
        // Only the search box is handled, and it opens the search-history screen instead of taking
        // input here; any other clicked id falls through without action.
        if (view.getId() == R.id.edit_query) {
            ActivityNavigator.getInstance().startActivity(this.getBaseActivity(), SearchViewRecordActivity.class);
            return;
        }
    }

    @Override
    protected void initListeners() {
        // Reads the login state the same way reloadData does and fetches user info when logged in,
        // before any section is built.
        this.loggedIn = this.getBaseActivity().isLoggedIn();

        if (this.loggedIn) {
            QuanOKApplication.getInstance().getUserInfo();
        }

        // Ten icon and label pairs for the category grid of the first section.
        List<DataCircleTable> mDataCircle = new ArrayList<>();
        mDataCircle.add(new DataCircleTable(R.mipmap.icon_home_01, "生鲜厂价"));
        mDataCircle.add(new DataCircleTable(R.mipmap.icon_home_02, "家电厂价"));
        mDataCircle.add(new DataCircleTable(R.mipmap.icon_home_03, "汽车厂价"));
        mDataCircle.add(new DataCircleTable(R.mipmap.icon_home_04, "房产源头价"));
        mDataCircle.add(new DataCircleTable(R.mipmap.icon_home_05, "服装厂价"));
        mDataCircle.add(new DataCircleTable(R.mipmap.icon_home_06, "百货厂价"));
        mDataCircle.add(new DataCircleTable(R.mipmap.icon_home_07, "服务源头价"));
        mDataCircle.add(new DataCircleTable(R.mipmap.icon_home_08, "造梦工厂"));
        mDataCircle.add(new DataCircleTable(R.mipmap.icon_home_09, "免费试用"));
        mDataCircle.add(new DataCircleTable(R.mipmap.icon_home_10, "更多"));
        Home81WanProduceBean home81WanProduce = new Home81WanProduceBean();
        // Each section bean gets its own viewType value, 100 to 800 in steps of 100 with 500
        // unused; the adapter receives the bean with this value already set.
        home81WanProduce.setViewType(100);
        home81WanProduce.setmDataCircle(mDataCircle);


        TypeBaseBean redPackedBean = new HomeRedPackedBean();
        redPackedBean.setViewType(200);

        List<ShopTimeData> mShopTimeData = new ArrayList<>();
        // Eight factory-price entries that differ only in their image; price and the two counts
        // are the same fixed values for each.
        mShopTimeData.add(new ShopTimeData(R.mipmap.icon_home_factory_price_01, "￥10.0", 9999, 999));
        mShopTimeData.add(new ShopTimeData(R.mipmap.icon_home_factory_price_02, "￥10.0", 9999, 999));
        mShopTimeData.add(new ShopTimeData(R.mipmap.icon_home_factory_price_03, "￥10.0", 9999, 999));
        mShopTimeData.add(new ShopTimeData(R.mipmap.icon_home_factory_price_04, "￥10.0", 9999, 999));
        mShopTimeData.add(new ShopTimeData(R.mipmap.icon_home_factory_price_05, "￥10.0", 9999, 999));
        mShopTimeData.add(new ShopTimeData(R.mipmap.icon_home_factory_price_06, "￥10.0", 9999, 999));
        mShopTimeData.add(new ShopTimeData(R.mipmap.icon_home_factory_price_07, "￥10.0", 9999, 999));
        mShopTimeData.add(new ShopTimeData(R.mipmap.icon_home_factory_price_08, "￥10.0", 9999, 999));
        HomeFactoryPriceBean factoryPriceBean = new HomeFactoryPriceBean();
        factoryPriceBean.setViewType(300);
        factoryPriceBean.setmShopTimeDataList(mShopTimeData);

        TypeBaseBean bean = new HomeCirclePurchasingBean();
        bean.setViewType(400);

        // Seven titles used both as the hot pager's tab titles and as the tab list of the hot-info
        // bean.
        List<String> mTabList = new ArrayList<>();
        mTabList.add("热门");
        mTabList.add("推荐");
        mTabList.add("关注");
        mTabList.add("成交价曝光");
        mTabList.add("小区");
        mTabList.add("行业");
        mTabList.add("品牌");

        List<String> hotDatas = new ArrayList<>();
        hotDatas.add("81万小区圈的专属圈购");
        hotDatas.add("圈购女神、男神、潮品");
        hotDatas.add("企事业单位圈购");
        hotDatas.add("家门口的热点");
        hotDatas.add("每日有奖转发");
        hotDatas.add("今日潮流生活");
        HomeHotInfoBean mHomeCirclePurchasingHotInfoBean = new HomeHotInfoBean();
        mHomeCirclePurchasingHotInfoBean.setmTabList(mTabList);
        mHomeCirclePurchasingHotInfoBean.setmContentList(hotDatas);
        // Uses the child fragment manager so the pages are owned by this fragment and follow its
        // lifecycle.
        this.hotPagerAdapter = new TabPagerAdapter(this.getChildFragmentManager(), mTabList, createRecommendFragments());
        hotViewPager.setAdapter(hotPagerAdapter);
        hotTabLayout.setupWithViewPager(hotViewPager);
        // Posted so it runs after layout: before the first layout pass getHeight returns 0, and
        // the pager would be adjusted by zero instead of the tab bar's real height.
        hotTabLayout.post(new Runnable() {
            @Override
            public void run() {
                hotViewPager.setAdjustHeight(hotTabLayout.getHeight());
            }
        });

        // Two spans, matching the span count of 2 passed to the divider decoration below; change
        // both together.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        hotRecyclerView.setLayoutManager(layoutManager);
        int space = 8;
        // The divider spacing is the value b_2.a returns for 8.
        hotRecyclerView.addItemDecoration(new GridDividerItemDecoration(this.getActivity(), 2, b_2.a(space)));
        HomeHotInfoAdapter hotInfoAdapter = new HomeHotInfoAdapter(getActivity(), hotDatas, R.layout.item_home_yuan_hot_info);
        hotRecyclerView.setAdapter(hotInfoAdapter);

        // Four entries for the more-purchasing section; the second has an empty title string.
        List<CirclePurchasingMoreBean> mMorePurchasingData = new ArrayList<>();
        mMorePurchasingData.add(new CirclePurchasingMoreBean("企事业圈购", R.mipmap.icon_home_factory_price_05, "￥10.0", "28.0"));
        mMorePurchasingData.add(new CirclePurchasingMoreBean("", R.mipmap.icon_home_factory_price_08, "￥10.0", "28.0"));
        mMorePurchasingData.add(new CirclePurchasingMoreBean("服务圈购", R.mipmap.icon_home_factory_price_09, "￥28.0", "28.0"));
        mMorePurchasingData.add(new CirclePurchasingMoreBean("新品试用", R.mipmap.icon_home_factory_price_10, "免费试用", "2888.0"));
        HomeCirclePurchasingMoreBean circleMoreBean = new HomeCirclePurchasingMoreBean();
        circleMoreBean.setViewType(600);
        circleMoreBean.setMoreBeans(mMorePurchasingData);


        // Four hot entries and, below, four activity entries share the same bean type and differ
        // only in viewType, 700 versus 800.
        List<CirclePurchasingMoreBean> mHotMorePurchasingData = new ArrayList<>();
        mHotMorePurchasingData.add(new CirclePurchasingMoreBean(R.mipmap.icon_home_hot_more_01, "￥10.0", 9999));
        mHotMorePurchasingData.add(new CirclePurchasingMoreBean(R.mipmap.icon_home_hot_more_02, "￥10.0", 9999));
        mHotMorePurchasingData.add(new CirclePurchasingMoreBean(R.mipmap.icon_home_hot_more_03, "￥10.0", 9999));
        mHotMorePurchasingData.add(new CirclePurchasingMoreBean(R.mipmap.icon_home_hot_more_04, "￥10.0", 9999));
        HomeHotCirclePurchasingMoreBean circleHotMoreBean = new HomeHotCirclePurchasingMoreBean();
        circleHotMoreBean.setViewType(700);
        circleHotMoreBean.setmShopTimeDataList(mHotMorePurchasingData);

        List<CirclePurchasingMoreBean> mActivityTimeData = new ArrayList<>();
        mActivityTimeData.add(new CirclePurchasingMoreBean(R.mipmap.icon_home_activity_time_01, "￥10.0", 9999));
        mActivityTimeData.add(new CirclePurchasingMoreBean(R.mipmap.icon_home_activity_time_02, "￥10.0", 9999));
        mActivityTimeData.add(new CirclePurchasingMoreBean(R.mipmap.icon_home_activity_time_03, "￥10.0", 9999));
        mActivityTimeData.add(new CirclePurchasingMoreBean(R.mipmap.icon_home_activity_time_04, "￥10.0", 9999));
        HomeHotCirclePurchasingMoreBean circleActivityMoreBean = new HomeHotCirclePurchasingMoreBean();
        circleActivityMoreBean.setViewType(800);
        circleActivityMoreBean.setmShopTimeDataList(mActivityTimeData);

        // Six goods entries; entries two and six carry the second text field, the rest pass an
        // empty string there.
        this.goodsList = new ArrayList<>();
        goodsList.add(new ShopTimeData(R.mipmap.icon_home_goods_01, "服务圈购婚恋定制 专属婚礼 定制服务", "", "10.00", 9999));
        goodsList.add(new ShopTimeData(R.mipmap.icon_home_goods_02, "服务圈购婚恋定制 专属婚礼 定制服务", "请提前预约", "10.00", 9999));
        goodsList.add(new ShopTimeData(R.mipmap.icon_home_goods_03, "护肤彩妆香水原厂价定制", "", "10.00", 9999));
        goodsList.add(new ShopTimeData(R.mipmap.icon_home_goods_04, "小米行李箱原厂价定制", "", "10.00", 9999));
        goodsList.add(new ShopTimeData(R.mipmap.icon_home_goods_05, "三只松鼠每日坚果食品原厂 价定制", "", "10.00", 9999));
        goodsList.add(new ShopTimeData(R.mipmap.icon_home_goods_06, "超大基围虾现货 美味不用等", "请提前预约", "10.00", 9999));
        // StaggeredGridLayoutManager lets cells of different heights sit in two columns without
        // lining up rows.
        this.goodsRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL));//设置为一个2列的垂直布局
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(10);
        this.goodsRecyclerView.addItemDecoration(spaceItemDecoration);
        this.goodsAdapter = new HomeYuanGridViewItemShopAdapter(this.getActivity(), goodsList);
        this.goodsRecyclerView.setAdapter(goodsAdapter);
        // The tapped position is not read: every item opens GoodsDetailActivity with goodsId set
        // to the string 3.
        goodsAdapter.setOnItemClickListener(new HomeYuanGridViewItemShopAdapter.GridShopItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", "3");
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            }
        });

        // Display order of the main list follows this add order: categories, red packet, factory
        // price, circle purchasing, more purchasing, hot more, activity.
        this.beanList = new ArrayList<>();
        this.beanList.add(home81WanProduce);
        this.beanList.add(redPackedBean);
        this.beanList.add(factoryPriceBean);
        this.beanList.add(bean);
        this.beanList.add(circleMoreBean);
        this.beanList.add(circleHotMoreBean);
        this.beanList.add(circleActivityMoreBean);

        // Created last, once beanList holds all seven beans; the refresh handler in initViews
        // calls notifyDataSetChanged on this adapter.
        this.yuanAdapter = new HomeYuanAdapter(this.getActivity(), this.beanList);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        this.recyclerView.setAdapter(yuanAdapter);
    }

    @Override
    protected int getLayoutId() {
        // Layout resource whose ids initViews resolves through findView.
        return R.layout.fragment_home_yuan;
    }

    @Override
    protected void initViews() {
        // Binds every view used later; initListeners dereferences these fields, so it must run
        // after this method.
        topActionbar = findView(R.id.top_actionbar);
        editQuery = (EditText) topActionbar.findViewById(R.id.edit_query);
        editQuery.setOnClickListener(this);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        scrollerLayout = (ConsecutiveScrollerLayout) findView(R.id.scrollerLayout);
        viewPager = (ConsecutiveViewPager) findView(R.id.viewPager);
        tabLayout = (TabLayout) findView(R.id.tabLayout);
        refreshLayout = (SmartRefreshLayout) findView(R.id.refreshLayout);
        hotTabLayout = (TabLayout) findView(R.id.tabLayoutHot);
        hotViewPager = (ConsecutiveViewPager) findView(R.id.viewPager_hot);
        hotRecyclerView = (RecyclerView) findView(R.id.recyclerView_hot);
        goodsRecyclerView = (RecyclerView) findView(R.id.recyclerView_goods);
        // The goods pager is set up here, while the hot pager waits for initListeners.
        this.pagerAdapter = new TabPagerAdapter(this.getChildFragmentManager(), createTabTitles(), createGoodsFragments());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Same deferred height adjustment as for the hot tabs: the tab bar's height is only known
        // after layout.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                viewPager.setAdjustHeight(tabLayout.getHeight());
            }
        });

        // Refresh loads no new data: after a 1000 ms delay it rebinds the existing beanList and
        // closes the refresh header; the delay keeps the header visible for a moment.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout layout) {
                layout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        yuanAdapter.notifyDataSetChanged();
                        layout.finishRefresh();
                    }
                }, 1000);
            }
        });
        // Load-more fetches nothing and only ends the load-more state, passing a delay of 1000.
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
            }
        });


        // Of the callbacks registered here, only the one taking a header, a drag flag, percent and
        // offset has a body; all the others are empty.
        refreshLayout.a(new c_2() {
            @Override
            public void a(f header, boolean success) {

            }

            @Override
            public void b(f header, int headerHeight, int extendHeight) {

            }

            @Override
            public void a(g footer, boolean success) {

            }

            @Override
            public void b(g footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void a(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void a(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

            }

            @Override
            public void a(f header, int headerHeight, int extendHeight) {

            }

            @Override
            public void a(f header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // Each call passes the current offset to setStickyOffset, so sticky views in
                // scrollerLayout move by the same amount as the refresh header while it is pulled;
                // the Log.e call writes every offset to the error log.
                Log.e("eee", "****" + offset);
                scrollerLayout.setStickyOffset(offset);
            }

            @Override
            public void a(g footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void a(g footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void b(@NonNull RefreshLayout refreshLayout) {

            }
        });


    }

    /**
     * Fragments need a public no-argument constructor so the system can recreate them after
     * process death or a configuration change.
     */
    public HomeYuanFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns null when no arguments were set, so the reads only run when a
        // Bundle was supplied.
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
    }
}
