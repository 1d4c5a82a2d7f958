package com.seltavo.yuanwuyou.presenter;

import android.content.Context;

import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.ResponseGoodsClassification;
import com.seltavo.yuanwuyou.contract.GoodsClassificationView;

public class GoodsClassificationPresenter {

    private Context context;
    private GoodsClassificationView view;

    public GoodsClassificationPresenter(Context context, GoodsClassificationView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Loads the categories of the given level under parentId. model.data goes straight to the
     * view, and failures pass only the exception message, which may be null.
     */
    public void loadCategories(String level, String parentId) {
        ApiClient.loadCategoryList(level, parentId, new BaseObserver<ResponseGoodsClassification>(context) {
            @Override
            protected void onSuccess(ResponseGoodsClassification model) {
                view.onCategoriesLoaded(model.data);
            }

            @Override
            protected void onFailure(Throwable e) {
                view.onCategoriesError(e.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }
}
