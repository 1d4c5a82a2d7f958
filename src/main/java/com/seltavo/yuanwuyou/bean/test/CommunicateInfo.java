/*
 * Plain public-field holder for one circle entry, with an int drawable_id.
 */
package com.seltavo.yuanwuyou.bean.test;

//交流圈基础信息
public class CommunicateInfo{
    public int drawable_id;
    public int type;
    public String title;
    public String desc;
    public boolean msg_status;
}
