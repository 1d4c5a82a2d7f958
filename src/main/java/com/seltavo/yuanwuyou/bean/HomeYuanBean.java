/*
 * Groups the data for the home screen's sections into one mutable holder: one bean per section
 * (red packet, factory price, circle purchasing, more and hot group buys, hot info, the
 * Home81WanProduceBean area) plus four circle-navigation beans for recommended, hot, nearby and
 * joined. Each field has a plain getter and setter, shares no state with the others and stays null
 * until set. A set of int TYPE_ constants sits alongside them, but no field here stores a type, so
 * matching a constant to a section is left to the code that reads them.
 */
package com.seltavo.yuanwuyou.bean;

public class HomeYuanBean {

    private HomeRedPackedBean mHomeRedPackedBean;

    private HomeFactoryPriceBean mHomeFactoryPriceBean;

    private HomeCirclePurchasingBean mHomeCirclePurchasingBean;

    private HomeCirclePurchasingMoreBean mHomeCirclePurchasingMoreBean;//更多几团购

    private HomeHotCirclePurchasingMoreBean mHomeHotCirclePurchasingMoreBean;//热门拼团

    private HomeHotInfoBean mHomeHotInfoBean;

    private Home81WanProduceBean m81WanProduceBean;//九元万源生产专区

    /**
     * The four navigation beans are independent; setting one does not clear or replace the others.
     */
    private CircleNavigationRecommendBean mRecommendedBean;/* 推荐*/
    private CircleNavigationHotBean mHotBean;/* 热门*/
    private CircleNavigationNearBean mNearBean;/*附近*/
    private CircleNavigationJionBean mJionBean;/*我加入的*/


    /**
     * This pair is spelled getM81…/setM81…, while the others use getm…/setm…; keep the exact
     * spelling when calling them.
     */
    public Home81WanProduceBean getM81WanProduceBean() {
        return m81WanProduceBean;
    }

    public void setM81WanProduceBean(Home81WanProduceBean m81WanProduceBean) {
        this.m81WanProduceBean = m81WanProduceBean;
    }

    public HomeCirclePurchasingBean getmHomeCirclePurchasingBean() {
        return mHomeCirclePurchasingBean;
    }

    public void setmHomeCirclePurchasingBean(HomeCirclePurchasingBean mHomeCirclePurchasingBean) {
        this.mHomeCirclePurchasingBean = mHomeCirclePurchasingBean;
    }

    public HomeCirclePurchasingMoreBean getmHomeCirclePurchasingMoreBean() {
        return mHomeCirclePurchasingMoreBean;
    }

    public void setmHomeCirclePurchasingMoreBean(HomeCirclePurchasingMoreBean mHomeCirclePurchasingMoreBean) {
        this.mHomeCirclePurchasingMoreBean = mHomeCirclePurchasingMoreBean;
    }

    public HomeFactoryPriceBean getmHomeFactoryPriceBean() {
        return mHomeFactoryPriceBean;
    }

    public void setmHomeFactoryPriceBean(HomeFactoryPriceBean mHomeFactoryPriceBean) {
        this.mHomeFactoryPriceBean = mHomeFactoryPriceBean;
    }

    public HomeRedPackedBean getmHomeRedPackedBean() {
        return mHomeRedPackedBean;
    }

    public void setmHomeRedPackedBean(HomeRedPackedBean mHomeRedPackedBean) {
        this.mHomeRedPackedBean = mHomeRedPackedBean;
    }

    /**
     * The type codes are distinct multiples of 100 from 100 to 900 and are declared out of numeric
     * order (200 and 300 come before 100), so compare them by value, not by declaration position.
     */
    public static final int TYPE_REDPACKED = 200;//红包

    public static final int TYPE_FACTORYPRICE = 300;
    public static final int TYPE_81WANPRODUCE = 100;//九元万源生产

    public static final int TYPE_CIRCLEPURCHASING = 400; //爱拼团type

    public static final int TYPE_CIRCLEPURCHASINGMORE = 600; //更多团

    public static final int TYPE_HOTCIRCLEPURCHASINGMORE = 700; //热门团

    /**
     * TYPE_ACTIVITIESAS and TYPE_GOODS have no matching section field in this class.
     */
    public static final int TYPE_ACTIVITIESAS = 800;

    public static final int TYPE_GOODS = 900;

    public static final int TYPE_HOTINFO = 500; //热门头条

    public HomeHotInfoBean getmHomeHotInfoBean() {
        return mHomeHotInfoBean;
    }

    public void setmHomeHotInfoBean(HomeHotInfoBean mHomeHotInfoBean) {
        this.mHomeHotInfoBean = mHomeHotInfoBean;
    }

    public HomeHotCirclePurchasingMoreBean getmHomeHotCirclePurchasingMoreBean() {
        return mHomeHotCirclePurchasingMoreBean;
    }

    public void setmHomeHotCirclePurchasingMoreBean(HomeHotCirclePurchasingMoreBean mHomeHotCirclePurchasingMoreBean) {
        this.mHomeHotCirclePurchasingMoreBean = mHomeHotCirclePurchasingMoreBean;
    }

    public CircleNavigationRecommendBean getmRecommendedBean() {
        return mRecommendedBean;
    }

    public void setmRecommendedBean(CircleNavigationRecommendBean mRecommendedBean) {
        this.mRecommendedBean = mRecommendedBean;
    }

    public CircleNavigationHotBean getmHotBean() {
        return mHotBean;
    }

    public void setmHotBean(CircleNavigationHotBean mHotBean) {
        this.mHotBean = mHotBean;
    }

    public CircleNavigationNearBean getmNearBean() {
        return mNearBean;
    }

    public void setmNearBean(CircleNavigationNearBean mNearBean) {
        this.mNearBean = mNearBean;
    }

    public CircleNavigationJionBean getmJionBean() {
        return mJionBean;
    }

    public void setmJionBean(CircleNavigationJionBean mJionBean) {
        this.mJionBean = mJionBean;
    }


}
