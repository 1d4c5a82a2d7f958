/*
 * Base for the app's fragments: it inflates the layout a subclass names and calls the subclass's
 * setup hooks in a fixed order. It also filters rapid clicks and registers with the default
 * EventBus from onCreate until onDestroy. onCreateView sets rootView first, so findView works in
 * onPreInit, initViews and initListeners but not before them. Clicks reach onViewClicked only
 * through onClick.
 */
package com.seltavo.yuanwuyou.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.seltavo.yuanwuyou.base.util.EventMessage;
import com.seltavo.yuanwuyou.ui.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    /**
     * A single Handler shared by every instance of every subclass and handed out by getHandler.
     */
    private static final Handler handler = new Handler();
    /**
     * 上次点击时间
     */
    private long lastClickTime = 0;

    public BaseFragment() {
        getClass().getSimpleName();
    }

    public BaseActivity getBaseActivity() {
        // Throws ClassCastException if the host activity is not a BaseActivity.
        return (BaseActivity) getActivity();
    }

    protected abstract int getLayoutId();

    /**
     * 在初始化界面之前调用
     */
    protected void onPreInit() {
    }

    /**
     * 初始化界面
     *
     */
    protected abstract void initViews();

    /**
     * 初始化监听器
     */
    protected abstract void initListeners();

    /**
     * 子View点击回调
     */
    public abstract void onViewClicked(View v);

    /**
     * 异步调用
     */
    protected final Handler getHandler() {
        return handler;
    }

    private View rootView = null;

    /**
     * 通过id获取控件，避免强制类型转换
     *
     * @param id 控件id
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int id) {
        // rootView is null before onCreateView runs, so an earlier call throws; the cast is
        // unchecked, so a wrong type fails only where the result is used.
        return (T) rootView.findViewById(id);
    }

    /**
     * 重新加载数据
     */
    public void reloadData(){};

    /**
     * 距上次有效点击不超过1秒时返回true
     */
    private boolean isFastClick() {
        // Example: a click accepted at 0 ms; one at 1000 ms is dropped since 1000 <= 1000; one at
        // 1500 ms is accepted. Dropped clicks never move lastClickTime.
        long currentClickTime = System.currentTimeMillis();
        // 快速点击判断
        if (currentClickTime - lastClickTime <= 1000) {
            return true;
        }
        lastClickTime = currentClickTime;
        return false;
    }

    @Override
    public void onClick(View v) {
        // 过滤频繁的onClick事件
        if (isFastClick()) {
            return;
        }
        onViewClicked(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        onPreInit();
        initViews();
        initListeners();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(EventMessage message) {
    }

    @Subscribe
    public void onEventMainThread(EventMessage message) {
    }
}
