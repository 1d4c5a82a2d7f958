/*
 * Pages a ViewPager over DataGoods entries, titled by each entry's name. Each page is a
 * four-column grid of that entry's GoodBean items, shown through GridViewItemBuzzAdapter.
 * instantiateItem stores the entry's goods in goodBeanList and then builds the page, which reads
 * that field, so the two steps must stay in that order. Each page view is tagged with the entry's
 * first good, or null, and getItemPosition looks that tag up to decide whether a page survives a
 * data change.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.DataGoods;
import com.seltavo.yuanwuyou.bean.GoodBean;
import com.seltavo.yuanwuyou.view.MyItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页商品分页的PagerAdapter
 */
public class HomePagerBuzzAdapter extends PagerAdapter {

    public List<DataGoods> dataGoodsList;
    /**
     * Replaced on every instantiateItem call; each grid adapter keeps the list reference it was
     * given when its page was built.
     */
    private List<GoodBean> goodBeanList;
    private Map<GoodBean, View> pageViews = new HashMap<>();

    public HomePagerBuzzAdapter(List<DataGoods> dataGoodsList) {
        this.dataGoodsList = dataGoodsList;
    }

    private View createGoodsPage(ViewGroup container, GoodBean page) {
        if (page != null) {
            page.getName();
        }
        //加载商品页面
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_recycleview_goods,null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_goods);
        // Four columns per row, so nine goods fill three rows and the last row holds one.
        recyclerView.setLayoutManager(new GridLayoutManager(container.getContext(),4));
        recyclerView.addItemDecoration(new MyItemDecoration());
        recyclerView.setAdapter(new GridViewItemBuzzAdapter(container.getContext(),goodBeanList));

        pageViews.put(page,view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return dataGoodsList == null ? 0 : dataGoodsList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // A found index tells ViewPager where the page now sits; POSITION_NONE makes it remove and
        // re-create the page after notifyDataSetChanged.
        Object tag = ((View) object).getTag();
        int index = dataGoodsList.indexOf(tag);
        return index >= 0 ? index : POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return dataGoodsList.get(position).getName();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // position indexes dataGoodsList; the page is keyed by the chosen entry's first good, or
        // null when that entry has no goods.
        goodBeanList = dataGoodsList.get(position).mGoodBeanList;

        GoodBean currentPage = goodBeanList.isEmpty() ? null : goodBeanList.get(0);
        View view = createGoodsPage(container, currentPage);

        // 视图已有父容器时先清空
        ViewPager p = (ViewPager) view.getParent();
        if (p != null) {
            // addView throws IllegalStateException for a child that already has a parent, which is
            // why the old parent is emptied first.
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
