/*
 * Collects a refund request for order goods passed in through the launching Intent and submits it
 * to the server, optionally with photos or other media. initView finds the list and submit button
 * and builds the picker style; initData then reads the extras and builds a header view that holds
 * the whole form: goods list, editable amount, remark, reason picker and media grid. Pressing
 * submit runs checkRefundAndSubmit, which validates the amount and reason and hands off to
 * handleSelectedMedia. That method either submits at once or starts one upload per picked file,
 * and the upload progress listener calls submitRefund once uploadedCount reaches the number of
 * file names. On success the screen posts an EventBus message, opens
 * ToApplyForRefundDealWithActivity and finishes.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.BaseResponse;
import com.seltavo.yuanwuyou.base.network.response.ResponseExpressBean;
import com.seltavo.yuanwuyou.base.network.response.ResponseOSSParms;
import com.seltavo.yuanwuyou.base.util.ListStringUtils;
import com.seltavo.yuanwuyou.base.util.EventMessage;
import com.seltavo.yuanwuyou.base.util.OssClient;
import com.seltavo.yuanwuyou.bean.ExpressBean;
import com.seltavo.yuanwuyou.bean.HomeBase;
import com.seltavo.yuanwuyou.bean.OSSParmsBean;
import com.seltavo.yuanwuyou.bean.OrderGoodsBean;
import com.seltavo.yuanwuyou.ui.adapter.HomePagerAllAdapter;
import com.seltavo.yuanwuyou.ui.adapter.OrderDetailsAdapter;
import com.seltavo.yuanwuyou.ui.adapter.RefundreasonListAdapter;
import com.seltavo.yuanwuyou.ui.adapter.gradimage.GridImageAdapter;
import com.seltavo.yuanwuyou.ui.adapter.gradimage.ImageEngineFactory;
import com.seltavo.yuanwuyou.view.FullyGridLayoutManager;
import com.seltavo.yuanwuyou.view.productsku.AttrLayout;
import com.seltavo.yuanwuyou.view.productsku.MyDialog;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.e.a_2;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Describe 申请退款下个页面
 */
public class ToApplyForRefundNextActivity2 extends BaseActivity {
    private static final String TAG = ToApplyForRefundNextActivity2.class.getSimpleName();
    private View topActionBar;// 顶部标题
    private TextView titleText;// 标题
    private RecyclerView recyclerViewNext;
    private RecyclerView gridRecyclerView;
    private TextView reasonText;
    private SuperButton submitButton;// 提交

    private EditText amountEdit;
    private EditText remarkEdit;
    private OrderDetailsAdapter orderDetailsAdapter;
    /**
     * Read from the "mGoodsListNext" extra in initData, shown by the header's OrderDetailsAdapter,
     * and passed on under the same key to the next screen after a successful submission.
     */
    private List<OrderGoodsBean> goodsList;
    /**
     * Comes from the "mtotalPrice" extra; it is both the value prefilled into amountEdit and the
     * upper bound that checkRefundAndSubmit enforces.
     */
    private double refundableAmount = 0;
    /**
     * Assigned only in checkRefundAndSubmit after validation, rounded to two decimals, and then
     * sent as the price of the refund request.
     */
    private BigDecimal refundAmount;//退款金额
    /**
     * Rebuilt on every call to showRefundReasonDialog and kept in a field so the cancel button and
     * item clicks can dismiss it.
     */
    MyDialog refundReasonDialog;
    /**
     * Read once in initView and used for loading the reason list; the submit paths fetch the token
     * again from getUserInfo.
     */
    private String token = "";
    /**
     * Stays 0 until a reason is tapped in the dialog; checkRefundAndSubmit tests the reason
     * TextView's text, not this id.
     */
    private int reasonId = 0; //退货原因
    /**
     * Filled from the "id" extra and sent to the server as refundId.
     */
    private int recordId = 0;//退款记录id
    /**
     * initData overwrites this for every goods item, so it ends up holding the ordersId of the
     * last item in goodsList.
     */
    private int ordersId = 0;//订单编号
    /**
     * Filled from the "storeID" extra and sent as shopId.
     */
    private int storeId = 0;//商家编号
    /**
     * Comma-joined orderGoodsId values of all goods; for example, items with ids 12 and 15 give
     * "12,15".
     */
    private String goodsIdsText = "";//商品的id

