/*
 * Pairs a title string with a list of TrainingBean items.
 */
package com.seltavo.yuanwuyou.bean;

import java.util.List;

public class ManagementTraining {

    private String title;
    private List<TrainingBean> mTrainingBeanList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the stored list reference itself, so changes made by the caller show here; it is
     * null until set.
     */
    public List<TrainingBean> getmTrainingBeanList() {
        return mTrainingBeanList;
    }

    public void setmTrainingBeanList(List<TrainingBean> mTrainingBeanList) {
        this.mTrainingBeanList = mTrainingBeanList;
    }
}
