/*
 * Screen titled 发布成功 with two buttons. Only btn_back_circle has a case in onClick, and it opens
 * CircleHomeActivity without finishing this screen.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.ActivityNavigator;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class SuccessPublishActivity extends AppCompatActivity implements View.OnClickListener {
    private View topActionBar;
    private TextView titleText;
    private SuperButton contentButton;
    private SuperButton backCircleButton;

    private void initView() {
        topActionBar = findViewById(R.id.top_actionbar);
        titleText = topActionBar.findViewById(R.id.title_tx);
        titleText.setTextSize(18);
        titleText.setText("发布成功");
        titleText.setTextColor(getResources().getColor(R.color.black));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        contentButton = (SuperButton) findViewById(R.id.btn_content);
        backCircleButton = (SuperButton) findViewById(R.id.btn_back_circle);

        contentButton.setOnClickListener(this);
        // Both buttons report to onClick, whose switch decides what a tap does.
        backCircleButton.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_back_circle:
                ActivityNavigator.getInstance().navigateTo(SuccessPublishActivity.this, CircleHomeActivity.class);
                break;
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView comes before initView so that its findViewById lookups can find the
        // layout's views.
        setContentView(R.layout.activity_publish_success);
        initView();
    }
}
