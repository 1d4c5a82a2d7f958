/*
 * Describes one store item as a serializable record of shipping, pricing, category, stock, rating
 * and sales values, each behind a plain getter and setter. getCommonPrice is the one derived
 * value: it reads the vip level from the application's current UserInfo and copies price,
 * priceVip1 or priceVip2 into commonPrice. That getter writes the field, so a value from
 * setCommonPrice or the four-argument constructor lasts only until the next call that takes an
 * assigning branch. The four-argument constructor fills only img, subject, commonPrice and saleNum
 * and leaves every other field at its Java default, such as price 0.0.
 */
package com.seltavo.yuanwuyou.bean;

import com.seltavo.yuanwuyou.QuanOKApplication;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * removing a field makes copies serialized before the change fail to read back with
 * InvalidClassException.
 */
public class StoreRecordsBean implements Serializable {
    private int id;// (integer, optional): id ,
    private String address;// (string, optional): 添加时ip ,
    private int collectNum;// (integer, optional): 收藏量 ,
    /**
     * An unset value is 0, which the listed codes read as "no", so a record that never received
     * this field looks like a non-compensating one.
     */
    private int compensate;// (integer, optional): 是否赔付（0-否，1-是） ,
    private float composite;//(float, optional): 综合评分 ,
    private String createTime;// (string, optional): 添加时间 ,
    private int custId;// (integer, optional): 商家id ,
    private int description;// (integer, optional): 描述评分 ,
    private String distributeRate;// (string, optional): 分销比例 ,
    private String distributeTime;// (string, optional): 分销开始时间 ,
    /**
     * The same 0 default applies, so an unset value reads as "no exchange".
     */
    private int exchange;// (integer, optional): 是否兑换（0-否，1-是） ,
    private int expressTemplateId;// (integer, optional): 运费模版id ,
    private int goodsCode;// (integer, optional): 商品编码 ,
    /**
     * Default serialization writes this object too, so a non-null value must itself be
     * Serializable or writeObject throws NotSerializableException.
     */
    private GoodsSpec goodsSpec;// (GoodsSpec, optional): 商品规格 ,
    private int inVipDiscount;// (integer, optional): 使用优惠券 ,
    /**
     * maxPrice and minPrice are only stored and returned, and getCommonPrice never consults either
     * of them.
     */
    private double maxPrice;// (number, optional): 最高价（普通用户） ,
    private double minPrice;// (number, optional): 最低价（普通用户） ,
    private int orderNum;// (integer, optional): 排序 ,
    /**
     * getCommonPrice uses this value when there is no UserInfo or when the vip level is -1.
     */
    private double price;// (number, optional): 价格 ,
    private double priceInit;// (number, optional): 原价 ,
    /**
     * getCommonPrice uses priceVip1 for vip 1 and priceVip2 for vip 2, with no comparison against
     * price.
     */
    private double priceVip1;// (number, optional): 单次价（vip1户） ,
    private double priceVip2;// (number, optional): 预存价（vip2户） ,
    private String remark;// (string, optional): 局部中文备注 ,
    private int saleMonthly;// (integer, optional): 月销量 ,
    private int saleNum;// (integer, optional): 累销量 ,
    private String sendAddress;// (string, optional): 发货详细区域 ,
    private String sendAddressArea;// (string, optional): 发货地址区县 ,
    private String sendAddressCity;// (string, optional): 发货地址城市 ,
    private String sendAddressProvince;// (string, optional): 发货地址省份 ,
    private int storeId;
    private String subject;// (string, optional): 标题 ,
    /**
     * Kept as raw text, and nothing in this class parses the list it holds.
     */
    private String subjectImg;// (string, optional): 商品主题图（json list） ,
    private int totalNum;// (integer, optional): 总库存 ,
    /**
     * The four id/value pairs are set independently, and nothing here keeps an id consistent with
     * its value.
     */
    private int type1Id;// (integer, optional): 问号 ,
    private String type1Value;// (string, optional): 问号 ,
    private int type2Id;// (integer, optional): 健身训练id ,
    private String type2Value;// (string, optional): 健身训练 ,
    private int type3Id;// (integer, optional): 三师训练id ,
    private String type3Value;// (string, optional): 三师训练 ,
    private int type4Id;// (integer, optional): 四类产品 ,
    private String type4Value;// (string, optional): 四类产品 ,
    /**
     * An unset value is 0, which reads as "on shelf" under the listed codes.
     */
    private int upDownShelf;// (integer, optional): 是否上下架（0-上架，1-下架） ,
    private String upTime;// (string, optional): 上架时间 ,
    private String updateTime;// (string, optional): 修改时间 ,
    private double weight;// (number, optional): 重量（KG克） 

