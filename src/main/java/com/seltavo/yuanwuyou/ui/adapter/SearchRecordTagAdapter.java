/*
 * Lists search-history records as tags: every position uses the same tag item layout, and each
 * non-null record's content is passed to the holder together with the tv_tag id.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import androidx.annotation.NonNull;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.db.entity.SearchRecord;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

public class SearchRecordTagAdapter extends BaseRecyclerAdapter<SearchRecord> {

    @Override
    protected int a(int position) {
        return R.layout.adapter_search_record_tag_item;
    }

    @Override
    protected void a(@NonNull final RecyclerViewHolder holder, final int position, final SearchRecord item) {
        // Null entries are skipped, which leaves the recycled view's earlier content in place.
        if (item != null) {
            holder.a(R.id.tv_tag, item.getContent());

        }
    }
}
