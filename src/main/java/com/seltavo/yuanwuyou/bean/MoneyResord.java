/*
 * Serializable record of one money entry whose amount, type, times, message and user id are all
 * kept as strings.
 */
package com.seltavo.yuanwuyou.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and changing the
 * fields makes earlier serialized forms fail to load.
 */
public class MoneyResord implements Serializable {

    /**
     * amount is text: nothing here parses it, and null or an empty string passes through
     * unchanged.
     */
    private String amount;
    private String type;
    private String create_time;
    private String message;
    private String success_time;
    private String user_id;

    public String getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getMessage() {
        return message;
    }

    public String getSuccess_time() {
        return success_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess_time(String success_time) {
        this.success_time = success_time;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
