/*
 * Payment-success screen that also shows the current user's nickname and avatar along with an
 * invitation row. initView reads stored OSS credentials and binds the views, initData fills in the
 * nickname, and onResume reloads the user info and avatar each time the screen comes to the front.
 * Both buttons navigate and then finish this screen.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.ActivityNavigator;
import com.seltavo.yuanwuyou.base.util.OssClient;
import com.seltavo.yuanwuyou.base.util.SharedPrefsHelper;
import com.seltavo.yuanwuyou.bean.UserInfo;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class SuccessPayPinTuanActivity extends BaseActivity {
    private View topActionBar;
    private TextView titleText;
    private SuperButton goShoppingButton;
    private SuperButton orderButton;
    private TextView resultText;
    private TextView typeText;
    private TextView nameText;
    private LinearLayout invitationLayout;
    private UserInfo userInfo;

    private RadiusImageView headImage;

    /**
     * The credentials are read in initView and used only by onResume to build its OssClient.
     */
    private SharedPrefsHelper configStore;
    private String accessKeyId = "";
    private String accessKeySecret = "";
    private String expiration = "";
    private String securityToken = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success_pin_tuan;
    }

    @Override
    protected void initData() {
        userInfo = getUserInfo();
        // nameText is bound in initView, so this line depends on initView having run first.
        nameText.setText(userInfo.getNickname());
    }

    @Override
    protected void initView() {

        configStore = new SharedPrefsHelper(this);
        accessKeyId = configStore.getString("oss_accessKeyId");
        accessKeySecret = configStore.getString("oss_accessKeySecret");
        expiration = configStore.getString("oss_expiration");
        securityToken = configStore.getString("oss_securityToken");

        topActionBar = findViewById(R.id.top_actionbar);
        titleText = topActionBar.findViewById(R.id.title_tx);
        titleText.setTextSize(18);
        titleText.setText("支付成功");
        titleText.setTextColor(getResources().getColor(R.color.black));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        goShoppingButton = (SuperButton) findViewById(R.id.btn_goshopping);
        orderButton = (SuperButton) findViewById(R.id.btn_order);
        goShoppingButton.setOnClickListener(this);
        orderButton.setOnClickListener(this);

        // 支付结果
        resultText = (TextView) findViewById(R.id.tv_result);
        resultText.setText("支付成功");

         typeText = (TextView) findViewById(R.id.tv_type_show);
        typeText.setText("商家已收到您的订单，开始备货中");

        headImage = (RadiusImageView) findView(R.id.img_view_icon);
        nameText = (TextView) findView(R.id.tv_name);
        invitationLayout = (LinearLayout) findView(R.id.ll_invitation);
        invitationLayout.setOnClickListener(this);

    }
    @Override
    protected void onResume() {
        super.onResume();
        // User info is fetched again rather than reusing the value from initData, so the avatar
        // follows whatever getUserInfo returns at each resume. A new OssClient is built on every
        // resume.
        userInfo = getUserInfo();
        OssClient ossHelper = new OssClient(getApplicationContext(),
                accessKeyId, accessKeySecret, "http://oss-cn-shanghai.aliyuncs.com", "bucket-shanghai-dev", securityToken);
        ossHelper.init();
        String url = ossHelper.getObjectUrl(userInfo.getTouxiang());
        com.bumptech.glide.Glide.with(this).load(url)
                .fitCenter()
                .into(headImage);
    }

    @Override
    public void widgetClick(View v) {

        switch (v.getId()) {
            // 继续购物
            case R.id.btn_goshopping:
                // Same navigation as SuccessPayActivity, but it is handled in widgetClick because
                // this class extends BaseActivity.
                ActivityNavigator.getInstance().navigateTo(this, GoodsDetailActivity.class);

                finish();
                break;
            // 查看订单
            case R.id.btn_order:
                ActivityNavigator.getInstance().navigateTo(this, GoodsOrderActivity.class);
                finish();
                break;
        }
    }
}
