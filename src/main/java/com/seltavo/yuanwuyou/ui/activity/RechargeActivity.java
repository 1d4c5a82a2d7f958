/*
 * Lets the user pick a payment method in a dialog, enter an amount and submit a recharge request.
 * The dialog stores its choice both in payType and as the label of payTypeView. The submit handler
 * checks that label, validates and parses the amount, and rounds it to two decimals. It then
 * passes the amount, the token read in initData and payType to submitRecharge. When the request
 * returns a non-empty order string and payType is 0, the string goes to AlipayManager, whose
 * success callback opens RechargeSuccessfulActivity; this activity finishes itself when an
 * EventMessage with code 22 arrives.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.ResponseIString;
import com.seltavo.yuanwuyou.base.util.ActivityNavigator;
import com.seltavo.yuanwuyou.base.util.AlipayManager;
import com.seltavo.yuanwuyou.base.util.EventMessage;
import com.seltavo.yuanwuyou.view.productsku.MyDialog;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.e.a_2;

import java.math.BigDecimal;

/**
 * 充值
 */
public class RechargeActivity extends BaseActivity {
    private View actionBar;
    private TextView titleView;
    private TextView payTypeView;
    private SuperButton submitButton;

    private EditText amountInput;
    private String amountText;
    /**
     * Starts empty and is replaced in initData; submitRecharge receives whatever value the field
     * holds at the moment of the click.
     */
    private String token = "";
    MyDialog payDialog;
    //0 支付宝；1微信
    private int payType = 0;
    /**
     * Holds the label read at submit time; only the dialog's two handlers change that label, so
     * the placeholder "请选择" still being there means no method was picked.
     */
    private String selectedPayText="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initData() {
        this.token = this.getUserInfo().getToken();
    }

    @Override
    protected void initView() {
        // 初始化标题
        actionBar = findView(R.id.top_actionbar);
        titleView = actionBar.findViewById(R.id.title_tx);
        titleView.setTextSize(18);
        titleView.setText("充值");
        titleView.setTextColor(getResources().getColor(R.color.black));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // 初始化支付方式
        payTypeView = (TextView) findView(R.id.tv_select_pay);
        payTypeView.setText("请选择");
        // Clicks on this label and on the submit button are routed to widgetClick, which switches
        // on the view id.
        payTypeView.setOnClickListener(this);

        amountInput = (EditText) findView(R.id.et_recharge_amount);
        amountInput.addTextChangedListener(new TextChangeWatcher());

        // 初始化提交按钮
        submitButton = (SuperButton) findView(R.id.btn_recharge_sure);
        //button-加载事件
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onEvent(EventMessage event) {
        // Code 22 is posted by RechargeSuccessfulActivity's back button, so this screen is removed
        // once the user leaves the success screen.
        if (22 == event.code) {
            finish();
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            //选择支付方式
            case R.id.tv_select_pay:
                showPayTypeDialog();
                break;
            //充值——确定
            case R.id.btn_recharge_sure:
                selectedPayText=payTypeView.getText().toString();
                // The check reads the label rather than payType, because payType already defaults
                // to 0 and cannot tell whether a choice was made.
                if (selectedPayText.equals("请选择")){
                    a_2.a("请选择支付方式");
                    return;
                }


                if (validateAmount()) {
                    // validateAmount has only ruled out empty text and the exact string "0". Other
                    // text is parsed here; text that is not a number or amounts to zero is refused.
                    double amountValue;
                    try {
                        amountValue = Double.parseDouble(amountInput.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        showToast("请输入充值金额");
                        return;
                    }
                    // The value is built from the double's shortest decimal form before rounding,
                    // so 1.005 rounds HALF_UP to 1.01.
                    BigDecimal mountDue = BigDecimal.valueOf(amountValue).setScale(2, BigDecimal.ROUND_HALF_UP);
                    // Catches inputs that pass validateAmount but round to zero, such as "0.00" or
                    // "0.001", which becomes 0.00 after setScale(2).
                    if (mountDue.signum() == 0) {
                        showToast("提现金额必须大于0元");
                        return;
                    }
                    submitRecharge(mountDue, token,payType);
                }
                break;
        }

    }




    // 提交充值申请
    private void submitRecharge(BigDecimal amount, String token,final int payType) {
        // The request is sent through rechargeByAlipay for either payType; payType only decides
        // what is done with the returned order string.
        ApiClient.rechargeByAlipay(amount, token,new BaseObserver<ResponseIString>(this) {
            @Override
            protected void onSuccess(ResponseIString alipayOrderResponse) {
                String str = alipayOrderResponse.data;
                // A null or empty data field ends the callback without any message to the user.
                if (!TextUtils.isEmpty(str)) {
                    // The branch reads the payType argument, so the method submitted with the
                    // request decides which branch runs.
                    if (payType == 0) {
                        AlipayManager.getInstance().pay(RechargeActivity.this, str);
                        AlipayManager.getInstance().setPayCallback(new AlipayManager.PayCallback() {
                            @Override
                            public void onPaySuccess() {
                                a_2.a("支付成功");
                                // The success screen is opened without finishing this activity;
                                // this one closes later through the code-22 event.
                                ActivityNavigator.getInstance().startActivity(RechargeActivity.this, RechargeSuccessfulActivity.class);
                            }

                            @Override
                            public void onPayFailure() {
                                a_2.a("支付失败");
                            }
                        });
                    } else if (payType == 1) {
                        // 微信支付：此处无处理
                    }
                }

            }

            @Override
            protected void onFailure(Throwable e) {
                a_2.a(e.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }

    /**
     * 选择支付方式
     */
    private void showPayTypeDialog() {
        // A new dialog is built on every tap, so payDialog always refers to the latest one, and
        // the item listeners dismiss it through that field.
        payDialog = new MyDialog(context, R.style.GoodDialog);
        payDialog.setMarginLeft(100);
        payDialog.setMarginRight(100);
        payDialog.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        LayoutInflater dialogView = LayoutInflater.from(context);
        View v = dialogView.inflate(R.layout.item_select_pay_adapter, null);
        payDialog.setContentView(v);
        TextView cardAli = (TextView) v.findViewById(R.id.tv_alipay);
        TextView cardWX = (TextView) v.findViewById(R.id.tv_wxpay);


        cardAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // payType and the label are set together, so the value submitted matches the text
                // checked in widgetClick.
                payType = 0;
                payTypeView.setText("支付宝");
                payDialog.dismiss();
            }
        });
        cardWX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = 1;
                payTypeView.setText("微信支付");
                payDialog.dismiss();
            }
        });
        payDialog.show();
    }

    private boolean validateAmount() {
        String str = null;
        // The raw text is not trimmed, so "  " is not treated as empty and "00" or "0.0" is not
        // equal to "0"; such input goes on to the parse and zero checks in widgetClick.
        amountText = amountInput.getText().toString();
        if (TextUtils.isEmpty(amountText)) {
            str = "请输入充值金额";
        } else if ("0".equals(amountText)) {
            str = "提现金额必须大于0元";
        }
        if (str != null) {
            showToast(str);
            return false;

        }
        return true;


    }

    class TextChangeWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            String str1 = s.toString();
            if (str1.length() > 0) {
                return;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            String str2 = s.toString();
        }
    }

}
