// Stand-in for XUI's BannerItem (com.xuexiang.xui), which no registry serves: one banner page.
package com.xuexiang.xui.widget.banner.widget.banner;

public class BannerItem {
    /** Image address (URL, file path or resource URI) loaded with Glide. */
    public String imgUrl;
    public String title;
}
