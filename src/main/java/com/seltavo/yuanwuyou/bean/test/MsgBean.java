package com.seltavo.yuanwuyou.bean.test;

/**
 * Message entry of MessageBean's list; no field of it is read.
 */
public class MsgBean {
}
