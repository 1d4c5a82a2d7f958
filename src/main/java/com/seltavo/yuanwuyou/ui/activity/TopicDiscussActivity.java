/*
 * Sets up the topic discussion screen's action bar with an 18sp bold black title and takes the
 * cart icon out of the bar. The screen loads no data and handles no clicks of its own.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;

public class TopicDiscussActivity extends BaseActivity {

    private View top_actionbar;
    private TextView title_tx;
    private ImageView news_cart;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_discuss;
    }

    @Override
    protected void initView() {
        top_actionbar = findView(R.id.top_actionbar);

        // The title and the icons belong to the included action bar view, so they are looked up
        // inside top_actionbar rather than from the activity.
        title_tx = (TextView) top_actionbar.findViewById(R.id.title_tx);
        title_tx.setTextSize(18);
        title_tx.setText("话题讨论");
        title_tx.setTextColor(getResources().getColor(R.color.black));
        title_tx.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        news_cart = (ImageView) top_actionbar.findViewById(R.id.news_cart);
        // GONE rather than INVISIBLE, so the cart icon takes up no space in the bar.
        news_cart.setVisibility(View.GONE);
        ImageView news_more = (ImageView) top_actionbar.findViewById(R.id.news_more);

        RecyclerView recyclerView = (RecyclerView) findView(R.id.recycler);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void widgetClick(View v) {

    }
}
