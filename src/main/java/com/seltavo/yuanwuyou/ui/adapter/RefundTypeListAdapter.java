/*
 * Lists refund reasons, each row showing a RefundReasonBean's name and content. The list is fixed
 * at construction. Row taps go to the listener set through setOnItemClickListener, with the
 * position looked up at click time.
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

public class RefundTypeListAdapter extends RecyclerView.Adapter<RefundTypeListAdapter.ReasonViewHolder> {

    private List<RefundReasonBean> reasons;
    private OnItemClickListener listener;

    public RefundTypeListAdapter(Context context, List<RefundReasonBean> reasons) {
        this.reasons = reasons;
    }

    /**
     * The field is read only when a row is clicked, so it can be set after the list is already
     * shown.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ReasonViewHolder holder, int position) {
        holder.name.setText(reasons.get(position).getName());
        holder.content.setText(reasons.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return reasons == null ? 0 : reasons.size();
    }

    @NonNull
    @Override
    public ReasonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_refund_type_list, parent, false);
        return new ReasonViewHolder(view);
    }

    class ReasonViewHolder extends RecyclerView.ViewHolder {

        private TextView name, content;

        public ReasonViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_reason_name);
            content = view.findViewById(R.id.tv_reason_content);

            // The handler is attached once per holder. Because getPosition is called inside
            // onClick, the tap reports the row's current position rather than the position it was
            // created at.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, getPosition());
                    }
                }
            });
        }
    }

    /**
     * Receives the tapped row's view and its position, which indexes the reasons list.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int pos);
    }
}
