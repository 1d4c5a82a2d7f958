/*
 * Builds the topic-publishing screen, which has a title bar with cancel and publish actions, a
 * horizontal row of hot-topic tags, and a 4-column grid of picked media. Tapping the grid's add
 * tile opens a PictureSelector gallery configured from this activity's fields and the style built
 * in configPictureStyle. The chosen items come back through PictureResultCallback, or through
 * onActivityResult, and replace the grid adapter's list. Tapping a grid item opens a video, audio
 * or image preview, depending on its mime category. onCreate calls initView, which sets the theme
 * and style and then calls initData, so everything is ready before any tap.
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
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.seltavo.yuanwuyou.ui.adapter.HotTopicAdapter;
import com.seltavo.yuanwuyou.ui.adapter.gradimage.GridImageAdapter;
import com.seltavo.yuanwuyou.ui.adapter.gradimage.ImageEngineFactory;
import com.seltavo.yuanwuyou.view.FullyGridLayoutManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PublishTopicActivity extends AppCompatActivity implements View.OnClickListener {

    private View actionBar;
    private TextView titleText,cancelText,publishText;
    private RecyclerView mediaRecycler,hotTopicRecycler;//已选媒体列表、热门话题列表
    private HotTopicAdapter hotTopicAdapter;

    /**
     * The gallery builder reads this field and the flags below at the moment the add tile is
     * tapped, so changing one affects the next picker launch only. The theme is assigned in
     * initView.
     */
    private int theme;//相册主题样式
    private PictureParameterStyle pictureParameterStyle;//自定义选择图片的样式
    private boolean isWeChatStyle = false;//是否开启微信图片选择风格
    private boolean isUseCustomCamera = true;//是否使用自定义相机
    private int language = -1;//设置语言
    private boolean isPageStrategy = false;//是否开启分页模式
    private boolean isMaxSelectEnabledMask = true;//达到最大选择数是否使用蒙层效果
    /**
     * The same field sets both the picker's limit and the grid adapter's setSelectMax in initData,
     * so the two always agree (9 by default).
     */
    private int maxSelectNum = 9;//图片最大可选数量
    private boolean isPreviewImage = true;//是否可预览图片
    private boolean isPreviewVideo = true;//是否可预览视频
    private boolean isEnablePreviewAudio = true; //是否可播放音频
    private boolean isCamera = true;//是否显示拍照按钮
    private boolean isCompress = true;//是否压缩
    private boolean isGif = true;//是否显示gif图片

    private boolean isOpenClickSound = true;//是否开启点击声音

    /**
     * The gallery is opened with this type. The item-click handler in initData declares a local
     * variable of the same name that holds the clicked item's category instead.
     */
    private int mimeType = PictureMimeType.ofAll();//相册可选的媒体类型


    /**
     * When this is false, tapping the add tile does nothing.
     */
    private boolean galleryEnabled = true;//是否允许打开相册
    /**
     * 添加图片的回调接口
     */
    private GridImageAdapter.OnAddPicClickListener addPicListener = new GridImageAdapter.OnAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // 进入相册
            if (galleryEnabled) {
                // selectionData passes the adapter's current list, so items already in the grid
                // open as selected. Limits allow 1 to 9 items, of which at most 1 may be a video,
                // and isWithVideoImage allows images and videos to be mixed. The callback holds
                // the adapter only weakly.
                PictureSelector.create(PublishTopicActivity.this)
                        .openGallery(mimeType)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .imageEngine(ImageEngineFactory.createEngine())// 图片加载引擎
                        .theme(theme)//主题样式设置
                        .isWeChatStyle(isWeChatStyle)// 是否开启微信图片选择风格
                        .isUseCustomCamera(isUseCustomCamera)// 是否使用自定义相机
                        .setLanguage(language)// 设置语言
                        .isPageStrategy(isPageStrategy)// 是否开启分页模式
                        .setPictureStyle(pictureParameterStyle)//动态自定义相册主题
                        .isWithVideoImage(true)// 图片和视频是否可以同时选择
                        .isMaxSelectEnabledMask(isMaxSelectEnabledMask)// 选择数到了最大阀值列表是否启用蒙层效果
                        .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                        .minSelectNum(1)// 最小选择数量 int
                        .maxVideoSelectNum(1) // 视频最大选择数量
                        .imageSpanCount(4)// 每行显示个数 int
                        .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                        .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高
                        .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 如果视频有旋转角度则对换宽高
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向
                        .isGif(isGif)// 是否显示gif图片
                        .isOpenClickSound(isOpenClickSound)// 是否开启点击声音
                        .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                        .isPreviewImage(isPreviewImage)// 是否可预览图片
                        .isPreviewVideo(isPreviewVideo)// 是否可预览视频
                        .isEnablePreviewAudio(isEnablePreviewAudio) // 是否可播放音频
                        .isCamera(isCamera)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .isCompress(isCompress)// 是否压缩
                        .synOrAsy(true)//同步true或异步false 压缩
                        .cutOutQuality(90)// 裁剪输出质量
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .selectionData(imageAdapter.getData())// 传入已选图片
                        .forResult(new PictureResultCallback(imageAdapter));//结果回调
            }
        }
    };

    /**
     * 配置自定义样式
     */
    private void configPictureStyle() {
        // A single style object is built here and shared by the gallery launch and by the video
        // and image previews. initView calls this method before initData, so the object exists
        // before any listener can use it.
        pictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        pictureParameterStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)风格
        pictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字选择风格
        pictureParameterStyle.isOpenCheckNumStyle = false;
        // 状态栏背景色
        pictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        // 相册列表标题栏背景色
        pictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        // 相册父容器背景色
        pictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(this, R.color.app_color_black);
        // 相册列表标题栏右侧上拉箭头
        pictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up;
        // 相册列表标题栏右侧下拉箭头
        pictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down;
        // 相册文件夹列表选中圆点
        pictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        pictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_back;
        // 标题栏字体颜色
        pictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 相册右侧按钮字体颜色
        pictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 相册文件夹列表条目背景样式
        pictureParameterStyle.pictureAlbumStyle = R.drawable.picture_new_item_select_bg;
        // 相册列表勾选图片样式
        pictureParameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        // 相册列表底部背景色
        pictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);
        // 已选数量圆点背景样式
        pictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 相册列表底下预览文字色值(预览按钮可点击时的色值)
        pictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        // 相册列表底下不可预览文字色值(预览按钮不可点击时的色值)
        pictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 相册列表底下完成文字色值(请选择按钮可点击时的色值)
        pictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        // 相册列表底下不可完成文字色值(请选择按钮不可点击时的色值)
        pictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 预览界面底部背景色
        pictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);
        // 外部预览界面删除按钮样式
        pictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 原图按钮勾选样式
        pictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        // 原图文字颜色
        pictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(this, R.color.app_color_white);
        // 外部预览界面是否显示删除按钮
        pictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        // 导航栏颜色
        pictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
    }

    /**
     * Fills the hot-topic row with five hardcoded tags, then sets up the media grid and its
     * adapter. It relies on initView having already found both RecyclerViews and built the picture
     * style.
     */
    private void initData() {
        //热点话题
        List<String> topicData = new ArrayList<>();
        topicData.add("#罗志祥");
        topicData.add("#时间管理");
        topicData.add("#魅力黑眼圈");
        topicData.add("#海贼王的");
        topicData.add("#海贼王的2");
        // The list is horizontal and not reversed, so the tags scroll sideways in insertion order.
        hotTopicRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        hotTopicAdapter = new HotTopicAdapter(this, topicData);
        hotTopicRecycler.setAdapter(hotTopicAdapter);
        hotTopicAdapter.setTopicListener(new HotTopicAdapter.TopicClickListener() {
        });

        //已选媒体列表
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                4, GridLayoutManager.VERTICAL, false);
        // Four columns match the span count of 4 given to the spacing decoration below. The gutter
        // is 8dp, converted to pixels for the current screen density.
        mediaRecycler.setLayoutManager(manager);
        mediaRecycler.addItemDecoration(new GridSpacingItemDecoration(4,
                ScreenUtils.dip2px(this, 8), false));
        // The adapter is created here, after addPicListener already exists. The listener reads
        // imageAdapter only when it is tapped, so the field being null during construction does no
        // harm.
        imageAdapter =new GridImageAdapter(this,addPicListener);
        imageAdapter.setSelectMax(maxSelectNum);
        mediaRecycler.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener((v, position) -> {
            // The size check skips an empty list. The position comes from the adapter, which
            // indexes the same list.
            List<LocalMedia> selectList = imageAdapter.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                // This maps the item's mime string to a PictureConfig category. Anything that is
                // not video or audio falls to the image preview.
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mimeType) {
                    // Uses the Android Q copy path when the item has one, and otherwise the plain
                    // path.
                    case PictureConfig.TYPE_VIDEO:
                        // 预览视频
                        PictureSelector.create(this)
                                .themeStyle(R.style.picture_default_style)
                                .setPictureStyle(pictureParameterStyle)
                                .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                        break;
                    // A content-scheme path is swapped for the Android Q path, while a file path
                    // is used as it is.
                    case PictureConfig.TYPE_AUDIO:
                        // 预览音频
                        PictureSelector.create(this)
                                .externalPictureAudio(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                        break;
                    // Opens the full selection at the tapped position, so the user can swipe
                    // through every selected item from there.
                    default:
                        // 预览图片
                        PictureWindowAnimationStyle animationStyle = new PictureWindowAnimationStyle();
                        animationStyle.activityPreviewEnterAnimation = R.anim.picture_anim_up_in;
                        animationStyle.activityPreviewExitAnimation = R.anim.picture_anim_down_out;
                        PictureSelector.create(this)
                                .themeStyle(R.style.picture_default_style) // xml设置主题
                                .setPictureStyle(pictureParameterStyle)
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向
                                .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                                .imageEngine(ImageEngineFactory.createEngine())
                                .openExternalPreview(position, selectList);
                        break;
                }
            }
        });
    }
    /**
     * Assigned only in initData. onActivityResult and addPicListener dereference it, so they
     * depend on initView having already run.
     */
    private GridImageAdapter imageAdapter;

    /**
     * 返回结果回调
     */
    private static class PictureResultCallback implements OnResultCallbackListener<LocalMedia> {
        /**
         * The callback is static and keeps only a weak reference, so the gallery's pending
         * callback does not keep the adapter alive.
         */
        private WeakReference<GridImageAdapter> adapterWeakReference;

        public PictureResultCallback(GridImageAdapter adapter) {
            super();
            this.adapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // Logs each item's compression, crop, original and Android Q paths, plus its size and
            // dimensions. These are diagnostics only and change nothing.
            for (LocalMedia media : result) {
                Log.i("PublishTopicActivity", "是否压缩:" + media.isCompressed());
                Log.i("PublishTopicActivity", "压缩:" + media.getCompressPath());
                Log.i("PublishTopicActivity", "原图:" + media.getPath());
                Log.i("PublishTopicActivity", "是否裁剪:" + media.isCut());
                Log.i("PublishTopicActivity", "裁剪:" + media.getCutPath());
                Log.i("PublishTopicActivity", "是否开启原图:" + media.isOriginal());
                Log.i("PublishTopicActivity", "原图路径:" + media.getOriginalPath());
                Log.i("PublishTopicActivity", "Android Q 特有Path:" + media.getAndroidQToPath());
                Log.i("PublishTopicActivity", "宽高: " + media.getWidth() + "x" + media.getHeight());
                Log.i("PublishTopicActivity", "Size: " + media.getSize());
            }
            // If the adapter has been collected, the result is dropped. Otherwise the returned
            // list replaces the grid contents outright instead of being appended, then the grid is
            // redrawn.
            if (adapterWeakReference.get() != null) {
                adapterWeakReference.get().setList(result);
                adapterWeakReference.get().notifyDataSetChanged();
            }
        }

        /**
         * A cancel only logs, and the grid keeps its previous contents.
         */
        @Override
        public void onCancel() {
            Log.i("PublishTopicActivity","PictureSelector Cancel");
        }
    }

    /**
     * Acts only on RESULT_OK with CHOOSE_REQUEST. It does the same logging and list replacement as
     * PictureResultCallback, for results that come back through the activity-result route.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("PublishTopicActivity", "是否压缩:" + media.isCompressed());
                        Log.i("PublishTopicActivity", "压缩:" + media.getCompressPath());
                        Log.i("PublishTopicActivity", "原图:" + media.getPath());
                        Log.i("PublishTopicActivity", "是否裁剪:" + media.isCut());
                        Log.i("PublishTopicActivity", "裁剪:" + media.getCutPath());
                        Log.i("PublishTopicActivity","是否开启原图:" + media.isOriginal());
                        Log.i("PublishTopicActivity","原图路径:" + media.getOriginalPath());
                        Log.i("PublishTopicActivity", "Android Q 特有Path:" + media.getAndroidQToPath());
                        Log.i("PublishTopicActivity", "宽高: " + media.getWidth() + "x" + media.getHeight());
                        Log.i("PublishTopicActivity", "Size: " + media.getSize());
                    }

                    imageAdapter.setList(selectList);
                    imageAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Cancel closes this screen.
        switch (v.getId()){
            case R.id.title_cancle:
                finish();
                break;
            case R.id.title_publish:
                // Publish opens the success screen without closing this one. It does not read the
                // title, the content or the media.
                ActivityNavigator.getInstance().startActivity(this,SuccessPublishActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout must be inflated before initView, because every findViewById there depends on
        // it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_topic);
        initView();


    }

    /**
     * The order matters. The theme and picture style are set, and mediaRecycler is found, before
     * initData, which configures that recycler and uses the style in its listeners.
     */
    private void initView() {
        actionBar = findViewById(R.id.top_actionbar);
        titleText =  actionBar.findViewById(R.id.title_tx);
        titleText.setTextSize(18);
        titleText.setText("发话题");
        titleText.setTextColor(getResources().getColor(R.color.black));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        cancelText = actionBar.findViewById(R.id.title_cancle);
        cancelText.setTextSize(15);
        cancelText.setText("取消");
        cancelText.setTextColor(getResources().getColor(R.color.black));
        cancelText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        cancelText.setOnClickListener(this);
        publishText = actionBar.findViewById(R.id.title_publish);
        publishText.setTextSize(15);
        publishText.setText("发布");
        publishText.setTextColor(getResources().getColor(R.color.text_color1F81E5blue));
        publishText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        publishText.setOnClickListener(this);
        hotTopicRecycler = findViewById(R.id.recyclerView);
        EditText titleEdit = findViewById(R.id.et_title);
        EditText contentEdit1 = findViewById(R.id.et_content);

        // This is the default theme passed to the gallery's theme() call.
        theme = R.style.picture_default_style;
        configPictureStyle();
        mediaRecycler = findViewById(R.id.recycler_view);
        initData();
    }
}
