/*
 * Lets the user publish an evaluation of the goods in one order. initData reads the order id,
 * store id and goods list from the launching Intent and shows the goods through
 * OrderPublicAdapter. setEvaluationValues and setSelectedMedia are the public entry points for the
 * text, the three star values and the chosen media. Tapping the right action-bar text runs
 * publishEvaluation, which uploads each selected file to object storage with parameters fetched
 * per file, counts finished uploads, and submits through ApiClient.submitEvaluation once all are
 * done, or at once when there are no files. A successful submit opens SuccessEvaluationActivity
 * and closes this screen.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.BaseResponse;
import com.seltavo.yuanwuyou.base.network.response.ResponseOSSParms;
import com.seltavo.yuanwuyou.base.util.ListStringUtils;
import com.seltavo.yuanwuyou.base.util.OssClient;
import com.seltavo.yuanwuyou.bean.OSSParmsBean;
import com.seltavo.yuanwuyou.bean.OrderGoodsBean;
import com.seltavo.yuanwuyou.ui.adapter.OrderPublicAdapter;
import com.seltavo.yuanwuyou.ui.adapter.gradimage.GridImageAdapter;
import com.seltavo.yuanwuyou.ui.adapter.gradimage.ImageEngineFactory;
import com.seltavo.yuanwuyou.view.RatingBar;
import com.xuexiang.xutil.e.a_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class GoodsEvaluationPublishActivity extends BaseActivity {

    private static final String TAG = GoodsEvaluationPublishActivity.class.getSimpleName();
    private int theme;
    private View topActionBar;
    private RatingBar ratingBarTwo;
    private RatingBar ratingBarOne;
    private RatingBar ratingBarThree;
    private TextView titleView;
    private TextView publishView;
    private EditText contentEdit;
    /**
     * Evaluation fields sent by submitEvaluation. All start empty and are filled by initData,
     * initView and setEvaluationValues.
     */
    String content = "";
    String storeId = "";
    String goodsId = "";
    String orderGoodsId = "";
    String ordersId = "";
    String ratingOneStars = "";
    String ratingTwoStars = "";
    String ratingThreeStars = "";
    String token = "";
    private List<OrderGoodsBean> orderGoods;
    private OrderPublicAdapter orderAdapter;
    private RecyclerView orderRecyclerView;
    private PictureParameterStyle pictureStyle;
    private String expiration;
    private OSSParmsBean ossParms;
    private String accessKeyId = "";
    private String accessKeySecret = "";
    private String securityToken = "";
    /**
     * Names of the files being uploaded, in selection order. Its size is the number of finished
     * uploads needed before submitting.
     */
    private List<String> fileNames;
    /**
     * Reset to 0 at each publish and raised once for each upload that reports progress 100.
     */
    private int uploadedCount = 0;
    private List<LocalMedia> selectedMedia;
    /**
     * Comma-joined fileNames sent as the evaluation's file list; stays empty when nothing was
     * uploaded.
     */
    private String joinedFileNames = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_evaluation_publish;
    }

    @Override
    protected void initData() {
        ordersId = String.valueOf(getIntent().getExtras().getInt("ordersId"));
        storeId = String.valueOf(getIntent().getExtras().getInt("storeId"));
        orderGoods = (List<OrderGoodsBean>) getIntent().getExtras().getSerializable("GoodsList");
        // The loop overwrites on each pass, so orderGoodsId and goodsId end as the last goods
        // item's ids. For example, with goods ids 7 and 9, goodsId is "9". An empty list leaves
        // both as empty strings.
        for (int i = 0; i < orderGoods.size(); i++) {
            orderGoodsId = String.valueOf(orderGoods.get(i).getOrderGoodsId());
            goodsId = String.valueOf(orderGoods.get(i).getGoodsId());
        }
        orderAdapter = new OrderPublicAdapter(this, orderGoods);
        orderRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        orderRecyclerView.setAdapter(orderAdapter);
    }

    @Override
    protected void initView() {
        // Resizes the window for the soft keyboard instead of panning it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        topActionBar = findView(R.id.top_actionbar);
        titleView = topActionBar.findViewById(R.id.title_tx);
        titleView.setTextSize(18);
        titleView.setText("");
        titleView.setTextColor(getResources().getColor(R.color.black));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        publishView = topActionBar.findViewById(R.id.tv_right);
        publishView.setText(R.string.publish);
        publishView.setTextColor(getResources().getColor(R.color.colorPrimary));
        publishView.setTextSize(14);
        // The activity itself is the click listener for the publish text.
        publishView.setOnClickListener(this);
        orderRecyclerView = findView(R.id.recyclerView);
        // Read here and read again in publishEvaluation before submitting.
        token = getUserInfo().getToken();
    }

    /**
     * 选择的媒体类型
     */
    private int mimeType = PictureMimeType.ofAll();// 全部.ofImage()图片，ofVideo()视频，ofAudio()音频

    /**
     * 是否是微信风格
     */
    private boolean weChatStyle = false;

    /**
     * 是否使用自定义相机
     */
    private boolean useCustomCamera = true;

    /**
     * 设置语言
     */
    private int languageCode = -1;

    /**
     * 是否分页模式
     */
    private boolean pageStrategy = false;

    /**
     * 最大图片选择数量
     */
    private int maxSelectNum = 9;

    /**
     * 是否开启点击声音
     */
    private boolean openClickSound = true;

    /**
     * 是否允许打开相册
     */
    private boolean galleryEnabled = true;

    /**
     * 是否可预览图片
     */
    private boolean previewImage = true;

    /**
     * 是否可预览视频
     */
    private boolean previewVideo = true;

    /**
     * 是否可预览音频
     */
    private boolean previewAudio = true;

    /**
     * 是否显示拍照
     */
    private boolean cameraEnabled = true;

    /**
     * 选择数达到上限时是否显示蒙层
     */
    private boolean maxSelectEnabledMask = true;

    /**
     * 是否压缩图片
     */
    private boolean compressEnabled = true;

    /**
     * 是否支持GIF
     */
    private boolean gifEnabled = true;

    /**
     * 设置评价内容和星级
     */
    public void setEvaluationValues(String ratingTwo, String ratingOne, String ratingThree, String text) {
        // The parameter order is second rating, first rating, third rating, then text. For
        // example, setEvaluationValues("4", "5", "3", "ok") gives ratingOneStars "5" and
        // ratingTwoStars "4". Values are stored as given; publishEvaluation is where empty text is
        // rejected.
        content = text;
        ratingOneStars = ratingOne;
        ratingTwoStars = ratingTwo;
        ratingThreeStars = ratingThree;
    }

    /**
     * Grid of chosen pictures; read by the add-picture listener and by onActivityResult.
     */
    private GridImageAdapter imageAdapter;

    /**
     * selectedMedia ends up as the caller's list itself, so later changes to that list are seen at
     * publish time. Passing null leaves it null until uploadSelectedMedia replaces it with an
     * empty list.
     */
    public void setSelectedMedia(List<LocalMedia> selectedMediaList) {
        selectedMedia = new ArrayList<com.luck.picture.lib.entity.LocalMedia>();
        selectedMedia = selectedMediaList;
    }

    /**
     * Starts one upload per media item and records its name. A null selectedMedia only becomes an
     * empty list, so nothing is uploaded and publishEvaluation then submits directly.
     */
    private void uploadSelectedMedia(List<LocalMedia> mediaList) {
        if (selectedMedia != null) {
            fileNames = new ArrayList<>();
            // The counter and name list are reset before any upload starts, so a second publish
            // counts from zero.
            uploadedCount = 0;
            if (mediaList != null) {
                for (int i = 0; i < mediaList.size(); i++) {
                    String fileName = mediaList.get(i).getFileName();
                    String realPath = mediaList.get(i).getRealPath();
                    fileNames.add(fileName);
                    uploadFileToOss(fileName,realPath);
                }
                // Joined after the loop has started every request; the completion check in
                // uploadFileToOss sends this string.
                joinedFileNames = ListStringUtils.join(fileNames, ",");
            } else {
                submitEvaluation(content, joinedFileNames, goodsId, orderGoodsId, ordersId, storeId, ratingOneStars, ratingTwoStars, ratingThreeStars, token);
            }
        } else {
            selectedMedia = new ArrayList<com.luck.picture.lib.entity.LocalMedia>();
        }
    }

    /**
     * 发表评价
     */
    private void publishEvaluation() {
        // content and the three star counts come from the goods rows (OrderPublicAdapter calls
        // setEvaluationValues); this screen has no text box or rating bars of its own.
        if (TextUtils.isEmpty(content)) {
            // Empty text stops here: a_2.a is called with an empty string, and nothing is uploaded
            // or submitted.
            a_2.a("");
            return;
        }
        // Trace with no media chosen: selectedMedia is null, uploadSelectedMedia turns it into an
        // empty list, and the isEmpty check below submits with joinedFileNames empty.
        uploadSelectedMedia(selectedMedia);
        // Refreshed after the uploads have started; the upload callbacks read this field when they
        // submit.
        token = getUserInfo().getToken();
        // With photos, the upload callback submits once the last one is stored.
        if (selectedMedia.isEmpty()) submitEvaluation(content, joinedFileNames, goodsId, orderGoodsId, ordersId, storeId, ratingOneStars, ratingTwoStars, ratingThreeStars, token);

    }



    /**
     * Fetches storage parameters for this one file, so each file makes its own request. The key
     * id, secret, expiration and security token fields are overwritten by whichever response
     * arrives last.
     */
    private void uploadFileToOss(String fileName, String realPath) {
        ApiClient.loadOssParams(new BaseObserver<ResponseOSSParms>(this) {
            @Override
            protected void onSuccess(ResponseOSSParms ossParmsResponseBody) {
                ossParms = ossParmsResponseBody.data;
                accessKeyId = ossParms.getAccessKeyId();
                accessKeySecret = ossParms.getAccessKeySecret();
                expiration = ossParms.getExpiration();
                securityToken = ossParms.getSecurityToken();
                // The client is built with a fixed endpoint and bucket plus the key and token just
                // received, and is initialised before upload is called.
                OssClient ossClient = new OssClient(getApplicationContext(), accessKeyId, accessKeySecret,
                        "http://oss-cn-shanghai.aliyuncs.com", "bucket-shanghai-dev", securityToken);
                ossClient.init();
                ossClient.upload(GoodsEvaluationPublishActivity.this, fileName, realPath);
                ossClient.setProgressListener(new OssClient.OssUploadProgressListener() {
                    @Override
                    public void onProgress(double progress) {
                        Log.d(TAG, progress+"");
                        // Only a report of exactly 100 counts. Example with three files: the third
                        // upload to report 100 raises uploadedCount to 3, which equals
                        // fileNames.size() and triggers submitEvaluation.
                        if (progress == 100) {
                            uploadedCount += 1;
                        }
                        // 所有文件上传完成后提交评价
                        if (uploadedCount == fileNames.size()) {
                            submitEvaluation(content, joinedFileNames, goodsId, orderGoodsId, ordersId, storeId,
                                    ratingOneStars, ratingTwoStars, ratingThreeStars, token);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                            }
                        });
                    }
                });
            }

            @Override
            protected void onFailure(Throwable e) {
                // A failed parameter request leaves this file uncounted, so the count cannot reach
                // fileNames.size() and no submission starts from the progress listener.
                a_2.a(e.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }

    /**
     * The parameters shadow the fields of the same names. Here fileNames is the comma-joined
     * string, not the list.
     */
    private void submitEvaluation(String content, String fileNames, String goodsId, String orderGoodsId, String ordersId, String storeId,
                                  String ratingOneStars, String ratingTwoStars, String ratingThreeStars, String token) {
        ApiClient.submitEvaluation(content, fileNames, goodsId, orderGoodsId, ordersId, storeId, ratingOneStars, ratingTwoStars, ratingThreeStars, token, new BaseObserver<BaseResponse>(this) {
            @Override
            protected void onSuccess(BaseResponse baseResponse) {
                Log.d(TAG, baseResponse.resMsg);
                Intent intent = new Intent(GoodsEvaluationPublishActivity.this, SuccessEvaluationActivity.class);
                Bundle bundle = new Bundle();
                // parseInt needs goodsId to be a number. goodsId holds the last goods item's id
                // from initData, so an empty goods list makes this throw NumberFormatException.
                bundle.putInt("goodsId", Integer.parseInt(goodsId));
                intent.putExtras(bundle);
                startActivity(intent);
                // finish removes this screen, so going back from the success screen does not
                // return to the form.
                finish();
            }

            @Override

            protected void onFailure(Throwable e) {
                // On failure the message goes to a_2.a, and the screen stays open so the user can
                // publish again.
                a_2.a(e.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }

    /**
     * 图片回调
     */
    private static class MediaResultCallback implements OnResultCallbackListener<LocalMedia> {
        /**
         * Held weakly so a pending picker result does not keep the adapter alive. If the adapter
         * has been collected, the result is dropped.
         */
        private WeakReference<GridImageAdapter> adapterRef;

        public MediaResultCallback(GridImageAdapter adapter) {
            this.adapterRef = new WeakReference<>(adapter);
        }


        @Override
        public void onResult(List<LocalMedia> result) {
            // Each picked item's compression, crop, original, Android Q path, size and dimensions
            // are only logged.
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
            // The new selection replaces the adapter's list rather than appending to it.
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
     * Creates an add-picture listener. When galleryEnabled is set, it opens PictureSelector's
     * gallery, configured from the picker fields, allowing one to maxSelectNum items, one video,
     * four per row and multiple selection. It passes imageAdapter.getData() as the current
     * selection and sends results to MediaResultCallback, so imageAdapter must be set before the
     * listener fires.
     */
    public GoodsEvaluationPublishActivity() {
        /**
         * 添加图片点击监听
         */
        new GridImageAdapter.OnAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                if (galleryEnabled) {
                    // 进入相册
                    PictureSelector.create(GoodsEvaluationPublishActivity.this)
                            .openGallery(mimeType)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                            .imageEngine(ImageEngineFactory.createEngine())
                            .theme(theme)// 主题样式设置
                            .isWeChatStyle(weChatStyle)// 是否开启微信图片选择风格
                            .isUseCustomCamera(useCustomCamera)// 是否使用自定义相机
                            .setLanguage(languageCode)// 设置语言
                            .isPageStrategy(pageStrategy)// 是否开启分页策略
                            .setPictureStyle(pictureStyle)// 动态自定义相册主题
                            .isWithVideoImage(true)// 图片和视频是否可以同选,只在ofAll模式下有效
                            .isMaxSelectEnabledMask(maxSelectEnabledMask)// 选择数到了最大阀值列表是否启用蒙层效果
                            .maxSelectNum(maxSelectNum)// 最大图片选择数量
                            .minSelectNum(1)// 最小选择数量
                            .maxVideoSelectNum(1) // 视频最大选择数量
                            .imageSpanCount(4)// 每行显示个数
                            .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                            .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高
                            .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 如果视频有旋转角度则对换宽高
                            .setRequestedOrientation(-1)// 屏幕方向
                            .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                            .isPreviewImage(previewImage)// 是否可预览图片
                            .isPreviewVideo(previewVideo)// 是否可预览视频
                            .isEnablePreviewAudio(previewAudio) // 是否可播放音频
                            .isCamera(cameraEnabled)// 是否显示拍照按钮
                            .isZoomAnim(true)// 图片列表点击 缩放效果
                            .isCompress(compressEnabled)// 是否压缩
                            .synOrAsy(true)//同步true或异步false 压缩
                            .isGif(gifEnabled)// 是否显示gif图片
                            .isOpenClickSound(openClickSound)// 是否开启点击声音
                            .selectionData(imageAdapter.getData())// 是否传入已选图片
                            .cutOutQuality(90)// 裁剪输出质量
                            .minimumCompressSize(100)// 小于多少kb的图片不压缩
                            .forResult(new MediaResultCallback(imageAdapter));//结果回调
                }
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for PictureConfig.CHOOSE_REQUEST are handled; other request
        // codes and cancelled picks are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : images) {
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
                    // As in MediaResultCallback, the returned list replaces the grid's contents.
                    imageAdapter.setList(images);
                    imageAdapter.notifyDataSetChanged();

                    break;
            }
        }
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            // The publish text is the only view handled here.
            case R.id.tv_right:
                publishEvaluation();
                break;
        }
    }
}