    //此处为默认数据（测试用）
    private Integer img;
    /**
     * Acts as the last price chosen by getCommonPrice, or the value passed to the constructor or
     * setter if no assigning branch has run since.
     */
    private double commonPrice;

    /**
     * Leaves every field at its default: numbers 0 or 0.0, and references null.
     */
    public StoreRecordsBean() {
    }

    /**
     * Sets only these four fields, so a bean built this way has price, priceVip1 and priceVip2 all
     * 0.0.
     */
    public StoreRecordsBean(Integer img, String subject, double commonPrice, int saleNum) {
        this.img = img;
        this.subject = subject;
        this.commonPrice = commonPrice;
        this.saleNum = saleNum;
    }

    public String getAddress() {
        return address;
    }

    public int getCollectNum() {
        return collectNum;
    }

    // Picks the price for the current user's vip level and stores it in commonPrice
    public double getCommonPrice() {
        // getInstance().getUserInfo() is evaluated again on the next line rather than kept in a
        // local, so the null check and the vip read are separate calls.
        if (QuanOKApplication.getInstance().getUserInfo() != null) {
            int vip = QuanOKApplication.getInstance().getUserInfo().getVip();
            // Only -1, 1 and 2 assign. Any other level, 0 included, falls through and the stored
            // commonPrice is returned unchanged; for example, vip 0 after setCommonPrice(12.5)
            // returns 12.5.
            if (-1 == vip) {
                commonPrice = getPrice();
            } else if (1 == vip) {
                // With vip 1 and priceVip1 = 80.0, this sets and returns 80.0 whatever price
                // holds.
                commonPrice = getPriceVip1();
            } else if (2 == vip) {
                commonPrice = getPriceVip2();
            }
        } else {
            // With no user, a bean from new StoreRecordsBean(img, s, 9.9, 5) whose price was never
            // set returns 0.0 here and overwrites the 9.9.
            commonPrice = getPrice();
        }

        // Returns the field rather than a local, so later reads of commonPrice inside the class
        // see the last chosen price.
        return commonPrice;
    }

    public int getCompensate() {
        return compensate;
    }

