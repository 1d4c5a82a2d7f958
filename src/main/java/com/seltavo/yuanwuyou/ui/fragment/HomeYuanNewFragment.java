/*
 * Builds the home screen inside a pull-to-refresh layout: a search box that opens the
 * search-record screen, an auto-turning banner, a five-column category grid and a two-column goods
 * grid. Loading is chained. initViews calls loadOssParams, and only when that request succeeds are
 * the OSS credentials written to shared preferences and the banner, category and goods requests
 * issued, so a failed credential request leaves all three sections unloaded. Pull-to-refresh
 * resets currentPage to 1 and replays the same chain. Each successful list response installs a new
 * adapter bound to the returned data, and item clicks open goods detail, goods search or
 * MainActivity, passing the selected values in the Intent extras.
 */
package com.seltavo.yuanwuyou.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.seltavo.yuanwuyou.QuanOKApplication;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.ResponseBanner;
import com.seltavo.yuanwuyou.base.network.response.ResponseIndexType;
import com.seltavo.yuanwuyou.base.network.response.ResponseOSSParms;
import com.seltavo.yuanwuyou.base.network.response.ResponseQueryStore;
import com.seltavo.yuanwuyou.base.util.ActivityNavigator;
import com.seltavo.yuanwuyou.base.util.EventMessage;
import com.seltavo.yuanwuyou.base.util.SharedPrefsHelper;
import com.seltavo.yuanwuyou.bean.GoodsSubjectImgBean;
import com.seltavo.yuanwuyou.bean.IndexTypeBean;
import com.seltavo.yuanwuyou.bean.OSSParmsBean;
import com.seltavo.yuanwuyou.bean.StoreRecordsBean;
import com.seltavo.yuanwuyou.ui.activity.GoodsDetailActivity;
import com.seltavo.yuanwuyou.ui.activity.MainActivity;
import com.seltavo.yuanwuyou.ui.activity.SearchViewGoodsActivity;
import com.seltavo.yuanwuyou.ui.activity.SearchViewRecordActivity;
import com.seltavo.yuanwuyou.ui.adapter.HomeBelowGoodsAdapter;
import com.seltavo.yuanwuyou.ui.adapter.HomeGridViewItemAdapter;
import com.seltavo.yuanwuyou.view.FullyGridLayoutManager;
import com.seltavo.yuanwuyou.view.LocalImageHolderHomeBannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xuexiang.xui.adapter.recyclerview.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeYuanNewFragment extends BaseFragment {
    /**
     * Cached result of the host activity's login check, set in initListeners and reloadData; while
     * it is true, both methods also ask the application to fetch user info.
     */
    private boolean isLogin = false;
    /**
     * Server categories plus one trailing entry appended in loadIndexTypes; the grid click handler
     * indexes into this field by position, so it must hold the same list the current gridAdapter
     * shows.
     */
    private List<IndexTypeBean> indexTypes;    //解析分类数据
    private HomeGridViewItemAdapter gridAdapter;
    private ConvenientBanner banner;

    private HomeBelowGoodsAdapter goodsAdapter;
    /**
     * Banner items from the last banner response, handed to setupBanner.
     */
    private List<GoodsSubjectImgBean> beanList;
    RecyclerView recyclerView_goods;

    private EditText edit_query;
    private RecyclerView recyclerView;
    private ImageView recommend_image,vip_image;

    /**
     * Sort direction sent with both the category and the goods requests; the goods ordering field
     * is sortKey, while categories use defaultSortField.
     */
    private String sortCode = "desc";
    private String sortKey = "sale_num";

    /**
     * Records currently bound to the goods grid; the item click handler reads this field by
     * position at click time.
     */
    private List<StoreRecordsBean> storeRecordList;
    /**
     * Page number sent with the goods request; each response overwrites it with the server's
     * current page, and refresh sets it back to 1.
     */
    private int currentPage = 1;//当前页
    /**
     * Page count derived in loadHomeGoods from sizes and size, e.g. 250 records at 100 per page
     * gives ceil(2.5) = 3.
     */
    private int pages;//总页数
    private int sizes = 1;//总条数
    /**
     * Sent as the pageSize argument and also used as the divisor when pages is computed.
     */
    private int size = 100;//步长
    private OSSParmsBean ossParms;
    private String defaultSortField = "sort_num";
    /**
     * Credential fields copied from the last successful OSS response and mirrored into shared
     * preferences under the oss_ keys.
     */
    private String accessKeyId = "";
    private String accessKeySecret = "";
    private String expiration = "";
    private String securityToken = "";
    private SharedPrefsHelper prefs;
    private View listAction;

    private SmartRefreshLayout refreshLayout;

    public HomeYuanNewFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomeYuanNewFragment.
     */
    public static HomeYuanNewFragment newInstance(String param1, String param2) {
        // Stores the two strings under the keys param1 and param2, which are the same keys
        // onCreate reads back.
        HomeYuanNewFragment fragment = new HomeYuanNewFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() returns null when the fragment was built with the empty constructor
        // instead of newInstance, so the reads are guarded.
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_goods;
    }

    @Override
    public void onViewClicked(View view) {
        // Dispatches clicks by view id; initViews registers this fragment as the listener for the
        // search box and the two image views.
        int i = view.getId();
        if (i == R.id.edit_query) {
            ActivityNavigator.getInstance().navigate(getBaseActivity(), SearchViewRecordActivity.class);

        } else if (i == R.id.view_recommend) {
            com.xuexiang.xutil.e.a_2.a("");
        }
    }

    @Override
    protected void initListeners() {
        // 检查登录状态
        isLogin = getBaseActivity().isLoggedIn();
        // User info is requested only for a logged-in user; reloadData repeats the same check.
        if (isLogin) {
            QuanOKApplication.getInstance().getUserInfo();
        }
    }

    @Override
    protected void initViews() {

        // Created before loadOssParams runs below, because that request's success callback writes
        // the credentials through prefs.
        prefs = new SharedPrefsHelper(getActivity());

        ConsecutiveScrollerLayout scrollerLayout = (ConsecutiveScrollerLayout) findView(R.id.scrollerLayout);
        refreshLayout = (SmartRefreshLayout) findView(R.id.refreshLayout);
        //自定义简单的搜索框
        listAction = findView(R.id.top_actionbar);
        // The search box is found inside the top action bar view rather than the fragment root,
        // and its click opens the search-record screen instead of accepting input here.
        edit_query = (EditText) listAction.findViewById(R.id.edit_query);
        edit_query.setOnClickListener(this);
        //广告轮播
        banner = (ConvenientBanner) findView(R.id.convenientBanner);

        //商品分类
        recyclerView = (RecyclerView) findView(R.id.recyclerView_grid);
        // Category grid with five columns, laid out vertically and not reversed.
        FullyGridLayoutManager gridLayoutManager =new FullyGridLayoutManager(getActivity(), 5, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recommend_image = (ImageView) findView(R.id.view_recommend);
        recommend_image.setOnClickListener(this);
        vip_image = (ImageView) findView(R.id.view_vip_card);
        vip_image.setOnClickListener(this);

        // 数据网格
        // Initialize the grid
        recyclerView_goods = (RecyclerView) findView(R.id.recyclerView_goods);
        // Goods are laid out two per row, with a grid divider decoration added between cells.
        GridLayoutManager goodsLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView_goods.setLayoutManager(goodsLayoutManager);
        recyclerView_goods.addItemDecoration(new GridDividerItemDecoration(getActivity(), 2, com.xuexiang.xui.utils.b_2.a(5.0f)));

        // 获取OSS秘钥
        loadOssParams();

        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final @NonNull RefreshLayout refreshLayout) {
                // The reload is posted to run 1000 ms later; finishRefresh is called right after
                // the requests are started, not when their responses arrive, because the requests
                // are asynchronous.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting to 1 before the chain restarts makes the goods request fetch
                        // the first page again.
                        currentPage = 1;
                        loadOssParams();
                        // goodsAdapter stays null until the first goods response arrives, so the
                        // notify call is guarded.
                        if (goodsAdapter != null) {
                            goodsAdapter.notifyDataSetChanged();
                        }
                        refreshLayout.finishRefresh();
                    }
                }, 1000);
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final @NonNull RefreshLayout refreshLayout) {
                // Load-more only closes its indicator after 1000 ms and requests no further page.
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    @Override
    public void reloadData() {
        super.reloadData();
        // 检查登录状态
        isLogin = getBaseActivity().isLoggedIn();
        if (isLogin) {
            QuanOKApplication.getInstance().getUserInfo();
        }
    }

    /**
     * 获取OSS秘钥
     */
    private void loadOssParams() {

        // shouldShowDialog returns false, so no progress dialog appears, and onFailure is empty,
        // so on an error the screen keeps whatever it already shows.
        ApiClient.loadOssParams(new BaseObserver<ResponseOSSParms>(getActivity()) {
            @Override
            protected void onSuccess(ResponseOSSParms responseOSS) {
                ossParms =  responseOSS.data;

                accessKeyId = ossParms.getAccessKeyId();
                accessKeySecret = ossParms.getAccessKeySecret();
                expiration = ossParms.getExpiration();
                securityToken = ossParms.getSecurityToken();

                //入sp存储
                prefs.put("oss_accessKeyId",accessKeyId);
                prefs.put("oss_accessKeySecret",accessKeySecret);
                prefs.put("oss_expiration",expiration);
                prefs.put("oss_securityToken",securityToken);

                // The three content requests are issued only after the credentials are stored;
                // they are started in this order, but their responses can arrive in any order.
                loadBanner();

                loadIndexTypes(sortCode,defaultSortField);

                // currentPage and size are sent as strings, e.g. page 1 with size 100 goes out as
                // "1" and "100".
                loadHomeGoods(sortCode,sortKey,String.valueOf(currentPage),String.valueOf(size));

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

    private void loadBanner() {
        ApiClient.loadHomeBanner(new BaseObserver<ResponseBanner>(getActivity()) {
            @Override
            protected void onSuccess(ResponseBanner homeBanner) {
                beanList = new ArrayList<>();
                beanList = homeBanner.data;
                // setupBanner binds this list and later reads it again by position when a banner
                // is clicked.
                setupBanner(beanList);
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

    private void loadHomeGoods(String sortOrder,String orderBy,String current, String pageSize) {

        // Besides the sort and paging values, the six remaining request arguments are all sent as
        // empty strings.
        ApiClient.loadHomeGoods(sortOrder,orderBy,current,pageSize,"","","","","","",
                new BaseObserver<ResponseQueryStore>(getActivity()) {
                    @Override
                    protected void onSuccess(ResponseQueryStore responseQuery) {

                        // The server's page number and record total replace the local values
                        // before the page count is derived.
                        currentPage = responseQuery.data.getCurrent();
                        sizes = responseQuery.data.getTotal();
                        // The cast to double keeps the division from being truncated before ceil:
                        // 250 / 100 gives 2.5, which rounds up to 3, and a total of 0 gives 0
                        // pages.
                        pages = (int)Math.ceil((double)sizes / size);

                        //创建List对象
                        if (storeRecordList == null) {
                            storeRecordList = new ArrayList<>();
                        }
                        if (currentPage == 1) {
                            storeRecordList.clear();
                        }
                        // The field now refers to the records of this response, so the grid shows
                        // only the latest returned page.
                        storeRecordList = responseQuery.data.getRecords();

                        // Each response builds and sets a fresh adapter instead of updating the
                        // old one, so the click listener has to be attached to this new instance.
                        goodsAdapter = new HomeBelowGoodsAdapter(getActivity(),storeRecordList);

                        // Set HomeBelowGoodsAdapter as the adapter for recyclerView_goods.
                        recyclerView_goods.setAdapter(goodsAdapter);

                        // item的点击事件
                        goodsAdapter.setOnItemClickListener(new HomeBelowGoodsAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int pos) {

                                // The id is read from storeRecordList at click time and passed to
                                // GoodsDetailActivity as a string under the key goodsId.
                                int id = storeRecordList.get(pos).getId();

                                Intent goodsIntent = new Intent(getActivity(), GoodsDetailActivity.class);
                                Bundle bundle = new Bundle();
                                //添加要传递的数据
                                bundle.putString("goodsId",String.valueOf(id));

                                goodsIntent.putExtras(bundle);
                                getActivity().startActivity(goodsIntent);

                            }
                        });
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
     * 商品分类
     */
    private void loadIndexTypes(String sortOrder, String orderBy){
        ApiClient.loadIndexCategories(sortOrder, orderBy, new BaseObserver<ResponseIndexType>(getActivity()) {
            @Override
            protected void onSuccess(ResponseIndexType goodsTypeResponse) {
                indexTypes = new ArrayList<>();
                indexTypes =  goodsTypeResponse.data;
                // Appends a last entry that shows the more-categories icon and has an empty
                // typeValue; the click handler recognises this entry by that empty value.
                IndexTypeBean indexTypeBean = new IndexTypeBean();
                indexTypeBean.setTypeImg10(R.mipmap.icon_home_more_class);
                indexTypeBean.setTypeValue("");
                indexTypes.add(indexTypeBean);

                gridAdapter = new HomeGridViewItemAdapter(getActivity(),indexTypes);

                recyclerView.setAdapter(gridAdapter);

                gridAdapter.setOnItemClickListener(new HomeGridViewItemAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int pos) {

                        // newName and newValue both come from getTypeValue, so the search query
                        // passed on is the category's type value.
                        int newId = indexTypes.get(pos).getTypeId();
                        int newlevel =  indexTypes.get(pos).getLevel();
                        String newName =  indexTypes.get(pos).getTypeValue();
                        String newValue =  indexTypes.get(pos).getTypeValue();


                        //初始化Intent
                        Intent intent = new Intent();
                        // Calling equals on the constant keeps a null typeValue from throwing and
                        // sends it to the search branch; only the empty-value entry posts
                        // EventMessage(49) and opens MainActivity with no extras.
                        if (("").equals(newValue)){
                            EventBus.getDefault().post(new EventMessage(49));
                            intent.setClass(getActivity(), MainActivity.class);
                        }else {
                            // A real category opens goods search with its id and level as strings,
                            // plus mLevel 1 and mViewPagerItem 1 as ints.
                            intent.setClass(getActivity(), SearchViewGoodsActivity.class);

                            Bundle bundle = new Bundle();
                            //添加要传递的数据
                            bundle.putString("typeId",String.valueOf(newId));
                            bundle.putString("level",String.valueOf(newlevel));
                            bundle.putInt("mLevel",1);
                            bundle.putString("queryContent",newName);
                            bundle.putInt("mViewPagerItem",1);

                            intent.putExtras(bundle);
                        }

                        startActivity(intent);


                    }
                });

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
     * 设置滚动图片的自定义View
     */
    private void setupBanner(List<GoodsSubjectImgBean> bannerList) {


        ConvenientBanner convenientBanner = banner;
        // Each banner page is inflated from item_localimage and bound by a
        // LocalImageHolderHomeBannerView built on that view.
        convenientBanner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
            @Override
            public int getLayoutId() {
                return R.layout.item_localimage;
            }

            @Override
            public LocalImageHolderHomeBannerView createHolder(View itemView) {
                return new LocalImageHolderHomeBannerView(itemView);
            }
        }, bannerList);
        //设置自动滚动的时间间隔（毫秒）
        convenientBanner.startTurning(5000);
        //设置两个点图片作为翻页指示器
        convenientBanner.setPageIndicator(new int[]{R.mipmap.ic_page_indicator_rectangle, R.mipmap.ic_page_indicator_rectangle_focused});
        //设置指示器的方向
        convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        convenientBanner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) { // 跳转到广告商品
                // The click opens goods detail only when the item's locationValue is non-empty; an
                // empty or null value makes the click do nothing.
                String goodsId = bannerList.get(position).getLocationValue();
                if (!TextUtils.isEmpty(goodsId)){

                    //将商品Id传递
                    Intent goodsIntent = new Intent(getActivity(), GoodsDetailActivity.class);
                    Bundle bundle = new Bundle();
                    //添加要传递的数据
                    bundle.putString("goodsId",goodsId);

                    goodsIntent.putExtras(bundle);
                    getActivity().startActivity(goodsIntent);
                }
            }
        });

    }

}
