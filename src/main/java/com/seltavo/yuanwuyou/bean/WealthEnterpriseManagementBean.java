package com.seltavo.yuanwuyou.bean;

/**
 * title is private with no getter or setter, so only reflection reaches it.
 */
public class WealthEnterpriseManagementBean {
    private String title ; //(string, optional): 分类标题 ,
}
