/*
 * Shows an after-sales screen for a store order whose refund request the merchant has agreed to,
 * listing the goods being returned with their refund amount and count. initData reads a serialized
 * OrderGoodsStore from the intent, builds a header view holding the store name and goods list, and
 * then sums the totals into views bound in initView. The refund id taken from the store is shared
 * by both buttons. The logistics button passes it to the next screen, while the cancel button
 * sends it with the user's token to the server after a confirmation dialog. The screen closes
 * after a successful cancel or on event type 37.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.BaseResponse;
import com.seltavo.yuanwuyou.base.util.EventMessage;
import com.seltavo.yuanwuyou.bean.HomeBase;
import com.seltavo.yuanwuyou.bean.OrderGoodsBean;
import com.seltavo.yuanwuyou.bean.OrderGoodsStore;
import com.seltavo.yuanwuyou.ui.adapter.HomePagerAllAdapter;
import com.seltavo.yuanwuyou.ui.adapter.ToApplyForRefundAgreenAdapter;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.e.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请售后:同意退货申请
 */
public class ToApplyForRefunAgreedActivity extends BaseActivity {

    private View actionBar;
    private TextView titleView;
    private ToApplyForRefundAgreenAdapter goodsAdapter;
    private SuperButton cancelButton,logisticsButton;//撤销申请按钮,退货物流
    private RecyclerView recyclerView;
    private TextView refundAmountView;//退款金额
    private TextView refundNumView;//退款件数
    private TextView resultView,resultTimeView;
    /**
     * Running totals for the refund. showRefundTotals resets both and rebuilds them from the goods
     * list, so they reflect only its last pass.
     */
    private double totalPrice = 0.00;
    private int totalNum = 0;
    private OrderGoodsStore store;
    private List<OrderGoodsBean> goods;
    /**
     * Read from the user info in initView and sent with the cancel request.
     */
    private String token = "";
    /**
     * String form of the store's refund id, set in initData. Both the logistics screen extra and
     * the cancel request use it.
     */
    private String refundId = "";//退款id

    @Override
    protected int getLayoutId() {
        return R.layout.activity_to_apply_for_refund_agreed;
    }

    @Override
    protected void initView() {
        actionBar = findView(R.id.top_actionbar);
        titleView = actionBar.findViewById(R.id.title_tx);
        titleView.setTextSize(18);
        titleView.setText("");
        titleView.setTextColor(getResources().getColor(R.color.black));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        recyclerView = findView(R.id.recyclerView);
        refundAmountView = findView(R.id.tv_refund_amount);
        refundNumView = findView(R.id.tv_refund_num);
        cancelButton = findView(R.id.btn_cancle);
        cancelButton.setOnClickListener(this);
        logisticsButton = findView(R.id.btn_logistics);
        logisticsButton.setOnClickListener(this);
        token = getUserInfo().getToken();
    }

   @Override
    protected void initData() {
        store = new OrderGoodsStore();
        goods = new ArrayList<>();
        // The intent must carry an OrderGoodsStore under mOrderGoodsStore. If it is missing, store
        // is null and the next line throws.
        store = (OrderGoodsStore) getIntent().getExtras().getSerializable("mOrderGoodsStore");
        refundId = String.valueOf(store.getRefundId());
        goods = store.getGoodsList();
        // The outer list is a six-span grid with a HomePagerAllAdapter. The refund details are
        // carried by the header view built below, not by its items.
        GridLayoutManager s2 = new GridLayoutManager(this, 6);
        recyclerView.setLayoutManager(s2);
        BaseQuickAdapter<HomeBase, BaseViewHolder> homeAllAdapter = new HomePagerAllAdapter();
        recyclerView.setAdapter(homeAllAdapter);
        // createHeaderView reads store and goods, so it must run after they are assigned. It also
        // creates goodsAdapter and binds resultView and resultTimeView.
        homeAllAdapter.a(createHeaderView(recyclerView));
        // Runs after goods is set, and writes into refundAmountView and refundNumView, which
        // initView binds.
        showRefundTotals();
    }

