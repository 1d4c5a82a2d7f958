/*
 * Serves as the common parent for this app's screens. onCreate sets up the status bar, content
 * layout, optional toolbar and orientation, then calls the subclass hooks getLayoutId, initView
 * and initData in that order and starts a network-change receiver. Clicks routed through onClick
 * pass a one-second debounce before reaching widgetClick. On each resume, clipboard text starting
 * with "<" is read as a share code and drives a chain of server calls (decodeShareCode, then
 * loadGoodsInfo, then loadUserById) that ends in a share dialog. EventBus registration and the
 * receiver are set up in onCreate and released in onDestroy.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.hitomi.tilibrary.transfer.Transferee;
import com.seltavo.yuanwuyou.QuanOKApplication;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.ResponseGoodsInfo;
import com.seltavo.yuanwuyou.base.network.response.ResponseIString;
import com.seltavo.yuanwuyou.base.network.response.ResponseLogin;
import com.seltavo.yuanwuyou.base.util.ActivityStack;
import com.seltavo.yuanwuyou.base.util.ClipboardUtil;
import com.seltavo.yuanwuyou.base.util.EventMessage;
import com.seltavo.yuanwuyou.base.util.KeyboardLayoutFixer;
import com.seltavo.yuanwuyou.base.util.LogUtil;
import com.seltavo.yuanwuyou.base.util.MiuiStatusBarUtil;
import com.seltavo.yuanwuyou.base.util.NetWorkChangReceiver;
import com.seltavo.yuanwuyou.bean.GoodsDesBean;
import com.seltavo.yuanwuyou.bean.GoodsInfo;
import com.seltavo.yuanwuyou.bean.MsgUserInfo;
import com.seltavo.yuanwuyou.bean.UserInfo;
import com.seltavo.yuanwuyou.view.RoundedImageView;
import com.seltavo.yuanwuyou.view.productsku.MyDialog;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.e.a_2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Activity基类
 */

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Runtime class name of the concrete subclass, used as the log tag in loadShareGoods.
     */
    protected final String simpleName = getClass().getSimpleName();
    /**
     * Created in onCreate for this activity and destroyed in onDestroy, so subclasses can only use
     * it after onCreate has run.
     */
    protected Transferee transfer;
    /**
     * Set to this activity in onCreate before setContentView, so it is null until then;
     * showShareDialog builds its dialog and inflater from it.
     */
    public Context context;

    //判断竖屏还是横屏，默认竖屏
    private boolean portraitMode = true;
    private Toolbar toolbar;
    private TextView titleView;
    /**
     * Static, so one toast instance is shared by all activities and reused by showToast instead of
     * creating a new toast on each call.
     */
    private static Toast sToast;
    private NetWorkChangReceiver netWorkReceiver;
    /**
     * Set only after registerReceiver returns, so onDestroy unregisters only a receiver that this
     * activity registered.
     */
    private boolean receiverRegistered = false;
    /**
     * Held in a field so the close button's listener can dismiss the same dialog instance; each
     * call to showShareDialog replaces it.
     */
    private MyDialog shareDialog;

    /**
     * 显示分享商品的对话框
     */
    private void showShareDialog(GoodsDesBean goodsDesBean, GoodsInfo goodsInfo, UserInfo userInfo) {
        // This is the last step of the share-code chain: goodsInfo comes from loadShareGoods and
        // userInfo from loadShareUser. The dialog shows the goods subject and the sharer's
        // username, with left and right margins of 100.
        shareDialog = new MyDialog(context, R.style.GoodDialog);
        shareDialog.setMarginLeft(100);
        shareDialog.setMarginRight(100);
        shareDialog.setHeight(-1);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_share_goods, null);
        shareDialog.setContentView(view);

        RoundedImageView img_view_icon = view.findViewById(R.id.img_view_icon);
        TextView tv_view_name = view.findViewById(R.id.tv_view_name);

        // Dereferences goodsInfo.getGoods() and userInfo directly, so both server responses must
        // carry data by the time this runs.
        tv_view_name.setText(goodsInfo.getGoods().getSubject());
        RadiusImageView view_icon = view.findViewById(R.id.view_icon);
        TextView view_name = view.findViewById(R.id.view_name);
        view_name.setText(userInfo.getUsername());

        ImageView iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.dismiss();
            }
        });
        SuperButton sbtn_check = view.findViewById(R.id.sbtn_check);
        sbtn_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //启动GoodsDetailActivity-->分销
                Intent intent = new Intent(getApplicationContext(), GoodsDetailActivity.class);
                // Opens the goods detail screen in distribution mode: distribution is 1, and
                // goodsId and custIdFX come from the decoded share bean, the same custId that
                // loadShareUser used to fetch the sharer.
                Bundle bundle = new Bundle();
                try {
                    //标识为分销
                    bundle.putInt("distribution", 1);
                    bundle.putString("goodsId", goodsDesBean.getGoodsId());
                    bundle.putString("custIdFX", goodsDesBean.getCustId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Touching outside is turned off after show, so the close icon is the dialog's on-screen
        // way to dismiss it.
        shareDialog.show();
        shareDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 隐藏键盘的事件
     *
     * @param view
     */
    public static void hideKeyboard(View view) {
        // Static so it can be called without an activity reference; it takes the input service
        // from the view's own context and hides the keyboard for that view's window token.
        InputMethodManager  imm = (InputMethodManager ) view.getContext()
                                                            .getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Debounce for onClick: a click within 1000 ms of the last accepted click returns false, and
     * rejected clicks do not move mLastClickTime. Example: after a click accepted at 5000, a click
     * at 5800 gives 800 ≤ 1000 and is dropped, while one at 6100 gives 1100 and is accepted.
     */
    private long mLastClickTime = 0;
    private boolean isNotFastClick() {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - mLastClickTime <= 1000) {
            return false;
        } else {
            mLastClickTime = System.currentTimeMillis();
            return true;
        }
    }

    /**
     * Layout resource that onCreate passes to setContentView before initView runs.
     */
    protected abstract int getLayoutId();

    /**
     * 初始化View
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * widget click
     *
     * @param v
     */
    public abstract void widgetClick(View v);

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Below Android O, portrait is requested before super.onCreate; from O on, orientation is
        // only set later in onCreate.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy; register needs the @Subscribe methods
        // declared further down.
        EventBus.getDefault().register(this);
        //设置状态栏的颜色和字体的颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On M and later, the status bar is white with dark icons, plus the MIUI-specific
            // dark-mode call. On Lollipop up to M it only gets a color, since the light status bar
            // flag needs M.
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            //支持MIUI修改状态栏字体颜色
            MiuiStatusBarUtil.setStatusBarDarkMode(true, this);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.default_text_color));
        }

        // Assigned before setContentView and the subclass hooks, so initView and initData can
        // already use context.
        context = this;
        transfer = Transferee.getDefault(this);
        setContentView(getLayoutId());
        KeyboardLayoutFixer.attach(this);

        //toolbar
        this.toolbar = findViewById(R.id.toolbar);
        // The toolbar is optional: layouts without R.id.toolbar skip this block, and setTitle then
        // has no title view to update.
        if (this.toolbar != null) {
            setSupportActionBar(toolbar);
            titleView = (TextView) (this.toolbar.findViewById(R.id.title_tx));
            titleView.setText(getTitle());
            // Clears the framework title so the text appears only in title_tx, which was just
            // filled with the activity title; super is called because the overridden setTitle
            // writes only to titleView.
            super.setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getToolbar().setNavigationIcon(R.mipmap.icon_app_back_left);
        }

        // Applies the orientation chosen by portraitMode, which defaults to portrait.
        if (!portraitMode) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Subclass hooks run after the content view and toolbar exist: views first, then data.
        initView();
        initData();
        registerNetworkReceiver();
    }

    protected <T extends View> T findView(int resId) {
        return findViewById(resId);
    }


    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases what the activity holds: the transferee, its ActivityStack entry, the EventBus
        // registration, and the network receiver if one was registered.
        transfer.destroy();
        ActivityStack.removeActivity(this);
        EventBus.getDefault().unregister(this);
        if (receiverRegistered) {
            unregisterReceiver(netWorkReceiver);
        }
    }

    @Subscribe
    public void onEvent(EventMessage event) {

    }

    @Subscribe
    public void onEventMainThread(EventMessage event) {

    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Updates only the toolbar's title_tx and does not call super, so the framework title stays
     * blank; without a toolbar the call has no effect.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * Logged in means the application holds a UserInfo; callers that need the token check it
     * separately, as fetchShareGoods does.
     */
    public boolean isLoggedIn(){
        //用户未登录
        if (QuanOKApplication.getInstance().getUserInfo() == null) {
            return false;
        }
        return true;
    }

    public UserInfo getUserInfo() {
        return QuanOKApplication.getInstance().getUserInfo();
    }

    public MsgUserInfo getMsgUserInfo() {
        return QuanOKApplication.getInstance().getMsgUserInfo();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is the toolbar back arrow enabled in onCreate, mapped to the back action;
        // the call still falls through to super.
        switch (item.getItemId()){
            case android.R.id.home:
                //点击左上角后的回调
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any request code other than 101 whose first result is missing or denied shows the
        // album-write permission toast; code 0x11 is also logged as granted or denied.
        if (requestCode != 101
                && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            Toast.makeText(this, "请允许获取相册图片文件写入权限", Toast.LENGTH_SHORT).show();
        }
        if (requestCode == 0x11) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.i("CMCC", "权限被允许");
            } else {
                Log.i("CMCC", "权限被拒绝");
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Every view that uses this activity as its listener goes through the one-second debounce
        // before widgetClick sees the click.
        if (isNotFastClick()){
            widgetClick(view);
        }
    }

    /**
     * 注册网络监听广播
     */
    private void registerNetworkReceiver() {
        // Listens for Wi-Fi state, Wi-Fi network state and connectivity broadcasts; this is paired
        // with the unregister in onDestroy.
        netWorkReceiver = new NetWorkChangReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netWorkReceiver, intentFilter);
        receiverRegistered = true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        //检测剪切板内容
        String strClipboard = ClipboardUtil.getClipboardText();
        // Checked on each resume, so a share code copied elsewhere is picked up when the user
        // returns; only text whose first character is "<" is treated as a share code.
        if (!TextUtils.isEmpty(strClipboard)) {
            String substring = strClipboard.substring(0, 1);
            if (substring.equals("<")) {
                String regex = "<([^<>]*)>";
                String shareCode = "";
                Pattern pattern = Pattern.compile(regex);
                Matcher matcher = pattern.matcher(strClipboard);
                // Each match overwrites shareCode, so the last bracketed group wins: "<abc> text
                // <def>" yields "def". With no complete <...> pair, shareCode stays "".
                while (matcher.find()) {
                    shareCode = matcher.group(1);
                }
                a_2.a(shareCode);
                // Cleared before the request, so the same text is not handled again on the next
                // resume, whatever the request's outcome.
                ClipboardUtil.clearClipboard();
                fetchShareGoods(shareCode);
            }
        }
    }

    private void fetchShareGoods(String shareCode) {
        // The server returns the decoded share as a JSON string in data, which is parsed into
        // GoodsDesBean for its goods id and customer id; shouldShowDialog is false for this call.
        ApiClient.decodeShareCode(shareCode, new BaseObserver<ResponseIString>(this) {
            @Override
            protected void onSuccess(ResponseIString response) {
                String resDecryptData = response.data;
                Gson gson = new Gson();
                GoodsDesBean goodsDesBean = gson.fromJson(resDecryptData, GoodsDesBean.class);

                //查看用户是否登录
                if (isLoggedIn() && !TextUtils.isEmpty(QuanOKApplication.getInstance().getUserInfo().getToken())) {
                    // The goods lookup needs a token, so for a user who is not logged in or has an
                    // empty token the share is dropped, and the clipboard is already cleared.
                    loadShareGoods(goodsDesBean, QuanOKApplication.getInstance().getUserInfo().getToken());
                }
            }

            @Override
            protected void onFailure(Throwable throwable) {
                a_2.a(throwable.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }

    /**
     * 获取信息支持为空的相关处理
     *
     * @param text
     * @return
     */
    public static String trimOrEmpty(String text) {
        // Returns the trimmed text, or empty for null, blank or the literal string "null". For
        // example, "  ab " gives "ab", while "null" and "   " give "".
        return text != null && !"null".equals(text) && !"".equals(text.trim())
                ? text.trim() : "";
    }

    /**
     * Second server step: fetches the sharer by the customer id from the share bean, then shows
     * the dialog with both results; a failure here ends the chain without any message.
     */
    public void loadShareUser(GoodsDesBean goodsDesBean, GoodsInfo goodsInfo) {
        //获取分享用户的数据，分享商品的标题在goodsInfo中
        ApiClient.loadUserById(goodsDesBean.getCustId(), new BaseObserver<ResponseLogin>(this) {
            @Override
            protected void onSuccess(ResponseLogin response) {
                UserInfo userInfo = response.data;
                showShareDialog(goodsDesBean, goodsInfo, userInfo);
            }

            @Override
            protected void onFailure(Throwable throwable) {
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }

    /**
     * 根据分享商品ID获取商品的数据
     *
     * @param goodsDesBean
     * @param token
     */
    public void loadShareGoods(GoodsDesBean goodsDesBean, String token) {
        // First server step after decoding: loads the goods by id with the user's token and hands
        // the result to loadShareUser, so the dialog appears only if both calls succeed.
        ApiClient.loadGoodsInfo(goodsDesBean.getGoodsId(), token, new BaseObserver<ResponseGoodsInfo>(this) {
            @Override
            protected void onSuccess(ResponseGoodsInfo response) {
                LogUtil.log(simpleName, "onBaseNext: " + response.resMsg);
                if (response != null) {
                    GoodsInfo goodsInfo = response.data;
                    //获取分享用户的数据
                    loadShareUser(goodsDesBean, goodsInfo);
                }
            }

            @Override
            protected void onFailure(Throwable throwable) {
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }

    /**
     * 刷新网络保存用户的信息
     */
    public void refreshUserInfo() {
        // Needs a logged-in user, since it reads the token from the stored UserInfo. On success
        // the returned token is saved before the user info; a null body or null user leaves the
        // stored data unchanged.
        ApiClient.loadUserByToken(QuanOKApplication.getInstance().getUserInfo().getToken(),
                new BaseObserver<ResponseLogin>(BaseActivity.this) {
                    @Override
                    protected void onSuccess(ResponseLogin userInfoLoginData) {
                        if (userInfoLoginData != null) {
                            UserInfo userInfo = userInfoLoginData.data;
                            if (userInfo != null) {
                                //更新保存的用户信息
                                String token = userInfo.getToken();
                                QuanOKApplication.getInstance().saveToken(token);
                                QuanOKApplication.getInstance().saveUserInfo(userInfo);
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {
                        a_2.a(throwable.getMessage());
                    }

                    @Override
                    protected boolean shouldShowDialog() {
                        return false;
                    }
                });
    }

    @SuppressLint("ShowToast")
    public void showToast(final String str) {
        try {
            // Created with the application context, so the static toast does not keep an activity
            // alive; later calls only replace its text.
            if (sToast == null) {
                sToast = Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT);
            } else {
                sToast.setText(str);
            }
            // Showing is posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sToast.show();
                }
            });
        } catch (final Exception e) {
            e.printStackTrace();
            // If building or updating the shared toast throws, this falls back to a fresh toast
            // that is made and shown on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
