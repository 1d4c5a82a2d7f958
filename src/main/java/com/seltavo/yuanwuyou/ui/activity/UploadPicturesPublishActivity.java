/*
 * Lets the user pick up to nine photos, videos or audio files for a review, shows them in a
 * four-column grid, previews a tapped item and moves on when the publish label is tapped. initView
 * builds the picker style first, then the grid and its adapter. The add-picture callback opens the
 * PictureSelector gallery seeded with the current selection. Results come back through
 * MyResultCallback or onActivityResult, and each of these replaces the adapter's list as a whole.
 * The click handlers share pictureStyle and adapter, so both must exist before any tap.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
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

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 发表评价：图片选择
 */
public class UploadPicturesPublishActivity extends BaseActivity {
    /**
     * Static, so the static MyResultCallback can log under the same tag.
     */
    private static final String TAG = UploadPicturesPublishActivity.class.getSimpleName();


    private TextView publish;
    private PictureParameterStyle pictureStyle;
    private RecyclerView recyclerView;
    private GridImageAdapter adapter;
    /**
     * Passed both to the adapter through setSelectMax and to the gallery as maxSelectNum, so this
     * one value governs both.
     */
    private int maxSelectNum = 9;
    /**
     * Gallery theme; it is assigned in initView before any add tap can read it.
     */
    private int themeResId;
    /**
     * These gallery options are read each time the add-picture callback runs. Nothing else in the
     * class changes them.
     */
    private boolean isWeChatStyle = false;
    private boolean isUseCustomCamera = true;
    private int language = -1;
    private boolean isPageStrategy = false;
    private boolean isMaxSelectEnabledMask = true;
    private boolean isPreviewImage = true;
    private boolean isPreviewVideo = true;
    private boolean isEnablePreviewAudio = true;
    private boolean isCamera = true;
    private boolean isCompress = true;
    private boolean isGif = true;
    private boolean isOpenClickSound = true;
    /**
     * Checked by the add-picture callback; while it is false, the tap does nothing.
     */
    private boolean enableSelect = true;
    /**
     * Media kinds the gallery offers; ofAll lets images, video and audio all appear.
     */
    private int mimeType = PictureMimeType.ofAll();
    private View top_actionbar;
    private TextView title_tx;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_pictures_publish;
    }

    @Override
    protected void initView() {
        // ADJUST_RESIZE shrinks the window when the soft keyboard opens, so the keyboard does not
        // cover the content below.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        top_actionbar = findView(R.id.top_actionbar);

        title_tx = (TextView) top_actionbar.findViewById(R.id.title_tx);
        title_tx.setTextSize(18);
        title_tx.setText("发表评价");
        title_tx.setTextColor(getResources().getColor(R.color.black));
        title_tx.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The action bar's right-side text serves as the publish button, and its clicks go to this
        // activity as listener.
        publish = (TextView) top_actionbar.findViewById(R.id.tv_right);
        publish.setText(R.string.publish);
        publish.setTextColor(getResources().getColor(R.color.colorPrimary));
        publish.setTextSize(14);
        publish.setOnClickListener(this);

        // Theme and style are set before the grid handlers are attached, because the first preview
        // or add tap reads both.
        themeResId = R.style.picture_default_style;
        initPictureStyle();

        recyclerView = findViewById(R.id.recycler_view);
        // Four columns, matching imageSpanCount(4) in the gallery request and the four-column
        // spacing decoration below.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // The 8dp gap is converted to pixels for the screen's density before the decoration uses
        // it.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4,
                ScreenUtils.dip2px(this, 8), false));
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList = adapter.getData();
            // Guards against an empty list; position is then used directly as an index into the
            // adapter's data.
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                // Maps the stored MIME string to the library's type constant, which selects video
                // playback, audio playback or the image preview below.
                int pictureType = PictureMimeType.getMimeType(media.getMimeType());
                switch (pictureType) {
                    case PictureConfig.TYPE_VIDEO:
                        // Plays from the Android Q path when it is non-empty and falls back to the
                        // plain path otherwise.
                        PictureSelector.create(UploadPicturesPublishActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .setPictureStyle(pictureStyle)
                                .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        PictureSelector.create(UploadPicturesPublishActivity.this)
                                .externalPictureAudio(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                        break;
                    default:
                        // The preview slides up on open and down on close. openExternalPreview
                        // starts at the tapped position within the whole selection, so the user
                        // can swipe through the other items.
                        PictureWindowAnimationStyle animationStyle = new PictureWindowAnimationStyle();
                        animationStyle.activityPreviewEnterAnimation = R.anim.picture_anim_up_in;
                        animationStyle.activityPreviewExitAnimation = R.anim.picture_anim_down_out;
                        PictureSelector.create(UploadPicturesPublishActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .setPictureStyle(pictureStyle)
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .isNotPreviewDownload(true)
                                .imageEngine(ImageEngineFactory.createEngine())
                                .openExternalPreview(position, selectList);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {


    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            // Only the publish label is registered with this listener in initView; tapping it
            // opens SuccessEvaluationActivity.
            case R.id.tv_right:
                //发表评价
                ActivityNavigator.getInstance().navigate(this, SuccessEvaluationActivity.class);
                break;

        }
    }


    /**
     * Runs when the adapter reports an add-picture tap. The gallery request is rebuilt from the
     * fields above on every tap, so a changed field takes effect the next time the gallery opens.
     */
    private GridImageAdapter.OnAddPicClickListener onAddPicClickListener = new GridImageAdapter.OnAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // selectionData passes in adapter.getData(), so earlier picks arrive in the gallery
            // already selected, and the returned list then replaces the grid contents instead of
            // adding to them.
            if (enableSelect) {
                // 进入相册
                PictureSelector.create(UploadPicturesPublishActivity.this)
                        .openGallery(mimeType)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .imageEngine(ImageEngineFactory.createEngine())// 图片加载引擎
                        .theme(themeResId)// 主题样式设置
                        .isWeChatStyle(isWeChatStyle)// 是否开启微信图片选择风格
                        .isUseCustomCamera(isUseCustomCamera)// 是否使用自定义相机
                        .setLanguage(language)// 设置语言
                        .isPageStrategy(isPageStrategy)// 是否开启分页策略
                        .setPictureStyle(pictureStyle)// 动态自定义相册主题
                        .isWithVideoImage(true)// 图片和视频是否可以同选
                        .isMaxSelectEnabledMask(isMaxSelectEnabledMask)// 选择数到了最大阈值列表是否启用蒙层效果
                        .maxSelectNum(maxSelectNum)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .maxVideoSelectNum(1) // 视频最大选择数量
                        .imageSpanCount(4)// 每行显示个数
                        .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                        .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高
                        .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 如果视频有旋转角度则对换宽高
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向
                        .selectionMode(PictureConfig.MULTIPLE)// 多选
                        .isPreviewImage(isPreviewImage)// 是否可预览图片
                        .isPreviewVideo(isPreviewVideo)// 是否可预览视频
                        .isEnablePreviewAudio(isEnablePreviewAudio) // 是否可播放音频
                        .isCamera(isCamera)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .isCompress(isCompress)// 是否压缩
                        .synOrAsy(true)
                        .isGif(isGif)// 是否显示gif图片
                        .isOpenClickSound(isOpenClickSound)// 是否开启点击声音
                        //传入已选照片
                        .selectionData(adapter.getData())
                        .cutOutQuality(90)// 裁剪输出质量
                        .minimumCompressSize(100)// 小于多少kb的图片不压缩
                        .forResult(new MyResultCallback(adapter));// 结果回调
            }
        }
    };

    /**
     * 配置主题样式
     */
    private void initPictureStyle() {
        // The style is built as a new object and then filled in; the gallery and both preview
        // handlers read this same instance.
        pictureStyle = new PictureParameterStyle();
        pictureStyle.isChangeStatusBarFontColor = false;// 是否改变状态栏字体颜色(黑白切换)

        pictureStyle.isOpenCompletedNumStyle = false;// 完成按钮是否显示数字

        pictureStyle.isOpenCheckNumStyle = false;// 是否显示圆点选择样式(对号or圆点样式切换)

        // The same dark shade is used for the status bar, the title bar and the navigation bar, so
        // the picker's bars match.
        pictureStyle.pictureStatusBarColor = Color.parseColor("#393a3e");// 状态栏色值
        pictureStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");// 标题栏背景色
        pictureStyle.pictureContainerBackgroundColor = ContextCompat.getColor(this, R.color.app_color_black);// 相册父容器色值

        pictureStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up;// 相册标题Alubm向上图标
        pictureStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down;// 相册标题Alubm向下图标
        pictureStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;// 相册文件夹列表选中圆点
        pictureStyle.pictureLeftBackIcon = R.drawable.picture_icon_back;// 标题栏返回按钮
        pictureStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.picture_color_white);// 标题栏文字颜色
        pictureStyle.pictureCancelTextColor = ContextCompat.getColor(this, R.color.picture_color_white);// 标题栏右侧取消按钮文字颜色
        pictureStyle.pictureAlbumStyle = R.drawable.picture_new_item_select_bg;// 相册父容器item选中效果
        pictureStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;// 相册Item右侧选中效果
        pictureStyle.pictureBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);// 相册底部背景色
        pictureStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;// 相册选中数字背景样式
        pictureStyle.picturePreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);// 预览文字颜色
        pictureStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_white);// 未预览文字颜色
        pictureStyle.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);// 完成文字颜色
        pictureStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_white);// 未完成文字颜色
        pictureStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);// 预览界面底部背景色
        pictureStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;//外部预览界面删除按钮样式
        pictureStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox; // 原图按钮勾选样式
        pictureStyle.pictureOriginalFontColor = ContextCompat.getColor(this, R.color.app_color_white);// 原图文字颜色
        pictureStyle.pictureExternalPreviewGonePreviewDelete = true; // 外部预览图片是否显示删除按钮
        pictureStyle.pictureNavBarColor = Color.parseColor("#393a3e"); // 导航条颜色
    }

    /**
     * 相册选择结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calls the base implementation first so that it still receives every result.
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick is ignored, and the grid stays as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Unpacks the picked items from the result Intent; this whole list replaces
                    // the adapter's data rather than being appended to it.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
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
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();//选择照片后更新列表数据
                    break;
            }
        }
    }

    /**
     * Static and holding the adapter only weakly, so the library's reference to this callback does
     * not keep the adapter or the activity alive. If the adapter has been collected by the time
     * results arrive, the items are only logged.
     */
    private static class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<GridImageAdapter> mAdapterWeakReference;

        public MyResultCallback(GridImageAdapter adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // Logs each item's compression, crop, original-file, path and size details; the list
            // itself is not changed.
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
            // Replaces the grid contents with the returned selection and redraws it; when the
            // reference has been cleared, nothing is updated.
            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }

        }

        @Override
        public void onCancel() {
            // Cancelling leaves the adapter's current list untouched.
            Log.i(TAG, "PictureSelector Cancel");
        }
    }

}