    private View createHeaderView(RecyclerView recyclerView) {
        // Inflated against the list's parent for layout parameters but not attached to it, so it
        // is placed only through the outer adapter.
        View header = LayoutInflater.from(this).inflate(R.layout.app_include_to_apply_for_refund_agreed, (ViewGroup) recyclerView.getParent(), false);
        TextView mTitle = header.findViewById(R.id.tv_storeName);
        mTitle.setText(store.getStoreName());
        RecyclerView mRecyclerView = header.findViewById(R.id.recyclerView);
        // The adapter gets the same goods list that the totals are summed from.
        goodsAdapter = new ToApplyForRefundAgreenAdapter(this, goods);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(goodsAdapter);
        resultView = header.findViewById(R.id.tv_result);
        resultView.setText("商家已同意您的退款申请，\n请尽快寄回退货商品");
        resultTimeView = header.findViewById(R.id.tv_result_time);
        resultTimeView.setText("");
        return header;
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancle:
                // Only opens a confirmation dialog; the cancel request is sent from the dialog's
                // confirm button.
                showCancelRefundDialog(refundId);
                break;
            case R.id.btn_logistics:
                Intent intent = new Intent(this, ToApplyForRefundLogisticsActivity.class);
                Bundle b = new Bundle();
                // The logistics screen receives the refund id under the key refundId.
                b.putString("refundId", refundId);
                intent.putExtras(b);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    // 汇总退款金额和件数
    private void showRefundTotals() {
        // Reset first so that a repeat call does not add onto earlier sums.
        totalPrice = 0.00;
        totalNum = 0;
        for (int i = 0; i < goods.size(); i++) {
            OrderGoodsBean goodBean = goods.get(i);
            totalNum += goodBean.getNum();
            // Each line adds quantity times common price. For example, 2 at 12.5 and 1 at 3.0 give
            // totalNum 3 and totalPrice 28.0.
            totalPrice += goodBean.getCommonPrice() * goodBean.getNum();
        }
        // The total is formatted through the rmb_X string resource.
        refundAmountView.setText(getString(R.string.rmb_X, totalPrice));
        refundNumView.setText(totalNum + "");
    }

    /**
     * 申请售后:撤销退款申请
     */
    private void showCancelRefundDialog(String refundId) {
        // Reuses the dialog_register_successful layout. view_join_circle only closes the dialog,
        // and view_join_information confirms the cancel.
        final Dialog dialog = new Dialog(ToApplyForRefunAgreedActivity.this, R.style.ShareTheme);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_register_successful, null);

        TextView title = view.findViewById(R.id.tv_title);
        TextView content = view.findViewById(R.id.tv_content);
        SuperButton view_join_circle = view.findViewById(R.id.view_join_circle);
        SuperButton view_join_information = view.findViewById(R.id.view_join_information);

        title.setText(R.string.order_cancle_refund);
        content.setText(R.string.order_cancle_refund_content);
        view_join_circle.setText("");
        view_join_information.setText("");

        view_join_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Confirm sends the cancel request and closes the dialog at once, without waiting for the
        // reply.
        view_join_information.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //撤销退款申请
                cancelRefund(refundId, token);
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
        // Taps outside do not close the dialog, so only its two buttons do.
        dialog.setCanceledOnTouchOutside(false);
    }

    private void cancelRefund(String refundId,String token) {
        // On success the server's resMsg goes to a_2.a and the screen finishes. On failure the
        // error message goes to a_2.a and the screen stays open. shouldShowDialog is overridden to
        // return false.
        ApiClient.cancelRefund(refundId, token, new BaseObserver<BaseResponse>(this) {
            @Override
            protected void onSuccess(BaseResponse resultBean) {
                a_2.a(resultBean.resMsg);
                finish();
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

    @Override
    public void onEvent(EventMessage event) {
        // Event type 37, posted elsewhere in the app, closes this screen.
        if (37 == event.type) {
            finish();
        }
    }
}
