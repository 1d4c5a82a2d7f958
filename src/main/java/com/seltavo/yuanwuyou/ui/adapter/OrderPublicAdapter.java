/*
 * Builds one evaluation row for each ordered goods item: product image, name, spec text, a remark
 * box, three star ratings (goods, logistics, service) and a photo grid. The remark and score
 * strings are fields of the adapter, not of a row. So each remark edit or rating change in any row
 * overwrites them, and all four are pushed to the activity through setEvaluationValues. Each
 * position gets its own GridImageAdapter, kept in rowAdapters. Tapping a grid's add tile stores
 * that grid in imageAdapter, and addPhotoListener then opens the picker preloaded with that grid's
 * media. PictureResultCallback writes the returned list back into that grid and hands it to the
 * activity.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.OrderGoodsBean;
import com.seltavo.yuanwuyou.ui.activity.GoodsEvaluationPublishActivity;
import com.seltavo.yuanwuyou.ui.adapter.gradimage.GridImageAdapter;
import com.seltavo.yuanwuyou.ui.adapter.gradimage.ImageEngineFactory;
import com.seltavo.yuanwuyou.view.FullyGridLayoutManager;
import com.seltavo.yuanwuyou.view.RatingBar;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 *
 * 商品评价列表
 */
public class OrderPublicAdapter extends RecyclerView.Adapter<OrderPublicAdapter.GoodsViewHolder> {

    /**
     * Caller's list, held by reference; getItemCount treats null as zero rows.
     */
    private List<OrderGoodsBean> goodsList;
    private LayoutInflater inflater;
    /**
     * Gets every score or remark update and every picker result. It is also the context for Glide,
     * the picker and resource lookups.
     */
    private GoodsEvaluationPublishActivity activity;
    /**
     * Shared by all rows, so they hold the last value set in any row. Each score is the star count
     * as text (for example "4") and stays empty until its bar first changes.
     */
    String goodsScore = "";
    String logisticsScore = "";
    String serviceScore = "";
    String remark = "";

    /**
     * Set to picture_default_style in the constructor and passed to the gallery's theme().
     */
    private int theme;
    /**
     * Used for both limits: each grid's setSelectMax and the picker's maxSelectNum, so a grid and
     * a pick both stop at 9 items.
     */
    private int maxSelectNum = 9;
    private int mimeType = PictureMimeType.ofAll();
    private boolean weChatStyle = false;
    private boolean useCustomCamera = false;
    private int language = -1;
    private boolean pageStrategy = false;
    private boolean maxSelectEnabled = true;
    private boolean previewImage = true;
    private boolean previewVideo = true;
    private boolean previewAudio = true;
    private boolean cameraEnabled = true;
    private boolean compressEnabled = true;
    private boolean gifEnabled = true;
    private boolean openClickSound = true;
    private boolean galleryEnabled = true;
    /**
     * Null until some row's add tile is tapped. addPhotoListener calls imageAdapter.getData(), so
     * it is only reached through the per-row wrapper that sets this field first.
     */
    private GridImageAdapter imageAdapter;
    /**
     * Keyed by adapter position. When a recycled holder is bound again to the same position, it
     * gets back the grid that still holds that row's chosen photos.
     */
    private SparseArray<GridImageAdapter> rowAdapters = new SparseArray<>();
    /**
     * Rebuilt on every bind by initPictureStyle, and read later by the gallery and preview calls.
     */
    private PictureParameterStyle pictureStyle;

