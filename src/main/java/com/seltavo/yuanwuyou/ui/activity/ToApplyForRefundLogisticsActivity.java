/*
 * Collects the return shipment details for a refund. The user picks a courier company from a list
 * fetched from the server, types a tracking number, and submits both together with the refund id
 * and the user's token. initData reads the refund id from the launching intent, and initView
 * stores the token. Tapping the company field calls loadExpressCompanies, whose success callback
 * passes the list to showExpressDialog. Picking a row writes the company name into tvLogistics,
 * which the submit button later reads back. A successful submit posts an EventBus message and
 * closes the screen.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.BaseResponse;
import com.seltavo.yuanwuyou.base.network.response.ResponseExpress;
import com.seltavo.yuanwuyou.base.util.EventMessage;
import com.seltavo.yuanwuyou.bean.ExpressBean;
import com.seltavo.yuanwuyou.ui.adapter.RefundreasonListAdapter;
import com.seltavo.yuanwuyou.view.productsku.AttrLayout;
import com.seltavo.yuanwuyou.view.productsku.MyDialog;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.e.a_2;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class ToApplyForRefundLogisticsActivity extends BaseActivity {

    private View actionBar;

    private TextView tv_title;

    private TextView tvLogistics;

    private TextView etLogistics;

    private SuperButton btnTJ;

    private MyDialog mDialog;

    /**
     * Holds the most recent company list from the server. It is replaced on every successful
     * fetch.
     */
    private List<ExpressBean> expressList;

    /**
     * Holds the company last picked in the dialog. Only its name reaches the server, and it gets
     * there by way of tvLogistics rather than through this field.
     */
    private ExpressBean expressBean;

    /**
     * Stays empty until initView copies in the logged-in user's token. It is sent with every
     * submit.
     */
    private String token = "";

    /**
     * Identifies the refund the shipment belongs to. It comes from the "refundId" extra and is
     * sent with every submit.
     */
    private String mRefundId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_to_apply_for_refund_logistics;
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // Throws NullPointerException when the activity was started with no extras at all. If the
        // bundle exists but has no "refundId" key, getString returns null and that null is what
        // gets submitted.
        mRefundId = Objects.requireNonNull(bundle).getString("refundId");
    }

    @Override
    protected void initView() {
        actionBar = findView(R.id.top_actionbar);
        tv_title = actionBar.findViewById(R.id.title_tx);
        tv_title.setTextSize(18f);;//文字的字体和颜色
        tv_title.setText("申请退款");
        tv_title.setTextColor(getResources().getColor(R.color.black));
        tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvLogistics = findView(R.id.tv_logistics);
        tvLogistics.setOnClickListener(this);
        etLogistics = findView(R.id.et_Logistics);
        btnTJ = findView(R.id.btn_tj);
        btnTJ.setOnClickListener(this);

        token = getUserInfo().getToken();
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()){
            case R.id.tv_logistics:
                // This fetches the company list and opens the picker; every tap
                // sends a fresh request.
                loadExpressCompanies();
                break;
            case R.id.btn_tj:

                //物流公司名称
                String company = tvLogistics.getText().toString().trim();

                //快递单号
                String num = etLogistics.getText().toString().trim();
                // The company is checked before the tracking number. If both are empty, only the
                // company prompt appears, and no request is made until both checks pass.
                if (TextUtils.isEmpty(company)){
                    a_2.a("请选择快递公司");
                    return;
                }
                if (TextUtils.isEmpty(num)){
                    a_2.a("请填写快递单号");
                    return;
                }

                submitLogistics(company,num,mRefundId,token);
                break;
        }
    }

    //提交物流公司信息
    private void submitLogistics(String company, String num, String id, String token) {
        // The request carries the company name, tracking number, refund id and token, in that
        // order.
        ApiClient.submitReturnExpress(company, num, id, token, new BaseObserver<BaseResponse>(this) {
            @Override
            protected void onSuccess(BaseResponse baseResponse) {
                a_2.a(baseResponse.resMsg);
                // The event with code 37 is posted before finish, so any subscriber registered on
                // the default EventBus receives it while this screen is closing.
                EventBus.getDefault().post(new EventMessage(37));//发送消息

                finish();
            }

            @Override
            protected void onFailure(Throwable e) {
                // On failure the screen stays open with the typed values intact, so the user can
                // tap submit again.
                a_2.a(e.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }

    /**
     * 获取快递公司列表并弹出选择框
     */
    protected void loadExpressCompanies(){

        ApiClient.loadExpressCompanies(
                new BaseObserver<ResponseExpress>(this) {
                    @Override
                    protected void onSuccess(ResponseExpress responseExpress) {
                        // The list is kept in the field and also passed on directly. The dialog's
                        // item clicks index into the list that was passed in.
                        expressList = responseExpress.data;

                        showExpressDialog(expressList);
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        a_2.a(e.getMessage());
                    }

                    @Override
                    protected boolean shouldShowDialog() {
                        return false;
                    }
                }
        );
    }

    private void showExpressDialog(List<ExpressBean> expressList) {
        // Every call builds a new dialog with 100 margin on the left and right and a height that
        // wraps its content.
        mDialog = new MyDialog(context, R.style.GoodDialog);
        mDialog.setMarginLeft(100);
        mDialog.setMarginRight(100);
        mDialog.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // The view is inflated with no parent, so it takes no layout params from a container; the
        // lint check for this is suppressed.
        @SuppressLint("InflateParams") View inflate = LayoutInflater.from(context).inflate(R.layout.item_refund_logistics_adapter,null);
        mDialog.setContentView(inflate);

        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        RecyclerView recyclerView = inflate.findViewById(R.id.coupons_rv);
        LinearLayoutManager llManager = new AttrLayout(context);
        llManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(llManager);

        // Uses the same adapter as the refund reason picker, with 2 as the third argument where
        // that picker passes 1.
        RefundreasonListAdapter adapter = new RefundreasonListAdapter(this, expressList,2);
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(new RefundreasonListAdapter.ReasonClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter position indexes straight into the list given to this dialog.
                // Position 0 selects the first company the server returned.
                expressBean = expressList.get(position);
                tvLogistics.setText(expressBean.getReason());

                mDialog.dismiss();
            }
        });

        mDialog.show();
    }
}
