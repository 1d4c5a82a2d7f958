/*
 * Shows a read-only summary of a refund (goods, amount, remark, reason and any earlier platform
 * intervention) and lets the user file a platform arbitration request for it from a dialog.
 * initView binds the views, picture style and token. initData then fills the refund fields, either
 * from intent extras for a new application or from a serialized OrderGoodsStore for a repeat
 * appeal, and builds the header that shows them. The dispute button opens a dialog with a reason
 * field and an image grid whose picks come back from PictureSelector through
 * RefundPickResultListener or onActivityResult. Submitting sends refundId, the reason, remark and
 * token to ApiClient.applyRefundArbitration and dismisses the shared dialog on success.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hitomi.tilibrary.transfer.Transferee;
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
import com.seltavo.yuanwuyou.bean.DataAppealMsg;
import com.seltavo.yuanwuyou.bean.HomeBase;
import com.seltavo.yuanwuyou.bean.OrderGoodsBean;
import com.seltavo.yuanwuyou.bean.OrderGoodsStore;
import com.seltavo.yuanwuyou.ui.adapter.HomePagerAllAdapter;
import com.seltavo.yuanwuyou.ui.adapter.OrderDetailsAdapter;
import com.seltavo.yuanwuyou.ui.adapter.PictureImageAdapter;
import com.seltavo.yuanwuyou.ui.adapter.gradimage.GridImageAdapter;
import com.seltavo.yuanwuyou.ui.adapter.gradimage.ImageEngineFactory;
import com.seltavo.yuanwuyou.view.FullyGridLayoutManager;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.e.a_2;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Refund data is kept in fields so that buildHeaderView and the submit path can read it after
 * initData. Because initData uses recyclerView and token-independent views bound in initView,
 * initView must run before initData.
 */
