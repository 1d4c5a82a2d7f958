/*
 * Pages a ViewPager over NewDataCircleDynamic entries, titled by each entry's name. Each page is a
 * vertical list of that entry's DataDiscussCircle items, shown by HomePagerCircleDynamicAdapter
 * with the item_recycleview_talk_adapter layout. instantiateItem stores the entry's circles in the
 * circles field before createPageView reads it, so that order must hold. Tapping any item opens
 * ArticleDetailsActivity through ActivityNavigator, and each page view is tagged with its first
 * circle, or null, for getItemPosition.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.ActivityNavigator;
import com.seltavo.yuanwuyou.bean.DataDiscussCircle;
import com.seltavo.yuanwuyou.bean.NewDataCircleDynamic;
import com.seltavo.yuanwuyou.ui.activity.ArticleDetailsActivity;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 圈子动态分页的PagerAdapter
 */
public class HomePagerCircleAdapter extends PagerAdapter {

    private List<NewDataCircleDynamic> dynamicList;
    private Map<DataDiscussCircle, View> pageViews = new HashMap<>();
    /**
     * Set on each instantiateItem call and passed by reference into that page's list adapter.
     */
    private List<DataDiscussCircle> circles;

    public HomePagerCircleAdapter(List<NewDataCircleDynamic> dynamicList) {
        this.dynamicList = dynamicList;
    }

    private View createPageView(ViewGroup container, DataDiscussCircle page) {
        if (page != null) {
            page.getName();
        }
        //加载圈子动态页面
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_recycleview_goods,null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_goods);
        SmartRecyclerAdapter<DataDiscussCircle> adapter = new HomePagerCircleDynamicAdapter(container.getContext(),circles,R.layout.item_recycleview_talk_adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(container.getContext()));
        recyclerView.setAdapter(adapter);
        // The tapped position is not used; every item leads to the same ArticleDetailsActivity,
        // and only the activity class is passed.
        adapter.setOnItemClickListener(new SmartViewHolder.a_2() {
            @Override
            public void onItemClick(View v, int position) {
                ActivityNavigator.getInstance().startActivity(container.getContext(), ArticleDetailsActivity.class);
            }
        });
        pageViews.put(page,view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return dynamicList == null ? 0 : dynamicList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        Object tag = ((View) object).getTag();
        // A tag found in dynamicList keeps its page at that index; otherwise POSITION_NONE makes
        // ViewPager drop and rebuild the page on notifyDataSetChanged.
        int index = dynamicList.indexOf(tag);
        return index >= 0 ? index : POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return dynamicList.get(position).getName();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Throws if position is out of range or the entry's circle list is null; an empty list
        // still builds a page, keyed by null.
        circles = dynamicList.get(position).mDataDiscussCircle;

        // position indexes dynamicList; the page is keyed by the first circle of that entry's
        // list, or null when the list is empty.
        DataDiscussCircle currentPage = circles.isEmpty() ? null : circles.get(0);
        View view = createPageView(container, currentPage);

        // 视图已有父容器时先清空
        ViewPager p = (ViewPager) view.getParent();
        if (p != null) {
            // Emptying the old parent avoids the IllegalStateException that addView raises for a
            // child that already has a parent.
            p.removeAllViews();
        }

        view.setTag(currentPage);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

}
