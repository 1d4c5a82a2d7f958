package com.seltavo.yuanwuyou.contract;

import com.seltavo.yuanwuyou.bean.GoodsEvaluationBean;

/**
 * GoodsEvaluationPresenter fills the first argument with the page number and the second with the
 * total.
 */
public interface GoodsEvaluationView {
    void onEvaluationLoaded(String pageNum, String totalCount, GoodsEvaluationBean goodsEvaluationBean);
    void onEvaluationError(String error);
}
