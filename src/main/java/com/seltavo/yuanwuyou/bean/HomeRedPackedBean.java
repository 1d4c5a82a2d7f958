package com.seltavo.yuanwuyou.bean;

/**
 * 红包
 *
 */
public class HomeRedPackedBean extends TypeBaseBean {

}
