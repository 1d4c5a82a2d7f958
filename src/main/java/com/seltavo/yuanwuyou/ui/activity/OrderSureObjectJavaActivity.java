/*
 * Drives an order-confirmation screen for one goods SKU. It reads the quantity, purchase mode and
 * goods data from the launching intent, loads the buyer's default address, then asks the server
 * for a cost breakdown and writes it into the price views. The purchase mode in payType picks the
 * path throughout: 0 uses the single-goods cost and order calls, 1 uses the group-buy calls, and 3
 * is handled only on submit, by the bargain settlement call. The coupon, shipping-coupon and
 * red-packet dialogs write the shared selection fields, and each choice asks for the cost again so
 * the totals follow the selection. Submitting checks that the address views are filled, then
 * places the order and opens the pay screen, or for a bargain order opens the order list and
 * finishes.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.ResponseCostBean;
import com.seltavo.yuanwuyou.base.network.response.ResponseCoupons;
import com.seltavo.yuanwuyou.base.network.response.ResponseDefaultAddress;
import com.seltavo.yuanwuyou.base.network.response.ResponseInt;
import com.seltavo.yuanwuyou.base.network.response.ResponsePlaceOrderBean;
import com.seltavo.yuanwuyou.base.network.response.ResponseRedPacket;
import com.seltavo.yuanwuyou.base.util.EventMessage;
import com.seltavo.yuanwuyou.base.util.OssClient;
import com.seltavo.yuanwuyou.base.util.SharedPrefsHelper;
import com.seltavo.yuanwuyou.bean.ActivityPinInfo;
import com.seltavo.yuanwuyou.bean.AddressModel;
import com.seltavo.yuanwuyou.bean.CostBean;
import com.seltavo.yuanwuyou.bean.CouponsCustBean;
import com.seltavo.yuanwuyou.bean.GoodsInfo;
import com.seltavo.yuanwuyou.bean.GoodsInfoPassData;
import com.seltavo.yuanwuyou.bean.GoodsSpecSkuBean;
import com.seltavo.yuanwuyou.bean.PlaceOrderBean;
import com.seltavo.yuanwuyou.bean.RedPacketBean;
import com.seltavo.yuanwuyou.ui.adapter.CouponsAvailableAdapter;
import com.seltavo.yuanwuyou.ui.adapter.RedPacketAvailableAdapter;
import com.seltavo.yuanwuyou.view.productsku.AttrLayout;
import com.seltavo.yuanwuyou.view.productsku.MyDialog;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.e.a_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderSureObjectJavaActivity extends BaseActivity {

    private TextView buyerNameText;

    private TextView buyerTelText;

    private TextView addressText;

    private ImageView goodsImage;

    private TextView goodsNameText;

    private TextView goodsSpecText;

    private TextView goodsPriceText;

    private TextView goodsCountText;

    private TextView expressFeeText;

    private LinearLayout expressLayout;

    private TextView expressPriceText;

    private LinearLayout invoiceLayout;

    private TextView discountPriceText;

    private TextView couponsPriceText;

    private LinearLayout discountLayout;

    private TextView packagePriceText;

    private LinearLayout packageLayout;

    private TextView crossStorePriceText;

    private EditText noteEditText;

    private TextView totalPriceOrderText;

    private RelativeLayout gotoAddressLayout;

    private TextView noPriceText;

    private TextView totalPriceText;

    private TextView preferentialPriceText;

    private SuperButton sureButton;

    private TextView preferentialPriceOrderText;

    /**
     * Group order ids returned by placeGroupBuyOrder; they are handed to the pay screen as a
     * Serializable extra.
     */
    private List<Integer> ordersIdList;

    /**
     * Quantity from the "mCount" extra. It is shown in the goods row and sent with every cost and
     * order request.
     */
    private int count;

    /**
     * Receiving address id as a string, set only by showAddress. submitSingleOrder parses it with
     * Integer.valueOf, so it must hold a number by then; showAddress sets it together with the
     * address text views that submission checks.
     */
    private String addressId = "";

    /**
     * Wrapper read from the "mResponseCart" extra; when present it supplies both goodsInfo and
     * goodsSpecSku.
     */
    private GoodsInfoPassData goodsInfoPassData;

    private GoodsInfo goodsInfo;

    /**
     * Selected SKU. Its id is the goods identifier in every coupon, red-packet, cost and order
     * request except the bargain settlement, which uses specId instead.
     */
    private GoodsSpecSkuBean goodsSpecSku;

    /**
     * Holds the chosen dialog positions under "coupons_select", "express_select" and
     * "redpacket_select", and the storage credentials read in initView.
     */
    private SharedPrefsHelper prefs;

    private AddressModel addressModel;

    /**
     * The most recently loaded coupon list, shared by both coupon kinds; each load replaces it.
     */
    private List<CouponsCustBean> couponsList;

    /**
     * Whichever selection dialog was opened last, coupon, shipping coupon or red packet, so the
     * listeners inside each dialog dismiss the current one.
     */
    private MyDialog couponsDialog;

    private List<RedPacketBean> redPacketList;

    private CouponsCustBean selectedCoupon;

    private RedPacketBean selectedRedPacket;

    private double goodsTotalAmount = 0.0;
    private double receivedAmount = 0.0;
    /**
     * Current discount selection; an id of 0 means nothing is chosen. The cost and order requests
     * send these ids as strings, so "0" stands for none.
     */
    int couponId = 0;
    int expressCouponId = 0;
    int redPacketId = 0;
    double couponMoney = 0.0;
    double expressCouponMoney = 0.0;
    double redPacketMoney = 0.0;

    /**
     * Group-buy settings taken from goodsInfo. The cost and order calls for group buys read its
     * pin shop id, and it is set only when the "mResponseCart" extra was present.
     */
    private ActivityPinInfo activityPinInfo;

    /**
     * The last cost response. submitPinOrder refuses to run without it and forwards its actual
     * money to the pay screen.
     */
    private CostBean costBean;

    /**
     * Group identifiers from the "custIdPin" and "pinOrderId" extras; they are passed unchanged to
     * the group cost and order calls.
     */
    private String pinCustId = "";

    private String pinOrderId = "";

    /**
     * When 1, refreshCouponCost sends custId as the distributor id; any other value sends "0".
     */
    private int distribution = 0;

    /**
     * Overwritten in initData from the "custId" extra. Bundle.getString returns null when the key
     * is absent, which replaces this default.
     */
    private String custId = "0";

    /**
     * Join mode from the intent: 1 and 2 are sent as "1" and "2", and any other value as an empty
     * string.
     */
    private int joinPinTuan;

    /**
     * Purchase mode: 0 is a single purchase, 1 a group buy and 3 a bargain order. Values the
     * branches below do not list skip both the cost refresh and the submission.
     */
    private int payType = 0;

    /**
     * 1 switches initData to the bargain layout: the two bargain layouts are hidden and the goods
     * are read from "mGoodsInfo".
     */
    private int bargain = 0;

    /**
     * Spec id from the "SpecId" extra, read only in bargain mode and used only by
     * submitBargainOrder.
     */
    private String specId = "";

    private LinearLayout bargainLayout;

    private LinearLayout bargainLayout1;

    private double unitPrice;

    /**
     * Storage credentials filled from preferences in initView and passed to the OssClient built in
     * initData, which makes initView's reads a precondition for building that client.
     */
    private String ossAccessKeyId = "";

    private String ossAccessKeySecret = "";

    private String ossSecurityToken = "";

    private OssClient ossUploader;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_sure_object;
    }

    @Override
    protected void initData() {
        // initData uses bargainLayout, the goods text views and the credential fields that
        // initView assigns, so it relies on initView having run first.
        ordersIdList = new ArrayList<>();
        // All extras are read inside one try. If getExtras() returns null, the first read throws
        // and every later read is skipped, leaving those fields at their defaults; a missing int
        // key reads as 0.
        try {
            count = getIntent().getExtras().getInt("mCount");
            payType = getIntent().getExtras().getInt("pin"); //拼团 payType= 1
            joinPinTuan = getIntent().getExtras().getInt("joinPinTuan");
            pinCustId = getIntent().getExtras().getString("custIdPin"); //团 custId
            pinOrderId = getIntent().getExtras().getString("pinOrderId");
            distribution = getIntent().getExtras().getInt("distribution");
            custId = getIntent().getExtras().getString("custId");
            bargain = getIntent().getExtras().getInt("bargain"); //是否是砍价
        } catch (Exception e) {
            // The exception is swallowed, and setup continues with whatever values were read
            // before it was thrown.
            e.fillInStackTrace();
        }

        // Bargain mode takes the goods from "mGoodsInfo" and the spec text from "specValue", and
        // shows a price of 0.0 instead of a SKU price.
        if (bargain == 1) {
            bargainLayout.setVisibility(View.GONE);
            bargainLayout1.setVisibility(View.GONE);
            goodsInfo = (GoodsInfo) getIntent().getExtras().getSerializable("mGoodsInfo");
            String mSpecString = getIntent().getExtras().getString("specValue");
            specId = getIntent().getExtras().getString("SpecId");
            goodsSpecText.setText(trimOrEmpty(mSpecString));
            goodsNameText.setText(goodsInfo.getGoods().getSubject());
            goodsCountText.setText("" + count);
            goodsPriceText.setText(getString(R.string.rmb_X, 0.0));
        } else {
            bargainLayout.setVisibility(View.VISIBLE);
            bargainLayout1.setVisibility(View.VISIBLE);
        }

        // "mResponseCart" is read in every mode. When present it replaces goodsInfo, including the
        // one just read in bargain mode, and supplies the SKU that the click handlers need.
        goodsInfoPassData = (GoodsInfoPassData) getIntent().getExtras().getSerializable("mResponseCart");
        if (goodsInfoPassData != null) {
            goodsInfo = goodsInfoPassData.getGoodsInfo();
            goodsSpecSku = goodsInfoPassData.getGoodsSpecSkuBean();
            goodsInfo.getGoods().getWeight();
            unitPrice = goodsSpecSku.getPrice();
            goodsNameText.setText(goodsInfo.getGoods().getSubject());
            // Both spec values are joined with no separator between them.
            goodsSpecText.setText(trimOrEmpty(goodsSpecSku.getSpec1Value()) + trimOrEmpty(goodsSpecSku.getSpec2Value()));
            // The regular SKU price is shown for single purchases and the group price for group
            // buys. Other payType values leave the price text unset.
            if (payType == 0) {
                goodsPriceText.setText(getString(R.string.rmb_X, goodsSpecSku.getPrice()));
            }else if (payType == 1) {
                goodsPriceText.setText(getString(R.string.rmb_X, goodsSpecSku.getPricePin()));
            }
            goodsCountText.setText("" + count);
            // This is the only assignment of activityPinInfo, so the group paths depend on the
            // "mResponseCart" extra having been present.
            activityPinInfo = goodsInfo.getActivityPinInfoVo();
        }

        // The image is loaded only when goods data came from either extra. The subject image key
        // is turned into a URL by the OssClient, and Glide shows ic_empty_photo if the load fails.
        if(goodsInfo != null) {
            ossUploader  = new OssClient(context.getApplicationContext(), ossAccessKeyId,
                    ossAccessKeySecret, "http://oss-cn-shanghai.aliyuncs.com", "bucket-shanghai-dev",
                    ossSecurityToken);
            ossUploader.init();
            String imageUrl = ossUploader.getObjectUrl(goodsInfo.getGoods().getSubjectImg());
            com.bumptech.glide.Glide.with(context)
                    .load(imageUrl)
                    .error(R.mipmap.ic_empty_photo)
                    .fitCenter()
                    .into(goodsImage);
        }
    }

    @Override
    protected void initView() {

        prefs = new SharedPrefsHelper(this);
        // Each visit starts with no stored dialog positions; the dialog handlers later write the
        // chosen position back under these keys.
        prefs.putString("coupons_select", "");
        prefs.putString("express_select", "");
        prefs.putString("redpacket_select", "");
        // These credentials must be read here, before initData builds the OssClient from them.
        ossAccessKeyId = prefs.getString("oss_accessKeyId");
        ossAccessKeySecret = prefs.getString("oss_accessKeySecret");
        prefs.getString("oss_expiration");
        ossSecurityToken  = prefs.getString("oss_securityToken");

        buyerNameText = (TextView) findView(R.id.tv_name_address);
        buyerTelText = (TextView) findView(R.id.tv_tel_address);
        addressText = (TextView) findView(R.id.tv_address);
        goodsImage = (ImageView) findView(R.id.draw_goods);
        goodsNameText = (TextView) findView(R.id.tv_name);
        goodsSpecText = (TextView) findView(R.id.tv_type);
        goodsPriceText = (TextView) findView(R.id.tv_price);
        goodsCountText = (TextView) findView(R.id.tv_num);
        findView(R.id.tv_courier1);
        expressFeeText = (TextView) findView(R.id.tv_courier_type2);
        expressLayout = (LinearLayout) findView(R.id.view_expressage);
        expressPriceText = (TextView) findView(R.id.tv_expressage_price);
        invoiceLayout = (LinearLayout) findView(R.id.view_invoice);
        findView(R.id.tv_invoice);
        noteEditText = (EditText) findView(R.id.et_note_type);
        preferentialPriceOrderText = (TextView) findView(R.id.tv_preferential_price_order);
        discountPriceText = (TextView) findView(R.id.tv_discount_price);
        couponsPriceText = (TextView) findView(R.id.tv_coupons_price);
        totalPriceOrderText = (TextView) findView(R.id.tv_total_price_order);
        discountLayout = (LinearLayout) findView(R.id.view_discount);
        crossStorePriceText = (TextView) findView(R.id.tv_across_store_price);
        packageLayout = (LinearLayout) findView(R.id.view_package);
        packagePriceText = (TextView) findView(R.id.tv_package_price);
        totalPriceText = (TextView) findView(R.id.tv_total_price);
        noPriceText = (TextView) findView(R.id.tv_no_price);
        preferentialPriceText = (TextView) findView(R.id.tv_preferential_price);
        sureButton = (SuperButton) findView(R.id.btn_sure_pay);
        gotoAddressLayout = (RelativeLayout) findView(R.id.rl_goto_address);
        bargainLayout = (LinearLayout) findView(R.id.view_is_bargain);
        bargainLayout1 = (LinearLayout) findView(R.id.view_is_bargain1);

        // widgetClick switches on the view ids of these six listeners.
        invoiceLayout.setOnClickListener(this);
        expressLayout.setOnClickListener(this);
        discountLayout.setOnClickListener(this);
        packageLayout.setOnClickListener(this);
        sureButton.setOnClickListener(this);
        gotoAddressLayout.setOnClickListener(this);

        // Every price view starts at zero and is overwritten once a cost response arrives; it
        // keeps these values if no default address exists.
        expressFeeText.setText("");
        expressPriceText.setText(getString(R.string.rmb_X, 0.0));
        totalPriceOrderText.setText(getString(R.string.rmb_X, 0.0));
        preferentialPriceOrderText.setText(getString(R.string.rmb_X, 0.0));

        discountPriceText.setText(getString(R.string.rmb_X, 0.0));
        couponsPriceText.setText(getString(R.string.rmb_X, 0.0));
        crossStorePriceText.setText(getString(R.string.rmb_X, 0.0));
        packagePriceText.setText(getString(R.string.rmb_X, 0.0));

        totalPriceText.setText(getString(R.string.rmb_X, 0.0));
        noPriceText.setText(getString(R.string.rmb_X, 0.0));
        preferentialPriceText.setText(getString(R.string.rmb_preferential, 0.0));

        // Starts the load chain: default address first, then the cost request for the current
        // payType.
        loadDefaultAddressThenCost(getUserInfo().getToken());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the address list opened from rl_goto_address. When no data comes back,
        // the current address and costs stay unchanged.
        switch (requestCode) {
            case 1:
                if (data != null) {
                    addressModel = data.getParcelableExtra("addressModel");
                    showAddress(addressModel);
                    String provinceItem = addressModel.getProvince();
                    provinceItem.substring(0, provinceItem.length() - 1);
                    // After a new address the cost is fetched again. For payType 0,
                    // refreshOrderCost sends only the SKU and quantity, so discounts chosen
                    // earlier are not included; refreshPinCost for group buys sends the whole
                    // selection.
                    if (payType == 0) {
                        refreshOrderCost();
                    }else if (payType == 1) {
                        refreshPinCost();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onEvent(EventMessage event) {
        // An event with code 34 closes this screen; every other code is ignored.
        switch (event.code) {
            case 34:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            // Coupon type "1" loads the goods coupons for the SKU and quantity; the same "1" is
            // passed to the adapter in showCouponsDialog.
            case R.id.view_discount:
                loadProductCoupons("1", goodsSpecSku.getId(), String.valueOf(count),
                        getUserInfo().getToken());
                break;
            case R.id.view_package:
                // The red-packet source depends on payType: single purchases and group buys use
                // different endpoints, and payType 3 loads none.
                if (payType == 0) {
                    loadProductRedPackets(goodsSpecSku.getId(), String.valueOf(count),
                            getUserInfo().getToken());
                }else if (payType == 1) {
                    loadGroupRedPackets(goodsSpecSku.getId(), String.valueOf(count),
                            getUserInfo().getToken());
                }
                break;
            case R.id.view_expressage:
                // Coupon type "2" loads the shipping coupons, and they are shown through the
                // express dialog.
                loadShippingCoupons("2", goodsSpecSku.getId(), String.valueOf(count),
                        getUserInfo().getToken());
                break;
            case R.id.rl_goto_address:
                // The "order" extra opens the address list for a choice; the picked address comes
                // back through onActivityResult with request code 1.
                Intent addressIntent = new Intent(this, AddressListActivity.class);
                addressIntent.putExtra("order", 1);
                startActivityForResult(addressIntent, 1);
                break;
            case R.id.view_invoice:
                // The invoice screen is opened without a result, so nothing on this screen changes
                // when it returns.
                Intent inVoiceIntent = new Intent(this, InvoiceActivity.class);
                startActivity(inVoiceIntent);
                break;
            // Submission requires non-empty buyer name, phone and address text. The first empty
            // field stops it, with a_2.a called on an empty string.
            case R.id.btn_sure_pay:
                String buyerName = buyerNameText.getText().toString();
                String buyerTel = buyerTelText.getText().toString();
                String address = addressText.getText().toString();
                if (TextUtils.isEmpty(buyerName)) {
                    a_2.a("");
                } else if (TextUtils.isEmpty(buyerTel)) {
                    a_2.a("");
                } else if (TextUtils.isEmpty(address)) {
                    a_2.a("");
                } else {
                    String money = (receivedAmount > goodsTotalAmount ? totalPriceText : noPriceText).getText().toString();
                    money.substring(1, money.length()).replace("", "");
                    // Dispatches on payType: 0 places a single order, 1 a group order and 3
                    // settles a bargain order. Any other value submits nothing.
                    if (payType == 0) {
                        submitSingleOrder();
                    }else if (payType == 1) {
                        submitPinOrder();
                    }else if (payType == 3) {
                        submitBargainOrder();
                    }
                }
                break;
        }
    }


    /**
     * The address line joins province, city, area and street with no separators. This is the only
     * place where addressId is assigned.
     */
    private void showAddress(AddressModel model) {
        buyerNameText.setText(model.getBuyer());
        buyerTelText.setText(model.getTel());
        addressText.setText(model.getProvince() + model.getCity() + model.getArea() + model.getAddress());
        addressId = String.valueOf(model.getId());
    }

    /**
     * Loads red packets for a single purchase and opens the red-packet dialog. The dialog opens
     * only when the response list is non-null, so an empty list still opens an empty dialog.
     */
    private void loadProductRedPackets(String goodsId, String quantity, String token) {
        ApiClient.loadSingleGoodsRedPackets(goodsId, quantity, token, new BaseObserver<ResponseRedPacket>(this) {
            @Override
            protected void onSuccess(ResponseRedPacket data) {
                if (data.data != null) {
                    redPacketList = new ArrayList<>();
                    redPacketList = data.data;
                    showRedPacketDialog(redPacketList);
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

    /**
     * Loads the goods coupons of the given type for the SKU and quantity, keeps them in
     * couponsList and opens the goods coupon dialog when the list is non-null.
     */
    private void loadProductCoupons(String couponType, String goodsId, String quantity, String token) {
        ApiClient.loadGoodsPageCoupons(couponType, goodsId, quantity, token, new BaseObserver<ResponseCoupons>(this) {
            @Override
            protected void onSuccess(ResponseCoupons data) {
                if (data.data != null) {
                    couponsList = new ArrayList<>();
                    couponsList = data.data;
                    showCouponsDialog(couponsList);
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

    /**
     * The group-buy counterpart of loadProductRedPackets. It uses the group endpoint and shows the
     * same red-packet dialog.
     */
    private void loadGroupRedPackets(String goodsId, String quantity, String token) {
        ApiClient.loadGroupRedPackets(goodsId, quantity, token, new BaseObserver<ResponseRedPacket>(this) {
            @Override
            protected void onSuccess(ResponseRedPacket data) {
                if (data.data != null) {
                    redPacketList = new ArrayList<>();
                    redPacketList = data.data;
                    showRedPacketDialog(redPacketList);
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

    /**
     * Loads the usable shipping coupons into couponsList, replacing any goods coupons loaded
     * before, and opens the express dialog when the list is non-null.
     */
    private void loadShippingCoupons(String couponType, String goodsId, String quantity, String token) {
        ApiClient.loadUsableGoodsCoupons(couponType, goodsId, quantity, token, new BaseObserver<ResponseCoupons>(this) {
            @Override
            protected void onSuccess(ResponseCoupons data) {
                if (data.data != null) {
                    couponsList = new ArrayList<>();
                    couponsList = data.data;
                    showExpressCouponsDialog(couponsList);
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

    /**
     * Shows the shipping-coupon choices from the shared dialog_coupons layout. The close icon
     * dismisses the dialog without touching the selection.
     */
    private void showExpressCouponsDialog(List<CouponsCustBean> coupons) {
        couponsDialog = new MyDialog(context, R.style.GoodDialog);
        couponsDialog.setMarginLeft(100);
        couponsDialog.setMarginRight(100);
        couponsDialog.setHeight(-2);
        LayoutInflater mInflater = LayoutInflater.from(context);
        View v = mInflater.inflate(R.layout.dialog_coupons, null);
        couponsDialog.setContentView(v);
        TextView titleTV = v.findViewById(R.id.tv_title);
        titleTV.setText("");
        ImageView closeIv = v.findViewById(R.id.iv_close);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                couponsDialog.dismiss();
            }
        });
        TextView closeTV = v.findViewById(R.id.tv_colse);
        // The bottom text clears the shipping coupon: its id and money go to 0, the stored
        // position is blanked, and the cost is fetched again with the other discounts kept.
        closeTV.setText("\u4e0d\u4f7f\u7528\u4f18\u60e0\u5238");
        closeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prefs.putString("express_select", "");
                expressCouponMoney = 0.0;
                expressCouponId = 0;
                updateDiscountParams(couponId, couponMoney, 0, 0,
                                redPacketId, redPacketMoney);
                // For payType 0 the refresh goes through refreshCouponCost, which sends the
                // discount ids, and not through refreshOrderCost. payType 3 fetches no cost.
                if (payType == 0) {
                    refreshCouponCost();
                }else if (payType == 1) {
                    refreshPinCost();
                }
                couponsDialog.dismiss();
            }
        });
        RecyclerView couponsRV = v.findViewById(R.id.coupons_rv);
        AttrLayout mAttrLayout = new AttrLayout(context);
        mAttrLayout.setOrientation(AttrLayout.VERTICAL);
        couponsRV.setLayoutManager(mAttrLayout);
        // The "2" given to the adapter matches the shipping coupon type requested in widgetClick.
        CouponsAvailableAdapter couponsAvailableAdapter = new CouponsAvailableAdapter(this, coupons, "2");
        couponsRV.setAdapter(couponsAvailableAdapter);
        couponsAvailableAdapter.setOnItemClickListener(new CouponsAvailableAdapter.CouponsAvailableItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Choosing a shipping coupon drops any red packet (id 0, money 0.0) and keeps the
                // goods coupon. Choosing a red packet in showRedPacketDialog does not clear
                // coupons.
                redPacketId = 0;
                redPacketMoney = 0.0;
                selectedCoupon = coupons.get(position);
                expressCouponId = selectedCoupon.getId();
                expressCouponMoney = selectedCoupon.getMoney();
                updateDiscountParams(couponId, couponMoney, expressCouponId, expressCouponMoney,
                        redPacketId, redPacketMoney);
                // The list position, not the coupon id, is stored under "express_select".
                prefs.putString("express_select", String.valueOf(position));
                if (payType == 0) {
                    refreshCouponCost();
                }else if (payType == 1) {
                    refreshPinCost();
                }
                couponsDialog.dismiss();
            }
        });
        couponsDialog.show();
        // Set after show(); from then on a touch outside does not dismiss the dialog, so it closes
        // only through the close icon, the clear text or a choice.
        couponsDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Shows the goods coupon choices; it follows the same flow as showExpressCouponsDialog but
     * writes couponId and couponMoney and the "coupons_select" key.
     */
    private void showCouponsDialog(List<CouponsCustBean> coupons) {
        couponsDialog = new MyDialog(context, R.style.GoodDialog);
        couponsDialog.setMarginLeft(100);
        couponsDialog.setMarginRight(100);
        couponsDialog.setHeight(-2);
        LayoutInflater mInflater = LayoutInflater.from(context);
        View v = mInflater.inflate(R.layout.dialog_coupons, null);
        couponsDialog.setContentView(v);
        TextView titleTV = v.findViewById(R.id.tv_title);
        titleTV.setText("");
        ImageView closeIv = v.findViewById(R.id.iv_close);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                couponsDialog.dismiss();
            }
        });
        TextView closeTV = v.findViewById(R.id.tv_colse);
        closeTV.setText("\u4e0d\u4f7f\u7528\u4f18\u60e0\u5238");
        closeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing a goods coupon keeps the shipping coupon and the red packet and fetches
                // the cost again.
                prefs.putString("coupons_select", "");
                couponMoney = 0.0;
                couponId = 0;
                updateDiscountParams(0, 0.0,
                        expressCouponId, expressCouponMoney, redPacketId, redPacketMoney);
                if (payType == 0) {
                    refreshCouponCost();
                }else if (payType == 1) {
                    refreshPinCost();
                }
                couponsDialog.dismiss();
            }
        });
        RecyclerView couponsRV = v.findViewById(R.id.coupons_rv);
        AttrLayout mAttrLayout = new AttrLayout(context);
        mAttrLayout.setOrientation(AttrLayout.VERTICAL);
        couponsRV.setLayoutManager(mAttrLayout);
        // The "1" given to the adapter matches the goods coupon type requested in widgetClick.
        CouponsAvailableAdapter couponsAvailableAdapter = new CouponsAvailableAdapter(this, coupons, "1");
        couponsRV.setAdapter(couponsAvailableAdapter);
        couponsAvailableAdapter.setOnItemClickListener(new CouponsAvailableAdapter.CouponsAvailableItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Choosing a goods coupon also drops the red packet selection before the cost is
                // fetched again.
                redPacketId = 0;
                redPacketMoney = 0.0;
                selectedCoupon = coupons.get(position);
                couponId = selectedCoupon.getId();
                couponMoney = selectedCoupon.getMoney();
                updateDiscountParams(couponId, couponMoney, expressCouponId, expressCouponMoney,
                        redPacketId, redPacketMoney);
                prefs.putString("coupons_select", String.valueOf(position));
                if (payType == 0) {
                    refreshCouponCost();
                }else if (payType == 1) {
                    refreshPinCost();
                }
                couponsDialog.dismiss();
            }
        });
        couponsDialog.show();
        couponsDialog.setCanceledOnTouchOutside(false);
    }

    public void updateDiscountParams(int couponId, double couponMoney, int expressCouponId,
                                     double expressCouponMoney, int redPacketId, double redPacketMoney) {

    }

    /**
     * Places a single-purchase order from the SKU id, quantity, address id and note; both ids are
     * parsed as ints. The discount fields are not sent with this call.
     */
    private void submitSingleOrder() {
        int spec_sku_id = Integer.valueOf(goodsSpecSku.getId());
        int quantity = count;
        String postscript = noteEditText.getText().toString();
        int receive_id =  Integer.valueOf(addressId);
        ApiClient.placeSingleGoodsOrder(getUserInfo().getToken(), receive_id, spec_sku_id, quantity, postscript, new
                BaseObserver<ResponsePlaceOrderBean>(this) {
                    @Override
                    protected void onSuccess(ResponsePlaceOrderBean d) {
                        // The pay screen receives the order number and the amount from this order
                        // response, with pinPay 0 and statePay 1. This screen stays open; an event
                        // with code 34 closes it.
                        PlaceOrderBean placeOrderBean = d.data;
                        Intent mIntent = new Intent(OrderSureObjectJavaActivity.this, PayShowDialogActivity.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("pinPay", 0);
                        mBundle.putString("ordersNo", String.valueOf(placeOrderBean.getOrderNo()));
                        mBundle.putDouble("actualMoney", placeOrderBean.getMoney());
                        mBundle.putInt("statePay", 1);
                        mIntent.putExtras(mBundle);
                        startActivity(mIntent);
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
     * Shows the red-packet choices in the same dialog layout as the coupons. It writes redPacketId
     * and redPacketMoney and keeps both coupon selections.
     */
    private void showRedPacketDialog(List<RedPacketBean> packetList) {
        couponsDialog = new MyDialog(context, R.style.GoodDialog);
        couponsDialog.setMarginLeft(100);
        couponsDialog.setMarginRight(100);
        couponsDialog.setHeight(-2);
        LayoutInflater mInflater = LayoutInflater.from(context);
        View v = mInflater.inflate(R.layout.dialog_coupons, null);
        couponsDialog.setContentView(v);
        TextView titleTV = v.findViewById(R.id.tv_title);
        titleTV.setText("");
        ImageView closeIv = v.findViewById(R.id.iv_close);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                couponsDialog.dismiss();
            }
        });
        TextView closeTV = v.findViewById(R.id.tv_colse);
        closeTV.setText("\u4e0d\u4f7f\u7528\u4f18\u60e0\u5238");
        closeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the red packet also sets the package price to 0.0 right away, before
                // the new cost response replaces it.
                prefs.putString("redpacket_select", "");
                redPacketMoney = 0.0;
                redPacketId = 0;
                packagePriceText.setText(getString(R.string.rmb_X,redPacketMoney));
                updateDiscountParams(couponId, couponMoney,
                        expressCouponId, expressCouponMoney, redPacketId, redPacketMoney);
                if (payType == 0) {
                    refreshCouponCost();
                }else if (payType == 1) {
                    refreshPinCost();
                }
                couponsDialog.dismiss();
            }
        });
        RecyclerView couponsRV = v.findViewById(R.id.coupons_rv);
        AttrLayout mAttrLayout = new AttrLayout(context);
        mAttrLayout.setOrientation(AttrLayout.VERTICAL);
        couponsRV.setLayoutManager(mAttrLayout);
        RedPacketAvailableAdapter couponsAvailableAdapter = new RedPacketAvailableAdapter(this, packetList);
        couponsRV.setAdapter(couponsAvailableAdapter);
        couponsAvailableAdapter.setOnCouponClickListener(new RedPacketAvailableAdapter.OnCouponClickListener() {
            @Override
            public void onCouponClick(View view, int position) {
                // The red-packet id comes from getRedPacketId, and the stored preference value is
                // the list position.
                selectedRedPacket = packetList.get(position);
                redPacketId = selectedRedPacket.getRedPacketId();
                redPacketMoney = selectedRedPacket.getMoney();
                updateDiscountParams(couponId, couponMoney, expressCouponId,
                        expressCouponMoney, redPacketId, redPacketMoney);
                prefs.putString("redpacket_select", String.valueOf(position));
                if (payType == 0) {
                    refreshCouponCost();
                }else if (payType == 1) {
                    refreshPinCost();
                }
                couponsDialog.dismiss();
            }
        });
        couponsDialog.show();
        couponsDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Fetches the single-purchase cost with the whole discount selection. Each id is sent as a
     * string, so an id of 0 becomes "0" for none, and the note and address id go along with it.
     */
    private void refreshCouponCost() {
        String couponCustId = String.valueOf(couponId);
        String couponExpressId = String.valueOf(expressCouponId);
        String redPacketIdStr = String.valueOf(redPacketId);
        String goodsSpecId = goodsSpecSku.getId();
        String quantity = String.valueOf(count);
        String message = noteEditText.getText().toString();
        String receiveId = addressId;
        String distributeCustId = "0";
        // Example: with distribution 1 and custId "57", "57" is sent as the distributor id; with
        // distribution 0 it stays "0".
        if (distribution == 1) {
            distributeCustId = custId;
        }

        ApiClient.fetchSingleGoodsOrderCost(couponCustId, couponExpressId, distributeCustId, "", goodsSpecId,
                quantity, redPacketIdStr, "1", receiveId, message, getUserInfo().getToken(),
                new BaseObserver<ResponseCostBean>(this) {
                    @Override
                    protected void onSuccess(ResponseCostBean d) {
                        a_2.a(d.resMsg);
                        // The response fills every price view; both total views show the actual
                        // money from the server.
                        costBean = d.data;
                        expressFeeText.setText(getString(R.string.rmb_X, costBean.getExpressMoneyCal()));
                        totalPriceOrderText.setText(getString(R.string.rmb_X, costBean.getActualMoney()));
                        preferentialPriceOrderText.setText(getString(R.string.rmb_preferential_coupons, costBean.getDiscountMoney()));
                        couponsPriceText.setText(getString(R.string.rmb_preferential_coupons, costBean.getStoreReduceMoney()));
                        crossStorePriceText.setText(getString(R.string.rmb_preferential_coupons, costBean.getCrossStoreReduceMoney()));
                        packagePriceText.setText(getString(R.string.rmb_preferential_coupons, costBean.getRedPacketMoney()));
                        discountPriceText.setText(getString(R.string.rmb_preferential_coupons, costBean.getCouponMoney()));
                        expressPriceText.setText(getString(R.string.rmb_preferential_coupons, costBean.getCouponExpressMoney()));
                        // The preferential line adds only the goods and shipping coupon amounts.
                        // For example, 5.0 and 3.0 show 8.0, leaving the red packet and the store
                        // reductions out.
                        double m11 = costBean.getCouponMoney() + costBean.getCouponExpressMoney();
                        preferentialPriceText.setText(getString(R.string.rmb_preferential, m11));
                        totalPriceText.setText(getString(R.string.rmb_X, costBean.getActualMoney()));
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
     * Loads the default address and then fetches the cost for the current payType. With no default
     * address, no cost is fetched and the price views stay at their zero placeholders until an
     * address is picked.
     */
    private void loadDefaultAddressThenCost(String token) {
        ApiClient.loadDefaultAddress(token, new BaseObserver<ResponseDefaultAddress>(this) {
            @Override
            protected void onSuccess(ResponseDefaultAddress d) {
                if (d != null && d.data != null) {
                    addressModel = d.data;
                    showAddress(addressModel);
                    // This is the same follow-up sequence that onActivityResult runs after an
                    // address is picked.
                    String provinceItem = addressModel.getProvince();
                    provinceItem.substring(0, provinceItem.length() - 1);
                    if (payType == 0) {
                        refreshOrderCost();
                    }else if (payType == 1) {
                        refreshPinCost();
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

    /**
     * Fetches the plain single-purchase cost from the token, SKU id and quantity only; no address
     * or discount is sent.
     */
    private void refreshOrderCost() {
        int mGoodsSku = Integer.valueOf(goodsSpecSku.getId());
        int mQuantity = count;

        ApiClient.fetchSingleGoodsCost(getUserInfo().getToken(), mGoodsSku, mQuantity,
                new BaseObserver<ResponseCostBean>(this) {
                    @Override
                    protected void onSuccess(ResponseCostBean d) {
                        costBean = d.data;
                        // All discount views are forced to 0.0 and the express fee text is
                        // blanked, whatever the response holds; only the totals and the
                        // preferential sum come from the server.
                        expressFeeText.setText("");
                        totalPriceOrderText.setText(getString(R.string.rmb_X, costBean.getActualMoney()));

                        preferentialPriceOrderText.setText(getString(R.string.rmb_preferential_coupons,0.0));
                        couponsPriceText.setText(getString(R.string.rmb_preferential_coupons,0.0));
                        crossStorePriceText.setText(getString(R.string.rmb_preferential_coupons,0.0));
                        packagePriceText.setText(getString(R.string.rmb_preferential_coupons,0.0));
                        discountPriceText.setText(getString(R.string.rmb_preferential_coupons,0.0));
                        expressPriceText.setText(getString(R.string.rmb_preferential_coupons,0.0));
                        double m11 = costBean.getCouponMoney() + costBean.getCouponExpressMoney();
                        preferentialPriceText.setText(getString(R.string.rmb_preferential, m11));
                        totalPriceText.setText(getString(R.string.rmb_X, costBean.getActualMoney()));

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
     * Fetches the group-buy cost with the whole discount selection, the join mode, the group
     * identifiers and the pin shop id. activityPinInfo must be non-null here.
     */
    private void refreshPinCost() {
        String coupon = String.valueOf(couponId);
        String couponExpressId = String.valueOf(expressCouponId);
        String redPacketIdStr = String.valueOf(redPacketId);
        String goodsSpecId = goodsSpecSku.getId();
        String quantity = String.valueOf(count);
        String message = noteEditText.getText().toString();
        String receiveId = addressId;
        String token = getUserInfo().getToken();
        String joinPinType = "";
        // Example: joinPinTuan 2 sends "2"; a value of 0 sends an empty join type.
        if (joinPinTuan == 1) {
            joinPinType = "1";
        }else if (joinPinTuan == 2) {
            joinPinType = "2";
        }

        ApiClient.fetchGroupBuyCost(receiveId, coupon, couponExpressId, pinCustId,"",
                goodsSpecId, quantity, redPacketIdStr, joinPinType,
                pinOrderId, String.valueOf(activityPinInfo.getPinShopId()), message, token,
                new BaseObserver<ResponseCostBean>(this) {
                    @Override
                    protected void onSuccess(ResponseCostBean d) {
                        a_2.a(d.resMsg);
                        // The views are filled the same way as in refreshCouponCost, except
                        // crossStorePriceText, which this path leaves at its previous value.
                        costBean = d.data;
                        expressFeeText.setText(getString(R.string.rmb_X, costBean.getExpressMoneyCal()));
                        totalPriceOrderText.setText(getString(R.string.rmb_X, costBean.getActualMoney()));
                        preferentialPriceOrderText.setText(getString(R.string.rmb_preferential_coupons, costBean.getDiscountMoney()));
                        couponsPriceText.setText(getString(R.string.rmb_preferential_coupons, costBean.getStoreReduceMoney()));
                        packagePriceText.setText(getString(R.string.rmb_preferential_coupons, costBean.getRedPacketMoney()));
                        discountPriceText.setText(getString(R.string.rmb_preferential_coupons, costBean.getCouponMoney()));
                        expressPriceText.setText(getString(R.string.rmb_preferential_coupons, costBean.getCouponExpressMoney()));
                        double m11 = costBean.getCouponMoney() + costBean.getCouponExpressMoney();
                        preferentialPriceText.setText(getString(R.string.rmb_preferential, m11));
                        totalPriceText.setText(getString(R.string.rmb_X, costBean.getActualMoney()));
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

    private void submitPinOrder() {
        // The cashier is handed the group cost's amount: no order is placed before that cost is known.
        if (costBean == null) {
            return;
        }
        // The arguments match refreshPinCost, except that the fifth is fixed to "2" here where the
        // cost call passes an empty string.
        String couponCustId = String.valueOf(couponId);
        String couponExpressId = String.valueOf(expressCouponId);
        String redPacketIdStr = String.valueOf(redPacketId);
        String goodsSpecId = goodsSpecSku.getId();
        String quantity = String.valueOf(count);
        String message = noteEditText.getText().toString();
        String receiveId = addressId;
        String token = getUserInfo().getToken();
        String joinPinType = "";
        if (joinPinTuan == 1) {
            joinPinType = "1";
        }else if (joinPinTuan == 2) {
            joinPinType = "2";
        }

        ApiClient.placeGroupBuyOrder(receiveId, couponCustId, couponExpressId, pinCustId, "2",
                goodsSpecId, quantity, redPacketIdStr, joinPinType,
                pinOrderId, String.valueOf(activityPinInfo.getPinShopId()), message, token,
                new BaseObserver<ResponseInt>(this) {
                    @Override
                    protected void onSuccess(ResponseInt d) {
                        a_2.a(d.resMsg);
                        ordersIdList = new ArrayList<>();
                        // The response's list of order ids goes to the pay screen with pinPay 1.
                        // The amount comes from the last cost response, so it reflects the
                        // selection as of the last cost fetch.
                        ordersIdList = d.data;
                        Intent mIntent = new Intent(OrderSureObjectJavaActivity.this, PayShowDialogActivity.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("pinPay", 1);
                        mBundle.putSerializable("ordersIdList", (Serializable) ordersIdList);
                        mBundle.putDouble("actualMoney", costBean.getActualMoney());
                        mIntent.putExtras(mBundle);
                        startActivity(mIntent);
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
     * Settles a bargain order from the specId extra, the quantity, the address id and the note.
     * The discount ids are fixed to "0", and no cost response is required first.
     */
    private void submitBargainOrder() {
        String token = getUserInfo().getToken();
        String quantity = String.valueOf(count);
        String message = noteEditText.getText().toString();
        String receiveId = addressId;

        ApiClient.settleSingleGoodsOrder("0", "0",
                "0", "3", specId,
                quantity, "0",  "2",
                receiveId, message, token,
                new BaseObserver<ResponseInt>(this) {
                    @Override
                    protected void onSuccess(ResponseInt d) {
                        a_2.a(d.resMsg);
                        // On success an EventMessage with code 40 is posted, the goods order list
                        // is opened and this screen finishes, unlike the other two submit paths,
                        // which leave it open.
                        EventBus.getDefault().post(new EventMessage(40));
                        Intent mIntent = new Intent(OrderSureObjectJavaActivity.this, GoodsOrderActivity.class);
                        startActivity(mIntent);
                        OrderSureObjectJavaActivity.this.finish();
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
