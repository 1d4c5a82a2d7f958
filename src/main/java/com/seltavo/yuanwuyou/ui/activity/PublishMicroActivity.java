/*
 * Provides a screen for writing a short post with attached media, shown as a four-column grid of
 * picked images, videos or audio that is filled through the PictureSelector gallery. onCreate
 * inflates the layout and calls initView, which wires the action bar, sets themeStyle and
 * pictureStyle, and then lets initData build the grid and its adapter. Gallery picks come back
 * through AdapterResultCallback or onActivityResult, and each one replaces the adapter's whole
 * list before redrawing it. Tapping a tile previews it by media type, the cancel button closes the
 * screen, and the publish button opens a success screen.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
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

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Handles the clicks on the action bar's cancel and publish buttons itself, so both buttons share
 * the single onClick dispatcher below.
 */
public class PublishMicroActivity extends AppCompatActivity implements View.OnClickListener {
    private View actionBarView;
    private TextView titleView;
    private TextView cancelView;
    private TextView publishView;
    private RecyclerView recyclerView;
    private GridImageAdapter adapter;
    /**
     * Both the gallery's maxSelectNum and the adapter's setSelectMax read this value, so changing
     * it here keeps the picker limit and the grid's tile cap in step.
     */
    private int maxSelectNum = 9;
    /**
     * The gallery lists all media kinds, so images, videos and audio can all land in the grid.
     */
    private int mimeType = PictureMimeType.ofAll();
    private boolean isWeChatStyle = false;
    private boolean isUseCustomCamera = true;
    private int language = -1;
    private boolean isPageStrategy = false;
    private boolean isMaxSelectEnabledMask = true;
    private boolean isPreviewImage = true;
    private boolean isPreviewVideo = true;
    private boolean isEnablePreviewAudio = true;
    /**
     * Stays 0 until initView assigns the default picture style, and the add-tile listener passes
     * it to theme() at click time.
     */
    private int themeStyle;
    /**
     * Stays null until initPictureStyle runs, and both the gallery and the previews pass this same
     * object.
     */
    private PictureParameterStyle pictureStyle;
    private boolean isCamera = true;
    private boolean isCompress = true;
    private boolean isGif = true;
    private boolean isOpenClickSound = true;
    /**
     * Gates the add tile, and only this initializer assigns it in this class, so the gallery
     * always opens here.
     */
    private boolean enableAddPic = true;

    /**
     * Runs when the grid's add tile is tapped, and is created before initData hands it to the
     * adapter's constructor.
     */
    private GridImageAdapter.OnAddPicClickListener addPicListener = new GridImageAdapter.OnAddPicClickListener() {

        @Override
        public void onAddPicClick() {
            if (enableAddPic) {

                // Allows at least 1 and at most maxSelectNum items, mixes images with video but
                // allows at most one video, and compresses picks. selectionData hands over the
                // adapter's current list so those items start out checked, and the result goes to
                // AdapterResultCallback rather than a request code.
                PictureSelector.create(PublishMicroActivity.this)
                        .openGallery(mimeType)
                        .imageEngine(ImageEngineFactory.createEngine())
                        .theme(themeStyle)
                        .isWeChatStyle(isWeChatStyle)
                        .isUseCustomCamera(isUseCustomCamera)
                        .setLanguage(language)
                        .isPageStrategy(isPageStrategy)
                        .setPictureStyle(pictureStyle)
                        .isWithVideoImage(true)
                        .isMaxSelectEnabledMask(isMaxSelectEnabledMask)
                        .maxSelectNum(maxSelectNum)
                        .minSelectNum(1)
                        .maxVideoSelectNum(1)
                        .imageSpanCount(4)
                        .isReturnEmpty(false)
                        .closeAndroidQChangeWH(true)
                        .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .isPreviewImage(isPreviewImage)
                        .isPreviewVideo(isPreviewVideo)
                        .isEnablePreviewAudio(isEnablePreviewAudio)
                        .isCamera(isCamera)
                        .isZoomAnim(true)
                        .isCompress(isCompress)
                        .synOrAsy(true)
                        .isGif(isGif)
                        .isOpenClickSound(isOpenClickSound)
                        .selectionData(adapter.getData())
                        .cutOutQuality(90)
                        .minimumCompressSize(100)
                        .forResult(new AdapterResultCallback(adapter));
            }
        }
    };

