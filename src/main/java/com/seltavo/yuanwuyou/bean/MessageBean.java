/*
 * Wraps a list of MsgBean items in one holder.
 */
package com.seltavo.yuanwuyou.bean;

import com.seltavo.yuanwuyou.bean.test.MsgBean;

import java.util.List;

public class MessageBean {
 /**
  * Package-private, so code in this package can read or replace the list without going through the
  * accessors.
  */
 List<MsgBean>msgBeanList;

    public List<MsgBean> getMsgBeanList() {
        return msgBeanList;
    }

    public void setMsgBeanList(List<MsgBean> msgBeanList) {
        this.msgBeanList = msgBeanList;
    }
}
