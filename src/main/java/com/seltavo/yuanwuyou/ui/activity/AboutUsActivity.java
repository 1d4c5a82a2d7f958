/*
 * Shows the about-us screen with a bold black title in the shared action bar and one row that
 * opens a web page. initView sets up the title and initData attaches the row's click handler, so
 * the page relies on BaseActivity calling both.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltavo.yuanwuyou.R;

public class AboutUsActivity extends BaseActivity {

    private View actionBarView;
    private TextView titleView;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initData() {
        LinearLayout rl_edit_data = findView(R.id.view_edit_data);
        // Each tap starts a new WebViewActivity with three string extras, title, base_url and an
        // empty data value; finish is not called, so this screen stays on the back stack below the
        // web page.
        rl_edit_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AboutUsActivity.this, WebViewActivity.class);
                intent.putExtra("title", "示例商城");
                intent.putExtra("base_url", "http://app.example/privacyStatement");
                intent.putExtra("data", "");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initView() {
        actionBarView = findView(R.id.top_actionbar);
        titleView = (TextView) actionBarView.findViewById(R.id.title_tx);
        titleView.setTextSize(18);
        titleView.setText("关于我们");
        titleView.setTextColor(getResources().getColor(R.color.black));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

    }

    @Override
    public void widgetClick(View v) {

    }
}
