/*
 * Binds one product-evaluation row per item. The constructor reads the storage credentials from
 * SharedPrefsHelper, and each bind uses them to build an OssClient that turns the avatar key and
 * image keys into URLs. The row shows the name, spec pair, content and relative time, and a like
 * toggle is wired through LikeClickListener, which hands the server reply to LikeCallback to
 * update the same icon, counter and bean. The comma-separated imgs string becomes a list of URLs
 * that feeds the nested RecyclerView thumbnails, a Transferee gallery opened on tap, and a
 * MultiImageView that opens PhotoPreviewIntent. The per-row fields ossClient, imgs, imageUrls and
 * previewUrls are overwritten on every bind, so they hold the values of the most recently bound
 * row.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hitomi.tilibrary.transfer.g;
import com.hitomi.tilibrary.transfer.Transferee;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.quatevel.previewphoto.PhotoPreviewIntent;
import com.quatevel.previewphoto.PrePhotoInfo;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.OssClient;
import com.seltavo.yuanwuyou.base.util.SharedPrefsHelper;
import com.seltavo.yuanwuyou.base.util.TimeAgoUtil;
import com.seltavo.yuanwuyou.bean.EvaluationBean;
import com.seltavo.yuanwuyou.view.FullyGridLayoutManager;
import com.seltavo.yuanwuyou.view.previewphoto.MultiImageView;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.xuexiang.xui.adapter.recyclerview.GridDividerItemDecoration;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GoodsEvaluationAdapter extends SmartRecyclerAdapter<EvaluationBean> {

    /**
     * Filled once in the constructor from preferences and never reread, so every bind uses the
     * credentials present when the adapter was created.
     */
    private String accessKeyId = "", accessKeySecret = "", securityToken = "";

    private SharedPrefsHelper prefs;
    /**
     * Package-private so LikeCallback can reach resources through LikeClickListener's adapter
     * reference; also used for Glide, inflation and preview intents.
     */
    Context context;
    private OssClient ossClient;
    /**
     * One Transferee instance shared by all rows; each tap hands it the gallery config built for
     * the tapped row.
     */
    protected Transferee transferManager;
    /**
     * imageUrls holds the raw keys split from imgs and is reassigned only when a row has images;
     * previewUrls holds the resolved URLs and gets a new list on every bind.
     */
    private List<String> imageUrls = new ArrayList<>(), previewUrls;
    /**
     * Read only by GridViewItemDiscussCircleAdapter's holders at tap time; while it is null, taps
     * are ignored.
     */
    public ItemClickListener itemClickListener;
    private String imgs = "";

    /**
     * Snapshots the stored credential strings; a token refreshed in preferences later is not seen
     * by this adapter.
     */
    public GoodsEvaluationAdapter(Context context, List<EvaluationBean> mList, int imageWidth) {
        super(mList, R.layout.item_goods_evaluation_adapter);

        this.context = context;

        prefs = new SharedPrefsHelper(context);
        accessKeyId = prefs.getString("oss_accessKeyId");
        accessKeySecret = prefs.getString("oss_accessKeySecret");
        String expiration = prefs.getString("oss_expiration");
        securityToken = prefs.getString("oss_securityToken");
        transferManager = Transferee.getDefault(context);
    }

    @Override
    protected void onBindViewHolder(final SmartViewHolder holder, final EvaluationBean bean, int position) {
        RadiusImageView img_view = (RadiusImageView) holder.findViewById(R.id.img_view_icon);
        // A new client is built and init() is called before getObjectUrl on every bind; it is kept
        // in the field so the image loop below reuses it.
        ossClient = new OssClient(context.getApplicationContext(), accessKeyId, accessKeySecret, "http://oss-cn-shanghai.aliyuncs.com", "bucket-shanghai-dev", securityToken);
        ossClient.init();
        String url = ossClient.getObjectUrl(bean.getCustTouxiang());
        // If the avatar load fails, the empty-photo drawable is shown instead.
        com.bumptech.glide.Glide.with(context).load(url).error(R.mipmap.ic_empty_photo)
                .fitCenter()
                .into(img_view);

        holder.text(R.id.tv_view_name, bean.getCustNick());
        // The two spec values are joined with a slash, e.g. "Red" and "XL" give "Red/XL"; Java
        // string concatenation renders a null value as "null".
        holder.text(R.id.tv_view_spec, bean.getSpec1Value() + "/" + bean.getSpec2Value());
        holder.text(R.id.tv_content, bean.getContent());
        holder.text(R.id.join_circle, TimeAgoUtil.getTimeAgo(bean.getUpdateTime()));

        final TextView likeCount = (TextView) holder.findViewById(R.id.tv_like);

        final ImageView likeIcon = (ImageView) holder.findViewById(R.id.image_like);
        int count = bean.getUpNum();
        // Only an isup of exactly 0 shows the not-liked icon; any other value shows the liked
        // icon.
        if (bean.getIsup() == 0) {
            likeIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_social_like_deful));
        } else {
            likeIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_social_like));
        }
        // Appending "" turns the count into a String, because setText(int) would treat the number
        // as a string resource id.
        likeCount.setText(bean.getUpNum() + "");
        // A new listener is attached on each bind, so a recycled row never keeps the previous
        // row's bean or views.
        likeIcon.setOnClickListener(new LikeClickListener(this, bean, likeIcon, likeCount));


        // A fresh list per bind gives this row's PhotoAdapter, gallery and MultiImageView their
        // own URLs, not those of another row.
        previewUrls = new ArrayList<>();
        RecyclerView img_recycle_view = (RecyclerView) holder.findViewById(R.id.recyclerView);
        imgs = bean.getImgs();
        // An empty or null imgs leaves previewUrls empty, so no thumbnails are shown. For example,
        // "a.jpg,b.jpg" yields two keys, and each is resolved through getObjectUrl; split drops
        // trailing empty pieces, so "a.jpg," yields one key.
        if (!TextUtils.isEmpty(imgs)) {
            imageUrls = Arrays.asList(imgs.split(","));
            for (int i = 0; i < imageUrls.size(); i++) {
                String imageUrl = imageUrls.get(i);
                String preview = ossClient.getObjectUrl(imageUrl);
                previewUrls.add(preview);
            }
        }


        /**
         * This GridLayoutManager by 2
         */
        img_recycle_view.setLayoutManager(new GridLayoutManager(context, 2));
        // A recycled RecyclerView keeps the decorations from its earlier binds, so they are all
        // removed first to keep spacing from piling up.
        while (img_recycle_view.getItemDecorationCount() > 0) {
            img_recycle_view.removeItemDecorationAt(0);
        }
        img_recycle_view.addItemDecoration(new GridDividerItemDecoration(context, 2, com.xuexiang.xui.utils.b_2.a(3.0F)));
        img_recycle_view.setHasFixedSize(true);
        img_recycle_view.setAdapter(new PreviewRecycleAdapter());

        // The gallery config starts from previewUrls and is tied to img_recycle_view and the
        // iv_thum view id, the same id that PhotoAdapter fills with each thumbnail.
        g.a_2 builder = g.z();
        builder.a(previewUrls);

        final g gallery = builder
                .a(new com.hitomi.tilibrary.b.d.a_2())
                .a(new com.hitomi.tilibrary.b.c.b_2())
                .a(com.vansz.picassoimageloader.b_2.a(context.getApplicationContext()))
                .a(false)
                .a(img_recycle_view, R.id.iv_thum);


        // The four-column FullyGridLayoutManager replaces the two-column manager set above, and
        // the spacing decoration is added alongside the divider; both are stripped at the start of
        // the next bind.
        img_recycle_view.setHasFixedSize(true);
        img_recycle_view.setLayoutManager(new FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false));
        img_recycle_view.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(context, 3), false));


        // 2、初始化Adapter
        MultiItemTypeAdapter adapter = new PhotoAdapter(previewUrls);
        // On a tap, the tapped position is passed to this row's gallery config, which is then
        // handed to the shared Transferee before f() is called on it.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                gallery.h(position);
                Transferee manager = transferManager;
                manager.a(gallery);
                manager.f();


            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        img_recycle_view.setAdapter(adapter);


        // Every entry gets the same fixed width and height and uses one URL as both the full image
        // and the thumbnail, in the same order as previewUrls.
        final List<PrePhotoInfo> list = new ArrayList<>();
        for (int j = 0; j < previewUrls.size(); j++) {
            PrePhotoInfo info = new PrePhotoInfo();
            info.setWidth(376);
            info.setHeight(282);
            info.setUrl(previewUrls.get(j));
            info.setThumbnailUrl(previewUrls.get(j));
            list.add(info);
        }


        MultiImageView multiImageView = (MultiImageView) holder.findViewById(R.id.multiple_image);
        multiImageView.setList(list);
        // The size of the tapped view is passed on as the preview's original dimensions.
        multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                showPhotoPreview(position, list, view.getWidth(), view.getHeight());
            }
        });
    }

    /**
     * Packs the photo list, the start index, the source view size and a placeholder into a
     * PhotoPreviewIntent and shows it; itemPosition indexes photoInfos.
     */
    private void showPhotoPreview(int itemPosition, List<PrePhotoInfo> photoInfos, int originalWidth, int originalHeight) {

        PhotoPreviewIntent intent = new PhotoPreviewIntent(context);
        intent.setPhotoInfos(photoInfos);
        intent.setOriginalWidth(originalWidth);
        intent.setOriginalHeight(originalHeight);
        intent.setCurrentItem(itemPosition);
        intent.setPlaceholder(R.mipmap.ic_empty_photo);
        intent.show();
    }


    /**
     * Callback for taps in GridViewItemDiscussCircleAdapter; it receives the tapped view and its
     * holder position.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int postion);
    }

    /**
     * A non-static inner class, so it reads the outer adapter's context, credentials and
     * itemClickListener directly.
     */
    public class GridViewItemDiscussCircleAdapter extends RecyclerView.Adapter<GridViewItemDiscussCircleAdapter.PhotoViewHolder> {

        private List<LocalMedia> mediaList;

        /**
         * 有多少个选项
         */
        @Override
        public int getItemCount() {
            // A null mediaList counts as zero items, so binding is never attempted.
            return mediaList == null ? 0 : mediaList.size();
        }

        /**
         * 渲染选项的布局
         */
        @NonNull
        @Override
        public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(context).inflate(R.layout.item_gridview_picture_adapter, parent, false);
            return new PhotoViewHolder(root);
        }

        /**
         * 渲染选项中的view里面的值
         */
        @Override
        public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
            LocalMedia fileInfo = mediaList.get(position);
            // Each bind builds and initialises its own client from the outer credentials, then
            // resolves the item's real path into a URL.
            OssClient ossClient = new OssClient(context.getApplicationContext(), accessKeyId, accessKeySecret, "http://oss-cn-shanghai.aliyuncs.com", "bucket-shanghai-dev", securityToken);
            ossClient.init();
            String url = ossClient.getObjectUrl(fileInfo.getRealPath());
            com.bumptech.glide.Glide.with(context).load(url).fitCenter().into(holder.imageView);
        }

        /**
         * 设置单击事件的成员内部类
         */
        class PhotoViewHolder extends RecyclerView.ViewHolder {
            private RadiusImageView imageView;

            public PhotoViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.img_view_photo);
                // 设置item的监听器
                itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // 设置单击监听事件
                        ItemClickListener itemClickListener = GoodsEvaluationAdapter.this.itemClickListener;
                        if (null != itemClickListener) {
                            itemClickListener.onItemClick(view, getPosition());
                        }
                    }
                });
            }
        }
    }


    /**
     * CommonAdapter over URL strings that loads each one into the iv_thum view; it receives the
     * same previewUrls list the gallery was built from, so tap positions line up with gallery
     * entries.
     */
    private class PhotoAdapter extends CommonAdapter<String> {

        PhotoAdapter(List<String> data) {
            super(context, R.layout.item_image_picture, data);
        }

        @Override
        protected void convert(ViewHolder holder, final String path, int position) {
            RadiusImageView img_view = holder.getView(R.id.iv_thum);
            com.bumptech.glide.Glide.with(context).load(path).fitCenter().into(img_view);
        }
    }
}
