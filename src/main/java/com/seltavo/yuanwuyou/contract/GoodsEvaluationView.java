package com.seltavo.yuanwuyou.contract;

import com.seltavo.yuanwuyou.bean.GoodsEvaluationBean;

/**
 * GoodsEvaluationPresenter fills the first argument with the page size and the second with the
 * total.
 */
public interface GoodsEvaluationView {
    void onEvaluationLoaded(String goodsId, String totalCount, GoodsEvaluationBean goodsEvaluationBean);
    void onEvaluationError(String error);
}
