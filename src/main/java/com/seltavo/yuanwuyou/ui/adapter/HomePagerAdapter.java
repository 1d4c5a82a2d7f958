/*
 * Builds the pages of a tabbed ViewPager from the address-model list in a shared HomeBase, and
 * picks each page's layout from the text its getBuyer() returns. ViewPager calls getCount, then
 * instantiateItem for each page it shows. instantiateItem builds a fresh view through
 * createPageView, tags it with its AddressModel so getItemPosition can find it later, and returns
 * the view itself as the page key, which is why isViewFromObject compares by identity. Each named
 * page is a six-span RecyclerView whose header is built by one of the create*View helpers from
 * homeData, wiring nested lists, banners and MagicIndicator tabs bound to inner ViewPagers. Click
 * listeners capture homeData and the container's Context, so they read the data as it stands when
 * tapped.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.ScreenUtils;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.ActivityNavigator;
import com.seltavo.yuanwuyou.base.util.ToastUtil;
import com.seltavo.yuanwuyou.bean.AddressModel;
import com.seltavo.yuanwuyou.bean.DataBanner;
import com.seltavo.yuanwuyou.bean.DataCircle;
import com.seltavo.yuanwuyou.bean.HomeBase;
import com.seltavo.yuanwuyou.bean.ManagementTraining;
import com.seltavo.yuanwuyou.bean.MyGridBean;
import com.seltavo.yuanwuyou.bean.TrainingBean;
import com.seltavo.yuanwuyou.ui.activity.CircleHomeActivity;
import com.seltavo.yuanwuyou.ui.activity.CreateCircleActivity;
import com.seltavo.yuanwuyou.ui.activity.GoodsClassificationActivity;
import com.seltavo.yuanwuyou.ui.activity.GoodsDetailActivity;
import com.seltavo.yuanwuyou.view.FullyGridLayoutManager;
import com.seltavo.yuanwuyou.view.MarqueeView;
import com.seltavo.yuanwuyou.view.productsku.MyDialog;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.xuexiang.xui.adapter.recyclerview.GridDividerItemDecoration;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;
import com.xuexiang.xui.widget.banner.widget.banner.SimpleImageBanner;
import com.xuexiang.xui.widget.banner.widget.banner.base.BaseBanner;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

/**
 * The page count, titles and tags all come from homeData.mAddressModelList, so that list's size
 * must not change without a notifyDataSetChanged call, as ViewPager requires of any PagerAdapter.
 */
public class HomePagerAdapter extends PagerAdapter {
    /**
     * Holds the dialog opened by showManagementTrainingDialog so the close icon's listener can
     * reach it; each call to that method stores a new instance here.
     */
    MyDialog dialog;
    private List<AddressModel> pages = new ArrayList<>();
    /**
     * createPageView stores the last view built for each AddressModel here. Keys use
     * AddressModel's equals and hashCode, so building the same page again overwrites its entry
     * rather than adding a second one.
     */
    private Map<AddressModel, View> pageViews = new HashMap<>();

    /**
     * Shared source for the page list, tab titles and every header section. The constructor keeps
     * the reference it is given, so later changes to its lists show up in click handlers and in
     * pages built afterwards.
     */
    private HomeBase homeData;

    /**
     * homeBase must be non-null, because getCount reads its mAddressModelList field directly with
     * no check on the holder itself.
     */
    public HomePagerAdapter(HomeBase homeBase) {
        homeData = homeBase;
    }


    @Override
    public int getCount() {
        // A null list gives zero pages instead of an exception, so the pager stays empty until
        // data is set and notifyDataSetChanged is called.
        return homeData.mAddressModelList == null ? 0 : homeData.mAddressModelList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // The tag is the AddressModel that instantiateItem attached to this page view.
        Object tag = ((View) object).getTag();

        // indexOf matches with equals, so a page that is still in the list keeps its view at its
        // new index. For example, if the list goes from [A, B, C] to [A, C], C's view returns 1
        // and B's view returns POSITION_NONE, and ViewPager then destroys B. Unlike getCount, this
        // line needs a non-null list.
        int pageIndex = homeData.mAddressModelList.indexOf(tag);
        if (pageIndex >= 0) {
            return pageIndex;
        } else {
            return POSITION_NONE;
        }
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the page view itself as the key object, so the key and the view
        // are the same reference.
        return arg0 == arg1;
    }

