/*
 * Renders a chat list in a RecyclerView, one row per MsgBean, where every row layout holds both a
 * left and a right message block and binding shows only one of them according to the message type.
 * onCreateViewHolder inflates the shared row layout, MsgViewHolder looks up its child views once,
 * and onBindViewHolder fills the visible side from the bean at that position. A tap on a row is
 * passed to the optional ItemClickListener together with the row position.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.MsgBean;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

public class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.MsgViewHolder>{
    private LayoutInflater inflater;
    /**
     * Backing list of messages; a null list is treated as empty by getItemCount, so nothing is
     * bound.
     */
    private List<MsgBean> beans;
    private Context context;

    /**
     * Callback for row taps, given the tapped row view and the row position.
     */
    public interface ItemClickListener {
        public void onItemClick(View view, int position);
    }

    private ItemClickListener listener;

    @NonNull
    @Override
    public MsgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params sized for the
        // RecyclerView while leaving the attaching to the RecyclerView itself.
        return new MsgViewHolder(inflater.inflate(R.layout.item_chat_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MsgViewHolder holder, int position) {
        MsgBean bean = beans.get(position);
        // type 0: received message on the left, type 1: sent message on the right
        switch (bean.getType()){
            case 0:
                // Both visibilities are set on every bind because holders are recycled, so a row
                // last used for a sent message would otherwise keep its left block hidden; a type
                // other than 0 or 1 matches no case and the row keeps whatever it showed before.
                holder.leftLayout.setVisibility(View.VISIBLE);
                holder.rightLayout.setVisibility(View.GONE);
                // Only the received side loads an avatar; Glide scales the image to fit inside the
                // avatar view.
                Glide.with(context).load(beans.get(position).getImg()).fitCenter().into(holder.avatar);
                holder.leftName.setText(bean.getName());
                holder.leftMsg.setText(bean.getContent());
                break;
            case 1:
                holder.rightLayout.setVisibility(View.VISIBLE);
                holder.leftLayout.setVisibility(View.GONE);
                // The sent side has no avatar to load, just the name and the message text.
                holder.rightName.setText(bean.getName());
                holder.rightMsg.setText(bean.getContent());
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows when no list is held, otherwise one row per message.
        return beans == null ? 0 : beans.size();
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    class MsgViewHolder extends RecyclerView.ViewHolder {

        private RadiusImageView avatar;
        private TextView leftName,rightName;
        private LinearLayout leftLayout, rightLayout;
        private TextView leftMsg, rightMsg;

        public MsgViewHolder(View view) {
            super(view);

            avatar = (RadiusImageView) view.findViewById(R.id.img_view_icon);
            leftName = (TextView) view.findViewById(R.id.left_name);
            rightName = (TextView) view.findViewById(R.id.right_name);
            leftLayout = (LinearLayout) view.findViewById(R.id.left_layout);
            rightLayout = (LinearLayout) view.findViewById(R.id.right_layout);
            leftMsg = (TextView) view.findViewById(R.id.left_msg);
            rightMsg = (TextView) view.findViewById(R.id.right_msg);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is optional; with none set a tap does nothing.
                    if (listener != null) {
                        // The position is read when the tap happens rather than when the holder
                        // was built, because the holder is rebound to other rows as the list
                        // scrolls.
                        listener.onItemClick(v, getPosition());
                    }
                }
            });
       }
    }
}
