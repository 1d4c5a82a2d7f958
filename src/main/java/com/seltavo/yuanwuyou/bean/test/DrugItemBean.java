/*
 * Leaf of the drug list: a name, a check flag and a picture. Because pic is an Integer, an unset
 * picture stays null rather than zero.
 */
package com.seltavo.yuanwuyou.bean.test;

public class DrugItemBean {
    private String name;
    private boolean isCheck;
    private Integer pic;

    public String getName() {
        return name;
    }

    public Integer getPic() {
        return pic;
    }

    public boolean isCheck() {
        return isCheck;
    }


    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(Integer pic) {
        this.pic = pic;
    }
}
