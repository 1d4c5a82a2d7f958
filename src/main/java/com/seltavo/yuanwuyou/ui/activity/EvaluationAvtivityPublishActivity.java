/*
 * Builds a screen for publishing a review: three star ratings, each echoed as a text label, and a
 * four-column photo grid filled through the PictureSelector library. initView wires the title bar,
 * the rating listeners and the photo grid. The shared pictureStyle styles both the gallery and the
 * previews, so initView builds it before the grid handlers can run. Tapping the add cell opens the
 * gallery with the option fields below, and the picked media comes back through ResultCallback or
 * onActivityResult; either path replaces the adapter's whole list. Tapping publish goes through
 * widgetClick to the success screen.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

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
import com.seltavo.yuanwuyou.base.util.ActivityNavigator;
import com.seltavo.yuanwuyou.ui.adapter.gradimage.GridImageAdapter;
import com.seltavo.yuanwuyou.ui.adapter.gradimage.ImageEngineFactory;
import com.seltavo.yuanwuyou.view.FullyGridLayoutManager;
import com.seltavo.yuanwuyou.view.RatingBar;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * The activity acts as the click listener for the publish text; BaseActivity supplies the layout
 * hook, initData/initView, findView and widgetClick used here.
 */
public class EvaluationAvtivityPublishActivity extends BaseActivity {
    private static final String TAG = EvaluationAvtivityPublishActivity.class.getSimpleName();
    private View topActionBar;
    private TextView titleText;
    private TextView publishText;
    private RatingBar scoreRatingBar;
    private TextView scoreText;
    private RatingBar logisticsRatingBar;
    private TextView logisticsText;
    private RatingBar serviceRatingBar;
    private TextView serviceText;
    /**
     * Set in initView to picture_default_style and passed to theme() only when the gallery opens.
     */
    private int themeId;
    private RecyclerView recyclerView;
    private GridImageAdapter photoAdapter;
    /**
     * Shared cap on selected media: the adapter's setSelectMax and the picker's maxSelectNum both
     * read it, so the grid and the gallery agree on 9.
     */
    private int maxSelectNum = 9;
    /**
     * ofAll lets the gallery list images, video and audio together, which is why the preview
     * handler branches on three media types.
     */
    private int chooseMode = PictureMimeType.ofAll();
    // 是否是微信图片选择风格
    private boolean isWeChatStyle = false;
    // 是否使用自定义相机
    private boolean isUseCustomCamera = true;
    // 语言国际化
    private int language = -1;
    /**
     * The option fields from here down are read only when the add cell is tapped, so changing one
     * affects the next gallery launch, not one already open.
     */
    private boolean isPageStrategy = false;
    // 是否开启点击声音
    private boolean isOpenClickSound = true;
    // 是否显示拍照按钮
    private boolean isCamera = true;
    private boolean isMaxSelectEnabledMask = true;
    private boolean isPreviewImage = true;
    private boolean isPreviewVideo = true;
    private boolean isEnablePreviewAudio = true;
    private PictureParameterStyle pictureStyle;
    private boolean isGif = true;
    private boolean isCompress = true;

    /**
     * Gates onAddPicClick; nothing in this class reassigns it, so the gallery opens on every tap
     * of the add cell.
     */
    private boolean canOpenGallery = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_activity_evaluation_publish;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // ADJUST_RESIZE shrinks the window when the keyboard shows, so content below the focused
        // field can still be scrolled into view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        topActionBar = findView(R.id.top_actionbar);
        titleText = (TextView) topActionBar.findViewById(R.id.title_tx);
        titleText.setTextSize(18f);
        titleText.setText("发表评价");
        titleText.setTextColor(getResources().getColor(R.color.black));
        Typeface typeface = Typeface.defaultFromStyle(Typeface.BOLD);
        titleText.setTypeface(typeface);

