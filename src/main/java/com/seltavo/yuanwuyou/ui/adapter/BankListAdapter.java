/*
 * Lists RefundReasonBean names in item_bank_list rows. Taps on a row are reported through a
 * BankItemClickListener set with setOnItemClickListener. The tap handler is attached once per
 * ViewHolder when the row is created, and it reads the position when tapped rather than at bind
 * time.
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
import com.seltavo.yuanwuyou.bean.test.RefundReasonBean;

import java.util.List;

public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.BankViewHolder> {

    private LayoutInflater inflater;
    private List<RefundReasonBean> reasons;

    /**
     * Null until set; row taps are ignored while it is null.
     */
    private BankItemClickListener itemClickListener;

    public BankListAdapter(Context context, List<RefundReasonBean> reasons) {
        inflater = LayoutInflater.from(context);
        this.reasons = reasons;
    }

    public void setOnItemClickListener(BankItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public BankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BankViewHolder(inflater.inflate(R.layout.item_bank_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BankViewHolder holder, int position) {
        // Only the name is bound; nothing else in the row changes between items.
        holder.reasonText.setText(reasons.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return reasons == null ? 0 : reasons.size();
    }

    class BankViewHolder extends RecyclerView.ViewHolder {
        private TextView reasonText;

        public BankViewHolder(@NonNull View itemView) {
            super(itemView);
            reasonText = itemView.findViewById(R.id.tv_reason_name);
            // Registered once in the constructor, so rebinding never creates new listeners.
            // Because of this, the position must be read when the tap happens rather than captured
            // at bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != itemClickListener) {
                        // getPosition returns the holder's current layout position, so moves made
                        // since binding are reflected. If the holder is no longer laid out it
                        // returns NO_POSITION (-1), and the listener receives that value.
                        itemClickListener.onItemClick(view, getPosition());
                    }
                }
            });
        }
    }

    public interface BankItemClickListener {
        /**
         * Receives the tapped row view and its position at tap time.
         */
        void onItemClick(View view, int position);
    }
}
