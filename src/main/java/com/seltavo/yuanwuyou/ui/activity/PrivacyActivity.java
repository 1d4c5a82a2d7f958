/*
 * Shows a privacy screen with a titled top bar and three toggles, each of whose change callbacks
 * stores its new state in a matching boolean field. initView finds the toggles and initData
 * registers the callbacks, so initView has to run first or registration fails on null fields.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.seltavo.yuanwuyou.R;
import com.zcw.togglebutton.ToggleButton;

/**
 * 隐私;
 *
 */
public class PrivacyActivity extends BaseActivity {
    private TextView titleView;
    private View topActionBar;
    private ToggleButton contactToggle;
    private ToggleButton professionalToggle;
    private ToggleButton sessionToggle;

    /**
     * Each stays false until its toggle reports a change; this class writes them nowhere else.
     */
    boolean contactEnabled;
    boolean professionalEnabled;
    boolean sessionEnabled;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initData() {
        // Uses contactToggle and the other toggles, which are set only by initView.
        contactToggle.setOnToggleChanged(new ToggleButton.c_2() {
            @Override
            public void a(boolean b) {
                // The callback's boolean is stored as it is.
                contactEnabled = b ? true : false;
            }
        });

        professionalToggle.setOnToggleChanged(new ToggleButton.c_2() {
            @Override
            public void a(boolean b) {
                professionalEnabled = b ? true : false;
            }
        });

        sessionToggle.setOnToggleChanged(new ToggleButton.c_2() {
            @Override
            public void a(boolean b) {
                sessionEnabled = b ? true : false;
            }
        });
    }

    @Override
    protected void initView() {
        topActionBar = findView(R.id.top_actionbar);
        // The title is found inside the top_actionbar view rather than in the whole layout.
        titleView = (TextView) topActionBar.findViewById(R.id.title_tx);
        titleView.setTextSize(18);
        titleView.setText("");
        titleView.setTextColor(getResources().getColor(R.color.black));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        contactToggle = (ToggleButton)findView(R.id.toggle_btn_contact);
        professionalToggle = (ToggleButton)findView(R.id.toggle_btn_professional);
        sessionToggle = (ToggleButton)findView(R.id.toggle_btn_session);

    }

    @Override
    public void widgetClick(View v) {
        // No ids are handled, so clicks routed here do nothing.
        switch (v.getId()) {
            default: {
                break;
            }

        }
    }

}
