/*
 * Shows a full-width payment sheet at the bottom of the screen. It reads the amount and order ids
 * from the launching intent and, when the pay button is tapped, asks the server for an Alipay
 * order string. Regular orders go through requestAlipayPayment and are paid here by running
 * PayTask on a worker thread, which sends its result map back to handler as a what-1 message.
 * Group-buy orders go through requestAlipayGroupPayment and are handed to AlipayManager, whose
 * success callback opens SuccessPayPinTuanActivity. onClick reads payType, pinPay, ordersIdList
 * and token, and onCreate must call initView before initData because initData uses views that
 * initView looks up.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;

import com.alipay.sdk.app.PayTask;
import com.seltavo.yuanwuyou.QuanOKApplication;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.util.ActivityNavigator;
import com.seltavo.yuanwuyou.base.util.AlipayManager;
import com.seltavo.yuanwuyou.base.util.EventMessage;
import com.seltavo.yuanwuyou.base.util.ListStringUtils;
import com.seltavo.yuanwuyou.bean.PayResult;
import com.seltavo.yuanwuyou.bean.ResponseAliPayBean;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.e.a_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付宝支付流程主界面;
 */
public class PayShowDialogActivity extends AppCompatActivity implements View.OnClickListener{
    private CheckBox wxCheckBox;
    private CheckBox zfbCheckBox;
    private SuperButton payButton;

