package com.seltavo.yuanwuyou.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One tab of the home circle feed (articles, topics...): tab name and its posts.
 */
public class NewDataCircleDynamic implements Serializable {

    private String name;
    public List<DataDiscussCircle> mDataDiscussCircle;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setmDataDiscussCircle(List<DataDiscussCircle> mDataDiscussCircle) {
        this.mDataDiscussCircle = mDataDiscussCircle;
    }
}
