/*
 * Builds a fixed list of three banner items from bundled mipmap pictures, kept in array order,
 * each with an empty title.
 */
package com.seltavo.yuanwuyou.bean;

import com.seltavo.yuanwuyou.R;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Local banner pictures shown by the image banners that have no server feed.
 */
public class DataBanner implements Serializable {

    public static List<BannerItem> getBannerList() {
        int[] images = {R.mipmap.icon_home_01, R.mipmap.icon_home_02, R.mipmap.icon_home_03};
        List<BannerItem> list = new ArrayList<>();
        for (int image : images) {
            BannerItem item = new BannerItem();
            // The URI joins the package name and the integer resource id, so an image loader can
            // open the bundled picture like any URL.
            item.imgUrl = "android.resource://com.seltavo.yuanwuyou/" + image;
            item.title = "";
            list.add(item);
        }
        return list;
    }
}
