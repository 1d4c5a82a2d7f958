/*
 * Screen for composing an article with a title, content and up to maxSelectNum media items shown
 * in a four-column grid. initView styles the title bar, sets themeId and fills pictureStyle, then
 * calls initData to create gridAdapter around addPicListener. That order matters because the add
 * listener and item clicks read gridAdapter and pictureStyle. Tapping the add cell opens
 * PictureSelector's gallery, configured from the fields and preselected with the adapter's list.
 * The result, from MediaResultCallback or onActivityResult, replaces that list. Tapping an item
 * previews it by mime type. Cancel finishes the screen and publish opens SuccessPublishActivity.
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

public class PublishArticleActivity extends AppCompatActivity implements View.OnClickListener {


    private View topActionBar;
    private TextView titleView;
    private TextView cancelButton;
    private TextView previewButton;
    private TextView publishButton;
    private RecyclerView recyclerView;
    private int themeId;
    /**
     * The same value is handed to gridAdapter.setSelectMax in initData, so the grid's limit and
     * the gallery's maxSelectNum stay equal. With 1, a single item fills the selection.
     */
    private int maxSelectNum = 1;     // 图片最大可选数量， 视频最多可以选择
    /**
     * Passed to openGallery as the media type to list. The preview switch in initData then tells
     * the returned items apart one by one.
     */
    private int mimeType = PictureMimeType.ofAll();
    private boolean isWeChatStyle = false;       // 是否开启微信图片选择风格
    private boolean useCustomCamera = true;     // 是否使用自定义相机
    private int language = -1;       // 语言国际化
    private boolean isPageStrategy = false;        // 是否开启分页策略
    private boolean maxSelectEnabledMask = true;      // 选择数到了时是否开启蒙层效果
    private boolean previewImage = true;                // 是否可预览图片
    private boolean previewVideo = true;             // 是否可预览视频
    private boolean previewAudio = true;             // 是否可播放音频
    private boolean enableCamera = true;             // 是否使用内置相机
    private boolean compress = true;                  // 是否压缩
    private boolean gif = true;      // 是否显动态图

    /**
     * Being static, the class holds no reference to the activity, and it holds the adapter only
     * through a WeakReference. A pending selection callback therefore does not by itself keep
     * either of them alive.
     */
    private static class MediaResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<GridImageAdapter> adapterRef;

        public MediaResultCallback(GridImageAdapter adapter) {
            this.adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // This loop only logs. The compress, cut, original and Android Q paths, the size and
            // the dimensions of each returned item are written under TAG, and nothing is changed.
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
            // If the adapter has been collected by the time the result arrives, the result is
            // dropped without error.
            GridImageAdapter adapter = adapterRef.get();
            if (adapter != null) {
                // setList replaces the adapter's whole list rather than appending to it. The
                // gallery was opened with the current list as selectionData, and
                // notifyDataSetChanged then redraws the grid.
                adapter.setList(result);
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {
            Log.i(TAG, "PictureSelector Cancel");
        }
    }

    private GridImageAdapter gridAdapter;
    private boolean openClickSound = true;
    private boolean galleryEnabled = true;     // 是否允许打开相册
    /**
     * The field is static so that the static nested MediaResultCallback can log with it, since
     * that class cannot reach instance fields.
     */
    private static final String TAG = "PublishArticleActivity";
    /**
     * Built in applyPictureStyle and shared by the gallery opened from addPicListener and by the
     * video and image previews in initData. It must be set before any of them can run.
     */
    private PictureParameterStyle pictureStyle;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_article);
        initView();
    }

    //添加照片点击监听
    private GridImageAdapter.OnAddPicClickListener addPicListener = new GridImageAdapter.OnAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // With galleryEnabled false, the tap does nothing. Otherwise the chain copies the
            // fields into the gallery settings and fixes minSelectNum and maxVideoSelectNum at 1
            // with four columns per row. It passes the negation of
            // SdkVersionUtils.checkedAndroid_Q() to closeAndroidQChangeVideoWH and preselects
            // gridAdapter.getData(). The result goes to a new MediaResultCallback over
            // gridAdapter, so gridAdapter must be non-null, which holds once initData has run.
            if (galleryEnabled) {
                // 进入相册
                PictureSelector.create(PublishArticleActivity.this)
                        .openGallery(mimeType)// 选择的媒体类型
                        .imageEngine(ImageEngineFactory.createEngine())// 图片加载引擎
                        .theme(themeId)// 设置相册主题
                        .isWeChatStyle(isWeChatStyle)// 是否使用微信样式
                        .isUseCustomCamera(useCustomCamera)// 是否使用自定义相机
                        .setLanguage(language)// 设置语言
                        .isPageStrategy(isPageStrategy)// 是否开启分页策略
                        .setPictureStyle(pictureStyle)// 动态自定义相册主题
                        .isWithVideoImage(true)// 图片和视频是否可以同选
                        .isMaxSelectEnabledMask(maxSelectEnabledMask)// 选择数到了时，是否开启遮罩层效果
                        .maxSelectNum(maxSelectNum)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .maxVideoSelectNum(1) // 视频上限
                        .imageSpanCount(4)// 每行显示个数
                        .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                        .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高
                        .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 如果视频有旋转角度则对换宽高
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 屏幕方向
                        .selectionMode(PictureConfig.MULTIPLE)// 多选
                        .isPreviewImage(previewImage) // 是否可预览图片
                        .isPreviewVideo(previewVideo)// 是否可预览视频
                        .isEnablePreviewAudio(previewAudio) // 是否可播放音频
                        .isCamera(enableCamera)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .isCompress(compress)// 是否压缩图片
                        .synOrAsy(true)//同步true或异步false 压缩
                        .isGif(gif)//是否显示gif图片
                        .isOpenClickSound(openClickSound)// 是否开启点击声音
                        .selectionData(gridAdapter.getData())
                        .cutOutQuality(90)// 裁剪输出质量
                        .minimumCompressSize(100)// 小于多少kb的图片不压缩
                        .forResult(new MediaResultCallback(gridAdapter));// 结果回调
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled selection, are ignored, and the grid
        // keeps its list.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Only PictureConfig.CHOOSE_REQUEST is handled, and any other request code has no
                // effect. This path logs the same fields as MediaResultCallback and likewise
                // replaces the adapter's whole list.
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片、视频、音频选择结果回调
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
                    gridAdapter.setList(selectList);
                    gridAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Cancel and publish are handled here. Any other id, including the preview button that
        // also registers this listener, leaves the screen unchanged.
        int id = view.getId();
        switch (id) {
            case R.id.title_cancle://取消
                finish();
                break;
            case R.id.title_publish://发布
                // Navigation does not read the title, the content or the selected media.
                ActivityNavigator.getInstance().startActivity(PublishArticleActivity.this, SuccessPublishActivity.class);
                break;
        }
    }


    /**
     * The order of steps here matters. themeId and recyclerView are set and applyPictureStyle
     * fills pictureStyle before initData builds the adapter. Everything addPicListener and the
     * item-click handler read is therefore ready before the grid can be tapped.
     */
    private void initView() {
        topActionBar = this.findViewById(R.id.top_actionbar);
        // The title, cancel, preview and publish views are looked up inside topActionBar, so their
        // ids only need to be unique within that bar.
        titleView = topActionBar.findViewById(R.id.title_tx);
        titleView.setTextSize(18);
        titleView.setText("发文章");
        titleView.setTextColor(getResources().getColor(R.color.black));
        //设置中间文字的字体样式
        Typeface typeface = Typeface.defaultFromStyle(Typeface.BOLD);
        titleView.setTypeface(typeface);

//        取消文字按钮
        cancelButton = topActionBar.findViewById(R.id.title_cancle);
        cancelButton.setTextSize(15);
        cancelButton.setText("取消");
        cancelButton.setTextColor(getResources().getColor(R.color.black));
        //设置右边文字的字体样式
        Typeface typeface1 = Typeface.defaultFromStyle(Typeface.BOLD);
        cancelButton.setTypeface(typeface1);
        cancelButton.setOnClickListener(this);

//        预览按钮
        previewButton = topActionBar.findViewById(R.id.title_preview);
        previewButton.setTextSize(15);
        previewButton.setText("预览");
        previewButton.setTextColor(getResources().getColor(R.color.text_color1F81E5blue));
        //设置右边文字的字体样式
        Typeface typeface2 = Typeface.defaultFromStyle(Typeface.BOLD);
        previewButton.setTypeface(typeface2);
        previewButton.setOnClickListener(this);

//        发布按钮
        publishButton = topActionBar.findViewById(R.id.title_publish);
        publishButton.setTextSize(15);
        publishButton.setText("发布");
        publishButton.setTextColor(getResources().getColor(R.color.text_color1F81E5blue));
        //设置右边文字的字体样式
        Typeface typeface3 = Typeface.defaultFromStyle(Typeface.BOLD);
        publishButton.setTypeface(typeface3);
        publishButton.setOnClickListener(this);

        EditText etTitle = (EditText) findViewById(R.id.et_title);
        EditText contentEt = (EditText) findViewById(R.id.et_content);

        // themeId is read by the theme(...) call in addPicListener. The previews in initData name
        // R.style.picture_default_style directly instead.
        themeId = R.style.picture_default_style;
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        applyPictureStyle();

        initData();
    }

    /**
     * This method only sets fields on a new PictureParameterStyle and opens nothing.
     * ContextCompat.getColor resolves the resource colors against this activity. The hex strings
     * go through Color.parseColor, which throws IllegalArgumentException on a malformed string.
     */
    private void applyPictureStyle() {
        pictureStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        pictureStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)风格
        pictureStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字选择风格
        pictureStyle.isOpenCheckNumStyle = false;
        // 状态栏背景色
        pictureStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        // 相册列表标题栏背景色
        pictureStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        // 相册父容器背景色
        pictureStyle.pictureContainerBackgroundColor = ContextCompat.getColor(this, R.color.app_color_black);
        // 相册列表标题栏右侧上拉箭头
        pictureStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up;
        // 相册列表标题栏右侧下拉箭头
        pictureStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down;
        // 相册文件夹列表选中图标样式
        pictureStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        pictureStyle.pictureLeftBackIcon = R.drawable.picture_icon_back;
        // 标题栏字体颜色
        pictureStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 标题栏取消按钮字体颜色
        pictureStyle.pictureCancelTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 选择相册目录背景样式
        pictureStyle.pictureAlbumStyle = R.drawable.picture_new_item_select_bg;
        // 相册列表勾选图片样式
        pictureStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        // 相册列表底部背景色
        pictureStyle.pictureBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);
        // 选择图片样式0/9
        pictureStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 相册列表底部预览字体色值
        pictureStyle.picturePreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        // 相册列表底部不可预览字体色值
        pictureStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 相册列表底部完成字体色值
        pictureStyle.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        // 相册列表底部不可完成字体色值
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
     * The grid's four columns match the span count of 4 given to GridSpacingItemDecoration below.
     * ScreenUtils.dip2px converts the 8dp gap to pixels for this screen's density.
     */
    private void initData() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // 设置item间距
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4,
                ScreenUtils.dip2px(this, 8), false));

        // The adapter receives addPicListener for its add cell. It is stored in gridAdapter before
        // any tap, so the gallery's selectionData and result callback have an adapter to use.
        gridAdapter = new GridImageAdapter(this, addPicListener);
        // This caps the grid at maxSelectNum, the same value the gallery enforces when it opens.
        gridAdapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(gridAdapter);
        gridAdapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList = gridAdapter.getData();
            // An empty list means there is nothing to preview, so the tap is ignored. Otherwise
            // position indexes the same list that was just read.
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                // This local mimeType shadows the field of the same name. It is the category
                // PictureMimeType.getMimeType derives from the item's MIME string, and it picks
                // the case below.
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mimeType) {
                    // Videos play from getAndroidQToPath() when it is non-empty, and otherwise
                    // from getPath().
                    case PictureConfig.TYPE_VIDEO:
                        // 预览视频
                        PictureSelector.create(PublishArticleActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .setPictureStyle(pictureStyle)
                                .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                        break;
                    // Audio uses a different test. When PictureMimeType.isContent says getPath()
                    // is a content URI, getAndroidQToPath() is played instead; otherwise getPath()
                    // is used.
                    case PictureConfig.TYPE_AUDIO:
                        // 预览音频
                        PictureSelector.create(PublishArticleActivity.this)
                                .externalPictureAudio(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                        break;
                    // Images, and any type not matched by the cases above, reach this case.
                    default:
                        // 预览图片
                        PictureWindowAnimationStyle animationStyle = new PictureWindowAnimationStyle();
                        animationStyle.activityPreviewEnterAnimation = R.anim.picture_anim_up_in;
                        animationStyle.activityPreviewExitAnimation = R.anim.picture_anim_down_out;
                        // Opens the preview at the tapped position over the whole selectList. It
                        // uses pictureStyle and the same image engine factory as the gallery.
                        PictureSelector.create(PublishArticleActivity.this)
                                .themeStyle(R.style.picture_default_style) // xml设置主题
                                .setPictureStyle(pictureStyle)//动态自定义相册主题
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 屏幕方向
                                .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                                .imageEngine(ImageEngineFactory.createEngine())// 图片加载引擎
                                .openExternalPreview(position, selectList);
                        break;
                }
            }
        });
    }

}
