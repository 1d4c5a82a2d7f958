package com.seltavo.yuanwuyou.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.seltavo.yuanwuyou.R;

/**
 * Web page (agreements, privacy statement). Extras: "title", "base_url" and "data"; an empty
 * "data" loads base_url, otherwise data is shown as HTML relative to base_url.
 */
public class WebViewActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        webView = findView(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this screen instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("base_url");
        String data = getIntent().getStringExtra("data");
        ((TextView) findView(R.id.title_tx)).setText(trimOrEmpty(title));
        if (!TextUtils.isEmpty(data)) {
            webView.loadDataWithBaseURL(url, data, "text/html", "utf-8", null);
        } else if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public void widgetClick(View v) {
    }
}
