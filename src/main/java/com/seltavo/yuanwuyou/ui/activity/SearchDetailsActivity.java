/*
 * Displays text handed over by the launching intent: initView finds the TextView, then initData
 * reads the "content" extra and shows it.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.seltavo.yuanwuyou.R;

public class SearchDetailsActivity extends BaseActivity {

    private TextView contentView;
    private String content;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_details;
    }

    @Override
    protected void initView() {
        contentView = (TextView) findView(R.id.tv_content);
    }

    @Override
    protected void initData() {
        // The launching intent must carry extras, because getExtras returns null when there are
        // none. A missing "content" key yields null, and setText(null) shows empty text.
        Bundle bundle = getIntent().getExtras();
        content = bundle.getString("content");
        contentView.setText(content);
    }

    @Override
    public void widgetClick(View view) {

    }
}