    /**
     * 图片相关变量
     */
    private GridImageAdapter gridImageAdapter;//图片适配器
    /**
     * Null until MediaResultCallback delivers a picker result; handleSelectedMedia swaps null for
     * an empty list. The onActivityResult path refreshes only the grid and leaves this field
     * untouched.
     */
    private List<LocalMedia> selectedMedia;
    /**
     * Last reason tapped in the dialog; its text is copied to reasonText and its id to reasonId.
     */
    private ExpressBean selectedExpress;
    /**
     * Caps both the gallery selection and the grid adapter at 9 items.
     */
    private int maxSelectNum = 9;//图片最大数量
    private PictureParameterStyle pictureStyle;
    private int themeId;
    private int mediaType = PictureMimeType.ofAll();
    private int language = -1;//语言环境 全局 默认 设置 中文/英文
    private boolean isWeChatStyle = false;//样式，采用微信彩色风格
    private boolean useCustomCamera = true;//全局 是否使用自定义相机
    private boolean pageStrategy = false;//是否允许自定义分页加载策略
    private boolean maxSelectEnabledMask = true;//选择数到了时是否启用蒙层效果
    private boolean previewImage = true;//点击图片是否预览
    private boolean previewVideo = true;//点击视频是否预览
    private boolean previewAudio = true;//点击音频是否预览
    private boolean useCamera = true;//全局 是否使用PictureSelector相机
    private boolean compress = true;
    private boolean gif = true;
    private boolean openClickSound = true;
    private boolean canSelectImages = true;// 图片是否可选

