/*
 * Click handler for an evaluation's like icon. It keeps the bean and views of the row it was bound
 * with, and on click sends the bean id and the current user's token to ApiClient.likeEvaluation,
 * with a LikeCallback built to update those same views.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltavo.yuanwuyou.QuanOKApplication;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.bean.EvaluationBean;

class LikeClickListener implements View.OnClickListener {
    final GoodsEvaluationAdapter adapter;
    final EvaluationBean bean;
    final TextView likeCount;
    final ImageView likeIcon;

    /**
     * A pending callback updates the views captured here, even if the row has since been rebound
     * to another item.
     */
    LikeClickListener(GoodsEvaluationAdapter adapter, EvaluationBean bean, ImageView iv, TextView count) {
        this.adapter = adapter;
        this.bean = bean;
        this.likeIcon = iv;
        this.likeCount = count;
    }

    @Override
    public void onClick(View v) {
        // The token is read at click time, not at bind time.
        String token = QuanOKApplication.getInstance().getUserInfo().getToken();
        ApiClient.likeEvaluation(
                String.valueOf(bean.getId()),
                token,
                new LikeCallback(this, adapter.context)
        );
    }
}
