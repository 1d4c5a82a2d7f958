/*
 * Shows a combined search result screen with a store section and, when goods were found, a goods
 * section below it. newInstance packs the goods list, search text, type id and level into the
 * argument Bundle and also into fields. initViews re-reads the Bundle and calls loadObjects, which
 * queries goods through ApiClient.searchGoods. Once that succeeds, loadObjects hands the returned
 * goods to loadStores, which queries stores and only then builds the section list and installs the
 * adapter. So the screen fills only after both requests succeed, in that order.
 */
package com.seltavo.yuanwuyou.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.ResponseQueryObject;
import com.seltavo.yuanwuyou.base.network.response.ResponseStoreList;
import com.seltavo.yuanwuyou.bean.CartItemProduct;
import com.seltavo.yuanwuyou.bean.ObjectRecordsBean;
import com.seltavo.yuanwuyou.bean.SearchActivityBean;
import com.seltavo.yuanwuyou.bean.SearchAllActivityBean;
import com.seltavo.yuanwuyou.bean.SearchAllArticleBean;
import com.seltavo.yuanwuyou.bean.SearchAllCircleBean;
import com.seltavo.yuanwuyou.bean.SearchAllShopBean;
import com.seltavo.yuanwuyou.bean.SearchArticleBean;
import com.seltavo.yuanwuyou.bean.SearchCircleBean;
import com.seltavo.yuanwuyou.bean.SearchGoodsBean;
import com.seltavo.yuanwuyou.bean.SearchStoreBean;
import com.seltavo.yuanwuyou.bean.StoreListPageBean;
import com.seltavo.yuanwuyou.bean.TypeBaseBean;
import com.seltavo.yuanwuyou.ui.adapter.SearchViewAllAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchViewAllFragment extends BaseFragment {
    /**
     * Static, so the trimmed goods list is shared by every instance of this fragment; each
     * successful loadStores call that has goods replaces it with a new list of at most three
     * records.
     */
    private static List<ObjectRecordsBean> goodsRecords;
    private List<ObjectRecordsBean> objectRecords;
    /**
     * typeId and level are sent with both the goods query and the store query; a non-empty typeId
     * also leaves searchTitle empty.
     */
    private String typeId="";
    private String level="";
    /**
     * Sort and page values written by loadObjects and later read by loadStores; they start empty,
     * so the first request from initViews sends empty sort fields. loadObjects never writes
     * pageSize, because it keeps its pageSize argument in requestedPageSize instead.
     */
    String sortOrder="";
    String sortField="";
    String pageNum="";
    String pageSize="";



    private List<StoreListPageBean> topStores;
    private List<StoreListPageBean> storeRecords;

    private List<TypeBaseBean> viewItems;

    private SearchViewAllAdapter adapter;

    /**
     * Sent as pageNum; nothing shown changes it from 1, and while it is 1 the old goods list is
     * cleared before new results are taken.
     */
    private int pageIndex = 1;
    /**
     * Keyword for both searches; taken from the "param2" argument only when typeId is empty,
     * otherwise left as "".
     */
    private String searchTitle="";
    /**
     * Holds the pageSize argument of the latest loadObjects call.
     */
    private String requestedPageSize = "";
    /**
     * Filter values from the latest loadObjects call; they go to searchGoods but not to the store
     * query.
     */
    private  String cities = "";
    private  String inVipDiscount= "";
    private String postageType = "";
    private String provinces = "";
    private String reduction ="";


    /**
     * Assigned in initViews; loadStores sets a layout manager and adapter on it each time stores
     * arrive.
     */
    private RecyclerView recyclerView;



    /**
     * Android recreates fragments through a public no-argument constructor, so all inputs travel
     * in the arguments Bundle set by newInstance.
     */
    public SearchViewAllFragment() {
    }

    // 新建一个实例的方法
    public static SearchViewAllFragment newInstance(List<ObjectRecordsBean> objectRecordsBeans, String searchTitle, String typeId, String level) {

        // Keys "param1" to "param4" carry goods records, search text, type id and level; initViews
        // reads the same keys, so both places must stay in step.
        SearchViewAllFragment fragment = new SearchViewAllFragment();
        Bundle args = new Bundle();
        args.putSerializable("param1", (Serializable) objectRecordsBeans);
        args.putString("param2", searchTitle);
        args.putString("param3", typeId);
        args.putString("param4", level);
        fragment.setArguments(args);
        fragment.objectRecords = new ArrayList<>();
        // The new ArrayList above is replaced at once by the Bundle's list, which is null if the
        // caller passed null; filling fields here gives them values before initViews runs.
        fragment.objectRecords = (List<ObjectRecordsBean>) fragment.getArguments().getSerializable("param1");
        fragment.typeId = fragment.getArguments().getString("param3");
        fragment.level = fragment.getArguments().getString("param4");
        // Example: typeId "" with search text "dress" gives searchTitle "dress"; typeId "12" gives
        // searchTitle "", so the keyword sent is empty while typeId and level are still sent.
        fragment.searchTitle = TextUtils.isEmpty(fragment.typeId)?fragment.getArguments().getString("param2"):"";
        return fragment;
    }

    /**
     * Requests stores for the keyword with typeId and level from the fields, then builds the
     * visible sections; objectRecordsBeans is the goods list from the preceding searchGoods call.
     */
    private void loadStores(List<ObjectRecordsBean> objectRecordsBeans, String sortOrder, String sortField,String pageNum, String pageSize, String keyword) {
        ApiClient.loadStoreList(sortOrder, sortField, pageNum, pageSize, keyword, typeId, level, new BaseObserver<ResponseStoreList>(getActivity()) {
            @Override
            protected void onSuccess(ResponseStoreList response) {
                // A fresh list on each success, so sections from an earlier load are dropped
                // rather than appended to.
                viewItems = new ArrayList<>();

                storeRecords = new ArrayList<>();
                // getRecords() must return a list, since the loop below calls size() on it.
                storeRecords = response.data.getRecords();


                // 只展示前三个店铺
                topStores = new ArrayList<>();
                // Keeps indices 0 to 2: five stores give three entries, two give two, and an empty
                // result still yields an empty store section.
                for (int i = 0; i < storeRecords.size(); i++) {
                    if (i <= 2) {
                        topStores.add(storeRecords.get(i));
                    }
                }

                // View type 300 marks the store section for SearchViewAllAdapter; this section is
                // always added first, even when no stores came back.
                SearchStoreBean storeBean = new SearchStoreBean();
                storeBean.setViewType(300);
                storeBean.setTitle(searchTitle);
                storeBean.setStoreListPageBean(topStores);

                viewItems.add(storeBean);

                // The goods section is added only when goods came back, so with null or empty
                // goods the screen shows the store section alone.
                if (objectRecordsBeans != null && objectRecordsBeans.size() != 0) {

                    goodsRecords = new ArrayList<>();

                    // Same cap as for stores: at most the first three goods records.
                    for (int i = 0; i < objectRecordsBeans.size(); i++) {
                        if (i <= 2) {
                            goodsRecords.add(objectRecordsBeans.get(i));
                        }
                    }

                    // View type 100 marks the goods section, which sits after the store section in
                    // viewItems.
                    SearchGoodsBean searchGoodsBean = new SearchGoodsBean();
                    searchGoodsBean.setViewType(100);
                    searchGoodsBean.setTitle(searchTitle);
                    searchGoodsBean.setObjectRecordsBean(goodsRecords);
                    viewItems.add(searchGoodsBean);
                }

                // A new adapter and layout manager are set on every successful load instead of
                // updating an existing adapter.
                adapter = new SearchViewAllAdapter(getActivity(), viewItems);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.setAdapter(adapter);
            }

            // The failure callback does nothing, so the list keeps whatever it showed before.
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
     * Filled with hard-coded entries by initListeners.
     */
    private List<SearchAllShopBean> shopItems;
    private List<SearchAllArticleBean> articleItems;
    private List<SearchAllCircleBean> circleItems;
    private List<SearchAllActivityBean> activityItems;

    private List<CartItemProduct> cartItems;


    @Override
    public void onViewClicked(View v) {
    }

    /**
     * Records the sort, page and filter values, then searches goods with the current searchTitle,
     * typeId and level. Each call that succeeds ends by rebuilding the whole list through
     * loadStores.
     */
    public void loadObjects(String sortOrder, String sortField, String pageNum, String pageSize, String cities, String inVipDiscount, String postageType, String provinces, String reduction) {
        this.sortOrder = sortOrder;
        this.sortField = sortField;
        this.pageNum = pageNum;
        this.requestedPageSize = pageSize;
        this.cities = cities;
        this.inVipDiscount = inVipDiscount;
        this.postageType = postageType;
        this.provinces = provinces;
        this.reduction = reduction;


        ApiClient.searchGoods(sortOrder, sortField, pageNum, pageSize,searchTitle, cities, inVipDiscount, postageType, provinces, reduction, typeId, level,new BaseObserver<ResponseQueryObject>(getBaseActivity()) {

                    @Override
                    protected boolean shouldShowDialog() {
                        return false;
                    }

                    @Override
                    protected void onSuccess(ResponseQueryObject response) {
                        // Ensures a list exists so the page-1 clear below does not act on null.
                        if (objectRecords == null) {
                            objectRecords = new ArrayList<>();
                        }
                        // clear empties the list object the field holds before the reassignment
                        // below, not the new response list.
                        if (pageIndex == 1) {
                            objectRecords.clear();
                        }

                        // The field now points at the response's own list.
                        objectRecords = response.data.getRecords();

                        // Reads the fields just stored, so sortOrder, sortField and pageNum match
                        // this call's arguments, while the pageSize field is not among those
                        // written.
                        loadStores(objectRecords,SearchViewAllFragment.this.sortOrder,SearchViewAllFragment.this.sortField,SearchViewAllFragment.this.pageNum,SearchViewAllFragment.this.pageSize,searchTitle);


                    }

                    // If the goods search fails, loadStores is never called and no section
                    // appears.
                    @Override
                    protected void onFailure(Throwable e) {

                    }
                }
        );
    }

    /**
     * Builds hard-coded section beans with view types 100 (goods), 200 (circle), 300 (store), 400
     * (article) and 500 (activity), each holding locally created items.
     */
    @Override
    protected void initListeners() {
        cartItems = new ArrayList<>();
        CartItemProduct cartItem1 = new CartItemProduct();
        cartItem1.setSubject("");
        cartItem1.setPrice(66.00);


        CartItemProduct cartItem2 = new CartItemProduct();
        cartItem2.setSubject("");
        cartItem2.setPrice(77.00);

        CartItemProduct cartItem3 = new CartItemProduct();
        cartItem3.setSubject("");
        cartItem3.setPrice(142.00);

        cartItems.add(cartItem1);
        cartItems.add(cartItem2);
        cartItems.add(cartItem3);

        SearchGoodsBean searchGoodsBean = new SearchGoodsBean();
        searchGoodsBean.setViewType(100);
        searchGoodsBean.setTitle("");
        searchGoodsBean.setCartItems(cartItems);


        circleItems = new ArrayList<>();

        // One icon resource is shared by all four circle entries.
        int headImg= R.mipmap.icon_search_circle;
        SearchAllCircleBean circleItem1 = new SearchAllCircleBean(headImg, "", "", "23.6", "23.6", "195", 0);
        SearchAllCircleBean circleItem2 = new SearchAllCircleBean(headImg, "", "", "23.6", "23.6", "185", 1);
        SearchAllCircleBean circleItem3 = new SearchAllCircleBean(headImg, "", "", "23.6", "23.6", "115", 0);
        SearchAllCircleBean circleItem4 = new SearchAllCircleBean(headImg, "", "", "23.6", "23.6", "155", 0);

        circleItems.add(circleItem1);
        circleItems.add(circleItem2);
        circleItems.add(circleItem3);
        circleItems.add(circleItem4);


        SearchCircleBean searchCircleBean = new SearchCircleBean();
        searchCircleBean.setViewType(200);
        searchCircleBean.setTitle("");
        searchCircleBean.setData(circleItems);

        shopItems = new ArrayList<>();

        SearchAllShopBean shopItem1 = new SearchAllShopBean(R.mipmap.icon_search_all_shop, "", 30, 1121, "4.8");
        SearchAllShopBean shopItem2 = new SearchAllShopBean(R.mipmap.icon_search_all_shop, "", 30, 1221, "4.8");
        SearchAllShopBean shopItem3 = new SearchAllShopBean(R.mipmap.icon_search_all_shop, "", 30, 2221, "4.8");

        shopItems.add(shopItem1);
        shopItems.add(shopItem2);
        shopItems.add(shopItem3);


        SearchStoreBean searchShopBean = new SearchStoreBean();
        searchShopBean.setViewType(300);
        searchShopBean.setTitle("");
        searchShopBean.setData(shopItems);

        articleItems = new ArrayList<>();
        SearchAllArticleBean articleItem1 = new SearchAllArticleBean(R.mipmap.icon_search_all, "连衣裙的集中穿搭", R.mipmap.icon_search_all_article, "", 3110, 1121);
        SearchAllArticleBean articleItem2 = new SearchAllArticleBean(R.mipmap.icon_search_all, "", R.mipmap.icon_search_all_article, "", 3770, 1221);
        SearchAllArticleBean articleItem3 = new SearchAllArticleBean(R.mipmap.icon_search_all, "", R.mipmap.icon_search_all_article, "", 3650, 7851);

        articleItems.add(articleItem1);

        articleItems.add(articleItem2);
        articleItems.add(articleItem3);

        SearchArticleBean searcArticleBean = new SearchArticleBean();
        searcArticleBean.setViewType(400);
        searcArticleBean.setTitle("");
        searcArticleBean.setData(articleItems);

        activityItems = new ArrayList<>();
        SearchAllActivityBean activityItem1 = new SearchAllActivityBean(R.mipmap.icon_search_all_article, "连衣裙的集中穿搭", "", "", 8121);
        SearchAllActivityBean activityItem2 = new SearchAllActivityBean(R.mipmap.icon_search_all_article, "", "", "", 1221);
        SearchAllActivityBean activityItem3 = new SearchAllActivityBean(R.mipmap.icon_search_all_article, "", "", "", 7851);

        activityItems.add(activityItem1);
        activityItems.add(activityItem2);
        activityItems.add(activityItem3);

        SearchActivityBean searchActivityBean = new SearchActivityBean();
        searchActivityBean.setViewType(500);
        searchActivityBean.setTitle("");
        searchActivityBean.setData(activityItems);


    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_searchview_all;
    }

    /**
     * Re-reads the arguments, so the fields are correct even when the fragment was recreated from
     * its Bundle rather than built by newInstance, then loads page 1.
     */
    @Override
    protected void initViews() {
        recyclerView = findView(R.id.recyclerView);
        TextView resultText=findView(R.id.tv_result);
        // Same rule as in newInstance: searchTitle comes from "param2" only when typeId is empty.
        if (getArguments() != null) {
            objectRecords = (List<ObjectRecordsBean>) getArguments().getSerializable("param1");
            typeId = getArguments().getString("param3");
            level = getArguments().getString("param4");
            searchTitle = TextUtils.isEmpty(typeId)?getArguments().getString("param2"):"";
        }

        // pageIndex is 1 here, so the page sent is "1"; String.valueOf(pageSize) passes the empty
        // pageSize field as "".
        loadObjects(sortOrder,sortField, String.valueOf(pageIndex),String.valueOf(pageSize),cities,inVipDiscount,postageType,provinces,reduction);

    }


}
