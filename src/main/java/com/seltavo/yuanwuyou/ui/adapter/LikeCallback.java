/*
 * Applies the server reply to a like toggle for one evaluation row, reached through the
 * LikeClickListener that sent the request. A data value of "0" switches to the not-liked icon and
 * lowers the count by one; any other value switches to the liked icon and raises it by one. The
 * bean is updated too, so a later rebind shows the new count. On failure, the error message is
 * passed to a_2.a.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.ResponseLikeUp;
import com.xuexiang.xutil.e.a_2;

class LikeCallback extends BaseObserver<ResponseLikeUp> {
    /**
     * Gives access to the row's icon, count view, bean and the adapter's context.
     */
    final LikeClickListener outer;

    LikeCallback(LikeClickListener outer, Context ctx) {
        super(ctx);
        this.outer = outer;
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onSuccess(ResponseLikeUp resp) {
        // Calling equals on data throws if data is null. Example: with upNum 5, "0" sets 4 and any
        // other value sets 6.
        if (resp.data.equals("0")) {
            this.outer.likeIcon.setImageDrawable(
                    this.outer.adapter.context.getResources().getDrawable(R.mipmap.icon_social_like_deful)
            );
            int n = this.outer.bean.getUpNum() - 1;
            this.outer.bean.setUpNum(n);
            this.outer.likeCount.setText(n + "");
        } else {
            this.outer.likeIcon.setImageDrawable(
                    this.outer.adapter.context.getResources().getDrawable(R.mipmap.icon_social_like)
            );
            int n = this.outer.bean.getUpNum() + 1;
            this.outer.bean.setUpNum(n);
            this.outer.likeCount.setText(n + "");
        }
    }

    @Override
    protected void onFailure(Throwable e) {
        // Only the message is passed on; the icon and count stay as they were.
        a_2.a(e.getMessage());
    }

    @Override
    protected boolean shouldShowDialog() {
        return false;
    }
}
