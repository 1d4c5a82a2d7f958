/*
 * Runs the first step of a refund application for a store order: it shows the store's goods, lets
 * the user pick a refund reason from a dialog, and moves on to ToApplyForRefundNextActivity2.
 * initData reads the serialized OrderGoodsStore and an optional refundState from the intent, then
 * builds a header holding the goods list and the reason picker. After that it branches on
 * refundState: states 2 and 8 sum all goods into totals, while states 3, 4, 9 and 13 register
 * adapter listeners instead. In widgetClick the same refundState decides which check guards the
 * next step and which goods list is forwarded with the store id, total price and reason id. Event
 * type 36 closes the screen.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.EventMessage;
import com.seltavo.yuanwuyou.bean.HomeBase;
import com.seltavo.yuanwuyou.bean.OrderGoodsBean;
import com.seltavo.yuanwuyou.bean.OrderGoodsStore;
import com.seltavo.yuanwuyou.bean.test.RefundReasonBean;
import com.seltavo.yuanwuyou.ui.adapter.HomePagerAllAdapter;
import com.seltavo.yuanwuyou.ui.adapter.RefundTypeListAdapter;
import com.seltavo.yuanwuyou.ui.adapter.ToApplyForRefundAdapter;
import com.seltavo.yuanwuyou.view.productsku.AttrLayout;
import com.seltavo.yuanwuyou.view.productsku.MyDialog;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.e.a_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 申请退款
 */
public class ToApplyForRefundActivity extends BaseActivity {

    private View actionBar;
    private TextView titleView;
    private ToApplyForRefundAdapter goodsAdapter;
    private SuperButton nextButton;//下一步
    private RecyclerView recyclerView;
    private TextView refundAmountView;//退款金额
    private TextView refundNumView;//退款件数
    private double totalPrice = 0.00;
    private int totalNum = 0;
    /**
     * Reason id forwarded to the next screen. The starting value 1 matches the first reason built
     * in initData and changes when the user picks one.
     */
    private int selectedReasonId = 1;
    private OrderGoodsStore store;
    private List<OrderGoodsBean> goods;
    /**
     * Built in initData with two entries, ids 1 and 2, each holding a name and content from string
     * resources.
     */
    private List<RefundReasonBean> refundReasons;
    private RefundReasonBean selectedReason;
    private int storeId = 0;
    /**
     * Read from the refundState extra and 0 when absent. States 2 and 8 take the all-goods path,
     * 3, 4, 9 and 13 take the selected-goods path, and any other value takes neither.
     */
    private int refundState = 0;//申请售后类型
    /**
     * The reason title text doubles as the remark that widgetClick requires in states 2 and 8.
     */
    TextView reasonTitleView, reasonContentView;//原因
    MyDialog refundDialog;
    private String remark = "";
    /**
     * Goods list sent to the next screen in states 3, 4, 9 and 13, in place of the whole goods
     * list.
     */
    private List<OrderGoodsBean> selectedGoods;//订单列表选中商品

