/*
 * Shows one order's details. initData reads order ids from the launching intent and loads the
 * order either through the presenter, which calls back onOrderDetailsLoaded, or directly through
 * ApiClient.loadGroupOrderDetails. Both paths put a six-column grid adapter on the screen's
 * RecyclerView and pass it a view that buildOrderView fills with the status icon, buyer, money
 * breakdown, times, numbers and a nested goods list. The loaded storeTel drives the store phone
 * row, which asks for CALL_PHONE at runtime under request code 17 before a confirm dialog places
 * the call. initView must run before initData, because initData uses the presenter and token that
 * initView sets.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.contract.OrderDetailsView;
import com.seltavo.yuanwuyou.presenter.OrderDetailsPresenter;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.ResponseOrderDetails;
import com.seltavo.yuanwuyou.bean.HomeBase;
import com.seltavo.yuanwuyou.bean.OrderDetailsBean;
import com.seltavo.yuanwuyou.bean.OrderGoodsBean;
import com.seltavo.yuanwuyou.ui.adapter.HomePagerAllAdapter;
import com.seltavo.yuanwuyou.ui.adapter.OrderDetailsAdapter;
import com.xuexiang.xutil.e.a_2;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsActivity extends BaseActivity implements OrderDetailsView {
    private View topActionBar;
    private TextView titleText;
    private RecyclerView recyclerView;
    private LinearLayout telSjLayout;
    private LinearLayout telKfLayout;
    private OrderDetailsAdapter adapter;
    private List<OrderGoodsBean> goodsList;
    private OrderDetailsPresenter presenter;

    /**
     * Filled from the signed-in user in initView and empty until then; both load paths send it.
     */
    private String token = "";
    /**
     * Taken from the "ordersId" string extra and used only by the presenter load path.
     */
    private String ordersId = "";
    /**
     * Ends up holding the last entry of ordersIdList and is used only by the direct ApiClient load
     * path.
     */
    private String orderId = "";
    /**
     * Decimal text of the int extra "pinPay"; whether it is still empty decides which load path
     * initData takes.
     */
    private String pinPay = "";
    private List<Integer> ordersIdList;
    /**
     * Set only when the presenter delivers an order, so a tap on the store phone row before that
     * is ignored.
     */
    private String storeTel = "";

    //订单详情视图
    private View buildOrderView(RecyclerView recyclerView, OrderDetailsBean itemGood) {
        // Inflated against the RecyclerView's parent only for layout params, with attach false, so
        // the caller decides where the view goes; the method then fills it from itemGood and
        // returns it.
        View orderView = LayoutInflater.from(this).inflate(R.layout.app_include_order_details, (ViewGroup) recyclerView.getParent(), false);
        String state = "";
        ImageView imgIcon = orderView.findViewById(R.id.view_img);
        TextView tvState = orderView.findViewById(R.id.view_state);

        // Only states 1 to 5 set an icon; any other value leaves the layout's default icon and
        // status text as they are.
        int orderState = itemGood.getOrderState();
        if (1 == orderState) {
            imgIcon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_order_payment_n));
            state = "";
            tvState.setText(state);
        } else if (2 == orderState) {
            imgIcon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_order_payment));
            state = "";
            tvState.setText(state);
        } else if (3 == orderState) {
            imgIcon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_order_delivery));
            state = "";
            tvState.setText(state);
        } else if (4 == orderState) {
            imgIcon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_order_secsseful));
            state = "";
            tvState.setText(state);
        } else if (5 == orderState) {
            imgIcon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_order_close));
            state = "";
            tvState.setText(state);
        }

        TextView receipt_name = orderView.findViewById(R.id.tv_name);
        receipt_name.setText(itemGood.getBuyer());

        TextView receipt_tel = orderView.findViewById(R.id.tv_tel);
        receipt_tel.setText(itemGood.getBuyerTel());

        TextView receipt_address = orderView.findViewById(R.id.tv_address);
        receipt_address.setText(itemGood.getAddress());

        TextView order_price = orderView.findViewById(R.id.tv_order_price);
        // Goods total before deductions and delivery: the paid amount plus reduction, coupon and
        // discount, minus the delivery fee. For example 90 paid, 5 reduction, 3 coupon, 2 discount
        // and 10 delivery gives 90 + 5 + 3 + 2 - 10 = 90.
        double amount1 = itemGood.getActualMoney() + itemGood.getReductionMoney() + itemGood.getCouponMoney() + itemGood.getDiscountMoney() - itemGood.getExpressMoney();
        order_price.setText(context.getString(R.string.rmb_X, amount1));

        TextView courier = orderView.findViewById(R.id.tv_order_courier);
        courier.setText(context.getString(R.string.rmb_X, itemGood.getExpressMoney()));

        TextView discount = orderView.findViewById(R.id.tv_order_discount);
        discount.setText(context.getString(R.string.rmb_X, itemGood.getDiscountMoney()));

        TextView coupons = orderView.findViewById(R.id.tv_order_coupons);
        coupons.setText(context.getString(R.string.rmb_X, itemGood.getCouponMoney()));

        TextView preferential = orderView.findViewById(R.id.tv_order_preferential);
        preferential.setText(context.getString(R.string.rmb_X, itemGood.getReductionMoney()));

        TextView real_payment = orderView.findViewById(R.id.tv_order_real_payment);
        real_payment.setText(context.getString(R.string.rmb_X, itemGood.getActualMoney()));

        TextView time = orderView.findViewById(R.id.tv_order_time);
        time.setText(itemGood.getCreateTime());

        TextView pay_time = orderView.findViewById(R.id.tv_order_pay_time);
        pay_time.setText(itemGood.getPayTime());

        TextView pay_type = orderView.findViewById(R.id.tv_order_pay_type);
        // Only pay ways 1 and 2 write the pay type text; other values keep the layout default.
        int payWay = itemGood.getPayWay();
        if (1 == payWay) {
            String way = "";
            pay_type.setText(way);
        } else if (2 == payWay) {
            String  way = "";
            pay_type.setText(way);
        }

        TextView order_num = orderView.findViewById(R.id.tv_order_num);
        order_num.setText(itemGood.getOrderNo());

        TextView order_ls_num = orderView.findViewById(R.id.tv_order_ls_num);
        order_ls_num.setText(itemGood.getPayNumber());

        TextView storeName = orderView.findViewById(R.id.tv_storeName);

        // Overwrites the activity's goodsList field with this order's goods; the nested list is
        // built only when there is at least one item.
        goodsList = itemGood.getGoodsList();
        if (goodsList != null && goodsList.size() > 0) {
            if (this.goodsList == null) {
                this.goodsList = new ArrayList<>();
            }
            // A fresh adapter and vertical layout manager are made for the nested goods
            // RecyclerView inside orderView on each call, replacing the adapter field.
            adapter = new OrderDetailsAdapter(this, goodsList);
            RecyclerView recyclerViewGoods = orderView.findViewById(R.id.recyclerView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerViewGoods.setLayoutManager(layoutManager);
            recyclerViewGoods.setAdapter(adapter);
        }
        return orderView;
    }

    /**
     * Presenter callback. It records storeTel before anything else so the call button works even
     * if building the view fails, then shows the order only when it has goods.
     */
    @Override
    public void onOrderDetailsLoaded(OrderDetailsBean data) {
        try {
            storeTel = data.getStoreTel();
            goodsList = data.getGoodsList();
            if (goodsList != null && !goodsList.isEmpty()) {
                if (goodsList == null) {
                    goodsList = new ArrayList<>();
                }
                // The outer list gets a six-span grid, and a new HomePagerAllAdapter replaces any
                // earlier one and receives the built order view through its a method.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(OrderDetailsActivity.this, 6);
                recyclerView.setLayoutManager(gridLayoutManager);
                BaseQuickAdapter<HomeBase, BaseViewHolder> topicAllAdapter = new HomePagerAllAdapter();
                recyclerView.setAdapter(topicAllAdapter);
                topicAllAdapter.a(buildOrderView(recyclerView, data));
            }
        } catch (Exception e) {
            // Any exception, including one caused by a null data, is caught here and otherwise
            // dropped, so no error reaches the user.
            e.fillInStackTrace();
        }
    }

    /**
     * Direct load path. Unlike the presenter path, it reads getGoodsListPin and does not update
     * storeTel.
     */
    public void loadOrderDetails(String orderId, String token) {
        ApiClient.loadGroupOrderDetails(orderId, token, new BaseObserver<ResponseOrderDetails>(this) {
            @Override
            protected void onSuccess(ResponseOrderDetails response) {
                goodsList = response.data.getGoodsListPin();
                if (goodsList != null && !goodsList.isEmpty()) {
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(OrderDetailsActivity.this, 6);
                    recyclerView.setLayoutManager(gridLayoutManager);
                    BaseQuickAdapter<HomeBase, BaseViewHolder> topicAllAdapter = new HomePagerAllAdapter();
                    recyclerView.setAdapter(topicAllAdapter);
                    topicAllAdapter.a(buildOrderView(recyclerView, response.data));
                } else {
                    // When the order has no goods, goodsList is left non-null but empty and
                    // nothing is shown.
                    goodsList = new ArrayList<>();
                }
            }

            @Override
            protected void onFailure(Throwable e) {
                // On failure only the throwable's message is passed to a_2.a, and the list stays
                // unchanged.
                a_2.a(e.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }

    /**
     * Presenter error path; the message goes to a_2.a, as on the direct path's failure.
     */
    @Override
    public void onOrderDetailsError(String msg) {
        a_2.a(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initData() {
        // Set before the extras are read, so ordersIdList is non-null if reading throws early.
        ordersIdList = new ArrayList();
        try {
            // Bundle.getInt returns 0 for a missing key, so once this line runs pinPay is "0" or
            // another number and never empty; a null extras bundle throws here and leaves it
            // empty.
            pinPay = String.valueOf(getIntent().getExtras().getInt("pinPay"));
            ordersId = getIntent().getExtras().getString("ordersId");
            ordersIdList = (List<Integer>) getIntent().getExtras().getSerializable("ordersIdList");
            // Each pass overwrites orderId, so it ends as the last id: [12, 15] gives "15", and an
            // empty list leaves it empty. A missing list throws, which is caught below after
            // ordersId has already been read.
            for (int i = 0; i < ordersIdList.size(); i++) {
                orderId = String.valueOf(ordersIdList.get(i));
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }

        // The direct ApiClient call runs only while pinPay is still empty; otherwise the presenter
        // loads by ordersId.
        if (pinPay.equals("")) {
            loadOrderDetails(orderId, token);
        } else {
            presenter.loadOrderDetails(ordersId, token);
        }
    }

    @Override
    protected void initView() {
        topActionBar = findView(R.id.top_actionbar);
        titleText = topActionBar.findViewById(R.id.title_tx);
        titleText.setTextSize(18);

        titleText.setText("");
        titleText.setTextColor(getResources().getColor(R.color.black));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        recyclerView = findView(R.id.recyclerView);

        telSjLayout = findView(R.id.order_tel_sj);
        // Both phone rows send their clicks to widgetClick, whose switch has a case only for
        // order_tel_sj.
        telSjLayout.setOnClickListener(this);

        telKfLayout = findView(R.id.order_tel_kf);
        telKfLayout.setOnClickListener(this);

        // The presenter is created here and not in initData, which is why initData must run after
        // initView.
        presenter = new OrderDetailsPresenter(OrderDetailsActivity.this, OrderDetailsActivity.this);
        token = getUserInfo().getToken();
    }

    /**
     * Shows the number for confirmation. The positive button starts ACTION_CALL, which Android
     * allows only while CALL_PHONE is granted; the negative button just closes the dialog.
     */
    public void showCallDialog(final String phone) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(phone);
        builder.setNegativeButton("", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("" + phone));
                startActivity(intent);
            }
        });
        builder.create().show();
    }

    private boolean hasCallPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 17 matches the request made in widgetClick. On a grant the stored storeTel is offered
        // for calling; on a denial nothing else happens.
        switch (requestCode) {
            case 17:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.i("", "");
                    showCallDialog(storeTel);
                } else {
                    Log.i("", "");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.order_tel_sj:
                if (!TextUtils.isEmpty(storeTel)) {
                    // Runtime permission prompts exist from API 23; below that the permission
                    // comes with the install, so the dialog opens directly.
                    if (!hasCallPermission() && Build.VERSION.SDK_INT >= 23) {
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 17);
                    } else {
                        showCallDialog(storeTel);
                    }
                }
                break;
        }
    }
}
