/*
 * Shows a rock-paper-scissors message as an image. getContentResId names the layout.
 * inflateContentView finds the ImageView in it. bindContentView reads the message's
 * GuessAttachment and picks the rock, scissors or paper drawable by the value's description.
 * Binding relies on imageView having been set by inflation first.
 */
package com.seltavo.yuanwuyou.wyyx.mymessage.viewholder;

import android.widget.ImageView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.wyyx.mymessage.GuessAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;

public class RockPaperScissorsViewHolder extends MsgViewHolderBase {
    private GuessAttachment attachment;
    private ImageView imageView;

    @Override
    public void bindContentView() {
        // With no attachment, the image is left as it is.
        if (message.getAttachment() == null) {
            return;
        }

        // The cast holds for attachments the parser built from type 1. Any other attachment type
        // throws ClassCastException here.
        attachment = (GuessAttachment) message.getAttachment();
        // A description other than the three listed leaves the image unchanged.
        switch (attachment.getValue().getDesc()) {
            case "石头":
                imageView.setImageResource(R.drawable.message_view_rock);
                break;
            case "剪刀":
                imageView.setImageResource(R.drawable.message_view_scissors);
                break;
            case "布":
                imageView.setImageResource(R.drawable.message_view_paper);
                break;
            default:
        }
    }

    @Override
    public void inflateContentView() {
        imageView = (ImageView) view.findViewById(R.id.rock_paper_scissors_text);
    }

    @Override
    public int getContentResId() {
        return R.layout.rock_paper_scissors;
    }

    protected RockPaperScissorsViewHolder() {
        // The base class receives null here.
        super(null);
    }

}
