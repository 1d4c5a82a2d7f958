/*
 * Binds a shopping cart of store group rows (CartGoods) and product child rows (CartItemProduct)
 * on top of CartAdapter, overriding its holder and layout hooks. Child rows load the spec image
 * through an OssClient built from credentials that the constructor reads from SharedPrefsHelper.
 * They also fill title, price, quantity and spec text, and a TextWatcher holds the quantity
 * between 1 and the stock left. Out-of-stock items, and groups whose getRemainderorder is 1, are
 * greyed and locked. Original text colors are cached per view, so a recycled row can be restored
 * to them. The group coupon button starts a coupon request for its store.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.ResponseShopCoupons;
import com.seltavo.yuanwuyou.base.util.UiUtil;
import com.seltavo.yuanwuyou.base.util.OssClient;
import com.seltavo.yuanwuyou.base.util.SharedPrefsHelper;
import com.seltavo.yuanwuyou.bean.CartGoods;
import com.seltavo.yuanwuyou.bean.CartItemProduct;
import com.seltavo.yuanwuyou.bean.ShopCouponsBean;
import com.seltavo.yuanwuyou.ui.adapter.viewholder.ChildViewHolder;
import com.seltavo.yuanwuyou.ui.adapter.viewholder.GroupViewHolder;
import com.ocnyang.cartlayout.CartAdapter;
import com.ocnyang.cartlayout.viewholder.CartViewHolder;
import com.xuexiang.xutil.e.a_2;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class ShopCartRecycleViewAdapter extends CartAdapter<CartViewHolder> {

    /**
     * Gets clicks on the spec text; while it is null those clicks are ignored.
     */
    private OnCartItemClickListener listener;
    /**
     * Set around each setText inside the watcher. The afterTextChanged call that setText sets off
     * then skips its own setText calls instead of nesting further.
     */
    private boolean textUpdating;
    private OssClient ossClient;
    private String accessKeyId = "";
    private String accessKeySecret = "";
    private String securityToken = "";
    private Context context;
    private SharedPrefsHelper preferences;
    /**
     * Original text colors per view, recorded the first time a view is bound. Weak keys let views
     * that are no longer used be collected without anyone clearing the map.
     */
    private final Map<TextView, ColorStateList> defaultTextColors = new WeakHashMap<>();

    public ShopCartRecycleViewAdapter(Context context, List list) {
        super(context, list);
        this.context = context;
        preferences = new SharedPrefsHelper(context);
        // Credentials are read only here, so values stored after construction are not seen by this
        // adapter.
        accessKeyId = preferences.getString("oss_accessKeyId");
        accessKeySecret = preferences.getString("oss_accessKeySecret");
        preferences.getString("oss_expiration");
        securityToken = preferences.getString("oss_securityToken");
    }

    @Override
    protected CartViewHolder c(View view) {
        return null;
    }

    @Override
    protected CartViewHolder a(View view) {
        // Child holders bind to R.id.checkbox. On a quantity change they call a on the inherited
        // field c with null, but only when c is set.
        return new ChildViewHolder(view, R.id.checkbox) {
            @Override
            public void onNumChanged() {
                if (ShopCartRecycleViewAdapter.this.c != null) {
                    ShopCartRecycleViewAdapter.this.c.a(null);
                }
            }
        };
    }

    @Override
    protected CartViewHolder b(View view) {
        // Group holders bind to the same checkbox id and add nothing of their own.
        return new GroupViewHolder(view, R.id.checkbox) {

        };
    }

    /**
     * c supplies the group layout and a supplies the child layout, matching b and a, which build
     * group and child holders.
     */
    @Override
    protected int c() {
        return R.layout.item_shop_cart_group;
    }

    @Override
    protected int a() {
        return R.layout.item_shop_cart_child;
    }

    @Override
    protected int d() {
        return 0;
    }

    public void setOnCartItemClickListener(OnCartItemClickListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull CartViewHolder holder, int position) {
        // The superclass bind runs first. The holder's class then decides whether the item at this
        // position is read as CartItemProduct or CartGoods.
        super.onBindViewHolder(holder, position);
        if (holder instanceof ChildViewHolder) {
            ChildViewHolder childViewHolder = (ChildViewHolder) holder;
            // A new OssClient is built and initialized on every child bind, using the credentials
            // read in the constructor.
            ossClient = new OssClient(context.getApplicationContext(), accessKeyId, accessKeySecret, "http://oss-cn-shanghai.aliyuncs.com",
                    "bucket-shanghai-dev", securityToken);
            ossClient.init();
            // The image URL comes from the client for the item's spec image. If loading fails,
            // Glide shows ic_empty_photo instead.
            String signedUrl = ossClient.getObjectUrl(((CartItemProduct) a.get(position)).getSpecImg());
            Glide.with(context).load(signedUrl).error(R.mipmap.ic_empty_photo).fitCenter().into(childViewHolder.goodsImage);
            childViewHolder.title.setText(((CartItemProduct) this.a.get(position)).getSubject());
            // Price text is the rmb_X string resource formatted with the item's common price.
            childViewHolder.price.setText(b.getString(R.string.rmb_X, ((CartItemProduct) this.a.get(position)).getCommonPrice()));
            if (((CartItemProduct) this.a.get(position)).getSubject() != null && ((CartItemProduct) this.a.get(position)).getSubject().equals("")) {
                childViewHolder.reduction.setText(String.valueOf(((CartItemProduct) this.a.get(position)).getPrice()));
                childViewHolder.reduction.setVisibility(View.VISIBLE);
            } else {
                childViewHolder.reduction.setVisibility(View.GONE);
            }
            childViewHolder.num.setText(String.valueOf(((CartItemProduct) this.a.get(position)).getNum()));
            // The old watcher is removed before the count is set, so this bind's setText can't
            // fire a watcher that captured an earlier position. A new watcher is added at the end
            // of this branch.
            childViewHolder.count.removeTextChangedListener(childViewHolder.countWatcher);
            childViewHolder.count.setText(String.valueOf(((CartItemProduct) this.a.get(position)).getNum()));
            childViewHolder.specifications.setText(((CartItemProduct) this.a.get(position)).getSpec1Value() + " " + ((CartItemProduct) this.a.get(position)).getSpec2Value());
            // Clicks pass the position captured at this bind.
            childViewHolder.specifications.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                }
            });
            // Touching the count field hides the keyboard and puts "1" into an empty field.
            // Returning false lets the field still handle the touch itself.
            childViewHolder.count.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    UiUtil.hideKeyboard(context, childViewHolder.itemView);
                    if (childViewHolder.count.getText().toString().equals("")) {
                        childViewHolder.count.setText("1");
                    }
                    return false;
                }
            });

            // Worked case with 5 left in stock: typing 8 clamps to 5 and typing 0 is raised to 1.
            // The raise to 1 runs before the clamp to stock, so with 0 left the value ends at 0.
            childViewHolder.countWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                // Empty text is reset to "1". Text that does not parse as an int, such as digits
                // past int range, is above any stock: it becomes the stock left, so the plus and
                // minus buttons always read a number.
                @Override
                public void afterTextChanged(Editable s) {
                    if (!TextUtils.isEmpty(s.toString())) {
                        try {
                            int int_text = Integer.parseInt(s.toString());
                            int remainder = ((CartItemProduct) a.get(position)).getRemainder();
                            if (int_text <= 1 && !textUpdating) {
                                textUpdating = true;
                                childViewHolder.count.setText("1");
                                textUpdating = false;
                                int_text = 1;
                            }
                            if (int_text >= remainder) {
                                int_text = remainder;
                            }
                            if (!textUpdating) {
                                textUpdating = true;
                                childViewHolder.count.setText(String.valueOf(int_text));
                                textUpdating = false;
                            }
                            // Moves the cursor to the end after the text may have been rewritten,
                            // so further typing appends.
                            childViewHolder.count.setSelection(childViewHolder.count.getText().toString().length());
                        } catch (Exception e) {
                            e.printStackTrace();
                            childViewHolder.count.setText(String.valueOf(((CartItemProduct) a.get(position)).getRemainder()));
                        }
                    } else {
                        childViewHolder.count.setText("1");
                    }
                }
            };
            childViewHolder.count.addTextChangedListener(childViewHolder.countWatcher);
            // Views that are greyed when stock is zero. Their colors are cached before any greying
            // below, so the cache keeps their original colors.
            TextView[] greyableViews = {childViewHolder.title, childViewHolder.price, childViewHolder.specifications,
                    childViewHolder.reduction, childViewHolder.count, childViewHolder.addButton, childViewHolder.reduceButton};
            for (TextView view : greyableViews) {
                if (!defaultTextColors.containsKey(view)) {
                    defaultTextColors.put(view, view.getTextColors());
                }
            }
            // Zero stock hides and disables the checkbox, greys and disables every control, and
            // forces the count to 0. That 0 passes through the watcher just added, which leaves it
            // at 0 because the clamp to stock comes last.
            if (((CartItemProduct) a.get(position)).getRemainder() == 0) {
                childViewHolder.checkBox.setEnabled(false);
                childViewHolder.checkBox.setVisibility(View.INVISIBLE);
                childViewHolder.title.setTextColor(b.getResources().getColor(R.color.darkgray));
                childViewHolder.price.setTextColor(b.getResources().getColor(R.color.darkgray));
                childViewHolder.specifications.setTextColor(b.getResources().getColor(R.color.darkgray));
                childViewHolder.specifications.setEnabled(false);
                childViewHolder.reduction.setTextColor(b.getResources().getColor(R.color.darkgray));
                childViewHolder.count.setText("0");
                childViewHolder.count.setTextColor(b.getResources().getColor(R.color.darkgray));
                childViewHolder.count.setEnabled(false);
                childViewHolder.addButton.setTextColor(b.getResources().getColor(R.color.darkgray));
                childViewHolder.addButton.setEnabled(false);
                childViewHolder.reduceButton.setTextColor(b.getResources().getColor(R.color.darkgray));
                childViewHolder.reduceButton.setEnabled(false);
            } else {
                // Holders are reused and may arrive greyed from an out-of-stock item. So this
                // branch re-enables every control and restores the cached colors.
                childViewHolder.itemLayout.setEnabled(true);
                childViewHolder.checkBox.setEnabled(true);
                childViewHolder.checkBox.setVisibility(View.VISIBLE);
                childViewHolder.specifications.setEnabled(true);
                childViewHolder.count.setEnabled(true);
                childViewHolder.addButton.setEnabled(true);
                childViewHolder.reduceButton.setEnabled(true);
                for (TextView view : greyableViews) {
                    view.setTextColor(defaultTextColors.get(view));
                }
            }

        } else if (holder instanceof GroupViewHolder) {
            GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
            groupViewHolder.title.setText(((CartGoods) a.get(position)).getStoreName());
            groupViewHolder.coupons.setText("领券");
            groupViewHolder.coupons.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The store id is read when the tap happens, from the item at the position
                    // captured at bind.
                    int storeId = ((CartGoods) a.get(position)).getStoreId();
                    fetchStoreCoupons(storeId);
                }
            });
            // The title color is cached before any greying, as for child rows.
            if (!defaultTextColors.containsKey(groupViewHolder.title)) {
                defaultTextColors.put(groupViewHolder.title, groupViewHolder.title.getTextColors());
            }
            // Groups whose getRemainderorder is 1 are locked the same way as out-of-stock items.
            if (((CartGoods) a.get(position)).getRemainderorder() == 1) {
                groupViewHolder.checkBox.setEnabled(false);
                groupViewHolder.checkBox.setVisibility(View.INVISIBLE);
                groupViewHolder.title.setTextColor(b.getResources().getColor(R.color.darkgray));
                groupViewHolder.title.setEnabled(false);
            } else {
                groupViewHolder.checkBox.setEnabled(true);
                groupViewHolder.checkBox.setVisibility(View.VISIBLE);
                // Restores the cached color, because this holder may last have shown a locked
                // group.
                groupViewHolder.title.setTextColor(defaultTextColors.get(groupViewHolder.title));
                groupViewHolder.title.setEnabled(true);
            }
        }

    }

    /**
     * Requests the store's coupons through ApiClient. On success, a non-null response's data list
     * is read. On failure, the error message is passed to a_2.a. shouldShowDialog returns false.
     */
    public void fetchStoreCoupons(int storeId) {
        ApiClient.loadShopCoupons(storeId, new BaseObserver<ResponseShopCoupons>(b) {
            @Override
            protected void onSuccess(ResponseShopCoupons responseShopCoupons) {
                if (responseShopCoupons != null) {
                    List<ShopCouponsBean> couponsBeanList = responseShopCoupons.data;
                }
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

    public interface OnCartItemClickListener {
        void onItemClick(View v, int position);
    }
}
