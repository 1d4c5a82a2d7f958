/*
 * Banner page that turns an item's object name into a URL and loads it with Glide. On each
 * updateUI it builds a client from three values stored in shared preferences and initialises it.
 * It then asks the client for the object's URL and loads that into the view found by initView.
 */
package com.seltavo.yuanwuyou.view;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.OssClient;
import com.seltavo.yuanwuyou.base.util.SharedPrefsHelper;
import com.seltavo.yuanwuyou.bean.GoodsSubjectImgBean;

/**
 * Page of an image banner (layout item_localimage): shows the item's picture, whose img is an
 * OSS object name, through the stored OSS credentials.
 */
public class LocalImageHolderHomeBannerView extends Holder<GoodsSubjectImgBean> {

    private ImageView imageView;

    public LocalImageHolderHomeBannerView(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        // updateUI draws into this view, so it depends on initView having run first.
        imageView = itemView.findViewById(R.id.iv_banner);
    }

    @Override
    public void updateUI(GoodsSubjectImgBean data) {
        SharedPrefsHelper prefs = new SharedPrefsHelper(itemView.getContext());
        // A new client is created for every page bound.
        OssClient oss = new OssClient(itemView.getContext().getApplicationContext(), prefs.getString("oss_accessKeyId"),
                prefs.getString("oss_accessKeySecret"), "http://oss-cn-shanghai.aliyuncs.com", "bucket-shanghai-dev",
                prefs.getString("oss_securityToken"));
        oss.init();
        Glide.with(itemView.getContext()).load(oss.getObjectUrl(data.getImg())).into(imageView);
    }
}
