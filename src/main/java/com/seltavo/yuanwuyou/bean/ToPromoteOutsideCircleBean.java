/*
 * Carries a title and a list of CircleOutsideBean items on top of TypeBaseBean, the same shape as
 * ToPromoteInCircleBean without the count.
 */
package com.seltavo.yuanwuyou.bean;

import java.util.List;

public class ToPromoteOutsideCircleBean extends TypeBaseBean{
   private String title ;//(string, optional): 分类标题 ,
   /**
    * Public, so writes can go around setData.
    */
   public List<CircleOutsideBean> data;

    public List<CircleOutsideBean> getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public void setData(List<CircleOutsideBean> data) {
        this.data = data;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