    @Override
    protected int getLayoutId() {
        return R.layout.activity_to_apply_for_refund;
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
        nextButton = findView(R.id.btn_refund_next);
        nextButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        store = new OrderGoodsStore();
        // The intent must carry an OrderGoodsStore under mOrderGoodsStore. Without it store is
        // null and getStoreID below throws.
        store = (OrderGoodsStore) getIntent().getExtras().getSerializable("mOrderGoodsStore");
        try {
            // getInt returns 0 when the key is missing, which leaves refundState at 0.
            refundState = getIntent().getExtras().getInt("refundState");
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        storeId = store.getStoreID();

        goods = new ArrayList<>();
        goods = store.getGoodsList();
        GridLayoutManager s2 = new GridLayoutManager(this, 6);
        recyclerView.setLayoutManager(s2);
        BaseQuickAdapter<HomeBase, BaseViewHolder> homeAllAdapter = new HomePagerAllAdapter();
        recyclerView.setAdapter(homeAllAdapter);
        // Must follow the refundState read, because the adapter is given that state. It must also
        // come before the branch below, because createHeaderView creates goodsAdapter, which
        // bindAdapterListeners uses.
        homeAllAdapter.a(createHeaderView(recyclerView));

        // For example, refundState 8 sums every item into the totals, while 4 skips the totals and
        // registers adapter listeners instead.
        if(refundState == 2||refundState == 8){
            showRefundTotals();
        }else if(refundState == 3||refundState == 4||refundState == 9||refundState == 13){
            bindAdapterListeners();
        }

        // Built after the header, which works because the header's click handler reads
        // refundReasons only when the row is tapped.
        refundReasons = new ArrayList<>();
        refundReasons.add(new RefundReasonBean(1, getString(R.string.item0T), getString(R.string.item0T_0)));
        refundReasons.add(new RefundReasonBean(2, getString(R.string.item1T), getString(R.string.item1T_1)));
    }

    private View createHeaderView(RecyclerView recyclerView) {
        View header = LayoutInflater.from(this).inflate(R.layout.app_include_to_apply_for_refund, (ViewGroup) recyclerView.getParent(), false);
        TextView mTitle = header.findViewById(R.id.tv_storeName);
        mTitle.setText(store.getStoreName());
        RecyclerView mRecyclerView = header.findViewById(R.id.recyclerView);
        // The adapter is given refundState along with the goods list.
        goodsAdapter = new ToApplyForRefundAdapter(this, goods,refundState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(goodsAdapter);

        LinearLayout mImg = header.findViewById(R.id.img_goto_refund);
        reasonTitleView = header.findViewById(R.id.tv_title);
        reasonContentView = header.findViewById(R.id.tv_content);
        // Tapping the reason row opens the picker with the two reasons.
        mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRefundTypeDialog(refundReasons);
            }
        });
        return header;
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btn_refund_next:
                if(refundState == 2||refundState == 8){
                    // A reason must be shown before moving on. If the trimmed title text is empty,
                    // a_2.a is called and the method returns without starting the next screen.
                    remark = reasonTitleView.getText().toString().trim();
                    if (remark.equals("")) {
                        a_2.a("");
                        return;
                    }
                    Intent intent = new Intent(this, ToApplyForRefundNextActivity2.class);
                    Bundle b = new Bundle();
                    // Sends the whole goods list, the store id, the totalPrice summed in
                    // showRefundTotals, and the chosen reason id.
                    b.putSerializable("mGoodsListNext", (Serializable) goods);
                    b.putInt("storeID", storeId);
                    b.putDouble("mtotalPrice", totalPrice);
                    b.putInt("", selectedReasonId);
                    intent.putExtras(b);
                    startActivity(intent);
                }else if(refundState == 3||refundState == 4||refundState == 9||refundState == 13){
                    // In these states navigation requires a non-zero totalNum and sends
                    // selectedGoods instead of every item.
                    if (totalNum== 0) {
                        a_2.a("");
                        return;
                    }
                    Intent intent = new Intent(this, ToApplyForRefundNextActivity2.class);
                    Bundle b = new Bundle();
                    b.putSerializable("mGoodsListNext", (Serializable) selectedGoods);
                    b.putInt("storeID", storeId);
                    b.putDouble("mtotalPrice", totalPrice);
                    b.putInt("", selectedReasonId);
                    intent.putExtras(b);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    private void showRefundTypeDialog(List<RefundReasonBean> reasons) {
        // A new dialog is created each time the picker opens. It is kept in refundDialog so the
        // cancel and item handlers can dismiss it.
        refundDialog = new MyDialog(context, R.style.GoodDialog);
        refundDialog.setMarginLeft(100);
        refundDialog.setMarginRight(100);
        refundDialog.setHeight(-2);
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_refund_type_adapter, null);
        refundDialog.setContentView(inflate);
        TextView mConcleView = inflate.findViewById(R.id.tv_cancel);
        mConcleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refundDialog.dismiss();
            }
        });
        RecyclerView RecyclerView = inflate.findViewById(R.id.coupons_rv);
        // The reasons list is laid out vertically by an AttrLayout, used as a LinearLayoutManager.
        LinearLayoutManager gridLayoutManager = new AttrLayout(context);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerView.setLayoutManager(gridLayoutManager);
        RefundTypeListAdapter adapter = new RefundTypeListAdapter(this, reasons);
        RecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RefundTypeListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Picking a reason shows its name and content in the header and updates
                // selectedReasonId. For example, tapping position 1 sets it to 2.
                selectedReason = reasons.get(position);
                reasonTitleView.setText(selectedReason.getName());
                reasonContentView.setText(selectedReason.getContent());
                selectedReasonId = selectedReason.getId();
                refundDialog.dismiss();
            }
        });
        refundDialog.show();
    }

    // 汇总退款金额和件数
    private void showRefundTotals() {
        // Totals are reset before summing, and selectedGoods is reset to a new empty list.
        totalPrice = 0.00;
        totalNum = 0;
        selectedGoods = new ArrayList<>();
        for (int i = 0; i < goods.size(); i++) {
            OrderGoodsBean goodBean = goods.get(i);
            totalNum += goodBean.getNum();
            // Each line adds quantity times final price. For example, 2 items at 9.9 give totalNum
            // 2 and totalPrice 19.8.
            totalPrice += goodBean.getPriceFinal() * goodBean.getNum();
        }
        refundAmountView.setText(getString(R.string.rmb_X, totalPrice));
        refundNumView.setText(totalNum + "");
    }

    @Override
    public void onEvent(EventMessage event) {
        // Event type 36, posted elsewhere in the app, closes this screen.
        if (36 == event.type) {
            finish();
        }
    }

    /**
     * Called only in states 3, 4, 9 and 13, and only after createHeaderView has created
     * goodsAdapter.
     */
    private void bindAdapterListeners() {

        goodsAdapter.setRefundCallback(new ToApplyForRefundAdapter.RefundCallback() {});

        // 设置监听，通过接口回调设置item单击事件
        goodsAdapter.setItemClickListener(new ToApplyForRefundAdapter.RefundItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }



}
