/*
 * A static menu screen whose fifteen rows each open another screen. initView looks up every row by
 * its id and registers this activity as the click listener for all of them. widgetClick maps the
 * clicked view's id to one destination activity, which it launches through the ActivityNavigator
 * singleton. The rows share no state beyond that listener, and initData loads nothing. Adding a
 * row takes a field, a lookup plus listener in initView, and a case in widgetClick, all using the
 * same resource id.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.view.View;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.ActivityNavigator;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

public class MyFragmentActivity extends BaseActivity {
    /**
     * Each field is assigned once in initView and used only there to attach the listener;
     * widgetClick works from the clicked view's id, not from these fields.
     */
    SuperTextView addressView;      //收货地址
    SuperTextView shopView;         //商品详情
    SuperTextView shopClassificationView;       //商品分类
    SuperTextView goodsOrderView;       //订单列表
    SuperTextView goodsOrderRefundView;         //退款订单
    SuperTextView goodsOrderDetailsView;        //订单信息
    SuperTextView certificationView;            //认证实名
    SuperTextView homeView;             //圈子主页
    SuperTextView promoteView;      //推广商品
    SuperTextView h5View;         //网页
    SuperTextView circleVipView;      //圈子vip
    SuperTextView circleNavigationView;      //圈子导航
    SuperTextView circleDetailView;     //圈子详情
    SuperTextView circleView;      //圈子列表
    SuperTextView createCircleView;     //创建圈子

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_my;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Passing this as the listener sends every row's click to the same handler, which tells
        // the rows apart by id only.
        addressView = findView(R.id.tv_address);
        addressView.setOnClickListener(this);

        shopView = findView(R.id.tv_shop);
        shopView.setOnClickListener(this);

        shopClassificationView = findView(R.id.tv_shop_classification);
        shopClassificationView.setOnClickListener(this);

        goodsOrderView = findView(R.id.tv_goods_order);
        goodsOrderView.setOnClickListener(this);

        goodsOrderRefundView = findView(R.id.tv_goods_order_refund);
        goodsOrderRefundView.setOnClickListener(this);

        goodsOrderDetailsView = findView(R.id.tv_goods_order_details);
        goodsOrderDetailsView.setOnClickListener(this);

        certificationView = findView(R.id.tv_certification);
        certificationView.setOnClickListener(this);

        // These ids are spelled the same here and in widgetClick, so renaming one means changing
        // the layout resource and both methods together.
        createCircleView = findView(R.id.tv_creat_circle);
        createCircleView.setOnClickListener(this);

        circleDetailView = findView(R.id.tv_circle_detail);
        circleDetailView.setOnClickListener(this);

        circleNavigationView = findView(R.id.tv_circle_navigation);
        circleNavigationView.setOnClickListener(this);

        circleVipView = findView(R.id.tv_circle_vip);
        circleVipView.setOnClickListener(this);

        h5View = findView(R.id.tv_h5);
        h5View.setOnClickListener(this);

        promoteView = findView(R.id.tv_primote);
        promoteView.setOnClickListener(this);

        homeView = findView(R.id.tv_home_);
        homeView.setOnClickListener(this);

        circleView = findView(R.id.tv_circle);
        circleView.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        // Only the fifteen ids registered in initView have a case; any other view id falls out of
        // the switch and nothing opens.
        switch (v.getId()) {
            case R.id.tv_address:
                // Each case hands the navigator only this activity and the target class, so this
                // screen supplies no extras to any destination.
                ActivityNavigator.getInstance().startActivity(this, AddressListActivity.class);
                break;

            case R.id.tv_shop:
                ActivityNavigator.getInstance().startActivity(this, GoodsDetailActivity.class);
                break;

            case R.id.tv_shop_classification:
                ActivityNavigator.getInstance().startActivity(this, GoodsClassificationActivity.class);
                break;

            case R.id.tv_goods_order:
                ActivityNavigator.getInstance().startActivity(this, GoodsOrderActivity.class);
                break;

            case R.id.tv_goods_order_refund:
                ActivityNavigator.getInstance().startActivity(this, GoodsOrderRefundActivity.class);
                break;

            case R.id.tv_goods_order_details:
                ActivityNavigator.getInstance().startActivity(this, OrderDetailsActivity.class);
                break;

            case R.id.tv_certification:
                ActivityNavigator.getInstance().startActivity(this, RealNameCertificationActivity.class);
                break;

            case R.id.tv_creat_circle:
                ActivityNavigator.getInstance().startActivity(this, CreateCircleActivity.class);
                break;

            case R.id.tv_circle_detail:
                ActivityNavigator.getInstance().startActivity(this, CircleInformationActivity.class);
                break;

            case R.id.tv_circle_navigation:
                ActivityNavigator.getInstance().startActivity(this, CircleNavigationActivity.class);
                break;

            case R.id.tv_circle_vip:
                ActivityNavigator.getInstance().startActivity(this, CircleVIPActivity.class);
                break;

            case R.id.tv_h5:
                ActivityNavigator.getInstance().startActivity(this, WebViewActivity.class);
                break;

            // tv_primote leads to ToPromoteGoodsActivity and tv_home_ to CircleHomeActivity; the
            // id, not the class name, decides the match.
            case R.id.tv_primote:
                ActivityNavigator.getInstance().startActivity(this, ToPromoteGoodsActivity.class);
                break;

            case R.id.tv_home_:
                ActivityNavigator.getInstance().startActivity(this, CircleHomeActivity.class);
                break;

            case R.id.tv_circle:
                ActivityNavigator.getInstance().startActivity(this, CircleListActivity.class);
                break;
        }
    }
}
