/*
 * Lists saved search records as text rows from search_item, each with a delete image whose tap
 * reports the row's position to the item listener inherited from BaseRecycleAdapter.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltavo.yuanwuyou.R;

import java.util.List;

public class SeachRecordAdapter extends BaseRecycleAdapter<String> {


    @Override
    public int getLayoutId() {
        return R.layout.search_item;
    }

    public SeachRecordAdapter(List<String> dataList, Context context) {
        super(dataList, context);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final int position) {
        TextView recordText = (TextView) holder.getView(R.id.tv_record);
        recordText.setText(dataList.get(position));
        ImageView deleteImg = (ImageView) holder.getView(R.id.tv_delete);
        // The position is captured when the row is bound, so the listener receives the index the
        // row had at that time.
        deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null){
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }
}
