/*
 * Holds one management bean and one training bean, tagged by the int constants 100 and 200.
 */
package com.seltavo.yuanwuyou.bean;

import com.seltavo.yuanwuyou.bean.test.WealthEnterpriseTrainingBean;

public class WealthTrainingBean {
    public static final int TYPE_MANAGEMENT = 100;//企业财富管理
    public static final int TYPE_TRAINING = 200;//企业财富训练
    private WealthEnterpriseManagementBean mManagementBean;
    private WealthEnterpriseTrainingBean mTrainingBean;
}
