/*
 * Shows one product's detail page: a header banner of subject images, a list of typed detail
 * sections from GoodsDetailAdapter, and a bottom bar whose rows switch between cart/buy, group-buy
 * and bargain modes. Loading is a chain. initView asks the presenter for the image server address,
 * onImgServerLoaded stores it and requests goods info, and onGoodsInfoLoaded sets the collect
 * icon, picks the visible button rows and bargain step view, and builds the detail list. Choosing
 * a spec fetches skus, then specs, through ApiClient, turns them into SkuData, and opens a dialog.
 * The dialog's callback either adds to the cart or starts OrderSureObjectJavaActivity with a
 * Bundle. Pixel offsets reported by the adapter's height listener drive both the tab highlighting
 * and the fading title bar; the paged evaluation list is wired only after a detail item is
 * clicked.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.BaseResponse;
import com.seltavo.yuanwuyou.base.network.response.ResponseGoodsEvaluation;
import com.seltavo.yuanwuyou.base.network.response.ResponseGoodsSpec;
import com.seltavo.yuanwuyou.base.network.response.ResponseGoodsSpecSku;
import com.seltavo.yuanwuyou.base.network.response.ResponseIString;
import com.seltavo.yuanwuyou.base.network.response.ResponseImgServerUrl;
import com.seltavo.yuanwuyou.base.util.ActivityNavigator;
import com.seltavo.yuanwuyou.base.util.DimenUtils;
import com.seltavo.yuanwuyou.base.util.DoubleMathUtil;
import com.seltavo.yuanwuyou.base.util.EventMessage;
import com.seltavo.yuanwuyou.base.util.PopupMenuItems;
import com.seltavo.yuanwuyou.base.util.SharedPrefsHelper;
import com.seltavo.yuanwuyou.base.util.StatusBarUtils;
import com.seltavo.yuanwuyou.base.util.ToastUtil;
import com.seltavo.yuanwuyou.bean.ActivityBargainSponsorExtended;
import com.seltavo.yuanwuyou.bean.DataVIPPreferential;
import com.seltavo.yuanwuyou.bean.DetailsBean;
import com.seltavo.yuanwuyou.bean.EvaluationBean;
import com.seltavo.yuanwuyou.bean.GoodsEvaluationBean;
import com.seltavo.yuanwuyou.bean.GoodsInfo;
import com.seltavo.yuanwuyou.bean.GoodsInfoPassData;
import com.seltavo.yuanwuyou.bean.GoodsSpecBean;
import com.seltavo.yuanwuyou.bean.GoodsSpecSkuBean;
import com.seltavo.yuanwuyou.bean.GoodsSubjectImgBean;
import com.seltavo.yuanwuyou.bean.RecordsBean;
import com.seltavo.yuanwuyou.contract.GoodsDetailView;
import com.seltavo.yuanwuyou.presenter.GoodsDetailPresenter;
import com.seltavo.yuanwuyou.ui.adapter.GoodsDetailAdapter;
import com.seltavo.yuanwuyou.ui.adapter.GoodsEvaluationAdapter;
import com.seltavo.yuanwuyou.ui.adapter.sku.ParamChoiceDialog2;
import com.seltavo.yuanwuyou.ui.adapter.sku.SkuChoiceDialog;
import com.seltavo.yuanwuyou.ui.adapter.sku.SkuData;
import com.seltavo.yuanwuyou.view.LocalImageHolderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.banner.widget.banner.SimpleImageBanner;
import com.xuexiang.xui.widget.popupwindow.a.e;
import com.xuexiang.xui.widget.popupwindow.a.f;
import com.xuexiang.xui.widget.progress.ratingbar.RatingBar;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.e.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements GoodsDetailView so the presenter built in initView can return the image server
 * address and goods info through the onImgServer... and onGoodsInfo... callbacks below.
 */
public class GoodsDetailActivity extends BaseActivity implements GoodsDetailView {

    /**
     * Current evaluation page, starting at 1. It is overwritten by the server's current page on
     * success, reset to 1 by tab switches and refresh, pre-incremented by load-more, and rolled
     * back when a request fails.
     */
    private int pageIndex = 1;
    /**
     * Total evaluation count reported by the server; it is read only to derive pageCount.
     */
    private int totalRecords = 1;
    /**
     * Sent as the page size of every evaluation request, and used as the divisor when pageCount is
     * computed.
     */
    private int pageSize = 20;
    /**
     * Number of evaluation pages from the last successful response; load-more stops once pageIndex
     * passes it.
     */
    private int pageCount = 1;
    /**
     * Chooses which flag string, "1" or "0", refresh and load-more send to loadEvaluations.
     */
    private int evalMode = 1;//1.全部评价 0.图片评价
    /**
     * Running sum of every dy the outer list reports, so it tracks the list's vertical position in
     * pixels. Tab jumps, tab colours and the title fade all compare against it.
     */
    private float scrollOffset;
    /**
     * Pixel position of the evaluation section: the adapter's reported height for type 1001 plus
     * titleHeight. It stays 0 until measured, and the shop tab does nothing while it is 0.
     */
    private int evaluationOffset = 0;
    /**
     * Copies evaluationOffset whenever the adapter reports a non-zero height for a type other than
     * 1001 or 1004; the evaluation tab jump waits for it to be non-zero.
     */
    private int detailsOffset = 0;
    /**
     * evaluationOffset plus one screen height, set when type 1004 is reported; past this value the
     * details tab is highlighted.
     */
    private int detailsEnd = 0;
    LRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private Resources resources;
    private GoodsDetailPresenter presenter;
    private GoodsDetailAdapter detailAdapter;
    private List<DetailsBean> detailsList;
    private ParamChoiceDialog2 specDialog;
    TextView backButton;
    TextView rightTitle;
    RelativeLayout titleBar;
    LinearLayout buttonBar;
    TextView shopTab;
    TextView evaluationTab;
    TextView detailsTab;
    ImageView cartImage;
    private View moreView;
    private ConvenientBanner banner;
    String imgServerUrl = "";
    private ImageView cartIcon;
    private ImageView moreIcon;
    private f moreMenu;
    /**
     * Width of 150 px with a -150 px left margin, which places the view with id leftImage just
     * outside the left edge. Clicking back_goods reapplies these params after a detail item click
     * has widened it.
     */
    private LinearLayout.LayoutParams leftParams;
    /**
     * Starts from the intent's "goodsId" extra and is replaced by the id inside loaded GoodsInfo;
     * every ApiClient call here sends it.
     */
    private String goodsId = "";
    /**
     * Id of the last sku that loadSpecPrices walked over; the bargain receive button sends it as
     * "SpecId".
     */
    private String skuId;
    /**
     * First sku's spec1Value and spec2Value joined by a full-width comma; it stays "" until
     * loadFirstSkuDesc succeeds with at least one sku.
     */
    private String skuDesc = "";
    private LinearLayout shopsLayout;
    private LinearLayout customerLayout;
    private LinearLayout collectionLayout;
    /**
     * 0 means not collected and 1 means collected. The collection button calls collect on 0 and
     * uncollect on 1, each success flips it, and goods info overwrites it with getIsCollect.
     */
    int collectState = 0;
    private ImageView collectionIcon;
    private TextView imgCountText;
    /**
     * Scroll distance over which the title bar fades from transparent to white; it is also added
     * to the adapter height to place evaluationOffset.
     */
    private float titleHeight;
    private LinearLayout joinView;
    private SuperButton joinPayButton;
    private SuperButton joinCartButton;
    private LinearLayout spellView;
    private SuperButton payButton;
    private SuperButton spellButton;
    private LinearLayout bargainStep4View;
    private LinearLayout bargainStep3View;
    private LinearLayout bargainStep2View;
    private LinearLayout bargainStep1View;
    private LinearLayout bargainView;
    private LinearLayout goodsBuyView;
    /**
     * Put into the order Bundle as "custId" only when non-empty, and joined into the share text.
     */
    private String custIdFx = "";//分销人ID
    private TextView redNumText;
    private TextView blackNumText;
    private TextView successText;
    private SuperButton freeButton;
    private SuperButton receiveButton;
    private TextView invitationText;
    private ProgressBar progressBar;
    private SuperButton invitationButton;
    private SuperButton showButton;
    /**
     * Read only inside the spec dialog callbacks, which hand it to the order screen as "pin";
     * join_pay leaves it at its last value, which starts at 0.
     */
    private int pinFlag;//1：拼团；0：常规购买 ；3：砍价
    private int joinPinTuan;//1：拼团购买；0：直接下单购买
    /**
     * Value of the intent's "Bargain" extra; a non-empty value makes onGoodsInfoLoaded call
     * loadSpecPrices.
     */
    private String bargainFlag = "";
    /**
     * Passed in through the intent; when goods info reports bargain status "3", its counts fill
     * the two number texts.
     */
    private RecordsBean recordsBean;
    private List<DataVIPPreferential> vipList;
    /**
     * Fixed at "0" here; the group-buy popup forwards this and pinOrderId to the order screen.
     */
    private String custIdPin = "0";
    private String pinOrderId = "0";
    /**
     * Spec text built by loadSpecPrices as "v1/v2" or "v1"; the receive button sends it as
     * "specValue".
     */
    private String specValueText = "";
    /**
     * priceInit of the last sku seen by loadSpecPrices, and the divisor for the bargain
     * percentages. While it is 0 the percentage text and progress are left untouched.
     */
    private double bargainBasePrice = 0.00;
    /**
     * Stays "" unless a user is logged in when initView or initListViews runs; every request that
     * takes a token sends it.
     */
    private String token = "";
    /**
     * Store id taken from goods info; the shop button passes it to ShopsHomePageActivity, with 0
     * sent before goods info arrives.
     */
    private int storeId = 0;
    private RecyclerView evaluationRecycler;
    private GoodsEvaluationAdapter evaluationAdapter;
    private SmartRefreshLayout refreshLayout;//下拉刷新布局
    private TextView scoreText;//综合评分
    private TextView countText;//条目数量
    private TextView allTab;//全部
    private TextView pictureTab;//有图
    private TextView evaTab;//评价
    private RatingBar ratingBar;//评分组件
    /**
     * Evaluations collected across pages: page 1 replaces the contents and later pages append.
     */
    private List<EvaluationBean> evaluations;
    private List<GoodsSpecBean> specList;
    private List<GoodsSpecSkuBean> skuList;
    private GoodsInfo goodsInfo;
    private SkuChoiceDialog specPopup;
    /**
     * Holds the SkuData most recently built by buildSpecData or buildSpecDataFromSkus.
     */
    private SkuData specSelectData;
    /**
     * Intent int extra "distribution"; Bundle.getInt gives 0 when it is missing. join_pay goes on
     * only for 0 or 1, and the buy dialog forwards the value to the order screen.
     */
    private int distribution = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    /**
     * Returns "" until loadFirstSkuDesc has finished successfully with a non-empty sku list.
     */
    public String getSkuDesc() {
        return skuDesc;
    }

