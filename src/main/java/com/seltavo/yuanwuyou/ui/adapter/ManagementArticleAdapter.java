/*
 * Binds DataManagementArticle items to item_management_article rows. Each row shows the content
 * text, a count line built from the item's getPinglun() and getDianzan() values, and join_top_yes
 * button text chosen by the item's state.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.DataManagementArticle;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.List;

public class ManagementArticleAdapter extends SmartRecyclerAdapter<DataManagementArticle> {


    public ManagementArticleAdapter(Context context, List<DataManagementArticle> mList, int layoutId) {
        super(mList, R.layout.item_management_article);

    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, DataManagementArticle model, int position) {

        holder.text(R.id.tv_view_content, model.getContent());
        holder.text(R.id.tv_view_num, "" + model.getPinglun() + "" + model.getDianzan() + "");

        SuperButton joinTopYes = (SuperButton) holder.findViewById(R.id.join_top_yes);
        // The state is compared with 1 to pick which of the two strings the button shows.
        String textState = 1 == model.getState() ? "" : "";
        joinTopYes.setText(textState);

    }
}
