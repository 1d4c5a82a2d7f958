/*
 * Handles the reply to the goods-coupon request (type "1"). When the reply has a coupon list, it
 * stores that list on the adapter and builds a fresh dialog with a vertical list of the coupons.
 * It wires the close, "don't use" and item-select listeners, each of which reaches the adapter,
 * the bind-time totals and the row holder through clickListener. A reply whose data is null
 * changes nothing and shows no dialog.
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

class CouponCallback extends BaseObserver<ResponseCoupons>
{

    /**
     * Holds the listener that started the request; it carries the adapter, the bind-time fee and
     * goods total, and the row holder used by every dialog listener.
     */
    final CouponClickListener clickListener;

    CouponCallback(CouponClickListener clickListener, Context context) {
        super(context);
        this.clickListener = clickListener;
    }

    @Override
    protected boolean shouldShowDialog()
    {
        // Overrides the base observer's hook so that it returns false for this request.
        return false;
    }

    @Override
    protected void onSuccess(ResponseCoupons responseCoupons)
    {
        if (responseCoupons.data != null)
        {
            clickListener.adapter.coupons = new ArrayList<>();
            clickListener.adapter.coupons = responseCoupons.data;
            // A new dialog replaces adapter.dialog on every successful reply, so the dialog
            // listeners dismiss whichever dialog is stored there when they are clicked.
            clickListener.adapter.dialog = new MyDialog(clickListener.adapter.activity, R.style.GoodDialog);
            clickListener.adapter.dialog.setMarginLeft(100);

            clickListener.adapter.dialog.setMarginRight(100);
            //设置dialog的宽、高
            clickListener.adapter.dialog.setHeight(-2);

            View view = LayoutInflater.from(clickListener.adapter.activity).inflate(R.layout.dialog_coupons, null);
            clickListener.adapter.dialog.setContentView(view);
            TextView title = view.findViewById(R.id.tv_title);
            title.setText("领券");
            ImageView imgClose = view.findViewById(R.id.iv_close);

            imgClose.setOnClickListener(new CouponCloseListener(CouponCallback.this));

            TextView tvClose = view.findViewById(R.id.tv_colse);
            tvClose.setText("不使用优惠券");

            tvClose.setOnClickListener(new CouponNoUseListener(CouponCallback.this));


            RecyclerView rv = view.findViewById(R.id.coupons_rv);
            LinearLayoutManager layoutManager = new AttrLayout(clickListener.adapter.activity);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            rv.setLayoutManager(layoutManager);
            // The "1" given to the list adapter matches the coupon type sent in the request by
            // CouponClickListener.
            CouponsAvailableMoreAdapter couponAdapter = new CouponsAvailableMoreAdapter(
                    clickListener.adapter.activity,
                    clickListener.adapter.coupons,
                    "1");
            rv.setAdapter(couponAdapter);
            couponAdapter.setOnItemClickListener(new CouponSelectListener(CouponCallback.this));
            // The outside-touch setting is applied right after show, so only the close icon, the
            // "don't use" text or a valid selection closes the dialog.
            clickListener.adapter.dialog.show();
            clickListener.adapter.dialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    protected void onFailure(Throwable e)
    {
        // Failures do not open a dialog; only the error message is passed to a_2.a.
        a_2.a(e.getMessage());
    }
}
