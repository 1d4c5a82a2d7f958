/*
 * Shows the status of a refund request that has already been submitted for a store order, with the
 * goods list and a status line chosen by the type extra. initData reads type_dealwith from the
 * intent. Type 1 carries a bare goods list under mGoodsListNext. Types 2 to 5 carry an
 * OrderGoodsStore, whose goods, refund id, remark, reason id and refund amount are copied into
 * fields. createHeaderView then sets status texts for types 1, 3, 4 and 5, and shows the platform
 * intervention area for type 3. The intervention button opens a confirmation dialog whose confirm
 * action forwards those fields to ToApplyForRefundInterventionDisputeActivity.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.app.Dialog;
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
import com.seltavo.yuanwuyou.bean.HomeBase;
import com.seltavo.yuanwuyou.bean.OrderGoodsBean;
import com.seltavo.yuanwuyou.bean.OrderGoodsStore;
import com.seltavo.yuanwuyou.ui.adapter.HomePagerAllAdapter;
import com.seltavo.yuanwuyou.ui.adapter.OrderDetailsAdapter;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 申请售后:所有已提交退款申请:申请中,被拒绝,退货中
 */

public class ToApplyForRefundDealWithActivity extends BaseActivity {

    private View actionBar;
    private TextView titleView;
    private TextView resultView,resultTimeView;
    private OrderGoodsStore store;
    private OrderDetailsAdapter goodsAdapter;
    private RecyclerView recyclerView;
    private List<OrderGoodsBean> goods;
    private Dialog interventionDialog = null;
    private SuperButton interventionButton;
    private LinearLayout interventionLayout;
    /**
     * Read from the type_dealwith extra. initData handles 1 to 5, and createHeaderView sets a
     * status text for 1, 3, 4 and 5.
     */
    private int type = 0;//1 申请中,3 被拒绝,4 已退货
    private String refundId = "";//退款id

    /**
     * These three fields are filled only for types 2 to 5. For type 1 they keep their starting
     * values of empty, 0 and 0.00, and the intervention screen receives those values.
     */
    private String remark = "";
    private int reasonId;//退款原因
    private double refundMoney = 0.00;//退款金额

    @Override
    protected int getLayoutId() {
        return R.layout.activity_to_apply_for_refund_weal_with;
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
    }

    @Override
    protected void initData() {
        getUserInfo().getToken();
        store = new OrderGoodsStore();
        goods = new ArrayList<>();

        // requireNonNull throws if the intent has no extras. A missing type key gives 0, which
        // matches no branch and leaves goods as the empty list.
        type = Objects.requireNonNull(getIntent().getExtras()).getInt("type_dealwith");
        if(1 == type){
            // For type 1 the goods arrive as a serialized list, with no store or refund details.
            goods = (List<OrderGoodsBean>) getIntent().getExtras().getSerializable("mGoodsListNext");
        }else if(2 == type||3 == type||4 == type||5 == type){
            store = (OrderGoodsStore) getIntent().getExtras().getSerializable("mOrderGoodsStore");
            goods = store.getGoodsList();
            // The refund id is kept as a string because the intervention screen receives it as a
            // string extra.
            refundId = String.valueOf(store.getRefundId());
            remark = store.getContent();
            reasonId = store.getRefundReasonId();
            refundMoney = store.getReturnMoney();
        }
        GridLayoutManager s2 = new GridLayoutManager(this, 6);
        recyclerView.setLayoutManager(s2);
        BaseQuickAdapter<HomeBase, BaseViewHolder> homeAllAdapter = new HomePagerAllAdapter();
        recyclerView.setAdapter(homeAllAdapter);
        // createHeaderView reads type and goods, so it runs after both are set.
        homeAllAdapter.a(createHeaderView(recyclerView));
    }

    private View createHeaderView(RecyclerView recyclerView) {
        View header = LayoutInflater.from(this).inflate(R.layout.app_include_to_apply_for_refund_weal_with, (ViewGroup) recyclerView.getParent(), false);
        RecyclerView mRecyclerView = header.findViewById(R.id.recyclerView);
        goodsAdapter = new OrderDetailsAdapter(this, goods);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(goodsAdapter);

        resultView = header.findViewById(R.id.tv_result);
        interventionLayout = header.findViewById(R.id.ll_intervention);
        resultTimeView = header.findViewById(R.id.tv_result_time);

        // For example, type 3 shows the refusal text, hides the time and reveals the intervention
        // area. Types 1 and 2 leave the intervention layout's visibility as inflated.
        if(1 == type){
            resultView.setText("等待商家处理您的退款申请");
            resultTimeView.setText("");
        }else if(3 == type){
            resultView.setText( "卖家拒绝了您的退款申请");
            resultTimeView.setVisibility(View.GONE);
            interventionLayout.setVisibility(View.VISIBLE);
        }else if(4 == type){
            resultView.setText("已退货，等待商家处理您退款申请");
            resultTimeView.setVisibility(View.GONE);
            interventionLayout.setVisibility(View.GONE);
        }else if(5 == type){
            resultView.setText("");
            resultTimeView.setVisibility(View.GONE);
            interventionLayout.setVisibility(View.GONE);
        }
        //申请介入
        interventionButton = header.findViewById(R.id.sbt_platform_intervention);
        interventionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInterventionDialog();
            }
        });
        return header;
    }

    /**
     * 申请介入dialog
     */
    private void showInterventionDialog() {
        // Each tap puts a new dialog into interventionDialog, so the button handlers dismiss the
        // one currently on screen.
        interventionDialog = new Dialog(this, R.style.ShareTheme);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_register_successful, null);

        TextView title = view.findViewById(R.id.tv_title);
        TextView content = view.findViewById(R.id.tv_content);
        SuperButton view_join_circle = view.findViewById(R.id.view_join_circle);
        SuperButton view_join_information = view.findViewById(R.id.view_join_information);

        title.setText(R.string.platform_intervention);
        content.setText(R.string.platform_intervention_content);
        view_join_circle.setText("");
        view_join_information.setText("");

        view_join_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interventionDialog.dismiss();
            }
        });
        view_join_information.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ToApplyForRefundDealWithActivity.this, ToApplyForRefundInterventionDisputeActivity.class);
                Bundle b = new Bundle();
                // Forwards the goods together with the remark, reason id, refund amount and refund
                // id copied from the store in initData, plus appeal set to 0.
                b.putSerializable("mGoodsListNext", (Serializable) goods);
                b.putString("remark", remark);
                b.putInt("refundReasonId", reasonId);
                b.putDouble("refundReasonMoney", refundMoney);
                b.putString("refundId", refundId);
                b.putInt("appeal", 0);
                intent.putExtras(b);
                startActivity(intent);
                interventionDialog.dismiss();
            }
        });
        interventionDialog.setContentView(view);
        interventionDialog.show();
        // Taps outside do not close the dialog; only its two buttons do.
        interventionDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Nothing in this screen registers the activity as a click listener, so this method has
     * nothing to handle.
     */
    @Override
    public void widgetClick(View v) {

    }
}