    /**
     * Starts at 1 to match initData, which checks the Alipay box when the sheet opens; onClick
     * sets it to 0 or 1 as each box is clicked.
     */
    private int payType = 1;//0：微信支付；1：支付宝支付
    /**
     * Filled in initView from the application's current user and sent with every payment request.
     */
    private String token = "";
    /**
     * Order ids taken from the "ordersIdList" extra and sent as they are to whichever payment
     * request is chosen; it is null if the extra is absent.
     */
    private List<Integer> ordersIdList;
    private double actualMoney = 0.0;
    /**
     * Read from the "pinPay" extra; onClick sends the ids to the group-payment request only when
     * it equals 1.
     */
    private int pinPay = 0;//0:非拼团订单 1：拼团订单

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 支付宝支付结果
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Log.e("", resultStatus);
                    // Only this first branch closes the activity; every other branch just calls
                    // a_2.a and leaves the sheet open.
                    if (TextUtils.equals(resultStatus, "")) {
                        a_2.a("");
                        finish();
                    } else {
                        if (TextUtils.equals(resultStatus, "")) {
                            a_2.a("");
                        } else if (TextUtils.equals(resultStatus, "")) {
                            a_2.a("");
                        } else if (TextUtils.equals(resultStatus, "")) {
                            a_2.a("");
                        } else {
                            a_2.a("");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Requests a group-buy Alipay order string for the ids and, if it is non-empty, pays through
     * AlipayManager instead of the local PayTask thread; an empty string does nothing at all.
     */
    private void payPinTuanOrders(List<Integer> ordersIds, String token) {
        ApiClient.requestAlipayGroupPayment(ordersIds, token, new BaseObserver<ResponseAliPayBean>(this) {
            @Override
            protected void onSuccess(ResponseAliPayBean responseBean) {
                String alipayInfo = responseBean.data;
                if (!TextUtils.isEmpty(alipayInfo)) {
                    AlipayManager.getInstance().pay(PayShowDialogActivity.this, alipayInfo);
                    // This callback is the only route to SuccessPayPinTuanActivity; on failure the
                    // user stays on this screen.
                    AlipayManager.getInstance().setPayCallback(new AlipayManager.PayCallback() {
                        @Override
                        public void onPaySuccess() {
                            a_2.a("");
                            ActivityNavigator.getInstance().startActivity(PayShowDialogActivity.this, SuccessPayPinTuanActivity.class);
                        }

                        @Override
                        public void onPayFailure() {
                            a_2.a("");
                        }
                    });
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
     * Requests an Alipay order string for regular orders and pays it through payWithAlipay, whose
     * outcome arrives later in handler.
     */
    private void payOrders(List<Integer> ordersIds, String token) {
        ApiClient.requestAlipayPayment(ordersIds, token, new BaseObserver<ResponseAliPayBean>(this) {
            @Override
            protected void onSuccess(ResponseAliPayBean data) {
                String alipayInfo = data.data;
                if (!TextUtils.isEmpty(alipayInfo)) {
                    payWithAlipay(alipayInfo);
                } else {
                    a_2.a("");
                }
                // Posted on every successful response, whether or not the string was empty, and
                // before any Alipay result exists, because payWithAlipay returns as soon as its
                // thread starts.
                EventBus.getDefault().post(new EventMessage(34));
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
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread; on the main
     * thread it would freeze the UI.
     */
    private void payWithAlipay(final String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask task = new PayTask(PayShowDialogActivity.this);
                Map<String, String> result = task.payV2(payInfo, true);
                Log.i("", result.toString());

                Message msg = new Message();
                // 1 is the case handleMessage handles; any other value would fall to its default
                // and be dropped.
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * These first reads run outside the try, so actualMoney and pinPay are set even when the list
     * is missing and ordersIdList.size() throws into the catch. An intent with no extras fails at
     * the first line, which nothing catches.
     */
    protected void initData() {
        actualMoney = getIntent().getExtras().getDouble("actualMoney");
        String ordersNo = getIntent().getExtras().getString("ordersNo");
        int statePay = getIntent().getExtras().getInt("statePay");
        pinPay = getIntent().getExtras().getInt("pinPay");
        try{
            ordersIdList = new ArrayList<Integer>();
            // The empty list created above is replaced at once by the deserialized extra, so
            // ordersIdList becomes null if the key is absent.
            ordersIdList = (List<Integer>) getIntent().getExtras().getSerializable("ordersIdList");
            statePay = getIntent().getExtras().getInt("statePay");
            List<String> ordersList = new ArrayList<String>();
            // A single id becomes ordersNo directly, e.g. [12] gives "12"; longer lists go through
            // ListStringUtils.join.
            if(ordersIdList.size() == 1){
                for(int i=0;i<ordersIdList.size();i++){
                    ordersNo = String.valueOf(ordersIdList.get(i).intValue());
                }
            }else {
                for(int i=0;i<ordersIdList.size();i++){
                    ordersList.add(String.valueOf(ordersIdList.get(i).intValue()));
                }
                ordersNo = ListStringUtils.join(ordersList, "");
            }
            pinPay = getIntent().getExtras().getInt("pinPay");
            actualMoney = getIntent().getExtras().getDouble("actualMoney");
        }catch (Exception e){
            e.fillInStackTrace();
        }
        // The default selection matches payType 1, and the button shows actualMoney through the
        // rmb_zfb format string.
        zfbCheckBox.setChecked(true);
        payButton.setText(getString(R.string.rmb_zfb, actualMoney));
    }

    protected void initView() {
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = display.getWidth(); // 设置宽度
        lp.alpha = 1f; // 设置透明度

        getWindow().setAttributes(lp);
        // Full display width plus bottom gravity makes the window sit along the bottom edge of the
        // screen.
        getWindow().setGravity(Gravity.BOTTOM);

        wxCheckBox = (CheckBox) findViewById(R.id.checkbox_wx);
        zfbCheckBox = (CheckBox) findViewById(R.id.checkbox_zfb);
        payButton = (SuperButton) findViewById(R.id.btn_pay);

        wxCheckBox.setOnClickListener(this);
        zfbCheckBox.setOnClickListener(this);
        payButton.setOnClickListener(this);

        // Read only once, so a token that changes later is not picked up by this screen.
        token = QuanOKApplication.getInstance().getUserInfo().getToken();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each box click sets payType, clears the other box and relabels the button with the
            // matching format, so these clicks leave at most one box checked.
            case R.id.checkbox_wx:
                payType = 0;
                zfbCheckBox.setChecked(false);
                payButton.setText(getString(R.string.rmb_wx, actualMoney));
                break;
            case R.id.checkbox_zfb:
                payType = 1;
                wxCheckBox.setChecked(false);
                payButton.setText(getString(R.string.rmb_zfb, actualMoney));
                break;

            case R.id.btn_pay:
                if(payType == 0){

                }else if(payType == 1){
                    // Only for the Alipay choice: group orders take the AlipayManager path, all
                    // others the PayTask path.
                    if(pinPay == 1){
                        payPinTuanOrders(ordersIdList, token);
                    }else{
                        payOrders(ordersIdList, token);
                    }

                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_show_dialog);
        // Must run first, because initData uses zfbCheckBox and payButton, which stay null until
        // initView finds them.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
