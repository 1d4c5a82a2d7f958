/*
 * Edits a circle introduction capped at 300 characters. initView binds the title bar, the save
 * label, the text field and a counter view, then attaches IntroductionTextWatcher. After each edit
 * the watcher rewrites the counter as "length/300", trims input that goes past the cap, and
 * recolours the counter when the cap is reached exactly.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.seltavo.yuanwuyou.R;

public class CircleIntroductionActivity extends BaseActivity {
    private EditText introEditText;
    private View actionBar;
    private TextView titleView;
    private TextView saveView;
    private TextView counterView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_introduction;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        actionBar = findView(R.id.top_actionbar);
        titleView = actionBar.findViewById(R.id.title_tx);
        titleView.setTextSize(18);
        titleView.setText("圈子简介");
        titleView.setTextColor(getResources().getColor(R.color.black));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        saveView = (TextView) actionBar.findViewById(R.id.tv_right);
        saveView.setOnClickListener(this);
        saveView.setText("保存");
        introEditText = (EditText) findView(R.id.et_view_introduction);
        introEditText.addTextChangedListener(new IntroductionTextWatcher());
        counterView = (TextView) findView(R.id.mTextView);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * Carries the sequence seen in beforeTextChanged over to afterTextChanged, together with the
     * cursor range read there.
     */
    class IntroductionTextWatcher implements TextWatcher {
        private int selectionStart;
        private int selectionEnd;
        private CharSequence temp;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The cursor range is read after the edit, so selectionStart points just past the
            // character that was typed.
            selectionStart = introEditText.getSelectionStart();
            selectionEnd = introEditText.getSelectionEnd();
            counterView.setText(temp.length() + "/" + 300);
            // Past the cap, a message is shown and the character just before the cursor is
            // removed. With 301 characters and the cursor at 301, delete(300, 301) leaves 300
            // characters and puts the cursor back at 300.
            if (temp.length() > 300) {
                com.xuexiang.xutil.e.a_2.a("你输入的字数已经超过了限制!");
                s.delete(selectionStart - 1, selectionEnd);
                int tempSelection = selectionStart - 1;
                introEditText.setText(s);
                introEditText.setSelection(tempSelection);
            }
            // Exactly 300 characters turns the counter colorPrimary to mark the limit; any other
            // length uses radio_text_color.
            if (temp.length() == 300) {
                counterView.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                counterView.setTextColor(getResources().getColor(R.color.radio_text_color));
            }
        }
    }
}
