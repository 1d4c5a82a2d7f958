/*
 * Shows the cart checkout: the stores and goods passed in, the default address and the costs.
 * Changing the address or the red packet posts the per-store lists to the server again, and the
 * goods adapter is rebuilt with the returned costs. The public methods updateTotalPrice, setNote
 * and setSelectedCoupons write into fields that buildStoreLists and the request methods read
 * later. No cost or red-packet request is made until an address is known. Placing the order sends
 * the last reported actual amount and opens the cashier.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.ResponseCost;
import com.seltavo.yuanwuyou.base.network.response.ResponseDefaultAddress;
import com.seltavo.yuanwuyou.base.network.response.ResponseRedPacket;
import com.seltavo.yuanwuyou.base.network.response.ResponseString;
import com.seltavo.yuanwuyou.base.util.EventMessage;
import com.seltavo.yuanwuyou.base.util.SharedPrefsHelper;
import com.seltavo.yuanwuyou.bean.AddressModel;
import com.seltavo.yuanwuyou.bean.CartGoods;
import com.seltavo.yuanwuyou.bean.CartItemProduct;
import com.seltavo.yuanwuyou.bean.CostBean;
import com.seltavo.yuanwuyou.bean.RedPacketBean;
import com.seltavo.yuanwuyou.bean.RequestCartIDsBean;
import com.seltavo.yuanwuyou.bean.RequestStoreBean;
import com.seltavo.yuanwuyou.ui.adapter.OrderSureJavaAdapter;
import com.seltavo.yuanwuyou.ui.adapter.RedPacketAvailableAdapter;
import com.seltavo.yuanwuyou.view.productsku.MyDialog;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单（购物车）: ShopCartFragment passes the chosen stores as "mResponseCart" and the goods
 * total as "mPrice". Costs come from the server per store (OrderSureJavaAdapter shows them and
 * reports the totals back); placing the order opens the cashier with the order ids.
 */
public class OrderSureJavaActivity extends BaseActivity {

