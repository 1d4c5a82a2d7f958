/*
 * Receives WeChat payment results in an Activity. initView creates the WeChat API with the app id
 * and passes it the intent that started the screen. onNewIntent does the same with any later
 * intent. Both hand the response to onResp, which shows the outcome in the result text and
 * finishes the Activity.
 */
package com.seltavo.yuanwuyou.wxapi;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.LogUtil;
import com.seltavo.yuanwuyou.ui.activity.BaseActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xuexiang.xutil.e.a_2;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private TextView payResultText;
    private IWXAPI wxApi;

    @Override
    protected int getLayoutId() {
        return R.layout.pay_result;
    }

    @Override
    protected void initView() {
        // Set before the intent is handled, because onResp writes to this view.
        payResultText=(TextView) findView(R.id.tv_result_pay);

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);

    }

    @Override
    protected void initData() {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() returning the newest intent rather than the one that started the
        // Activity.
        setIntent(intent);
        // Reuses the API instance from initView.
        wxApi.handleIntent(intent, this);

    }
    @Override
    public void onReq(BaseReq baseReq) {
        LogUtil.log("WXPayEntryActivity", "onReq: "+baseReq.toString() );
    }

    @Override
    public void onResp(BaseResp baseResp) {
        int errCode=baseResp.errCode;
        String transaction=baseResp.transaction;
        String errStr=baseResp.errStr;

        // Success and cancel finish at the end of the method. ERR_COMM finishes after a delay. Any
        // other code shows a failure message and finishes at the end of the method.
        if (errCode == BaseResp.ErrCode.ERR_OK) {
            payResultText.setText("支付成功");
            a_2.a("支付成功");
        }
        else  if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            a_2.a("您已取消支付");
            payResultText.setText("您已取消支付");
        }
        else if (errCode == BaseResp.ErrCode.ERR_COMM) {
            //支付失败
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    a_2.a("支付失败");
                    payResultText.setText("支付失败");
                    finish();
                }
            }, 1500);
            return;
        }
        else {
            a_2.a("支付失败");
            payResultText.setText("支付失败");
        }
        finish();
    }
}
