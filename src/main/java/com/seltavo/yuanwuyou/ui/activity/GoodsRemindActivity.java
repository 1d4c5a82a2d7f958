/*
 * Shows trade reminders in a RecyclerView. initView titles the header and finds the list; initData
 * then builds four RewardBean entries from fixed values, attaches them through GoodsRemindAdapter
 * and registers a click listener. initData uses recyclerView, which only initView assigns, so
 * initView must run first. A click looks up the tapped entry in the same rewards list the adapter
 * holds and passes that entry's name to a_2.a.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.RewardBean;
import com.seltavo.yuanwuyou.ui.adapter.GoodsRemindAdapter;
import com.xuexiang.xutil.e.a_2;

import java.util.ArrayList;
import java.util.List;

public class GoodsRemindActivity extends BaseActivity {


    private View actionBarView;
    private TextView titleView;
    private RecyclerView recyclerView;
    private GoodsRemindAdapter adapter;
    /**
     * Shared by the adapter and the click listener, so adapter positions index this list directly.
     */
    private List<RewardBean> rewards;

    @Override
protected int getLayoutId() {
        return R.layout.activity_reward_remind;
    }

@Override
protected void initData() {
         rewards = new ArrayList<>();
        rewards.add(new RewardBean("刚刚", R.mipmap.icon_home_dog,"暖洋洋旗舰店","您的订单已签收",R.mipmap.icon_home_photo,"夏季短袖T恤男士圆领宽松BF慵懒风c hic韩版潮流学生落肩半袖体恤.psd","2245647845611"));
        rewards.add(new RewardBean("2020-05-06 18:48", R.mipmap.icon_home_dog,"暖娜娜旗舰店","商家已发货",R.mipmap.icon_home_photo,"夏季短袖T恤男士圆领宽松BF慵懒风c hic韩版潮流学生落肩半袖体恤.psd","2245647845619"));
        rewards.add(new RewardBean("2020-05-06 18:38", R.mipmap.icon_home_dog,"纪洋洋旗舰店","",R.mipmap.icon_home_photo,"夏季短袖T恤男士圆领宽松BF慵懒风c hic韩版潮流学生落肩半袖体恤.psd","2245647845618"));
        rewards.add(new RewardBean("2020-05-05 15:23", R.mipmap.icon_home_dog,"暖麻麻旗舰店","商家已发货 商家已发货",R.mipmap.icon_home_photo,"夏季短袖T恤男士圆领宽松BF慵懒风c hic韩版潮流学生落肩半袖体恤.psd","2245647845655"));

        // LinearLayoutManager stacks the rows vertically, one per entry.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GoodsRemindAdapter(this, rewards);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new GoodsRemindAdapter.RemindItemClickListener() {
@Override
public void onItemClick(View v, int position) {
        // position comes from the adapter built over rewards, so with the four entries it ranges
        // from 0 to 3.
        a_2.a(rewards.get(position).getName());
        }
        });
        }

@Override
protected void initView() {
        actionBarView = findView(R.id.top_actionbar);
        titleView = actionBarView.findViewById(R.id.title_tx);
        titleView.setTextSize(18);
        titleView.setText("商品交易提醒");
        titleView.setTextColor(getResources().getColor(R.color.black));
        Typeface tfBold= Typeface.defaultFromStyle(Typeface.BOLD);
        titleView.setTypeface(tfBold);
        recyclerView = findView(R.id.recyclerView);
        }

@Override
public void widgetClick(View v) {
        }
        }
