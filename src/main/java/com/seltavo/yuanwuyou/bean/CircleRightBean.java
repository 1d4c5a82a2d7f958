/*
 * Pairs the header data of the circle's right-hand sliding view with a ManagementTraining payload.
 * Both fields start null, and the class has only getters and setters.
 */
package com.seltavo.yuanwuyou.bean;

/**
 * 圈子 右边导航滑动视图
 */

public class CircleRightBean {
    private ManagementTraining trainingBean;
    private CircleRightHeaderBean headerBean;

    public CircleRightHeaderBean getHeaderBean() {
        return headerBean;
    }

    public ManagementTraining getTrainingBean() {
        return trainingBean;
    }

    public void setHeaderBean(CircleRightHeaderBean headerBean) {
        this.headerBean = headerBean;
    }

    public void setTrainingBean(ManagementTraining trainingBean) {
        this.trainingBean = trainingBean;
    }
}
