/*
 * Holds the core record of one product on the detail page: title, image path, current, original
 * and range prices, stock and sales counts, store and merchant ids, four category levels and
 * several coded flags. It is a plain Serializable bean, and every value goes in and out through
 * one setter and one getter with no checks and nothing derived.
 */
package com.seltavo.yuanwuyou.bean;

import java.io.Serializable;

//商品详情页商品数据列表bean类
public class GoodsInfoBean implements Serializable{
    private String address;//{商品发货地址}
    /**
     * Rate and date are both Strings, so parsing them into a number or a date is left to whoever
     * reads them.
     */
    private String distributeRate;//    {分销比例}
    private String distributeTime;//    {分销日期}
    /**
     * The sample in GoodsInfo shows a relative path such as /subject/1.jpg, not a full address.
     */
    private String subjectImg;//    {商品主图（存储路径）}
    private String subject;//    {商品主标题}
    /**
     * Prices are doubles, so sums of them pick up binary rounding; for example 0.1 + 0.2 gives
     * 0.30000000000000004. Nothing here rounds.
     */
    private double price;//    {商品价格}
    /**
     * Set independently of price, as are minPrice and maxPrice. Nothing checks that price lies
     * inside the range or below the original.
     */
    private double priceInit;//    {商品原价}
    private int collectNum;//    {商品收藏量}
    /**
     * Like description, exchange and upDownShelf, this reads 0 until set, which is none of its
     * listed codes, so 0 means no value was ever set.
     */
    private int compensate;//    {支持退换货（1 支持，2 不支持）}
    /**
     * An int, while GoodsDesBean carries ids as Strings, so an id has to be converted when it
     * moves between the two.
     */
    private int custId;//    {商家id}
    private int description;//    {描述（1非常不错，2一般，3差得很）}
    private int exchange;//    {是否支持更换（1 支持，2 不支持）}
    private int expressTemplateId;//  {快递模板id}
    /**
     * The image and property rows in GoodsInfo point back to this value through their goodsId; it
     * is 1 in the sample.
     */
    private int id;//  {商品id}
    private double maxPrice;//    {商品套餐价格区间上限价格}
    private double minPrice;//    {商品套餐价格区间下限价格}
    /**
     * orderNum, saleNum, totalNum and saleMonthly are separate counters, and none is computed from
     * the others here.
     */
    private int orderNum;//    {商品被购买数量}
    private int saleNum;//    {商品可购买数量}
    private int storeId;//    {店铺id}
    private int totalNum;//    {商品库存}
    /**
     * Each typeNId pairs with a typeNValue label below. They are set separately, so changing an id
     * without its value leaves the old label in place.
     */
    private int type1Id;//  {商品类型1 id}}
    private int type2Id;//  {商品类型2 id}}
    private int type3Id;//  {商品类型3 id}}
    private int type4Id;//  {商品类型4 id}}
    private String type1Value;//  {商品类型1 }}
    private String type2Value;//  {商品类型2 }}
    private String type3Value;//  {商品类型3 }}
    private String type4Value;//  {商品类型4 }}
    private int upDownShelf;//  {商品上下架状态 1上架 2下架-超卖 3下架-活动冲突 4下架-申请下架 5下架-后台下架}
    /**
     * Kept as text rather than a time type. The sample sends null here, which leaves the field
     * null.
     */
    private String updateTime;//  {商品更新时间}
    private double weight;//  {商品重量}
    private int saleMonthly;//{ 商品月销量}

    public String getAddress() {
        return address;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public int getCompensate() {
        return compensate;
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

    public int getId() {
        return id;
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

    public double getPrice() {
        return price;
    }

    public double getPriceInit() {
        return priceInit;
    }

    public int getSaleMonthly() {
        return saleMonthly;
    }

    public int getSaleNum() {
        return saleNum;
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

    public void setCompensate(int compensate) {
        this.compensate = compensate;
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

    public void setId(int id) {
        this.id = id;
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

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPriceInit(double priceInit) {
        this.priceInit = priceInit;
    }

    public void setSaleMonthly(int saleMonthly) {
        this.saleMonthly = saleMonthly;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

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

    public void setUpDownShelf(int upDownShelf) {
        this.upDownShelf = upDownShelf;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }
}
