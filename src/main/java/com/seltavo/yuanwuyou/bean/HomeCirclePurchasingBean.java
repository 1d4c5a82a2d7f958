package com.seltavo.yuanwuyou.bean;

/**
 * 拼团活动
 *
 */
public class HomeCirclePurchasingBean extends TypeBaseBean {

}
