/*
 * Wraps a single ApiClient call for collected goods, passing the five string arguments on
 * unchanged and in the same order. The observer uses the stored context and answers false to
 * shouldShowDialog.
 */
package com.seltavo.yuanwuyou.presenter;

import android.content.Context;

import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.ResponseCollectRecordPage;
import com.seltavo.yuanwuyou.contract.CollectRecordPageView;

/**
 * Requests a page of collected goods, sorted by sortField in sortOrder. The view only ever hears
 * about failures.
 */
public class CollectRecordPagePresenter {
    private Context context;
    private CollectRecordPageView view;

    public CollectRecordPagePresenter(Context context, CollectRecordPageView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * The paging values are strings, so pageNum and pageSize go to the request exactly as given,
     * with no range check here.
     */
    public void loadCollectPage(String sortOrder, String sortField, String pageNum, String pageSize, String token) {
        ApiClient.loadCollectedGoodsPage(sortOrder,sortField,pageNum,pageSize,token, new BaseObserver<ResponseCollectRecordPage>(context) {
            @Override
            protected void onSuccess(ResponseCollectRecordPage response) {

            }

            @Override
            protected void onFailure(Throwable e) {
                // e.getMessage() may be null, and the view then receives null.
                view.onError(e.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }

}
