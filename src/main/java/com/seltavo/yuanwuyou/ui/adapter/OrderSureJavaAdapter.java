/*
 * Builds one card per store on an order-confirmation screen. Each card gets its cost lines from
 * the CostBean with the same store id, a nested list of that store's goods, a note field, an
 * invoice row, and two rows that load coupon lists into a dialog. A matching bind recomputes the
 * sums over all stores and sends them to the activity through updateTotalPrice. Coupon picks pass
 * through SharedPrefsHelper keys, so choosing one kind reads the other kind's last id and price
 * from prefs. It then calls setSelectedCoupons or setSelectedCouponsWithExtra, followed by
 * refreshOrder.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.QuanOKApplication;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.ResponseCoupons;
import com.seltavo.yuanwuyou.base.util.ListStringUtils;
import com.seltavo.yuanwuyou.base.util.SharedPrefsHelper;
import com.seltavo.yuanwuyou.bean.CartGoods;
import com.seltavo.yuanwuyou.bean.CartItemProduct;
import com.seltavo.yuanwuyou.bean.CostBean;
import com.seltavo.yuanwuyou.bean.CouponsCustBean;
import com.seltavo.yuanwuyou.ui.activity.InvoiceActivity;
import com.seltavo.yuanwuyou.ui.activity.OrderSureJavaActivity;
import com.seltavo.yuanwuyou.view.productsku.AttrLayout;
import com.seltavo.yuanwuyou.view.productsku.MyDialog;
import com.xuexiang.xutil.e.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over cartGoods, one GroupViewHolder2 per store. The store list and the cost list are
 * both read on every bind.
 */
public class OrderSureJavaAdapter extends RecyclerView.Adapter<OrderSureJavaAdapter.GroupViewHolder2> {
    /**
     * Used for strings, dialogs and starting activities, and it receives every total, note and
     * coupon choice.
     */
    private OrderSureJavaActivity activity;
    private List<CartGoods> cartGoods;

    private List<CostBean> costs;

    /**
     * Reassigned on each bind, so it holds the goods of whichever store was bound last, not of any
     * one card.
     */
    public List<CartItemProduct> cartItems;
    /**
     * Like cartItems, this is overwritten on each bind and reflects only the latest bound
     * position.
     */
    private CartGoods currentGoods;
    /**
     * Overwritten on each bind with that card's joined ids. The coupon requests use the captured
     * local idsList instead.
     */
    private String goodsIds = "";

    /**
     * A new child adapter is made on each bind, and this field keeps only the most recent one.
     */
    public OrderSureChildAdapter childAdapter;

    /**
     * Shared by both coupon dialogs and replaced on each successful load. Row clicks index into
     * whichever list the latest dialog loaded.
     */
    private List<CouponsCustBean> coupons;
    private MyDialog dialog;
    /**
     * The coupon taken from the latest row click in either dialog.
     */
    private CouponsCustBean selectedCoupon;
    private SharedPrefsHelper prefs;

    /**
     * The picks made through this adapter. The click handlers read the other kind's pick from
     * prefs into locals with the same names, not from these fields.
     */
    int couponId = 0;
    int expressId = 0;
    int couponType = 0;
    double couponMoney = 0;
    double expressMoney = 0;
    double couponExtraMoney = 0;
    /**
     * Sums over every CostBean that matches a store in cartGoods. Each match during binding
     * recomputes them and then sends the new sums to the activity.
     */
    double couponExpressTotal = 0;
    double couponTotal = 0;
    double redPacketTotal = 0;
    double crossStoreReduceTotal = 0;
    double actualTotal = 0;

    /**
     * Keeps the caller's lists by reference, not copies, so changes made to them later appear on
     * the next bind. Creating an adapter wipes both "select_more" keys in prefs.
     */
    public OrderSureJavaAdapter(OrderSureJavaActivity activity, List<CartGoods> cartGoods, List<CostBean> costs) {
        this.activity = activity;
        this.cartGoods = cartGoods;
        this.costs = costs;
        this.prefs = new SharedPrefsHelper(activity);
        // 初始化优惠券 多选ID
        this.prefs.putString("coupons_select_more", "");
        // 初始化快递 多选ID
        this.prefs.putString("express_select_more", "");
    }