    /**
     * Builds a new dark style object on every call with colors, icons and flags for the gallery
     * pages. It must run before any gallery or preview opens, because those calls read
     * pictureStyle as it stands then.
     */
    private void initPictureStyle() {
        pictureStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        pictureStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)风格
        pictureStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ 相册带数字选择风格
        pictureStyle.isOpenCheckNumStyle = false;
        // 状态栏背景色
        pictureStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        // 标题栏背景色
        pictureStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        // 相册父容器背景色
        pictureStyle.pictureContainerBackgroundColor = ContextCompat.getColor(this, R.color.app_color_black);
        // 相册列表标题栏右侧上拉箭头
        pictureStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up;
        // 相册列表标题栏右侧下拉箭头
        pictureStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down;
        // 相册文件夹列表选中图标
        pictureStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        pictureStyle.pictureLeftBackIcon = R.drawable.picture_icon_back;
        // 标题栏字体颜色
        pictureStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 相册右侧取消按钮字体颜色
        pictureStyle.pictureCancelTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 相册列表勾选图标样式
        pictureStyle.pictureAlbumStyle = R.drawable.picture_new_item_select_bg;
        // 微信样式 选择框勾选样式
        pictureStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        // 图片列表底部背景色
        pictureStyle.pictureBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);
        // 已选数量圆点背景样式
        pictureStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 相册列表底部预览文字色值(预览按钮可点击时的色值)
        pictureStyle.picturePreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        // 相册列表底部不可预览文字色值(预览按钮不可点击时的色值)
        pictureStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 相册列表底部文字色值(完成按钮可点击时的色值)
        pictureStyle.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        // 相册列表底部文字色值(完成按钮不可点击时的色值)
        pictureStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 预览界面底部背景色
        pictureStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);
        // 外部预览界面删除按钮样式
        pictureStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 原图按钮勾选样式
        pictureStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        // 原图文字颜色
        pictureStyle.pictureOriginalFontColor = ContextCompat.getColor(this, R.color.app_color_white);
        // 外部预览界面是否显示删除按钮
        pictureStyle.pictureExternalPreviewGonePreviewDelete = true;
        // 设置NavBar Color
        pictureStyle.pictureNavBarColor = Color.parseColor("#393a3e");
    }

    /**
     * Needs recyclerView already assigned, since every step here calls into it.
     */
    private void initData() {
        // Uses four columns, which must match the span of 4 given to the spacing decoration below,
        // or the gaps will be laid out for the wrong column count.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // Converts 8 dp to pixels for the current screen density. On a screen with density 3 this
        // gives a 24 px gap between tiles.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        // The adapter keeps addPicListener so that its add tile can open the gallery.
        adapter = new GridImageAdapter(this, addPicListener);
        // Caps the grid at the same count the gallery allows.
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Reads the adapter's live list on each tap, so the click always reflects the
                // latest gallery result. An empty list does nothing, and position indexes straight
                // into the list.
                List<LocalMedia> selectList = adapter.getData();
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    // Maps the stored MIME string to one of PictureConfig's type codes, which
                    // chooses the preview branch below.
                    int pictureType = PictureMimeType.getMimeType(media.getMimeType());

                    // 预览视频 or 音频
                    switch (pictureType) {
                        // Plays the video from the Android Q copy path when that path is
                        // non-empty, and otherwise from the original path. For example, an empty
                        // getAndroidQToPath() falls back to getPath().
                        case PictureConfig.TYPE_VIDEO:
                            PictureSelector.create(PublishMicroActivity.this)
                                    .themeStyle(R.style.picture_default_style)
                                    .setPictureStyle(pictureStyle)
                                    .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());

                            break;
                        // A content-URI path cannot be played directly here, so it switches to the
                        // Q copy path. A plain file path is used as is.
                        case PictureConfig.TYPE_AUDIO:
                            PictureSelector.create(PublishMicroActivity.this)
                                    .externalPictureAudio(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                            break;
                        // Images, and any type not matched above, open a full-screen pager that
                        // starts at the tapped position over the whole list, sliding up on entry
                        // and down on exit.
                        default:
                            PictureWindowAnimationStyle animationStyle = new PictureWindowAnimationStyle();
                            animationStyle.activityPreviewEnterAnimation = R.anim.picture_anim_up_in;
                            animationStyle.activityPreviewExitAnimation = R.anim.picture_anim_down_out;
                            PictureSelector.create(PublishMicroActivity.this)
                                    .themeStyle(R.style.picture_default_style)
                                    .setPictureStyle(pictureStyle)
                                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                    .isNotPreviewDownload(true)
                                    .imageEngine(ImageEngineFactory.createEngine())
                                    .openExternalPreview(position, selectList);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Fills the action bar's title and its two buttons with fixed text, size, color and bold type,
     * then prepares the picker style and the grid.
     */
    private void initView() {
        actionBarView = findViewById(R.id.top_actionbar);
        titleView = actionBarView.findViewById(R.id.title_tx);
        titleView.setTextSize(18);
        titleView.setText("发微文");
        titleView.setTextColor(this.getResources().getColor(R.color.black));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The cancel and publish buttons both route their clicks to this activity's onClick, which
        // tells them apart by view id.
        cancelView = actionBarView.findViewById(R.id.title_cancle);
        cancelView.setTextSize(15);
        cancelView.setText("取消");
        cancelView.setTextColor(this.getResources().getColor(R.color.black));
        cancelView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        cancelView.setOnClickListener(this);
        publishView = actionBarView.findViewById(R.id.title_publish);
        publishView.setTextSize(15);
        publishView.setText("发布");
        publishView.setTextColor(this.getResources().getColor(R.color.text_color1F81E5blue));
        publishView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        publishView.setOnClickListener(this);
        EditText etContent = findViewById(R.id.et_content);

        // Sets themeStyle before initPictureStyle and initData, so the picker settings are all in
        // place before the grid can receive any taps.
        themeStyle = R.style.picture_default_style;
        initPictureStyle();
        // Must be looked up before initData runs, because initData sets this view's layout
        // manager, decoration and adapter.
        recyclerView = findViewById(R.id.recycler_view);
        initData();
    }


    /**
     * Acts only on RESULT_OK with CHOOSE_REQUEST, and any other request code or a cancelled result
     * leaves the grid unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:  // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Logs each picked item's compression, crop, original and Android Q paths
                    // along with its size, which helps when checking what the picker returned.
                    for (LocalMedia media : selectList) {
                        Log.i("PublishMicroActivity", "是否压缩:" + media.isCompressed());
                        Log.i("PublishMicroActivity", "压缩:" + media.getCompressPath());
                        Log.i("PublishMicroActivity", "原图:" + media.getPath());
                        Log.i("PublishMicroActivity", "是否裁剪:" + media.isCut());
                        Log.i("PublishMicroActivity", "裁剪:" + media.getCutPath());
                        Log.i("PublishMicroActivity", "是否开启原图:" + media.isOriginal());
                        Log.i("PublishMicroActivity", "原图路径:" + media.getOriginalPath());
                        Log.i("PublishMicroActivity", "Android Q 特有Path:" + media.getAndroidQToPath());
                        Log.i("PublishMicroActivity", "宽高: " + media.getWidth() + "x" + media.getHeight());
                        Log.i("PublishMicroActivity", "Size: " + media.getSize());
                    }
                    // Replaces the list instead of appending to it, so the grid shows exactly the
                    // returned selection, including any items that were pre-checked.
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * As a static class it holds no implicit reference to the activity, and it keeps the adapter
     * only through a weak reference, so a pending picker callback does not keep the adapter in
     * memory on its own.
     */
    private static class AdapterResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<GridImageAdapter> adapterRef;

        public AdapterResultCallback(GridImageAdapter adapter) {
            super();
            this.adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            for (LocalMedia media : result) {
                Log.i("PublishMicroActivity", "是否压缩:" + media.isCompressed());
                Log.i("PublishMicroActivity", "压缩:" + media.getCompressPath());
                Log.i("PublishMicroActivity", "原图:" + media.getPath());
                Log.i("PublishMicroActivity", "是否裁剪:" + media.isCut());
                Log.i("PublishMicroActivity", "裁剪:" + media.getCutPath());
                Log.i("PublishMicroActivity", "是否开启原图:" + media.isOriginal());
                Log.i("PublishMicroActivity", "原图路径:" + media.getOriginalPath());
                Log.i("PublishMicroActivity", "Android Q 特有Path:" + media.getAndroidQToPath());
                Log.i("PublishMicroActivity", "宽高: " + media.getWidth() + "x" + media.getHeight());
                Log.i("PublishMicroActivity", "Size: " + media.getSize());
            }
            // Once the adapter has been collected, the result is only logged and nothing is shown.
            if (adapterRef.get() != null) {
                adapterRef.get().setList(result);
                adapterRef.get().notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {
            Log.i("PublishMicroActivity", "PictureSelector Cancel");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_cancle:
                finish();
                break;
            case R.id.title_publish:
                // Opens the success screen through the navigator without calling finish, so this
                // screen stays on the back stack.
                ActivityNavigator.getInstance().startActivity(this, SuccessPublishActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because each findViewById there searches this
        // content view.
        setContentView(R.layout.activity_publish_micro);
        initView();
    }

}
