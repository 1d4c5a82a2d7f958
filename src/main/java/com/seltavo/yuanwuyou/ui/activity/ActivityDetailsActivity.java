/*
 * Shows a detail screen with a collapsing toolbar, a share button, a sign-up count dialog and a
 * chat button. The chat button logs into NIM, opens a P2P chat on success and registers auth
 * observers whose instances are kept in fields; unregisterObservers removes them before each new
 * registration and again in onDestroy. Collapsing the app bar changes the status bar by API level,
 * while expanding it repeats the calls made in getLayoutId. Clicks on the sign-up text and chat
 * button are handled in widgetClick, which picks the action by view id.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.MiuiStatusBarUtil;
import com.seltavo.yuanwuyou.base.util.ToastUtil;
import com.seltavo.yuanwuyou.base.util.SharedPrefsHelper;
import com.seltavo.yuanwuyou.view.productsku.AttrLayout;
import com.seltavo.yuanwuyou.view.productsku.MyDialog;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.module.MsgForwardFilter;
import com.netease.nim.uikit.business.session.module.MsgRevokeFilter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.xuexiang.xui.utils.f;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.ArrayList;

public class ActivityDetailsActivity extends BaseActivity {


    private Toolbar toolbar2;
    private AppBarLayout appBarLayout;
    private FloatingActionButton fabShare;
    private TextView signUpText;
    private SuperButton chatButton, joinButton,joinSignUpButton;
    ArrayList<String> userList = new ArrayList<>();
    MyDialog signUpDialog;
    /**
     * The three observers are kept in fields so the same instances can be passed back with false
     * to unregister them; each stays null until the chat button is first tapped.
     */
    private Observer<StatusCode> onlineStatusObserver;
    private Observer<LoginSyncStatus> loginSyncObserver;
    private Observer<StatusCode> netStatusObserver;

    /**
     * Removes every stored observer by registering it again with false; the null checks let this
     * run before anything was registered. netStatusObserver is an online-status observer too, so
     * it is removed through observeOnlineStatus like onlineStatusObserver.
     */
    private void unregisterObservers() {
        AuthServiceObserver service = NIMClient.getService(AuthServiceObserver.class);
        if (onlineStatusObserver != null) service.observeOnlineStatus(onlineStatusObserver, false);
        if (loginSyncObserver != null) service.observeLoginSyncDataStatus(loginSyncObserver, false);
        if (netStatusObserver != null) service.observeOnlineStatus(netStatusObserver, false);
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy so the observers, which reference this activity, are removed
        // from the SDK when the activity is destroyed.
        unregisterObservers();
        super.onDestroy();
    }





    /**
     * Logs into NIM with the account and token from getMsgUserInfo(). On success it opens a P2P
     * session with "demo_user" and sets the forward and revoke filters. Failures and exceptions
     * are logged and shown in a toast, and the chat screen does not open.
     */
    private void loginImAndOpenChat() {

         String im_id = getMsgUserInfo().getAccount();
         String im_pre_token = getMsgUserInfo().getImToken();

        // The account and token go into LoginInfo in that order; the outcome arrives later through
        // the callback rather than as a return value of this method.
        NIMClient.getService(AuthService.class).login(new LoginInfo(im_id, im_pre_token)).setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Object param) {
                Log.e("twc", param.toString());
                Toast.makeText(ActivityDetailsActivity.this, "登录成功", Toast.LENGTH_LONG).show();
                NimUIKit.startP2PSession(ActivityDetailsActivity.this, "demo_user", null);


                // Both filters return false for every message, so no message is excluded from
                // forwarding or revoking.
                NimUIKit.setMsgForwardFilter(new MsgForwardFilter() {
                    @Override
                    public boolean shouldIgnore(IMMessage message) {
                        return false;
                    }
                });
                NimUIKit.setMsgRevokeFilter(new MsgRevokeFilter() {
                    @Override
                    public boolean shouldIgnore(IMMessage message) {
                        return false;
                    }
                });


            }

            @Override
            public void onFailed(int code) {
                Log.e("twc", code + "---");
                Toast.makeText(ActivityDetailsActivity.this, "登录失败", Toast.LENGTH_LONG).show();

            }

            @Override
            public void onException(Throwable exception) {
                Log.e("twc", exception.toString());
                Toast.makeText(ActivityDetailsActivity.this, "登录失败", Toast.LENGTH_LONG).show();

            }
        });

    }

    private void openChatAndObserveImStatus() {

        // Login is only started here; its result comes back through the callback, so the observer
        // registrations below do not wait for it.
        loginImAndOpenChat();
        // Clearing first means a second tap on the chat button replaces the old observers rather
        // than adding another set, since the fields below are overwritten with new instances.
        unregisterObservers();


        //监听登录状态
        NIMClient.getService(AuthServiceObserver.class)
                .observeOnlineStatus(onlineStatusObserver = new Observer<StatusCode>() {
                    @Override
                    public void onEvent(StatusCode statusCode) {
                        // Matches on the enum's name() string; states other than these four
                        // produce no log line.
                        if (statusCode.name().equals("LOGINING")) {
                            Log.e("twc  ", "正在登录中---");

                        } else if (statusCode.name().equals("LOGINED")) {
                            Log.e("twc  ", "登陆成功---");

                        } else if (statusCode.name().equals("KICKOUT")) {
                            Log.e("twc  ", "被其他端的登录踢掉，此时应该跳转至手动登录界面---");
                            // No new login here, so the kick-out stands.

                        } else if (statusCode.name().equals("PWD_ERROR")) {
                            Log.e("twc  ", "用户名或密码错误---");
                        }
                        statusCode.getDesc();
                        statusCode.wontAutoLogin();
                    }
                }, true);
        //监听登录同步数据
        NIMClient.getService(AuthServiceObserver.class)
                .observeLoginSyncDataStatus(loginSyncObserver = new Observer<LoginSyncStatus>() {
                    @Override
                    public void onEvent(LoginSyncStatus loginSyncStatus) {

                        // NO_BEGIN, BEGIN_SYNC and SYNC_COMPLETED are logged with the activity's
                        // simpleName as tag; any other value is ignored.
                        if (loginSyncStatus == LoginSyncStatus.NO_BEGIN) {
                            com.netease.nim.uikit.common.util.log.sdk.wrapper.AbsNimLog.i(
                                    ActivityDetailsActivity.this.simpleName, "未开始");
                        } else if (loginSyncStatus == LoginSyncStatus.BEGIN_SYNC) {
                            com.netease.nim.uikit.common.util.log.sdk.wrapper.AbsNimLog.i(
                                    ActivityDetailsActivity.this.simpleName, "开始同步（正在同步）");

                        } else if (loginSyncStatus == LoginSyncStatus.SYNC_COMPLETED) {
                            com.netease.nim.uikit.common.util.log.sdk.wrapper.AbsNimLog.i(
                                    ActivityDetailsActivity.this.simpleName, "同步完成 。SDK 数据库已完成更新");

                        }
                    }
                }, true);
        //通过 SDK API 监听网络连接状态变化
        NIMClient.getService(AuthServiceObserver.class)
                .observeOnlineStatus(netStatusObserver = new Observer<StatusCode>() {
                    // Both online-status observers receive every change; on KICKOUT neither of
                    // them logs in again.
                    @Override
                    public void onEvent(StatusCode statusCode) {
                        if (statusCode.name().equals("LOGINING")) {
                            Log.e("twc  ", "正在登录中---");
                        } else if (statusCode.name().equals("LOGINED")) {
                            Log.e("twc  ", "登陆成功---");
                        } else if (statusCode.name().equals("KICKOUT")) {
                            Log.e("twc  ", "被其他端的登录踢掉，此时应该跳转至手动登录界面---");
                        } else if (statusCode.name().equals("PWD_ERROR")) {
                            Log.e("twc  ", "用户名或密码错误---");
                        }
                    }
                }, true);





    }

    private void showSignUpDialog() {
        // A new dialog is built on each tap and stored in signUpDialog; the close icon's listener
        // reads that field when clicked, so it dismisses the dialog shown most recently.
        signUpDialog = new MyDialog(context, R.style.GoodDialog);
        signUpDialog.setMarginLeft(100);
        signUpDialog.setMarginRight(100);
        //高度设置
        signUpDialog.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sign_up, null);
        signUpDialog.setContentView(view);

        TextView title = view.findViewById(R.id.tv_title);
        title.setText("报名人数");

        ImageView closed = view.findViewById(R.id.iv_close);
        closed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signUpDialog.dismiss();
            }
        });

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView_sign_up);
        AttrLayout attrLayout = new AttrLayout(context);
        attrLayout.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(attrLayout);

        signUpDialog.show();
        // Set after show; touches outside the dialog then do not close it, which leaves the close
        // icon to do so.
        signUpDialog.setCanceledOnTouchOutside(false);

    }


    @Override
    protected int getLayoutId() {
        // Runs f.b(this, 0) and f.b(this) each time the layout id is requested; the expanded
        // branch of the app-bar listener repeats the same pair.
        f.b(this, 0);
        f.b(this);
        return R.layout.activity_details_activity;
    }

    @Override
    protected void initData() {
        int id = getUserInfo().getId();
        String t = String.valueOf(id);

        String token = getUserInfo().getToken();

    }

    @Override
    protected void initView() {
        SharedPrefsHelper sh = new SharedPrefsHelper(this);

        toolbar2 = (Toolbar) findView(R.id.appbar_layout_toolbar);
        CollapsingToolbarLayout mToolbarLayout = (CollapsingToolbarLayout) findView(R.id.collapse_layout);
        appBarLayout = (AppBarLayout) findView(R.id.appbar_layout);
        fabShare = (FloatingActionButton) findView(R.id.fab_scrolling);

        toolbar2.inflateMenu(R.menu.menu_more);
        toolbar2.setTitleTextColor(getResources().getColor(R.color.black));
        // The navigation icon finishes the activity and returns to the previous screen.
        toolbar2.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        fabShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast("分享");
            }
        });
        // verticalOffset is 0 when fully expanded and falls to minus the total scroll range when
        // fully collapsed. With a range of 300, an offset of -300 takes the collapsed branch,
        // while -120 takes the expanded branch; the listener fires on every change, so the branch
        // is re-run each time.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                //verticalOffset: 当展开时为0，当折叠时为负的最大值

                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    //折叠后
                    {
                        f.a(ActivityDetailsActivity.this);
                        int SDK_INT = Build.VERSION.SDK_INT;
                        // API 23 and up get a white status bar with the light-status-bar flag plus
                        // the MIUI dark-mode call; API 21 and 22 only get a default_text_color
                        // background, and lower levels get no colour change.
                        if (SDK_INT >= 23) {
                            getWindow().setStatusBarColor(getResources()
                                    .getColor(R.color.white));
                            getWindow().getDecorView().setSystemUiVisibility
                                    (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                            MiuiStatusBarUtil.setStatusBarDarkMode(true, ActivityDetailsActivity.this);
                        } else if (SDK_INT >= 21) {
                            getWindow().setStatusBarColor(getResources()
                                    .getColor(R.color.default_text_color));
                        }
                    }
                } else {
                    //展开后
                    {

                        f.b(ActivityDetailsActivity.this, 0);
                        f.b(ActivityDetailsActivity.this);
                    }
                }


            }
        });


        signUpText = (TextView) findView(R.id.tv_sign_up);
        // The sign-up text and the three buttons all take the activity as click listener;
        // widgetClick acts only on tv_sign_up and btn_chat.
        signUpText.setOnClickListener(this);

        chatButton = (SuperButton) findView(R.id.btn_chat);
        chatButton.setOnClickListener(this);

        joinButton = (SuperButton) findView(R.id.btn_join);
        joinButton.setOnClickListener(this);


        joinSignUpButton = (SuperButton) findView(R.id.join_sign_up);
        joinSignUpButton.setOnClickListener(this);



    }

    @Override
    public void widgetClick(View v) {

        // The sign-up text opens the count dialog, the chat button starts login and status
        // observing, and any other id falls to the empty default.
        switch (v.getId()){
            case R.id.tv_sign_up:
                showSignUpDialog();
                break;
            case R.id.btn_chat:

              openChatAndObserveImStatus();

                break;

            default:
        }
    }
}