    /**
     * Rebuilt on each submission; its size is the count the upload progress listener waits for
     * before it submits.
     */
    private List<String> fileNames;// 图片名称
    private OSSParmsBean ossParms;// oss参数
    /**
     * Comma-joined file names of the picked media, sent as imgsUrl; it stays at its last value
     * when nothing is picked.
     */
    private String uploadedFileNames = "";// oss上传后的图片名称
    /**
     * These credential fields are overwritten by each OSS parameter response right before a client
     * is built, so each file's upload uses the set fetched for it.
     */
    private String accessKeyId = "";// oss accessKeyId
    private String accessKeySecret = "";// oss accessKeySecret
    private String expiration;// oss expiration
    private String securityToken = "";// oss securityToken
    /**
     * Reset to 0 in handleSelectedMedia and incremented each time an upload listener reports
     * progress equal to 100.
     */
    private int uploadedCount = 0;// 上传图片的数量
    /**
     * Add-picture callback handed to GridImageAdapter; it opens the gallery in multiple-selection
     * mode with the current grid items preselected. Results go to MediaResultCallback, which
     * updates both the grid and selectedMedia.
     */
    private GridImageAdapter.OnAddPicClickListener gridImageListener = new GridImageAdapter.OnAddPicClickListener() {
        // 监听添加图片的回调
        @Override
        public void onAddPicClick() {
            // canSelectImages is never changed in this class, so the gallery always opens on the
            // add tile.
            if (canSelectImages) {
                // 进入相册
                PictureSelector.create(ToApplyForRefundNextActivity2.this)
                        .openGallery(mediaType)
                        .imageEngine(ImageEngineFactory.createEngine())
                        .theme(themeId)
                        .isWeChatStyle(isWeChatStyle)
                        .isUseCustomCamera(useCustomCamera)
                        .setLanguage(language)
                        .isPageStrategy(pageStrategy)
                        .setPictureStyle(pictureStyle)
                        .isWithVideoImage(true)
                        .isMaxSelectEnabledMask(maxSelectEnabledMask)// 选择数到了时是否启用蒙层效果
                        .maxSelectNum(maxSelectNum)
                        .minSelectNum(1)// 最少选择数量
                        .maxVideoSelectNum(1) // 最大视频可选数
                        .imageSpanCount(4)
                        .isReturnEmpty(false)
                        .closeAndroidQChangeWH(true)//Android Q版本是否需要改变比例
                        .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())//Android Q版本针对视频是否需要改变宽高比例
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//屏幕方向
                        .selectionMode(PictureConfig.MULTIPLE)
                        .isPreviewImage(previewImage)
                        .isPreviewVideo(previewVideo)
                        .isEnablePreviewAudio(previewAudio) // 是否可播放音频
                        .isCamera(useCamera)
                        .isZoomAnim(true) // 图片列表点击 缩放效果
                        .isCompress(compress)// 是否压缩
                        .synOrAsy(true)//同步true或异步false 压缩
                        .isGif(gif)// 是否显示gif图片
                        .isOpenClickSound(openClickSound)// 选择照片时是否开启点击音效
                        .selectionData(gridImageAdapter.getData())// 传入已选图片
                        .cutOutQuality(90)// 裁剪输出质量
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .forResult(new MediaResultCallback(gridImageAdapter));
            }
        }
    };

    /**
     * Inflates the form header, laid out against the list's parent but not attached to it, and
     * assigns amountEdit, remarkEdit, reasonText and gridImageAdapter. goodsList and
     * refundableAmount must already be set, which is why initData calls this last.
     * checkRefundAndSubmit reads these views, so it cannot work before this runs.
     */
    private View createHeaderView(RecyclerView recyclerView) {
        View headerView = LayoutInflater.from(this).inflate(R.layout.app_include_to_apply_for_refund_next,
                (ViewGroup) recyclerView.getParent(), false);
        RecyclerView orderDetailsRecyclerView = headerView.findViewById(R.id.recyclerView);

        // The header's order list shows the same goodsList instance that is later forwarded to the
        // next screen.
        orderDetailsAdapter = new OrderDetailsAdapter(this, goodsList);
        orderDetailsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        orderDetailsRecyclerView.setAdapter(orderDetailsAdapter);


        amountEdit = headerView.findViewById(R.id.tv_refund_amount);

        remarkEdit = headerView.findViewById(R.id.et_refund_bz);
        // Prefills the editable amount with the full refundable amount in the rmb_X format.
        // checkRefundAndSubmit later parses this same format back.
        amountEdit.setText(getString(R.string.rmb_X, refundableAmount));
        String text = amountEdit.getText().toString();// 获取修改后的金额
        reasonText = headerView.findViewById(R.id.tv_content);
        // Each tap issues a new server request for reasons; the dialog appears only when that
        // request succeeds.
        reasonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRefundReasons();
            }
        });
        gridRecyclerView = headerView.findViewById(R.id.recycler_view);
        // Four columns, matching the gallery's imageSpanCount and the span count given to
        // GridSpacingItemDecoration; the 8dp gap is converted to pixels for the current screen
        // density.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        gridRecyclerView.setLayoutManager(manager);
        int spacingInPixels = ScreenUtils.dip2px(this, 8);
        gridRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, spacingInPixels, false));
        gridImageAdapter = new GridImageAdapter(this, gridImageListener);
        gridImageAdapter.setSelectMax(maxSelectNum);// 最大数量
        gridRecyclerView.setAdapter(gridImageAdapter);
        // Chooses the preview from the tapped item's MIME type: a video or audio item plays alone,
        // and any other type opens the image preview over the whole list, starting at the tapped
        // position.
        gridImageAdapter.setOnItemClickListener((v, position) -> {
            // 预览图片、视频、音频
            List<LocalMedia> data = gridImageAdapter.getData();
            // Guards against an empty list so get(position) is not called on empty data.
            if (data.size() > 0) {
                LocalMedia media = data.get(position);
                String pictureType = media.getMimeType();
                int mediaType = PictureMimeType.getMimeType(pictureType);
                switch (mediaType) {
                    // Prefers the Android Q copy path when it is non-empty and falls back to the
                    // plain path otherwise.
                    case PictureConfig.TYPE_VIDEO:
                        // 预览视频
                        PictureSelector.create(ToApplyForRefundNextActivity2.this)
                                .themeStyle(R.style.picture_default_style)
                                .setPictureStyle(pictureStyle)
                                .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());

                        break;
                    // A content-scheme path is swapped for the Android Q copy path before the
                    // audio is played.
                    case PictureConfig.TYPE_AUDIO:
                        //预览音频
                        PictureSelector.create(ToApplyForRefundNextActivity2.this)
                                .externalPictureAudio(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());


                        break;
                    default:
                        //预览图片
                        PictureWindowAnimationStyle windowAnimationStyle = new PictureWindowAnimationStyle();
                        windowAnimationStyle.activityPreviewEnterAnimation = R.anim.picture_anim_up_in;
                        windowAnimationStyle.activityPreviewExitAnimation = R.anim.picture_anim_down_out;
                        //图片预览
                        PictureSelector.create(ToApplyForRefundNextActivity2.this)
                                .themeStyle(R.style.picture_default_style)
                                .setPictureStyle(pictureStyle)
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                                .imageEngine(ImageEngineFactory.createEngine())// 外部传入图片加载引擎
                                .openExternalPreview(position, data);
                        break;
                }
            }
        });
        return headerView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_to_apply_for_refund_next;
    }

    @Override
    protected void initData() {
        // Needs non-null extras and a non-null goods list, because the loop below calls
        // goodsList.size() directly.
        goodsList = (List<OrderGoodsBean>) getIntent().getExtras().getSerializable("mGoodsListNext");
        storeId = getIntent().getExtras().getInt("storeID");
        refundableAmount = getIntent().getExtras().getDouble("mtotalPrice");
        recordId = getIntent().getExtras().getInt("id");
        // 创建一个用于存储orderGoodsId的List
        List<String> orderGoodsIdList = new ArrayList<>();
        // 遍历goodsList以提取orderGoodsId并添加到列表中
        for (int i = 0; i < goodsList.size(); i++) {
            // Collects every goods item's id for the comma list, while ordersId keeps only the
            // latest one.
            int orderGoodsId = goodsList.get(i).getOrderGoodsId();
            ordersId = goodsList.get(i).getOrdersId();
            orderGoodsIdList.add(String.valueOf(orderGoodsId));
        }
        // orderGoodsIdList中的值goodsIdsText
        goodsIdsText = ListStringUtils.join(orderGoodsIdList, ",");

        // The outer list is a six-column grid, but no item data is given to its adapter here; the
        // entire form is carried by the header view.
        GridLayoutManager manager = new GridLayoutManager(this, 6);
        recyclerViewNext.setLayoutManager(manager);
        //创建Adapter
        BaseQuickAdapter<HomeBase, BaseViewHolder> adapter = new HomePagerAllAdapter();
        // recyclerViewNext is assigned in initView, so initView has to run before this method.
        recyclerViewNext.setAdapter(adapter);
        //给列表添加头部
        adapter.a(createHeaderView(recyclerViewNext));
    }

    @Override
    protected void initView() {
        // Sets up the title bar, registers the activity itself as the submit button's listener
        // (widgetClick handles btn_tj), and builds pictureStyle before any picker or preview can
        // use it.
        topActionBar = findView(R.id.top_actionbar);
        titleText = topActionBar.findViewById(R.id.title_tx);
        titleText.setTextSize(18);
        titleText.setText("申请退款");
        titleText.setTextColor(getResources().getColor(R.color.black));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        recyclerViewNext = findView(R.id.recyclerView_next);
        submitButton = findView(R.id.btn_tj);
        submitButton.setOnClickListener(this);
        themeId = R.style.picture_default_style;
        initPictureStyle();
        // Reads the token once here; loadRefundReasons uses this copy.
        token = getUserInfo().getToken();

    }

    // 图片回调函数
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful CHOOSE_REQUEST result is handled; cancelled or other results leave the
        // grid unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 用户选择的图片
                    List<LocalMedia> selectList =
                            PictureSelector.obtainMultipleResult(data);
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
                    // Refreshes only the grid; selectedMedia, which submission uploads from, is
                    // set only by MediaResultCallback.
                    gridImageAdapter.setList(selectList);
                    gridImageAdapter.notifyDataSetChanged();
                    break;
            }
        }

    }

    /**
     * Holds the grid adapter weakly so a pending picker callback does not keep it alive; the null
     * check skips the grid update if the adapter is gone.
     */
    private class MediaResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<GridImageAdapter> adapterRef;

        public MediaResultCallback(GridImageAdapter adapter) {
            this.adapterRef = new WeakReference<>(adapter);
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
            // Each get() is checked and then called again; the grid is only replaced when the
            // reference is still live.
            if (adapterRef.get() != null) {
                adapterRef.get().setList(result);
                adapterRef.get().notifyDataSetChanged();
            }
            // The whole picker result replaces selectedMedia, so the next submission uploads
            // exactly what was last picked.
            selectedMedia = new ArrayList<>();
            selectedMedia = result;
        }

        @Override
        public void onCancel() {
            Log.i(TAG, "PictureSelector Cancel");
        }
    }

    @Override
    public void widgetClick(View v) {
        // Only the submit button's id is handled; any other view id is ignored.
        switch (v.getId()) {
            case R.id.btn_tj:
                // 申请退款
                checkRefundAndSubmit();
                break;
        }
    }

    /**
     * Called once per picked file, so several of these requests run side by side. Each success
     * builds its own client from fresh credentials, initialises it, starts the upload of realPath
     * under filename, and then attaches a progress listener.
     */
    private void fetchOssParamsAndUpload(String filename, String realPath) {
        ApiClient.loadOssParams(new BaseObserver<ResponseOSSParms>(this) {
            @Override
            protected boolean shouldShowDialog() {
                return false;
            }

            @Override
            protected void onSuccess(ResponseOSSParms response) {
                ossParms = response.data;
                accessKeyId = ossParms.getAccessKeyId();
                accessKeySecret = ossParms.getAccessKeySecret();
                expiration = ossParms.getExpiration();
                securityToken = ossParms.getSecurityToken();
                OssClient ossClient = new OssClient(getApplicationContext(),
                        accessKeyId,
                        accessKeySecret,
                        "http://oss-cn-shanghai.aliyuncs.com",
                        "bucket-shanghai-dev",
                        securityToken);
                ossClient.init();
                ossClient.upload(ToApplyForRefundNextActivity2.this, filename, realPath);
                ossClient.setProgressListener(new OssClient.OssUploadProgressListener() {
                    @Override
                    public void onProgress(double progress) {
                        // 在此处处理上传进度
                        Log.d(TAG, "上传进度：" + progress);
                        // 当上传进度达到100%时，记录上传完成的图片数量
                        if(progress == 100){
                            uploadedCount++;;
                        }
                        // 检查是否所有图片都已上传完成
                        if (uploadedCount == fileNames.size()) {
                            // 所有图片都已上传完成，提交退款申请
                            String remark = remarkEdit.getText().toString();
                            String goodsId = goodsIdsText;
                            int ordersId = ToApplyForRefundNextActivity2.this.ordersId;
                            int reason = reasonId;
                            String imgsUrl = uploadedFileNames;
                            BigDecimal price = refundAmount;
                            int shopId = storeId;
                            int refundId = recordId;
                            // The token is fetched fresh here instead of using the field read in
                            // initView.
                            String token = getUserInfo().getToken();
                            // 调用submitRefund方法
                            submitRefund(remark, goodsId, ordersId, reason, imgsUrl, price, shopId,refundId, token);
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
                // When the credential request fails, that file gets no client and no listener, so
                // it adds nothing to uploadedCount.
                a_2.a(e.getMessage());
            }
        });
    }

    /**
     * Sends the validated form and, on success, posts EventMessage(36) and opens
     * ToApplyForRefundDealWithActivity with the goods list and type_dealwith set to 1.
     */
    private void submitRefund(String remark, String goodsId, int ordersId, int reason,
                              String imgsUrl, BigDecimal price, int shopId, int refundId,String token) {
        ApiClient.submitRefund(remark, goodsId, ordersId, reason, imgsUrl, price, shopId, refundId,token, new BaseObserver<BaseResponse>(this) {
            @Override
            protected boolean shouldShowDialog() {
                return false;
            }

            @Override
            protected void onSuccess(BaseResponse baseResponse) {
                a_2.a(baseResponse.resMsg);
                // 提交成功后跳转到处理退款页面
                EventBus.getDefault().post(new EventMessage(36));
                // 创建一个 Intent
                Intent intent = new Intent(ToApplyForRefundNextActivity2.this, ToApplyForRefundDealWithActivity.class);
                // 创建一个 Bundle，用于存储要传递的参数
                Bundle bundle = new Bundle();
                // The cast works because goodsList came from getSerializable in initData; the same
                // list object is passed back under the same key.
                bundle.putSerializable("mGoodsListNext", (Serializable) goodsList);
                bundle.putInt("type_dealwith", 1);
                // 将 Bundle 放入 Intent
                intent.putExtras(bundle);
                // 启动目标 Activity
                startActivity(intent);
                // Finishing removes the submitted form from the back stack.
                finish();
            }

            @Override
            protected void onFailure(Throwable e) {
                a_2.a(e.getMessage());
            }

        });
    }

    /**
     * Builds a fresh dialog for every reason request, with the same 100 margin on the left and
     * right sides. Tapping a row copies that reason's text into reasonText, whose non-empty text
     * is what checkRefundAndSubmit treats as a chosen reason, stores its id in reasonId and closes
     * the dialog.
     */
    private void showRefundReasonDialog(List<ExpressBean> reasons) {
        refundReasonDialog = new MyDialog(context, R.style.GoodDialog); // 创建一个 Dialog 实例
        int w = 100;
        int h = 100;
        refundReasonDialog.setMarginLeft(w);
        refundReasonDialog.setMarginRight(h);
        refundReasonDialog.setHeight(-2);
        // 加载自定义布局
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent because the view becomes the dialog's content view on the next
        // line.
        View customView = inflater.inflate(R.layout.item_refund_reason_adapter, null);
        refundReasonDialog.setContentView(customView);
        // 取消按钮的点击事件
        TextView cancelButton = customView.findViewById(R.id.tv_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refundReasonDialog.dismiss();
            }
        });

        RecyclerView recyclerView = customView.findViewById(R.id.coupons_rv);
        // AttrLayout is used through its LinearLayoutManager type so it can be set to vertical
        // orientation.
        LinearLayoutManager linearLayoutManager = new AttrLayout(context);
        // 设置 RecyclerView 的列表排列方式为垂直
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // 创建 Adapter 并设置给 RecyclerView
        RefundreasonListAdapter adapter = new RefundreasonListAdapter(this, reasons, 1);
        recyclerView.setAdapter(adapter);
        // 设置 Adapter 的点击事件监听器
        adapter.setClickListener(new RefundreasonListAdapter.ReasonClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the same reasons list that was given to the adapter.
                selectedExpress = reasons.get(position);
                reasonText.setText(selectedExpress.getReason());
                reasonId = selectedExpress.getId();
                refundReasonDialog.dismiss();
            }
        });
        refundReasonDialog.show(); // 显示 Dialog
    }

    /**
     * 处理选中的媒体列表，提取文件名并上传文件
     *
     * @param selectList 从图片选择器获取的选中的媒体列表
     */
    private void handleSelectedMedia(List<LocalMedia> selectList) {
        // With no picker result yet, the field is set to an empty list and the method calls itself
        // with it, which lands in the no-media branch. Otherwise fileNames is cleared and
        // uploadedCount is reset before new uploads start.
        if (selectedMedia != null) {
            fileNames = new ArrayList<>();
            uploadedCount = 0;
            // Without media, the request goes out at once with uploadedFileNames as it currently
            // stands.
            if (selectList == null || selectList.size() == 0) {
                // 没有选择图片，直接提交退款申请
                submitRefund(remarkEdit.getText().toString(), goodsIdsText, ordersId, reasonId, uploadedFileNames, refundAmount, storeId, recordId,getUserInfo().getToken());
            } else {
                // Starts one credential request and upload per file and records the names in
                // selection order.
                for (int i = 0; i < selectList.size(); i++) {
                    String fileName = selectList.get(i).getFileName();
                    String realPath = selectList.get(i).getRealPath();
                    fileNames.add(fileName);
                    fetchOssParamsAndUpload(fileName, realPath);
                }
                // For example, picked files a.jpg and b.png give "a.jpg,b.png".
                uploadedFileNames = ListStringUtils.join(fileNames, ",");
            }
        } else {
            selectedMedia = new ArrayList<>();
            handleSelectedMedia(selectedMedia);
        }
    }

    private void checkRefundAndSubmit() {
        // Validates in a fixed order: the amount must parse, must not exceed refundableAmount, and
        // a reason must be shown; only then does media handling start.
        String originalString = amountEdit.getText().toString(); // 获取修改后的金额
        // 去除货币符号和不间断空格字符
        String cleanedString = originalString.replaceAll("[^0-9.]", "");
        if (TextUtils.isEmpty(cleanedString)) {
            a_2.a("请输入退款金额");
            return;
        }
        double doubleValue = Double.parseDouble(cleanedString);

        // 重新格式化金额
        amountEdit.setText(getString(R.string.rmb_X, doubleValue));
        String xgTotal1 = amountEdit.getText().toString().trim();
        // 去除货币符号和不间断空格字符
        String cleanedString2 = xgTotal1.substring(1, xgTotal1.length()).replace("\u00A0", "");
        double xgTotalValue1 = Double.parseDouble(cleanedString2);
        // An amount equal to the refundable total is accepted; with 100 refundable, 100.00 passes
        // and 100.01 is rejected.
        if(xgTotalValue1 > refundableAmount){
            a_2.a("修改金额不能高于可退款金额");
            return;
        }
        refundAmount = new BigDecimal(xgTotalValue1);
        // Rounds half up to two decimals; for example, 12.5 becomes 12.50 and 0.125 becomes 0.13.
        refundAmount = refundAmount.setScale(2, BigDecimal.ROUND_HALF_UP);
        // The amount check runs before this one, so an invalid amount is reported even when no
        // reason is chosen.
        if (TextUtils.isEmpty(reasonText.getText().toString())) {
            a_2.a("请选择退款原因");
            return;
        }

        // Passes the field itself, so the parameter and selectedMedia refer to the same list
        // inside handleSelectedMedia.
        handleSelectedMedia(selectedMedia);
    }

    /**
     * Builds the style shared by the gallery and the video and image previews; initView calls it
     * before any of them can open.
     */
    private void initPictureStyle() {
        pictureStyle = new PictureParameterStyle();
        pictureStyle.isChangeStatusBarFontColor = false;    // 是否改变状态栏字体颜色(黑白切换)
        pictureStyle.isOpenCompletedNumStyle = false;      // 是否开启右下角已完成(0/9)风格
        pictureStyle.isOpenCheckNumStyle = false;           // 是否开启类似QQ相册带数字选择风格
        pictureStyle.pictureStatusBarColor = Color.parseColor("#393a3e"); // 状态栏背景颜色
        pictureStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e"); // 相册标题背景颜色
        pictureStyle.pictureContainerBackgroundColor =
                ContextCompat.getColor(this, R.color.app_color_black); // 相册父容器背景颜色
        pictureStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up;// 相册列表标题栏上拉箭头
        pictureStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down;// 相册列表标题栏下拉箭头
        pictureStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;//相册文件夹列表选中圆点
        pictureStyle.pictureLeftBackIcon = R.drawable.picture_icon_back;
        // 相册返回箭头
        pictureStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.picture_color_white);// 相册标题字体颜色
        pictureStyle.pictureCancelTextColor = ContextCompat.getColor(this, R.color.picture_color_white);// 相册右侧取消按钮字体颜色
        pictureStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_white);// 相册右侧未完成字体颜色
        pictureStyle.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);// 相册右侧完成字体颜色
        pictureStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_white);// 相册右侧预览字体未选择字体颜色
        pictureStyle.picturePreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);// 相册右侧预览字体选择字体颜色
        pictureStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;// 相册列表勾选图标样式
        pictureStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;// 相册列表勾选背景样式
        pictureStyle.pictureBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);//相册列表底下的背景色
        pictureStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey); // 预览图片底部背景色
        pictureStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;// 原图按钮勾选样式
        pictureStyle.pictureOriginalFontColor = ContextCompat.getColor(this, R.color.app_color_white); // 原图文字颜色
        pictureStyle.pictureExternalPreviewGonePreviewDelete = true;// 外部预览界面删除按钮设置
        pictureStyle.pictureNavBarColor = Color.parseColor("#393a3e");// 导航条颜色
        pictureStyle.pictureAlbumStyle = R.drawable.picture_new_item_select_bg;// 相册item选中效果
        pictureStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;// 预览界面右上角删除按钮样式

    }

    private void loadRefundReasons() {
        // Uses the token read in initView; on success the returned list goes straight into a new
        // reason dialog.
        ApiClient.loadRefundReasons(token, new BaseObserver<ResponseExpressBean>(this) {
            @Override
            protected boolean shouldShowDialog() {
                return false;
            }

            @Override
            protected void onSuccess(ResponseExpressBean baseResponse) {
                List<ExpressBean> reasons = baseResponse.data;
                showRefundReasonDialog(reasons);
            }

            @Override
            protected void onFailure(Throwable e) {
                a_2.a(e.getMessage());
            }
        });
    }
}
