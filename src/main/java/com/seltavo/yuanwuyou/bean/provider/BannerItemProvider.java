/*
 * Binds a HomeBase row of view type 100 to the app_item_home_type_banner layout by handing the
 * row's mBannerItemList to the SimpleImageBanner in that layout.
 */
package com.seltavo.yuanwuyou.bean.provider;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.c.a_2;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.HomeBase;
import com.xuexiang.xui.widget.banner.widget.banner.SimpleImageBanner;

/**
 * 轮播图
 */
public class BannerItemProvider extends a_2<HomeBase, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, HomeBase item, int position) {
        SimpleImageBanner sib = (SimpleImageBanner) helper.getView(R.id.simpleImageBanner);
        sib.setSource(item.mBannerItemList);
        // g() is called only after setSource, so the row's list is already in place.
        sib.g();
    }
    @Override
    public int viewType() {
        return 100;
    }

    @Override
    public int layout() {
        return R.layout.app_item_home_type_banner;
    }

}