    @NonNull
    @Override
    public GroupViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView adds the row view itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group, parent, false);
        return new GroupViewHolder2(inflate);
    }

    @Override
    public int getItemCount() {
        // A null list shows no cards rather than throwing.
        return (cartGoods == null ? 0 : cartGoods.size());
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder2 holder, int position) {
        this.currentGoods = cartGoods.get(position);
        List<CartItemProduct> currentGoodsGoods = new ArrayList<>();
        currentGoodsGoods = currentGoods.getGoods();
        holder.storeNameText.setText(cartGoods.get(position).getStoreName());
        // Holders are recycled, so every price text is reset to 0.00 first. Without this, a store
        // with no CostBean would show the figures of the store the holder last displayed.
        holder.preferentialPriceText.setText(activity.getString(R.string.rmb_X, 0.00));
        holder.expressPriceText.setText(activity.getString(R.string.rmb_X, 0.00));
        holder.discountPriceText.setText(activity.getString(R.string.rmb_X, 0.00));
        holder.couponsPriceText.setText(activity.getString(R.string.rmb_X, 0.00));
        holder.totalPriceText.setText(activity.getString(R.string.rmb_X, 0.00));
        holder.expressTypeText.setText(activity.getString(R.string.rmb_X, 0.00));

        int storeId = currentGoods.getStoreId();
        CostBean costBean = new CostBean();

        // Scans every CostBean. If two share this storeId, the texts end up with the last match,
        // and updateTotals runs once for each match.
        if (costs != null) {
            for (int i = 0;i < costs.size();i++) {
                costBean = costs.get(i);
                if (storeId == costBean.getStoreId()) {
                    holder.expressTypeText.setText(activity.getString(R.string.rmb_X, costBean.getExpressMoneyCal()));
                    holder.preferentialPriceText.setText(activity.getString(R.string.rmb_preferential_coupons, costBean.getDiscountMoney()));
                    holder.expressPriceText.setText(activity.getString(R.string.rmb_preferential_coupons, costBean.getCouponExpressMoney()));
                    holder.discountPriceText.setText(activity.getString(R.string.rmb_preferential_coupons, costBean.getCouponMoney()));
                    holder.couponsPriceText.setText(activity.getString(R.string.rmb_X, costBean.getStoreReduceMoney()));
                    holder.totalPriceText.setText(activity.getString(R.string.rmb_X, costBean.getActualMoney()));

                    // Recomputes the totals for all stores, not just this one. For example, stores
                    // with actual money 30 and 20 give actualTotal 50, and it is sent again each
                    // time a matched card is bound.
                    updateTotals();
                }
            }
        }

        cartItems = cartGoods.get(position).getGoods();

        // The ids are joined with commas, so ids "12" and "15" give "12,15". goodsIds is one field
        // for the whole adapter and holds the store bound most recently. Both coupon requests
        // send this card's own idsList.
        List<String> lists = new ArrayList<>();
        for (int i = 0;i < cartItems.size();i++) {
            lists.add(cartItems.get(i).getId());
        }
        String idsList = ListStringUtils.join(lists, ",");
        goodsIds = idsList;

        // Each keystroke passes the full current text to activity.setNote, with this card's
        // store id.
        if (holder.noteWatcher != null) {
            // The holder may now show a different store. Without this removal, the old watcher
            // would keep calling setNote with the previous store id alongside the new one.
            holder.noteEdit.removeTextChangedListener(holder.noteWatcher);
        }
        holder.noteWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // storeId is the value captured at bind time, so notes go to the store this holder
                // showed when it was last bound.
                activity.setNote(storeId, s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.noteEdit.addTextChangedListener(holder.noteWatcher);

        // Reset to a fixed label on every bind. Nothing in this adapter reads a result back from
        // InvoiceActivity.
        holder.invoiceText.setText("不开发票");
        holder.invoiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started with no extras, so the invoice screen gets no store or order context
                // from this card.
                Intent intent = new Intent(activity, InvoiceActivity.class);
                activity.startActivity(intent);
            }
        });

        // The child list gets the store position and the goods list from the CartGoods object
        // itself.
        childAdapter = new OrderSureChildAdapter(activity, position, cartGoods.get(position).goods);
        holder.childRecycler.setLayoutManager(new LinearLayoutManager(activity));
        holder.childRecycler.setAdapter(childAdapter);

        /**
         * 优惠券监听
         */
        holder.discountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is read when the row is clicked, not when the card is bound, so the
                // current login is used.
                String t = QuanOKApplication.getInstance().getUserInfo().getToken();
                ApiClient.loadCartCoupons("1", idsList, t,
                        new BaseObserver<ResponseCoupons>(activity) {
                            @Override
                            protected boolean shouldShowDialog() {
                                return false;
                            }

                            @Override
                            protected void onSuccess(ResponseCoupons data) {
                                // A null data list ends here silently, and no dialog opens.
                                if (data.data != null) {
                                    coupons = new ArrayList<>();
                                    coupons = data.data;
                                    dialog = new MyDialog(activity, R.style.GoodDialog);
                                    // Fixed side margins of 100 and wrap-content height, so the
                                    // dialog is only as tall as its list.
                                    dialog.setMarginLeft(100);
                                    dialog.setMarginRight(100);
                                    dialog.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                                    View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_coupons, null);
                                    dialog.setContentView(layout);
                                    TextView tv_title = layout.findViewById(R.id.tv_title);
                                    tv_title.setText("领券");

                                    // 关闭
                                    ImageView iv_close = layout.findViewById(R.id.iv_close);
                                    iv_close.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });

                                    // 不使用优惠券
                                    TextView tv_colse = layout.findViewById(R.id.tv_colse);
                                    tv_colse.setText("不使用优惠券");
                                    tv_colse.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // 清空 多选ID
                                            prefs.putString("coupons_select_more", "");

                                            // Clears the goods coupon in both the fields and
                                            // prefs. The express choice is read back from prefs,
                                            // so a stored express id 7 with price "5.0" is sent as
                                            // (0, 0.0, 7, 5.0).
                                            couponMoney = 0;
                                            couponId = 0;
                                            prefs.putInt("coupons_select_id", couponId);
                                            prefs.putString("coupons_select_price", String.valueOf(couponMoney));
                                            int expressId = prefs.getInt("express_select_id");
                                            // The express price key must already hold a parseable
                                            // number, or parseDouble throws here.
                                            double expressMoney = Double.parseDouble(prefs.getString("express_select_price"));
                                            activity.setSelectedCoupons(couponId, couponMoney, expressId, expressMoney);

                                            // Called only after the new selection has been handed
                                            // to the activity.
                                            activity.refreshOrder();

                                            // The card shows 0.00 at once, without waiting for new
                                            // CostBean values.
                                            holder.discountPriceText.setText(activity.getString(R.string.rmb_preferential_coupons, 0.00));
                                            dialog.dismiss();
                                        }
                                    });

                                    RecyclerView coupons_rv = layout.findViewById(R.id.coupons_rv);
                                    LinearLayoutManager layoutManager = new AttrLayout(activity);
                                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                    coupons_rv.setLayoutManager(layoutManager);
                                    CouponsAvailableMoreAdapter adapter = new CouponsAvailableMoreAdapter(activity, coupons, "1");
                                    coupons_rv.setAdapter(adapter);
                                    adapter.setOnItemClickListener(new CouponsAvailableMoreAdapter.CouponsAvailableMoreItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) {
                                            // Both extra values are zeroed on every pick and
                                            // passed through as 0, so setSelectedCouponsWithExtra
                                            // always receives type 0 and extra 0 from here.
                                            couponType = 0;
                                            couponExtraMoney = 0;

                                            // The position indexes the same list given to this
                                            // dialog's CouponsAvailableMoreAdapter.
                                            selectedCoupon = coupons.get(position);
                                            couponId = selectedCoupon.getId();
                                            couponMoney = selectedCoupon.getMoney();
                                            prefs.putInt("coupons_select_id", couponId);
                                            prefs.putString("coupons_select_price", String.valueOf(couponMoney));
                                            int expressId = prefs.getInt("express_select_id");
                                            double expressMoney = Double.parseDouble(prefs.getString("express_select_price"));
                                            activity.setSelectedCouponsWithExtra(couponId, couponMoney, expressId, expressMoney, couponType, couponExtraMoney);

                                            // 设置 多选ID
                                            prefs.putString("coupons_select_more", String.valueOf(position));

                                            // Shows the picked coupon's own money right away,
                                            // before refreshOrder delivers new costs.
                                            holder.discountPriceText.setText(activity.getString(R.string.rmb_preferential_coupons, selectedCoupon.getMoney()));
                                            activity.refreshOrder();
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show();
                                    // Once shown, the dialog ignores taps outside it. It closes
                                    // only through the close icon, the "no coupon" text or a row
                                    // pick.
                                    dialog.setCanceledOnTouchOutside(false);
                                }
                            }

                            @Override
                            protected void onFailure(Throwable e) {
                                // Only the exception message is passed on. No dialog opens and no
                                // selection changes.
                                a_2.a(e.getMessage());
                            }

                        });
            }
        });

        /**
         * 快递优惠券监听
         */
        holder.expressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String t = QuanOKApplication.getInstance().getUserInfo().getToken();
                ApiClient.loadCartCoupons("2", idsList, t,
                        new BaseObserver<ResponseCoupons>(activity) {
                            @Override
                            protected boolean shouldShowDialog() {
                                return false;
                            }

                            @Override
                            protected void onSuccess(ResponseCoupons data) {
                                if (data.data != null) {
                                    coupons = new ArrayList<>();
                                    coupons = data.data;
                                    dialog = new MyDialog(activity, R.style.GoodDialog);
                                    dialog.setMarginLeft(100);
                                    dialog.setMarginRight(100);
                                    dialog.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                                    View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_coupons, null);
                                    dialog.setContentView(layout);
                                    TextView tv_title = layout.findViewById(R.id.tv_title);
                                    tv_title.setText("领券");

                                    // 关闭
                                    ImageView iv_close = layout.findViewById(R.id.iv_close);
                                    iv_close.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });

                                    // 不使用优惠券
                                    TextView tv_colse = layout.findViewById(R.id.tv_colse);
                                    tv_colse.setText("不使用优惠券");
                                    tv_colse.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // 清空 多选ID
                                            prefs.putString("express_select_more", "");

                                            // Clears the express pick. For example, a stored goods
                                            // coupon id 4 with price "10.0" goes out as (4, 10.0,
                                            // 0, 0.0).
                                            expressMoney = 0;
                                            expressId = 0;
                                            prefs.putInt("express_select_id", expressId);
                                            prefs.putString("express_select_price", String.valueOf(expressMoney));
                                            int couponId = prefs.getInt("coupons_select_id");
                                            // Needs "coupons_select_price" to hold a parseable
                                            // number, or this parse throws.
                                            double couponMoney = Double.parseDouble(prefs.getString("coupons_select_price"));
                                            activity.setSelectedCoupons(couponId, couponMoney, expressId, expressMoney);

                                            activity.refreshOrder();

                                            holder.expressPriceText.setText(activity.getString(R.string.rmb_preferential_coupons, 0.00));
                                            dialog.dismiss();
                                        }
                                    });

                                    RecyclerView coupons_rv = layout.findViewById(R.id.coupons_rv);

                                    LinearLayoutManager layoutManager = new AttrLayout(activity);
                                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                    coupons_rv.setLayoutManager(layoutManager);
                                    CouponsAvailableMoreAdapter adapter = new CouponsAvailableMoreAdapter(activity, coupons, "2");
                                    coupons_rv.setAdapter(adapter);
                                    adapter.setOnItemClickListener(new CouponsAvailableMoreAdapter.CouponsAvailableMoreItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) {
                                            couponType = 0;
                                            couponExtraMoney = 0;

                                            selectedCoupon = coupons.get(position);
                                            // Sets the adapter's expressId and expressMoney
                                            // fields, not locals, so these values are used both in
                                            // the call below and in the card text.
                                            expressId = selectedCoupon.getId();
                                            expressMoney = selectedCoupon.getMoney();
                                            prefs.putInt("express_select_id", expressId);
                                            prefs.putString("express_select_price", String.valueOf(expressMoney));
                                            int couponId = prefs.getInt("coupons_select_id");
                                            double couponMoney = Double.parseDouble(prefs.getString("coupons_select_price"));
                                            activity.setSelectedCouponsWithExtra(couponId, couponMoney, expressId, expressMoney, couponType, couponExtraMoney);
                                            // 设置 多选ID
                                            prefs.putString("express_select_more", String.valueOf(position));

                                            // Shows the picked express coupon's money straight
                                            // away.
                                            holder.expressPriceText.setText(activity.getString(R.string.rmb_preferential_coupons, expressMoney));
                                            activity.refreshOrder();
                                            dialog.dismiss();
                                        }
                                    });

                                    dialog.show();
                                    dialog.setCanceledOnTouchOutside(false);
                                }
                            }

                            @Override
                            protected void onFailure(Throwable e) {
                                a_2.a(e.getMessage());
                            }

                        });
            }
        });
    }

    /**
     * Zeroes every sum before adding, so repeated calls do not pile up. It is only called inside
     * the costs != null branch, so the inner loop never sees a null list.
     */
    private void updateTotals() {
        couponExpressTotal = 0;
        couponTotal = 0;
        redPacketTotal = 0;
        crossStoreReduceTotal = 0;
        actualTotal = 0;
        // Every store is paired with every CostBean. A cost whose store id is not in cartGoods
        // adds nothing, and a store with two matching costs adds both.
        for (CartGoods goods : cartGoods) {
            for (CostBean cost : costs) {
                if (goods.getStoreId() == cost.getStoreId()) {
                    couponExpressTotal += cost.getCouponExpressMoney();
                    couponTotal += cost.getCouponMoney();
                    redPacketTotal += cost.getRedPacketMoney();
                    crossStoreReduceTotal += cost.getCrossStoreReduceMoney();
                    actualTotal += cost.getActualMoney();
                }
            }
        }
        activity.updateTotalPrice(actualTotal, couponTotal, couponExpressTotal, redPacketTotal, crossStoreReduceTotal);
    }

    /**
     * Keeps its note watcher so a later bind can detach it before adding a new one.
     */
    class GroupViewHolder2 extends RecyclerView.ViewHolder {
        private TextView storeNameText;
        private RecyclerView childRecycler;

        private TextView preferentialPriceText;
        private LinearLayout expressLayout;
        private TextView expressTypeText;
        private TextView expressPriceText;
        private EditText noteEdit;
        private TextView discountPriceText;
        private TextView couponsPriceText;
        private LinearLayout invoiceLayout;
        private TextView invoiceText;
        private TextView totalPriceText;
        private LinearLayout discountLayout;
        /**
         * Null until the first bind, which is why onBindViewHolder checks it before removing it.
         */
        private TextWatcher noteWatcher;

        public GroupViewHolder2(View v) {
            super(v);
            storeNameText = (TextView) v.findViewById(R.id.tv_group);
            childRecycler = (RecyclerView) v.findViewById(R.id.child_recyclerView);

            TextView preferentialText = (TextView) v.findViewById(R.id.tv_courier1);
            expressTypeText = (TextView) v.findViewById(R.id.tv_courier_type2);
            expressLayout = (LinearLayout) v.findViewById(R.id.view_expressage);
            expressPriceText = (TextView) v.findViewById(R.id.tv_expressage_price);
            preferentialPriceText = (TextView) v.findViewById(R.id.tv_preferential_price_order);
            discountPriceText = (TextView) v.findViewById(R.id.tv_discount_price);
            couponsPriceText = (TextView) v.findViewById(R.id.tv_coupons_price);
            noteEdit = (EditText) v.findViewById(R.id.et_note_type);
            totalPriceText = (TextView) v.findViewById(R.id.tv_total_price_order);
            discountLayout = (LinearLayout) v.findViewById(R.id.view_discount);
            invoiceLayout = (LinearLayout) v.findViewById(R.id.view_invoice);
            invoiceText = (TextView) v.findViewById(R.id.tv_invoice);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }
}
