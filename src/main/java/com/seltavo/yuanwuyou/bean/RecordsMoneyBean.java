/*
 * Holds one money-flow record for a customer: two amounts, a pay way, state and type codes, a
 * remark, an update time and a trade number. It offers plain fields with getters and setters and
 * no checks.
 */
package com.seltavo.yuanwuyou.bean;

public class RecordsMoneyBean {

    /**
     * amout : 收入金额
     * custId : 1
     * id : 2
     * money : 支出金额
     * payWay : 付款方式  // 1 微信 2 支付宝
     * remark :
     * state : 状态  1 支出提现 2.平台充值 3.积分兑换(出)4. 积分兑换(入) 5.申请退款 6 退款 7.付款
     * type : 类型 0或者1收入 2支出
     * updateTime : 创建时间
     */

    private double amout;
    private int custId;
    private int id;
    private double money;
    /**
     * An unset payWay reads 0, which lies outside the codes 1 and 2 listed above.
     */
    private int payWay;
    private String remark;
    /**
     * An unset state reads 0, which lies outside the codes 1 to 7 listed above.
     */
    private int state;
    private int type;
    /**
     * type2 is a second int code stored apart from type; nothing here relates the two.
     */
    private int type2;
    private String updateTime;
    /**
     * amoutPre is its own double and is not derived from amout.
     */
    private double amoutPre;
    /**
     * Null until setThreeOutTradeNo is called.
     */
    private String threeOutTradeNo;

    public double getAmout() {
        return amout;
    }

    public double getAmoutPre() {
        return amoutPre;
    }

    public int getCustId() {
        return custId;
    }

    public int getId() {
        return id;
    }

    public double getMoney() {
        return money;
    }

    public int getPayWay() {
        return payWay;
    }

    public String getRemark() {
        return remark;
    }

    public int getState() {
        return state;
    }

    public String getThreeOutTradeNo() {
        return threeOutTradeNo;
    }

    public int getType() {
        return type;
    }

    public int getType2() {
        return type2;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAmout(double amout) {
        this.amout = amout;
    }

    public void setAmoutPre(double amoutPre) {
        this.amoutPre = amoutPre;
    }

    public void setCustId(int custId) {
        this.custId = custId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setThreeOutTradeNo(String threeOutTradeNo) {
        this.threeOutTradeNo = threeOutTradeNo;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setType2(int type2) {
        this.type2 = type2;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
