/*
 * Immutable refund reason option holding an id, a short title and a longer explanation, all set by
 * the constructor and only read afterwards.
 */
package com.seltavo.yuanwuyou.bean.test;

/**
 * Refund reason choice: id, title and explanation.
 */
public class RefundReasonBean {

    private int id;
    private String name;
    private String content;

    public RefundReasonBean(int id, String name, String content) {
        this.id = id;
        this.name = name;
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