    public float getComposite() {
        return composite;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCustId() {
        return custId;
    }

    public int getDescription() {
        return description;
    }

    public String getDistributeRate() {
        return distributeRate;
    }

    public String getDistributeTime() {
        return distributeTime;
    }

    public int getExchange() {
        return exchange;
    }

    public int getExpressTemplateId() {
        return expressTemplateId;
    }

    public int getGoodsCode() {
        return goodsCode;
    }

    public GoodsSpec getGoodsSpec() {
        return goodsSpec;
    }

    public int getId() {
        return id;
    }

    public int getInVipDiscount() {
        return inVipDiscount;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public int getOrderNum() {
        return orderNum;
    }

    /**
     * Returns the stored price whatever the user's level, while getCommonPrice gives the
     * level-dependent one.
     */
    public double getPrice() {
        return price;
    }

    public double getPriceInit() {
        return priceInit;
    }

    public double getPriceVip1() {
        return priceVip1;
    }

    public double getPriceVip2() {
        return priceVip2;
    }

    public String getRemark() {
        return remark;
    }

    public int getSaleMonthly() {
        return saleMonthly;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public String getSendAddressArea() {
        return sendAddressArea;
    }

    public String getSendAddressCity() {
        return sendAddressCity;
    }

    public String getSendAddressProvince() {
        return sendAddressProvince;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getSubject() {
        return subject;
    }

    public String getSubjectImg() {
        return subjectImg;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getType1Id() {
        return type1Id;
    }

    public String getType1Value() {
        return type1Value;
    }

    public int getType2Id() {
        return type2Id;
    }

    public String getType2Value() {
        return type2Value;
    }

    public int getType3Id() {
        return type3Id;
    }

    public String getType3Value() {
        return type3Value;
    }

    public int getType4Id() {
        return type4Id;
    }

    public String getType4Value() {
        return type4Value;
    }

    public int getUpDownShelf() {
        return upDownShelf;
    }

    public String getUpTime() {
        return upTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public double getWeight() {
        return weight;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    /**
     * The value set here holds only until getCommonPrice next takes one of its four assigning
     * branches.
     */
    public void setCommonPrice(double commonPrice) {
        this.commonPrice = commonPrice;
    }

    public void setCompensate(int compensate) {
        this.compensate = compensate;
    }

    public void setComposite(float composite) {
        this.composite = composite;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustId(int custId) {
        this.custId = custId;
    }

    public void setDescription(int description) {
        this.description = description;
    }

    public void setDistributeRate(String distributeRate) {
        this.distributeRate = distributeRate;
    }

    public void setDistributeTime(String distributeTime) {
        this.distributeTime = distributeTime;
    }

    public void setExchange(int exchange) {
        this.exchange = exchange;
    }

    public void setExpressTemplateId(int expressTemplateId) {
        this.expressTemplateId = expressTemplateId;
    }

    public void setGoodsCode(int goodsCode) {
        this.goodsCode = goodsCode;
    }

    /**
     * Stores the reference as given, so later changes to that GoodsSpec object show through this
     * bean.
     */
    public void setGoodsSpec(GoodsSpec goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInVipDiscount(int inVipDiscount) {
        this.inVipDiscount = inVipDiscount;
    }

    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    /**
     * A new price takes effect in commonPrice only at the next getCommonPrice call for a user with
     * no UserInfo or with vip -1.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    public void setPriceInit(double priceInit) {
        this.priceInit = priceInit;
    }

    /**
     * Changes reach commonPrice only when getCommonPrice next runs for a vip 1 user.
     */
    public void setPriceVip1(double priceVip1) {
        this.priceVip1 = priceVip1;
    }

    /**
     * Changes reach commonPrice only when getCommonPrice next runs for a vip 2 user.
     */
    public void setPriceVip2(double priceVip2) {
        this.priceVip2 = priceVip2;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSaleMonthly(int saleMonthly) {
        this.saleMonthly = saleMonthly;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    public void setSendAddressArea(String sendAddressArea) {
        this.sendAddressArea = sendAddressArea;
    }

    public void setSendAddressCity(String sendAddressCity) {
        this.sendAddressCity = sendAddressCity;
    }

    public void setSendAddressProvince(String sendAddressProvince) {
        this.sendAddressProvince = sendAddressProvince;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * The text is stored as given, with no check that it is a valid JSON list.
     */
    public void setSubjectImg(String subjectImg) {
        this.subjectImg = subjectImg;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setType1Id(int type1Id) {
        this.type1Id = type1Id;
    }

    public void setType1Value(String type1Value) {
        this.type1Value = type1Value;
    }

    public void setType2Id(int type2Id) {
        this.type2Id = type2Id;
    }

    public void setType2Value(String type2Value) {
        this.type2Value = type2Value;
    }

    public void setType3Id(int type3Id) {
        this.type3Id = type3Id;
    }

    public void setType3Value(String type3Value) {
        this.type3Value = type3Value;
    }

    public void setType4Id(int type4Id) {
        this.type4Id = type4Id;
    }

    public void setType4Value(String type4Value) {
        this.type4Value = type4Value;
    }

    /**
     * Any int is accepted, not just the two listed codes.
     */
    public void setUpDownShelf(int upDownShelf) {
        this.upDownShelf = upDownShelf;
    }

    public void setUpTime(String upTime) {
        this.upTime = upTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }
}
