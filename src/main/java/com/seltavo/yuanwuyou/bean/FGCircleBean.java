/*
 * Flat holder for one circle list item. Its int codes, such as type_circle, activityType and
 * biaoqianTyle, get their meaning only from the inline comments. There is no explicit constructor,
 * so every field starts at 0 or null until its own setter runs. No method derives one field from
 * another or checks a code against its listed values.
 */
package com.seltavo.yuanwuyou.bean;

import java.util.List;

/**
 * Class:圈子Item
 */
public class FGCircleBean{
    private String name;//圈子名字
    private int day;  //日
    /**
     * Boxed Integer, null until setImage is called; imageHB behaves the same way with setImageHB.
     */
    private Integer image;//图片
    private String title;//活动的名称
    private String content;
    private String content2;
    private int share;
    private int comments;
    private int typecang;
    private int zannum;
    private int typezan;//1.已经点赞0.未点赞
    private String time;
    /**
     * Any int is accepted here, as in type_circle and biaoqianTyle, even outside the codes listed
     * in the comments.
     */
    private int activityType;//活动的转态:1进行中，2结束，3报名中。。。
    /**
     * isQZ, isHB and circleAcyivity have no documented range in this class and read as 0 until
     * set.
     */
    private int isQZ;
    private int type_circle;//1 微圈 2帖子 3活动 4 悬赏 5转发微圈 6转发帖子
    /**
     * btnType is a plain int; its setter stores any value without checks.
     */
    private int btnType;//控制逻辑
    private Integer imageHB;//红包
    private int isHB;
    private int biaoqianTyle;//话题 微圈 0 圈子标签 1 圈子话题 2 精华 3 资讯
    private String biaoqian;//标签
    private int circleAcyivity;
    /**
     * Because of the field name, its accessors are getmPhotoBeanList and setmPhotoBeanList with a
     * lowercase m; tools that derive bean property names from method names will use that spelling.
     */
    private List<PhotoBean> mPhotoBeanList;

    public int getActivityType() {
        return activityType;
    }

    public String getBiaoqian() {
        return biaoqian;
    }

    public int getBiaoqianTyle() {
        return biaoqianTyle;
    }

    public int getBtnType() {
        return btnType;
    }

    public int getCircleAcyivity() {
        return circleAcyivity;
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

    public Integer getImageHB() {
        return imageHB;
    }

    public int getIsHB() {
        return isHB;
    }

    public int getIsQZ() {
        return isQZ;
    }

    public String getName() {
        return name;
    }

    public int getShare() {
        return share;
    }

    public String getTime() {
        return time;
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

    public void setActivityType(int activityType) {
        this.activityType = activityType;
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

    public void setCircleAcyivity(int circleAcyivity) {
        this.circleAcyivity = circleAcyivity;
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

    public void setImageHB(Integer imageHB) {
        this.imageHB = imageHB;
    }

    public void setIsHB(int isHB) {
        this.isHB = isHB;
    }

    public void setIsQZ(int isQZ) {
        this.isQZ = isQZ;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public void setTime(String time) {
        this.time = time;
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

    public void setZannum(int zannum) {
        this.zannum = zannum;
    }

    /**
     * Returns the stored reference, null unless set, so a caller that edits it changes this item's
     * list.
     */
    public List<PhotoBean> getmPhotoBeanList() {
        return mPhotoBeanList;
    }

    /**
     * Stores the caller's list itself, not a copy.
     */
    public void setmPhotoBeanList(List<PhotoBean> mPhotoBeanList) {
        this.mPhotoBeanList = mPhotoBeanList;
    }
}
