/*
 * Mutable record for one joined-circle entry, holding display strings, two media lists and a set
 * of int counters and flags. Every field has its own getter and setter. No method checks, derives
 * or links any values, so callers must keep related fields such as zannum and typezan consistent
 * themselves.
 */
package com.seltavo.yuanwuyou.bean;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 加入的圈子data
 */
public class DataDiscussCircle {
    /**
     * Boxed Integer, so it is null until setImage is called, unlike the int fields below, which
     * start at 0.
     */
    private Integer image;
    /**
     * All six strings start as null. num is held as text, so no arithmetic or range check is
     * applied to it here.
     */
    private String name, title, num, content, biaoqian, content2;
    /**
     * Kept beside mLocalMediaList, but nothing here keeps the two lists the same size or in the
     * same order.
     */
    private List<PhotoBean> mPhotoBeanList;
    /**
     * Holds LocalMedia objects from the picture-selector library as given; the setter stores the
     * caller's list reference, not a copy.
     */
    private List<LocalMedia> mLocalMediaList;
    /**
     * Nine ints, each 0 until set. btnType, typezan, typecang, biaoqianTyle and type_circle are
     * plain ints with no range check, so any value passed in is kept.
     */
    private int btnType, day, comments, share, zannum, typezan, typecang, biaoqianTyle, type_circle;

    public String getBiaoqian() {
        return biaoqian;
    }

    public int getBiaoqianTyle() {
        return biaoqianTyle;
    }

    public int getBtnType() {
        return btnType;
    }

    public int getComments() {
        return comments;
    }

    public String getContent() {
        return content;
    }

    public String getContent2() {
        return content2;
    }

    public int getDay() {
        return day;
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

    public List<LocalMedia> getmLocalMediaList() {
        return mLocalMediaList;
    }

    public List<PhotoBean> getmPhotoBeanList() {
        return mPhotoBeanList;
    }

    public void setBiaoqian(String biaoqian) {
        this.biaoqian = biaoqian;
    }

    public void setBiaoqianTyle(int biaoqianTyle) {
        this.biaoqianTyle = biaoqianTyle;
    }

    public void setBtnType(int btnType) {
        this.btnType = btnType;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContent2(String content2) {
        this.content2 = content2;
    }

    public void setDay(int day) {
        this.day = day;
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
     * Stores the count as given; negative values are not rejected.
     */
    public void setZannum(int zannum) {
        this.zannum = zannum;
    }

    public void setmLocalMediaList(List<LocalMedia> mLocalMediaList) {
        this.mLocalMediaList = mLocalMediaList;
    }

    /**
     * Keeps the caller's list, so later edits to that list show through the getter.
     */
    public void setmPhotoBeanList(List<PhotoBean> mPhotoBeanList) {
        this.mPhotoBeanList = mPhotoBeanList;
    }
}
