// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit), which no registry serves: base of a message content view holder.
// A subclass names its layout, finds its views in view and shows message.
package com.netease.nim.uikit.business.session.viewholder;

import android.view.View;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class MsgViewHolderBase {
    protected View view;
    protected IMMessage message;

    protected MsgViewHolderBase(Object adapter) {
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();
}
