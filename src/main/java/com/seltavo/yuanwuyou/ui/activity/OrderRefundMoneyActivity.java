/*
 * Displays a refund money screen whose list is a fixed set of four CircleVIPBean entries built in
 * initData and shown by OrderRetundMoneyAdapter in a vertical list; nothing is fetched. initView
 * styles the title bar and finds the RecyclerView, so it must run before initData uses that view.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.CircleVIPBean;
import com.seltavo.yuanwuyou.ui.adapter.OrderRetundMoneyAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderRefundMoneyActivity extends BaseActivity {
    private TextView titleText;
    private RecyclerView recyclerView;
    private OrderRetundMoneyAdapter adapter;
    private View topActionBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order_retund_money;
    }

    @Override
    protected void initData() {
        // Each entry carries a text, a number string and an amount; the list is rebuilt whenever
        // initData runs.
        List<CircleVIPBean> list = new ArrayList<>();
        list.add(new CircleVIPBean("", "123456789789789789", 3.92));
        list.add(new CircleVIPBean("", "123456789789789123", 5.02));
        list.add(new CircleVIPBean("", "123456789789789456", 8.55));
        list.add(new CircleVIPBean("", "", 9.02));

        // The row layout is passed to the adapter together with the list, so the adapter inflates
        // item_my_retund_money for each entry.
        adapter = new OrderRetundMoneyAdapter(this, list, R.layout.item_my_retund_money);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initView() {
        topActionBar = findView(R.id.top_actionbar);
        titleText = topActionBar.findViewById(R.id.title_tx);
        titleText.setTextSize(18);
        titleText.setText("");
        titleText.setTextColor(getResources().getColor(R.color.black));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        TextView tv_total_money = findView(R.id.tv_total_money);

        recyclerView = findView(R.id.recyclerView);
    }

    @Override
    public void widgetClick(View v) {
    }
}