    private TextView nameText, telText, addressText, redPacketText, totalPriceText, preferentialText;
    private RecyclerView goodsRecycler;
    /**
     * Stores chosen in the cart, from the "mResponseCart" extra; the order of this list sets the
     * order of store entries in every request.
     */
    private List<CartGoods> storeCarts;
    /**
     * Null until the default address loads or the address list returns one; while it is null, cost
     * queries are skipped and red packets and ordering are refused with a toast.
     */
    private AddressModel address;
    /**
     * Goods total from the "mPrice" extra, sent as the order price in the cost and red-packet
     * queries.
     */
    private double price;
    /**
     * Last actual amount given to updateTotalPrice; placeOrder submits it and passes it to the
     * cashier.
     */
    private double actualMoney;
    /**
     * Per-store notes keyed by store id; a store with no entry is sent an empty remark.
     */
    private SparseArray<String> remarks = new SparseArray<>();
    /**
     * Current choices sent with each request, 0 meaning none; couponId goes into every store entry
     * alike, while expressId and redPacketId are top-level request arguments.
     */
    private int couponId, expressId, redPacketId;
    /**
     * Kept in a field so chooseRedPacket can dismiss the dialog from the click handlers.
     */
    private MyDialog redPacketDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_sure_java;
    }

    @Override
    protected void initView() {
        ((TextView) findView(R.id.title_tx)).setText("确认订单");
        nameText = findView(R.id.tv_name_address);
        telText = findView(R.id.tv_tel_address);
        addressText = findView(R.id.tv_address);
        goodsRecycler = findView(R.id.recyclerView_order);
        goodsRecycler.setLayoutManager(new LinearLayoutManager(this));
        redPacketText = findView(R.id.tv_package_price);
        totalPriceText = findView(R.id.tv_total_price);
        preferentialText = findView(R.id.tv_preferential_price);
        findView(R.id.rl_goto_address).setOnClickListener(this);
        findView(R.id.view_package).setOnClickListener(this);
        findView(R.id.btn_sure_pay).setOnClickListener(this);
        // OrderSureJavaAdapter reads the other picker's choice back from these keys.
        SharedPrefsHelper prefs = new SharedPrefsHelper(this);
        // Reset to 0 on every open, so a coupon or express choice left from an earlier checkout is
        // not carried into this one.
        prefs.putInt("coupons_select_id", 0);
        prefs.putString("coupons_select_price", "0");
        prefs.putInt("express_select_id", 0);
        prefs.putString("express_select_price", "0");
    }

    @Override
    protected void initData() {
        // The extras bundle must be present; the stores come back as a Serializable and are cast
        // without a type check.
        storeCarts = (List<CartGoods>) getIntent().getExtras().getSerializable("mResponseCart");
        price = getIntent().getExtras().getDouble("mPrice");
        // Shows the goods total with zero discounts until the server returns real costs.
        updateTotalPrice(price, 0, 0, 0, 0);
        redPacketText.setText(getString(R.string.rmb_X, 0.0));
        // The list is shown at once with no cost data; costs arrive later through refreshOrder.
        showGoods(null);
        ApiClient.loadDefaultAddress(getUserInfo().getToken(), new Call<ResponseDefaultAddress>() {
            @Override
            protected void onSuccess(ResponseDefaultAddress response) {
                // Only a non-null default address starts the first cost query; otherwise the user
                // must pick one.
                if (response.data != null) {
                    showAddress(response.data);
                }
            }
        });
    }

    private void showAddress(AddressModel model) {
        address = model;
        nameText.setText(model.getBuyer());
        telText.setText(model.getTel());
        // Province, city, district and street are joined with no separator.
        addressText.setText(model.getProvince() + model.getCity() + model.getArea() + model.getAddress());
        // Any new address, default or picked, starts a new cost query because each request carries
        // the address id.
        refreshOrder();
    }

    private void showGoods(List<CostBean> costs) {
        // A new adapter restarts the running totals it reports through updateTotalPrice.
        goodsRecycler.setAdapter(new OrderSureJavaAdapter(this, storeCarts, costs));
    }

    /**
     * Builds one request entry per chosen store, holding its cart row ids, its note and the
     * current coupon id. It is rebuilt on every call, so the latest notes and coupon are sent.
     */
    private List<RequestStoreBean> buildStoreLists() {
        List<RequestStoreBean> stores = new ArrayList<>();
        for (CartGoods store : storeCarts) {
            List<RequestCartIDsBean> ids = new ArrayList<>();
            for (CartItemProduct goods : store.getGoods()) {
                RequestCartIDsBean id = new RequestCartIDsBean();
                // Cart row ids arrive as strings; a non-numeric id throws NumberFormatException
                // here.
                id.setCartid(Integer.parseInt(goods.getId()));
                ids.add(id);
            }
            RequestStoreBean bean = new RequestStoreBean();
            bean.setStoreId(store.getStoreId());
            // The default argument gives "" for a store that never got a note.
            bean.setRemark(remarks.get(store.getStoreId(), ""));
            bean.setCouponThisStoreId(couponId);
            bean.setCartIDsList(ids);
            stores.add(bean);
        }
        return stores;
    }

    private BigDecimal money(double value) {
        // Rounds half up to two decimals on the exact binary value of the double, e.g. 19.999
        // becomes 20.00.
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /** Asks the server for the costs of the current address, coupons and red packet. */
    public void refreshOrder() {
        // Without an address the call is dropped silently; showAddress calls this again once one
        // is set.
        if (address == null) {
            return;
        }
        ApiClient.fetchCartCost(money(price), address.getId(), redPacketId, expressId, buildStoreLists(),
                getUserInfo().getToken(), new Call<ResponseCost>() {
                    @Override
                    protected void onSuccess(ResponseCost response) {
                        // The returned per-store costs replace the whole list display.
                        showGoods(response.data);
                    }
                });
    }

    /**
     * Shows the payable amount and the sum of the four discounts, e.g. coupon 5, express coupon 8,
     * red packet 3 and cross-store reduction 2 show as 18 off; only the actual amount is kept for
     * placing the order.
     */
    public void updateTotalPrice(double actual, double coupon, double couponExpress, double redPacket, double crossStoreReduce) {
        actualMoney = actual;
        totalPriceText.setText(getString(R.string.rmb_X, actual));
        preferentialText.setText(getString(R.string.rmb_preferential, coupon + couponExpress + redPacket + crossStoreReduce));
    }

    /**
     * A later note for the same store replaces the earlier one; it is sent with the next request
     * built by buildStoreLists.
     */
    public void setNote(int storeId, String note) {
        remarks.put(storeId, note);
    }

    /**
     * Records the store coupon and express coupon ids for later requests; no cost query starts
     * here, so the choice reaches the server with the next refresh or with the order itself.
     */
    public void setSelectedCoupons(int couponId, double couponMoney, int expressId, double expressMoney) {
        this.couponId = couponId;
        this.expressId = expressId;
    }

    /**
     * Variant that also receives a coupon type and an extra amount; it records the same two ids as
     * setSelectedCoupons.
     */
    public void setSelectedCouponsWithExtra(int couponId, double couponMoney, int expressId, double expressMoney,
                                            int couponType, double couponExtraMoney) {
        setSelectedCoupons(couponId, couponMoney, expressId, expressMoney);
    }

    /**
     * Asks the server which red packets fit the current order and then opens the picker; without
     * an address the user is told to choose one first.
     */
    private void loadRedPackets() {
        if (address == null) {
            showToast("请选择收货地址");
            return;
        }
        ApiClient.loadCartRedPackets(money(price), address.getId(), redPacketId, expressId, buildStoreLists(),
                getUserInfo().getToken(), new Call<ResponseRedPacket>() {
                    @Override
                    protected void onSuccess(ResponseRedPacket response) {
                        // A null list opens no dialog; an empty list still opens it with only the
                        // option to use no red packet.
                        if (response.data != null) {
                            showRedPacketDialog(response.data);
                        }
                    }
                });
    }

    /**
     * Reuses the coupon dialog layout under a red packet title; the close button dismisses it
     * without changing the current choice.
     */
    private void showRedPacketDialog(List<RedPacketBean> packets) {
        redPacketDialog = new MyDialog(this, R.style.GoodDialog);
        redPacketDialog.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_coupons, null);
        redPacketDialog.setContentView(layout);
        ((TextView) layout.findViewById(R.id.tv_title)).setText("红包");
        layout.findViewById(R.id.iv_close).setOnClickListener(v -> redPacketDialog.dismiss());
        TextView noneText = layout.findViewById(R.id.tv_colse);
        noneText.setText("不使用红包");
        // The no-red-packet option picks id 0, which clears the red packet from the next requests.
        noneText.setOnClickListener(v -> chooseRedPacket(0, 0));
        RecyclerView list = layout.findViewById(R.id.coupons_rv);
        list.setLayoutManager(new LinearLayoutManager(this));
        RedPacketAvailableAdapter adapter = new RedPacketAvailableAdapter(this, packets);
        // The listener reads the chosen packet by its adapter position from the list given to this
        // dialog.
        adapter.setOnCouponClickListener((v, pos) ->
                chooseRedPacket(packets.get(pos).getRedPacketId(), packets.get(pos).getMoney()));
        list.setAdapter(adapter);
        redPacketDialog.show();
    }

    /**
     * Records the choice, shows its amount, closes the dialog and asks for new costs; refreshOrder
     * runs only with an address set, which loadRedPackets already required.
     */
    private void chooseRedPacket(int id, double amount) {
        redPacketId = id;
        redPacketText.setText(getString(R.string.rmb_preferential_coupons, amount));
        redPacketDialog.dismiss();
        refreshOrder();
    }

    /**
     * Submits the order with the last actual amount reported to updateTotalPrice and the current
     * store lists; on success the returned order ids and that amount go to PayShowDialogActivity.
     */
    private void placeOrder() {
        if (address == null) {
            showToast("请选择收货地址");
            return;
        }
        ApiClient.submitCartOrder(money(actualMoney), address.getId(), redPacketId, expressId, buildStoreLists(),
                getUserInfo().getToken(), new Call<ResponseString>() {
                    @Override
                    protected void onSuccess(ResponseString response) {
                        Intent intent = new Intent(OrderSureJavaActivity.this, PayShowDialogActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("pinPay", 0);
                        // The response data is cast to Serializable for the bundle, so it has to
                        // be a serializable list.
                        bundle.putSerializable("ordersIdList", (Serializable) response.data);
                        bundle.putDouble("actualMoney", actualMoney);
                        intent.putExtras(bundle);
                        // This activity stays open behind the cashier and finishes only when event
                        // 34 arrives.
                        startActivity(intent);
                    }
                });
    }

    /** Observer without a progress dialog; BaseObserver itself toasts failures. */
    private abstract class Call<T> extends BaseObserver<T> {
        Call() {
            super(OrderSureJavaActivity.this);
        }

        @Override
        protected void onFailure(Throwable e) {
        }

        @Override
        protected boolean shouldShowDialog() {
            return false;
        }
    }

    @Override
    public void onEvent(EventMessage event) {
        // 34: the cashier has the pay info, so this order is placed.
        if (event.code == 34) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the address picker started in widgetClick; a cancel or a result
        // without an address keeps the current address.
        if (requestCode == 1 && data != null && data.getParcelableExtra("addressModel") != null) {
            showAddress(data.getParcelableExtra("addressModel"));
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.rl_goto_address:
                Intent intent = new Intent(this, AddressListActivity.class);
                // Started for result with code 1, which onActivityResult matches in order to read
                // the chosen address.
                intent.putExtra("order", 1);
                startActivityForResult(intent, 1);
                break;
            case R.id.view_package:
                loadRedPackets();
                break;
            case R.id.btn_sure_pay:
                placeOrder();
                break;
            default:
                break;
        }
    }
}
