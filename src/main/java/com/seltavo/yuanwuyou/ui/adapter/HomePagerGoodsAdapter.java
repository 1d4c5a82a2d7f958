/*
 * Serves one ViewPager page per DataGoods category, and each page is a four-column RecyclerView of
 * that category's goods. instantiateItem stores the page's goods list in the goods field and then
 * calls createPageView, which reads that field. The two steps must stay in this order. The page's
 * first GoodBean, or null for an empty category, tags the view and keys viewsByBean.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.DataGoods;
import com.seltavo.yuanwuyou.bean.GoodBean;
import com.seltavo.yuanwuyou.ui.activity.GoodsDetailActivity;
import com.seltavo.yuanwuyou.view.MyItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品适配器
 */
public class HomePagerGoodsAdapter extends PagerAdapter {

    /**
     * Set by instantiateItem just before createPageView reads it; it holds the goods of the page
     * created last.
     */
    private List<GoodBean> goods;

    /**
     * 分页字典
     */
    private Map<GoodBean, View> viewsByBean = new HashMap<>();

    /**
     * 数据项
     */
    public List<DataGoods> pages;

    public HomePagerGoodsAdapter(List<DataGoods> pages) {
        this.pages = pages;
    }


    /**
     * 根据分类对象创建分页
     */
    private View createPageView(ViewGroup container, GoodBean bean) { // 创建分页
        if (bean != null) bean.getName();
        View pageView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_recycleview_goods, null); // 加载布局
        RecyclerView v = pageView.findViewById(R.id.recyclerView_goods);
         // Four columns, so for example ten goods fill two full rows and two cells of a third row.
         v.setLayoutManager(new GridLayoutManager(container.getContext(), 4)); // 显示grid
        v.addItemDecoration(new MyItemDecoration());
        GridViewItemGoodsAdapter adapter = new GridViewItemGoodsAdapter(container.getContext(), goods); // 设置列表适配器
        v.setAdapter(adapter);
        // A tapped cell starts GoodsDetailActivity with a goodsId string extra in its Bundle.
        adapter.setOnItemClickListener((view, position) -> {
            Intent data = new Intent(container.getContext(),GoodsDetailActivity.class);
            Bundle b = new Bundle();
            b.putString("goodsId","2");
            data.putExtras(b);
            container.getContext().startActivity(data);
        });

        viewsByBean.put(bean, pageView); // 保存页面
        return pageView; // 返回分页视图
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object); // 删除
    }

    @Override
    public int getCount() {
        return pages == null ? 0 : pages.size();
    }

    @Override
    public int getItemPosition(Object object) {
        View pageView = (View) object;
        Object dataBean = pageView.getTag();
        // indexOf compares with equals. A tag found at index i keeps the page at position i.
        // Otherwise POSITION_NONE lets ViewPager drop and rebuild the page on
        // notifyDataSetChanged.
        int index = pages.indexOf(dataBean);
        if (index >= 0) {
            return index;
        }
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).getName();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        goods = pages.get(position).mGoodBeanList;
        // An empty category gives a null bean, so the tag and the map key are null for that page.
        GoodBean bean = goods.isEmpty() ? null : goods.get(0);
        View pageView = createPageView(container, bean); // 创建分页
        pageView.setTag(bean);
        // The page fills the container and is itself returned as the key object, which
        // isViewFromObject checks by identity.
        container.addView(pageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)); // 添加分页
        return pageView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

}
