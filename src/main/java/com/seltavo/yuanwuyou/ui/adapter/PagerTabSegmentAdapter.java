/*
 * Supplies ViewPager pages, one per AddressModel in models. instantiateItem builds each page with
 * createPageView, tags it with its model and adds it to the container, and destroyItem removes it
 * again. A model whose buyer equals "首页" gets the inflated home layout, and every other model gets
 * a centered TextView naming its buyer. Each page's object is its own view, so isViewFromObject
 * compares by identity, and getItemPosition uses the view's tag to decide whether a page survives
 * a data change.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.AddressModel;
import com.seltavo.yuanwuyou.bean.test.MultiPage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PagerTabSegmentAdapter extends PagerAdapter {
    private List<AddressModel> models = new ArrayList<>();  //地址相关数据
    private Context context;
    private Map<AddressModel,View> viewsByModel = new HashMap<>();

    /**
     * Builds a fresh view on every call and stores it in viewsByModel, replacing any view already
     * stored for an equal model. getBuyer() must not be null, because equals is called on it.
     */
    private View createPageView(AddressModel model){
        View pageView = null;
        if (model.getBuyer().equals("首页")){
            //加载不同布局
            pageView = LayoutInflater.from(context).inflate(R.layout.tabsegment_home,null);
            RecyclerView recyclerView= pageView.findViewById(R.id.recyclerView_home);
        }
        // Reached only when the buyer did not match, so the fallback text page is built.
        if (pageView == null){
            TextView tv = new TextView(context);
            pageView = tv;
            tv.setTextAppearance(context,R.style.TextStyle_Content_Match);
            tv.setGravity(Gravity.CENTER);
            tv.setText(String.format("这个是%s页面的内容", model.getBuyer()));
        }
        viewsByModel.put(model,pageView);
        return pageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        Object tag = ((View)object).getTag();
        if ((tag instanceof MultiPage)){
            if (((MultiPage) tag).getPosition() >= getCount()){
                //位置超出数量时移除该页
                return  POSITION_NONE;
            }
            return POSITION_UNCHANGED;
        }
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        AddressModel model = models.get(position);
        View pageView = createPageView(model);
        pageView.setTag(model);
        container.addView(pageView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        return pageView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }
}
