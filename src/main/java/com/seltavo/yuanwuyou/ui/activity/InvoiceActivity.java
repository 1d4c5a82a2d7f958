/*
 * Collects invoice details with a personal or company choice and shows the chosen type on submit.
 * The two checkboxes act as a pair: widgetClick unchecks the other box, shows the matching form
 * layout and stores the choice in invoiceType. The submit branch reads invoiceType to pick its
 * toast.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seltavo.yuanwuyou.R;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

/**
 * 开具发票
 */
public class InvoiceActivity extends BaseActivity {
  private View titleBar;
  private TextView titleText;

  private CheckBox personalCheck;
  private CheckBox companyCheck;
  private LinearLayout personalLayout;
  private LinearLayout companyLayout;
  private SuperButton submitButton;
  private SuperButton submitNoButton;
  private LinearLayout invoiceView;
  /**
   * 0 stands for the personal form (checkbox_gr, ll_gr) and 1 for the company form (checkbox_qy,
   * ll_qy). It starts at 0, so a submit before either box is clicked reports the personal type.
   */
  private int invoiceType = 0;
  @Override
  protected int getLayoutId() {
    return R.layout.activity_invoice;
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initView() {
    titleBar = findView(R.id.top_actionbar);
    titleText = (TextView) titleBar.findViewById(R.id.title_tx);
    titleText.setTextSize(18);
    titleText.setText("开具发票");
    titleText.setTextColor(getResources().getColor(R.color.black));
    titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    invoiceView = (LinearLayout) findView(R.id.view_invoice);
    invoiceView.setOnClickListener(this);
    EditText noteType = (EditText) findView(R.id.et_note_type);
    EditText lookUpName = (EditText) findView(R.id.ed_Look_up_name);
    EditText identificationNumber = (EditText) findView(R.id.ed_identification_number);
    personalCheck = (CheckBox) findView(R.id.checkbox_gr);
    personalCheck.setOnClickListener(this);
    companyCheck = (CheckBox) findView(R.id.checkbox_qy);
    companyCheck.setOnClickListener(this);
    personalLayout = (LinearLayout) findView(R.id.ll_gr);
    companyLayout = (LinearLayout) findView(R.id.ll_qy);
    submitButton = (SuperButton) findView(R.id.sbtn_submit);
    submitNoButton = (SuperButton) findView(R.id.sbtn_submit_no);
    submitButton.setOnClickListener(this);
    submitNoButton.setOnClickListener(this);
  }

  @Override
  public void widgetClick(View v) {
    switch (v.getId()) {
      case R.id.checkbox_gr:
        // Only the other box is unchecked here; the clicked box keeps whatever checked state its
        // click gave it.
        invoiceType = 0;
        companyCheck.setChecked(false);
        companyLayout.setVisibility(View.GONE);
        personalLayout.setVisibility(View.VISIBLE);
        break;
      case R.id.checkbox_qy:
        invoiceType = 1;
        personalCheck.setChecked(false);
        companyLayout.setVisibility(View.VISIBLE);
        personalLayout.setVisibility(View.GONE);
        break;
      case R.id.sbtn_submit:
        // Shows a toast naming the chosen type. An invoiceType other than 0 or 1 shows nothing.
        switch (invoiceType) {
          case 0:
            Toast.makeText(this, "个人或事业单位", Toast.LENGTH_SHORT).show();
            break;
          case 1:
            Toast.makeText(this, "企业", Toast.LENGTH_SHORT).show();
            break;
        }
        break;
    }
  }
}
