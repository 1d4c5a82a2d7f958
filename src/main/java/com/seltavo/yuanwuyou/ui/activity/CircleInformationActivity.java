/*
 * Builds a circle detail screen. initView binds the title bar, the member counter, the member grid
 * and six clickable rows or icons, each using this activity as its click listener. initData fills
 * the grid with a fixed list of five entries and writes the member count. widgetClick matches the
 * clicked view's id to one target activity and opens it. initData writes to memberList and
 * memberCountText, so it relies on initView having bound them first.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.ActivityNavigator;
import com.seltavo.yuanwuyou.bean.DataCircle;
import com.seltavo.yuanwuyou.ui.adapter.CircleMemberAdapter;

import java.util.ArrayList;
import java.util.List;

public class CircleInformationActivity extends BaseActivity {


    private View actionBar;
    private TextView titleView;
    private TextView memberCountText;
    private RecyclerView memberList;
    /**
     * Entries shown in the member grid, built once in initData and handed to CircleMemberAdapter.
     */
    private List<DataCircle> circles;
    private LinearLayout revenueRankingLayout, contentManagementLayout, costLayout, circleNameLayout, introductionLayout;
    private ImageView contactImage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_detail;
    }

    @Override
    protected void initData() {
        circles = new ArrayList<>();
        // The first entry uses the default head icon and the 邀请 label and sits ahead of the four
        // member entries; the count written below leaves it out.
        DataCircle dataCircle = new DataCircle(R.mipmap.icon_head_default, "邀请");
        DataCircle dataCircle2 = new DataCircle(R.mipmap.icon_search_all_article, "暖洋洋");
        DataCircle dataCircle3 = new DataCircle(R.mipmap.icon_search_circle, "凉飕飕");
        DataCircle dataCircle4 = new DataCircle(R.mipmap.icon_shops_home_head, "一样有");
        DataCircle dataCircle5 = new DataCircle(R.mipmap.icon_search_all_article, "青山依旧");
        circles.add(dataCircle);
        circles.add(dataCircle2);
        circles.add(dataCircle3);
        circles.add(dataCircle4);
        circles.add(dataCircle5);
        // Five columns, so the five entries fill exactly one row; a sixth entry would start a
        // second row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        memberList.setLayoutManager(layoutManager);
        CircleMemberAdapter adapter = new CircleMemberAdapter(this, circles, R.layout.item_recycleview_circle_member);
        memberList.setAdapter(adapter);
        // Subtracts the leading 邀请 entry from the total: five entries give the label "圈子成员（4）",
        // and a list holding only that entry would show 0.
        int sizes = circles.size() - 1;
        memberCountText.setText("圈子成员（" + sizes + "）");
    }

    @Override
    protected void initView() {

        // The title view is looked up inside the included action bar rather than the whole layout,
        // so title_tx must exist within top_actionbar.
        actionBar = findView(R.id.top_actionbar);
        titleView = actionBar.findViewById(R.id.title_tx);
        titleView.setTextSize(18);
        titleView.setText("圈子信息");
        titleView.setTextColor(getResources().getColor(R.color.black));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        memberCountText = (TextView) findView(R.id.tv_member);
        memberList = (RecyclerView) findView(R.id.recyclerView_circle_member);
        revenueRankingLayout = (LinearLayout) findView(R.id.ll_revenue_ranking);
        revenueRankingLayout.setOnClickListener(this);
        contactImage = (ImageView) findView(R.id.img_contact);
        contactImage.setOnClickListener(this);
        circleNameLayout = (LinearLayout) findView(R.id.ll_circle_name);
        TextView tvCircleName = (TextView) findView(R.id.tv_circle_name);
        circleNameLayout.setOnClickListener(this);
        introductionLayout = (LinearLayout) findView(R.id.ll_circle_introduction);
        TextView tvCircleIntroduction = (TextView) findView(R.id.tv_circle_introduction);
        introductionLayout.setOnClickListener(this);
        contentManagementLayout = (LinearLayout) findView(R.id.ll_content_management);
        contentManagementLayout.setOnClickListener(this);
        costLayout = (LinearLayout) findView(R.id.circle_cost);
        costLayout.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {

        // Each case opens one screen through the shared ActivityNavigator instance; a click whose
        // id has no case does nothing.
        switch (v.getId()) {
            case R.id.ll_revenue_ranking:
                ActivityNavigator.getInstance().navigate(this, RevenueRankingActivity.class);
                break;
            case R.id.ll_circle_name:
                ActivityNavigator.getInstance().navigate(this, CircleNameActivity.class);
                break;
            case R.id.ll_circle_introduction:
                ActivityNavigator.getInstance().navigate(this, CircleIntroductionActivity.class);
                break;
            case R.id.ll_content_management:
                ActivityNavigator.getInstance().navigate(this, ContentManagementActivity.class);
                break;
            case R.id.circle_cost:
                ActivityNavigator.getInstance().navigate(this, CircleInCostActivity.class);
                break;
            case R.id.img_contact:
                ActivityNavigator.getInstance().navigate(this, CircleContactActivity.class);
                break;
        }
    }

    /**
     * Only defers to the superclass, so nothing on this screen is reloaded when returning from the
     * screens opened in widgetClick.
     */
    @Override
    protected void onResume() {
        super.onResume();

    }
}
