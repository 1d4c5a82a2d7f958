/*
 * Application subclass that starts the app's libraries and holds the signed-in user's state.
 * onCreate first publishes itself in the static instance, then initializes the network client, the
 * UI libraries and the NIM SDK, using login data and an app key read from shared preferences. User
 * info and message user info are cached in static fields and lazily rebuilt from JSON stored in
 * preferences. saveUserInfo and clearUserInfo keep the cache and the stored JSON in step.
 */
package com.seltavo.yuanwuyou;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.seltavo.yuanwuyou.base.network.RetrofitClient;
import com.seltavo.yuanwuyou.base.util.SharedPrefsHelper;
import com.seltavo.yuanwuyou.bean.MsgUserInfo;
import com.seltavo.yuanwuyou.bean.UserInfo;
import com.seltavo.yuanwuyou.im.ImAccountHelper;
import com.seltavo.yuanwuyou.im.init.ImHelper;
import com.seltavo.yuanwuyou.wyyx.mymessage.CustomAttachParser;
import com.seltavo.yuanwuyou.wyyx.mymessage.GuessAttachment;
import com.seltavo.yuanwuyou.wyyx.mymessage.viewholder.RockPaperScissorsViewHolder;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.xuexiang.xui.XUI;

public class QuanOKApplication extends Application {
    public static QuanOKApplication instance;
    public static UserInfo userInfo;
    public static MsgUserInfo msgUserInfo;
    /**
     * Unlike getInstance, which may return null, this throws ExceptionInInitializerError if
     * onCreate has not yet run.
     */
    public static Context getContext() {
        checkInstance();
        return instance;
    }

    public static QuanOKApplication getInstance() {
        return instance;
    }

    private void initXUI(){
        XUI.init(this);
        XUI.debug(isDebugMode());
    }

    public static boolean isDebugMode() {
        return false;
    }

    /**
     * Returns credentials only when both account and imToken are stored, and null lets
     * NIMClient.init start without auto-login. ImAccountHelper receives the account in lower case,
     * while LoginInfo gets it as stored.
     */
    private LoginInfo getLoginInfo() {
        SharedPrefsHelper sharedPrefs = new SharedPrefsHelper(QuanOKApplication.this);

        String account = sharedPrefs.getString("account");
        String token = sharedPrefs.getString("imToken");
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            ImAccountHelper.setImAccount(account.toLowerCase());
            return new LoginInfo(account, token);
        } else {
            return null;
        }
    }

    // 配置文件项
    private SDKOptions buildSdkOptions() {
        // When no appKey is stored, options.appKey keeps whatever default SDKOptions has.
        SDKOptions options = new SDKOptions();
        SharedPrefsHelper sharedPrefs = new SharedPrefsHelper(QuanOKApplication.this);
        String appKey = sharedPrefs.getString("appKey");
        if (!TextUtils.isEmpty(appKey)){
            options.appKey = appKey;
        }
        return options;
    }

    private static void checkInstance() {
        if (instance == null) {
            throw new ExceptionInInitializerError("请先在全局QuanOKApplication中初始化！");
        }
    }
    /**
     * The JSON under oss_json is read only while the cache is null. Malformed JSON is logged and
     * null is returned, so the next call tries the parse again.
     */
    public MsgUserInfo getMsgUserInfo() {
        if (msgUserInfo == null) {
            String userStr = new SharedPrefsHelper(QuanOKApplication.this).getString("oss_json");
            if (!TextUtils.isEmpty(userStr)) {
                Gson gson = new Gson();
                try {
                    msgUserInfo = gson.fromJson(userStr, MsgUserInfo.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        }
        return msgUserInfo;
    }
    /**
     * 保存当前登录的用户信息
     * @param user 当前登录用户
     */
    public void saveUserInfo(UserInfo user){
        SharedPrefsHelper prefsHelper = new SharedPrefsHelper(QuanOKApplication.this);
        // The password stored under user_pwd is copied onto the user before serializing, so the
        // saved JSON includes it; user must not be null.
        user.setPassword(prefsHelper.getString("user_pwd"));
        Gson gson = new Gson();
        String json = gson.toJson(user);
        prefsHelper.putString("userinfo_json",json);
        userInfo = user;
    }

    public void saveProvincesJson(String json){
        SharedPrefsHelper prefsHelper = new SharedPrefsHelper(QuanOKApplication.this);
        prefsHelper.putString("provinces_json",json);
    }

    /**
     * Same lazy pattern as getMsgUserInfo. After clearUserInfo, the stored empty string fails the
     * isEmpty check, so this returns null.
     */
    public UserInfo getUserInfo(){
        if (userInfo == null){
            String userStr = new SharedPrefsHelper(QuanOKApplication.this).getString("userinfo_json");
            if (!TextUtils.isEmpty(userStr)){
                Gson gson = new Gson();
                try {
                    userInfo = gson.fromJson(userStr, UserInfo.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        }
        return userInfo;
    }

	public void saveToken(String token){
		SharedPrefsHelper prefsHelper = new SharedPrefsHelper(QuanOKApplication.this);
		prefsHelper.putString("TOKEN",token);
		prefsHelper.putString("KEY_ACCESS_TOKEN_CONSTANT", "1");
    }

    public void clearUserInfo(){
        SharedPrefsHelper prefs = new SharedPrefsHelper(QuanOKApplication.this);
        // Keys are blanked rather than removed; the isEmpty checks in the getters treat an empty
        // string the same as a missing key.
        prefs.putString("user_pwd", "");
        prefs.putString("userinfo_json", "");
        userInfo = null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any other initialization, so getContext and the calls below can use the
        // application during startup.
        instance = this;
        RetrofitClient.getInstance().init(instance);
        initXUI();
        com.xuexiang.xutil.a_2.a(this);
        com.liys.doubleclicklibrary.b.b_2.a(this);

        ImAccountHelper.initAppContext(this);
        // SDK初始化（启动后台服务，若已经存在用户登录信息， SDK 将完成自动登录）

        NIMClient.init(this, getLoginInfo(), buildSdkOptions());

        // 以下逻辑只在主进程初始化时执行
        if (NIMUtil.isMainProcess(this)) {
            // NIMClient.init above runs in every process that creates this Application, but the
            // helper, UIKit, the custom attachment parser and the custom message ViewHolder are
            // set up only in the main process.
            ImHelper.getInstance().init(this);
            // 初始化UIKit模块
            NimUIKit.init(this);
            // 注册自定义消息附件解析器
            NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
            // 注册自定义消息的ViewHolder
            NimUIKit.registerMsgItemViewHolder(GuessAttachment.class, RockPaperScissorsViewHolder.class);
        }

    }
}
