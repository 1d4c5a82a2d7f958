/*
 * Shows a circle screen with a vertical tab menu beside a six-span list whose only content set
 * here is a header view. initView looks up the title bar, three text views, the tab layout (fed by
 * LeftMenuTabAdapter) and the RecyclerView. initData then needs those views to exist, so initView
 * must run first. initData fills them from three intent extras, builds five fixed header entries
 * and attaches HomePagerAllAdapter. It then passes the view from createHeaderView to that
 * adapter's a method. The header nests its own list of those entries and a link that opens
 * CircleAllActivity with the current childName.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.CircleLeftMenuBean;
import com.seltavo.yuanwuyou.bean.CircleRightHeaderBean;
import com.seltavo.yuanwuyou.bean.HomeBase;
import com.seltavo.yuanwuyou.ui.adapter.CommonCircleRightAdapter;
import com.seltavo.yuanwuyou.ui.adapter.HomePagerAllAdapter;
import com.xuexiang.xui.widget.tabbar.VerticalTabLayout;
import com.xuexiang.xui.widget.tabbar.b.b_2;
import com.xuexiang.xui.widget.tabbar.b.c_2;
import com.xuexiang.xui.widget.tabbar.b.d;
import com.xuexiang.xui.widget.tabbar.b.e;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.ArrayList;
import java.util.List;

public class CommonCircleActivity extends BaseActivity {
   private View titleBar;
    private TextView titleText;
    /**
     * These empty defaults last only until initData; Bundle.getString returns null for a missing
     * key, so an absent extra leaves the field null rather than empty.
     */
    private String circleName="";
    private String title="";
    private String childName="";
    private TextView tv_circle1;
    private TextView tv_circle2;
    private TextView tv_circle3;
    private VerticalTabLayout mTabLayout;
    private RecyclerView recyclerView;
    private CommonCircleRightAdapter rightAdapter;
    /**
     * Fixed entries built in initData and handed, through createHeaderView, to the nested
     * CommonCircleRightAdapter.
     */
    private List<CircleRightHeaderBean> headerList;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_circle;
    }

    @Override
    protected void initData() {
        // The launching intent must carry extras under "circleName", "title" and "nameChild",
        // since getExtras() is dereferenced directly.
        circleName = getIntent().getExtras().getString("circleName");
        title = getIntent().getExtras().getString("title");
        childName = getIntent().getExtras().getString("nameChild");

        tv_circle1.setText(circleName);
        tv_circle2.setText(title);
        tv_circle3.setText(childName);

        // Replaces the fixed title text set in initView with the child name from the intent.
        titleText.setText(childName);

        // Five sample entries, each with an image, a name, a level label, three numeric strings, a
        // category label and a trailing int (1, 2, 3, 0, 0 here).
        headerList=new ArrayList<>();
        headerList.add(new CircleRightHeaderBean(R.mipmap.icon_circle_head1,"投资列表","Lv.3",
                "23.5","23.5","23.7","创业报道",1));
        headerList.add(new CircleRightHeaderBean(R.mipmap.icon_circle_head2,"电子商务","Lv.4",
                "23.6","23.6","23.7","创业报道",2));
        headerList.add(new CircleRightHeaderBean(R.mipmap.icon_home_dog,"商业财经","Lv.5",
                "23.7","23.3","23.7","创业报道",3));
        headerList.add(new CircleRightHeaderBean(R.mipmap.icon_circle_head2,"财富资讯","Lv.6",
                "23.8","23.6","23.7","创业报道",0));
        headerList.add(new CircleRightHeaderBean(R.mipmap.icon_home_dog,"行业资讯","Lv.7",
                "23.9","23.6","23.7","创业报道",0));

        // The span count of 6 applies to the outer list only; the header's own list uses a
        // vertical LinearLayoutManager.
        GridLayoutManager manager = new GridLayoutManager(CommonCircleActivity.this, 6);
        recyclerView.setLayoutManager(manager);
        BaseQuickAdapter<HomeBase, BaseViewHolder> adapter = new HomePagerAllAdapter();
        recyclerView.setAdapter(adapter);
        // The header is built against recyclerView, whose parent is used for inflation, so
        // recyclerView must already be found in initView.
        adapter.a(createHeaderView(recyclerView,headerList));
    }
    /**
     * 创建头部
     */
    private View createHeaderView(RecyclerView recyclerView,List<CircleRightHeaderBean> list) {
        // Inflating against the RecyclerView's parent with attachToRoot false resolves layout
        // params without adding the view; the parent must be a ViewGroup for the cast to succeed.
        View headerView = LayoutInflater.from(this).inflate(R.layout.app_include_common_circle_right_adapter, (ViewGroup) recyclerView.getParent(), false);
        SuperButton create= headerView.findViewById(R.id.btn_create_circle);
        TextView tv_num=headerView.findViewById(R.id.tv_circle_num);
        TextView tv_all=headerView.findViewById(R.id.tv_circle_all);
        tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // childName is read when the click happens, so the extra carries the value set by
                // initData rather than the empty default.
                Intent intent = new Intent();
                intent.setClass(context, CircleAllActivity.class);
                Bundle b = new Bundle(); //Bundle此处可以用来简单理解为一个盒子
                b.putString("nameChild", childName);
                intent.putExtras(b);
                startActivity(intent);
            }
        });
        // The nested list shows the entries passed in; rightAdapter is overwritten on every call,
        // so it refers to the most recent header's adapter.
        RecyclerView rightHeaderRecycler = headerView.findViewById(R.id.recyclerView_goods);
        rightHeaderRecycler.setLayoutManager(new LinearLayoutManager(this));
        rightAdapter = new CommonCircleRightAdapter(this, list);
        rightHeaderRecycler.setAdapter(rightAdapter);

        return headerView;
    }
    @Override
    protected void initView() {
        titleBar = findView(R.id.top_actionbar);
        titleText = titleBar.findViewById(R.id.title_tx);
        // Title styling: 18-size bold black text, with a fixed caption that initData later
        // replaces.
        titleText.setTextSize(18);
        titleText.setText("创业圈");
        titleText.setTextColor(getResources().getColor(R.color.black));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        tv_circle1 = (TextView) findView(R.id.tv_circle1);
        tv_circle2 = (TextView) findView(R.id.tv_circle2);
        tv_circle3 = (TextView) findView(R.id.tv_circle3);

        // The tab adapter is set before any data loads because its eight entries are fixed in its
        // constructor.
        mTabLayout = (VerticalTabLayout) findView(R.id.tab_layout);
        mTabLayout.setTabAdapter(new LeftMenuTabAdapter());
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
    }
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {

        }
    }
    /**
     * Tab source for the vertical layout, backed by eight CircleLeftMenuBean entries whose ids run
     * from 0 to 7 in list order.
     */
    public class LeftMenuTabAdapter implements e {

        List<CircleLeftMenuBean> mList;
        public LeftMenuTabAdapter() {
            mList = new ArrayList<>();
            mList.add(new CircleLeftMenuBean(0,"创业报道"));
            mList.add(new CircleLeftMenuBean(1,"创业故事"));
            mList.add(new CircleLeftMenuBean(2,"如何创业"));
            mList.add(new CircleLeftMenuBean(3,"创业开店"));
            mList.add(new CircleLeftMenuBean(4,"创业起步"));
            mList.add(new CircleLeftMenuBean(5,"大学生创业"));
            mList.add(new CircleLeftMenuBean(6,"企业管理"));
            mList.add(new CircleLeftMenuBean(7,"创业分享"));
        }

        @Override
        public int getCount() {
            // Guards against a null list by reporting zero; as built by the constructor the count
            // is eight.
            return mList == null ? 0 : mList.size();
        }

        @Override
        public d b(int position) {
            // position must lie in 0..getCount()-1, otherwise List.get throws
            // IndexOutOfBoundsException.
            CircleLeftMenuBean tab = mList.get(position);
            d.a_2 builder = new d.a_2();
            builder.a(tab.mTitle);
            builder.a( 15);
            // The builder gets the bean's title, the value 15 and two color ints, then its a()
            // result is returned.
            builder.a(Color.BLACK, 0xFF999999);
            return builder.a();
        }

        @Override
        public c_2 c(int position) {
            CircleLeftMenuBean tab = mList.get(position);
            // Returns null for every position, yet still performs the list lookup, so an
            // out-of-range position throws here too.
            return null;
        }

        @Override
        public int a(int position) {
            // Returns -1 for every position.
            return -1;
        }

        @Override
        public b_2 d(int position) {
            // Returns null for every position.
            return null;
        }
    }
}
