/*
 * Requests a sorted page through ApiClient.loadBargainGoodsPage and passes the result to
 * CollectRecordView. The observer is built on the stored context and answers false to
 * shouldShowDialog. On success, the whole response data is handed back as the record. On failure,
 * the view gets the exception message.
 */
package com.seltavo.yuanwuyou.presenter;

import android.content.Context;

import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.ResponseCollectRecord;
import com.seltavo.yuanwuyou.contract.CollectRecordView;

public class CollectRecordPresenter {
    private Context context;
    private CollectRecordView view;

    public CollectRecordPresenter(Context context, CollectRecordView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * The callback captures pageNum and returns it unchanged, so the view can match each response
     * to the page it requested.
     */
    public void loadBargainGoodsPage(String sortOrder, String sortField, String pageNum, String pageSize, String token) {
        ApiClient.loadBargainGoodsPage(sortOrder, sortField, pageNum, pageSize, token, new BaseObserver<ResponseCollectRecord>(context) {
            @Override
            protected void onSuccess(ResponseCollectRecord response) {
                // Passes pageNum as the first argument and the total as text as the second, so a
                // total of 42 arrives as "42".
                view.onCollectRecordLoaded(pageNum, String.valueOf(response.data.getTotal()), response.data);
            }

            @Override
            protected void onFailure(Throwable e) {
                view.onCollectRecordError(e.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }
}
