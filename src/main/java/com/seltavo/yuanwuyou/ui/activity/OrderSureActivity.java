/*
 * Confirms a cart order before payment. initData takes the per-store carts, a second cart list and
 * a price from the intent extras, and initView starts loading the user's default address. Each
 * address, whether loaded or returned from AddressListActivity, rebuilds OrderSureAdapter with a
 * trimmed province name. The public setters store the remark, amounts and coupon choice that
 * submitOrder later sends through ApiClient.submitCartOrder as one RequestStoreBean per store with
 * its cart ids. On success the returned order ids and actualMoney go to PayShowDialogActivity.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.ResponseCart;
import com.seltavo.yuanwuyou.base.network.response.ResponseDefaultAddress;
import com.seltavo.yuanwuyou.base.network.response.ResponseString;
import com.seltavo.yuanwuyou.bean.AddressModel;
import com.seltavo.yuanwuyou.bean.CartGoods;
import com.seltavo.yuanwuyou.bean.CartItemProduct;
import com.seltavo.yuanwuyou.bean.RequestCartIDsBean;
import com.seltavo.yuanwuyou.bean.RequestStoreBean;
import com.seltavo.yuanwuyou.ui.adapter.OrderSureAdapter;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.e.a_2;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OrderSureActivity extends BaseActivity {
    private TextView nameText;
    private TextView telText;
    private TextView addressText;
    private RecyclerView goodsRecycler;
    private TextView noPriceText;
    private TextView totalPriceText;
    private TextView preferentialText;
    private RelativeLayout addressLayout;
    private SuperButton payButton;

    private AddressModel address;

    private List<CartGoods> cartGoodsList;
    private List<CartGoods> storeCarts;
    private List<CartItemProduct> goodsItems;
    private ResponseCart cartGoodsLists = new ResponseCart();
    private OrderSureAdapter adapter;
    /**
     * Total rounded to two places; it is null until updatePrice runs and is submitted as it
     * stands.
     */
    BigDecimal payAmount;
    private String remark = "";
    private double price = 0;
    /**
     * 0 until setCouponParams runs; every store entry in the request gets this same value.
     */
    int couponStoreId = 0;
    int couponId = 0;
    /**
     * Coupon threshold from setCouponParams; updatePrice compares the amount with it.
     */
    private double threshold = 0 ;

    /**
     * The last amount given to updatePrice, sent unrounded to the payment screen.
     */
    double actualMoney = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_sure;
    }

    @Override
    protected void initData() {
        cartGoodsList = new ArrayList<>();
        cartGoodsList = (List<CartGoods>) getIntent().getExtras().getSerializable("mCartGoodstExpressTemplateList");

        storeCarts = new ArrayList<>();
        storeCarts = (List<CartGoods>) getIntent().getExtras().getSerializable("mResponseCart");

        // getDouble yields 0.0 when "mPrice" is missing. The same price fills both the total and
        // the preferential text until updatePrice overwrites them, and it relies on initView
        // having found those views.
        price = getIntent().getExtras().getDouble("mPrice");
        totalPriceText.setText(getString(R.string.rmb_X, price));
        preferentialText.setText(getString(R.string.rmb_preferential, price));
    }

    @Override
    protected void initView() {
        nameText = findView(R.id.tv_name_address);
        telText = findView(R.id.tv_tel_address);
        addressText = findView(R.id.tv_address);

        goodsRecycler = findView(R.id.recyclerView_order);
        noPriceText = findView(R.id.tv_no_price);
        // Zero amounts show until initData or updatePrice sets real ones.
        noPriceText.setText(getString(R.string.rmb_X, 0.0));
        totalPriceText = findView(R.id.tv_total_price);
        totalPriceText.setText(getString(R.string.rmb_X, 0.0));
        preferentialText = findView(R.id.tv_preferential_price);
        preferentialText.setText(getString(R.string.rmb_preferential, 0.0));

        payButton = findView(R.id.btn_sure_pay);
        payButton.setOnClickListener(this);

        addressLayout = findView(R.id.rl_goto_address);
        addressLayout.setOnClickListener(this);

        String token = getUserInfo().getToken();
        // Runs asynchronously; its callback reads storeCarts and cartGoodsList, which initData
        // fills.
        loadDefaultAddress(token);
    }

    //备注
    public void setRemark(String note) {
        remark = note;
    }

    private void showAddress(AddressModel address) {
        nameText.setText(address.getBuyer());
        telText.setText(address.getTel());
        addressText.setText(address.getProvince() + address.getCity()
                + address.getArea() + address.getAddress());
    }

    private void submitOrder() {
        // Without an address there is no receiver id, so submission stops with a toast.
        if (address == null) {
            showToast("请选择收货地址");
            return;
        }
        List<RequestStoreBean> cartLists = new ArrayList<>();
        goodsItems = new ArrayList<>();
        int receiver = address.getId();
        int orderType = 0;
        int couponId = this.couponId;

        // One request entry per store, in the order of storeCarts; every entry gets the same
        // remark and couponStoreId.
        for (int i = 0; i < storeCarts.size(); i++) {
            RequestStoreBean cart = new RequestStoreBean();
            goodsItems = storeCarts.get(i).getGoods();

            // each store only carries the cart ids of its own goods
            List<RequestCartIDsBean> cartIDsList = new ArrayList<>();
            for (int j = 0; j < goodsItems.size(); j++) {
                RequestCartIDsBean cartIDs = new RequestCartIDsBean();
                // Cart ids arrive as strings and are parsed; a non-numeric id throws
                // NumberFormatException and aborts the submit before any request is sent.
                int id = Integer.parseInt(goodsItems.get(j).getId());
                cartIDs.setCartid(id);
                cartIDsList.add(cartIDs);
            }

            cart.setStoreId(storeCarts.get(i).getStoreId());
            cart.setRemark(remark);
            cart.setCouponThisStoreId(couponStoreId);
            cart.setCartIDsList(cartIDsList);

            cartLists.add(cart);
        }
        String token = getUserInfo().getToken();
        // orderType is always 0 here, while payAmount and couponId are whatever updatePrice and
        // setCouponParams last stored.
        ApiClient.submitCartOrder(payAmount, receiver, orderType, couponId, cartLists, token, new BaseObserver<ResponseString>(this) {
            @Override
            protected boolean shouldShowDialog() {
                return false;
            }

            @Override
            protected void onSuccess(ResponseString response) {
                // The response data is the list of created order ids, passed on as a Serializable
                // together with actualMoney.
                List<Integer> ordersIdList = response.data;
                Intent intent = new Intent(OrderSureActivity.this, PayShowDialogActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("ordersIdList", (Serializable) ordersIdList);
                bundle.putDouble("actualMoney", actualMoney);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            protected void onFailure(Throwable e) {
                a_2.a(e.getMessage());
            }
        });
    }

    private void loadDefaultAddress(String token) {
        ApiClient.loadDefaultAddress(token, new BaseObserver<ResponseDefaultAddress>(this) {
            @Override
            protected boolean shouldShowDialog() {
                return false;
            }

            @Override
            protected void onSuccess(ResponseDefaultAddress response) {
                if (response != null) {
                    AddressModel addressModel = response.data;
                    if (addressModel != null) {
                        address = addressModel;
                        showAddress(address);
                        String province = address.getProvince();
                        int len = province.length();
                        // Drops the province's last character before handing it to the adapter, so
                        // a four-character name becomes three; an empty province makes substring
                        // throw.
                        String proName = province.substring(0, len - 1);
                        adapter = new OrderSureAdapter(OrderSureActivity.this, storeCarts, cartGoodsList, proName);
                        goodsRecycler.setLayoutManager(new LinearLayoutManager(OrderSureActivity.this));
                        goodsRecycler.setAdapter(adapter);
                    }
                }
            }

            @Override
            protected void onFailure(Throwable e) {
                a_2.a(e.getMessage());
            }
        });
    }

    public void updatePrice(double amount, double reduction, double discount) {
        actualMoney = amount;
        // new BigDecimal(double) keeps the exact binary value, so HALF_UP rounding at two places
        // can go down. For example 2.675 is stored as slightly less than 2.675 and becomes 2.67.
        BigDecimal noPrice = new BigDecimal(amount);
        if (amount > threshold) {

        } else if (amount == threshold) {

        }
        payAmount = noPrice.setScale(2, BigDecimal.ROUND_HALF_UP);
        totalPriceText.setText(getString(R.string.rmb_X, amount));
        // The preferential line shows reduction plus discount, so 3.0 and 1.5 show 4.5.
        preferentialText.setText(getString(R.string.rmb_preferential, reduction + discount));
    }

    //优惠券
    public void setCouponParams(int couponThisStoreId, double couponTreshold, int couponId, double couponMoney) {
        // These values are only stored here; submitOrder and updatePrice read them later.
        couponStoreId = couponThisStoreId;
        threshold = couponTreshold;
        this.couponId = couponId;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the address picker started in widgetClick. Any returned data
        // replaces the address from its "addressModel" extra and rebuilds the adapter the same way
        // as the default address load.
        if (requestCode == 1 && data != null) {
            address = data.getParcelableExtra("addressModel");
            showAddress(address);
            String province = address.getProvince();
            int len = province.length();
            String proName = province.substring(0, len - 1);
            adapter = new OrderSureAdapter(this, storeCarts, cartGoodsList, proName);
            goodsRecycler.setLayoutManager(new LinearLayoutManager(this));
            goodsRecycler.setAdapter(adapter);
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure_pay:
                submitOrder();
                break;
            case R.id.rl_goto_address:
                Intent intent = new Intent(this, AddressListActivity.class);
                intent.putExtra("order", 1);
                // Started for a result with code 1, so the chosen address comes back through
                // onActivityResult.
                startActivityForResult(intent, 1);
                break;
            default:
                break;
        }
    }
}
