package com.seltavo.yuanwuyou.presenter;

import android.content.Context;

import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.ResponseGoodsEvaluation;
import com.seltavo.yuanwuyou.contract.GoodsEvaluationView;

public class GoodsEvaluationPresenter {

    private Context context;
    private GoodsEvaluationView view;

    public GoodsEvaluationPresenter(Context context, GoodsEvaluationView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Fetches one page of evaluations. The view receives size where a goods id is named, and the
     * total from data.getPage() as text, so a total of 120 becomes "120".
     */
    public void loadEvaluations(String comment_state, String createTime, String current, String f_deleted, String size, String bargainType, String f_userId) {
        ApiClient.loadEvaluations(comment_state, createTime, current, f_deleted, size, bargainType, f_userId, new BaseObserver<ResponseGoodsEvaluation>(context) {
            @Override
            protected void onSuccess(ResponseGoodsEvaluation response) {
                view.onEvaluationLoaded(size, String.valueOf(response.data.getPage().getTotal()), response.data);
            }

            @Override
            protected void onFailure(Throwable e) {
                view.onEvaluationError(e.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }
}
