/*
 * Serves as a general record for home screen items. It has a type code from its constants, an id,
 * price, url, name and span count, plus many optional payload lists and section objects. Nothing
 * in the class ties a payload to a type code, so callers decide which fields to fill for each type
 * and which to read back. Payload fields start null and stay null until set, so readers must allow
 * for null. The class is Serializable, and every field, including the lists, is part of its
 * serialized form.
 */
package com.seltavo.yuanwuyou.bean;

import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;

import java.io.Serializable;
import java.util.List;

public class HomeBase implements Serializable{

    /**
     * The type codes are not contiguous: 1, 2, 8, 10 and 11 are unused, and TYPE_PLACE is -1.
     * Because an int defaults to 0, an object from the no-argument constructor reports TYPE_HEADER
     * until setType is called.
     */
    public static final int TYPE_PLACE = -1;
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_HEADLINE = 5;
    public static final int TYPE_CAROUSEL = 3;
    public static final int TYPE_CATEGORY = 4;
    public static final int TYPE_DIVIDER = 6;
    public static final int TYPE_LIVE = 7;
    public static final int TYPE_HOT = 9;
    public static final int TYPE_RECOMMEND = 12;

    /**
     * The initializer value 150 applies only with the no-argument constructor. The six-argument
     * constructor replaces it with the given span count.
     */
    private int spanCount = 150;
    private long id;
    private double price;
    private String url;
    private String name;
    private int type;

    public HomeBase() {}