    /**
     * 此方法用来显示tab上的名字
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // The tab text is the same getBuyer() value that createPageView compares against, so a tab
        // labelled "首页" is backed by the home header page and one labelled "商品" by the shop header
        // page.
        return homeData.mAddressModelList.get(position).getBuyer();
    }

    /**
     * 创建分类Item条目
     *
     * @param container
     * @param position
     * @return
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // ViewPager supplies a position in 0..getCount()-1, so this get stays in range while the
        // list is unchanged.
        AddressModel page = homeData.mAddressModelList.get(position);
        // A new view is built on every call; nothing stored in pageViews is reused here.
        View view = createPageView(container, page);
        ViewPager viewParent = (ViewPager) view.getParent();
        if (viewParent != null) {
            viewParent.removeAllViews();
        }
        // The tag must be set before the view is returned, because getItemPosition maps the view
        // back to its page through this tag.
        view.setTag(page);
        // Explicit MATCH_PARENT params are passed because the page layouts are inflated with a
        // null root and so carry no layout params of their own. The fallback TextView has none
        // either.
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    private View createPageView(ViewGroup container, AddressModel page) {
        View view = null;
        // getBuyer() must not return null, since equals is called on it in each branch below.
        String pageName = page.getBuyer();

        //分类
        if (pageName.equals("首页")) {
            // Only the "首页" page inflates tab_segment_home; the other four named pages share
            // tabsegment_home. Every named page builds the same shape: a six-span grid with a
            // fresh HomePagerAllAdapter and a page-specific header.
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.tab_segment_home, null);
            final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_home);

            //创建布局管理
            recyclerView.setLayoutManager(new GridLayoutManager(container.getContext(), 6));

            //创建适配器，并且设置
            final BaseQuickAdapter<HomeBase, BaseViewHolder> adapter = new HomePagerAllAdapter();
            // The RecyclerView is passed on to the header helper so the header can take its layout
            // params from the RecyclerView's parent.
            recyclerView.setAdapter(adapter);
            //创建头部
            View headerView = createHeaderView(container, recyclerView);
            //添加到头部
            adapter.a(headerView);
        } else if (pageName.equals("商品")) {
            // Goods page: the header comes from createShopHeaderView, which fills banners, coupon
            // and product grids.
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.tabsegment_home, null);
            final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_home);

            //创建布局管理
            recyclerView.setLayoutManager(new GridLayoutManager(container.getContext(), 6));

            //创建适配器，并且设置
            final BaseQuickAdapter<HomeBase, BaseViewHolder> adapter = new HomePagerAllAdapter();
            recyclerView.setAdapter(adapter);

            //创建商品头部
            View headerView = createShopHeaderView(container, recyclerView);

            //添加到头部
            adapter.a(headerView);
        }
        //——————————————————————————————————————————第三个item
        else if (pageName.equals("我的圈子")) {
            // Circle page: the header holds the created and joined circle rows plus a badged tab
            // strip over circle discussions.
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.tabsegment_home, null);
            final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_home);

            //创建布局管理
            recyclerView.setLayoutManager(new GridLayoutManager(container.getContext(), 6));

            //创建适配器，并且设置
            final BaseQuickAdapter<HomeBase, BaseViewHolder> adapter = new HomePagerAllAdapter();
            recyclerView.setAdapter(adapter);

            //创建我的圈子头部
            View headerView = createMyCircleView(container, recyclerView);

            //添加到头部
            adapter.a(headerView);

        } else if (pageName.equals("服务圈")) {
            // Service page: the header is mostly fixed text plus sections read from the service
            // getters of homeData.
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.tabsegment_home, null);
            final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_home);

            //创建布局管理
            recyclerView.setLayoutManager(new GridLayoutManager(container.getContext(), 6));

            //创建适配器，并且设置
            final BaseQuickAdapter<HomeBase, BaseViewHolder> adapter = new HomePagerAllAdapter();
            recyclerView.setAdapter(adapter);

            //创建服务圈头部
            View headerView = createServiceView(container, recyclerView);

            //添加到头部
            adapter.a(headerView);

        } else if (pageName.equals("财富圈")) {
            // Only this branch passes pageName on to its helper, which forwards it to the training
            // dialog opened from the header.
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.tabsegment_home, null);
            final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_home);

            //创建布局管理
            recyclerView.setLayoutManager(new GridLayoutManager(container.getContext(), 6));

            //创建适配器，并且设置
            final BaseQuickAdapter<HomeBase, BaseViewHolder> adapter = new HomePagerAllAdapter();
            recyclerView.setAdapter(adapter);

            //创建财富圈头部
            View headerView = createWealthView(container, recyclerView, pageName);

            //添加到头部
            adapter.a(headerView);

        }

        // Any name other than the five above falls through to here, so an unknown tab still gets a
        // visible page instead of null.
        if (view == null) {
            TextView textView = new TextView(container.getContext());
            view = textView;
            textView.setText(pageName);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.BLACK);
            textView.setTextSize(24);

            // This overwrites the text set a few lines above, so the page shows the formatted
            // sentence with the name inserted. For example, a page named X displays "这个是X页面的内容".
            String desc = String.format("这个是%s页面的内容", page.getBuyer());
            textView.setText(desc);
        }

        // This runs for both the named layouts and the fallback, and replaces any view stored
        // earlier for the same page.
        pageViews.put(page, view);
        return view;
    }

    /**
     * 我的圈子  头部
     *
     * @param container
     * @param recyclerView
     * @return
     */
    private View createMyCircleView(ViewGroup container, RecyclerView recyclerView) {
        // Inflating against the RecyclerView's parent with attachToRoot false gives the header
        // layout params of that parent's type without adding the header to that parent.
        View headerView = LayoutInflater.from(container.getContext()).inflate(R.layout.app_include_my_circle, (ViewGroup) recyclerView.getParent(), false);

        //创建布局管理
        final RecyclerView creat_my_circle = (RecyclerView) headerView.findViewById(R.id.recyclerView_creat);
        // Horizontal row of created circles, drawn from homeData.mDataCircleList with the circle
        // item layout.
        creat_my_circle.setLayoutManager(new LinearLayoutManager(headerView.getContext(), RecyclerView.HORIZONTAL, false));
        //创建适配器
        final SmartRecyclerAdapter<DataCircle> adapter = new MyCircleAdapter(container.getContext(), homeData.mDataCircleList, R.layout.item_recycleview_my_circle);

        //加载
        creat_my_circle.setAdapter(adapter);

        //item条目点击方法
        adapter.setOnItemClickListener(new SmartViewHolder.a_2() {
            @Override
            public void onItemClick(View view, int i) {
                // i indexes homeData.mDataCircleList at tap time, which is the same list this
                // adapter was built with.
                com.xuexiang.xutil.e.a_2.a(homeData.mDataCircleList.get(i).getName());

                // No extra is put in the intent, so every circle in this row opens
                // CircleHomeActivity the same way.
                ActivityNavigator.getInstance().startActivity(container.getContext(), CircleHomeActivity.class);

            }
        });

        // The count is read once, while the header is built. The label does not follow later
        // changes to the list until the page is rebuilt. With three circles it reads "我创建的（3）".
        int creat_size = homeData.mDataCircleList.size();
        TextView tv_creat_num = (TextView) headerView.findViewById(R.id.tv_creat_num);
        tv_creat_num.setText("我创建的（" + creat_size + "）");

        TextView tv_creat_circle = (TextView) headerView.findViewById(R.id.tv_creat_circle);
        tv_creat_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens CreateCircleActivity with no extras.
                ActivityNavigator.getInstance().startActivity(container.getContext(), CreateCircleActivity.class);
            }
        });

        //创建加入圈子的布局管理
        final RecyclerView recyclerView_add = (RecyclerView) headerView.findViewById(R.id.recyclerView_add);
        // Second horizontal row. It is backed by the same mDataCircleList and item layout as the
        // created-circles row, so both rows show the same items.
        recyclerView_add.setLayoutManager(new LinearLayoutManager(headerView.getContext(), RecyclerView.HORIZONTAL, false));

        //创建适配器
        final SmartRecyclerAdapter<DataCircle> adapter_add = new MyCircleAdapter(container.getContext(), homeData.mDataCircleList, R.layout.item_recycleview_my_circle);
        //加载
        recyclerView_add.setAdapter(adapter_add);

        //我加入的圈子 的入口
        adapter_add.setOnItemClickListener(new SmartViewHolder.a_2() {
            @Override
            public void onItemClick(View view, int i) {
                // Same behavior as the created-circles row: the name of the tapped circle is
                // passed on, then CircleHomeActivity opens with no extras.
                com.xuexiang.xutil.e.a_2.a(homeData.mDataCircleList.get(i).getName());
                ActivityNavigator.getInstance().startActivity(container.getContext(), CircleHomeActivity.class);
            }
        });

        //我加入的圈子  圈子数量
        int add_size = homeData.mDataCircleList.size();

        TextView tv_add_num = (TextView) headerView.findViewById(R.id.tv_add_num);
        // This uses the same list size as tv_creat_num, so the two counts always show the same
        // number.
        tv_add_num.setText("我加入的圈子（" + add_size + "）");

        //圈子讨论
        //选项卡
        final MagicIndicator magicIndicator = headerView.findViewById(R.id.magic_indicator_circle);

        //通过ViewPager去绑定它
        final ViewPager viewPager = headerView.findViewById(R.id.view_pager_circle);

        //2.为ViewPager设置数据源
        HomePagerCircleAdapter firstAdapter = new HomePagerCircleAdapter(homeData.mNewDataCircleDynamicList);

        // The inner pages come from mNewDataCircleDynamicList. The navigator below counts and
        // names tabs from getmNewDataCircleDynamicList(), so tab i must line up with page i.
        viewPager.setAdapter(firstAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(container.getContext());
        // setSkimOver is turned on here and for the goods navigator in the home header, but not
        // for the buzz navigator.
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns zero tabs for a null list, so the strip stays empty rather than
                // throwing.
                return homeData.getmNewDataCircleDynamicList() == null ? 0 : homeData.getmNewDataCircleDynamicList().size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator object is supplied. A selected tab shows only through its title
                // colors.
                return null;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {

                //带角标的标题
                final BadgePagerTitleView badgeView = new BadgePagerTitleView(context);

                // The inner title shows the name at this position of
                // getmNewDataCircleDynamicList(). Because position is below getCount(),
                // get(position) stays in range.
                net.lucode.hackware.magicindicator.d.c.d.b_2 simplePagerTitleView = new net.lucode.hackware.magicindicator.d.c.d.b_2(context);
                simplePagerTitleView.setText(homeData.getmNewDataCircleDynamicList().get(position).getName());
                simplePagerTitleView.setNormalColor(Color.parseColor("#4E4E4E"));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setSelectedColor(Color.RED);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This switches the inner pager. ViewPagerHelper.bind then moves the
                        // strip's selected title to match.
                        viewPager.setCurrentItem(position);
                        //一点击角标就消失
                        badgeView.setBadgeView(null);

                    }
                });

                // The title is wrapped before the badge is set, so the badge is positioned
                // relative to this title's content.
                badgeView.setInnerPagerTitleView(simplePagerTitleView);

                //角标显示序号
                TextView badgeTextView = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout, null);
                // The badge shows the tab number counted from 1: position 0 shows "1" and position
                // 2 shows "3". The empty-string prefix turns the int into text.
                badgeTextView.setText("" + (position + 1));
                badgeView.setBadgeView(badgeTextView);

                // The badge is anchored to the right edge of the title content and shifted back by
                // 6dp. dip2px converts that to pixels for the screen density, for example 12 px at
                // density 2.0, giving an offset of -12.
                badgeView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 6.0d)));
                // Vertically the badge sits at the top of the content with no offset.
                badgeView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));

                return badgeView;
            }
        });
        //绑定选择项给viewPager
        magicIndicator.setNavigator(commonNavigator);
        // Binding after setNavigator lets swipes in viewPager update which title the strip shows
        // as selected.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        return headerView;
    }

    /**
     * 首页数据
     *
     * @param container
     * @return
     */
    private View createHeaderView(final ViewGroup container, RecyclerView recyclerView) {

        // Same inflation pattern as the other headers: layout params come from the RecyclerView's
        // parent, and the header is not attached there.
        View headerView = LayoutInflater.from(container.getContext()).inflate(R.layout.app_include_home_header, (ViewGroup) recyclerView.getParent(), false);
        //添加banner的数据源
        SimpleImageBanner banner = (SimpleImageBanner) headerView.findViewById(R.id.simpleImageBanner);
        // Banner items come from the static DataBanner list, not from homeData. The same source
        // feeds the wealth, service and shop banners.
        banner.setSource(DataBanner.getBannerList());
        banner.setOnItemClickListener(new BaseBanner.OnItemClickListener<BannerItem>() {
            @Override
            public void onItemClick(View view, BannerItem imagePath, int position) {
                // Tapping a banner item only shows a toast with its position and title; nothing is
                // opened.
                ToastUtil.showToast("position--->" + position + ", item:" + imagePath.title);
            }
        });
        banner.g();

        //类型圈子表格（综合）
        final RecyclerView recyclerView1_top = (RecyclerView) headerView.findViewById(R.id.recyclerView_head);
        // Five columns, vertical. The spacing decoration below is also given 5, so the 8dp gaps
        // are computed for the same column count.
        recyclerView1_top.setLayoutManager(new FullyGridLayoutManager(container.getContext(), 5, GridLayoutManager.VERTICAL, false));
        // 8dp is converted to pixels for the current density before it is handed to the
        // decoration.
        recyclerView1_top.addItemDecoration(new GridSpacingItemDecoration(5, ScreenUtils.dip2px(container.getContext(), 8), false));
        // Cells come from homeData.getmDataCircleTableList(). The shop header's top grid uses the
        // same list and adapter type.
        final GridViewItemAdapter adapter1 = new GridViewItemAdapter(container.getContext(), homeData.getmDataCircleTableList(), 1);
        recyclerView1_top.setAdapter(adapter1);

        TextView tv_total = (TextView) headerView.findViewById(R.id.tv_total);
        TextView tv_amount = (TextView) headerView.findViewById(R.id.tv_amount);

        // The total and amount are fixed display text and are not derived from homeData.
        tv_total.setText("82999");

        tv_total.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping the total always opens GoodsDetailActivity with goodsId "1" in the
                // extras bundle, whatever the label shows.
                Intent intent = new Intent(container.getContext(), GoodsDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", "1");
                intent.putExtras(bundle);

                container.getContext().startActivity(intent);
            }
        });

        tv_amount.setText("￥99,999,999.58");

        TextView tv_goods_more = (TextView) headerView.findViewById(R.id.tv_goods_more);
        tv_goods_more.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // headerView's Context is the container's, because the header was inflated from
                // container.getContext().
                ActivityNavigator.getInstance().startActivity(headerView.getContext(), GoodsClassificationActivity.class);
            }
        });


        MarqueeView marqueeView = headerView.findViewById(R.id.app_home_header_problem);

        // The marquee lines are a fixed three-entry list, rebuilt every time this page is built.
        List<String> info = new ArrayList<>();
        info.add("如何获取更多悬赏");
        info.add("分享链接可以获取悬赏");
        info.add("小明获得1000元悬赏");

        marqueeView.startWithList(info);

        //商品的头条和评论
        final MagicIndicator magicIndicator = headerView.findViewById(R.id.magic_indicator);

        //通过ViewPager去绑定它
        final ViewPager viewPager = headerView.findViewById(R.id.view_pager);

        // First goods pager over homeData.mDataGoodsList. Its navigator below counts and names
        // tabs from getmDataGoodsList(), so tab i matches page i.
        HomePagerGoodsAdapter homePagerAdapter = new HomePagerGoodsAdapter(homeData.mDataGoodsList);

        viewPager.setAdapter(homePagerAdapter);

        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(container.getContext());
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns zero tabs when the goods list is null.
                return homeData.getmDataGoodsList() == null ? 0 : homeData.getmDataGoodsList().size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int position) {

                ClipPagerTitleView simplePagerTitleView = new ClipPagerTitleView(context);
                // Titles are drawn in black with red as the clip color and take their text from
                // the goods item at the same index as the page.
                simplePagerTitleView.setText(homeData.getmDataGoodsList().get(position).getName());
                simplePagerTitleView.setTextColor(Color.parseColor("#000000"));
                simplePagerTitleView.setClipColor(Color.RED);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clicking a title moves the goods pager to the same index.
                        viewPager.setCurrentItem(position);
                    }
                });
                return simplePagerTitleView;
            }
        });
        //绑定选择项给viewPager
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);


        final MagicIndicator magicIndicator1 = headerView.findViewById(R.id.magic_indicator_buzz);

        //通过ViewPager去绑定它
        final ViewPager viewPager1 = headerView.findViewById(R.id.view_pager_buzz);

        // Second pager over the same goods list, but its pages come from HomePagerBuzzAdapter, and
        // its navigator does not call setSkimOver.
        HomePagerBuzzAdapter homePagerAdapter1 = new HomePagerBuzzAdapter(homeData.mDataGoodsList);

        viewPager1.setAdapter(homePagerAdapter1);

        magicIndicator1.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator1 = new CommonNavigator(container.getContext());
        commonNavigator1.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // This count must match the buzz pager's page count, because each tab position is
                // passed straight to setCurrentItem.
                return homeData.getmDataGoodsList() == null ? 0 : homeData.getmDataGoodsList().size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int position) {

                ClipPagerTitleView simplePagerTitleView = new ClipPagerTitleView(context);
                simplePagerTitleView.setText(homeData.getmDataGoodsList().get(position).getName());
                simplePagerTitleView.setTextColor(Color.parseColor("#000000"));
                simplePagerTitleView.setClipColor(Color.RED);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This captures viewPager1, not viewPager, so these titles drive only the
                        // buzz pager.
                        viewPager1.setCurrentItem(position);
                    }
                });
                return simplePagerTitleView;
            }
        });
        //绑定选择项给viewPager
        magicIndicator1.setNavigator(commonNavigator1);
        // Each strip is bound to its own pager, so the two strips change their selection
        // independently.
        ViewPagerHelper.bind(magicIndicator1, viewPager1);


        //热读 头条+评论
        RecyclerView recyclerView_talk = (RecyclerView) headerView.findViewById(R.id.recyclerView_talk);
        final RecyclerView recyclerView_talk2 = (RecyclerView) headerView.findViewById(R.id.recyclerView_talk2);
        // Two vertical talk lists. This one shows mDataDiscussCircleList with the talk item
        // layout, and the next shows mDataDiscussCircleNoList.
        HomePagerDiscussCircleAdapter rain = new HomePagerDiscussCircleAdapter(container.getContext(), homeData.mDataDiscussCircleList, R.layout.item_recycleview_talk_adapter);
        recyclerView_talk.setLayoutManager(new LinearLayoutManager(container.getContext()));
        recyclerView_talk.setAdapter(rain);

        HomePagerDiscussCircleAdapter2 rain2 = new HomePagerDiscussCircleAdapter2(container.getContext(), homeData.mDataDiscussCircleNoList);
        recyclerView_talk2.setLayoutManager(new LinearLayoutManager(container.getContext()));
        recyclerView_talk2.setAdapter(rain2);

        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();

