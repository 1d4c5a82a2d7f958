/*
 * Binds one cart product row and handles its plus and minus buttons, keeping the shown count, the
 * item model and the server's cart quantity in step. A click parses the current count from the
 * edit field and clamps the change between 1 and the product's remainder. It then writes the value
 * into both text views and into the base field b cast to CartItemProduct. Finally it sends the
 * value with the logged-in user's token through updateCart and calls the subclass hook
 * onNumChanged.
 */
package com.seltavo.yuanwuyou.ui.adapter.viewholder;

import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltavo.yuanwuyou.QuanOKApplication;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.BaseResponse;
import com.seltavo.yuanwuyou.bean.CartItemProduct;
import com.ocnyang.cartlayout.viewholder.CartViewHolder;
import com.xuexiang.xutil.e.a_2;

public abstract class ChildViewHolder extends CartViewHolder implements View.OnClickListener {
    public CheckBox checkBox;
    public ImageView goodsImage;
    public TextView title;
    public TextView price;
    public TextView reduction;
    public TextView num;
    public EditText count;
    public TextView addButton;
    public TextView reduceButton;
    public TextView specifications;
    public ConstraintLayout itemLayout;
    /** The quantity field's watcher from the last bind, removed before the next one is added. */
    public TextWatcher countWatcher;

    /**
     * Looks up each row view once. Only the add and reduce buttons get this object as their click
     * listener, so the R.id.item branch in onClick runs only if a subclass registers itemLayout
     * with it.
     */
    public ChildViewHolder(View itemView, int type) {
        super(itemView, type);
        checkBox = itemView.findViewById(R.id.checkbox);
        goodsImage = itemView.findViewById(R.id.draw_goods);
        title = itemView.findViewById(R.id.tv);
        price = itemView.findViewById(R.id.tv_price);
        reduction = itemView.findViewById(R.id.tv_reduction);
        num = itemView.findViewById(R.id.tv_num);
        count = itemView.findViewById(R.id.et_count);
        addButton = itemView.findViewById(R.id.tv_add);
        reduceButton = itemView.findViewById(R.id.tv_reduce);
        specifications = itemView.findViewById(R.id.tv_specifications);
        reduceButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        itemLayout = itemView.findViewById(R.id.item);
    }


    /**
     * Sends the quantity as a string with no progress dialog. On success a non-null response's
     * resMsg is passed to a_2.a; on failure the exception message is passed to it instead.
     */
    public void updateCart(String cartId, String quantity, String token) {
        ApiClient.updateCartQuantity(cartId, quantity, token, new BaseObserver<BaseResponse>(QuanOKApplication.getContext()) {
            @Override
            protected void onSuccess(BaseResponse netWorkResponse) {
                if (netWorkResponse != null) {
                    a_2.a(netWorkResponse.resMsg);
                }
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }

            @Override
            protected void onFailure(Throwable e) {
                a_2.a(e.getMessage());
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // The edit field must hold an integer string for this parse. Example: a count of 4
                // with a remainder of 5 becomes 5 and is sent to the server. A count of 5 with a
                // remainder of 5 stays at 5 and gets the stock message.
                int i = Integer.valueOf(count.getText().toString());
                int rem = ((CartItemProduct) b).getRemainder();
                // Cap the count at the available stock
                if (i >= rem) {
                    // At or above stock, both views are reset to the remainder, but the model, the
                    // server and onNumChanged are left untouched.
                    num.setText(String.valueOf(rem));
                    count.setText(String.valueOf(rem));
                    a_2.a("该规格的商品库存不足");
                    return;
                } else {
                    i = i + 1;
                    num.setText(String.valueOf(i));
                    count.setText(String.valueOf(i));
                    ((CartItemProduct) b).setNum(i);
                    // The model already holds the new count when the request is made and when
                    // onNumChanged runs.
                    updateCart(((CartItemProduct) b).getId(), String.valueOf(i), QuanOKApplication.getInstance().getUserInfo().getToken());
                    onNumChanged();
                }
                break;
            case R.id.tv_reduce:
                int i2 = Integer.valueOf(count.getText().toString());
                // The floor is 1: a count of 1 or less returns with no change, so reduce never
                // sends 0.
                if (i2 <= 1) return;
                i2 = i2 - 1;
                num.setText(String.valueOf(i2));
                count.setText(String.valueOf(i2));
                ((CartItemProduct) b).setNum(i2);
                updateCart(((CartItemProduct) b).getId(), String.valueOf(i2), QuanOKApplication.getInstance().getUserInfo().getToken());
                onNumChanged();
                break;
            case R.id.item:
                Toast.makeText(view.getContext(), ((CartItemProduct) b).getSubject(), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Hook the subclass runs after every accepted add or reduce, once the model holds the new
     * count.
     */
    public abstract void onNumChanged();
}
