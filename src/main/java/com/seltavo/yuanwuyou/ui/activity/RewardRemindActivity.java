/*
 * Lists reward trade reminders. getLayoutId names the layout, and initView styles the title in the
 * top action bar and finds the RecyclerView. initData builds a fixed list of RewardBean entries,
 * binds it with RewardRemindAdapter and sets a row click listener. initData dereferences
 * recyclerView, so initView has to have run before it. A tapped row's name is passed to a_2.a.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.RewardBean;
import com.seltavo.yuanwuyou.ui.adapter.RewardRemindAdapter;
import com.xuexiang.xutil.e.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * 悬赏交易提醒
 */
public class RewardRemindActivity extends BaseActivity {

    private View actionBarView;
    private TextView titleView;
    private RecyclerView recyclerView;
    private RewardRemindAdapter adapter;
    private List<RewardBean> remindList;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_reward_remind;
    }

    @Override
    protected void initView() {
        actionBarView = findView(R.id.top_actionbar);
        // title_tx is resolved within the action bar subtree rather than the whole layout.
        titleView = actionBarView.findViewById(R.id.title_tx);
        titleView.setTextSize(18);
        titleView.setText("悬赏交易提醒");
        titleView.setTextColor(getResources().getColor(R.color.black));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        recyclerView = findView(R.id.recyclerView);
    }

    @Override
    protected void initData() {
        remindList = new ArrayList<>();
        // Entries are shown in the order they are added here, with no sorting, so the "刚刚" entry
        // stays first.
        remindList.add(new RewardBean("刚刚", R.mipmap.icon_home_dog, "暖洋洋", "这个活动还就结束了", R.mipmap.icon_home_photo, "明天的我意气风发.psd"));
        remindList.add(new RewardBean("2020-05-06 18:48", R.mipmap.icon_home_dog, "暖娜娜", "这个活有3天就结束了", R.mipmap.icon_home_photo, "第一阶段工作情况表.psd"));
        remindList.add(new RewardBean("2020-05-06 18:38", R.mipmap.icon_home_dog, "纪洋洋", "这个动还有3天结束了", R.mipmap.icon_home_photo, "明们依然意气风发.psd"));
        remindList.add(new RewardBean("2020-05-05 15:23", R.mipmap.icon_home_dog, "暖麻麻", "这个还有3天就结束了", R.mipmap.icon_home_photo, "第一阶段情况表.psd"));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RewardRemindAdapter(this, remindList);
        recyclerView.setAdapter(adapter);

        // The listener is set after setAdapter but still takes effect for any later tap.
        adapter.setItemClickListener(new RewardRemindAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position is used directly as an index into remindList, so this relies on the
                // adapter showing remindList in the same order and size.
                a_2.a(remindList.get(position).getName());
            }
        });
    }

    @Override
    public void widgetClick(View v) {
    }

}
