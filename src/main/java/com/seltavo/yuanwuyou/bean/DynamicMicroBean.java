/*
 * Holds one feed item: text, label, time, image, counters, flags and a photo list, added to what
 * TypeBaseBean provides. Eight constructors each fill a different subset of fields, and any field
 * a constructor leaves out keeps its Java default: 0 for the ints, null for label, content, time,
 * img and the photo list. Readers should know which constructor built an item before they trust a
 * zero or a null.
 */
package com.seltavo.yuanwuyou.bean;

import java.util.List;

public class DynamicMicroBean extends TypeBaseBean{
    private String content;
    private String label;
    private String time;
    /**
     * Boxed Integer, null unless a label-and-image constructor or setImg supplies it.
     */
    private Integer img;
    private int share;
    private int comments;
    private int typecang;
    private int zannum;
    /**
     * typezan and zannum are separate fields; changing one never changes the other, so a toggle
     * must update both.
     */
    private int typezan;//1.已经点赞0.未点赞
    /**
     * Stored by reference, not copied, so later changes to the caller's list show up here.
     */
    private List<PhotoBean> photoBeanList;//图片结合
    private int circleAcyivity;//看动态是否有分享出的圈子活动

    /**
     * Leaves label, time, img and circleAcyivity at their defaults.
     */
    public DynamicMicroBean(String content, int share, int comments, int typecang, int zannum, int typezan, List<PhotoBean> photoBeanList) {
        this.content = content;
        this.share = share;
        this.comments = comments;
        this.typecang = typecang;
        this.zannum = zannum;
        this.typezan = typezan;
        this.photoBeanList = photoBeanList;
    }

    /**
     * Sets label and img but not content, time, the photo list or circleAcyivity.
     */
    public DynamicMicroBean(String label, Integer img, int share, int comments, int typecang, int zannum, int typezan) {
        this.label = label;
        this.img = img;
        this.share = share;
        this.comments = comments;
        this.typecang = typecang;
        this.zannum = zannum;
        this.typezan = typezan;
    }

    /**
     * Same as the previous form plus circleAcyivity, which is passed third, between img and share.
     */
    public DynamicMicroBean(String label, Integer img, int circleAcyivity, int share, int comments, int typecang, int zannum, int typezan) {
        this.label = label;
        this.img = img;
        this.circleAcyivity = circleAcyivity;
        this.share = share;
        this.comments = comments;
        this.typecang = typecang;
        this.zannum = zannum;
        this.typezan = typezan;
    }

    /**
     * There is no share or typecang argument, so both stay 0 and the photo list stays null.
     */
    public DynamicMicroBean(String content, String time, int comments, int zannum, int typezan) {
        this.content = content;
        this.time = time;
        this.comments = comments;
        this.zannum = zannum;
        this.typezan = typezan;
    }

    /**
     * Has the same trailing int parameters as the label-and-image form, but takes content as a
     * String in place of img.
     */
    public DynamicMicroBean(String label, String content, int share, int comments, int typecang, int zannum, int typezan) {
        this.label = label;
        this.content = content;
        this.share = share;
        this.comments = comments;
        this.typecang = typecang;
        this.zannum = zannum;
        this.typezan = typezan;
    }

    /**
     * Like the five-argument content and time form, but also stores the photo list.
     */
    public DynamicMicroBean(String content, String time, int comments, int zannum, int typezan, List<PhotoBean> photoBeanList) {
        this.content = content;
        this.time = time;
        this.comments = comments;
        this.zannum = zannum;
        this.typezan = typezan;
        this.photoBeanList = photoBeanList;
    }

    /**
     * Takes two leading Strings, label and then content, followed by time; share and typecang stay
     * 0.
     */
    public DynamicMicroBean(String label, String content, String time, int comments, int zannum, int typezan) {
        this.label = label;
        this.content = content;
        this.time = time;
        this.comments = comments;
        this.zannum = zannum;
        this.typezan = typezan;
    }

    /**
     * Only the photo list is set; every other field keeps its default.
     */
    public DynamicMicroBean(List<PhotoBean> photoBeanList) {
        this.photoBeanList = photoBeanList;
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

    public Integer getImg() {
        return img;
    }

    public String getLabel() {
        return label;
    }

    public List<PhotoBean> getPhotoBeanList() {
        return photoBeanList;
    }

    public int getShare() {
        return share;
    }

    public String getTime() {
        return time;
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

    public void setCircleAcyivity(int circleAcyivity) {
        this.circleAcyivity = circleAcyivity;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImg(Integer img) {
        this.img = img;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPhotoBeanList(List<PhotoBean> photoBeanList) {
        this.photoBeanList = photoBeanList;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public void setTime(String time) {
        this.time = time;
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
}
