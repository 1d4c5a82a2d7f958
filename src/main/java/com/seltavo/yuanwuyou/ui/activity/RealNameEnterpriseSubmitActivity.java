/*
 * Shows the enterprise certification outcome. It reads certificationType from the launching intent
 * to choose a status message, and fills the company name, license, legal person and contact from
 * the stored user info. The return-home button posts EventMessage(20), opens MainActivity and
 * finishes this screen. initData writes into views that initView looks up, so those views must be
 * bound first.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.ActivityNavigator;
import com.seltavo.yuanwuyou.base.util.EventMessage;
import com.seltavo.yuanwuyou.bean.UserInfo;

import org.greenrobot.eventbus.EventBus;

public class RealNameEnterpriseSubmitActivity extends BaseActivity{
    private TextView titleText;//标题文字
    private UserInfo userInfo;
    private String title="企业认证";
    private View actionBar;
    /**
     * Only -1, 1 and 2 are handled.
     */
    private int certificationType = -1;//-1-认证资料已提交，1-认证通过，2-认证未通过
    private TextView certificationText,resultTimeText;
    private TextView nameValue,creditValue,personValue,contactValue;
    private Button homeButton;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name_certification_submit;
    }

    @Override
    protected void initData() {
       // getInt returns 0 when the key is absent. In that case none of the three branches matches,
       // and the status text and result-time line keep their layout defaults.
       userInfo = getUserInfo();
       Bundle bundle = getIntent().getExtras();
       certificationType = bundle.getInt("certificationType");
       // Only the submitted state (-1) shows the review-time line. The passed (1) and failed (2)
       // states hide it with GONE, so it takes no space.
       if(-1==certificationType){
           certificationText.setText("认证资料提交成功！");
           resultTimeText.setText("我们将在2个工作日被完成您的资料审核");
           resultTimeText.setVisibility(View.VISIBLE);
       }else if(1==certificationType){
           certificationText.setText("认证通过！");
           resultTimeText.setVisibility(View.GONE);
       }else if(2==certificationType){
           certificationText.setText("认证未通过，请重新认证！");
           resultTimeText.setVisibility(View.GONE);
       }
        // These fields are filled regardless of the certification state, so even a failed result
        // shows the submitted company details.
        nameValue.setText(userInfo.getCompany());
        creditValue.setText(userInfo.getLicense());
        personValue.setText(userInfo.getLegalPerson());
       contactValue.setText(userInfo.getContact());

    }


    @Override
    protected void initView() {
        actionBar = findView(R.id.top_actionbar);
        titleText =  actionBar.findViewById(R.id.title_tx);
        titleText.setTextSize(18);
        titleText.setText(title);
        titleText.setTextColor(getResources().getColor(R.color.black));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        certificationText = findView(R.id.tv_certification);
        resultTimeText = findView(R.id.tv_result_time);
        homeButton = findViewById(R.id.btn_return_home);
        TextView nameText = findViewById(R.id.tv_name_code);
        nameValue = findViewById(R.id.tv_name_value);
        TextView creditText = findViewById(R.id.tv_credit_code);
        creditValue = findViewById(R.id.tv_credit_value);
        TextView personText = findViewById(R.id.tv_person_code);
        personValue = findViewById(R.id.tv_person_value);
        TextView contactText = findViewById(R.id.tv_contact_code);
        contactValue = findViewById(R.id.tv_contact_value);
        homeButton = findView(R.id.btn_return_home);
        homeButton.setOnClickListener(this);
        // This listener replaces the one set just above. A tap posts the event, opens MainActivity
        // and closes this screen.
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is posted before MainActivity starts, and finish then removes this
                // screen from the back stack.
                EventBus.getDefault().post(new EventMessage(20));
                ActivityNavigator.getInstance().startActivity(RealNameEnterpriseSubmitActivity.this,MainActivity.class);
                finish();
            }
        });

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.btn_return_home:
                EventBus.getDefault().post(new EventMessage(20));
                ActivityNavigator.getInstance().startActivity(this,MainActivity.class);
                finish();
                break;
        }
    }
}