    /**
     * Sets all six basic fields in one step and leaves every payload list and section object null.
     * Example: new HomeBase(1, 9.9, url, name, TYPE_HOT, 2) gives type 9 and span count 2.
     */
    public HomeBase(long id, double price, String url, String name, int type, int spanCount) {
        this.id = id;
        this.price = price;
        this.url = url;
        this.name = name;
        this.type = type;
        this.spanCount = spanCount;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * All payload fields are public except mDataShopTableList, so code in other packages can
     * assign them directly, bypassing the setters. The setters store the given list reference
     * without copying it.
     */
    public List<AddressModel> mAddressModelList;
    public List<DataBanner> mDataBannerList;

    public List<DataBanner> getmDataBannerList() {
        return mDataBannerList;
    }

    public void setmDataBannerList(List<DataBanner> mDataBannerList) {
        this.mDataBannerList = mDataBannerList;
    }

    public List<DataCircle> getmDataCircleList() {
        return mDataCircleList;
    }

    public void setmDataCircleList(List<DataCircle> mDataCircleList) {
        this.mDataCircleList = mDataCircleList;
    }

    /**
     * Declared after its accessors. Java field order does not affect the getter or setter, only
     * where the field appears in the source.
     */
    public List<DataCircle> mDataCircleList;

    /**
     * Each section below is a single object, not a list. Any of them may be null when the item's
     * type does not use it.
     */
    public DataServiceLeft mDataServiceLeft;
    public DataServiceRight mDataServiceRight;
    public DataServiceEnterprise mDataServiceEnterprise;
    public DataServiceBrand mDataServiceBrand;
    public DataServiceIndustry mDataServiceIndustry;
    public DataServiceCapital mDataServiceCapital;
    public DataServiceLeisure mDataServiceLeisure;
    public DataServiceTourism mDataServiceTourism;
    public DataServiceTraining mDataServiceTraining;
    public DataServiceCompany mDataServiceCompany;
    public DataServiceWorkplace mDataServiceWorkplace;




    public DataWealthLeft mDataWealthLeft;
    public DataWealthRight mDataWealthRight;
    public DataWealthEnterprise mDataWealthEnterprise;


    /**
     * Uses the same element type, DataCircleTable, as mDataShopTableList. The two are independent
     * fields, and filling one does not fill the other.
     */
    public List<DataCircleTable> mDataCircleTableList;

    public List<DataCircleTable> getmDataCircleTableList() {
        return mDataCircleTableList;
    }

    public void setmDataCircleTableList(List<DataCircleTable> mDataCircleTableList) {
        this.mDataCircleTableList = mDataCircleTableList;
    }

    /**
     * Package-private, unlike the other payload fields. Code outside this package must use
     * getmDataShopTableList and setmDataShopTableList to reach it.
     */
    List<DataCircleTable> mDataShopTableList;

    public List<DataCircleTable> getmDataShopTableList() {
        return mDataShopTableList;
    }

    public void setmDataShopTableList(List<DataCircleTable> mDataShopTableList) {
        this.mDataShopTableList = mDataShopTableList;
    }

    //圈子新动态
    public List<NewDataCircleDynamic> mNewDataCircleDynamicList;

    public List<NewDataCircleDynamic> getmNewDataCircleDynamicList() {
        return mNewDataCircleDynamicList;
    }

    public void setmNewDataCircleDynamicList(List<NewDataCircleDynamic> mNewDataCircleDynamicList) {
        this.mNewDataCircleDynamicList = mNewDataCircleDynamicList;
    }

    //圈子新话题
    public List<DataDiscussCircle> mDataDiscussCircleList;

    public List<DataDiscussCircle> getmDataDiscussCircleList() {
        return mDataDiscussCircleList;
    }

    public void setmDataDiscussCircleList(List<DataDiscussCircle> mDataDiscussCircleList) {
        this.mDataDiscussCircleList = mDataDiscussCircleList;
    }

    /**
     * Kept separate from mDataDiscussCircleList and typed with DataDiscussCircleNo. Each list is
     * read and written only through its own field and accessors.
     */
    public List<DataDiscussCircleNo> mDataDiscussCircleNoList;

    public List<DataDiscussCircleNo> getmDataDiscussCircleNoList() {
        return mDataDiscussCircleNoList;
    }

    public void setmDataDiscussCircleNoList(List<DataDiscussCircleNo> mDataDiscussCircleNoList) {
        this.mDataDiscussCircleNoList = mDataDiscussCircleNoList;
    }




    //厂家限时活动
    public List<ShopTimeData> mShopTimeDataList;

    public List<ShopTimeData> getmShopTimeDataList() {
        return mShopTimeDataList;
    }

    public void setmShopTimeDataList(List<ShopTimeData> mShopTimeDataList) {
        this.mShopTimeDataList = mShopTimeDataList;
    }

    /**
     * Set only through its setter or the public field; no constructor fills it.
     */
    public List<DataGoods> mDataGoodsList;

    public List<DataGoods> getmDataGoodsList() {
        return mDataGoodsList;
    }

    public void setmDataGoodsList(List<DataGoods> mDataGoodsList) {
        this.mDataGoodsList = mDataGoodsList;
    }

    public List<BannerItem> getmBannerItemList() {
        return mBannerItemList;
    }

    public void setmBannerItemList(List<BannerItem> mBannerItemList) {
        this.mBannerItemList = mBannerItemList;
    }

    /**
     * The element type is the banner item from the XUI banner widget library, while
     * mDataBannerList holds the app's own DataBanner objects. Nothing here converts one list into
     * the other.
     */
    public List<BannerItem> mBannerItemList;


    public List<AddressModel> getmAddressModelList() {
        return mAddressModelList;
    }

    public void setmAddressModelList(List<AddressModel> mAddressModelList) {
        this.mAddressModelList = mAddressModelList;
    }

    public DataServiceLeft getmDataServiceLeft() {
        return mDataServiceLeft;
    }

    public void setmDataServiceLeft(DataServiceLeft mDataServiceLeft) {
        this.mDataServiceLeft = mDataServiceLeft;
    }

    public DataServiceRight getmDataServiceRight() {
        return mDataServiceRight;
    }

    public void setmDataServiceRight(DataServiceRight mDataServiceRight) {
        this.mDataServiceRight = mDataServiceRight;
    }

    public DataServiceEnterprise getmDataServiceEnterprise() {
        return mDataServiceEnterprise;
    }

    public void setmDataServiceEnterprise(DataServiceEnterprise mDataServiceEnterprise) {
        this.mDataServiceEnterprise = mDataServiceEnterprise;
    }

    public DataServiceBrand getmDataServiceBrand() {
        return mDataServiceBrand;
    }

    public void setmDataServiceBrand(DataServiceBrand mDataServiceBrand) {
        this.mDataServiceBrand = mDataServiceBrand;
    }

    public DataServiceIndustry getmDataServiceIndustry() {
        return mDataServiceIndustry;
    }

    public void setmDataServiceIndustry(DataServiceIndustry mDataServiceIndustry) {
        this.mDataServiceIndustry = mDataServiceIndustry;
    }

    public DataServiceCapital getmDataServiceCapital() {
        return mDataServiceCapital;
    }

    public void setmDataServiceCapital(DataServiceCapital mDataServiceCapital) {
        this.mDataServiceCapital = mDataServiceCapital;
    }

    public DataServiceLeisure getmDataServiceLeisure() {
        return mDataServiceLeisure;
    }

    public void setmDataServiceLeisure(DataServiceLeisure mDataServiceLeisure) {
        this.mDataServiceLeisure = mDataServiceLeisure;
    }

    public DataServiceTourism getmDataServiceTourism() {
        return mDataServiceTourism;
    }

    public void setmDataServiceTourism(DataServiceTourism mDataServiceTourism) {
        this.mDataServiceTourism = mDataServiceTourism;
    }

    public DataServiceTraining getmDataServiceTraining() {
        return mDataServiceTraining;
    }

    public void setmDataServiceTraining(DataServiceTraining mDataServiceTraining) {
        this.mDataServiceTraining = mDataServiceTraining;
    }

    public DataServiceCompany getmDataServiceCompany() {
        return mDataServiceCompany;
    }

    public void setmDataServiceCompany(DataServiceCompany mDataServiceCompany) {
        this.mDataServiceCompany = mDataServiceCompany;
    }

    public DataServiceWorkplace getmDataServiceWorkplace() {
        return mDataServiceWorkplace;
    }

    public void setmDataServiceWorkplace(DataServiceWorkplace mDataServiceWorkplace) {
        this.mDataServiceWorkplace = mDataServiceWorkplace;
    }

    public DataWealthLeft getmDataWealthLeft() {
        return mDataWealthLeft;
    }

    public void setmDataWealthLeft(DataWealthLeft mDataWealthLeft) {
        this.mDataWealthLeft = mDataWealthLeft;
    }

    public DataWealthRight getmDataWealthRight() {
        return mDataWealthRight;
    }

    public void setmDataWealthRight(DataWealthRight mDataWealthRight) {
        this.mDataWealthRight = mDataWealthRight;
    }

    public DataWealthEnterprise getmDataWealthEnterprise() {
        return mDataWealthEnterprise;
    }

    public void setmDataWealthEnterprise(DataWealthEnterprise mDataWealthEnterprise) {
        this.mDataWealthEnterprise = mDataWealthEnterprise;
    }
}
