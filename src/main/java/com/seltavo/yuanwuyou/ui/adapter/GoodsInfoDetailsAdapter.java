/*
 * Lists the detail images of a product. For each GoodsContentImgBean, an OssClient built on every
 * bind from credentials read in the constructor turns the img key into a URL, and Glide loads it
 * with a placeholder shown while loading.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.OssClient;
import com.seltavo.yuanwuyou.base.util.SharedPrefsHelper;
import com.seltavo.yuanwuyou.bean.GoodsContentImgBean;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

public class GoodsInfoDetailsAdapter extends SmartRecyclerAdapter<GoodsContentImgBean> {

    /**
     * Set once from preferences in the constructor; later binds reuse these values even if
     * preferences change.
     */
    private String accessKeyId = "", accessKeySecret = "", securityToken = "";

    private SharedPrefsHelper prefs;
    private OssClient ossClient;
    private Context context;

    public GoodsInfoDetailsAdapter(Context context, List<GoodsContentImgBean> mList, int imageWidth, String imageHost) {
        super(mList, R.layout.item_goods_info_adapter);
        this.context = context;

        prefs = new SharedPrefsHelper(context);
        accessKeyId = prefs.getString("oss_accessKeyId");
        accessKeySecret = prefs.getString("oss_accessKeySecret");
        String expiration = prefs.getString("oss_expiration");
        securityToken = prefs.getString("oss_securityToken");
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, GoodsContentImgBean o, int position) {
        RadiusImageView img_view = (RadiusImageView) holder.findViewById(R.id.img_view_icon);
        // A client is built and init() is called before getObjectUrl on each bind; the field keeps
        // only the last one.
        ossClient = new OssClient(context.getApplicationContext(), accessKeyId, accessKeySecret, "http://oss-cn-shanghai.aliyuncs.com", "bucket-shanghai-dev", securityToken);
        ossClient.init();
        String url = ossClient.getObjectUrl(o.getImg());
        // The empty-photo placeholder shows until the load finishes.
        com.bumptech.glide.Glide.with(context).load(url).placeholder(R.mipmap.ic_empty_photo).fitCenter()
                .into(img_view);
    }
}
