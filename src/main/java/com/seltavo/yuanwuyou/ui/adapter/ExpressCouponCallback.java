/*
 * Handles the reply to the freight-coupon request (type "2"). When the coupon list is non-null, it
 * stores the list on the adapter and replaces adapter.dialog with a new dialog. It fills that
 * dialog with a vertical coupon list and wires the close, "don't use" and select listeners. Those
 * listeners read the adapter, the totals and the holder through clickListener. Because it shares
 * the adapter's coupons and dialog fields with the goods-coupon flow, whichever reply arrives last
 * decides which list and dialog those fields hold.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.ResponseCoupons;
import com.seltavo.yuanwuyou.view.productsku.AttrLayout;
import com.seltavo.yuanwuyou.view.productsku.MyDialog;
import com.xuexiang.xutil.e.a_2;

import java.util.ArrayList;

class ExpressCouponCallback extends BaseObserver<ResponseCoupons>
{

    /**
     * Gives the dialog listeners the adapter, the bind-time goods total and fee, and the row
     * holder.
     */
    final ExpressClickListener clickListener;

    ExpressCouponCallback(ExpressClickListener clickListener, Context context) {
        super(context);
        this.clickListener = clickListener;
    }

    @Override
    protected boolean shouldShowDialog()
    {
        // Returns false for the base observer's hook, the same as the goods-coupon callback.
        return false;
    }

    @Override
    protected void onSuccess(ResponseCoupons responseCoupons)
    {
        if (responseCoupons.data != null)
        {
            clickListener.adapter.coupons = new ArrayList<>();

            // Replaces the shared coupon list, so the select listener indexes the freight coupons
            // by position.
            clickListener.adapter.coupons = responseCoupons.data;

            clickListener.adapter.dialog = new MyDialog(clickListener.adapter.activity, R.style.GoodDialog);
            //设置dialog的位置
            clickListener.adapter.dialog.setMarginLeft(100);

            clickListener.adapter.dialog.setMarginRight(100);
            //设置dialog的宽、高
            clickListener.adapter.dialog.setHeight(-2);

            View view = LayoutInflater.
                from(clickListener.adapter.activity).
                inflate(R.layout.dialog_coupons, null);

            clickListener.adapter.dialog.setContentView(view);
            TextView title = view.findViewById(R.id.tv_title);
            title.setText("领券");
            ImageView imgClose = view.findViewById(R.id.iv_close);

            imgClose.setOnClickListener(new ExpressCloseListener(ExpressCouponCallback.this));

            TextView tvClose = view.findViewById(R.id.tv_colse);
            tvClose.setText("不使用优惠券");

            tvClose.setOnClickListener(new ExpressNoUseListener(ExpressCouponCallback.this));

            RecyclerView rv = view.findViewById(R.id.coupons_rv);
            LinearLayoutManager layoutManager = new AttrLayout(clickListener.adapter.activity);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            rv.setLayoutManager(layoutManager);
            // "2" matches the freight type of the request.
            CouponsAvailableMoreAdapter couponAdapter = new
                CouponsAvailableMoreAdapter(clickListener.adapter.activity,
                    clickListener.adapter.coupons,
                    "2");
            rv.setAdapter(couponAdapter);
            couponAdapter.setOnItemClickListener(new ExpressSelectListener(ExpressCouponCallback.this));

            // The outside-touch setting is applied just after show, so closing needs the icon,
            // "don't use" or an accepted coupon.
            clickListener.adapter.dialog.show();
            clickListener.adapter.dialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    protected void onFailure(Throwable e)
    {
        // On failure only the message goes to a_2.a, and no dialog is built.
        a_2.a(e.getMessage());

    }
}
