/*
 * Shows a revenue ranking screen built from a fixed list of entries. onCreate first lets the
 * layout draw under transparent status and navigation bars on API 21 and later, then inflates the
 * layout and calls initView and initData in that order. initView wires the back button and styles
 * the title. initData needs the recyclerView field that initView sets: it builds the entries,
 * sorts them by amount and binds them through RevenueRankingAdapter.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.RevenueRankingBean;
import com.seltavo.yuanwuyou.ui.adapter.RevenueRankingAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 收益排行榜
 */
public class RevenueRankingActivity extends AppCompatActivity {

    private ImageView backButton;
    private TextView titleView;

    private RecyclerView recyclerView;
    private RevenueRankingAdapter adapter;
    private List<RevenueRankingBean> rankingList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Below Lollipop this block is skipped and the window keeps its theme defaults. The
        // translucent flags are cleared because setStatusBarColor and setNavigationBarColor have
        // no effect while they are set. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for those
        // colours to be drawn at all. The LAYOUT_* visibility flags let content extend under both
        // bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_revenue_ranking);
        // initView has to run before initData; otherwise recyclerView is still null when initData
        // gives it a layout manager.
        initView();
        initData();
    }

    protected void initView() {
        Toolbar toolbar = findViewById(R.id.top_actionbar);
        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing this activity returns to whatever screen sits below it in the back
                // stack.
                RevenueRankingActivity.this.finish();
            }
        });

        titleView = findViewById(R.id.title_tx);
        // A plain setTextSize value is in sp, so the title scales with the user's font size.
        titleView.setTextSize(18);
        titleView.setText("收益排行榜");
        titleView.setTextColor(getResources().getColor(R.color.white));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        recyclerView = findViewById(R.id.recyclerView);
    }

    protected void initData() {
        rankingList = new ArrayList<>();
        // Entries are listed as added, then sorted by amount, highest first.
        rankingList.add(new RevenueRankingBean(R.mipmap.icon_home_dog,"暖洋洋通过精美文眉浏览收益获得",68.6));
        rankingList.add(new RevenueRankingBean(R.mipmap.icon_home_dog,"张洋洋通过精美文眉浏览收益获得",11.6));
        rankingList.add(new RevenueRankingBean(R.mipmap.icon_home_dog,"纪娜洋洋通过精美文眉浏览收益获得",22.6));
        rankingList.add(new RevenueRankingBean(R.mipmap.icon_home_dog,"奥暖洋洋通过精美文眉浏览收益获得",33.6));
        rankingList.add(new RevenueRankingBean(R.mipmap.icon_home_dog,"下洋洋通过精美文眉浏览收益获得",44.6));
        rankingList.add(new RevenueRankingBean(R.mipmap.icon_home_dog,"闲洋洋通过精美文眉浏览收益获得",58.6));
        rankingList.add(new RevenueRankingBean(R.mipmap.icon_home_dog,"肥洋洋通过精美文眉浏览收益获得",98.6));
        rankingList.add(new RevenueRankingBean(R.mipmap.icon_home_dog,"懒洋洋通过精美文眉浏览收益获得",77.6));

        // The comparator passes b before a, which reverses the natural order. The 98.6 entry lands
        // at index 0, 77.6 next, and 11.6 last. Double.compare avoids the rounding a cast
        // subtraction would cause for close amounts. Collections.sort is stable, so equal amounts
        // keep the order in which they were added.
        Collections.sort(rankingList, (a, b) -> Double.compare(b.getPrice(), a.getPrice()));
        // The adapter receives the list already sorted, so adapter position 0 is the highest
        // amount; item_revenue_ranking is the row layout.
        adapter = new RevenueRankingAdapter(this, rankingList, R.layout.item_revenue_ranking);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    public void widgetClick(View v) {
    }

}
