/*
 * Lists reward entries in a vertical RecyclerView. initView styles the action-bar title and finds
 * the list; initData then builds four fixed RewardBean items and hands them to
 * MyExceptionalAdapter. initData reads recyclerView, so it depends on initView having run first.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.RewardBean;
import com.seltavo.yuanwuyou.ui.adapter.MyExceptionalAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的打赏
 */
public class MyExceptionalActivity extends BaseActivity {
    private TextView titleView;
    private View actionBarView;
    private RecyclerView recyclerView;
    private MyExceptionalAdapter adapter;
    /**
     * The items shown; the adapter receives this same list reference.
     */
    private List<RewardBean> rewards;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_exceptional;
    }

    @Override
    protected void initData() {
        // Items are hard-coded here; this class loads nothing from elsewhere.
        rewards = new ArrayList<>();
        rewards.add(new RewardBean("刚刚", R.mipmap.icon_home_dog, "暖洋洋", "这个活动还就结束了", 15.0, R.mipmap.icon_home_photo, "明天的我意气风发.psd"));
        rewards.add(new RewardBean("2020-05-06 18:48", R.mipmap.icon_home_dog, "暖娜娜", "这个活有3天就结束了", 25.0, R.mipmap.icon_home_photo, "第一阶段工作情况表.psd"));
        rewards.add(new RewardBean("2020-05-06 18:38", R.mipmap.icon_home_dog, "纪洋洋", "这个动还有3天结束了", 35.0, R.mipmap.icon_home_photo, "明们依然意气风发.psd"));
        rewards.add(new RewardBean("2020-05-05 15:23", R.mipmap.icon_home_dog, "暖麻麻", "这个还有3天就结束了", 45.0, R.mipmap.icon_home_photo, "第一阶段情况表.psd"));

        adapter = new MyExceptionalAdapter(MyExceptionalActivity.this, rewards);
        // A LinearLayoutManager built with only a context stacks rows vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initView() {
        actionBarView = findView(R.id.top_actionbar);
        titleView = actionBarView.findViewById(R.id.title_tx);
        // A bare number passed to setTextSize is taken as sp.
        titleView.setTextSize(18);
        titleView.setText("我的打赏");
        //标题字体颜色
        titleView.setTextColor(getResources().getColor(R.color.black));
        //字体加粗
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));


        // Must be assigned before initData, which calls setLayoutManager and setAdapter on it.
        recyclerView = findView(R.id.recyclerView);
    }

    @Override
    public void widgetClick(View v) {
    }
}
