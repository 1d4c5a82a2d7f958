/*
 * Shows the personal certification outcome. The status message and the review-time line are chosen
 * from the intent's certificationType, and the stored real name and ID number are displayed masked
 * through DataMaskUtil. The return-home button is bound in initData and leads through widgetClick
 * to posting EventMessage(20), opening MainActivity and finishing.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.ActivityNavigator;
import com.seltavo.yuanwuyou.base.util.DataMaskUtil;
import com.seltavo.yuanwuyou.base.util.EventMessage;
import com.seltavo.yuanwuyou.bean.UserInfo;

import org.greenrobot.eventbus.EventBus;

public class RealNamePersonalSubmitActivity extends BaseActivity{

    private TextView titleText;//标题文字
    private UserInfo userInfo;
    private String title="个人认证";
    private View actionBar;
    private int certificationType = -1;//-1-认证资料已提交，1-认证通过，2-认证未通过
    private TextView certificationText,resultTimeText;
    private TextView nameText,cardText;
    private Button homeButton;
    /**
     * Both start as empty strings and are replaced only when user info exists. That lets the
     * checks below skip display when the info is missing or blank.
     */
    private String realName = "",idCard="";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name_submit;
    }

    @Override
    protected void initData() {
        userInfo = getUserInfo();
        Bundle bundle = getIntent().getExtras();
        // A missing extra yields 0, which matches no branch, so the status views keep their layout
        // text.
        certificationType = bundle.getInt("certificationType");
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
        // The button is looked up here, not in initView. Its clicks use the activity as listener
        // and reach widgetClick.
        homeButton = findView(R.id.btn_return_home);
        homeButton.setOnClickListener(this);
        if(null!=userInfo){
            realName = userInfo.getRealName();
            idCard = userInfo.getIdcard();
        }
        // The "".equals form is false for null as well, so the null test is an extra guard. A
        // blank or missing name leaves the view's text as laid out.
        if(!"".equals(realName)&&null!=realName){
            nameText.setText(DataMaskUtil.maskText(userInfo.getRealName()));
        }
        // The ID number goes through maskBankCard rather than maskText. It is shown only when it
        // is non-empty.
        if(!"".equals(idCard)&&null!=idCard){
            cardText.setText(DataMaskUtil.maskBankCard(userInfo.getIdcard()));
        }

    }

    @Override
    protected void initView() {
        actionBar = findView(R.id.top_actionbar);
        titleText =  actionBar.findViewById(R.id.title_tx);
        titleText.setTextSize(18);
        titleText.setText(title);
        titleText.setTextColor(getResources().getColor(R.color.black));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        resultTimeText = findView(R.id.tv_result_time);
        certificationText = findView(R.id.tv_certification);
        nameText = findView(R.id.tv_name);
        cardText = findView(R.id.tv_card);

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            // Posts the event, opens MainActivity and finishes, so going back does not return to
            // this result screen.
            case R.id.btn_return_home:
                EventBus.getDefault().post(new EventMessage(20));
                ActivityNavigator.getInstance().startActivity(this,MainActivity.class);
                finish();
                break;
        }
    }
}
