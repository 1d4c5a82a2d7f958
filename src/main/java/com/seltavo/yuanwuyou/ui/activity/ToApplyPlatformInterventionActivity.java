/*
 * Shows the goods of an order whose refund is under platform intervention, together with a fixed
 * status line. initData reads the goods list from the intent and wraps everything in one header
 * view on a HomePagerAllAdapter over a six-span grid. It uses the
 * activity_to_apply_for_refund_weal_with layout. initData relies on initView having already found
 * recyclerView.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.OrderGoodsBean;
import com.seltavo.yuanwuyou.bean.OrderGoodsStore;
import com.seltavo.yuanwuyou.ui.adapter.HomePagerAllAdapter;
import com.seltavo.yuanwuyou.ui.adapter.OrderDetailsAdapter;

import java.util.ArrayList;
import java.util.List;

public class ToApplyPlatformInterventionActivity extends BaseActivity {

    private View actionBar;

    private TextView tv_title;

    private RecyclerView recyclerView;

    private OrderDetailsAdapter orderDetailsGoodsAdapter;

    private OrderGoodsStore goodsStore;
    private List<OrderGoodsBean> goodsList;

    private TextView tvResult;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_to_apply_for_refund_weal_with;
    }

    @Override
    protected void initData() {

        goodsStore = new OrderGoodsStore();
        goodsList = new ArrayList<>();

        Bundle bundle = getIntent().getExtras();

        // The cast is unchecked. It yields null when the "mGoodsListNext" key is absent, and the
        // line throws NullPointerException when the intent has no extras.
        goodsList = (List<OrderGoodsBean>) bundle.getSerializable("mGoodsListNext");

        GridLayoutManager mRecyclerAll = new GridLayoutManager(this,6);
        recyclerView.setLayoutManager(mRecyclerAll);

        HomePagerAllAdapter mHomePagerAllAdapter = new HomePagerAllAdapter();
        recyclerView.setAdapter(mHomePagerAllAdapter);
        mHomePagerAllAdapter.a(createHeaderView(recyclerView));
    }

    @Override
    protected void initView() {
        actionBar = findView(R.id.top_actionbar);
        tv_title = actionBar.findViewById(R.id.title_tx);
        tv_title.setTextSize(18f);;//文字的字体和颜色
        tv_title.setText("申请退款");
        tv_title.setTextColor(getResources().getColor(R.color.black));
        tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        recyclerView = findView(R.id.recyclerView);
    }

    /**
     * 添加头部
     */
    private View createHeaderView(RecyclerView mRecyclerView) {

        //包裹着头部view的根view
        View headerView = LayoutInflater.from(this).inflate(R.layout.app_include_to_apply_platform_intervention, (ViewGroup) mRecyclerView.getParent(), false);
        // The header's inner list uses the same id as the outer list. The lookup runs on
        // headerView, so it finds the inner one.
        RecyclerView recyclerViewNextTop = headerView.findViewById(R.id.recyclerView);
        orderDetailsGoodsAdapter = new OrderDetailsAdapter(this, goodsList);
        recyclerViewNextTop.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewNextTop.setAdapter(orderDetailsGoodsAdapter);

        tvResult = headerView.findViewById(R.id.tv_result);
        // The status text is fixed and not taken from the intent.
        tvResult.setText("平台已介入");

        return headerView;
    }

    /**
     * initView registers no click listeners, so nothing reaches this method.
     */
    @Override
    public void widgetClick(View view) {

    }
}