    /**
     * The picker theme is fixed here. The picture style is built later, during binding.
     */
    public OrderPublicAdapter(GoodsEvaluationPublishActivity activity, List<OrderGoodsBean> goodsList) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.goodsList = goodsList;
        theme = R.style.picture_default_style;
    }

    /**
     * Creates a new PictureParameterStyle each time with dark bars, white titles and orange
     * completed/preview text. The external preview hides its delete button.
     */
    private void initPictureStyle() {
        //Picture THEME style
        pictureStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        pictureStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)样式
        pictureStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字选择样式
        pictureStyle.isOpenCheckNumStyle = false;
        // 状态栏背景色
        pictureStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        // 标题栏背景色
        pictureStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        // 图片列表背景色
        pictureStyle.pictureContainerBackgroundColor = ContextCompat.getColor(activity, R.color.app_color_black);
        // 相册列表标题栏右侧上拉箭头
        pictureStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up;
        // 相册列表标题栏右侧下拉箭头
        pictureStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down;
        // 相册文件夹列表选中图标样式
        pictureStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        pictureStyle.pictureLeftBackIcon = R.drawable.picture_icon_back;
        // 标题栏字体颜色
        pictureStyle.pictureTitleTextColor = ContextCompat.getColor(activity, R.color.picture_color_white);
        // 相册右侧取消按钮字体颜色
        pictureStyle.pictureCancelTextColor = ContextCompat.getColor(activity, R.color.picture_color_white);
        // 相册列表勾选图片样式
        pictureStyle.pictureAlbumStyle = R.drawable.picture_new_item_select_bg;
        // 相册列表页复选框选中样式
        pictureStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        // 相册列表底部背景色
        pictureStyle.pictureBottomBgColor = ContextCompat.getColor(activity, R.color.picture_color_grey);
        // 已选数量圆点背景样式
        pictureStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 预览文字颜色
        pictureStyle.picturePreviewTextColor = ContextCompat.getColor(activity, R.color.picture_color_fa632d);
        pictureStyle.pictureUnPreviewTextColor = ContextCompat.getColor(activity, R.color.picture_color_white);
        // 已完成按钮文字颜色
        pictureStyle.pictureCompleteTextColor = ContextCompat.getColor(activity, R.color.picture_color_fa632d);
        // 未完成按钮文字颜色
        pictureStyle.pictureUnCompleteTextColor = ContextCompat.getColor(activity, R.color.picture_color_white);
        // 预览界面底部背景色
        pictureStyle.picturePreviewBottomBgColor = ContextCompat.getColor(activity, R.color.picture_color_grey);
        // 外部预览界面删除按钮样式
        pictureStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 原图按钮勾选样式
        pictureStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        // 原图文字颜色
        pictureStyle.pictureOriginalFontColor = ContextCompat.getColor(activity, R.color.app_color_white);
        // 外部预览界面是否显示删除按钮
        pictureStyle.pictureExternalPreviewGonePreviewDelete = true;
        // 导航条颜色
        pictureStyle.pictureNavBarColor = Color.parseColor("#393a3e");
    }

    /**
     * Fills the row's texts and image, then rewires the remark watcher and the three rating
     * listeners. Next it sets up the photo grid, reusing or creating that position's
     * GridImageAdapter, and finally sets a preview action on the grid items.
     */
    @Override
    public void onBindViewHolder(@NonNull GoodsViewHolder holder, int position) {
        holder.nameView.setText(goodsList.get(position).getGoodsName());
        com.bumptech.glide.Glide.with(activity).load(goodsList.get(position).getSpecImg())
                .fitCenter()
                .into(holder.photo);
        // Spec 1 and spec 2 values are joined straight after the label, with no separator.
        holder.specView.setText("商品规格：" + goodsList.get(position).getGoodsSpec1Value() + goodsList.get(position).getGoodsSpec2Value());
        // A recycled holder still carries the watcher from its last bind. Removing it keeps old
        // watchers from firing along with the new one on each keystroke.
        if (holder.remarkWatcher != null) {
            holder.remarkInput.removeTextChangedListener(holder.remarkWatcher);
        }
        holder.remarkWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text change in any row replaces the shared remark and resends all four
                // values at once.
                remark = s.toString();
                activity.setEvaluationValues(goodsScore, logisticsScore, serviceScore, remark);
            }
        };
        holder.remarkInput.addTextChangedListener(holder.remarkWatcher);
        // The float is cut to an int, so 3.7 becomes 3, shows 一般 and sets 3 stars. A value outside
        // 0 to 5 matches no case, and the label and stars stay as they were.
        holder.goodsRatingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                int i = (int) RatingCount;
                switch (i) {
                    // A rating of 0 and a rating of 1 get the same 非常差 label; only the star count
                    // differs.
                    case 0:
                        holder.goodsScoreText.setText("非常差");
                        holder.goodsRatingBar.setStarNum(0);
                        break;
                    case 1:
                        holder.goodsScoreText.setText("非常差");
                        holder.goodsRatingBar.setStarNum(1);
                        break;
                    case 2:
                        holder.goodsScoreText.setText("差");
                        holder.goodsRatingBar.setStarNum(2);
                        break;
                    case 3:
                        holder.goodsScoreText.setText("一般");
                        holder.goodsRatingBar.setStarNum(3);
                        break;
                    case 4:
                        holder.goodsScoreText.setText("很好");
                        holder.goodsRatingBar.setStarNum(4);
                        break;
                    case 5:
                        holder.goodsScoreText.setText("非常好");
                        holder.goodsRatingBar.setStarNum(5);
                        break;
                }
                // The score is read back from the bar after setStarNum, so it is the whole star
                // count as text, e.g. rating 4.2 gives "4".
                goodsScore = "" + holder.goodsRatingBar.getStarNum();
                activity.setEvaluationValues(goodsScore, logisticsScore, serviceScore, remark);
            }
        });
        // Runs on every bind without any user action, so showing a row sends the current shared
        // values, empty strings included, to the activity.
        activity.setEvaluationValues(goodsScore, logisticsScore, serviceScore, remark);

        holder.logisticsRatingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                int i = (int) RatingCount;
                switch (i) {
                    case 0:
                        holder.logisticsText.setText("非常差");
                        holder.logisticsRatingBar.setStarNum(0);
                        break;
                    case 1:
                        holder.logisticsText.setText("非常差");
                        holder.logisticsRatingBar.setStarNum(1);
                        break;
                    case 2:
                        holder.logisticsText.setText("差");
                        holder.logisticsRatingBar.setStarNum(2);
                        break;
                    case 3:
                        holder.logisticsText.setText("一般");
                        holder.logisticsRatingBar.setStarNum(3);
                        break;
                    case 4:
                        holder.logisticsText.setText("很好");
                        holder.logisticsRatingBar.setStarNum(4);
                        break;
                    case 5:
                        holder.logisticsText.setText("非常好");
                        holder.logisticsRatingBar.setStarNum(5);
                        break;
                }
                // Same truncation and labels as the goods bar. Only the shared logistics score
                // changes before all four values are sent.
                logisticsScore = "" + holder.logisticsRatingBar.getStarNum();
                activity.setEvaluationValues(goodsScore, logisticsScore, serviceScore, remark);
            }
        });

        holder.serviceRatingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                int i = (int) RatingCount;
                switch (i) {
                    case 0:
                        holder.serviceText.setText("非常差");
                        holder.serviceRatingBar.setStarNum(0);
                        break;
                    case 1:
                        holder.serviceText.setText("非常差");
                        holder.serviceRatingBar.setStarNum(1);
                        break;
                    case 2:
                        holder.serviceText.setText("差");
                        holder.serviceRatingBar.setStarNum(2);
                        break;
                    case 3:
                        holder.serviceText.setText("一般");
                        holder.serviceRatingBar.setStarNum(3);
                        break;
                    case 4:
                        holder.serviceText.setText("很好");
                        holder.serviceRatingBar.setStarNum(4);
                        break;
                    case 5:
                        holder.serviceText.setText("非常好");
                        holder.serviceRatingBar.setStarNum(5);
                        break;
                }
                // Same mapping for service. The value is stored in the shared serviceScore and
                // sent with the other three.
                serviceScore = "" + holder.serviceRatingBar.getStarNum();
                activity.setEvaluationValues(goodsScore, logisticsScore, serviceScore, remark);
            }
        });

        // Built before the grid is wired, so the preview and picker calls below see a style.
        initPictureStyle();
        // Four columns, matching the span count given to the spacing decoration below.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(activity,
                4, GridLayoutManager.VERTICAL, false);
        holder.photoRecycler.setLayoutManager(manager);
        int spacingInPixels = ScreenUtils.dip2px(activity, 8);
        // Holders are reused, so without this check each rebind would add another 8dp spacing
        // decoration to the same RecyclerView.
        if (holder.photoRecycler.getItemDecorationCount() == 0) {
            holder.photoRecycler.addItemDecoration(new GridSpacingItemDecoration(4,
                    spacingInPixels, false));
        }
        // The field points at the grid adapter of the row whose add tile was tapped last.
        // addPhotoListener reads imageAdapter when clicked, so the picker result goes to that adapter.
        GridImageAdapter cachedAdapter = rowAdapters.get(position);
        if (cachedAdapter == null) {
            // A one-element array lets the anonymous listener reach the adapter it is passed into,
            // which does not exist yet when the listener object is created.
            final GridImageAdapter[] created = new GridImageAdapter[1];
            created[0] = new GridImageAdapter(activity, new GridImageAdapter.OnAddPicClickListener() {
                @Override
                public void onAddPicClick() {
                    // Points the shared field at this row's grid just before the shared picker
                    // listener runs.
                    imageAdapter = created[0];
                    addPhotoListener.onAddPicClick();
                }
            });
            created[0].setSelectMax(maxSelectNum);
            // Cached before it is used, so later binds of this position find it and keep its
            // selection.
            rowAdapters.put(position, created[0]);
            cachedAdapter = created[0];
        }
        final GridImageAdapter rowAdapter = cachedAdapter;
        holder.photoRecycler.setAdapter(rowAdapter);
        // Replaced on each bind. It always previews from this row's current grid data, using the
        // tapped index as the start.
        rowAdapter.setOnItemClickListener((view, position1) -> {
            List<LocalMedia> selectList = rowAdapter.getData();
            // Skips the tap when the grid holds no media.
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position1);
                String mimeType = media.getMimeType();
                // The media's MIME string picks the preview: video, audio, or anything else as an
                // image.
                int mediaType = PictureMimeType.getMimeType(mimeType);
                switch (mediaType) {
                    case PictureConfig.TYPE_VIDEO:
                        // 预览视频
                        PictureSelector.create(activity)
                                .themeStyle(R.style.picture_default_style)
                                .setPictureStyle(pictureStyle)
                                .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        // 预览音频
                        PictureSelector.create(activity)
                                .externalPictureAudio(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                        break;
                    default:
                        // 预览图片
                        PictureWindowAnimationStyle animationStyle = new PictureWindowAnimationStyle();
                        animationStyle.activityPreviewEnterAnimation = R.anim.picture_anim_up_in;
                        animationStyle.activityPreviewExitAnimation = R.anim.picture_anim_down_out;
                        PictureSelector.create(activity)
                                .themeStyle(R.style.picture_default_style)
                                .setPictureStyle(pictureStyle)
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .isNotPreviewDownload(true)
                                .imageEngine(ImageEngineFactory.createEngine())
                                .openExternalPreview(position1, selectList);
                        break;
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is created.
        return goodsList==null?0:goodsList.size();
    }

    @NonNull
    @Override
    public GoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses item_goods_adapter. Binding is done entirely in onBindViewHolder.
        return new GoodsViewHolder(inflater.inflate(R.layout.item_goods_adapter, parent, false));
    }

    /**
     * Looks up the row's views once. It also keeps the current remark watcher so the next bind can
     * detach it.
     */
    class GoodsViewHolder extends RecyclerView.ViewHolder {

        private RadiusImageView photo;
        private TextView nameView;
        private TextView specView;
        private EditText remarkInput;
        private RatingBar goodsRatingBar;
        private TextView goodsScoreText;
        private RatingBar logisticsRatingBar;
        private TextView logisticsText;
        private RatingBar serviceRatingBar;
        private TextView serviceText;
        private RecyclerView photoRecycler;
        /**
         * Null until the first bind, which is why the bind checks it before removing it.
         */
        private TextWatcher remarkWatcher;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.img_view_photo);
            nameView = itemView.findViewById(R.id.tv_view_name);
            specView = itemView.findViewById(R.id.tv_view_spec);
            remarkInput = itemView.findViewById(R.id.et_refund_bz);
            goodsRatingBar = itemView.findViewById(R.id.ratingbar);
            goodsScoreText = itemView.findViewById(R.id.tv_score);
            logisticsRatingBar = itemView.findViewById(R.id.ratingbar_logistics);
            logisticsText = itemView.findViewById(R.id.tv_logistics);
            serviceRatingBar = itemView.findViewById(R.id.ratingbar_service);
            serviceText = itemView.findViewById(R.id.tv_service);
            photoRecycler = itemView.findViewById(R.id.recycler_view);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    /**
     * 点击添加图片跳转
     */
    private GridImageAdapter.OnAddPicClickListener addPhotoListener = new GridImageAdapter.OnAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // When the flag is false, tapping the add tile does nothing.
            if (galleryEnabled) {
                // Opens the gallery in multi-select mode for all media types, with at least 1
                // item, at most 9, and at most 1 video. It is preloaded with the target grid's
                // current items, so the result comes back as the grid's full new selection.
                PictureSelector.create(activity)
                        .openGallery(mimeType)
                        .imageEngine(ImageEngineFactory.createEngine())
                        .theme(theme)
                        .isWeChatStyle(weChatStyle)
                        .isUseCustomCamera(useCustomCamera)
                        .setLanguage(language)
                        .isPageStrategy(pageStrategy)
                        .setPictureStyle(pictureStyle)
                        .isWithVideoImage(true)
                        .isMaxSelectEnabledMask(maxSelectEnabled)
                        .maxSelectNum(maxSelectNum)
                        .minSelectNum(1)
                        .maxVideoSelectNum(1)
                        .imageSpanCount(4)
                        .isReturnEmpty(false)
                        .closeAndroidQChangeWH(true)
                        .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                        .setRequestedOrientation(-1)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .isPreviewImage(previewImage)
                        .isPreviewVideo(previewVideo)
                        .isEnablePreviewAudio(previewAudio)
                        .isCamera(cameraEnabled)
                        .isZoomAnim(true)
                        .isCompress(compressEnabled)
                        .synOrAsy(true)
                        .isGif(gifEnabled)
                        .isOpenClickSound(openClickSound)
                        .selectionData(imageAdapter.getData())
                        .cutOutQuality(90)
                        .minimumCompressSize(100)
                        .forResult(new PictureResultCallback(imageAdapter));
            }
        }
    };

    /**
     * Bound to the grid that was current when the picker opened, so a later tap on another row
     * cannot redirect this result.
     */
    private class PictureResultCallback implements OnResultCallbackListener<LocalMedia> {

        private WeakReference<GridImageAdapter> adapterRef;

        public PictureResultCallback(GridImageAdapter adapterWeak) {
            // Held weakly, so a pending picker result does not keep the grid alive. If the grid is
            // gone, only the activity gets the result.
            adapterRef = new WeakReference<>(adapterWeak);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // Logs compress, crop, original, Android Q path, size and dimension details for each
            // returned item.
            for (LocalMedia media : result) {
                Log.i("PictureSelector", "是否压缩:" + media.isCompressed());
                Log.i("PictureSelector", "压缩:" + media.getCompressPath());
                Log.i("PictureSelector", "原图:" + media.getPath());
                Log.i("PictureSelector", "是否裁剪:" + media.isCut());
                Log.i("PictureSelector", "裁剪:" + media.getCutPath());
                Log.i("PictureSelector", "是否开启原图:" + media.isOriginal());
                Log.i("PictureSelector", "原图路径:" + media.getOriginalPath());
                Log.i("PictureSelector", "Android Q 特有Path:" + media.getAndroidQToPath());
                Log.i("PictureSelector", "宽高: " + media.getWidth() + "x" + media.getHeight());
                Log.i("PictureSelector", "Size: " + media.getSize());
            }
            if (adapterRef.get() != null) {
                // Replaces the grid's list instead of adding to it. The picker started from this
                // list, so nothing already chosen is lost.
                adapterRef.get().setList(result);
                adapterRef.get().notifyDataSetChanged();
            }
            // The activity gets only this pick's list, that is, the media of the one row whose
            // grid was opened.
            activity.setSelectedMedia(result);
        }

        @Override
        public void onCancel() {
            // Cancelling only logs; the grid and the activity keep their previous media.
            Log.i("PictureSelector", "PictureSelector Cancel");
        }
    }

}
