/*
 * Lets the user choose how people join a circle, free or paid, enter a fee, and save. Tapping the
 * way row opens a dialog whose free and paid options copy their label into the way view. The save
 * action in the title bar then checks those fields through saveCost and closes the screen once
 * they pass.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.view.productsku.MyDialog;

public class CircleInCostActivity extends BaseActivity {

    private View actionBar;
    private TextView titleView;
    private TextView saveView;

    private LinearLayout wayLayout;
    private TextView wayView;
    private EditText costEdit;

    MyDialog costDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_in_cost;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        actionBar = findView(R.id.top_actionbar);
        titleView = (TextView) actionBar.findViewById(R.id.title_tx);
        titleView.setTextSize(18);
        titleView.setText("入圈费用");
        titleView.setTextColor(getResources().getColor(R.color.black));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        saveView = (TextView) actionBar.findViewById(R.id.tv_right);
        // This listener is replaced a few lines below, because a view holds only one click
        // listener. Save taps therefore reach saveCost, not widgetClick.
        saveView.setOnClickListener(this);
        saveView.setTextSize(16);
        saveView.setText("保存");
        saveView.setTextColor(getResources().getColor(R.color.black));
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveCost();
            }
        });

        wayLayout = findView(R.id.ll_tv_way);
        wayLayout.setOnClickListener(this);
        wayView = findView(R.id.tv_way);
        costEdit = findView(R.id.et_cost);

    }

    @Override
    public void widgetClick(View v) {

        switch (v.getId())
        {
            case R.id.ll_tv_way:
                showCostDialog();
                break;
        }

    }

    private void saveCost() {
        String wayText = wayView.getText().toString();
        String costText = costEdit.getText().toString();
        // Empty way text means no option has been chosen yet.
        if (TextUtils.isEmpty(wayText))
        {
            showToast("请选择入圈方式");
        }
        else if (wayText.equals("付费") && TextUtils.isEmpty(costText))
        {
            showToast("请填写入圈费用");
        }
        else
        {
            // The fee text is not checked as a number before the screen closes.
            finish();
        }
    }

    private void showCostDialog() {

        // A new dialog is built on each tap and replaces costDialog. The listeners below dismiss
        // whichever dialog costDialog holds, which is the one just shown.
        costDialog = new MyDialog(context, R.style.GoodDialog);
        costDialog.setMarginLeft(100);
        costDialog.setMarginRight(100);
        costDialog.setHeight(-2);
        View window = LayoutInflater.from(context).inflate(R.layout.dialog_circle_cost, null);
        costDialog.setContentView(window);

        TextView freeView = window.findViewById(R.id.tv_free);
        freeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String free = freeView.getText().toString().trim();
                // The tapped option's trimmed label becomes the chosen way that saveCost checks.
                wayView.setText(freeView.getText().toString().trim());
                costDialog.dismiss();
            }
        });
        TextView payView = window.findViewById(R.id.tv_pay);
        payView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String pay = payView.getText().toString().trim();
                wayView.setText(payView.getText().toString().trim());
                costDialog.dismiss();
            }
        });
        // Cancel closes the dialog and keeps any earlier choice.
        window.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                costDialog.dismiss();
            }
        });

        costDialog.show();

    }
}
