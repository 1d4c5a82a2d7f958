/*
 * Mutable record of one user entry: an Integer img, a name and four ints (guanzhu, fans, circle,
 * state), all filled by a single constructor and then changeable through setters.
 */
package com.seltavo.yuanwuyou.bean;

public class DataMyFans {
    /**
     * Boxed, so null is allowed and passes through the constructor unchanged. Unboxing a null img
     * to int would throw.
     */
    private Integer img;
    private String name;
    private int guanzhu, fans, circle, state;

    /**
     * This is the sole constructor, so there is no no-arg form. Parameters map one to one in
     * declaration order. For example, new DataMyFans(null, "a", 1, 2, 3, 0) gives getGuanzhu() 1,
     * getFans() 2, getCircle() 3 and getState() 0.
     */
    public DataMyFans(Integer img, String name, int guanzhu, int fans, int circle, int state) {
        this.img = img;
        this.name = name;
        this.guanzhu = guanzhu;
        this.fans = fans;
        this.circle = circle;
        this.state = state;
    }

    public int getCircle() {
        return circle;
    }

    public int getFans() {
        return fans;
    }

    public int getGuanzhu() {
        return guanzhu;
    }

    public Integer getImg() {
        return img;
    }

    public int getState() {
        return state;
    }

    public String getName() {
        return name;
    }

    public void setCircle(int circle) {
        this.circle = circle;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public void setGuanzhu(int guanzhu) {
        this.guanzhu = guanzhu;
    }

    public void setImg(Integer img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setState(int state) {
        this.state = state;
    }
}
