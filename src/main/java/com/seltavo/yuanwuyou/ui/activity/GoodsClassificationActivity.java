/*
 * Shows a two-pane goods category screen: a vertical tab list of top-level categories on the left,
 * and on the right a grid whose header holds a banner and a list of sub-categories. initView finds
 * both views and asks GoodsClassificationPresenter for the categories, and this class implements
 * GoodsClassificationView to take the outcome. onCategoriesLoaded fills leftItems and installs
 * CategoryTabAdapter and a tab listener. Both of those call loadSubCategories, whose success
 * handler refills rightItems and rebuilds the right-hand adapter and header each time. initView
 * must run before any of these callbacks, since they use tabLayout and rightRecyclerView.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.ResponseGoodsClassificationList;
import com.seltavo.yuanwuyou.base.util.ToastUtil;
import com.seltavo.yuanwuyou.bean.DataBanner;
import com.seltavo.yuanwuyou.bean.GoodsClassificationLeft;
import com.seltavo.yuanwuyou.bean.GoodsClassificationRightData;
import com.seltavo.yuanwuyou.bean.test.RightBeanInner;
import com.seltavo.yuanwuyou.bean.test.RightBeanOut;
import com.seltavo.yuanwuyou.contract.GoodsClassificationView;
import com.seltavo.yuanwuyou.presenter.GoodsClassificationPresenter;
import com.seltavo.yuanwuyou.ui.adapter.GoodsClassificationRightAdapter;
import com.seltavo.yuanwuyou.ui.adapter.HomePagerAllAdapter;
import com.xuexiang.xui.widget.banner.widget.banner.SimpleImageBanner;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;
import com.xuexiang.xui.widget.banner.widget.banner.base.BaseBanner;
import com.xuexiang.xui.widget.tabbar.VerticalTabLayout;
import com.xuexiang.xui.widget.tabbar.b.c_2;
import com.xuexiang.xui.widget.tabbar.b.e;

import java.util.ArrayList;
import java.util.List;

public class GoodsClassificationActivity extends BaseActivity implements GoodsClassificationView {
    private VerticalTabLayout tabLayout;
    private GoodsClassificationRightAdapter rightAdapter;
    private GoodsClassificationPresenter presenter;
    /**
     * Top-level categories shown as tabs; created on the first load and read by position from
     * CategoryTabAdapter and the tab listener.
     */
    private List<GoodsClassificationLeft> leftItems;
    /**
     * Page number checked by both load handlers: at 1 they clear their list before adding, so a
     * response replaces the old items instead of appending to them.
     */
    private int pageIndex = 1;
    private RecyclerView rightRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_classification;
    }

    @Override
    public void widgetClick(View view) {
        // No view id is matched, so clicks routed here do nothing.
        switch (view.getId()) {
            default:
                break;
        }
    }

    /**
     * Supplies tabs from the activity's leftItems field. The list passed to the constructor is not
     * kept, so the count and titles follow whatever leftItems holds when the layout asks.
     */
    public class CategoryTabAdapter implements e {

        public CategoryTabAdapter(List<GoodsClassificationLeft> leftItems) {
        }

        @Override
        public c_2 c(final int position) {
            final GoodsClassificationLeft item = leftItems.get(position);
            return null;
        }

        @Override
        public com.xuexiang.xui.widget.tabbar.b.b_2 d(int position) {
            return null;
        }

        @Override
        public int getCount() {
            // A null list yields zero tabs instead of throwing.
            return leftItems == null ? 0 : leftItems.size();
        }

        /**
         * Builds the tab at position by passing the category name, the number 15 and two int
         * values to the builder, then returns what the builder's a() produces. Every call also
         * requests the sub-categories of leftItems.get(0), whatever position was asked for, so
         * leftItems must not be empty here.
         */
        @Override
        public com.xuexiang.xui.widget.tabbar.b.d b(int position) {
            final GoodsClassificationLeft item = leftItems.get(position);
            loadSubCategories(String.valueOf(leftItems.get(0).getId()));
            com.xuexiang.xui.widget.tabbar.b.d.a_2 builder = new com.xuexiang.xui.widget.tabbar.b.d.a_2();
            builder.a(item.getName());
            builder.a(15);
            builder.a(-3991004, -16777216);
            return builder.a();
        }


        @Override
        public int a(int position) {
            return -1;
        }
    }

    /**
     * A failed category request leaves leftItems and the tabs unchanged.
     */
    @Override
    public void onCategoriesError(String error) {

    }

    /**
     * Example: with pageIndex 1 and three categories returned, leftItems ends with exactly those
     * three. A fresh CategoryTabAdapter is then set so the tab layout rebuilds from the new list.
     */
    @Override
    public void onCategoriesLoaded(List<GoodsClassificationLeft> categories) {
        if (leftItems == null) {
            leftItems = new ArrayList<>();
        }
        if (1 == pageIndex) {
            leftItems.clear();
        }
        leftItems.addAll(categories);
        this.tabLayout.setTabAdapter(new CategoryTabAdapter(this.leftItems));
        // Passes a listener to tabLayout.a. Of its three callbacks only b acts, loading the
        // sub-categories of the category at the given position.
        tabLayout.a(new VerticalTabLayout.i() {
            @Override
            public void c(com.xuexiang.xui.widget.tabbar.b.g tab, int position) {
            }

            @Override
            public void b(com.xuexiang.xui.widget.tabbar.b.g tab, int position) {
                loadSubCategories(String.valueOf(leftItems.get(position).getId()));
            }

            @Override
            public void a(com.xuexiang.xui.widget.tabbar.b.g tab, int position) {
            }
        });
    }

    /**
     * Sub-categories for the right pane; handed to GoodsClassificationRightAdapter through
     * createHeaderView.
     */
    private List<GoodsClassificationRightData> rightItems;


    /**
     * Inflates the header shown above the right grid: a banner fed from DataBanner and a vertical
     * list of rightItems. Inflating against root's parent with attachToRoot false gives the view
     * layout parameters without adding it there, and the caller attaches it. Each call replaces
     * rightAdapter with a new adapter.
     */
    private View createHeaderView(RecyclerView root, List<GoodsClassificationRightData> rightItems) {
        View headerView = LayoutInflater.from(this).inflate(R.layout.app_include_goods_classification_right_adapter, (ViewGroup) root.getParent(), false);
        SimpleImageBanner banner = (SimpleImageBanner) headerView.findViewById(R.id.simpleImageBanner);//获取控件
        banner.setSource(DataBanner.getBannerList());//加载数据
        // Tapping a banner item shows a toast with its position and title.
        banner.setOnItemClickListener(new BaseBanner.OnItemClickListener<BannerItem>() {
            @Override
            public void onItemClick(View view, BannerItem model, int position) {
                ToastUtil.showToast("position--->" + position + ", item:" + model.title);
            }
        });
        banner.g();
        RecyclerView recyclerView = (RecyclerView) headerView.findViewById(R.id.recyclerView_goods);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        rightAdapter = new GoodsClassificationRightAdapter(this, rightItems);
        recyclerView.setAdapter(rightAdapter);
        return headerView;
    }

    private List<RightBeanOut> rightBeans;
    /**
     * Fetches the sub-categories of categoryId and, on success, rebuilds the right pane from
     * scratch.
     */
    private void loadSubCategories(String categoryId) {
        ApiClient.loadSubCategories(categoryId, new BaseObserver<ResponseGoodsClassificationList>(this) {
            @Override
            protected void onSuccess(ResponseGoodsClassificationList listResponseBody) {
                if (rightItems == null) {
                    rightItems = new ArrayList<>();
                }
                // As with leftItems, pageIndex 1 makes the new category's items replace the
                // previous ones, so switching tabs does not mix two categories.
                if (1 == pageIndex) {
                    rightItems.clear();
                }
                rightItems.addAll(listResponseBody.data);
                // A 6-column GridLayoutManager and a new HomePagerAllAdapter are set on every
                // response. The header built from rightItems is then handed to that adapter's a
                // method.
                GridLayoutManager linearLayoutManager = new GridLayoutManager(GoodsClassificationActivity.this,6);
                rightRecyclerView.setLayoutManager(linearLayoutManager);
                HomePagerAllAdapter rightViewsAdapter = new HomePagerAllAdapter();
                rightRecyclerView.setAdapter(rightViewsAdapter);
                View header = createHeaderView(rightRecyclerView, rightItems);
                rightViewsAdapter.a(header);
            }

            @Override
            protected void onFailure(Throwable e) {
                // On failure the error message goes to e.a_2.a, and the right pane keeps its
                // previous content.
                com.xuexiang.xutil.e.a_2.a(e.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }
    @Override
    protected void initData() {
        rightBeans = new ArrayList<>();
        List<RightBeanInner> inners0 = new ArrayList<>();
        inners0.add(new RightBeanInner(R.mipmap.icon_class_shop, ""));
        inners0.add(new RightBeanInner(R.mipmap.icon_class_shop, ""));
        inners0.add(new RightBeanInner(R.mipmap.icon_class_shop, ""));
        inners0.add(new RightBeanInner(R.mipmap.icon_class_shop, ""));
        inners0.add(new RightBeanInner(R.mipmap.icon_class_shop, ""));
        inners0.add(new RightBeanInner(R.mipmap.icon_class_shop, ""));
        List<RightBeanInner> inners1 = new ArrayList<>();
        inners1.add(new RightBeanInner(R.mipmap.icon_class_shop, ""));
        List<RightBeanInner> inners2 = new ArrayList<>();
        inners2.add(new RightBeanInner(R.mipmap.icon_class_shop, ""));
        List<RightBeanInner> inners3 = new ArrayList<>();
        inners3.add(new RightBeanInner(R.mipmap.icon_class_shop, ""));
        inners3.add(new RightBeanInner(R.mipmap.icon_class_shop, ""));
        inners3.add(new RightBeanInner(R.mipmap.icon_class_shop, ""));
        inners3.add(new RightBeanInner(R.mipmap.icon_class_shop, ""));
        inners3.add(new RightBeanInner(R.mipmap.icon_class_shop, ""));
        inners3.add(new RightBeanInner(R.mipmap.icon_class_shop, ""));
        inners3.add(new RightBeanInner(R.mipmap.icon_class_shop, ""));

        rightBeans.add(new RightBeanOut("0", "", "", inners0));
        rightBeans.add(new RightBeanOut("1", "", "", inners1));
        rightBeans.add(new RightBeanOut("2", "", "", inners2));
        rightBeans.add(new RightBeanOut("3", "", "", inners3));
    }

    @Override
    protected void initView() {
        tabLayout = findView(R.id.tab_layout);
        rightRecyclerView = findView(R.id.recyclerView);
        // The activity is passed as both presenter arguments, and loadCategories("1", "0") starts
        // the category request.
        this.presenter = new GoodsClassificationPresenter(this, this);
        this.presenter.loadCategories("1", "0");
    }

}