// 获得状态栏高度
        int resourceId = container.getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = container.getContext().getResources().getDimensionPixelSize(resourceId);

        int Height = layoutParams.height;

        // Everything nested in the header is wired before it is returned.
        return headerView;
    }

    /**
     * 我的财富  头部
     *
     * @param container
     * @param recyclerView
     * @return
     */
    private View createWealthView(final ViewGroup container, RecyclerView recyclerView, final String pageName) {
        // Same inflation pattern: the header is sized for the RecyclerView's parent but not
        // attached to it.
        View headerView = LayoutInflater.from(container.getContext()).inflate(R.layout.app_include_circle_wealth, (ViewGroup) recyclerView.getParent(), false);

        final RecyclerView recyclerView_top = (RecyclerView) headerView.findViewById(R.id.recyclerView);

        //创建数据
        final List<MyGridBean> gridList = new ArrayList<MyGridBean>();
        // The wealth grid entries are fixed and are not taken from homeData. There are fifteen,
        // and the last is "更多".
        gridList.add(new MyGridBean(R.mipmap.icon_wealth_cy, "创业圈"));
        gridList.add(new MyGridBean(R.mipmap.icon_wealth_tz, "投资圈"));
        gridList.add(new MyGridBean(R.mipmap.icon_wealth_rc, "人才圈"));
        gridList.add(new MyGridBean(R.mipmap.icon_wealth_xs, "销售圈"));
        gridList.add(new MyGridBean(R.mipmap.icon_wealth_sxy, "商学院圈"));
        gridList.add(new MyGridBean(R.mipmap.icon_wealth_hyqd, "货源渠道"));
        gridList.add(new MyGridBean(R.mipmap.icon_wealth_ppzs, "品牌招商"));
        gridList.add(new MyGridBean(R.mipmap.icon_wealth_cpxs, "产品销售"));
        gridList.add(new MyGridBean(R.mipmap.icon_wealth_dlyy, "代理运营"));
        gridList.add(new MyGridBean(R.mipmap.icon_wealth_glpx, "管理培训"));
        gridList.add(new MyGridBean(R.mipmap.icon_wealth_ppjm, "品牌加盟"));
        gridList.add(new MyGridBean(R.mipmap.icon_wealth_kdzq, "开店赚钱"));
        gridList.add(new MyGridBean(R.mipmap.icon_wealth_gsrz, "公司入职"));
        gridList.add(new MyGridBean(R.mipmap.icon_wealth_qswz, "轻松网赚"));
        gridList.add(new MyGridBean(R.mipmap.icon_wealth_more, "更多"));

        //创建适配器
        final SmartRecyclerAdapter<MyGridBean> adapter = new MyItemGridWealthAdapter(container.getContext(), gridList, R.layout.item_gridview_wealth);
        // Five columns for the fifteen fixed entries: 15 / 5 = 3 full rows.
        recyclerView_top.setLayoutManager(new GridLayoutManager(container.getContext(), 5));
        //加载
        recyclerView_top.setAdapter(adapter);

        //item条目点击方法
        adapter.setOnItemClickListener(new SmartViewHolder.a_2() {
            @Override
            public void onItemClick(View view, int i) {
                com.xuexiang.xutil.e.a_2.a(gridList.get(i).getName());

                // The tapped label is sent as the "mCircleName" extra. Tapping index 1, for
                // example, sends "投资圈".
                String name = gridList.get(i).getName();

                Intent intent = new Intent(container.getContext(), CircleHomeActivity.class);

                intent.putExtra("mCircleName", name);

                container.getContext().startActivity(intent);
            }
        });

        // The view is cast to SimpleImageBanner and then held as BaseBanner, so the layout must
        // contain a SimpleImageBanner at this id.
        BaseBanner banner = (SimpleImageBanner) headerView.findViewById(R.id.simpleImageBanner);
        banner.setSource(DataBanner.getBannerList());
        banner.setOnItemClickListener(new BaseBanner.OnItemClickListener<BannerItem>() {
            @Override
            public void onItemClick(View view, BannerItem imagePath, int position) {
                ToastUtil.showToast("position--->" + position + ", item:" + imagePath.title);
            }
        });
        banner.g();
        TextView tv_lable_left = (TextView) headerView.findViewById(R.id.tv_lable_left);
        TextView tv_lable_right = (TextView) headerView.findViewById(R.id.tv_lable_right);

        // getmDataWealthLeft() and getmDataWealthRight() must be non-null, because their titles
        // are read directly.
        tv_lable_left.setText(homeData.getmDataWealthLeft().getTitle());
        tv_lable_right.setText(homeData.getmDataWealthRight().getTitle());

        RecyclerView recyclerView_topleft = (RecyclerView) headerView.findViewById(R.id.recyclerView_left);
        recyclerView_topleft.setLayoutManager(new GridLayoutManager(container.getContext(), 2));
        // The left grid is built with flag 0, and its click toast reads
        // getmDataWealthLeft().getmTypeFamilyList(). The right grid uses flag 1 and
        // getmDataWealthRight().getmTypeEducationList(). A tapped position must therefore be valid
        // in the list its toast reads.
        HomeWealthGridAdapter adpter = new HomeWealthGridAdapter(container.getContext(), homeData, 0);
        recyclerView_topleft.setAdapter(adpter);

        //监听
        adpter.setOnItemClickListener(new HomeWealthGridAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ToastUtil.showToast("position--->" + position + ", item:" + homeData.getmDataWealthLeft().getmTypeFamilyList().get(position).getTitle());
            }
        });


        //右
        RecyclerView recyclerView_topright = (RecyclerView) headerView.findViewById(R.id.recyclerView_right);
        recyclerView_topright.setLayoutManager(new GridLayoutManager(container.getContext(), 2));
        HomeWealthGridAdapter adpter_right = new HomeWealthGridAdapter(container.getContext(), homeData, 1);
        recyclerView_topright.setAdapter(adpter_right);
        //监听
        adpter_right.setOnItemClickListener(new HomeWealthGridAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ToastUtil.showToast("position--->" + position + ", item:" + homeData.getmDataWealthRight().getmTypeEducationList().get(position).getTitle());
            }
        });

        //水平滑动的 recycle 可以滑动的布局
        TextView tv_open_company = (TextView) headerView.findViewById(R.id.tv_open_company);
        // Each section from here pairs a title from a homeData section getter with a list from
        // that same section, so every one of those getters must return non-null.
        tv_open_company.setText(homeData.getmDataServiceTraining().getTitle());

        TextView tv_open_company_more = (TextView) headerView.findViewById(R.id.tv_open_company_more);
        tv_open_company_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "more" link opens the training dialog and passes this page's name through to
                // the dialog's adapter.
                showManagementTrainingDialog(container,pageName);
            }
        });

        RecyclerView recyclerView_company = headerView.findViewById(R.id.recyclerView_company);
        recyclerView_company.setLayoutManager(new LinearLayoutManager(headerView.getContext(), RecyclerView.HORIZONTAL, false));
        // Training items are shown as a horizontal row using the same company adapter class that
        // the service page uses.
        HomeServiceHorizontalCompanyAdapter adpter_company = new HomeServiceHorizontalCompanyAdapter(container.getContext(), homeData.getmDataServiceTraining().getmTypeFamilyList());
        recyclerView_company.setAdapter(adpter_company);

        //企业

        TextView tv_open_enterprise = (TextView) headerView.findViewById(R.id.tv_open_enterprise);
        tv_open_enterprise.setText(homeData.getmDataServiceCapital().getTitle());

        RecyclerView recyclerView_enterprise = headerView.findViewById(R.id.recyclerView_enterprise);
        recyclerView_enterprise.setLayoutManager(new GridLayoutManager(container.getContext(), 2));
        // The capital section uses two columns, fed from
        // getmDataServiceCapital().getmTypeFamilyList().
        HomeServiceHorizontalCapitalAdapter capitalAdapter = new HomeServiceHorizontalCapitalAdapter(container.getContext(), homeData.getmDataServiceCapital().getmTypeFamilyList());
        recyclerView_enterprise.setAdapter(capitalAdapter);


        //旅游
        TextView tv_open_tourism = (TextView) headerView.findViewById(R.id.tv_open_tourism);
        tv_open_tourism.setText(homeData.getmDataServiceBrand().getTitle());

        RecyclerView recyclerView_tourism = headerView.findViewById(R.id.recyclerView_tourism);
        // The brand section uses four columns and the tourism adapter class, which the service
        // page also uses for its four-column tourism section.
        recyclerView_tourism.setLayoutManager(new GridLayoutManager(container.getContext(), 4));
        HomeServiceHorizontalTourismAdapter travelAdapter = new HomeServiceHorizontalTourismAdapter(container.getContext(), homeData.getmDataServiceBrand().getmTypeFamilyList());
        recyclerView_tourism.setAdapter(travelAdapter);


        //休闲
        TextView tv_open_leisure = (TextView) headerView.findViewById(R.id.tv_open_leisure);
        tv_open_leisure.setText(homeData.getmDataWealthEnterprise().getTitle());
        RecyclerView recyclerView_leisure = headerView.findViewById(R.id.recyclerView_leisure);
        recyclerView_leisure.setLayoutManager(new GridLayoutManager(container.getContext(), 2));
        // The enterprise section takes its items from getmServiceLeisureBeanList() instead of a
        // getmTypeFamilyList() like its neighbours.
        HomeServiceGridEnterpriseAdapter leisureAdapter = new HomeServiceGridEnterpriseAdapter(container.getContext(), homeData.getmDataWealthEnterprise().getmServiceLeisureBeanList());
        recyclerView_leisure.setAdapter(leisureAdapter);


        //职场
        TextView tv_open_workplace = (TextView) headerView.findViewById(R.id.tv_open_workplace);
        tv_open_workplace.setText(homeData.getmDataServiceIndustry().getTitle());

        RecyclerView recyclerView_workplace = headerView.findViewById(R.id.recyclerView_workplace);
        recyclerView_workplace.setLayoutManager(new GridLayoutManager(container.getContext(), 2));
        // The industry section uses two columns and the workplace adapter class.
        HomeServiceHorizontalWorkplaceAdapter workplaceAdapter = new HomeServiceHorizontalWorkplaceAdapter(container.getContext(), homeData.getmDataServiceIndustry().getmTypeFamilyList());
        recyclerView_workplace.setAdapter(workplaceAdapter);

        //        圈子讨论最新更新
        RecyclerView recyclerView_circle = (RecyclerView) headerView.findViewById(R.id.recyclerView_circle);
        // The latest discussions reuse mDataDiscussCircleList, the same list that feeds the home
        // header's first talk list and the service page's discussion list.
        HomePagerCircleDynamicAdapter circleDynamicAdapter = new HomePagerCircleDynamicAdapter(container.getContext(), homeData.mDataDiscussCircleList, R.layout.item_recycleview_talk_adapter);
        recyclerView_circle.setLayoutManager(new LinearLayoutManager(container.getContext()));
        recyclerView_circle.setAdapter(circleDynamicAdapter);


        return headerView;
    }

    private void showManagementTrainingDialog(final ViewGroup container,  String pageName) {
        // The dialog data is rebuilt on every call as two groups: "企业管理" with five items and
        // "企业培训" with eleven, repeated labels included. A few items are built with a second
        // argument of 1.
        List<ManagementTraining> managementTrainingLsit = new ArrayList<>();
        List<TrainingBean> trainingBeanList1 = new ArrayList<>();
        trainingBeanList1.add(new TrainingBean("管理对象"));
        trainingBeanList1.add(new TrainingBean("业务能力"));
        trainingBeanList1.add(new TrainingBean("管理层次"));
        trainingBeanList1.add(new TrainingBean("管理资源", 1));
        trainingBeanList1.add(new TrainingBean("成长过程流程"));

        ManagementTraining managementTraining1 = new ManagementTraining();
        managementTraining1.setTitle("企业管理");
        managementTraining1.setmTrainingBeanList(trainingBeanList1);

        List<TrainingBean> trainingBeanList2 = new ArrayList<>();
        trainingBeanList2.add(new TrainingBean("培训机构", 1));
        trainingBeanList2.add(new TrainingBean("国际贸易"));
        trainingBeanList2.add(new TrainingBean("学习华为"));
        trainingBeanList2.add(new TrainingBean("学习华为"));
        trainingBeanList2.add(new TrainingBean("国际贸易"));
        trainingBeanList2.add(new TrainingBean("国际贸易"));
        trainingBeanList2.add(new TrainingBean("学习华为"));
        trainingBeanList2.add(new TrainingBean("学习华为"));
        trainingBeanList2.add(new TrainingBean("国际贸易"));
        trainingBeanList2.add(new TrainingBean("学习华为"));
        trainingBeanList2.add(new TrainingBean("国际贸易"));

        ManagementTraining managementTraining2 = new ManagementTraining();
        managementTraining2.setTitle("企业培训");
        managementTraining2.setmTrainingBeanList(trainingBeanList2);

        managementTrainingLsit.add(managementTraining1);
        managementTrainingLsit.add(managementTraining2);

        // A new MyDialog with the GoodDialog style is created on each call and stored in the field
        // that the close listener reads.
        dialog = new MyDialog(container.getContext(), R.style.GoodDialog);
        dialog.setMarginLeft(100);
        dialog.setMarginRight(100);
        // Margins and height are set on the dialog before its content view is attached and before
        // show().
        dialog.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The content is inflated with a null root; the dialog's own settings above control its
        // size.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.dialog_managment_training, null);
        dialog.setContentView(view);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // The adapter receives both groups and pageName, and the list lays them out vertically.
        ManagementTrainingAdapter managementTrainingAdapter = new ManagementTrainingAdapter(container.getContext(), managementTrainingLsit,pageName);
        recyclerView.setLayoutManager(new LinearLayoutManager(container.getContext()));
        recyclerView.setAdapter(managementTrainingAdapter);
        // show() comes last, after the content, close listener and list adapter are in place.
        dialog.show();
    }

    /**
     * 服务圈 头部
     *
     * @param container
     * @param recyclerView
     * @return
     */
    private View createServiceView(final ViewGroup container, RecyclerView recyclerView) {
        // Same inflation pattern as the other headers.
        View headerView = LayoutInflater.from(container.getContext()).inflate(R.layout.app_include_circle_service, (ViewGroup) recyclerView.getParent(), false);

        RadiusImageView myImg = (RadiusImageView) headerView.findViewById(R.id.img_view_icon);
        // The icon is loaded straight from resources, and every count and label below is fixed
        // text rather than a homeData value.
        Drawable drawable = headerView.getResources().getDrawable(R.mipmap.icon_home_service);
        myImg.setImageDrawable(drawable);

        TextView tv_view_service = (TextView) headerView.findViewById(R.id.tv_view_service);
        tv_view_service.setText("财富圈");

        TextView tv_view_num = (TextView) headerView.findViewById(R.id.tv_view_num);
        tv_view_num.setText("15.7完圈友在讨论");

        TextView tv_circle_num = (TextView) headerView.findViewById(R.id.tv_circle_num);
        tv_circle_num.setText("75");

        TextView tv_circle = (TextView) headerView.findViewById(R.id.tv_circle);
        tv_circle.setText("圈子");

        TextView tv_article_num = (TextView) headerView.findViewById(R.id.tv_article_num);
        tv_article_num.setText("1565");

        TextView tv_article = (TextView) headerView.findViewById(R.id.tv_article);
        tv_article.setText("文章");

        TextView tv_talk_num = (TextView) headerView.findViewById(R.id.tv_talk_num);
        tv_talk_num.setText("93");

        TextView tv_talk = (TextView) headerView.findViewById(R.id.tv_talk);
        tv_talk.setText("话题");

        TextView tv_acticity_num = (TextView) headerView.findViewById(R.id.tv_acticity_num);
        tv_acticity_num.setText("36");
        TextView tv_acticity = (TextView) headerView.findViewById(R.id.tv_acticity);
        tv_acticity.setText("活动");

        TextView tv_reward_num = (TextView) headerView.findViewById(R.id.tv_reward_num);
        tv_reward_num.setText("69");

        TextView tv_reward = (TextView) headerView.findViewById(R.id.tv_reward);
        tv_reward.setText("悬赏任务");

        BaseBanner banner = (SimpleImageBanner) headerView.findViewById(R.id.simpleImageBanner);
        banner.setSource(DataBanner.getBannerList());
        banner.setOnItemClickListener(new BaseBanner.OnItemClickListener<BannerItem>() {
            @Override
            public void onItemClick(View view, BannerItem imagePath, int position) {
                ToastUtil.showToast("position--->" + position + ", item:" + imagePath.title);
            }
        });
        // Banner setup matches the home and wealth headers: static DataBanner items and a toast on
        // tap.
        banner.g();




        //——————————————————————————所有分类圈子（综合）——————————————————————————//
        TextView tv_lable_left = (TextView) headerView.findViewById(R.id.tv_lable_left);
        TextView tv_lable_right = (TextView) headerView.findViewById(R.id.tv_lable_right);

        // The labels come from getmDataServiceLeft() and getmDataServiceRight(). As on the wealth
        // page, the left click reads that side's family list and the right click reads the right
        // side's education list.
        tv_lable_left.setText(homeData.getmDataServiceLeft().getTitle());
        tv_lable_right.setText(homeData.getmDataServiceRight().getTitle());

        RecyclerView recyclerView_topleft = (RecyclerView) headerView.findViewById(R.id.recyclerView_left);
        recyclerView_topleft.setLayoutManager(new GridLayoutManager(container.getContext(), 2));
        HomeServiceGridAdapter adpter = new HomeServiceGridAdapter(container.getContext(), homeData, 0);
        recyclerView_topleft.setAdapter(adpter);

        //监听
        adpter.setOnItemClickListener(new HomeServiceGridAdapter.ServiceGridItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position must be valid in getmDataServiceLeft().getmTypeFamilyList(), because
                // the toast looks the item up there by index.
                ToastUtil.showToast("position--->" + position + ", item:" + homeData.getmDataServiceLeft().getmTypeFamilyList().get(position).getTitle());
            }
        });


        //右
        RecyclerView recyclerView_topright = (RecyclerView) headerView.findViewById(R.id.recyclerView_right);
        recyclerView_topright.setLayoutManager(new GridLayoutManager(container.getContext(), 2));
        //这个0和1是 一个标识 一个同一个标识 type
        HomeServiceGridAdapter adpter_right = new HomeServiceGridAdapter(container.getContext(), homeData, 1);
        recyclerView_topright.setAdapter(adpter_right);
        //监听
        adpter_right.setOnItemClickListener(new HomeServiceGridAdapter.ServiceGridItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ToastUtil.showToast("position--->" + position + ", item:" + homeData.getmDataServiceRight().getmTypeEducationList().get(position).getTitle());
            }
        });


        //——————————————————————————类型家族表格（综合）——————————————————————————//

        TextView tv_open_company = (TextView) headerView.findViewById(R.id.tv_open_company);
        // Each section from here takes its title and items from one service getter. Company and
        // enterprise are horizontal rows, tourism and leisure use four columns, and workplace uses
        // two.
        tv_open_company.setText(homeData.getmDataServiceCompany().getTitle());

        RecyclerView recyclerView_company = headerView.findViewById(R.id.recyclerView_company);
        recyclerView_company.setLayoutManager(new LinearLayoutManager(headerView.getContext(), RecyclerView.HORIZONTAL, false));
        HomeServiceHorizontalCompanyAdapter adpter_company = new HomeServiceHorizontalCompanyAdapter(container.getContext(), homeData.getmDataServiceCompany().getmTypeFamilyList());
        recyclerView_company.setAdapter(adpter_company);

        //企业
        TextView tv_open_enterprise = (TextView) headerView.findViewById(R.id.tv_open_enterprise);
        tv_open_enterprise.setText(homeData.getmDataServiceEnterprise().getTitle());

        RecyclerView recyclerView_enterprise = headerView.findViewById(R.id.recyclerView_enterprise);
        recyclerView_enterprise.setLayoutManager(new LinearLayoutManager(headerView.getContext(), RecyclerView.HORIZONTAL, false));
        // The enterprise row here uses its own enterprise adapter class, while the wealth page's
        // enterprise section uses a grid adapter.
        HomeServiceHorizontalEnterpriseAdapter adpter_enterprise = new HomeServiceHorizontalEnterpriseAdapter(container.getContext(), homeData.getmDataServiceEnterprise().getmTypeFamilyList());
        recyclerView_enterprise.setAdapter(adpter_enterprise);

        //旅游
        TextView tv_open_tourism = (TextView) headerView.findViewById(R.id.tv_open_tourism);
        tv_open_tourism.setText(homeData.getmDataServiceTourism().getTitle());

        RecyclerView recyclerView_tourism = headerView.findViewById(R.id.recyclerView_tourism);
        recyclerView_tourism.setLayoutManager(new GridLayoutManager(container.getContext(), 4));
        HomeServiceHorizontalTourismAdapter travelAdapter = new HomeServiceHorizontalTourismAdapter(container.getContext(), homeData.getmDataServiceTourism().getmTypeFamilyList());
        recyclerView_tourism.setAdapter(travelAdapter);


        //休闲
        TextView tv_open_leisure = (TextView) headerView.findViewById(R.id.tv_open_leisure);
        tv_open_leisure.setText(homeData.getmDataServiceLeisure().getTitle());
        //需要redio =4
        RecyclerView recyclerView_leisure = headerView.findViewById(R.id.recyclerView_leisure);
        recyclerView_leisure.setLayoutManager(new GridLayoutManager(container.getContext(), 4));
        // Leisure items come from getmServiceLeisureBeanList(), the same getter name the wealth
        // page reads from its enterprise section.
        HomeServiceGridLeisureAdapter leisureAdapter = new HomeServiceGridLeisureAdapter(container.getContext(), homeData.getmDataServiceLeisure().getmServiceLeisureBeanList());
        recyclerView_leisure.setAdapter(leisureAdapter);

        //职场
        TextView tv_open_workplace = (TextView) headerView.findViewById(R.id.tv_open_workplace);
        tv_open_workplace.setText(homeData.getmDataServiceWorkplace().getTitle());

        RecyclerView recyclerView_workplace = headerView.findViewById(R.id.recyclerView_workplace);
        recyclerView_workplace.setLayoutManager(new GridLayoutManager(container.getContext(), 2));
        HomeServiceHorizontalWorkplaceAdapter workplaceAdapter = new HomeServiceHorizontalWorkplaceAdapter(container.getContext(), homeData.getmDataServiceWorkplace().getmTypeFamilyList());
        recyclerView_workplace.setAdapter(workplaceAdapter);

        //        圈子讨论最新更新
        RecyclerView recyclerView_circle = (RecyclerView) headerView.findViewById(R.id.recyclerView_circle);
        // The latest circle discussions use mDataDiscussCircleList with the talk item layout, the
        // same as the wealth page.
        HomePagerCircleDynamicAdapter circleDynamicAdapter = new HomePagerCircleDynamicAdapter(container.getContext(), homeData.mDataDiscussCircleList, R.layout.item_recycleview_talk_adapter);
        recyclerView_circle.setLayoutManager(new LinearLayoutManager(container.getContext()));
        recyclerView_circle.setAdapter(circleDynamicAdapter);

        return headerView;
    }


    /**
     * 首页商品头部
     *
     * @param container
     * @param recyclerView
     * @return
     */
    private View createShopHeaderView(final ViewGroup container, RecyclerView recyclerView) {
        // Same inflation pattern as the other headers.
        View headerView = LayoutInflater.from(container.getContext()).inflate(R.layout.app_include_shop_header, (ViewGroup) recyclerView.getParent(), false);

        BaseBanner banner = (SimpleImageBanner) headerView.findViewById(R.id.simpleImageBanner);
        banner.setSource(DataBanner.getBannerList());
        banner.setOnItemClickListener(new BaseBanner.OnItemClickListener<BannerItem>() {
            @Override
            public void onItemClick(View view, BannerItem imagePath, int position) {
                ToastUtil.showToast("position--->" + position + ", item:" + imagePath.title);
            }
        });
        banner.g();

        //类型家族表格（综合）
        final RecyclerView recyclerView_shop = (RecyclerView) headerView.findViewById(R.id.recyclerView_shop);
        // The same five-column grid, 8dp spacing and circle-table data as the home header's top
        // grid.
        recyclerView_shop.setLayoutManager(new FullyGridLayoutManager(container.getContext(), 5, GridLayoutManager.VERTICAL, false));

        recyclerView_shop.addItemDecoration(new GridSpacingItemDecoration(5, ScreenUtils.dip2px(container.getContext(), 8), false));

        final GridViewItemAdapter adapter_shop = new GridViewItemAdapter(container.getContext(), homeData.getmDataCircleTableList(), 1);
        recyclerView_shop.setAdapter(adapter_shop);

//        领取优惠
        SuperButton energy_join = (SuperButton)headerView.findViewById(R.id.join_receive);
        TextView coupon_price = (TextView) headerView.findViewById(R.id.coupon_price);
        TextView tv_time= (TextView) headerView.findViewById(R.id.tv_time);

        // The coupon amount and date range are fixed text.
        coupon_price.setText("100");
        tv_time.setText("5.15-6.15");

        energy_join.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // The claim button only shows a toast.
                ToastUtil.showToast("立即领取");
            }
        });

        RecyclerView recyclerView_time = (RecyclerView) headerView.findViewById(R.id.recyclerView_time);
        recyclerView_time.setLayoutManager(new GridLayoutManager(container.getContext(), 3));
        // Divider decoration for a three-column grid; its column argument must match the layout
        // manager's 3.
        recyclerView_time.addItemDecoration(new GridDividerItemDecoration(container.getContext(),3, com.xuexiang.xui.utils.b_2.a(5.0F)));
        // This grid and the liked-items grid below are both built from getmShopTimeDataList().
        final GridViewItemShopTimeAdapter adapter_time = new GridViewItemShopTimeAdapter(container.getContext(), homeData.getmShopTimeDataList());

        recyclerView_time.setAdapter(adapter_time);

        adapter_time.setOnItemClickListener(new GridViewItemShopTimeAdapter.ShopTimeItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Every item in the time grid opens GoodsDetailActivity with goodsId "1"; position
                // is not used.
                Intent intent = new Intent(container.getContext(), GoodsDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", "1");
                intent.putExtras(bundle);
                container.getContext().startActivity(intent);
            }
        });

        //猜你喜欢
        RecyclerView recyclerView_like = (RecyclerView) headerView.findViewById(R.id.recyclerView_like);
        recyclerView_like.setLayoutManager(new GridLayoutManager(container.getContext(), 2));
        // Divider decoration set for the two columns of this grid.
        recyclerView_like.addItemDecoration(new GridDividerItemDecoration(container.getContext(),2, com.xuexiang.xui.utils.b_2.a(5.0F)));
        final GridViewItemShopLikeAdapter adapter_like = new GridViewItemShopLikeAdapter(container.getContext(), homeData.getmShopTimeDataList());

        recyclerView_like.setAdapter(adapter_like);

        adapter_like.setOnItemClickListener(new GridViewItemShopLikeAdapter.ShopLikeItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Every liked item opens GoodsDetailActivity with goodsId "2"; here too, position
                // is not used.
                Intent intent = new Intent(container.getContext(), GoodsDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", "2");
                intent.putExtras(bundle);
                container.getContext().startActivity(intent);
            }
        });


        return headerView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view. Because instantiateItem builds a new one each time, a page that
        // was destroyed and then shown again gets its header, banner and nested adapters rebuilt,
        // and its pageViews entry is overwritten.
        container.removeView((View) object);
    }


}