public class ToApplyForRefundInterventionDisputeActivity extends BaseActivity {
    /**
     * Static so the static RefundPickResultListener can log with it too.
     */
    private static final String TAG = ToApplyForRefundInterventionDisputeActivity.class.getSimpleName();
    private View actionBar;
    private TextView titleText;
    private RecyclerView recyclerView;
    private SuperButton disputeButton;
    /**
     * Comes from the "mGoodsListNext" extra for a new application or from goodsStore for a repeat
     * appeal; any other appealType leaves it null.
     */
    private List<OrderGoodsBean> goodsList;
    /**
     * Starts as an empty OrderGoodsStore and is replaced by the serialized one only when
     * appealType is 1.
     */
    private OrderGoodsStore goodsStore;
    /**
     * Only set when appealType is 1, so the intervention section is shown only for repeat appeals
     * whose store carries appeal data.
     */
    private DataAppealMsg appealMsg;
    private OrderDetailsAdapter goodsAdapter;
    private RecyclerView imageRecycler;
    private LinearLayout interventionContentLayout;
    private RecyclerView platformRecycler;
    private TextView interventionTimeText;
    private TextView interventionView;
    private EditText remarkInput;
    private EditText refundAmountInput;
    private TextView contentText;
    /**
     * Read once in initView and sent unchanged with the arbitration request.
     */
    private String token = "";
    /**
     * Created anew on every dispute-button click; the success callback and the cancel button both
     * dismiss whichever dialog is current, so it is null until the first click.
     */
    private Dialog dialog = null;
    /**
     * Kept as a String because the repeat-appeal branch converts the store's id with
     * String.valueOf, while the new-application branch reads it as a string extra.
     */
    private String refundId = "";
    private String remark = "";
    private double refundMoney = 0;
    private int refundReasonId;
    /**
     * 0 means a new application read from flat extras, 1 means a repeat appeal read from an
     * OrderGoodsStore extra; other values keep every default.
     */
    private int appealType = 0;
    /**
     * Set in initView and passed to the gallery through theme(), separately from the runtime
     * pictureStyle.
     */
    private int pictureTheme;
    private PictureParameterStyle pictureStyle; // 相册主题
    /**
     * Replaced by a fresh adapter each time the dialog opens; addPicListener,
     * RefundPickResultListener and onActivityResult all act on whatever adapter this field holds
     * at that moment.
     */
    private GridImageAdapter imageAdapter;// 添加图片适配器
    /**
     * Applied both to the grid through setSelectMax and to the gallery through maxSelectNum, so
     * the grid and the picker cap at the same count.
     */
    private int maxSelectNum = 9;   // 最大图片选择数量
    private int openGalleryMode = PictureMimeType.ofAll();// 填入外部传入的Mode
    private boolean isWeChatStyle = false;// 是否开启微信图片选择风格
    private boolean useCustomCamera = true;// 是否使用自定义相机
    private int language = -1;
    private boolean isPageStrategy = false;// 是否使用默认分页模式
    private boolean maxSelectEnabledMask = true;// 选择数到了最大阀值列表是否启用蒙层效果
    private boolean previewImage = true;// 是否可预览图片
    private boolean previewVideo = true;// 是否可预览视频
    private boolean previewAudio = true;// 是否可预览音频
    private boolean cameraEnabled = true;// 是否可使用相机
    private boolean compressEnabled = true;// 是否压缩
    private boolean gifEnabled = true;// 是否显示gif图片
    private boolean openClickSound = true;// 是否开启点击声音
    /**
     * Gates addPicListener; it is true as declared and this class never reassigns it.
     */
    private boolean canSelectImage = true;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_to_apply_for_refund_intervention_dispute;
    }

    @Override
    protected void initData() {
        goodsStore = new OrderGoodsStore();
        // getExtras() must be non-null here; Bundle.getInt returns 0 when "appeal" is absent, so a
        // missing key is treated as a new application.
        appealType = getIntent().getExtras().getInt("appeal");
        if (appealType == 0) {//新申请
            goodsList = (List<OrderGoodsBean>) getIntent().getExtras().getSerializable("mGoodsListNext");
            remark = getIntent().getExtras().getString("remark");
            refundReasonId = getIntent().getExtras().getInt("refundReasonId");
            refundMoney = getIntent().getExtras().getDouble("refundReasonMoney");
            refundId = getIntent().getExtras().getString("refundId");
        } else if (appealType == 1) {//再次申诉从store里面
            // The store extra must be present when appealType is 1, or the getContent call below
            // fails; if getRefundId returns 1024, refundId becomes "1024".
            goodsStore = (OrderGoodsStore) getIntent().getExtras().getSerializable("mOrderGoodsStore");
            remark = goodsStore.getContent();
            refundReasonId = goodsStore.getRefundReasonId();
            refundMoney = goodsStore.getReturnMoney();
            refundId = String.valueOf(goodsStore.getRefundId());
            goodsList = goodsStore.getGoodsList();
            appealMsg = goodsStore.getAppealMsg();
        }
        // recyclerView is bound in initView, so this needs initView to have run first; the outer
        // list uses 6 spans.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
        recyclerView.setLayoutManager(gridLayoutManager);
        BaseQuickAdapter<HomeBase, BaseViewHolder> adapter = new HomePagerAllAdapter();
        recyclerView.setAdapter(adapter);
        // buildHeaderView reads goodsList, remark, refundMoney, refundReasonId and appealMsg, so
        // it must run after the branch above has set them.
        adapter.a(buildHeaderView(recyclerView));
    }

    @Override
    protected void initView() {
        actionBar = findView(R.id.top_actionbar);
        titleText = actionBar.findViewById(R.id.title_tx);
        titleText.setTextSize(18);
        titleText.setText("");
        titleText.setTextColor(getResources().getColor(R.color.black));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        disputeButton = (SuperButton) findView(R.id.btn_intervention_dispute);
        // The activity itself is the listener; widgetClick picks this button out by its id.
        disputeButton.setOnClickListener(this);
        pictureTheme = R.style.picture_default_style;
        // Must run before any preview or gallery opens, since every click handler passes
        // pictureStyle.
        initPictureStyle();
        token = getUserInfo().getToken();

    }

    private View buildHeaderView(RecyclerView recyclerView) {
        // The list's parent is given only for layout parameters; attachToRoot is false so the view
        // is not added to that parent here.
        View headView = LayoutInflater.from(this).inflate(R.layout.app_include_to_apply_for_refund_intervention_dispute, (ViewGroup) recyclerView.getParent(), false);
        // A nested vertical list inside the header shows the refunded goods, separate from the
        // outer 6-span list.
        RecyclerView retundRecyclerView = headView.findViewById(R.id.recyclerView);
        goodsAdapter = new OrderDetailsAdapter(this, goodsList);
        retundRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        retundRecyclerView.setAdapter(goodsAdapter);

        refundAmountInput = headView.findViewById(R.id.tv_refund_amount);
        // Amount and remark are display-only on this screen; they are filled from the values read
        // in initData.
        refundAmountInput.setEnabled(false);

        remarkInput = headView.findViewById(R.id.et_refund_bz);
        remarkInput.setText(remark);
        remarkInput.setEnabled(false);

        refundAmountInput.setText(getString(R.string.rmb_X, refundMoney));
        refundAmountInput.getText().toString();

        contentText = headView.findViewById(R.id.tv_content);
        // The shown text depends only on whether refundReasonId equals 1.
        contentText.setText(refundReasonId == 1 ? "" : "");

        // This header image grid starts empty, which is why the click handler below checks the
        // list size.
        List<LocalMedia> localMedias = new ArrayList<>();
        imageRecycler = headView.findViewById(R.id.recycler_view);
        // Four columns with 8dp spacing between cells.
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        imageRecycler.setLayoutManager(fullyGridLayoutManager);
        imageRecycler.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        PictureImageAdapter pictureImageAdapter = new PictureImageAdapter(this, localMedias, R.layout.item_picture_image);
        imageRecycler.setAdapter(pictureImageAdapter);
        // Opens a preview matching the tapped item's MIME type; an empty list does nothing.
        pictureImageAdapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> medias = pictureImageAdapter.getData();
            if (medias.size() > 0) {
                LocalMedia media = medias.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mimeType) {
                    // For video, the Android Q copy path is used when it is non-empty, otherwise
                    // the plain path.
                    case PictureConfig.TYPE_VIDEO:
                        PictureSelector.create(ToApplyForRefundInterventionDisputeActivity.this).themeStyle(R.style.picture_default_style)
                                .setPictureStyle(pictureStyle)
                                .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                        break;
                    // For audio, a content-URI path is swapped for the Android Q copy path; any
                    // other path is played as is.
                    case PictureConfig.TYPE_AUDIO:
                        PictureSelector.create(ToApplyForRefundInterventionDisputeActivity.this)
                                .externalPictureAudio(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                        break;
                    // Images and any other type open the external preview at the tapped position
                    // over the whole list.
                    default:
                        PictureWindowAnimationStyle windowAnimationStyle = new PictureWindowAnimationStyle();
                        windowAnimationStyle.activityPreviewEnterAnimation = R.anim.picture_anim_up_in;
                        windowAnimationStyle.activityPreviewExitAnimation = R.anim.picture_anim_down_out;
                        PictureSelector.create(ToApplyForRefundInterventionDisputeActivity.this).themeStyle(R.style.picture_default_style).setPictureStyle(pictureStyle)
                                .setRequestedOrientation(-1).isNotPreviewDownload(true).imageEngine(ImageEngineFactory.createEngine())
                                .openExternalPreview(position, medias);
                        break;
                }
            }
        });

        interventionView = headView.findViewById(R.id.view_intervention);
        interventionContentLayout = headView.findViewById(R.id.view_intervention_content);
        interventionTimeText = headView.findViewById(R.id.tv_intervention_time);
        TextView interventionContentText = headView.findViewById(R.id.tv_intervention_content);
        platformRecycler = headView.findViewById(R.id.recycler_platform_in);


        // Both the intervention divider and content block are toggled together, so they are either
        // both shown or both hidden.
        if (appealMsg != null) {//平台介入信息
            interventionView.setVisibility(View.VISIBLE);
            interventionContentLayout.setVisibility(View.VISIBLE);
            interventionTimeText.setText(appealMsg.getAppealTime());
            // Fills platformRecycler with the intervention images.
            showImageThumbnails(appealMsg.getImgList());
        } else {
            interventionView.setVisibility(View.GONE);
            interventionContentLayout.setVisibility(View.GONE);
        }
        return headView;
    }

    @Override
    public void widgetClick(View v) {
        // Only the dispute button is handled; other ids fall through with no action.
        switch (v.getId()) {
            case R.id.btn_intervention_dispute://提交
                showRefundDialog();
                break;
        }
    }

    /**
     * Called only from the dialog's submit button, which passes remark as the evidence argument.
     */
    private void submitRefundIntervention(String refundId, String applyContent, String evidence, String token) {
        ApiClient.applyRefundArbitration(refundId, applyContent, evidence, token, new BaseObserver<BaseResponse>(this) {
            @Override
            protected void onSuccess(BaseResponse response) {
                a_2.a(response.resMsg);
                // Relies on dialog having been set by showRefundDialog, which is the only path
                // that reaches this method.
                dialog.dismiss();
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }

            @Override
            protected void onFailure(Throwable e) {
                // The dialog is not dismissed on failure, so the typed reason stays available for
                // another try.
                a_2.a(e.getMessage());
            }
        });
    }

    /**
     * 缩略图展示适配器
     */
    private class ThumbnailAdapter extends CommonAdapter<String> {
        /**
         * Uses item_image_picture, whose image view id iv_thum must match the id bound in
         * showImageThumbnails.
         */
        ThumbnailAdapter(List<String> datas) {
            super(ToApplyForRefundInterventionDisputeActivity.this, R.layout.item_image_picture, datas);
        }

        @Override
        protected void convert(ViewHolder holder, String item, int position) {
            RadiusImageView imageView = holder.getView(R.id.iv_thum);
            // Each string is loaded by Glide as given and scaled with fitCenter into the rounded
            // image view.
            com.bumptech.glide.RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(ToApplyForRefundInterventionDisputeActivity.this)
                    .load(item).fitCenter();
            requestBuilder.into(imageView);
        }
    }

    /**
     * Shows the intervention images as a 4-column grid and opens the Transferee viewer at the
     * tapped image.
     */
    private void showImageThumbnails(List<String> ImageList) {
        com.hitomi.tilibrary.transfer.g.a_2 builder = com.hitomi.tilibrary.transfer.g.z();
        builder.a(ImageList);
        builder.a(new com.hitomi.tilibrary.b.d.a_2());
        builder.a(new com.hitomi.tilibrary.b.c.b_2());
        builder.a(com.vansz.picassoimageloader.b_2.a(this));//原图加载
        builder.a(false);
        // The config is bound to platformRecycler and the iv_thum id, so ThumbnailAdapter's item
        // layout must keep that id.
        final com.hitomi.tilibrary.transfer.g transferConfig = builder.a(platformRecycler, R.id.iv_thum);
        // Items have a fixed size, so adapter content changes do not change the RecyclerView's own
        // size.
        platformRecycler.setHasFixedSize(true);
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        platformRecycler.setLayoutManager(fullyGridLayoutManager);
        // Thumbnails use 3dp spacing, tighter than the 8dp of the picker grids.
        platformRecycler.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 3), false));
        MultiItemTypeAdapter<String> typeAdapter = new ToApplyForRefundInterventionDisputeActivity.ThumbnailAdapter(ImageList);
        typeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The tapped position is passed into the shared config before the config is handed
                // to the viewer.
                transferConfig.h(position);
                // transfer is not declared in this class, so it comes from BaseActivity.
                Transferee transfer = ToApplyForRefundInterventionDisputeActivity.this.transfer;
                transfer.a(transferConfig);
                transfer.f();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        platformRecycler.setAdapter(typeAdapter);
    }

    /**
     * Builds the single PictureParameterStyle shared by the gallery and every preview on this
     * screen.
     */
    private void initPictureStyle() {
        //相册主题
        pictureStyle = new PictureParameterStyle();
        //是否改变状态栏字体颜色 (true:黑色；false:白色)
        pictureStyle.isChangeStatusBarFontColor = false;
        // Both numbered-check styles are off, so selection uses the plain checkbox drawable set
        // below.
        pictureStyle.isOpenCompletedNumStyle = false;
        pictureStyle.isOpenCheckNumStyle = false;
        //StatusBar状态栏颜色
        pictureStyle.pictureStatusBarColor = Color.parseColor("");
        //标题栏背景色
        pictureStyle.pictureTitleBarBackgroundColor = Color.parseColor("");
        // Album content sits on the black app colour while titles and cancel text use white.
        pictureStyle.pictureContainerBackgroundColor = ContextCompat.getColor(this, R.color.app_color_black);
        //标题 右侧箭头向上
        pictureStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up;
        //标题 右侧箭头向下
        pictureStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down;
        //相册文件夹列表选中圆点
        pictureStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        //相册返回箭头
        pictureStyle.pictureLeftBackIcon = R.drawable.picture_icon_back;
        //标题颜色
        pictureStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        //相册右侧取消按钮字体颜色
        pictureStyle.pictureCancelTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        pictureStyle.pictureAlbumStyle = R.drawable.picture_new_item_select_bg;
        pictureStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        //相册列表底部背景色
        pictureStyle.pictureBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);
        //已选数量圆点背景样式
        pictureStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // Preview and complete texts switch between the accent colour when active and white when
        // inactive.
        pictureStyle.picturePreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        pictureStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        pictureStyle.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        pictureStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        pictureStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);
        // The external-preview delete icon is set, but pictureExternalPreviewGonePreviewDelete
        // below hides it.
        pictureStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        //原图选择样式
        pictureStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        //原图字体颜色
        pictureStyle.pictureOriginalFontColor = ContextCompat.getColor(this, R.color.app_color_white);
        pictureStyle.pictureExternalPreviewGonePreviewDelete = true;
        //导航条背景色
        pictureStyle.pictureNavBarColor = Color.parseColor("");
    }

    /**
     * 申请退款弹窗
     */
    private void showRefundDialog() {
        // A new Dialog is created on each click, so previously entered reasons and images do not
        // carry over.
        dialog = new Dialog(this, R.style.ShareTheme);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_intervention_dispute_successful, null);
        // Reassigns the imageRecycler field, so after the first dialog it no longer refers to the
        // header grid.
        imageRecycler = view.findViewById(R.id.recycler_view);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        imageRecycler.setLayoutManager(manager);
        imageRecycler.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        // addPicListener is a field created before this line and reads imageAdapter only when
        // tapped, so it uses this new adapter.
        imageAdapter = new GridImageAdapter(this, addPicListener);
        imageAdapter.setSelectMax(maxSelectNum);
        imageRecycler.setAdapter(imageAdapter);
        // Same MIME-type preview dispatch as the header grid, but over the images picked in this
        // dialog.
        imageAdapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> medias = imageAdapter.getData();
            if (medias.size() > 0) {
                LocalMedia media = medias.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mimeType) {
                    case PictureConfig.TYPE_VIDEO:
                        PictureSelector.create(ToApplyForRefundInterventionDisputeActivity.this).themeStyle(R.style.picture_default_style)
                                .setPictureStyle(pictureStyle)
                                .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        PictureSelector.create(ToApplyForRefundInterventionDisputeActivity.this)
                                .externalPictureAudio(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                        break;
                    default:
                        PictureWindowAnimationStyle windowAnimationStyle = new PictureWindowAnimationStyle();
                        windowAnimationStyle.activityPreviewEnterAnimation = R.anim.picture_anim_up_in;
                        windowAnimationStyle.activityPreviewExitAnimation = R.anim.picture_anim_down_out;
                        PictureSelector.create(ToApplyForRefundInterventionDisputeActivity.this).themeStyle(R.style.picture_default_style).setPictureStyle(pictureStyle)
                                .setRequestedOrientation(-1).isNotPreviewDownload(true).imageEngine(ImageEngineFactory.createEngine())
                                .openExternalPreview(position, medias);
                        break;
                }
            }
        });


        SuperButton cancelButton = view.findViewById(R.id.view_join_circle);
        SuperButton submitButton = view.findViewById(R.id.view_join_information);
        EditText reasonInput = view.findViewById(R.id.tv_reason);
        cancelButton.setText("");
        submitButton.setText("");
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses without sending; picked images are dropped with the adapter when the
                // next dialog is built.
                dialog.dismiss();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed, so a reason made only of spaces is rejected the same as an empty one.
                String content = reasonInput.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    a_2.a("");
                    return;
                }
                // Sends refundId, the typed reason, remark and token; the dialog stays open until
                // the success callback dismisses it.
                submitRefundIntervention(refundId, content, remark, token);
            }
        });

        dialog.setContentView(view);
        dialog.show();
        // Set after show(); touching outside will not close the dialog, only the buttons do.
        dialog.setCanceledOnTouchOutside(false);
    }

    // 自定义九宫图片添加事件回调
    private GridImageAdapter.OnAddPicClickListener addPicListener = new GridImageAdapter.OnAddPicClickListener() {

        @Override
        public void onAddPicClick() {
            // Opens the gallery only while canSelectImage is true.
            if (canSelectImage) {
                // Passing imageAdapter.getData() as selectionData pre-checks the current grid
                // items, and the result goes to a listener wrapping the current adapter.
                PictureSelector.create(ToApplyForRefundInterventionDisputeActivity.this)
                        .openGallery(openGalleryMode)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .imageEngine(ImageEngineFactory.createEngine())// 外部传入图片加载引擎
                        .theme(pictureTheme)// 主题样式设置 具体参考 values/styles
                        .isWeChatStyle(isWeChatStyle)// 是否开启微信图片选择风格
                        .isUseCustomCamera(useCustomCamera)// 是否使用自定义相机
                        .setLanguage(language)// 设置语言
                        .isPageStrategy(isPageStrategy)// 是否开启分页策略
                        .setPictureStyle(pictureStyle)// 动态自定义相册主题
                        .isWithVideoImage(true)// 图片和视频是否可以同选
                        .isMaxSelectEnabledMask(maxSelectEnabledMask)// 选择数到了最大阀值列表是否启用蒙层效果
                        .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                        .minSelectNum(1)// 最小选择数量 int
                        .maxVideoSelectNum(1)// 视频最大选择数量 int
                        .imageSpanCount(4)// 每行显示个数 int
                        .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                        .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高,默认为true
                        .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 【Android Q】 如果视频有旋转角度则对换宽高,默认为false
                        .setRequestedOrientation(-1)// 设置屏幕方向
                        .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                        .isPreviewImage(previewImage)// 是否可预览图片 true or false
                        .isPreviewVideo(previewVideo)// 是否可预览视频 true or false
                        .isEnablePreviewAudio(previewAudio) // 是否可播放音频 true or false
                        .isCamera(cameraEnabled)// 是否显示拍照按钮 true or false
                        .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                        .isCompress(compressEnabled)// 是否压缩 true or false
                        .synOrAsy(true)//同步true或异步false 压缩 默认同步
                        .isGif(gifEnabled)// 是否显示gif图片 true or false
                        .isOpenClickSound(openClickSound)// 是否开启点击声音 true or false
                        .selectionData(imageAdapter.getData())// 是否传入已选图片 List<LocalMedia> list
                        .cutOutQuality(90)// 裁剪输出质量 默认100
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .forResult(new ToApplyForRefundInterventionDisputeActivity.RefundPickResultListener(imageAdapter));
            }
        }
    };


    /**
     * Static with a weak reference so the pending selector callback does not keep the adapter or
     * this activity alive.
     */
    private static class RefundPickResultListener implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<GridImageAdapter> adapterRef;

        public RefundPickResultListener(GridImageAdapter imageAdapter) {
            // Captures the adapter current at the time of the tap, not any later one created by
            // reopening the dialog.
            adapterRef = new WeakReference<>(imageAdapter);
        }

        /**
         * A cancelled pick leaves the grid unchanged.
         */
        @Override
        public void onCancel() {
            // 取消
            Log.i(TAG, "PictureSelector Cancel");
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // Logs each item's compression, crop, original and size details; nothing in this loop
            // changes the items.
            for (LocalMedia media : result) {
                Log.i(TAG, "" + media.isCompressed());
                Log.i(TAG, "" + media.getCompressPath());
                Log.i(TAG, "" + media.getPath());
                Log.i(TAG, "" + media.isCut());
                Log.i(TAG, "" + media.getCutPath());
                Log.i(TAG, "\u662f\u5426\u5f00\u542f\u539f\u56fe:" + media.isOriginal());
                Log.i(TAG, "" + media.getOriginalPath());
                Log.i(TAG, "Android Q \u7279\u6709Path:" + media.getAndroidQToPath());
                Log.i(TAG, "" + media.getWidth() + "" + media.getHeight());
                Log.i(TAG, "Size: " + media.getSize());
            }
            // If the adapter was collected, the result is silently dropped.
            if (adapterRef.get() != null) {
                // setList replaces the grid's list with the returned selection rather than
                // appending to it.
                adapterRef.get().setList(result);
                adapterRef.get().notifyDataSetChanged();
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super is called first so BaseActivity receives every result before this class filters
        // it.
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored and leave the grid as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Handles gallery results delivered as an activity result instead of through
                // RefundPickResultListener.
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回的path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 4.media.getOriginalPath(); media.isOriginal();为true时此字段才有值
                    for (LocalMedia media : selectList) {
                        // Same per-item logging as RefundPickResultListener.onResult.
                        Log.i(TAG, "" + media.isCompressed());
                        Log.i(TAG, "" + media.getCompressPath());
                        Log.i(TAG, "" + media.getPath());
                        Log.i(TAG, "" + media.isCut());
                        Log.i(TAG, "" + media.getCutPath());
                        Log.i(TAG, "\u662f\u5426\u5f00\u542f\u539f\u56fe:" + media.isOriginal());
                        Log.i(TAG, "" + media.getOriginalPath());
                        Log.i(TAG, "Android Q \u7279\u6709Path:" + media.getAndroidQToPath());
                        Log.i(TAG, "" + media.getWidth() + "" + media.getHeight());
                        Log.i(TAG, "Size: " + media.getSize());
                    }
                    // Uses the imageAdapter field, so it needs a dialog to have been opened; like
                    // the listener, it replaces the list instead of appending.
                    imageAdapter.setList(selectList);
                    imageAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

}
