/*
 * Shows a feedback form with a title bar, three category buttons of which only one is highlighted
 * at a time, contact and remark fields, and a four-column grid of up to nine picked media items.
 * The grid's add cell opens the PictureSelector gallery preloaded with the current selection, and
 * the returned list replaces the adapter's contents, either through PictureResultListener or
 * through onActivityResult. Tapping a grid item opens a preview chosen by its mime type. The
 * submit button checks that both text fields are non-empty and then closes the screen. initView
 * must run before any click, since it creates the adapter and the picker style that the click
 * handlers read.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.seltavo.yuanwuyou.ui.adapter.gradimage.GridImageAdapter;
import com.seltavo.yuanwuyou.ui.adapter.gradimage.ImageEngineFactory;
import com.seltavo.yuanwuyou.view.FullyGridLayoutManager;
import com.xuexiang.xutil.e.a_2;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * The activity itself is the click listener for the four buttons in initView, and widgetClick
 * switches on their ids.
 */
public class FeedBackActivity extends BaseActivity {

    /**
     * The included action bar layout; the title TextView is looked up inside it, not in the
     * activity's root view.
     */
    private View actionBarView;
    private TextView titleView;

    private Button feedButton;

    /**
     * Category tabs; the chosen one is shown only by its red background and white text, and no
     * field stores which one it is.
     */
    private TextView mallButton, circleButton, rewardButton;

    EditText contactEdit, refundRemarkEdit;
    /**
     * Set to 0 in initView and to 1 in widgetClick once both text fields hold text.
     */
    int submitted = 0;
    private final static String TAG = FeedBackActivity.class.getSimpleName();

    //-----------------------------photo需要初始化的各属性----------------------------------
    private RecyclerView recyclerView;
    /**
     * Holds the current media list; its getData() is both the preview source and the preselection
     * passed back to the gallery.
     */
    private GridImageAdapter imageAdapter;

    /**
     * Built in initPictureStyle and shared by the gallery, the video preview and the image
     * preview.
     */
    private PictureParameterStyle pictureStyle;

    /**
     * Used both as the adapter's limit and as the gallery's maxSelectNum, so the two caps stay
     * equal only while both read this field.
     */
    private int maxSelectNum = 9;
    private int themeStyle;
    /**
     * Gallery filter passed to openGallery; ofAll lets images, videos and audio all be picked.
     */
    private int mediaType = PictureMimeType.ofAll();
    /**
     * Gallery switches read in onAddPicClick each time it runs, so changing a value takes effect
     * on the next tap of the add cell.
     */
    private boolean wechatStyle = false;
    private boolean useCustomCamera = true;
    private int languageCode = -1;
    private boolean pageStrategy = false;
    private boolean maxSelectEnabledMask = true;
    private boolean previewImage = true;
    private boolean previewVideo = true;
    private boolean previewAudio = true;
    private boolean cameraEnabled = true;
    private boolean compressEnabled = true;
    private boolean gifEnabled = true;
    private boolean clickSoundEnabled = true;
    private boolean galleryEnabled = true;
    //-----------------------------photo结束----------------------------------

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // R.id.top_actionbar must exist in activity_feed_back or the next line fails on a null
        // view.
        actionBarView = findView(R.id.top_actionbar);
        titleView = actionBarView.findViewById(R.id.title_tx);
        // The text size is in scaled pixels, the default unit of TextView.setTextSize(float).
        titleView.setTextSize(18);
        titleView.setText("");
        titleView.setTextColor(getResources().getColor(R.color.black));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        feedButton = (Button) findView(R.id.feed_btn);
        feedButton.setOnClickListener(this);

        mallButton = (TextView) findView(R.id.btn_mall);
        mallButton.setOnClickListener(this);
        circleButton = (TextView) findView(R.id.btn_circle);
        circleButton.setOnClickListener(this);
        rewardButton = (TextView) findView(R.id.btn_reward);
        rewardButton.setOnClickListener(this);

