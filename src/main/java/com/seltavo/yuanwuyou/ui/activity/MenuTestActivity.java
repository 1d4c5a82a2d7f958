/*
 * Toggles a side panel with two buttons. initView gives the leftImage layout a 150-wide,
 * match-parent-high size with a -150 left margin, which places it fully past the left edge. Open
 * swaps in match-parent params with zero margins, and Close puts closedParams back. The static
 * menuOpen flag guards both buttons, so a repeated tap on either one does nothing.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.seltavo.yuanwuyou.R;

public class MenuTestActivity extends BaseActivity {
    /**
     * Static, so the flag is shared by every instance and outlives the activity; initView resets
     * it to 0 to match the closed layout it applies.
     */
    public static int menuOpen = 0;
    /**
     * Built once in initView and reapplied by Close, so the closed size and margin are defined in
     * one place.
     */
    private LinearLayout.LayoutParams closedParams;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_a_menu;
    }

    @Override
    protected void initData() {
    }

    public void initButtons() {
        Button btnBack01 = (Button) findView(R.id.btnBack01);
        Button btnBack = (Button) findView(R.id.btnBack);
        btnBack01.setText("Open");
        btnBack01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens only from the closed state (0) and then records 1; Close accepts only 1,
                // so the two buttons alternate.
                if (menuOpen == 0) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    params.setMargins(0, 0, 0, 0);
                    LinearLayout lp = (LinearLayout) findViewById(R.id.leftImage);
                    lp.setLayoutParams(params);
                    System.out.println("1,第一次单击触发的事件");
                    menuOpen = 1;
                }

            }
        });

        btnBack.setText("Close");
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuOpen == 1) {
                    LinearLayout lp = (LinearLayout) findViewById(R.id.leftImage);
                    lp.setLayoutParams(closedParams);
                    System.out.println("2,第二次单击button.text改变触发的事件");
                    menuOpen = 0;
                }

            }
        });
    }

    @Override
    protected void initView() {
        // A width of 150 with a left margin of -150 moves the whole panel outside the left edge;
        // for example, its right side lands at 150 - 150 = 0.
        closedParams = new LinearLayout.LayoutParams(150, ViewGroup.LayoutParams.MATCH_PARENT);
        closedParams.setMargins(-150, 0, 0, 0);
        LinearLayout lp = (LinearLayout) findViewById(R.id.leftImage);
        lp.setLayoutParams(closedParams);
        menuOpen = 0;

        initButtons();
    }

    @Override
    public void widgetClick(View v) {

    }



}
