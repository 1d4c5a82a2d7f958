/*
 * Lists fan entries in a vertical RecyclerView with dividers. initView styles the action-bar title
 * and finds the list; initData then builds six fixed DataMyFans items and binds them through
 * MyFansAdapter with the item_my_fans_adapter row layout. initData reads recyclerView, so it
 * depends on initView having run first.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.DataMyFans;
import com.seltavo.yuanwuyou.ui.adapter.MyFansAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的粉丝
 */
public class MyFansActivity extends BaseActivity {
    private TextView titleView;
    private View actionBarView;
    private RecyclerView recyclerView;
    private MyFansAdapter adapter;
    /**
     * The items shown; the adapter receives this same list reference.
     */
    private List<DataMyFans> fans;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_fans;
    }

    @Override
    protected void initData() {
        fans = new ArrayList<>();
        // Six entries are hard-coded here; this class loads nothing from elsewhere.
        fans.add(new DataMyFans(R.mipmap.icon_home_dog, "用户123", 53, 10, 8, 0));
        fans.add(new DataMyFans(R.mipmap.icon_home_dog, "用户222", 52, 10, 8, 1));
        fans.add(new DataMyFans(R.mipmap.icon_home_dog, "用户333", 57, 10, 8, 0));
        fans.add(new DataMyFans(R.mipmap.icon_home_dog, "用户444", 51, 10, 8, 0));
        fans.add(new DataMyFans(R.mipmap.icon_home_dog, "用户555", 59, 10, 8, 1));
        fans.add(new DataMyFans(R.mipmap.icon_home_dog, "用户666", 57, 10, 8, 0));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Draws a divider line between vertically stacked rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The row layout is passed in, so the adapter inflates whatever layout this names.
        adapter = new MyFansAdapter(MyFansActivity.this, fans, R.layout.item_my_fans_adapter);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initView() {
        actionBarView = findView(R.id.top_actionbar);
        titleView = actionBarView.findViewById(R.id.title_tx);
        // A bare number passed to setTextSize is taken as sp.
        titleView.setTextSize(18);
        titleView.setText("我的粉丝");
        //标题字体颜色
        titleView.setTextColor(getResources().getColor(R.color.black));
        //字体加粗
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // Must be assigned before initData, which configures and fills it.
        recyclerView = findView(R.id.recyclerView);
    }

    @Override
    public void widgetClick(View v) {
    }
}
