/*
 * Holds one row of a store listing: an item id, a merchant id, an avatar, a name, an overall score
 * and monthly and cumulative sales. Every value has a plain getter and setter with no checks or
 * derived values.
 */
package com.seltavo.yuanwuyou.bean;

public class StoreListPageBean {
    /**
     * Int fields default to 0 when never set, so a missing id reads as id 0.
     */
    private int id;// (integer, optional): 商品id ,
    private int custId;// (integer, optional): 商家id ,
    private String touxiang;// (string, optional): 头像 ,
    private String name;// (string, optional): 名字 ,
    /**
     * Stored as a float, so a score such as 4.7 comes back as the nearest float, not exactly 4.7.
     */
    private float composite;//(float, optional):  综合 ,
    private int saleMonthly;//(integer, optional): 月销量 ,
    private int saleNum;//(integer, optional): 累销量  ,
    public float getComposite() {
        return composite;
    }

    public int getCustId() {
        return custId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSaleMonthly() {
        return saleMonthly;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public String getTouxiang() {
        return touxiang;
    }
    public void setComposite(float composite) {
        this.composite = composite;
    }

    public void setCustId(int custId) {
        this.custId = custId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSaleMonthly(int saleMonthly) {
        this.saleMonthly = saleMonthly;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public void setTouxiang(String touxiang) {
        this.touxiang = touxiang;
    }
}