    @Override
    protected void initData() {
        try {
            distribution = getIntent().getExtras().getInt("distribution");
            goodsId = getIntent().getExtras().getString("goodsId");
            custIdFx = getIntent().getExtras().getString("custIdFX");
            recordsBean = (RecordsBean) getIntent().getExtras().getSerializable("recordsBean");
            bargainFlag = getIntent().getExtras().getString("Bargain");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sends whatever token holds at this moment; the result arrives in onGoodsInfoLoaded.
        presenter.loadGoodsInfo(goodsId,token);
        // Preloads the skus only to put the first sku's spec1Value and spec2Value into skuDesc,
        // which getSkuDesc returns.
        loadFirstSkuDesc();
        // Two fixed card entries, each built with an icon resource, a name, two numeric strings
        // and an index.
        vipList = new ArrayList<>();
        vipList.add(new DataVIPPreferential(R.mipmap.icon_vip_jk, "金卡", "1060", "60",0));
        vipList.add(new DataVIPPreferential(R.mipmap.icon_vip_zs, "钻石卡", "1000", "120",1));

    }

    @Override
    protected void initView() {
        // leftImage starts shifted fully off screen; detail item clicks replace these params and
        // back_goods restores them.
        leftParams = new LinearLayout.LayoutParams(150, LinearLayout.LayoutParams.MATCH_PARENT);
        leftParams.setMargins(-150, 0, 0, 0);
        findViewById(R.id.leftImage).setLayoutParams(leftParams);
        // Puts leftImage back off screen by reapplying the shared leftParams instance.
        findView(R.id.back_goods).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.leftImage).setLayoutParams(leftParams);


            }
        });
        new SharedPrefsHelper(this);
        // A logged-out user keeps an empty token, and the buttons that need login send such users
        // to LoginPwdActivity instead.
        if (isLoggedIn()) {
            token = getUserInfo().getToken();
        }
        recyclerView = (LRecyclerView) findView(R.id.recycler_view);
        backButton = (TextView) findView(R.id.left);
        rightTitle = (TextView) findView(R.id.right);
        moreView = findView(R.id.img_goods_more);
        moreView.setOnClickListener(this);
        cartImage = (ImageView) findView(R.id.img_goods_cart);
        cartImage.setOnClickListener(this);
        titleBar = (RelativeLayout) findView(R.id.title_bar);
        buttonBar = (LinearLayout) findView(R.id.button);
        shopTab = (TextView) findView(R.id.shop);
        shopTab.setOnClickListener(this);
        evaluationTab = (TextView) findView(R.id.evaluation);
        evaluationTab.setOnClickListener(this);
        detailsTab = (TextView) findView(R.id.details);
        detailsTab.setOnClickListener(this);
        shopsLayout = (LinearLayout) findView(R.id.ll_shops);
        customerLayout = (LinearLayout) findView(R.id.ll_customer_service);
        collectionLayout = (LinearLayout) findView(R.id.ll_collection);
        shopsLayout.setOnClickListener(this);
        customerLayout.setOnClickListener(this);
        collectionLayout.setOnClickListener(this);
        collectionIcon = (ImageView) findView(R.id.img_collection);

        joinView = (LinearLayout) findView(R.id.view_join);
        joinPayButton = (SuperButton) findView(R.id.join_pay);
        joinPayButton.setOnClickListener(this);
        joinCartButton = (SuperButton) findView(R.id.join_cart);
        joinCartButton.setOnClickListener(this);
        spellView = (LinearLayout) findView(R.id.view_pt_up);
        payButton = (SuperButton) findView(R.id.superb_pay);
        payButton.setOnClickListener(this);
        // The 0.00 prices are placeholders, replaced in onGoodsInfoLoaded when the goods carry
        // group-buy info.
        payButton.setText(getString(R.string.rmb_X_pt_pay, 0.00));
        spellButton = (SuperButton) findView(R.id.superb_spell_group);
        spellButton.setOnClickListener(this);
        spellButton.setText(getString(R.string.rmb_X_pt_spell_group, 0.00));
        goodsBuyView = (LinearLayout) findView(R.id.view_goods_buy);
        bargainView = (LinearLayout) findView(R.id.view_goods_bargain);
        bargainStep3View = (LinearLayout) findView(R.id.view_bargain_3);
        redNumText = (TextView) findView(R.id.tv_red_num);
        blackNumText = (TextView) findView(R.id.tv_black_num);
        freeButton = (SuperButton) findView(R.id.sbtn_free);
        freeButton.setOnClickListener(this);
        bargainStep1View = (LinearLayout) findView(R.id.view_bargain_1);
        successText = (TextView) findView(R.id.tv_successful);
        receiveButton = (SuperButton) findView(R.id.sbtn_receive);
        receiveButton.setOnClickListener(this);
        successText.setText("恭喜您一砍价成功");
        bargainStep2View = (LinearLayout) findView(R.id.view_bargain_2);

        invitationText = (TextView) findView(R.id.tv_invitation);
        progressBar = (ProgressBar) findView(R.id.progress_bar);
        invitationButton = (SuperButton) findView(R.id.sbtn_invitation);
        invitationButton.setOnClickListener(this);
        showButton = (SuperButton) findView(R.id.sbtn_show);
        showButton.setOnClickListener(this);
        bargainStep4View = (LinearLayout) findView(R.id.view_bargain_4);
        setupMoreMenu();
        initActionPopup();
        // Starts with the ordinary join row shown and the group-buy row hidden; onGoodsInfoLoaded
        // swaps them when group-buy info exists.
        joinView.setVisibility(View.VISIBLE);
        spellView.setVisibility(View.GONE);
        // initTitle fills resources and titleHeight, which the scroll listener reads on every
        // scroll event.
        initTitle();
        setupScrollListener();

        // The presenter reports back through this activity's GoodsDetailView callbacks.
        presenter = new GoodsDetailPresenter(this, this);
        // Start of the load chain: onImgServerLoaded stores the address and then asks for goods
        // info.
        presenter.loadImgServer();
    }

    public void loadFirstSkuDesc() {
        // Fetches the sku list without opening any dialog. On a non-empty result skuList is
        // replaced and skuDesc is built from the first entry; for example spec values Red and L
        // give "Red，L".
        ApiClient.loadGoodsSpecSku(goodsId, new BaseObserver<ResponseGoodsSpecSku>(GoodsDetailActivity.this) {
            @Override
            protected void onSuccess(ResponseGoodsSpecSku responseGoodsSpecSku) {
                if (responseGoodsSpecSku.data != null && responseGoodsSpecSku.data.size() != 0) {
                    skuList = new ArrayList<>();
                    skuList = responseGoodsSpecSku.data;
                    for (int i = 0; i < skuList.size(); i++) {
                        // Only index 0 passes this test, so only the first sku sets skuDesc. A
                        // null spec value is turned into the text "null" by Java string
                        // concatenation.
                        if (i < 1) {
                            skuDesc = skuList.get(i).getSpec1Value() + "，" + skuList.get(i).getSpec2Value();
                        }
                    }

                }
            }

            @Override
            protected void onFailure(Throwable e) {
                a_2.a(e.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }

    private void addToCart(String specId, String count, String token) {
        // specId is the sku id as a string (the dialog stores it in SkuItem's step), and count is
        // the chosen quantity as a string; on success the response's resMsg goes to a_2.a.
        ApiClient.addToCart(specId, count, token, new BaseObserver<BaseResponse>(this) {
            @Override
            protected void onSuccess(BaseResponse response) {
                if (response != null) {
                    a_2.a(response.resMsg);
                }
            }

            @Override
            protected void onFailure(Throwable e) {
                a_2.a(e.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }


    /*
     * 评价
     * */
    public void loadEvaluations(String sortOrder, String goodsId, String sortField, String flag, String page, String size, String token) {
        // Every argument is sent as a string, and flag is "1" or "0" following evalMode. A success
        // fills the score, picture count and reviewer count, then updates paging and the list; a
        // failure only rolls pageIndex back.
        ApiClient.loadEvaluations(sortOrder, goodsId, sortField, flag, page, size, token, new BaseObserver<ResponseGoodsEvaluation>(GoodsDetailActivity.this) {
            @Override
            protected void onSuccess(ResponseGoodsEvaluation mResponseGoodsEvaluation) {
                GoodsEvaluationBean evaluationInfo = mResponseGoodsEvaluation.data;
                refreshLayout.b();
                // getStar returns a number object: its text goes into the score label and its
                // floatValue into the rating bar.
                scoreText.setText(evaluationInfo.getStar() + "");//综合评分
                pictureTab.setText("有图" + evaluationInfo.getCountImag());//图片数量
                countText.setText(evaluationInfo.page.getTotal() + "人评价");//人数
                float star = evaluationInfo.getStar().floatValue();
                ratingBar.setRating(star);
                // The page number comes from the server response rather than from the requested
                // page, so a later load-more counts on from what the server returned.
                pageIndex = evaluationInfo.page.getCurrent();
                totalRecords = evaluationInfo.page.getTotal();
                // Example: 45 reviews at a pageSize of 20 give 3 pages. 0 reviews give 0, so
                // the load-more handler reports the end at once.
                pageCount = (int) Math.ceil((double) totalRecords / pageSize);
                // Created on the first success and kept afterwards, so pages accumulate across
                // calls.
                if (evaluations == null) {
                    evaluations = new ArrayList<>();
                }
                // A page 1 response from a refresh or a tab switch replaces the old list. For
                // example, page 1 with 20 records leaves 20 entries, and page 2 then appends to
                // make 40.
                if (pageIndex == 1) {
                    evaluations.clear();
                }
                evaluations.addAll(evaluationInfo.getPage().getRecords());
                // The adapter and layout manager are built again on each success and bound to the
                // whole accumulated list.
                evaluationAdapter = new GoodsEvaluationAdapter(GoodsDetailActivity.this, evaluations, R.layout.item_goods_evaluation_adapter);
                evaluationRecycler.setLayoutManager(new LinearLayoutManager(GoodsDetailActivity.this));
                evaluationRecycler.setAdapter(evaluationAdapter);
                refreshLayout.a_6();

            }

            @Override
            protected void onFailure(Throwable e) {
                // Rolls back to one before the page that failed, so the next load-more increments
                // onto the same page. Example: a failed request for "3" leaves pageIndex at 2, and
                // the next load-more asks for 3 again.
                pageIndex = Integer.parseInt(page) - 1;
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }

    @Override
    public void widgetClick(View view) {
        Bundle bundle;
        Intent intent;
        switch (view.getId()) {
            case R.id.left:
                this.finish();
                break;
            case R.id.img_goods_more:
                moreMenu.d(view);
                break;
            // Posts event code 23 through EventBus before opening MainActivity and closing this
            // screen, so subscribers receive it before the switch.
            case R.id.img_goods_cart:
                if (isLoggedIn()) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(23));
                    ActivityNavigator.getInstance().startActivity(this, MainActivity.class);
                    finish();
                } else {
                    ActivityNavigator.getInstance().startActivity(this, LoginPwdActivity.class);
                }
                break;
            // Sends storeId, which is still 0 if goods info has not arrived yet.
            case R.id.ll_shops:
                intent = new Intent();
                intent.setClass(this, ShopsHomePageActivity.class);
                bundle = new Bundle();
                bundle.putInt("storeId", storeId);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_customer_service:
                // A logged-in user gets no action here; only logged-out users are redirected.
                if (isLoggedIn()) {

                } else {
                    ActivityNavigator.getInstance().startActivity(this, LoginPwdActivity.class);
                }
                break;
            case R.id.ll_collection:
                // collectState values other than 0 or 1 make this tap do nothing.
                if (isLoggedIn()) {
                    if (collectState == 0) {
                        collect();
                    } else if (collectState == 1) {
                        uncollect();
                    }
                } else {
                    ActivityNavigator.getInstance().startActivity(this, LoginPwdActivity.class);
                }
                break;
            case R.id.join_cart:
                if (isLoggedIn()) {
                    // Mode 1 makes the spec dialog's confirm callback add the selected sku to the
                    // cart.
                    loadSpecSkus(1);
                } else {
                    ActivityNavigator.getInstance().startActivity(this, LoginPwdActivity.class);
                }

                break;
            case R.id.join_pay:
                if (isLoggedIn()) {
                    // Mode 2 leads to the order screen. distribution values other than 0 or 1
                    // ignore the tap, and pinFlag and joinPinTuan keep whatever values they
                    // already hold.
                    if (distribution == 0 || distribution == 1) {
                        loadSpecSkus(2);
                    }
                } else {
                    ActivityNavigator.getInstance().startActivity(this, LoginPwdActivity.class);
                }

                break;
            case R.id.superb_pay:
                if (isLoggedIn()) {
                    // Plain purchase from the group-buy row: pin and joinPinTuan are both set to
                    // 0, and the dialog callback reads them later when the user confirms.
                    loadSpecSkus(2);
                    pinFlag = 0;
                    joinPinTuan = 0;
                } else {
                    ActivityNavigator.getInstance().startActivity(this, LoginPwdActivity.class);
                }
                break;
            case R.id.superb_spell_group:
                if (isLoggedIn()) {

                    // Opens SkuChoiceDialog through loadBargainSpecs rather than
                    // ParamChoiceDialog2, and marks the order as a group-buy with pin 1 and
                    // joinPinTuan 1.
                    loadBargainSpecs();
                    pinFlag = 1;
                    joinPinTuan = 1;
                } else {
                    ActivityNavigator.getInstance().startActivity(this, LoginPwdActivity.class);
                }
                break;
            case R.id.sbtn_free:
                if (isLoggedIn()) {
                    // Starts a bargain; a success reloads goods info so the bargain step views
                    // follow the new status.
                    requestFreeBargain();

                } else {
                    ActivityNavigator.getInstance().startActivity(this, LoginPwdActivity.class);
                }
                break;
            case R.id.sbtn_receive:
                // Opens the order screen for a bargain win: one item, pin 3, bargain 1,
                // distribution 0, plus the spec text and sku id. Both come from loadSpecPrices and
                // are only filled when the "Bargain" extra was non-empty.
                intent = new Intent();
                intent.setClass(this, OrderSureObjectJavaActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("mGoodsInfo", goodsInfo);
                bundle.putInt("mCount", 1);
                bundle.putInt("pin", 3);
                bundle.putInt("joinPinTuan", 0);
                bundle.putInt("distribution",0);
                bundle.putInt("bargain", 1);
                bundle.putString("specValue", specValueText);
                bundle.putString("SpecId", BaseActivity.trimOrEmpty(skuId));
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.sbtn_show:
                // Joins the distributor id and goods id in query-string form.
                String shareText ="custId="+custIdFx+"&goodsId="+goodsId;
                break;
            case R.id.shop:
                // Scrolls back by the whole tracked offset, returning the list to its top; nothing
                // happens before the evaluation position is measured.
                if (evaluationOffset != 0) {
                    recyclerView.scrollBy(0, (int) -scrollOffset);
                }
                break;
            case R.id.evaluation:
                if (detailsOffset != 0) {

                    // Both branches land 20 px past evaluationOffset. Example: with
                    // evaluationOffset 1000, a scrollOffset of 1500 scrolls by -500 + 20 = -480,
                    // and a scrollOffset of 300 scrolls by 700 + 20 = 720; either way the position
                    // ends at 1020.
                    if (scrollOffset > evaluationOffset) {
                        recyclerView.scrollBy(0, (int) -(scrollOffset - evaluationOffset) + 20);
                    } else {
                        recyclerView.scrollBy(0, (int) (evaluationOffset - scrollOffset) + 20);
                    }

                }
                break;
            case R.id.details:
                // Acts only once detailsEnd is measured. Example: with detailsOffset 1000 and
                // scrollOffset 2500 the list scrolls by -1500.
                if (detailsEnd != 0) {
                    // detailsOffset is the target position, so the gap from the current position
                    // is scrolled.
                    recyclerView.scrollBy(0, (int) (detailsOffset - scrollOffset));
                }
                break;
            case R.id.btn_all:
                // Highlights the "all" tab (red background, 16 sp, primary colour), greys the
                // other two at 14 sp, and reloads page 1 with flag "1".
                allTab.setBackground(getResources().getDrawable(R.drawable.corner_red_bg_ffffaf));
                allTab.setTextSize(16);
                allTab.setTextColor(getResources().getColor(R.color.colorPrimary));
                pictureTab.setBackground(getResources().getDrawable(R.drawable.corner_gray_bg_dbdbdb));
                pictureTab.setTextSize(14);
                pictureTab.setTextColor(getResources().getColor(R.color.black));
                evaTab.setBackground(getResources().getDrawable(R.drawable.corner_gray_bg_dbdbdb));
                evaTab.setTextSize(14);
                evaTab.setTextColor(getResources().getColor(R.color.black));
                evalMode = 1;
                pageIndex = 1;
                loadEvaluations("desc", goodsId, "id", "1", String.valueOf(pageIndex), String.valueOf(pageSize), token);
                break;
            case R.id.btn_picture:
                // Same styling with the picture tab highlighted; evalMode becomes 0 and page 1 is
                // reloaded with flag "0".
                allTab.setBackground(getResources().getDrawable(R.drawable.corner_gray_bg_dbdbdb));
                allTab.setTextSize(14);
                allTab.setTextColor(getResources().getColor(R.color.black));
                pictureTab.setBackground(getResources().getDrawable(R.drawable.corner_red_bg_ffffaf));
                pictureTab.setTextSize(16);
                pictureTab.setTextColor(getResources().getColor(R.color.colorPrimary));
                evaTab.setBackground(getResources().getDrawable(R.drawable.corner_gray_bg_dbdbdb));
                evaTab.setTextSize(14);
                evaTab.setTextColor(getResources().getColor(R.color.black));
                evalMode = 0;
                pageIndex = 1;
                loadEvaluations("desc", goodsId, "id", "0", String.valueOf(pageIndex), String.valueOf(pageSize), token);
                break;
            // btn_eva has a click listener but no case of its own, so its taps end here with no
            // action.
            default:
                break;

        }
    }

    /**
     * 加载商品的所有规格
     *
     * @param mode
     */
    private void loadSpecSkus(final int mode) {

        // First request of the dialog flow: it fetches the sku list, stops on null data, and
        // passes the list and mode to showSpecDialog, which makes a second request for the spec
        // groups.
        ApiClient.loadGoodsSpecSku(goodsId, new BaseObserver<ResponseGoodsSpecSku>(GoodsDetailActivity.this) {
            @Override
            protected void onSuccess(ResponseGoodsSpecSku responseGoodsSpecSku) {
                if (responseGoodsSpecSku.data == null) {
                    return;
                }
                skuList = new ArrayList<>();
                skuList = responseGoodsSpecSku.data;
                GoodsDetailActivity.this.showSpecDialog(skuList,mode);

            }

            @Override
            protected void onFailure(Throwable e) {
                a_2.a(e.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });

    }

    /**
     * @param skuList
     * @param type    1：加入购物车；2： 直接支付下单
     */
    private void showSpecDialog(List<GoodsSpecSkuBean> skuList, int type) {
        // Needs both lists, skus from the caller and spec groups from this request, because
        // buildSpecData joins them into one SkuData for the dialog.
        ApiClient.loadGoodsSpec(goodsId, new BaseObserver<ResponseGoodsSpec>(GoodsDetailActivity.this) {
            @Override
            protected void onSuccess(ResponseGoodsSpec responseGoodsSpec) {
                if (responseGoodsSpec.data == null) {
                    return;
                }
                specList = new ArrayList<>();
                specList = responseGoodsSpec.data;
                // The listener is attached after show(), before the user can confirm anything.
                specDialog = new ParamChoiceDialog2(GoodsDetailActivity.this, buildSpecData(specList, skuList));
                specDialog.show();
                specDialog.setJoinListener(new ParamChoiceDialog2.JoinListener() {
                    @Override
                    public void onJoin(int num, SkuData.SkuItem skuItem, double totalPrice) {
                        // Cart mode: the sku id is taken back from SkuItem's step, where
                        // buildSpecData stored the parsed sku id, and the dialog closes once the
                        // cart request has been sent.
                        if (type == 1) {
                            String id = String.valueOf(skuItem.getStep());
                            String count = String.valueOf(num);
                            addToCart(id, count, token);
                            specDialog.dismiss();
                        } else if (type == 2) {
                            GoodsInfoPassData passData = new GoodsInfoPassData();
                            passData.setGoodsSpecSkuBean(toSpecSku(skuItem));
                            passData.setGoodsInfo(goodsInfo);
                            detailAdapter.setSelectedSpec(passData.getGoodsSpecSkuBean().getSpec1Value() + "/" + passData.getGoodsSpecSkuBean().getSpec2Value());
                            Intent intent = new Intent();
                            intent.setClass(GoodsDetailActivity.this, OrderSureObjectJavaActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("mResponseCart", passData);
                            bundle.putInt("mCount", num);
                            bundle.putInt("pin", pinFlag);
                            bundle.putInt("joinPinTuan", joinPinTuan);
                            bundle.putInt("distribution", distribution);
                            if (!TextUtils.isEmpty(custIdFx)) {
                                bundle.putString("custId", custIdFx);
                            }
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }

                    // Selection changes are ignored; only the confirm callback acts.
                    @Override
                    public void onSelectionChanged(boolean hasSelectAll, String selectedSpecLabels) {
                    }
                });
            }

            @Override
            protected void onFailure(Throwable e) {
                a_2.a(e.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }

    /**
     * Undoes buildSpecData's field mapping: step goes back to id as text, id to goodsId, stock to
     * num, costPrice to price, price to pricePin, and title to updateTime. Because costPrice was
     * filled from commonPrice, price receives the common price.
     */
    private GoodsSpecSkuBean toSpecSku(SkuData.SkuItem skuItem) {
        List<GoodsSpecSkuBean> goodsSpecSkuBeanList = new ArrayList<>();
        GoodsSpecSkuBean goodsSpecSkuBean = new GoodsSpecSkuBean();
        goodsSpecSkuBean.setId(String.valueOf(skuItem.getStep()));
        goodsSpecSkuBean.setGoodsId(skuItem.getId());
        goodsSpecSkuBean.setNum(skuItem.getStock());
        goodsSpecSkuBean.setPrice(skuItem.getCostPrice());
        goodsSpecSkuBean.setPricePin(skuItem.getPrice());
        goodsSpecSkuBean.setSpec1(skuItem.getSpec());
        goodsSpecSkuBean.setSpec2(skuItem.getSku());
        goodsSpecSkuBean.setSpec3(skuItem.getCode());
        goodsSpecSkuBean.setSpec3Value(skuItem.getType());
        goodsSpecSkuBean.setUpdateTime(skuItem.getTitle());
        List<String> specValues = new ArrayList<>();
        specValues = skuItem.getAttributes();
        // Attribute 0 becomes spec1Value and attribute 1 becomes spec2Value, and any further
        // entries are skipped. Example: ["Red", "L"] sets Red and L, while a single-entry list
        // leaves spec2Value unset.
        for (int j = 0; j < specValues.size(); j++) {
            if (j == 0) {
                goodsSpecSkuBean.setSpec1Value(specValues.get(j));

            } else if (1 == j) {
                goodsSpecSkuBean.setSpec2Value(specValues.get(j));

            }
        }
        return goodsSpecSkuBean;
    }

    /**
     * 构建规格选择需求的规格选择原始数据
     */
    public SkuData buildSpecData(List<GoodsSpecBean> specDatas, List<GoodsSpecSkuBean> specSkus) {
        // 构造规格模型需要的原始帧
        List<SkuData.ParamGroup> params = new ArrayList<>();
        // Each spec group becomes a ParamGroup carrying its key, name and value list, in server
        // order.
        for (int i = 0; i < specDatas.size(); i++) {
            SkuData.ParamGroup paramsList = new SkuData.ParamGroup();
            GoodsSpecBean parent = new GoodsSpecBean();
            parent = specDatas.get(i);
            paramsList.setKey(parent.getKey());
            paramsList.setName(parent.getName());
            paramsList.setValues(parent.getList());
            params.add(paramsList);
        }

        // 构造Sku列表
        List<SkuData.SkuItem> skus = new ArrayList<>();
        // Each sku becomes a SkuItem that the dialog matches against the groups by its attribute
        // list.
        for (int k = 0; k < specSkus.size(); k++) {
            SkuData.SkuItem sku = new SkuData.SkuItem();
            GoodsSpecSkuBean bean = new GoodsSpecSkuBean();
            bean = specSkus.get(k);
            // The sku id must be numeric text: Integer.parseInt throws NumberFormatException
            // otherwise, and the throw happens inside the network success callback.
            sku.setStep(Integer.parseInt(bean.getId()));
            sku.setId(bean.getGoodsId());
            sku.setImageUrl(bean.getSpecImg());
            sku.setStock(bean.getNum());
            sku.setPrice(bean.getPricePin());
            // The item's price is the group-buy price pricePin, and its costPrice is commonPrice.
            sku.setCostPrice(bean.getCommonPrice());
            sku.setTitle(bean.getUpdateTime());
            sku.setSpec(bean.getSpec1());
            sku.setSku(bean.getSpec2());
            sku.setCode(bean.getSpec3());
            sku.setType(bean.getSpec3Value());
            List<String> attrbuests = new ArrayList<>();
            // Attributes always hold two entries, spec1Value then spec2Value, even when either
            // value is null.
            attrbuests.add(bean.getSpec1Value());
            attrbuests.add(bean.getSpec2Value());
            sku.setAttributes(attrbuests);
            skus.add(sku);

        }

        // The result is both stored in specSelectData and returned.
        specSelectData = new SkuData();
        specSelectData.setParamGroups(params);
        specSelectData.setSkus(skus);
        return specSelectData;
    }

    @Override
    public void onEvent(EventMessage message) {
        super.onEvent(message);
        if (40 == message.code) {
            presenter.loadGoodsInfo(goodsId, token);
        }
    }

    /**
     * Performs the same mapping as buildSpecData, step for step. showSpecPopup uses it to feed
     * SkuChoiceDialog.
     */
    public SkuData buildSpecDataFromSkus(List<GoodsSpecBean> specDatas, List<GoodsSpecSkuBean> specSkus) {

        // 构造规格模型需要的原始帧
        List<SkuData.ParamGroup> params = new ArrayList<>();

        for (int i = 0; i < specDatas.size(); i++) {
            SkuData.ParamGroup paramsList = new SkuData.ParamGroup();
            GoodsSpecBean parent = new GoodsSpecBean();
            parent = specDatas.get(i);
            paramsList.setKey(parent.getKey());
            paramsList.setName(parent.getName());
            paramsList.setValues(parent.getList());
            params.add(paramsList);
        }
        // 构造Sku列表
        List<SkuData.SkuItem> skus = new ArrayList<>();
        for (int k = 0; k < specSkus.size(); k++) {
            SkuData.SkuItem sku = new SkuData.SkuItem();
            GoodsSpecSkuBean bean = new GoodsSpecSkuBean();
            bean = specSkus.get(k);
            // Same rule as in buildSpecData: a non-numeric sku id throws here.
            sku.setStep(Integer.parseInt(bean.getId()));
            sku.setId(bean.getGoodsId());
            sku.setImageUrl(bean.getSpecImg());
            sku.setStock(bean.getNum());
            sku.setPrice(bean.getPricePin());
            sku.setCostPrice(bean.getCommonPrice());
            sku.setTitle(bean.getUpdateTime());
            sku.setSpec(bean.getSpec1());
            sku.setSku(bean.getSpec2());
            sku.setCode(bean.getSpec3());
            sku.setType(bean.getSpec3Value());
            List<String> attrbuests = new ArrayList<>();
            attrbuests.add(bean.getSpec1Value());
            attrbuests.add(bean.getSpec2Value());
            sku.setAttributes(attrbuests);
            skus.add(sku);

        }

        specSelectData = new SkuData();
        specSelectData.setParamGroups(params);
        specSelectData.setSkus(skus);
        return specSelectData;
    }

    private void setupMoreMenu() {
        // The item callback compares the string it reads from data against three titles. "首页"
        // posts code 20 and opens MainActivity while keeping this screen, and "消息" posts code 21,
        // opens MainActivity and closes this screen.
        moreMenu = new f<>(this, PopupMenuItems.moreMenuItems);
        moreMenu.a(new f.b_2() {
            @Override
            public void a(com.xuexiang.xui.adapter.b.d item, com.xuexiang.xui.adapter.b.a_2 data, int position) {
                String title = data.b().toString();
                if ("首页".equals(title)) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(20));
                    Intent intent = new Intent(GoodsDetailActivity.this, MainActivity.class);
                    startActivity(intent);
                } else if ("消息".equals(title)) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(21));
                    Intent intent = new Intent(GoodsDetailActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else if ("举报".equals(title)) {
                    a_2.a("举报");
                }
            }
        });

    }

    /**
     * Runs when a detail item is clicked. It hides the bargain row and wires a second set of cart
     * and more icons, the evaluation header, the tabs and the bottom buttons. It then refreshes
     * the token, loads evaluation page 1, and installs the refresh and load-more listeners.
     */
    private void initListViews() {
        bargainView.setVisibility(View.GONE);
        cartIcon = (ImageView) findViewById(R.id.news_cart);
        moreIcon = (ImageView) findViewById(R.id.news_more);
        // Does the same as the img_goods_cart case in widgetClick: posts code 23 and switches to
        // MainActivity, or sends a logged-out user to login.
        this.cartIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLoggedIn()) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(23));
                    ActivityNavigator.getInstance().startActivity(GoodsDetailActivity.this, MainActivity.class);
                    finish();
                } else {
                    ActivityNavigator.getInstance().startActivity(GoodsDetailActivity.this, LoginPwdActivity.class);
                }
            }
        });

        this.moreIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreMenu.d(v);
            }
        });
        refreshLayout = (SmartRefreshLayout) findView(R.id.refreshLayout);
        scoreText = (TextView) findView(R.id.tv_score);
        countText = (TextView) findView(R.id.tv_num);
        ratingBar = (RatingBar) findView(R.id.rating_bar);
        allTab = (TextView) findView(R.id.btn_all);
        allTab.setOnClickListener(this);
        pictureTab = (TextView) findView(R.id.btn_picture);
        pictureTab.setOnClickListener(this);
        evaTab = (TextView) findView(R.id.btn_eva);
        evaTab.setOnClickListener(this);
        // Looks these views up again and sets this activity as their listener a second time, which
        // replaces the listeners from initView.
        shopsLayout = (LinearLayout) findViewById(R.id.ll_shops);
        customerLayout = (LinearLayout) findViewById(R.id.ll_customer_service);
        collectionLayout = (LinearLayout) findViewById(R.id.ll_collection);
        shopsLayout.setOnClickListener(this);
        customerLayout.setOnClickListener(this);
        collectionLayout.setOnClickListener(this);
        joinPayButton = (SuperButton) findViewById(R.id.join_pay);
        joinCartButton = (SuperButton) findViewById(R.id.join_cart);
        joinPayButton.setOnClickListener(this);
        joinCartButton.setOnClickListener(this);
        evaluationRecycler = (RecyclerView) findView(R.id.recyclerView);
        if (isLoggedIn()) {
            token = getUserInfo().getToken();
        }


        // The first load here always sends flag "1" for page 1.
        pageIndex = 1;
        loadEvaluations("desc", goodsId, "id", "1", String.valueOf(pageIndex), String.valueOf(pageSize), token);

        //下拉刷新
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // The reload waits 1000 ms after the pull. finishRefresh then runs right after the
                // request starts, without waiting for its response.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex = 1;
                        // Refresh keeps the current tab by choosing the flag from evalMode.
                        if (evalMode == 1) {
                            loadEvaluations("desc", goodsId, "id", "1", String.valueOf(pageIndex), String.valueOf(pageSize), token);
                        } else {
                            loadEvaluations("desc", goodsId, "id", "0", String.valueOf(pageIndex), String.valueOf(pageSize), token);
                        }
                        if (evaluationAdapter != null) {
                            evaluationAdapter.notifyDataSetChanged();
                        }
                        refreshLayout.finishRefresh();
                    }
                }, 1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Pre-increment requests the next page. A pageCount of 0 reports the end at
                // once.
                if (++pageIndex > pageCount) {
                    a_2.a("没有更多记录了");
                    refreshLayout.finishLoadMore(1000);
                } else {
                    if (evalMode == 1) {
                        loadEvaluations("desc", goodsId, "id", "1", String.valueOf(pageIndex), String.valueOf(pageSize), token);
                    } else {
                        loadEvaluations("desc", goodsId, "id", "0", String.valueOf(pageIndex), String.valueOf(pageSize), token);
                    }

                }
                refreshLayout.finishLoadMore(1000);
            }
        });

    }

    /**
     * Each scroll event updates the tracked offset, then the tab colours, then the title bar's
     * alpha.
     */
    private void setupScrollListener() {

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dX, int dY) {
                super.onScrolled(recyclerView, dX, dY);
                scrollOffset += dY;
                // Tab colours change only once all three section positions are known. A
                // scrollOffset exactly equal to evaluationOffset or detailsEnd matches none of the
                // branches, so the colours stay as they are.
                if (detailsOffset != 0 && evaluationOffset != 0 && detailsEnd != 0) {
                    if (scrollOffset < evaluationOffset) {
                        shopTab.setTextColor(resources.getColor(R.color.orange));
                        detailsTab.setTextColor(resources.getColor(R.color.black));
                        evaluationTab.setTextColor(resources.getColor(R.color.black));
                    } else if (scrollOffset > evaluationOffset && scrollOffset < detailsEnd) {
                        shopTab.setTextColor(resources.getColor(R.color.black));
                        evaluationTab.setTextColor(resources.getColor(R.color.orange));
                        detailsTab.setTextColor(resources.getColor(R.color.black));
                    } else if (scrollOffset > detailsEnd) {
                        shopTab.setTextColor(resources.getColor(R.color.black));
                        evaluationTab.setTextColor(resources.getColor(R.color.black));
                        detailsTab.setTextColor(resources.getColor(R.color.orange));
                    }
                }

                // 标题栏随滚动渐变为不透明白色
                if (scrollOffset <= titleHeight) {
                    // The alpha rises linearly from 0 to 255 over titleHeight. Example: with
                    // titleHeight 1000, a scrollOffset of 500 gives 127.5, which hides the button
                    // bar and makes the status area translucent at 127; 700 gives 178.5, which
                    // shows the bar and tints the status bar white at alpha 178.
                    float alpha = (scrollOffset / titleHeight) * 255;

                    if (alpha < 160) {
                        buttonBar.setVisibility(View.GONE);
                        StatusBarUtils.setTranslucentForView(GoodsDetailActivity.this, (int) alpha, titleBar);
                    } else {
                        buttonBar.setVisibility(View.VISIBLE);
                        StatusBarUtils.setStatusBarColor(GoodsDetailActivity.this, Color.argb((int) alpha, 255, 255, 255));
                    }

                    titleBar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                } else {
                    // Past titleHeight the bar is solid white and the button bar stays visible.
                    titleBar.setBackgroundColor(Color.parseColor("#ffffff"));
                    buttonBar.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initTitle() {
        // Caches resources here because the scroll listener reads colours through this field.
        resources = getResources();
        // Alpha 0 starts the title area fully translucent, matching a scroll position of 0.
        StatusBarUtils.setTranslucentForView(this, 0, titleBar);
        backButton.setBackgroundResource(R.mipmap.icon_goods_back);
        backButton.setOnClickListener(this);
        rightTitle.setVisibility(View.GONE);
        moreView.setVisibility(View.VISIBLE);
        cartImage.setVisibility(View.VISIBLE);
        // Example: 415 dp on a density-3 screen is 1245 px; with a 72 px status bar, titleHeight
        // is 1173.
        titleHeight = DimenUtils.dp2px(this, 415) - DimenUtils.getStatusBarHeight(this);
    }

    private void collect() {
        // On success collectState becomes 1 and the highlighted icon is shown; a failure leaves
        // both unchanged.
        ApiClient.addToCollection(goodsId, token, new BaseObserver<BaseResponse>(this) {
            @Override
            protected void onSuccess(BaseResponse response) {
                a_2.a(response.resMsg);
                collectState = 1;
                collectionIcon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_goods_collection_h));
            }

            @Override
            protected void onFailure(Throwable e) {
                a_2.a(e.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }

    private void uncollect() {
        // On success collectState returns to 0 and the normal icon is shown; a failure leaves both
        // unchanged.
        ApiClient.removeCollection(goodsId, token, new BaseObserver<BaseResponse>(this) {
            @Override
            @SuppressLint("SetTextI18n")
            protected void onSuccess(BaseResponse response) {
                a_2.a("已取消收藏");
                collectState = 0;
                collectionIcon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_goods_collection_n));
            }

            @Override
            protected void onFailure(Throwable e) {
                a_2.a(e.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }

    private void loadSpecPrices() {
        // Walks the whole sku list and overwrites bargainBasePrice and skuId on each pass, so the
        // last sku's values remain.
        ApiClient.loadGoodsSpecSku(goodsId, new BaseObserver<ResponseGoodsSpecSku>(GoodsDetailActivity.this) {
            @Override
            protected void onSuccess(ResponseGoodsSpecSku mResponseGoodsSpecSku) {
                if (mResponseGoodsSpecSku.data == null) {
                    return;
                }
                skuList = new ArrayList<>();
                skuList = mResponseGoodsSpecSku.data;
                // Catches an empty list, which passes the null check above.
                if (skuList == null || skuList.isEmpty()) {
                    return;
                }
                for (int i = 0; i < skuList.size(); i++) {
                    GoodsSpecSkuBean specSkuBean = skuList.get(i);
                    bargainBasePrice = specSkuBean.getPriceInit();
                    skuId = specSkuBean.getId();
                    String specValue1 = "";
                    String specValue2 = "";
                    // specValueText becomes "v1/v2" when both values are non-empty, or "v1" when
                    // only the first is. Example: ("Red", "") gives "Red", while ("", "L") leaves
                    // the previous text unchanged.
                    if (!TextUtils.isEmpty(specSkuBean.getSpec1Value())) {
                        specValue1 = specSkuBean.getSpec1Value();
                    }
                    if (!TextUtils.isEmpty(specSkuBean.getSpec2Value())) {
                        specValue2 = specSkuBean.getSpec2Value();
                        if (!TextUtils.isEmpty(specValue1)) {
                            specValueText = specValue1 + "/" + specValue2;
                        }
                    } else if (!TextUtils.isEmpty(specValue1)) {
                        specValueText = specValue1;
                    }


                }
            }

            @Override
            protected void onFailure(Throwable e) {
                a_2.a(e.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }

    /*
     * 加载拼团规格列表
     * */
    private void loadBargainSpecs() {

        // Fetches the sku list for the group-buy flow; null data stops it, otherwise showSpecPopup
        // loads the spec groups and opens SkuChoiceDialog.
        ApiClient.loadGoodsSpecSku(goodsId, new BaseObserver<ResponseGoodsSpecSku>(GoodsDetailActivity.this) {
            @Override
            protected void onSuccess(ResponseGoodsSpecSku mResponseGoodsSpecSku) {
                if (mResponseGoodsSpecSku.data == null) {
                    return;
                }
                skuList = new ArrayList<>();
                skuList = mResponseGoodsSpecSku.data;
                GoodsDetailActivity.this.showSpecPopup(skuList);

            }

            @Override
            protected void onFailure(Throwable e) {
                a_2.a(e.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }

    private void requestFreeBargain() {
        // On success resMsg goes to a_2.a, and goods info is loaded again so onGoodsInfoLoaded
        // redraws the bargain step view for the new status.
        ApiClient.startBargain(goodsId, token, new BaseObserver<ResponseIString>(this) {
            @Override
            protected void onSuccess(ResponseIString mResponseIString) {
                a_2.a(mResponseIString.resMsg);
                presenter.loadGoodsInfo(goodsId, token);
            }

            @Override
            protected void onFailure(Throwable e) {
                a_2.a(e.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }

    private void initActionPopup() {
        // Built from PopupMenuItems.actionMenuItems. Its item callback passes the value the
        // adapter holds at the tapped position to ToastUtil.showToast.
        e popup = new e<>(this, PopupMenuItems.actionMenuItems);
        popup.a_6(com.xuexiang.xutil.c.a_2.a(this, 200), com.xuexiang.xutil.c.a_2.a(this, 200));
        popup.a(false, (menu, adapter, index, position) -> ToastUtil.showToast(adapter.a(position).b()));
    }


    @Override
    public void onImgServerLoaded(ResponseImgServerUrl imgServerResponse) {
        Log.i(simpleName, "onClick: " + "此时的图片请求主地址为： " + imgServerResponse.getData());
        imgServerUrl = imgServerResponse.getData();
        presenter.loadGoodsInfo(goodsId, token);
    }

    @Override
    public void onImgServerError(String msg) {

    }

    @Override
    public void onGoodsInfoLoaded(GoodsInfo goodsInfo) {
        this.goodsInfo = goodsInfo;

        if (!TextUtils.isEmpty(bargainFlag)) {
            loadSpecPrices();
        }
        if (goodsInfo != null) {
            if (goodsInfo.getGoods() != null) {
                storeId = goodsInfo.getGoods().getStoreId();
                // From here on, requests use the goods id returned by the server.
                goodsId = String.valueOf(goodsInfo.getGoods().getId());
                collectState = goodsInfo.getIsCollect();
                // Values other than 0 or 1 leave the icon as it is.
                if (collectState==0){
                    collectionIcon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_goods_collection_n));
                }else if (collectState==1){
                    collectionIcon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_goods_collection_h));
                }

            }
            // With group-buy info the join row is hidden; the group-buy button shows
            // getMinPricePin and the plain pay button shows the goods price.
            if (goodsInfo.getActivityPinInfoVo() == null) {
                joinView.setVisibility(View.VISIBLE);
                spellView.setVisibility(View.GONE);
            } else if (goodsInfo.getActivityPinInfoVo() != null) {
                joinView.setVisibility(View.GONE);
                spellView.setVisibility(View.VISIBLE);
                spellButton.setText(getString(R.string.rmb_X_pt_spell_group, goodsInfo.getActivityPinInfoVo().getMinPricePin()));
                if (null != goodsInfo.getGoods()) {
                    payButton.setText(getString(R.string.rmb_X_pt_pay, goodsInfo.getGoods().getPrice()));
                }

            }
            // Bargain info replaces the buy row with the bargain row. Statuses "1" to "4" each
            // show one step view and hide the other three, and an empty or unknown status leaves
            // the step views untouched.
            if (goodsInfo.getActivityBargainSponsorExtendedVo() == null) {
                goodsBuyView.setVisibility(View.VISIBLE);
                bargainView.setVisibility(View.GONE);
            } else if (goodsInfo.getActivityBargainSponsorExtendedVo() != null) {
                goodsBuyView.setVisibility(View.GONE);
                bargainView.setVisibility(View.VISIBLE);
                ActivityBargainSponsorExtended entity = goodsInfo.getActivityBargainSponsorExtendedVo();
                String status = entity.getStatus();
                if (!TextUtils.isEmpty(status)) {
                    if (status.equals("1")) {
                        bargainStep1View.setVisibility(View.VISIBLE);
                        bargainStep2View.setVisibility(View.GONE);
                        bargainStep3View.setVisibility(View.GONE);
                        bargainStep4View.setVisibility(View.GONE);

                    } else if (status.equals("2")) {
                        double balanceAmount = entity.getBalanceAmount();
                        double hasBargainAmount = entity.getHasBargainAmount();
                        bargainStep2View.setVisibility(View.VISIBLE);
                        bargainStep1View.setVisibility(View.GONE);
                        bargainStep3View.setVisibility(View.GONE);
                        bargainStep4View.setVisibility(View.GONE);
                        // A zero bargainBasePrice skips the division. Example: a base price of 100
                        // with 35.5 already cut and 64.5 left gives 0.355 and 0.645; times 100 and
                        // truncated, the text reads 35% and 64%, and the progress bar is set to
                        // 35.
                        if (bargainBasePrice != 0) {
                            double i = DoubleMathUtil.divide2(hasBargainAmount, bargainBasePrice, 3);
                            i *= 100;
                            double p = DoubleMathUtil.divide2(balanceAmount, bargainBasePrice, 3);
                            p *= 100;
                            int hasPercent = (int) i;
                            int balancePercent = (int) p;
                            String hasPercentText = "<font color=" + "'#C31A24'" + ">" + hasPercent + "%</font>";
                            String balancePercentText = "<font color=" + "'#C31A24'" + ">" + balancePercent + "%</font>";
                            String text = "已被砍" + hasPercentText + "，离免费仅剩" + balancePercentText;
                            invitationText.setText(Html.fromHtml(text));
                            progressBar.setProgress(hasPercent);
                        }

                    } else if (status.equals("3")) {
                        bargainStep3View.setVisibility(View.VISIBLE);
                        bargainStep1View.setVisibility(View.GONE);
                        bargainStep2View.setVisibility(View.GONE);
                        bargainStep4View.setVisibility(View.GONE);
                        // num holds getFreeBargainNum and fills both the black and the red number,
                        // while freeBarginNum holds getNum and fills the remaining count. Example:
                        // 5 and 20 give "已有5人砍走了5件" and "剩余可砍数量20件".
                        if (recordsBean != null) {
                            int num = recordsBean.getFreeBargainNum();
                            int freeBarginNum = recordsBean.getNum();
                            String redNum = "";
                            String blackNum = "";
                            String redText = "<font color=" + "'#C31A24'" + ">" + num + "</font>";
                            String blackText = "<font color=" + "'#000000'" + ">" + num + "</font>";
                            redNum = "已有" + blackText + "人砍走了" + redText + "件";
                            blackNum = "剩余可砍数量" + "<font color=" + "'#C31A24'" + ">" + freeBarginNum + "</font>件";
                            redNumText.setText(Html.fromHtml(redNum));
                            blackNumText.setText(Html.fromHtml(blackNum));
                        }
                    } else if (status.equals("4")) {
                        bargainStep4View.setVisibility(View.VISIBLE);
                        bargainStep1View.setVisibility(View.GONE);
                        bargainStep2View.setVisibility(View.GONE);
                        bargainStep3View.setVisibility(View.GONE);
                    }

                }
            }
        }

        // One DetailsBean per section type, 1 to 4 in this order, passed to the adapter through
        // replaceItems.
        detailsList = new ArrayList<>();
        DetailsBean detailsBean;
        for (int i = 0; i < 4; i++) {
            detailsBean = new DetailsBean();
            detailsBean.setType(i + 1);
            detailsList.add(detailsBean);
        }
        // The detail list is built only when goods info exists, so a null result leaves the list
        // with no adapter.
        if (goodsInfo != null) {
            setupDetailList(detailsList, goodsInfo);
        }
    }


    @Override
    public void onGoodsInfoError(String msg) {

    }

    /**
     * Builds the outer list: a detail adapter given the image server address, wrapped in
     * LRecyclerViewAdapter with a banner header. Pull-refresh and load-more are turned off for it.
     * The adapter's height reports feed the section offsets, and its item clicks open the
     * evaluation part.
     */
    private void setupDetailList(List<DetailsBean> list, GoodsInfo goodsInfo) {
        recyclerView.setNestedScrollingEnabled(false);
        detailAdapter = new GoodsDetailAdapter(this, goodsInfo, imgServerUrl);
        detailAdapter.replaceItems(list);
        LRecyclerViewAdapter recyclerViewAdapter = new LRecyclerViewAdapter(detailAdapter);
        View headerView = View.inflate(this, R.layout.item_goods_details_head, null);
        List<GoodsSubjectImgBean> subjectImgBeans = goodsInfo.getGoodsSubjectImgList();
        // A null image list becomes empty, so the banner gets a list and the counter reads "1/0".
        if (subjectImgBeans == null) {
            subjectImgBeans = new ArrayList<>();
        }
        List<GoodsSubjectImgBean> subjectImgBeanList = new ArrayList<>();
        GoodsSubjectImgBean subjectImgBean;
        // Copies each subject image's img, goodsId, id, orderKey and isMain into a new bean.
        for (int i = 0; i < subjectImgBeans.size(); i++) {
            subjectImgBean = new GoodsSubjectImgBean();
            subjectImgBean.setImg(subjectImgBeans.get(i).getImg());
            subjectImgBean.setGoodsId(subjectImgBeans.get(i).getGoodsId());
            subjectImgBean.setId(subjectImgBeans.get(i).getId());

            subjectImgBean.setOrderKey(subjectImgBeans.get(i).getOrderKey());
            subjectImgBean.setIsMain(subjectImgBeans.get(i).getIsMain());
            subjectImgBeanList.add(subjectImgBean);
        }
        banner = (ConvenientBanner) headerView.findViewById(R.id.convenientBanner);
        imgCountText = (TextView) headerView.findViewById(R.id.img_num);
        // The banner receives the server's image list itself.
        setupBanner(subjectImgBeans);
        SimpleImageBanner simpleImageBanner = (SimpleImageBanner) headerView.findViewById(R.id.simpleImageBanner);

        recyclerViewAdapter.addHeaderView(headerView);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recyclerViewAdapter);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        detailAdapter.setHeightListener(new GoodsDetailAdapter.HeightListener() {

            @Override
            public void onHeightChanged(int height, int type) {
                // Zero heights are ignored. Type 1001 places evaluationOffset; for example a
                // height of 800 with titleHeight 1173 gives 1973. Type 1004 adds one screen height
                // to the current evaluationOffset, so on a 2340 px screen detailsEnd becomes 4313;
                // if 1004 arrives first, detailsEnd is just the screen height.
                if (height != 0) {
                    if (type == 1001) {
                        evaluationOffset = (int) (height + titleHeight);
                    } else if (type == 1004) {
                        detailsEnd = evaluationOffset + DimenUtils.getScreenHeight(GoodsDetailActivity.this);
                    } else {
                        detailsOffset = evaluationOffset;
                    }
                }
            }
        });

        detailAdapter.setItemClickListener(new GoodsDetailAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int type) {
                // Widens leftImage to fill its parent with no margins before the evaluation views
                // are wired; back_goods moves it off screen again.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                params.setMargins(0, 0, 0, 0);
                findViewById(R.id.leftImage).setLayoutParams(params);

                GoodsDetailActivity.this.initListViews();
            }
        });

    }

    private void setupBanner(List<GoodsSubjectImgBean> subjectImgBeans) {
        // Each page is drawn by LocalImageHolderView using item_localimage.
        banner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
            @Override
            public int getLayoutId() {
                return R.layout.item_localimage;
            }

            @Override
            public LocalImageHolderView createHolder(View view) {
                return new LocalImageHolderView(GoodsDetailActivity.this, view);
            }
        }, subjectImgBeans);

        // Pages turn automatically every 5000 ms, and the indicator sits at the right.
        banner.startTurning(5000L);
        banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        banner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                GoodsSubjectImgBean goalImg = subjectImgBeans.get(position);
            }
        });

        // Of this listener's three callbacks, only onPageSelected acts: it updates the image
        // counter.
        banner.a(new com.bigkoo.convenientbanner.b.c_2() {
            @Override
            public void a(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void a(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onPageSelected(int index) {
                updateImgIndex(index, subjectImgBeans);
            }
        });
        // Sets the counter to the first image before any page is selected, for example "1/5".
        updateImgIndex(0, subjectImgBeans);
    }


    private void updateImgIndex(int index, List<GoodsSubjectImgBean> images) {
        // Index 2 of five images gives "3/5". Both spans are 12 dip, so the number and the rest of
        // the text are drawn at the same size.
        String numText = (index + 1) + "/" + images.size();
        SpannableString spannableString = new SpannableString(numText);
        AbsoluteSizeSpan bigSize = new AbsoluteSizeSpan(12, true);
        AbsoluteSizeSpan smallSize = new AbsoluteSizeSpan(12, true);
        spannableString.setSpan(bigSize, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(smallSize, 1, numText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Clears the text first so that append leaves only the new styled counter.
        imgCountText.setText("");
        imgCountText.append(spannableString);
    }


    /**
     * Same reverse mapping as toSpecSku, used by the group-buy popup: price gets costPrice,
     * pricePin gets price, and attributes 0 and 1 become spec1Value and spec2Value.
     */
    private GoodsSpecSkuBean toOrderSpecSku(SkuData.SkuItem skuItem) {
        List<GoodsSpecSkuBean> goodsSpecSkuBeanList = new ArrayList<>();
        GoodsSpecSkuBean goodsSpecSkuBean = new GoodsSpecSkuBean();
        goodsSpecSkuBean.setId(String.valueOf(skuItem.getStep()));
        goodsSpecSkuBean.setGoodsId(skuItem.getId());
        goodsSpecSkuBean.setNum(skuItem.getStock());
        goodsSpecSkuBean.setPrice(skuItem.getCostPrice());
        goodsSpecSkuBean.setPricePin(skuItem.getPrice());
        goodsSpecSkuBean.setSpec1(skuItem.getSpec());
        goodsSpecSkuBean.setSpec2(skuItem.getSku());
        goodsSpecSkuBean.setSpec3(skuItem.getCode());
        goodsSpecSkuBean.setSpec3Value(skuItem.getType());
        goodsSpecSkuBean.setUpdateTime(skuItem.getTitle());
        List<String> specValues = new ArrayList<>();
        specValues = skuItem.getAttributes();
        for (int j = 0; j < specValues.size(); j++) {
            if (j == 0) {
                goodsSpecSkuBean.setSpec1Value(specValues.get(j));

            } else if (1 == j) {
                goodsSpecSkuBean.setSpec2Value(specValues.get(j));

            }
        }
        return goodsSpecSkuBean;
    }

    private void showSpecPopup(List<GoodsSpecSkuBean> skuList) {
        // Loads the spec groups for the group-buy flow and opens SkuChoiceDialog built by
        // buildSpecDataFromSkus; null data opens nothing.
        ApiClient.loadGoodsSpec(goodsId, new BaseObserver<ResponseGoodsSpec>(GoodsDetailActivity.this) {
            @Override
            protected void onSuccess(ResponseGoodsSpec mResponseGoodsSpec) {
                if (mResponseGoodsSpec.data == null) {
                    return;
                }
                specList = new ArrayList<>();
                specList = mResponseGoodsSpec.data;
                specPopup = new SkuChoiceDialog(GoodsDetailActivity.this, buildSpecDataFromSkus(specList, skuList));
                specPopup.show();
                specPopup.setPayListener(new SkuChoiceDialog.PayListener() {
                    @Override
                    public void onPay(int num, SkuData.SkuItem skuItem, double totalPrice) {
                        // Sends the chosen sku and count with the pin flags and the fixed
                        // custIdPin and pinOrderId. Unlike the buy dialog, this Bundle carries no
                        // distribution or custId.
                        GoodsInfoPassData passData = new GoodsInfoPassData();
                        passData.setGoodsSpecSkuBean(toOrderSpecSku(skuItem));
                        passData.setGoodsInfo(goodsInfo);
                        // Tells the detail adapter the chosen "v1/v2" text before the order screen
                        // opens.
                        detailAdapter.setSelectedSpec(passData.getGoodsSpecSkuBean().getSpec1Value() + "/" + passData.getGoodsSpecSkuBean().getSpec2Value());
                        Intent intent = new Intent();
                        intent.setClass(GoodsDetailActivity.this, OrderSureObjectJavaActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("mResponseCart", passData);
                        bundle.putInt("mCount", num);
                        bundle.putInt("pin", pinFlag);
                        bundle.putInt("joinPinTuan", joinPinTuan);
                        bundle.putString("custIdPin", custIdPin);
                        bundle.putString("pinOrderId", pinOrderId);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                    // Selection changes are ignored; only onPay starts an order.
                    @Override
                    public void onSelectionChanged(boolean hasSelectAll, String selectedSpecLabels) {
                    }
                });

            }

            @Override
            protected void onFailure(Throwable e) {
                a_2.a(e.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }


}
