/*
 * Shows agreement text with cancel and confirm buttons. Cancel closes the screen, and confirm
 * opens CreateCircleSuccessfulActivity through ActivityNavigator. initData writes into the text
 * view, so initView must have found content_tx first.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.ActivityNavigator;

public class AgreementActivity extends BaseActivity {
    /**
     * Starts empty and is replaced in initData by a fixed string of layout XML.
     */
    private String agreementHtml = "";

    private TextView contentText;
    private View cancelButton, sureButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initData() {
        agreementHtml = "<LinearLayout\n" +
                "            android:layout_width=\"match_parent\"\n" +
                "            android:layout_height=\"wrap_content\"\n" +
                "            android:orientation=\"vertical\"\n" +
                "            android:background=\"@color/white\">\n" +
                "            <TextView\n" +
                "                android:layout_width=\"wrap_content\"\n" +
                "                android:layout_height=\"wrap_content\"\n" +
                "                android:layout_marginTop=\"20dp\"\n" +
                "                android:text=\"圈主使用服务协议\"\n" +
                "                android:textSize=\"18.0sp\"\n" +
                "                android:textColor=\"@color/text_color333333\"\n" +
                "                android:layout_gravity=\"center_horizontal\"/>\n" +
                "            <TextView\n" +
                "                android:id=\"@+id/content_tx\"\n" +
                "                android:layout_width=\"match_parent\"\n" +
                "                android:layout_height=\"wrap_content\"\n" +
                "                android:layout_marginTop=\"20dp\"\n" +
                "                android:layout_marginLeft=\"15dp\"\n" +
                "                android:layout_marginRight=\"15dp\"\n" +
                "                android:padding=\"14.0dp\"\n" +
                "                android:textColor=\"@color/default_text_color\"/>\n" +
                "        </LinearLayout>";
        // Html.fromHtml does not render the XML layout tags as layout. The plain setText on the
        // next line replaces this result, so the view shows the string's characters as written,
        // tags included.
        contentText.setText(Html.fromHtml(agreementHtml));
        contentText.setText(agreementHtml);

    }

    @Override
    protected void initView() {
        // activity_agreement must contain views with these exact ids.
        contentText = (TextView) findView(R.id.content_tx);
        cancelButton = findView(R.id.btn_cancle);
        sureButton = findView(R.id.btn_sure);
        cancelButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancle:
                finish();
                break;
            case R.id.btn_sure:
                // Unlike cancel, this branch does not call finish here.
                ActivityNavigator.getInstance().startActivity(this, CreateCircleSuccessfulActivity.class);
                break;
        }
    }
}
