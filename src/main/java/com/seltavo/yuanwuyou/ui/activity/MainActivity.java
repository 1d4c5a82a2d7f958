/*
 * Runs the main tabbed screen: the five radio buttons drive switchFragment, which hides every tab
 * fragment built so far and then either adds the chosen one into R.id.content on first use or
 * shows it and calls its reloadData. Fragments are created lazily and kept in fields, so each tab
 * is built at most once per activity instance, and every switch is committed with
 * commitAllowingStateLoss so a switch that arrives after state is saved does not throw. The home
 * tab uses its own overlay layout: choosing home shows main_home_rl and hides the home radio,
 * while every other tab reverses that through hideHomeOverlay. A repeating Timer refreshes OSS
 * upload parameters, and for a logged-in user fetchUserInfo chains into fetchMsgUserInfo, writing
 * both results to SharedPrefsHelper and QuanOKApplication; EventMessage codes let other screens
 * pick tabs, close this screen or force reloads.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.seltavo.yuanwuyou.QuanOKApplication;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.ResponseLogin;
import com.seltavo.yuanwuyou.base.network.response.ResponseMsgUserInfo;
import com.seltavo.yuanwuyou.base.network.response.ResponseOSSParms;
import com.seltavo.yuanwuyou.base.util.EventMessage;
import com.seltavo.yuanwuyou.base.util.SharedPrefsHelper;
import com.seltavo.yuanwuyou.bean.MsgUserInfo;
import com.seltavo.yuanwuyou.bean.OSSParmsBean;
import com.seltavo.yuanwuyou.bean.UserInfo;
import com.seltavo.yuanwuyou.ui.fragment.BaseFragment;
import com.seltavo.yuanwuyou.ui.fragment.CircleYuanFragment;
import com.seltavo.yuanwuyou.ui.fragment.HomeYuanNewFragment;
import com.seltavo.yuanwuyou.ui.fragment.MessageFragment;
import com.seltavo.yuanwuyou.ui.fragment.MyFragment;
import com.seltavo.yuanwuyou.ui.fragment.ShopCartFragment;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 主界面
 *
 */
public class MainActivity extends BaseActivity {
    private RadioButton cartRadio;
    private RadioButton circleRadio;
    private RelativeLayout    homeLayout;
    private RadioButton homeRadio;// 首页
    private CircleYuanFragment    circleFragment;
    private HomeYuanNewFragment homeFragment;// 首页fragment
    private FragmentManager fragmentManager;

    private RadioButton messageRadio;
    private MessageFragment      messageFragment;
    private RadioButton          myRadio;
    private MyFragment           myFragment;
    private RadioGroup           radioGroup;
    private ShopCartFragment    cartFragment;

    /**
     * Rebuilt by every switchFragment call, so it only ever holds the transaction of the latest
     * tab switch.
     */
    FragmentTransaction transaction;
    private SharedPrefsHelper prefs;
    private int               currentIndex = 0;
    private String            token        = "";
    /**
     * One Timer for the activity's lifetime; startTimer schedules on it and onDestroy cancels it,
     * which ends the OSS refresh.
     */
    final Timer timer = new Timer();

