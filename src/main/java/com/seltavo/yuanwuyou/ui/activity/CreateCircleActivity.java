/*
 * Presents a form for creating a circle. initView finds the inputs and registers the activity as
 * click listener on the category row and the create button. initData, which uses toggleButton and
 * so must run after initView, ties the toggle to the visibility of the price row. The create
 * button leads to AgreementActivity through ActivityNavigator.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.ActivityNavigator;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.zcw.togglebutton.ToggleButton;

public class CreateCircleActivity extends BaseActivity {
    private View titleBar;
    private TextView titleText;
    private LinearLayout priceLayout;
    private SuperButton createButton;
    private LinearLayout categoryLayout;
    /**
     * Mirrors the toggle state set in the listener; starts false until the first change.
     */
    boolean isPriceShown;
    private ToggleButton toggleButton;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_circle;
    }

    @Override
    protected void initData() {
        toggleButton.setOnToggleChanged(new ToggleButton.c_2() {
            @Override
            public void a(boolean on) {
                // GONE on false also frees the price row's layout space, unlike INVISIBLE.
                if (on){
                    isPriceShown=true;
                    priceLayout.setVisibility(View.VISIBLE);
                }else {
                    isPriceShown=false;
                    priceLayout.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    protected void initView() {
        titleBar = findView(R.id.top_actionbar);
        titleText = titleBar.findViewById(R.id.title_tx);

        titleText.setTextSize(18);
        titleText.setText("创建圈子");
        titleText.setTextColor(getResources().getColor(R.color.black));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        EditText edit_create_name= (EditText) findView(R.id.edit_create_name);
        toggleButton = (ToggleButton) findView(R.id.toggle_btn);
        priceLayout = (LinearLayout) findView(R.id.ll_price);
        categoryLayout = (LinearLayout) findView(R.id.ll_fl);
        // The activity itself is the listener, so these clicks reach widgetClick by view id.
        categoryLayout.setOnClickListener(this);
        EditText edit_create_price= (EditText) findView(R.id.edit_create_price);
        createButton = (SuperButton) findView(R.id.btn_create_circle);
        createButton.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            // Opens AgreementActivity through the ActivityNavigator singleton, passing this
            // activity as the starting context.
            case R.id.btn_create_circle:
                ActivityNavigator.getInstance().startActivity(CreateCircleActivity.this, AgreementActivity.class);
                break;
        }
    }
}
