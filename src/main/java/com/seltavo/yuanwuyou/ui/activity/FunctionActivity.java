/*
 * Shows an auxiliary settings screen with a cache row that clears the cache after confirmation and
 * a switch whose state is saved as "network_status" through SharedPrefsHelper. initView sets up
 * the views and starts a one-thread scheduler; each poll reads connectivity on that thread and
 * posts a NetworkToggleUpdater to the UI thread, which gives the switch a new
 * NetworkToggleListener carrying that reading. The listener set in initData captures connectivity
 * only once. onDestroy shuts the scheduler down.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.CacheUtil;
import com.seltavo.yuanwuyou.base.util.ConfirmDialog;
import com.seltavo.yuanwuyou.base.util.NetworkUtils;
import com.seltavo.yuanwuyou.base.util.SharedPrefsHelper;
import com.xuexiang.xutil.e.a_2;
import com.zcw.togglebutton.ToggleButton;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class FunctionActivity extends BaseActivity {

    private View topActionBarView;//顶部栏
    private TextView titleText;//顶部标题
    private LinearLayout cleanDataLayout;
    private TextView cacheSizeText;
    private ScheduledExecutorService service;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_function;
    }

    /**
     * Starts with no delay, and each next poll begins 1 second after the previous one ends; it is
     * called at the end of initView, so pictureToggle and preferences exist before the first
     * update runs.
     */
    public void startNetworkPolling() {

        /** 轮询获取网络变化
        delay 初始化延时
                .period 前一次执行结束到下一次执行开始的间隔时间（间隔执行延迟时间）
                .unit 间隔时间的单位
         *
         */
        service = Executors.newScheduledThreadPool(1);
        service.scheduleWithFixedDelay(new NetworkStatusPoller(), 0, 1, TimeUnit.SECONDS);
    }

    /**
     * Uses pictureToggle and preferences, which initView sets, so it must run after initView.
     */
    @Override
    protected void initData() {
        // 读取存储的网络状态，然后在这里赋值
        boolean status = preferences.getBoolean("network_status");
        if (status) {
            pictureToggle.b();
        } else {
            pictureToggle.a();
        }

        // 当前是否有网络连接
        boolean isConnected = NetworkUtils.isNetworkConnected(this);
        int netType = NetworkUtils.getNetworkType(this);

        pictureToggle.setOnToggleChanged(new ToggleButton.c_2() {
            @Override
            public void a(boolean on) {

                // Connected: the switch follows the tap and the new state is saved.
                if (isConnected) {// 当前网络连接正常，按开关状态切换
                    if (on) {
                        pictureToggle.b();
                        networkEnabled = true;
                    } else {
                        pictureToggle.a();
                        networkEnabled = false;
                    }

                    // 响应后，同时当前状态存储到 全局中 共开发使用
                    preferences.putBoolean("network_status", networkEnabled);

                } else {

                    // Offline: a ConfirmDialog is built that can open the wireless settings
                    // screen, and whatever the dialog choice, the switch is forced back and false
                    // is saved.
                    ConfirmDialog dialog = new ConfirmDialog(FunctionActivity.this, new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onCancel() {
                            // 返回按钮事件
                        }

                        @Override
                        public void onConfirm() {
                            // 确认按钮事件,打开系统设置界面
                            Intent intent = new Intent();
                            intent.setAction(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                            startActivity(intent);
                        }
                    }, "网络设置", "是否前往网络设置打开网络?", "去设置", "取消", true);

                    a_2.a("请检查您的网络");

                    pictureToggle.a();
                    networkEnabled = false;
                    preferences.putBoolean("network_status", networkEnabled);

                }

            }
        });

    }

    //当前网络连接状态
    boolean networkEnabled = false;
    //开关按钮
    ToggleButton pictureToggle;
    /**
     * Kept package-private, like networkEnabled and pictureToggle, because NetworkToggleListener
     * reads and writes them through the poller's activity reference.
     */
    SharedPrefsHelper preferences;

    @Override
    protected void initView() {
        topActionBarView = findView(R.id.top_actionbar);
        titleText = (TextView) topActionBarView.findViewById(R.id.title_tx);
        titleText.setTextSize(18);
        titleText.setText("辅助功能");
        titleText.setTextColor(getResources().getColor(R.color.black));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        //持久化存储开关状态
        preferences = new SharedPrefsHelper(this);

        pictureToggle = (ToggleButton) findView(R.id.toggle_btn_picture);

        // 清理缓存
        cleanDataLayout = (LinearLayout) findViewById(R.id.view_clean_Data);
        cacheSizeText = (TextView) findViewById(R.id.tv_Data);

        // If reading the cache size throws, the error is only printed and the label keeps its
        // layout text.
        try {
            String totalCacheSize = CacheUtil.getTotalCacheSize(this);
            cacheSizeText.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        cleanDataLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                ConfirmDialog dialog = new ConfirmDialog(FunctionActivity.this, new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onCancel() {
                        // 返回按钮事件
                    }

                    @Override
                    public void onConfirm() {
                        // 确认按钮事件
                        CacheUtil.clearCache(FunctionActivity.this);
                        // The label is set directly to "0.0K" after clearing rather than measured
                        // again.
                        cacheSizeText.setText("0.0K");

                        showToast("缓存已清理");
                    }
                }, "清除缓存提醒", "是否确认清除缓存?", "确认", "取消", true);

            }
        });

        startNetworkPolling();
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected void onDestroy() {
        // service stays null if startNetworkPolling never ran; shutdownNow cancels polls not yet
        // started.
        if (service != null) {
            service.shutdownNow();
        }
        super.onDestroy();
    }

    // 轮询网络状态，并在主线程重新设置开关监听
    class NetworkStatusPoller implements Runnable {
        // 外部 Activity，供回调使用
        final FunctionActivity activity = FunctionActivity.this;

        /**
         * Runs on the scheduler thread, so the network reads happen off the UI thread; the switch
         * update is handed over with runOnUiThread, passing this poller so the updater can reach
         * the activity.
         */
        public void run() {
            boolean isConnected = NetworkUtils.isNetworkConnected(FunctionActivity.this);
            int netType = NetworkUtils.getNetworkType(FunctionActivity.this);
            runOnUiThread(new NetworkToggleUpdater(this, isConnected, netType));

        }
    }

}
