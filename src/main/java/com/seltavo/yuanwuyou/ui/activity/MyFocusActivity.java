/*
 * Lists followed users in a vertical RecyclerView with dividers. It reuses the fans screen layout
 * and the DataMyFans item type, but binds through MyFocusAdapter with the item_my_focus_adapter
 * row layout. initView styles the title and finds the list; initData builds six fixed entries and
 * reads recyclerView, so it depends on initView having run first.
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
import com.seltavo.yuanwuyou.ui.adapter.MyFocusAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我关注的人
 */
public class MyFocusActivity extends BaseActivity {
    private TextView titleView;
    private View actionBarView;
    private RecyclerView recyclerView;
    private MyFocusAdapter adapter;
    /**
     * The items shown; the adapter receives this same list reference.
     */
    private List<DataMyFans> follows;

    @Override
    protected int getLayoutId() {
        // Shares the fans layout, which must therefore provide both the top_actionbar and
        // recyclerView ids used below.
        return R.layout.activity_my_fans;
    }

    @Override
    protected void initData() {
        follows = new ArrayList<>();
        // Six entries are hard-coded here; this class loads nothing from elsewhere.
        follows.add(new DataMyFans(R.mipmap.icon_home_dog, "用户123", 53, 10, 8, 0));
        follows.add(new DataMyFans(R.mipmap.icon_home_dog, "用户222", 52, 10, 8, 1));
        follows.add(new DataMyFans(R.mipmap.icon_home_dog, "用户333", 57, 10, 8, 0));
        follows.add(new DataMyFans(R.mipmap.icon_home_dog, "用户444", 51, 10, 8, 0));
        follows.add(new DataMyFans(R.mipmap.icon_home_dog, "用户555", 59, 10, 8, 1));
        follows.add(new DataMyFans(R.mipmap.icon_home_dog, "用户666", 57, 10, 8, 0));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Draws a divider line between vertically stacked rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The row layout passed here differs from the fans screen even though the item type is the
        // same.
        adapter = new MyFocusAdapter(MyFocusActivity.this, follows, R.layout.item_my_focus_adapter);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initView() {
        actionBarView = findView(R.id.top_actionbar);
        titleView = actionBarView.findViewById(R.id.title_tx);
        titleView.setTextSize(18);
        titleView.setText("我关注的人");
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
