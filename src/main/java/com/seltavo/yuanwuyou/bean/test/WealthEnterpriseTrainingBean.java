/*
 * Holds one private title field, and the class declares no accessors for it.
 */
package com.seltavo.yuanwuyou.bean.test;

/**
 * 企业培训
 */
public class WealthEnterpriseTrainingBean {
    private String title;//标题
}