    private OSSParmsBean ossParms;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * The direct switchFragment call still works when circle is already checked, because then
     * setChecked fires no change. When circle was not checked, the listener switches a second time
     * and shows the same fragment again, calling reloadData.
     */
    public void selectCircleTab() {
        switchFragment(R.id.circle_radiobtn, 1);
        circleRadio.setChecked(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            String anAnt = savedInstanceState.getString("anAnt");
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    break;
            }
        }
    };

    @Override
    protected void initData() {
        // The token is kept in a field because fetchUserInfo reads it from there. The response
        // callbacks write to prefs, which initView creates, so prefs must exist before a reply
        // arrives.
        if (isLoggedIn()) {
            String userId = String.valueOf(getUserInfo().getId());
            token = getUserInfo().getToken();
            fetchUserInfo();
        }
    }

    @Override
    protected void initView() {
        prefs = new SharedPrefsHelper(this);
        // Starts the OSS refresh here, so credentials are fetched once about a second after the
        // view is set up and then on every period.
        startTimer();
        fragmentManager = getSupportFragmentManager();
        radioGroup = (RadioGroup) findView(R.id.radio_group);
        homeLayout = (RelativeLayout) findViewById(R.id.main_home_rl);
        // Tapping the overlay only hides the home radio button; it does not change the checked
        // tab.
        homeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                homeRadio.setVisibility(View.GONE);
            }
        });
        homeLayout.setVisibility(View.VISIBLE);
        homeRadio = (RadioButton) findView(R.id.home_radiobtn);
        circleRadio = (RadioButton) findView(R.id.circle_radiobtn);
        messageRadio = (RadioButton) findView(R.id.message_radiobtn);
        cartRadio = (RadioButton) findView(R.id.cart_radiobtn);
        myRadio   = (RadioButton) findView(R.id.my_radiobtn);


        // Every tab change, whether from a tap or from setChecked in code, goes through this
        // listener. That includes onEvent and selectCircleTab.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switchFragment(checkedId, currentIndex);
            }
        });

        // Called after the listener is registered, so this first check creates and adds the home
        // fragment. If it were checked earlier, no fragment would be shown at start.
        homeRadio.setChecked(true);

    }

    @Override
    public void widgetClick(View v) {
        final int viewId = v.getId();
        switch (viewId) {
            default:
                break;
        }
    }

    /**
     * 切换底下Tab的Fragment
     * <p>Steps:</p>
     * <ol>
     * <li>拿到fragmentManager</li>
     * <li>开启事物</li>
     * <li>隐藏所有的Fragment</li>
     * <li>判断识别的Fragment本地有没有</li>
     * <li>有了直接展示</li>
     * <li>没有</li>
     * <ol>
     * <li>创建合适的Fragment</li>
     * <li>添加到事物</li>
     * </ol>
     * <li>每次一定要提交事物</li>
     * </ol>
     */
    private void switchFragment(int checkedId, int index) {
        // 1.拿到 FragmentManager
        // 2. 开启事物
        transaction = fragmentManager.beginTransaction();
        // 3. 隐藏所有的下面的Fragment
        hideAllFragments(transaction);
        // 4.做选择判断

        switch (checkedId) {

            // On first visit the fragment is only added, so reloadData is skipped. On later visits
            // showFragment shows it and reloads it.
            case R.id.home_radiobtn:
                if (homeFragment == null) {
                        homeFragment = HomeYuanNewFragment.newInstance("", "");
                    transaction.add(R.id.content, homeFragment);
                } else {
                    showFragment(transaction, homeFragment);
                }
                // On the home tab the overlay stands in for the home radio button; hideHomeOverlay
                // undoes both changes for the other tabs.
                homeLayout.setVisibility(View.VISIBLE);
                homeRadio.setVisibility(View.GONE);
                break;
            case R.id.circle_radiobtn:
                if (circleFragment == null) {
                    circleFragment = CircleYuanFragment.newInstance("", "");
                    transaction.add(R.id.content, circleFragment);
                } else {
                    showFragment(transaction, circleFragment);
                }
                hideHomeOverlay();

                break;
            case R.id.message_radiobtn:
                if (messageFragment == null) {
                    messageFragment = MessageFragment.newInstance("", "");
                    transaction.add(R.id.content, messageFragment);
                } else {
                    showFragment(transaction, messageFragment);
                }
                hideHomeOverlay();
                break;

            case R.id.cart_radiobtn:
                if (cartFragment == null) {
                    cartFragment = ShopCartFragment.newInstance("", "");
                    transaction.add(R.id.content, cartFragment);
                } else {
                    showFragment(transaction, cartFragment);
                }
                hideHomeOverlay();
                break;

            case R.id.my_radiobtn:
                if (myFragment == null) {
                    myFragment = MyFragment.newInstance("", "");
                    transaction.add(R.id.content, myFragment);
                } else {
                    showFragment(transaction, myFragment);
                }
                hideHomeOverlay();
                break;

        }

        // 5.提交事物
        transaction.commitAllowingStateLoss();
    }

    /**
     * Hides only fragments that have been created, so a later show or add leaves exactly the
     * chosen tab visible.
     */
    private void hideAllFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }

        if (circleFragment != null) {
            transaction.hide(circleFragment);
        }
        if (messageFragment != null) {
            transaction.hide(messageFragment);
        }

        if (cartFragment != null) {
            transaction.hide(cartFragment);
        }

        if (myFragment != null) {
            transaction.hide(myFragment);
        }

    }

    /**
     * Every revisit to an existing tab refreshes its data, on top of making it visible.
     */
    private void showFragment(FragmentTransaction transaction, BaseFragment fragment) {
        transaction.show(fragment);
        fragment.reloadData();
    }



    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the same key that onCreate reads back when the activity is recreated.
        outState.putString("anAnt", "Android");
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so no further fetchOssParams run is scheduled once the
        // activity is gone.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onEvent(EventMessage event) {
        // Tab codes only check a radio button, and the RadioGroup listener does the switch: 20 is
        // home, 21 message, 22 my, 23 cart and 49 circle. Code 16 closes the screen, and code 9
        // selects home and reloads home and, if created, my. Code 9 relies on homeFragment having
        // been built by the initial home selection in initView.
        int code = event.code;
        if (20 == code) {
            homeRadio.setChecked(true);
        } else if (21 == code) {
            messageRadio.setChecked(true);
        }  else if (22 == code) {
            myRadio.setChecked(true);
        } else if (23 == code) {
            cartRadio.setChecked(true);
        } else if (16 == code) {
            finish();
        } else if (9 == code) {
            homeRadio.setChecked(true);
            homeFragment.reloadData();
            if (myFragment != null) {
                myFragment.reloadData();
            }
        } else if (49 == code) {
            circleRadio.setChecked(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 17 is handled; the result is logged and nothing else changes.
        switch (requestCode) {
            case 17:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //权限请求成功
                    Log.i("CMCC", "权限被允许");
                } else {
                    Log.i("CMCC", "权限被拒绝");
                }

                break;
        }

    }

    /**
     * 每28分钟刷新一次OSS凭证
     */
    private void startTimer() {
        // Fires first after 1000 ms, then every 1000 * 60 * 28 = 1,680,000 ms, which is 28
        // minutes. run executes on the Timer's thread, so fetchOssParams starts its request from
        // there, while the message goes to handler on the main thread.
        timer.scheduleAtFixedRate(new TimerTask() {
            public void run() {
                Message message = new Message();
                message.what = 0;
                handler.sendMessage(message);
                fetchOssParams();
            }
        }, 1000, 1000 * 60 * 28);
    }

    /**
     * After a successful reload, the fresh token is saved to the application and to prefs under
     * "TOKEN". The same token is then used for the IM account request, so the two requests always
     * run in that order.
     */
    private void fetchUserInfo () {
        ApiClient.loadUserByToken(token, new BaseObserver<ResponseLogin>(this) {
            @Override
            protected void onSuccess(ResponseLogin response) {
                if (response != null) {
                    UserInfo userInfo = response.data;
                    if (userInfo != null) {
                        String userToken = userInfo.getToken();
                        QuanOKApplication.getInstance().saveToken(userToken);
                        QuanOKApplication.getInstance().saveUserInfo(userInfo);
                        prefs.put("TOKEN", userToken);
                        prefs.put("KEY_ACCESS_TOKEN_CONSTANT", "1");
                        fetchMsgUserInfo(userToken);
                    }
                }
            }

            // Failures are ignored: there is no retry, and the previously stored token and user
            // stay as they were.
            @Override
            protected void onFailure(Throwable e) {

            }

            @Override
            protected boolean shouldShowDialog() {
                // Returning false keeps these background calls from showing the loading dialog.
                return false;
            }

        });
    }

    /**
     * Stores the user's IM account where QuanOKApplication reads it: as JSON under "oss_json" for
     * getMsgUserInfo, and its parts under "account", "imToken" and "appKey" for the IM auto-login.
     */
    private void fetchMsgUserInfo(String userToken) {
        ApiClient.loadMsgUserInfo(userToken, new BaseObserver<ResponseMsgUserInfo>(this) {
            @Override
            protected void onSuccess(ResponseMsgUserInfo response) {
                MsgUserInfo info = response.data;
                if (info != null) {
                    prefs.put("oss_json", new Gson().toJson(info));
                    prefs.put("account", info.getAccount());
                    prefs.put("imToken", info.getImToken());
                    prefs.put("appKey", info.getAppKey());
                    // Also kept in a static field so other code can read the account without
                    // parsing prefs.
                    QuanOKApplication.msgUserInfo = info;
                }
            }

            @Override
            protected void onFailure(Throwable e) {
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }

    /**
     * Each successful refresh overwrites both the fields below and the four "oss_" prefs keys with
     * the server's latest values. A failed refresh leaves the last stored values in place.
     */
    private void fetchOssParams() {
        ApiClient.loadOssParams(
                new BaseObserver<ResponseOSSParms>(this) {
            @Override
            protected void onSuccess(ResponseOSSParms response) {
                ossParms = response.data;
                accessKeyId = ossParms.getAccessKeyId();
                accessKeySecret = ossParms.getAccessKeySecret();
                expiration = ossParms.getExpiration();
                securityToken = ossParms.getSecurityToken();
                prefs.put("oss_accessKeyId", accessKeyId);
                prefs.put("oss_accessKeySecret", accessKeySecret);
                prefs.put("oss_expiration", expiration);
                prefs.put("oss_securityToken", securityToken);
            }

            @Override
            protected void onFailure(Throwable e) {
            }
            @Override
            protected boolean shouldShowDialog() {
                return false; // 不显示加载对话框
            }
        }
        );
    }

    /**
     * These hold the most recent OSS parameters and stay empty strings until the first
     * fetchOssParams success.
     */
    private String            accessKeyId     = "";
    private String            accessKeySecret = "";
    private String            expiration      = "";
    private String            securityToken   = "";
    /**
     * The reverse of the home case in switchFragment: it hides the overlay and brings the home
     * radio button back.
     */
    private void hideHomeOverlay() {
        homeLayout.setVisibility(View.GONE);
        homeRadio.setVisibility(View.VISIBLE);
    }

}
