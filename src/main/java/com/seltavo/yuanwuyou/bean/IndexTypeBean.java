/*
 * Mutable record of one index category entry: ids, a display value, a sort number, a level, an
 * image path, a state and a boxed typeImg10, with a plain getter and setter for each field.
 */
package com.seltavo.yuanwuyou.bean;

public class IndexTypeBean {

    private int id;
    private int typeId;
    private String typeValue;
    /**
     * sortNum and level are stored only; nothing here sorts by them or checks their range.
     */
    private int sortNum;
    private int level;
    private String typeImg;
    private int state;
    /**
     * Boxed Integer, unlike the other ints, so it is null until set rather than 0; unboxing that
     * null into an int throws NullPointerException.
     */
    private Integer typeImg10;

    public int getId() {
        return id;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeValue() {
        return typeValue;
    }

    public int getSortNum() {
        return sortNum;
    }

    public int getLevel() {
        return level;
    }

    public String getTypeImg() {
        return typeImg;
    }

    public int getState() {
        return state;
    }

    public Integer getTypeImg10() {
        return typeImg10;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTypeValue(String typeValue) {
        this.typeValue = typeValue;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setTypeImg(String typeImg) {
        this.typeImg = typeImg;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTypeImg10(Integer typeImg10) {
        this.typeImg10 = typeImg10;
    }
}
