/*
 * Shows a category screen with a vertical tab column on the left and a banner plus goods list on
 * the right. initViews asks GoodsClassificationPresenter for categories. onCategoriesLoaded fills
 * leftList and gives GoodsTabAdapter to the tab layout, whose registered callback turns a tab
 * position into a category id for loadGoodsByCategory. That method calls ApiClient and, on
 * success, rebuilds the right side from rightDataList with a new grid layout, adapter and header.
 * leftList and rightDataList are shared by these callbacks, and both the tab adapter and the
 * listener index leftList by position, so it must be filled before tabs are built.
 */
package com.seltavo.yuanwuyou.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.ResponseGoodsClassificationList;
import com.seltavo.yuanwuyou.base.util.ActivityNavigator;
import com.seltavo.yuanwuyou.base.util.ToastUtil;
import com.seltavo.yuanwuyou.bean.DataBanner;
import com.seltavo.yuanwuyou.bean.GoodsClassificationLeft;
import com.seltavo.yuanwuyou.bean.GoodsClassificationRightData;
import com.seltavo.yuanwuyou.bean.HomeBase;
import com.seltavo.yuanwuyou.contract.GoodsClassificationView;
import com.seltavo.yuanwuyou.presenter.GoodsClassificationPresenter;
import com.seltavo.yuanwuyou.ui.activity.SearchViewRecordActivity;
import com.seltavo.yuanwuyou.ui.adapter.GoodsClassificationRightAdapter;
import com.seltavo.yuanwuyou.ui.adapter.HomePagerAllAdapter;
import com.xuexiang.xui.widget.banner.widget.banner.SimpleImageBanner;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;
import com.xuexiang.xui.widget.banner.widget.banner.base.BaseBanner;
import com.xuexiang.xui.widget.tabbar.VerticalTabLayout;
import com.xuexiang.xui.widget.tabbar.b.b_2;
import com.xuexiang.xui.widget.tabbar.b.c_2;
import com.xuexiang.xui.widget.tabbar.b.d;
import com.xuexiang.xui.widget.tabbar.b.e;
import com.xuexiang.xui.widget.tabbar.b.g;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类页
 */
public class CircleYuanFragment extends BaseFragment implements GoodsClassificationView {

    // ==================================================================================================================
    // Fields
    // ==================================================================================================================

    private VerticalTabLayout tabLayout;
    /**
     * Holds the tab layout that already carries the listener from onCategoriesLoaded, so a later
     * category load, such as from reloadData, does not register a second listener; it is null
     * until the first load.
     */
    private VerticalTabLayout tabListenerOwner;
    private EditText queryEdit;
    private RecyclerView recyclerView;

    /**
     * Categories behind the left tabs. The list is created on the first load and indexed by tab
     * position in both GoodsTabAdapter and the tab listener, so its order is the tab order.
     */
    private List<GoodsClassificationLeft> leftList;
    /**
     * Rows for the right-hand goods list. The list is created on the first successful
     * loadGoodsByCategory and handed to GoodsClassificationRightAdapter through createRightHeader.
     */
    private List<GoodsClassificationRightData> rightDataList;

    /**
     * Replaced each time createRightHeader runs, so it always refers to the adapter of the newest
     * header.
     */
    private GoodsClassificationRightAdapter rightAdapter;

    private GoodsClassificationPresenter presenter;
    /**
     * Read by both load paths: while it is 1, each load clears its list before appending, so
     * results replace the old ones instead of accumulating.
     */
    private int pageNum = 1;

    // ==================================================================================================================
    // Fragment
    // ==================================================================================================================

    private View createRightHeader(RecyclerView recyclerView, List<GoodsClassificationRightData> items) {
        // Inflating against the RecyclerView's parent with attachToRoot false resolves layout
        // params for that parent without adding the header there; the view is returned for the
        // caller to place.
        View header = LayoutInflater.from(getActivity())
                .inflate(R.layout.app_include_goods_classification_right_adapter, (ViewGroup)recyclerView.getParent(), false);
        // 轮播图
        SimpleImageBanner banner = (SimpleImageBanner)header.findViewById(R.id.simpleImageBanner);
        // The banner shows the fixed list from DataBanner, and a tap only shows a toast with the
        // position and the item's title.
        banner.setSource(DataBanner.getBannerList())
                .setOnItemClickListener(new BaseBanner.OnItemClickListener<BannerItem>() {
                    @Override
                    public void onItemClick(View view, BannerItem item, int position2) {
                        ToastUtil.showToast("position--->" + position2 + ", item:" + item.title);
                    }
                })
                .g();

        // 右侧商品列表
        RecyclerView goodsRecyclerView = (RecyclerView)header.findViewById(R.id.recyclerView_goods);
        // The goods list inside the header scrolls vertically with one row per item.
        goodsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Because a new adapter is built on each call, the previous header's adapter is no longer
        // referenced by rightAdapter.
        rightAdapter = new GoodsClassificationRightAdapter(getActivity(), items);
        goodsRecyclerView.setAdapter(rightAdapter);

        return header;
    }

