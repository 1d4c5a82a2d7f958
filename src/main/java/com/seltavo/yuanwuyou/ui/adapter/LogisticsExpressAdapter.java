/*
 * Lists ExpressDetailsBean entries as item_logistics_adapter rows, each showing the entry's
 * getContext() text and its ftime value. The constructor keeps the given list and builds an
 * inflater from the context. The holder finds its text views once, so binding only sets text.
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
import com.seltavo.yuanwuyou.bean.ExpressDetailsBean;

import java.util.List;

public class LogisticsExpressAdapter extends RecyclerView.Adapter<LogisticsExpressAdapter.ExpressViewHolder> {

    private List<ExpressDetailsBean> details;
    private LayoutInflater inflater;

    /**
     * Holds the entry bound most recently and is overwritten by every bind, so it only tells about
     * the last row that was bound.
     */
    private ExpressDetailsBean currentDetail;

    public LogisticsExpressAdapter(Context context, List<ExpressDetailsBean> datas) {
        inflater = LayoutInflater.from(context);
        details = datas;
    }

    @Override
    public void onBindViewHolder(@NonNull ExpressViewHolder holder, int position) {
        currentDetail = details.get(position);

        // String concatenation turns each value into text before setText, so a null value shows up
        // as the word null.
        holder.contentView.setText(currentDetail.getContext()+"");
        holder.timeView.setText(currentDetail.getFtime()+"");
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an exception.
        return details == null ? 0 : details.size();
    }

    @NonNull
    @Override
    public ExpressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ExpressViewHolder(inflater.inflate(R.layout.item_logistics_adapter, parent, false));
    }

    class ExpressViewHolder extends RecyclerView.ViewHolder {

        private TextView  contentView; //内容
        private TextView timeView; //时间

        public ExpressViewHolder(View itemView) {
            super(itemView);

            TextView stateView = itemView.findViewById(R.id.tv_yuns_state); //状态
            contentView = itemView.findViewById(R.id.tv_yuns_content); //内容
            timeView = itemView.findViewById(R.id.tv_yuns_time); //时间

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }


}
