package com.seltavo.yuanwuyou.bean;

/**
 * Chat line: type 0 received (shown left with avatar), 1 sent (shown right).
 */
public class MsgBean {

    private int type;
    private String img;
    private String name;
    private String content;

    public int getType() {
        return type;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
