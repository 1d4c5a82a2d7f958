/*
 * Left-hand category entry. The constructor sets only the int cid and the name, and every other
 * field comes through a setter. The isClick flag starts false.
 */
package com.seltavo.yuanwuyou.bean.test;

public class LeftBean {
    /**
     * cid : 28
     * createtime : 2018-09-10 11:25
     * ishome : 10
     * name : 星座运势
     */

    private int cid;
    /**
     * Stored as text; nothing here parses it into a time.
     */
    private String createtime;

    public LeftBean(int cid, String name) {
        this.cid = cid;
        this.name = name;
    }

    private String icon;
    private int ishome;
    /**
     * This initializer is declared below the constructor, but like every field initializer it runs
     * before the constructor body. So each new entry starts unclicked, and only setClick changes
     * that.
     */
    private boolean isClick=false;
    private String name;

    public int getCid() {
        return cid;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getIcon() {
        return icon;
    }

    public int getIshome() {
        return ishome;
    }

    public String getName() {
        return name;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIshome(int ishome) {
        this.ishome = ishome;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }
}
