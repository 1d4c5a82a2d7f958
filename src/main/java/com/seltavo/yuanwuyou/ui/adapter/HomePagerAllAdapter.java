/*
 * Picks a view type for each HomeBase from its numeric type, for a list that holds several kinds
 * of row. The constructor passes null as the initial data, and m() supplies a BannerItemProvider.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.seltavo.yuanwuyou.bean.HomeBase;
import com.seltavo.yuanwuyou.bean.provider.BannerItemProvider;

public class HomePagerAllAdapter extends MultipleItemRvAdapter<HomeBase, BaseViewHolder> {

    public HomePagerAllAdapter() {
        super(null);
        l();
    }

    @Override
    protected int getViewType(HomeBase homeBase) {

        // Types 1 to 7 map to 100 times the type, so type 3 gives 300; any other type gives 0.
        if (homeBase.getType() == 1) {
            return 100;
        } else if (homeBase.getType() == 2) {
            return 200;
        } else if (homeBase.getType() == 3) {
            return 300;
        } else if (homeBase.getType() == 4) {
            return 400;
        } else if (homeBase.getType() == 5) {
            return 500;
        } else if (homeBase.getType() == 6) {
            return 600;
        } else if (homeBase.getType() == 7) {
            return 700;
        }
        return 0;
    }

    @Override
    public void m() {
        K.a(new BannerItemProvider());
    }

}
