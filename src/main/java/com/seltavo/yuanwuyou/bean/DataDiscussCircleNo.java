/*
 * Mutable record for a circle entry shaped like DataDiscussCircle, but without the tag strings,
 * content2, btnType, day and the two media lists. Every field is read and written through a direct
 * accessor with no logic.
 */
package com.seltavo.yuanwuyou.bean;

/**
 * 没有加入的圈子data
 */
public class DataDiscussCircleNo {
    /**
     * Boxed Integer, so getImage returns null until setImage is called.
     */
    private Integer image;
    /**
     * All four strings start as null. num is text, not a number, so nothing here parses or checks
     * it.
     */
    private String name, title, num, content;
    /**
     * Six ints, each 0 until set; none is range-checked.
     */
    private int comments, share, zannum, typezan, typecang, type_circle;

    public int getComments() {
        return comments;
    }

    public String getContent() {
        return content;
    }

    public Integer getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public int getShare() {
        return share;
    }

    public String getTitle() {
        return title;
    }

    public int getType_circle() {
        return type_circle;
    }

    public int getTypecang() {
        return typecang;
    }

    public int getTypezan() {
        return typezan;
    }

    public int getZannum() {
        return zannum;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImage(Integer image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType_circle(int type_circle) {
        this.type_circle = type_circle;
    }

    public void setTypecang(int typecang) {
        this.typecang = typecang;
    }

    public void setTypezan(int typezan) {
        this.typezan = typezan;
    }

    /**
     * Stores the value as given, so a negative count is kept unchanged.
     */
    public void setZannum(int zannum) {
        this.zannum = zannum;
    }
}
