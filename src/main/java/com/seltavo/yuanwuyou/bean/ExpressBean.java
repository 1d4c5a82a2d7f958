package com.seltavo.yuanwuyou.bean;

/**
 * An express company (id, name) or a refund reason (id, reason). The express company list also
 * carries the name in reason, which is what the refund form submits.
 */
public class ExpressBean {

    private int id;
    private String name;
    private String reason;

    public ExpressBean() {
    }

    public ExpressBean(int id, String reason) {
        this.id = id;
        this.reason = reason;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getReason() {
        return reason;
    }
}
