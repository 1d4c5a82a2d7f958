/*
 * Screen titled 评价成功 that reads a goods id from its intent and offers two buttons: one opens
 * GoodsDetailActivity, and the other opens EvaluationGoodsActivity for the same goods id.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.ActivityNavigator;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class SuccessEvaluationActivity extends BaseActivity {
    private View topActionBar;
    private TextView titleText;
    private SuperButton cartButton;
    private SuperButton evaluationButton;
    /**
     * Stays 0 until initData reads the "goodsId" extra. Bundle.getInt also returns 0 when that key
     * is missing.
     */
    private int goodsId = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluation_success;
    }

    @Override
    protected void initData() {

        goodsId =  getIntent().getExtras().getInt("goodsId");


    }

    @Override
    protected void initView() {
        topActionBar = findView(R.id.top_actionbar);
        titleText = topActionBar.findViewById(R.id.title_tx);
        titleText.setTextSize(18);
        titleText.setText("评价成功");
        titleText.setTextColor(getResources().getColor(R.color.black));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        cartButton = (SuperButton) findView(R.id.btn_cart);
        evaluationButton = (SuperButton) findView(R.id.btn_evaluation);

        cartButton.setOnClickListener(this);
        evaluationButton.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cart:
                // Opens the detail screen with no extras, so no goods id travels with it.
                ActivityNavigator.getInstance().navigateTo(SuccessEvaluationActivity.this, GoodsDetailActivity.class);
                break;

            // 评价
            case R.id.btn_evaluation:
                // The goods id from initData is forwarded under the same "goodsId" key. Neither
                // button finishes this screen.
                Intent intent = new Intent(SuccessEvaluationActivity.this, EvaluationGoodsActivity.class);
                Bundle bundle = new Bundle();
                //保存值
                bundle.putInt("goodsId", goodsId);
                //把值传递过去
                intent.putExtras(bundle);
                startActivity(intent);

                break;
        }
    }
}
