/*
 * Edits a circle name, with a clear icon that shows only while the field holds text. initView
 * binds the title bar, the save label, the name field and the icon. NameTextWatcher sets the
 * icon's visibility after every change to the text. A click on the icon empties the field.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltavo.yuanwuyou.R;

public class CircleNameActivity extends BaseActivity {
    private EditText nameEditText;
    private ImageView clearIcon;
    private View actionBar;
    private TextView titleView;
    private TextView saveView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_name;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        actionBar = findView(R.id.top_actionbar);
        titleView = actionBar.findViewById(R.id.title_tx);
        titleView.setTextSize(18);
        titleView.setText("圈子名称");
        titleView.setTextColor(getResources().getColor(R.color.black));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        saveView = (TextView) actionBar.findViewById(R.id.tv_right);
        saveView.setOnClickListener(this);
        saveView.setText("保存");
        nameEditText = (EditText) findView(R.id.view_et_nickname);
        nameEditText.addTextChangedListener(new NameTextWatcher());
        clearIcon = (ImageView) findView(R.id.iv_clear_name);
        clearIcon.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear_name:
                // Setting empty text fires NameTextWatcher, which hides the icon, so this case
                // does not change the icon itself.
                nameEditText.setText("");
                break;
        }
    }

    class NameTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // An empty field hides the icon with GONE, which also frees its space in the layout;
            // any text, even one space, shows it.
            if (s.toString().length() == 0) {
                clearIcon.setVisibility(View.GONE);
            } else {
                clearIcon.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Repeats the check from onTextChanged, so the icon always matches the text left after
            // the edit.
            if (s.toString().length() == 0) {
                clearIcon.setVisibility(View.GONE);
            } else {
                clearIcon.setVisibility(View.VISIBLE);
            }
        }
    }
}
