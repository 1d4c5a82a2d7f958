/*
 * Shows a list of ExpressBean rows as single lines of text, and the type passed to the constructor
 * chooses which bean field supplies that text. Each row's view holder forwards taps to an optional
 * listener, and that listener can be set after the adapter is built because the field is read when
 * the tap happens.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.ExpressBean;

import java.util.List;

public class RefundreasonListAdapter  extends RecyclerView.Adapter<RefundreasonListAdapter.ReasonViewHolder>{


    private List<ExpressBean> expressList;


    private ReasonClickListener clickListener;

    /**
     * Chooses the text source in onBindViewHolder: 1 uses getReason, 2 uses getName, and any other
     * value, including the default 0, sets no text at all.
     */
    private int displayType = 0;

    public RefundreasonListAdapter(Context context, List<ExpressBean> data, int type) {
        this.expressList = data;
        this.displayType = type;
    }

    public void setClickListener(ReasonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no binding ever runs against it.
        return expressList == null ? 0 : expressList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ReasonViewHolder holder, int position) {

        if (1 == displayType){
            holder.reasonName.setText(expressList.get(position).getReason());
        }else if (2 == displayType){
            holder.reasonName.setText(expressList.get(position).getName());
        }


    }

    @NonNull
    @Override
    public ReasonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_refund_reason_list, parent, false);
        return new ReasonViewHolder(view);
    }

    class ReasonViewHolder extends RecyclerView.ViewHolder {

        private TextView reasonName;

        public ReasonViewHolder(View itemView) {
            super(itemView);
            reasonName = (TextView) itemView.findViewById(R.id.tv_reason_name);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked on every tap, so taps made before setClickListener are dropped, and
                    // a later setter call also covers rows that already exist.
                    if (clickListener != null) {
                        clickListener.onItemClick(v, getPosition());
                    }
                }
            });
        }
    }


    public interface ReasonClickListener {
        void onItemClick(View view, int position);
    }
}
