/*
 * Fetches a page of goods evaluations through ApiClient, passing all seven string arguments in
 * order, and reports the result to GoodsEvaluationView. The observer uses the stored context and
 * answers false to shouldShowDialog.
 */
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
     * Fetches one page of evaluations. The view receives pageNum as the first argument, and the
     * total from data.getPage() as text, so a total of 120 becomes "120".
     */
    public void loadEvaluations(String sortOrder, String goodsId, String sortField, String flag, String pageNum, String pageSize, String token) {
        ApiClient.loadEvaluations(sortOrder, goodsId, sortField, flag, pageNum, pageSize, token, new BaseObserver<ResponseGoodsEvaluation>(context) {
            @Override
            protected void onSuccess(ResponseGoodsEvaluation response) {
                // pageNum is the method argument captured by the callback, so it echoes the
                // requested page and is not read from the response.
                view.onEvaluationLoaded(pageNum, String.valueOf(response.data.getPage().getTotal()), response.data);
            }

            @Override
            protected void onFailure(Throwable e) {
                // A failure sends neither page nor total, only the exception message, which may be
                // null.
                view.onEvaluationError(e.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }
}