        publishText = (TextView) topActionBar.findViewById(R.id.tv_right);
        publishText.setText(R.string.publish);
        publishText.setTextColor(getResources().getColor(R.color.colorPrimary));
        publishText.setTextSize(14);
        // The activity itself receives this click; widgetClick matches the tv_right id to handle
        // publish.
        publishText.setOnClickListener(this);

    //------------------------------------------------- 评分 -------------------------------------------------------------

        scoreRatingBar = (RatingBar) findView(R.id.ratingbar);
        scoreText = (TextView) findView(R.id.tv_score);
        scoreRatingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // The float is truncated, so 3.5 stars becomes 3 and shows 一般; 0 and 1 share the
                // lowest label, and any value outside 0–5 leaves the text unchanged.
                switch ((int) ratingCount) {
                    case 0:
                    case 1:
                        scoreText.setText("非常差");
                        break;
                    case 2:
                        scoreText.setText("差");
                        break;
                    case 3:
                        scoreText.setText("一般");
                        break;
                    case 4:
                        scoreText.setText("很好");
                        break;
                    case 5:
                        scoreText.setText("非常好");
                        break;
                }
            }
        });
    //------------------------------------------ 物流评分 ----------------------------------------------------

        logisticsRatingBar = (RatingBar) findView(R.id.ratingbar_logistics);
        logisticsText = (TextView) findView(R.id.tv_logistics);
        logisticsRatingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // Same star-to-label mapping as the overall score; keep the three switches in step
                // when labels change.
                switch ((int) ratingCount) {
                    case 0:
                    case 1:
                        logisticsText.setText("非常差");
                        break;
                    case 2:
                        logisticsText.setText("差");
                        break;
                    case 3:
                        logisticsText.setText("一般");
                        break;
                    case 4:
                        logisticsText.setText("很好");
                        break;
                    case 5:
                        logisticsText.setText("非常好");
                        break;
                }
            }
        });

    //-------------------------------------------- 服务评分 ----------------------------------------------------

        serviceRatingBar = (RatingBar) findView(R.id.ratingbar_service);
        serviceText = (TextView) findView(R.id.tv_service);
        serviceRatingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // Same mapping again, for the service rating.
                switch ((int) ratingCount) {
                    case 0:
                    case 1:
                        serviceText.setText("非常差");
                        break;
                    case 2:
                        serviceText.setText("差");
                        break;
                    case 3:
                        serviceText.setText("一般");
                        break;
                    case 4:
                        serviceText.setText("很好");
                        break;
                    case 5:
                        serviceText.setText("非常好");
                        break;
                }
            }
        });

    //--------------------------------------------------- 添加照片 -----------------------------------------------------------

      themeId = R.style.picture_default_style;

        // Must run before the preview and gallery handlers are used, because both pass
        // pictureStyle to PictureSelector.
        initPictureStyle();

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Four columns, matching the picker's imageSpanCount(4); the decoration below also assumes
        // 4 spans, so change both together.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4,
                ScreenUtils.dip2px(this, 8), false));
        // onAddPhotoClickListener is an instance field, so it is already set when initView runs;
        // the adapter calls it when the add cell is tapped.
        photoAdapter = new GridImageAdapter(this, onAddPhotoClickListener);
        photoAdapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(photoAdapter);
        // Opens a preview for the tapped cell; the size check skips the handler when the list is
        // empty, and position indexes the adapter's current data.
        photoAdapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList = photoAdapter.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                // The stored MIME string is reduced to a type code, and that code picks video,
                // audio or image preview; anything other than video or audio falls to the image
                // branch.
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mimeType) {
                    case PictureConfig.TYPE_VIDEO:
                        // 预览视频
                        PictureSelector.create(EvaluationAvtivityPublishActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .setPictureStyle(pictureStyle)
                                .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        // 预览音频
                        PictureSelector.create(EvaluationAvtivityPublishActivity.this).externalPictureAudio(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                        break;
                    default:
                        // 预览图片
                        PictureWindowAnimationStyle windowAnimationStyle = new PictureWindowAnimationStyle();
                        windowAnimationStyle.activityPreviewEnterAnimation = R.anim.picture_anim_up_in;
                        windowAnimationStyle.activityPreviewExitAnimation = R.anim.picture_anim_down_out;
                        PictureSelector.create(EvaluationAvtivityPublishActivity.this)
                                .themeStyle(R.style.picture_default_style) // xml设置主题
                                .setPictureStyle(pictureStyle)
                                .setRequestedOrientation(-1)
                                .isNotPreviewDownload(true)
                                .imageEngine(ImageEngineFactory.createEngine())
                                .openExternalPreview(position, selectList);
                        break;
                }
            }
        });
    }

    /**
     * Fills one dark-themed PictureParameterStyle that the gallery, the video preview and the
     * image preview all share; it needs the context, so it runs inside initView.
     */
    private void initPictureStyle() {
        pictureStyle = new PictureParameterStyle();
        pictureStyle.isChangeStatusBarFontColor = false;
        pictureStyle.isOpenCompletedNumStyle = false;
        pictureStyle.isOpenCheckNumStyle = false;
        pictureStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        pictureStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        pictureStyle.pictureContainerBackgroundColor = ContextCompat.getColor(this, R.color.app_color_black);
        pictureStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up;
        pictureStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down;
        pictureStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        pictureStyle.pictureLeftBackIcon = R.drawable.picture_icon_back;
        pictureStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        pictureStyle.pictureCancelTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        pictureStyle.pictureAlbumStyle= R.drawable.picture_new_item_select_bg;
        pictureStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        pictureStyle.pictureBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);
        // 已选数量圆点背景样式
        pictureStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        pictureStyle.picturePreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        pictureStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        pictureStyle.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        pictureStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        pictureStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);
        // 外部预览界面删除按钮样式
        pictureStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 原图按钮勾选样式
        pictureStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        pictureStyle.pictureOriginalFontColor = ContextCompat.getColor(this, R.color.app_color_white);
        pictureStyle.pictureExternalPreviewGonePreviewDelete = true;
        pictureStyle.pictureNavBarColor = Color.parseColor("#393a3e");
    }

    /**
     * Second result path, used when the picker returns through the activity result instead of
     * ResultCallback.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful CHOOSE_REQUEST is handled; cancels and other request codes leave the
        // grid as it was.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Because the gallery receives the current data as selectionData, the returned
                    // list holds the full selection, which is why it replaces the adapter list
                    // instead of being appended.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Logs each item's compressed, cropped, original and Android Q paths plus
                    // size, for inspection only.
                    for (LocalMedia media : selectList) {
                        Log.i(TAG, "是否压缩:" + media.isCompressed());
                        Log.i(TAG, "压缩:" + media.getCompressPath());
                        Log.i(TAG, "原图:" + media.getPath());
                        Log.i(TAG, "是否裁剪:" + media.isCut());
                        Log.i(TAG, "裁剪:" + media.getCutPath());
                        Log.i(TAG, "是否开启原图:" + media.isOriginal());
                        Log.i(TAG, "原图路径:" + media.getOriginalPath());
                        Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                        Log.i(TAG, "宽高: " + media.getWidth() + "x" + media.getHeight());
                        Log.i(TAG, "Size: " + media.getSize());
                    }
                    photoAdapter.setList(selectList);
                    // The list is swapped wholesale, so a full refresh is used rather than
                    // item-level notifications.
                    photoAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Given to the adapter in initView; the adapter calls onAddPicClick when its add cell is
     * tapped.
     */
    private GridImageAdapter.OnAddPicClickListener onAddPhotoClickListener = new GridImageAdapter.OnAddPicClickListener() {

        @Override
        public void onAddPicClick() {
            if (canOpenGallery) {
                // 进入相册
                PictureSelector.create(EvaluationAvtivityPublishActivity.this)
                        .openGallery(chooseMode)
                        .imageEngine(ImageEngineFactory.createEngine())// 外部传入图片加载引擎，必传项
                        .theme(themeId)
                        .isWeChatStyle(isWeChatStyle)// 是否开启微信图片选择风格
                        .isUseCustomCamera(isUseCustomCamera)// 是否使用自定义相机
                        .setLanguage(language)// 设置语言
                        .isPageStrategy(isPageStrategy)// 是否开启分页策略
                        .setPictureStyle(pictureStyle)// 动态自定义相册主题
                        .isWithVideoImage(true)//图片和视频是否可以同选
                        .isMaxSelectEnabledMask(isMaxSelectEnabledMask)// 选择数到了最大阀值列表是否启用蒙层效果
                        .maxSelectNum(maxSelectNum)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .maxVideoSelectNum(1) // 视频上限张数
                        .imageSpanCount(4)// 每行显示个数
                        .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                        .closeAndroidQChangeWH(true)
                        .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 如果视频有旋转角度,是否需要改变宽高数据用于显示旋转效果
                        .setRequestedOrientation(-1)// 设置相册方向或横屏
                        .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                        .isPreviewImage(isPreviewImage)// 是否可预览图片
                        .isPreviewVideo(isPreviewVideo)// 是否可预览视频
                        .isEnablePreviewAudio(isEnablePreviewAudio) // 是否可播放音频
                        .isCamera(isCamera)
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .isCompress(isCompress) // 是否压缩
                        .synOrAsy(true)//同步true或异步false 压缩
                        .isGif(isGif)// 是否显示gif图片
                        .isOpenClickSound(isOpenClickSound)// 是否开启点击声音
                        .selectionData(photoAdapter.getData())// 已选数据
                        .cutOutQuality(90)// 裁剪输出质量
                        .minimumCompressSize(100)// 小于多少kb的图片不压缩
                        .forResult(new ResultCallback(photoAdapter));
            }
        }
    };

    /**
     * 返回结果回调
     */
    private static class ResultCallback implements OnResultCallbackListener<LocalMedia> {
        /**
         * Weak, so a pending callback doesn't keep the adapter, and the context it was built with,
         * alive after the screen goes away.
         */
        private WeakReference<GridImageAdapter> adapterWeakReference;

        /**
         * Wraps the grid adapter whose list each result will replace.
         */
        public ResultCallback(GridImageAdapter adapter) {
            super();
            this.adapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            for (LocalMedia media : result) {
                Log.i(TAG, "是否压缩:" + media.isCompressed());
                Log.i(TAG, "压缩:" + media.getCompressPath());
                Log.i(TAG, "原图:" + media.getPath());
                Log.i(TAG, "是否裁剪:" + media.isCut());
                Log.i(TAG, "裁剪:" + media.getCutPath());
                Log.i(TAG, "是否开启原图:" + media.isOriginal());
                Log.i(TAG, "原图路径:" + media.getOriginalPath());
                Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                Log.i(TAG, "宽高: " + media.getWidth() + "x" + media.getHeight());
                Log.i(TAG, "Size: " + media.getSize());
            }
            // When the adapter has been collected the result is dropped and nothing is shown.
            if (adapterWeakReference.get() != null) {
                adapterWeakReference.get().setList(result);
                adapterWeakReference.get().notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {
            Log.i(TAG, "PictureSelector Cancel");
        }
    }
//-------------------------------------------------------------------点击事件------------------------------------------------------------

    @Override
    public void widgetClick(View v) {
        // Only the publish text's id is matched; clicks from other views fall through with no
        // action.
        switch (v.getId()) {
            case R.id.tv_right:
                // Publishing opens the success screen; neither the ratings nor the photo list is
                // read here.
                ActivityNavigator.getInstance().startActivity(this, SuccessEvaluationActivity.class);
                break;

        }
    }
}
