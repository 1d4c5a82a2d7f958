/*
 * Shows a list of circles inside a SmartRefreshLayout. initView binds the title bar, the refresh
 * layout and the RecyclerView. initData builds five hard-coded CircleRightHeaderBean entries and
 * installs refresh and load-more listeners that only end their animations after a delay. It then
 * attaches AllCircleAdapter with a vertical LinearLayoutManager. The listeners leave items
 * untouched, so refreshing or loading more never changes what the list shows.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.CircleRightHeaderBean;
import com.seltavo.yuanwuyou.ui.adapter.AllCircleAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CircleListActivity extends BaseActivity {

    private View actionBar;
    private TextView titleView;
    private SmartRefreshLayout refreshLayout;
    private AllCircleAdapter adapter;
    private List<CircleRightHeaderBean> items;
    /**
     * Bound in initView and given its adapter in initData, so initView must have run before
     * initData.
     */
    RecyclerView listView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_list;
    }

    @Override
    protected void initData() {
        // Each entry takes an icon, a name, a level label, three numeric strings, a tag, a count
        // string and a trailing int (1 or 0 here), in constructor order.
        items = new ArrayList<>();
        items.add(new CircleRightHeaderBean(R.mipmap.icon_circle_head1, "投资列表",
                "Lv.3", "23.5", "23.5", "23.7", "创业报道",
                "456", 1));
        items.add(new CircleRightHeaderBean(R.mipmap.icon_circle_head2, "电子商务",
                "Lv.4", "23.6", "23.6", "23.7", "创业报道",
                "768", 1));
        items.add(new CircleRightHeaderBean(R.mipmap.icon_home_dog, "商业财经",
                "Lv.5", "23.7", "23.3", "23.7", "创业报道",
                "898", 0));
        items.add(new CircleRightHeaderBean(R.mipmap.icon_circle_head2, "财富资讯",
                "Lv.6", "23.8", "23.6", "23.7", "创业报道",
                "345", 1));
        items.add(new CircleRightHeaderBean(R.mipmap.icon_home_dog, "行业资讯",
                "Lv.7", "23.9", "23.6", "23.7", "创业报道",
                "567", 0));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshlayout) {
                // Posting a Runnable to the layout's view with a 1000 ms delay keeps the refresh
                // indicator showing for one second before finishRefresh closes it. The parameter
                // is final so the Runnable can reach it.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshlayout.finishRefresh();
                    }
                }, 1000);

            }

        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Passing 1000 ends the load-more state after a one-second delay; no items are
                // added, so the list length stays at five.
                refreshlayout.finishLoadMore(1000);
            }

        });
        refreshLayout.b();
        // The adapter is built only after all five entries are in items, so it starts with the
        // complete list.
        adapter = new AllCircleAdapter(this,items);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter);
    }

    @Override
    protected void initView() {

        actionBar = findView(R.id.top_actionbar);
        titleView = actionBar.findViewById(R.id.title_tx);
        titleView.setTextSize(18);
        titleView.setText("圈子列表");
        titleView.setTextColor(getResources().getColor(R.color.black));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        refreshLayout = (SmartRefreshLayout) findView(R.id.refreshLayout);
        listView = (RecyclerView) findView(R.id.recyclerView);
    }

    @Override
    public void widgetClick(View v) {
    }
}