        //--------------------photo初始化---------------
        themeStyle = R.style.picture_default_style;
        // Runs before the adapter and its click listener are set up, because both the previews and
        // the gallery pass pictureStyle on.
        initPictureStyle();
        recyclerView = findViewById(R.id.recycler_view);
        // Four columns here match GridSpacingItemDecoration(4, ...) below and imageSpanCount(4) in
        // the gallery, so the spacing lines up with the columns.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4,
                GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // 8 dp is converted to pixels for this screen's density; on a 3x screen that gives 24 px
        // between cells, with no outer edge spacing (false).
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4,
                ScreenUtils.dip2px(this, 8), false));
        // addPicListener is a field initializer, so it already exists when the activity is
        // constructed and is non-null here.
        imageAdapter = new GridImageAdapter(this, addPicListener);
        // Caps the grid at maxSelectNum items; with 9 the add cell is presumably hidden once nine
        // items are shown.
        imageAdapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(imageAdapter);
        // Item taps preview the tapped media; the lambda's local mediaType shadows the field of
        // the same name, which holds the gallery filter.
        imageAdapter.setOnItemClickListener((view, position) -> {
            List<LocalMedia> selectList = imageAdapter.getData();
            // An empty list skips the preview; for a non-empty list, position is used directly as
            // the index into selectList.
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                String pictureType = media.getMimeType();
                // Maps the mime string, for example "video/mp4", to a PictureConfig type so the
                // switch can pick the right previewer.
                int mediaType = PictureMimeType.getMimeType(pictureType);
                switch (mediaType) {
                    // Plays from getAndroidQToPath() when it is non-empty, else from getPath(); a
                    // plain file path with an empty Q path is therefore played as is.
                    case PictureConfig.TYPE_VIDEO:
                        // 预览视频
                        PictureSelector.create(FeedBackActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .setPictureStyle(pictureStyle)
                                .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                        break;
                    // If getPath() is a content URI, the Android Q copy path is played instead;
                    // otherwise the path itself is used.
                    case PictureConfig.TYPE_AUDIO:
                        // 预览音频
                        PictureSelector.create(FeedBackActivity.this)
                                .externalPictureAudio(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                        break;
                    // Any other type, images included, opens the full-screen pager at the tapped
                    // position over the whole selection, sliding up on entry and down on exit.
                    default:
                        PictureWindowAnimationStyle animationStyle = new PictureWindowAnimationStyle();
                        animationStyle.activityPreviewEnterAnimation = R.anim.picture_anim_up_in;
                        animationStyle.activityPreviewExitAnimation = R.anim.picture_anim_down_out;
                        // 预览图片
                        PictureSelector.create(FeedBackActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .setPictureStyle(pictureStyle)
                                .setRequestedOrientation(-1)
                                .isNotPreviewDownload(true)
                                .imageEngine(ImageEngineFactory.createEngine())
                                .openExternalPreview(position, selectList);
                        break;
                }
            }
        });
        //---------------photo初始化结束------------------
        contactEdit = (EditText) findView(R.id.et_contact);
        refundRemarkEdit = (EditText) findView(R.id.et_refund_bz);
        submitted = 0;

    }

    /**
     * 图片、视频、音频选择结果回调
     */
    private static class PictureResultListener implements OnResultCallbackListener<LocalMedia> {
        /**
         * Holds the adapter only weakly, so if the adapter has been collected by the time the
         * picker returns, the result is dropped instead of kept alive.
         */
        private WeakReference<GridImageAdapter> adapterRef;

        /**
         * Made static so it holds no reference to the enclosing activity; it reaches the grid only
         * through the adapter passed in.
         */
        public PictureResultListener(GridImageAdapter adapter) {
            adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // Logs each item's compression, crop, original and size fields for debugging; nothing
            // here alters the items.
            for (LocalMedia media : result) {
                Log.i(TAG, "" + media.isCompressed());
                Log.i(TAG, "" + media.getCompressPath());
                Log.i(TAG, "" + media.getPath());
                Log.i(TAG, "" + media.isCut());
                Log.i(TAG, "" + media.getCutPath());
                Log.i(TAG, "是否开启原图:" + media.isOriginal());
                Log.i(TAG, "" + media.getOriginalPath());
                Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                Log.i(TAG, "" + media.getWidth() + "" + media.getHeight());
                Log.i(TAG, "Size: " + media.getSize());
            }
            // The result replaces the whole list rather than adding to it, which works because
            // onAddPicClick passes the current list as selectionData, so kept items come back in
            // result.
            if (adapterRef.get() != null) {
                adapterRef.get().setList(result);
                adapterRef.get().notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {
            Log.i(TAG, "PictureSelector Cancel");
        }
    }


    /**
     * Handles taps on the grid's add cell by opening the picker configured from the fields above.
     */
    private GridImageAdapter.OnAddPicClickListener addPicListener = new GridImageAdapter.OnAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            // With galleryEnabled false, a tap on the add cell does nothing.
            if (galleryEnabled) {

                // minSelectNum(1) and isReturnEmpty(false) keep an empty confirmation from coming
                // back, maxVideoSelectNum(1) allows one video among up to nine items,
                // setRequestedOrientation(-1) leaves orientation unspecified, and compression runs
                // synchronously with a 100 KB threshold.
                PictureSelector.create(FeedBackActivity.this)
                        .openGallery(mediaType)
                        .imageEngine(ImageEngineFactory.createEngine())
                        .theme(themeStyle)
                        .isWeChatStyle(wechatStyle)
                        .isUseCustomCamera(useCustomCamera)
                        .setLanguage(languageCode)
                        .isPageStrategy(pageStrategy)
                        .setPictureStyle(pictureStyle)
                        .isWithVideoImage(true)
                        .isMaxSelectEnabledMask(maxSelectEnabledMask)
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
                        .isOpenClickSound(clickSoundEnabled)
                        .selectionData(imageAdapter.getData())
                        .cutOutQuality(90)
                        .minimumCompressSize(100)
                        .forResult(new PictureResultListener(imageAdapter));
            }

        }
    };


    // Builds the picture selector's style
    private void initPictureStyle() {
        // Builds one picker style reused by every picker call: white title and cancel text, grey
        // bottom bars, and orange check and complete colours.
        pictureStyle = new PictureParameterStyle();
        pictureStyle.isChangeStatusBarFontColor = false;
        pictureStyle.isOpenCompletedNumStyle = false;
        pictureStyle.isOpenCheckNumStyle = false;
        pictureStyle.pictureStatusBarColor = Color.parseColor("");
        pictureStyle.pictureTitleBarBackgroundColor = Color.parseColor("");
        pictureStyle.pictureContainerBackgroundColor = ContextCompat.getColor(this, R.color.app_color_black);
        pictureStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up;
        pictureStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down;
        pictureStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        pictureStyle.pictureLeftBackIcon = R.drawable.picture_icon_back;
        pictureStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        pictureStyle.pictureCancelTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        pictureStyle.pictureAlbumStyle = R.drawable.picture_new_item_select_bg;
        pictureStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        pictureStyle.pictureBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);
        pictureStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        pictureStyle.picturePreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        pictureStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        pictureStyle.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        pictureStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        pictureStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);
        pictureStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        pictureStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        pictureStyle.pictureOriginalFontColor = ContextCompat.getColor(this, R.color.app_color_white);
        // Together with the delete icon above, this configures the delete control shown in the
        // external image preview.
        pictureStyle.pictureExternalPreviewGonePreviewDelete = true;
        pictureStyle.pictureNavBarColor = Color.parseColor("");

    }


    /**
     * Handles the activity-result path of the picker; the steps mirror
     * PictureResultListener.onResult, so a change to one should be made in the other.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful CHOOSE_REQUEST is handled; cancelled results and other request codes
        // leave the grid unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片、视频、音频选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                // The same debug logging as onResult, one line per field of each selected item.
                for (LocalMedia media : selectList) {
                    Log.i(TAG, "" + media.isCompressed());
                    Log.i(TAG, "" + media.getCompressPath());
                    Log.i(TAG, "" + media.getPath());
                    Log.i(TAG, "" + media.isCut());
                    Log.i(TAG, "" + media.getCutPath());
                    Log.i(TAG, "是否开启原图:" + media.isOriginal());
                    Log.i(TAG, "" + media.getOriginalPath());
                    Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                    Log.i(TAG, "" + media.getWidth() + "" + media.getHeight());
                    Log.i(TAG, "Size: " + media.getSize());
                }

                // Replaces, not appends, matching the callback path; notifyDataSetChanged then
                // redraws every cell, add cell included.
                imageAdapter.setList(selectList);
                imageAdapter.notifyDataSetChanged();

            }
        }
    }

    /**
     * Tab clicks restyle all three tabs so exactly one is red; the submit click validates the text
     * fields before closing.
     */
    @Override
    public void widgetClick(View view) {
        // Each tab case sets all three buttons, not just the tapped one, so the previous choice is
        // cleared without tracking it.
        switch (view.getId()) {
            case R.id.btn_mall:
                mallButton.setBackground(getResources().getDrawable(R.drawable.bg_stroke_radius20_red_textview));
                mallButton.setTextColor(getResources().getColor(R.color.white));

                circleButton.setBackground(getResources().getDrawable(R.drawable.bg_stroke_radius20_gray_textview));
                circleButton.setTextColor(getResources().getColor(R.color.default_text_color));

                rewardButton.setBackground(getResources().getDrawable(R.drawable.bg_stroke_radius20_gray_textview));
                rewardButton.setTextColor(getResources().getColor(R.color.default_text_color));

                break;
            case R.id.btn_circle:
                mallButton.setBackground(getResources().getDrawable(R.drawable.bg_stroke_radius20_gray_textview));
                mallButton.setTextColor(getResources().getColor(R.color.default_text_color));
                
                circleButton.setBackground(getResources().getDrawable(R.drawable.bg_stroke_radius20_red_textview));
                circleButton.setTextColor(getResources().getColor(R.color.white));

                rewardButton.setBackground(getResources().getDrawable(R.drawable.bg_stroke_radius20_gray_textview));
                rewardButton.setTextColor(getResources().getColor(R.color.default_text_color));

                break;
            case R.id.btn_reward:
                
                mallButton.setBackground(getResources().getDrawable(R.drawable.bg_stroke_radius20_gray_textview));
                mallButton.setTextColor(getResources().getColor(R.color.default_text_color));

                circleButton.setBackground(getResources().getDrawable(R.drawable.bg_stroke_radius20_gray_textview));
                circleButton.setTextColor(getResources().getColor(R.color.default_text_color));

                rewardButton.setBackground(getResources().getDrawable(R.drawable.bg_stroke_radius20_red_textview));
                rewardButton.setTextColor(getResources().getColor(R.color.white));


                break;

            // Reads the remark first and the contact second; the first empty field ends the
            // handler with a return, so the second is checked only once the first has text.
            case R.id.feed_btn:
                String refund_bz = refundRemarkEdit.getText().toString();
                String phoneUnionid = contactEdit.getText().toString();

                // TextUtils.isEmpty treats null and "" alike; a field holding only spaces counts
                // as filled.
                if(TextUtils.isEmpty(refund_bz)){
                    a_2.a("");
                    return;
                }
                if(TextUtils.isEmpty(phoneUnionid)){
                    a_2.a("");
                    return;
                }

                // Reached only when both fields are non-empty; the screen is then finished, and
                // the picked media and field text are not used anywhere in this class.
                submitted = 1;
                if(submitted==1){
                    a_2.a("");
                    finish();
                }



                break;
            default:
                break;
        }
    }
}
