/*
 * Mutable record of an article's content with three ints, dianzan, pinglun and state, all filled
 * at once through the only constructor.
 */
package com.seltavo.yuanwuyou.bean;

/**
 * 文章管理
 */
public class DataManagementArticle {
    private String content;
    private int dianzan, pinglun, state;

    /**
     * This is the sole constructor, so no no-arg form exists. Argument order is content, pinglun,
     * dianzan, state, which differs from the field order. For example, new
     * DataManagementArticle("a", 3, 5, 1) gives getPinglun() 3 and getDianzan() 5.
     */
    public DataManagementArticle(String content, int pinglun, int dianzan, int state) {
        this.content = content;
        this.pinglun = pinglun;
        this.dianzan = dianzan;
        this.state = state;
    }

    public String getContent() {
        return content;
    }

    public int getDianzan() {
        return dianzan;
    }

    public int getPinglun() {
        return pinglun;
    }

    public int getState() {
        return state;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDianzan(int dianzan) {
        this.dianzan = dianzan;
    }

    public void setPinglun(int pinglun) {
        this.pinglun = pinglun;
    }

    public void setState(int state) {
        this.state = state;
    }
}
