/*
 * Describes one coupon: its discount amount, usage threshold, scope flags, start and end time
 * strings, remaining quantity, owning store and type. It is a flat mutable bean with one getter
 * and setter per field and only the default constructor, so every field holds its Java default
 * until filled. The Javadoc sample notes the meaning of the coded ints and booleans.
 */
package com.seltavo.yuanwuyou.bean;

public class ShopCouponsBean {

    /**
     * amount : 2  //优惠金额
     * availableAmount : 0   //满多少使用
     * circleAvailable : true    //是否仅限圈主服务内使用
     * circleAvailableRange : 圈主服务
     * condition : 0    //优惠券状态 0 满足 1不满足
     * designatedProductRange : 指定
     * designatedProductRangeType : 产品
     * id : 3
     * plusCircleHousekeeper : false  //管家可见
     * plusCircleVip : false     //vip可见
     * quantity : 2  //剩余数量
     * specifyProductRange : false  //指定品类使用
     * storeId : 8
     * type : 0   //优惠券类型  0 店铺 1 平台
     */

    private double amount;
    /**
     * Kept as a double like amount; the sample shows 0 here. Arithmetic on double amounts can
     * carry binary rounding error.
     */
    private double availableAmount;
    private boolean circleAvailable;
    private String circleAvailableRange;
    /**
     * A coded int rather than a boolean, with the values documented above; nothing here rejects
     * other numbers.
     */
    private int condition;
    private String designatedProductRange;
    private String designatedProductRangeType;
    /**
     * startTime and endTime are plain Strings, with no parsing or ordering check in this class.
     */
    private String endTime;
    private int id;
    /**
     * Both visibility flags are primitive booleans, so a flag that was never set reads as false.
     */
    private boolean plusCircleHousekeeper;
    private boolean plusCircleVip;
    /**
     * Plain int count, with no lower bound enforced here.
     */
    private int quantity;
    private boolean specifyProductRange;
    private String startTime;
    private int storeId;
    /**
     * Like startTime and endTime, this is absent from the sample above; such fields stay null if
     * never set.
     */
    private String storeName;
    /**
     * A coded int whose two values are documented above; nothing here restricts it to them.
     */
    private int type;

    public double getAmount() {
        return amount;
    }

    public double getAvailableAmount() {
        return availableAmount;
    }

    public String getCircleAvailableRange() {
        return circleAvailableRange;
    }

    public int getCondition() {
        return condition;
    }

    public String getDesignatedProductRange() {
        return designatedProductRange;
    }

    public String getDesignatedProductRangeType() {
        return designatedProductRangeType;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public int getType() {
        return type;
    }

    /**
     * Boolean fields use isX getters rather than getX, which is the JavaBeans form for primitive
     * booleans.
     */
    public boolean isCircleAvailable() {
        return circleAvailable;
    }

    public boolean isPlusCircleHousekeeper() {
        return plusCircleHousekeeper;
    }

    public boolean isPlusCircleVip() {
        return plusCircleVip;
    }

    public boolean isSpecifyProductRange() {
        return specifyProductRange;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAvailableAmount(double availableAmount) {
        this.availableAmount = availableAmount;
    }

    public void setCircleAvailable(boolean circleAvailable) {
        this.circleAvailable = circleAvailable;
    }

    public void setCircleAvailableRange(String circleAvailableRange) {
        this.circleAvailableRange = circleAvailableRange;
    }

    public void setCondition(int condition) {
        this.condition = condition;
    }

    public void setDesignatedProductRange(String designatedProductRange) {
        this.designatedProductRange = designatedProductRange;
    }

    public void setDesignatedProductRangeType(String designatedProductRangeType) {
        this.designatedProductRangeType = designatedProductRangeType;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPlusCircleHousekeeper(boolean plusCircleHousekeeper) {
        this.plusCircleHousekeeper = plusCircleHousekeeper;
    }

    public void setPlusCircleVip(boolean plusCircleVip) {
        this.plusCircleVip = plusCircleVip;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSpecifyProductRange(boolean specifyProductRange) {
        this.specifyProductRange = specifyProductRange;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setType(int type) {
        this.type = type;
    }
}
