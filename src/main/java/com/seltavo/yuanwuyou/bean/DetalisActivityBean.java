/*
 * Holds one sign-up entry: user name, circle, content, time, a number and typeBm. Its getters and
 * setters store values as given, with no checks or derived state.
 */
package com.seltavo.yuanwuyou.bean;

public class DetalisActivityBean {
    private String name;//用戶名
    private String circle;//圈子
    private String content;//报名内容
    private String time;//报名时间
    private int num;//报名后编号
    private int typeBm;//报名了后点击的转态

    /**
     * The short form leaves name and circle null and typeBm 0, so views reading them must handle
     * those defaults.
     */
    public DetalisActivityBean(String content, String time, int num) {
        this.content = content;
        this.time = time;
        this.num = num;
    }

    /**
     * Content comes before name here, unlike the field order; all six values are stored exactly as
     * passed.
     */
    public DetalisActivityBean(String content, String name, String circle, String time, int num, int typeBm) {
        this.content = content;
        this.name = name;
        this.circle = circle;
        this.time = time;
        this.num = num;
        this.typeBm = typeBm;
    }

    public String getCircle() {
        return circle;
    }

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public String getTime() {
        return time;
    }

    public int getTypeBm() {
        return typeBm;
    }

    public void setCircle(String circle) {
        this.circle = circle;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTypeBm(int typeBm) {
        this.typeBm = typeBm;
    }
}
