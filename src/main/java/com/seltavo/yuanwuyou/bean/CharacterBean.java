/*
 * Holds a name, an Integer img, an int manager and a list of PhotoBean on top of TypeBaseBean,
 * with four constructors that each fill a different subset of these fields.
 */
package com.seltavo.yuanwuyou.bean;

import java.util.List;

public class CharacterBean extends TypeBaseBean{
    /**
     * Boxed, so it stays null when the no-argument constructor is used.
     */
    private Integer img;
    private String name;
    private int manager;

    private List<PhotoBean> mPhotoBeanList;


    /**
     * Constructors without a manager argument leave it at 0, and those without a list leave
     * mPhotoBeanList null.
     */
    public CharacterBean(Integer img, String name) {
        super();
        this.img = img;
        this.name = name;
    }

    public CharacterBean(Integer img, String name, int manager) {
        super();
        this.img = img;
        this.name = name;
        this.manager = manager;
    }

    public CharacterBean() {
        super();
    }

    /**
     * Has no explicit super() call, but Java inserts the same no-argument call, so the parent is
     * built just as in the other constructors.
     */
    public CharacterBean(Integer img, String name, int manager, List<PhotoBean> mPhotoBeanList) {
        this.img = img;
        this.name = name;
        this.manager = manager;
        this.mPhotoBeanList = mPhotoBeanList;
    }

    public Integer getImg() {
        return img;
    }

    public void setImg(Integer img) {
        this.img = img;
    }

    public int getManager() {
        return manager;
    }

    public void setManager(int manager) {
        this.manager = manager;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<PhotoBean> getmPhotoBeanList() {
        return mPhotoBeanList;
    }

    public void setmPhotoBeanList(List<PhotoBean> mPhotoBeanList) {
        this.mPhotoBeanList = mPhotoBeanList;
    }
}