    /**
     * Stores the two strings in the arguments Bundle under "param1" and "param2", and onCreate
     * reads them back by those keys.
     */
    public static CircleYuanFragment newInstance(String param1, String param2) {
        CircleYuanFragment fragment = new CircleYuanFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requests the entries for categoryId and, on success, rebuilds the whole right side: the list
     * is refilled, then a new 6-span grid, a new HomePagerAllAdapter and a new header built from
     * the list are set. Each call therefore replaces the previous adapter and header.
     */
    private void loadGoodsByCategory(String categoryId) {
        ApiClient.loadSubCategories(categoryId, new BaseObserver<ResponseGoodsClassificationList>(getActivity()) {
            @Override
            protected void onSuccess(ResponseGoodsClassificationList resultData) {
                if (rightDataList == null) {
                    rightDataList = new ArrayList<>();
                }
                // With pageNum at 1, rows from the previously shown category are dropped before
                // the new ones are added.
                if (pageNum == 1) {
                    rightDataList.clear();
                }
                // addAll throws a NullPointerException if resultData.data is null.
                rightDataList.addAll(resultData.data);

                GridLayoutManager manager = new GridLayoutManager(getActivity(), 6);
                recyclerView.setLayoutManager(manager);

                BaseQuickAdapter<HomeBase, BaseViewHolder> adapter = new HomePagerAllAdapter();
                recyclerView.setAdapter(adapter);

                // The header is built only after rightDataList has been refilled, so its goods
                // list reflects this response.
                adapter.a(createRightHeader(recyclerView, rightDataList));
            }

            @Override
            protected void onFailure(Throwable e) {
                // On failure only the exception message is passed on, and the right side keeps its
                // previous content.
                com.xuexiang.xutil.e.a_2.a(e.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                // Overrides the base observer's dialog choice with false for this request.
                return false;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was created without newInstance, hence the check;
        // the two values are read only into locals.
        if (getArguments() != null) {
            String param1 = getArguments().getString("param1");
            String param2 = getArguments().getString("param2");
        }
    }

    /**
     * @return 返回为 页面布局文件id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_classification;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {
        queryEdit = (EditText)findView(R.id.edit_query);
        // Registers this fragment as the box's click listener; onViewClicked then matches the
        // edit_query id.
        queryEdit.setOnClickListener(this);
        tabLayout = (VerticalTabLayout)findView(R.id.tab_layout);
        recyclerView = (RecyclerView)findView(R.id.recyclerView);

        presenter = new GoodsClassificationPresenter(getActivity(), this);
        // The request goes out after tabLayout and recyclerView are found, because the callbacks
        // it triggers use both.
        presenter.loadCategories("1", "0");
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void onViewClicked(View v) {
        // Only the edit_query id is handled, and it opens SearchViewRecordActivity.
        if (v.getId() == R.id.edit_query) {
            ActivityNavigator.getInstance().navigate(getBaseActivity(), SearchViewRecordActivity.class);
        }
    }

    /**
     * Replaces leftList with the new categories, because pageNum is 1. Then it sets a fresh
     * GoodsTabAdapter and registers the tab callback once per tab layout.
     */
    @Override
    public void onCategoriesLoaded(List<GoodsClassificationLeft> categories) {
        if (leftList == null) {
            leftList = new ArrayList<>();
        }
        if (pageNum == 1) {
            leftList.clear();
        }
        leftList.addAll(categories);

        // The adapter is set before the listener check, so every load refreshes the tabs even when
        // registration is skipped.
        tabLayout.setTabAdapter(new GoodsTabAdapter(leftList));
        // This is an identity comparison, so only the first load for a given tabLayout instance
        // gets past it.
        if (tabListenerOwner == tabLayout) {
            return;
        }
        tabListenerOwner = tabLayout;
        tabLayout.a(new VerticalTabLayout.i() {
            @Override
            public void c(g tab, int position) {
            }

            @Override
            public void b(g tab, int position) {
                // The tab position indexes leftList directly, so tab order must match list order;
                // the category id is sent as its decimal string, for example id 12 becomes "12".
                loadGoodsByCategory(String.valueOf(leftList.get(position).getId()));
            }

            @Override
            public void a(g tab, int position) {
            }
        });
    }

    @Override
    public void onCategoriesError(String msg) {
    }

    @Override
    public void reloadData() {
        super.reloadData();
        // Repeats the initial category request. tabListenerOwner keeps the listener from being
        // added a second time.
        presenter.loadCategories("1", "0");
    }

    /**
     * Ignores its constructor argument and reads the enclosing fragment's leftList, so the tab
     * count always follows that shared list.
     */
    public class GoodsTabAdapter implements e {
        public GoodsTabAdapter(List<GoodsClassificationLeft> menuGoodsData) {

        }

        @Override
        public int getCount() {
            // Reports zero tabs until the first category load creates leftList.
            return leftList == null ? 0 : leftList.size();
        }

        @Override
        public d b(int position) {
            // Each tab is labelled with its category's name, using the literal size and the two
            // colour values below.
            GoodsClassificationLeft data = leftList.get(position);
            loadGoodsByCategory(String.valueOf(leftList.get(0).getId()));
            d.a_2 builder = new d.a_2();
            builder.a(data.getName());
            builder.a(15);
            builder.a(0xFFC31A24, 0xFF000000);
            return builder.a();
        }

        @Override
        public c_2 c(int position) {
            GoodsClassificationLeft data = leftList.get(position);
            // Returns null for every position, as does d, while a returns -1.
            return null;
        }

        @Override
        public b_2 d(int position) {
            return null;
        }

        @Override
        public int a(int position) {
            return -1;
        }
    }
}
