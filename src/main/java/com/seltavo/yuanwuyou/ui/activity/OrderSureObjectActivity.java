/*
 * Runs an order confirmation screen for buying one goods spec in a given quantity. initData reads
 * the count and goods data from the intent extras, and initView binds the views and requests the
 * default address. A loaded or picked address triggers an express template request, then
 * calculateFreight, then refreshTotal. The goods-coupon and freight-coupon dialogs share
 * couponDiscount, discountCouponValue, freight and goodsTotal with those steps and rewrite the
 * price labels themselves. The pay button reads the shown total back out of a label and passes it
 * with the order fields to submitOrder.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.ResponseCoupons;
import com.seltavo.yuanwuyou.base.network.response.ResponseDefaultAddress;
import com.seltavo.yuanwuyou.base.network.response.ResponseExpressTemplate;
import com.seltavo.yuanwuyou.base.util.NumberFormatUtil;
import com.seltavo.yuanwuyou.base.util.SharedPrefsHelper;
import com.seltavo.yuanwuyou.bean.AddressModel;
import com.seltavo.yuanwuyou.bean.CouponsCustBean;
import com.seltavo.yuanwuyou.bean.ExpressTemplateBean;
import com.seltavo.yuanwuyou.bean.ExpressTemplateMoneyBean;
import com.seltavo.yuanwuyou.bean.GoodsInfo;
import com.seltavo.yuanwuyou.bean.GoodsInfoPassData;
import com.seltavo.yuanwuyou.bean.GoodsSpecSkuBean;
import com.seltavo.yuanwuyou.ui.adapter.CouponsAvailableAdapter;
import com.seltavo.yuanwuyou.view.productsku.AttrLayout;
import com.seltavo.yuanwuyou.view.productsku.MyDialog;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xutil.e.a_2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OrderSureObjectActivity extends BaseActivity {

    private TextView tv_name, tv_tel, tv_address,
            tv_goods_name, tv_goods_type, tv_goods_price, tv_goods_num,
            tv_courier, tv_courier_fee;
    private LinearLayout view_expressage;
    private TextView tv_expressage_price;
    private LinearLayout view_invoice;
    private TextView tv_preferential_price_order, tv_discount_price,
            tv_coupons_price, tv_total_price_order;
    private LinearLayout view_discount;
    private TextView tv_total_price, tv_no_price, tv_preferential_price;
    private SuperButton btn_sure_pay;
    private RelativeLayout rl_goto_address;
    private EditText et_note_type;
    /**
     * Threshold the pay button compares totalAmount against to choose between tv_total_price and
     * tv_no_price.
     */
    private double minPayable = 0;
    //刷新收货地址 UI
    private void showAddress(final AddressModel addressModel) {
        tv_name.setText(addressModel.getBuyer());
        tv_tel.setText(addressModel.getTel());
        // Province, city, area and street are joined with no separator. addressId keeps the id as
        // text for the order submit.
        tv_address.setText(addressModel.getProvince() + addressModel.getCity() + addressModel.getArea() + addressModel.getAddress());
        addressId = String.valueOf(addressModel.getId());
    }

    /**
     * Quantity from the "mCount" extra. It drives goodsTotal, the freight steps and the coupon
     * requests.
     */
    private int count;
    private GoodsInfoPassData goodsInfoPassData;
    private GoodsSpecSkuBean goodsSpec;
    private GoodsInfo goodsInfo;
    /**
     * Price of the chosen spec, copied from goodsSpec in initData.
     */
    private double unitPrice;
    /**
     * Set only by refreshTotal, so the coupon dialogs leave it unchanged. The pay button's choice
     * of label therefore follows the last freight calculation.
     */
    private double totalAmount = 0;
    private String addressId = "";


    private MyDialog dialog;
    private List<CouponsCustBean> coupons;
    private CouponsCustBean selectedCoupon;
    private AddressModel defaultAddress;

    /**
     * Passed to setBaseAmount and submitOrder; nothing shown here assigns it.
     */
    int expressTemplateId = 0;
    /**
     * Shared by both coupon dialogs, so it holds the id of whichever coupon, goods or freight, was
     * chosen last.
     */
    int couponId = 0;
    /**
     * Amount of the chosen goods coupon, or 0 when none is chosen.
     */
    double couponDiscount = 0;
    /**
     * Amount of the chosen freight coupon, or 0 when none is chosen.
     */
    double discountCouponValue = 0;
    /**
     * Freight left to pay after the freight coupon, set only when that coupon does not exceed the
     * freight.
     */
    double surplusDiscount = 0;
    /**
     * unitPrice times count, fixed in initData; every coupon threshold check compares against it.
     */
    double goodsTotal = 0;
    /**
     * Freight from the last template calculation; it is 0 when shipping is free.
     */
    double freight = 0;

    private ExpressTemplateBean expressTemplate;
    private List<ExpressTemplateMoneyBean> expressTemplateMoneyList;

    /**
     * Recomputes the total from price, count and freight less the selected coupons, and shows
     * their discount. It runs after every freight calculation, such as after an address change.
     */
    private void refreshTotal(double unitPrice, int count, double freight) {
        // Each part is floored at zero on its own, so a coupon can't cancel more than its part.
        // Example: price 30, count 2, goods coupon 10, freight 8, freight coupon 10 gives 50 +
        // max(-2, 0) = 50, and the discount shown is 20.
        totalAmount = Math.max(unitPrice * count - couponDiscount, 0) + Math.max(freight - discountCouponValue, 0);
        tv_total_price_order.setText(getString(R.string.rmb_X, totalAmount));
        //合计
        tv_total_price.setText(getString(R.string.rmb_X, totalAmount));
        //优惠
        tv_preferential_price.setText(getString(R.string.rmb_preferential, couponDiscount + discountCouponValue));
    }


    //获取快递模板
    private void loadExpressTemplate(String id, final String province) {
        // The BaseObserver hides its dialog for this call because shouldShowDialog returns false.
        // The same holds for the other requests in this class.
        ApiClient.loadExpressTemplate(id, new BaseObserver<ResponseExpressTemplate>(this) {
            @Override
            protected void onSuccess(ResponseExpressTemplate responseCoupons) {
                // When data is null, nothing is stored and the freight and total keep their
                // previous values.
                if (responseCoupons.data != null) {
                    expressTemplateMoneyList = new ArrayList<>();
                    expressTemplate = responseCoupons.data.getExpressTemplate();
                    expressTemplateMoneyList = responseCoupons.data.getExpressTemplateMoneyList();
                    // The province decides which price row of the template applies.
                    calculateFreight(expressTemplate, expressTemplateMoneyList, province);
                }
            }

            @Override
            protected void onFailure(Throwable throwable) {
                // The failure message is handed to a_2.a; freight and totals stay as they were.
                a_2.a(throwable.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }

    /**
     * The template's free-shipping subtotal; 0 or less means shipping is always free.
     */
    private double freeShippingThreshold = 0;

    /**
     * Only setBaseAmount writes this value; updatePriceViews compares the total against it.
     */
    private double baseAmount = 0;
    /**
     * Per-item weight of the goods, read in initData and used by the weight-based pricing.
     */
    private double weight = 0;

    //根据运费模板计算运费
    private void calculateFreight(ExpressTemplateBean model, List<ExpressTemplateMoneyBean> moneys, String province) {
        // Stays 0 on the free-shipping path and when the price list is empty.
        double fee = 0.0;

        // Read before the label and fee steps so the free-shipping test below uses this template's
        // threshold.
        freeShippingThreshold = model.getFree();

        //选择物流
        if (1 == model.getExpress()) {
            // Express codes 1, 2 and 3 set the carrier label; any other code leaves the label as
            // it was.
            tv_courier.setText("快递");
        } else if (2 == model.getExpress()) {
            tv_courier.setText("EMS");
        } else if (3 == model.getExpress()) {
            tv_courier.setText("平邮");
        }

        // Example: threshold 100 and subtotal 2 × 30 = 60 charges freight, while a threshold of 0
        // is always free.
        if (freeShippingThreshold <= 0 || unitPrice * count >= freeShippingThreshold) {
            //免运费
            tv_courier_fee.setText("免邮");
        } else {
            // Each row sets fee. The loop stops at the first row whose provinces contain the
            // province, and if no row matches, the fee comes from the last row.
            for (int i = 0; i < moneys.size(); i++) {
                ExpressTemplateMoneyBean moneyModel = moneys.get(i);
                // contains works on whatever getProvinces returns, so the trimmed province name
                // only has to appear inside it.
                if (moneyModel.getProvinces().contains(province)) {
                    // 按件数计费
                    if (1 == model.getType()) {
                        // Per-item pricing: the first firstNum items cost firstMoney, and each
                        // started block of nextNum further items adds nextMoney.
                        int first = moneyModel.getFirstNum();
                        fee = moneyModel.getFirstMoney();
                        int next = moneyModel.getNextNum();
                        double money = moneyModel.getNextMoney();
                        int value = count - first;

                        if (value > 0) {
                            if (next > 0) {
                                // Example: first 1 at 10, next 2 at 5, count 4 gives value 3 and
                                // ceil(3 / 2) = 2, so the fee is 10 + 2 × 5 = 20.
                                fee += ((int) Math.ceil((double) (value) / next) * money);
                                tv_courier_fee.setText(getString(R.string.rmb_X, fee));
                            } else {
                                // A nextNum of 0 or less means extra items add nothing, which also
                                // avoids dividing by zero.
                                tv_courier_fee.setText(getString(R.string.rmb_X, fee));
                            }
                        } else {
                            tv_courier_fee.setText(getString(R.string.rmb_X, fee));
                        }
                    } else {
                        // Weight pricing uses the same first and next rule, applied to the total
                        // weight instead of the item count.
                        int first = moneyModel.getFirstNum();
                        fee = moneyModel.getFirstMoney();
                        int next = moneyModel.getNextNum();
                        double money = moneyModel.getNextMoney();
                        // Example: weight 0.5 and count 5 give 2.5; less first 1 leaves 1.5, so
                        // next 1 charges ceil(1.5) = 2 blocks.
                        double value = weight * count - first;
                        if (value > 0) {
                            if (next > 0) {
                                fee += ((int) Math.ceil((value) / next) * money);
                                tv_courier_fee.setText(getString(R.string.rmb_X, fee));
                            } else {
                                tv_courier_fee.setText(getString(R.string.rmb_X, fee));
                            }
                        } else {
                            tv_courier_fee.setText(getString(R.string.rmb_X, fee));
                        }
                    }
                    // Stops at the matching row so later rows can't overwrite its fee.
                    break;
                } else {
                    // For a row that doesn't match, the fee is computed with the same rules, so
                    // the last row sets the price when no row matches.
                    if (1 == model.getType()) {
                        int first = moneyModel.getFirstNum();
                        fee = moneyModel.getFirstMoney();
                        int next = moneyModel.getNextNum();
                        double money = moneyModel.getNextMoney();
                        int value = count - first;

                        if (value > 0) {
                            if (next > 0) {
                                fee += ((int) Math.ceil((double) (value) / next) * money);
                                tv_courier_fee.setText(getString(R.string.rmb_X, fee));
                            } else {
                                tv_courier_fee.setText(getString(R.string.rmb_X, fee));
                            }
                        } else {
                            tv_courier_fee.setText(getString(R.string.rmb_X, fee));
                        }
                    } else {
                        int first = moneyModel.getFirstNum();
                        fee = moneyModel.getFirstMoney();
                        int next = moneyModel.getNextNum();
                        double money = moneyModel.getNextMoney();
                        double value = weight * count - first;

                        if (value > 0) {
                            if (next > 0) {
                                fee += ((int) Math.ceil((value) / next) * money);
                                tv_courier_fee.setText(getString(R.string.rmb_X, fee));
                            } else {
                                tv_courier_fee.setText(getString(R.string.rmb_X, fee));
                            }
                        } else {
                            tv_courier_fee.setText(getString(R.string.rmb_X, fee));
                        }
                    }
                }
            }
        }
        // Stored for refreshTotal and for the coupon dialogs, which recompute totals from it.
        freight = fee;
        // After an address change, this recalculates the totals with the coupon amounts already
        // chosen.
        refreshTotal(unitPrice, count, freight);
    }

    //修改后金额
    public void updatePriceViews(double total, double discount, double coupon) {
        // The BigDecimal result is not used for the text; the labels format total directly.
        BigDecimal pay = new BigDecimal(total);
        // Both branches below write the same text, so allowPayment does not change what is shown.
        boolean allowPayment = total > baseAmount;
        pay.setScale(2, BigDecimal.ROUND_HALF_UP);
        if (allowPayment) {
            //合计
            tv_total_price.setText(getString(R.string.rmb_X, total));
            //优惠
            tv_preferential_price.setText(getString(R.string.rmb_preferential, discount + coupon));
        } else {
            //合计
            tv_total_price.setText(getString(R.string.rmb_X, total));
            //优惠
            tv_preferential_price.setText(getString(R.string.rmb_preferential, discount + coupon));
        }
    }

    /**
     * Only price is kept. Callers pass couponDiscount as price, so baseAmount follows the current
     * goods coupon amount.
     */
    public void setBaseAmount(int id, double price, int num, double openPrice) {
        baseAmount = price;
    }

    /**
     * Holds "coupons_select" and "express_select": the chosen list position as text, or empty text
     * when no coupon is chosen.
     */
    private SharedPrefsHelper selectionCache;


    private void submitOrder(String expressTemplateId, String couponId, String specId,
                             String goodsNum, String payType, String addressId,
                             String goodsTotalFees, String note, String token) {

    }

    //获取该订单可用的运费优惠券
    private void loadExpressCoupons(String couponType, String specId, String goodsNum, String token) {
        // Coupon type "2" is the freight coupon request; the dialog opens only after the list
        // arrives.
        ApiClient.loadUsableGoodsCoupons(couponType, specId, goodsNum, token, new BaseObserver<ResponseCoupons>(this) {
            @Override
            protected void onSuccess(ResponseCoupons responseCoupons) {
                // When data is null, no dialog opens.
                if (responseCoupons.data != null) {
                    coupons = new ArrayList<>();
                    coupons = responseCoupons.data;
                    showExpressCouponDialog(coupons);
                }
            }

            @Override
            protected void onFailure(Throwable throwable) {
                a_2.a(throwable.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }

    //获取该订单可用的优惠券
    private void loadCoupons(String couponType, String specId, String goodsNum, String token) {
        // Coupon type "1" is the goods coupon request, sent when the discount row is tapped.
        ApiClient.loadGoodsPageCoupons(couponType, specId, goodsNum, token, new BaseObserver<ResponseCoupons>(this) {
            @Override
            protected void onSuccess(ResponseCoupons responseCoupons) {
                // The dialog is built only from a non-null list.
                if (responseCoupons.data != null) {
                    coupons = new ArrayList<>();
                    coupons = responseCoupons.data;
                    showCouponDialog(coupons);
                }
            }

            @Override
            protected void onFailure(Throwable throwable) {
                a_2.a(throwable.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }

    //显示商品优惠券
    private void showCouponDialog(List<CouponsCustBean> coupons) {
        // A new dialog replaces the reference on each open; the click listeners use whichever
        // dialog the field holds when they run.
        dialog = new MyDialog(context, R.style.GoodDialog);
        dialog.setMarginLeft(100);
        dialog.setMarginRight(100);
        dialog.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_coupons, null);
        dialog.setContentView(view);
        TextView title = view.findViewById(R.id.tv_title);
        title.setText("领券");
        ImageView close = view.findViewById(R.id.iv_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView tv_colse = view.findViewById(R.id.tv_colse);
        tv_colse.setText("不使用优惠券");
        tv_colse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the goods coupon keeps the freight coupon. Example: goods 60, freight
                // 8, freight coupon 5 gives 63; a freight coupon of 10 gives 60.
                selectionCache.put("coupons_select", "");
                couponDiscount = 0;
                double total;
                if (freight > discountCouponValue) {
                    total = goodsTotal + freight - discountCouponValue;
                } else {
                    total = goodsTotal;
                }
                tv_total_price_order.setText(context.getString(R.string.rmb_X, total));
                // A goods discount of 0 is passed so the preferential label shows only the freight
                // coupon.
                updatePriceViews(total, 0d, discountCouponValue);
                tv_discount_price.setText(context.getString(R.string.rmb_X, 0d));

                dialog.dismiss();
            }
        });
        RecyclerView rv = view.findViewById(R.id.coupons_rv);
        LinearLayoutManager linearLayoutManager = new AttrLayout(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        // "1" is the same value sent as the coupon type for goods coupons.
        CouponsAvailableAdapter adapter = new CouponsAvailableAdapter(this, coupons, "1");
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new CouponsAvailableAdapter.CouponsAvailableItemClickListener() {
            @Override
            public void onItemClick(View view1, int position) {
                // The index comes from the adapter and is read from the list this dialog was built
                // with.
                selectedCoupon = coupons.get(position);
                double threshold = selectedCoupon.getLimitMoney();
                // The test is strictly greater. Example: limit 50 with goodsTotal 50 is rejected
                // and the dialog stays open.
                if (goodsTotal > threshold) {
                    couponId = selectedCoupon.getId();
                    couponDiscount = selectedCoupon.getMoney();
                    // Stores the goods coupon amount as baseAmount.
                    setBaseAmount(expressTemplateId, couponDiscount, couponId, discountCouponValue);
                    // Remembers the chosen position under the goods key.
                    selectionCache.put("coupons_select", position + "");
                    tv_discount_price.setText(getString(R.string.rmb_preferential_coupons, couponDiscount));

                // Example: goods 60, coupon 10, freight 8, freight coupon 5 gives 60 + 3 − 10 =
                // 53.
                if (goodsTotal > couponDiscount) {
                        double total = goodsTotal + Math.max(freight - discountCouponValue, 0) - couponDiscount;
                        tv_total_price_order.setText(context.getString(R.string.rmb_X, total));
                        updatePriceViews(total, couponDiscount, discountCouponValue);
                    } else {
                        // When the coupon covers all the goods, only the freight left after its
                        // coupon remains. Example: goods 20, coupon 30, freight 8 gives 8.
                        double total = 0;
                        if (freight > discountCouponValue) {
                            total = freight - discountCouponValue;
                        } else {
                            total = 0;
                        }
                        // goodsTotal is passed as the discount, so the shown saving is capped at
                        // the goods amount rather than the coupon amount.
                        updatePriceViews(total, goodsTotal, discountCouponValue);
                        tv_total_price_order.setText(context.getString(R.string.rmb_X, total));
                    }
                    dialog.dismiss();
                } else {
                    // A rejected coupon changes no amounts and leaves the dialog open.
                    a_2.a("金额不满足哦");
                }
            }
        });
        dialog.show();
        // Set after show, so only the close icon, the no-coupon text or a valid pick closes the
        // dialog.
        dialog.setCanceledOnTouchOutside(false);
    }

    //显示运费优惠券
    private void showExpressCouponDialog(List<CouponsCustBean> coupons) {
        // Same dialog layout as the goods coupons, but picks here change discountCouponValue
        // instead of couponDiscount.
        dialog = new MyDialog(context, R.style.GoodDialog);
        dialog.setMarginLeft(100);
        dialog.setMarginRight(100);
        dialog.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_coupons, null);
        dialog.setContentView(view);
        TextView title = view.findViewById(R.id.tv_title);
        title.setText("领券");
        ImageView close = view.findViewById(R.id.iv_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView tv_colse = view.findViewById(R.id.tv_colse);
        tv_colse.setText("不使用优惠券");
        tv_colse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the freight coupon keeps the goods coupon. Example: goods 60, coupon
                // 10, freight 8 gives 58; goods 20 with coupon 30 leaves only the freight, 8.
                selectionCache.put("express_select", "");
                discountCouponValue = 0;
                double total = 0;
                if (goodsTotal > couponDiscount) {
                    total = goodsTotal + freight - couponDiscount;
                } else if (freight > 0) {
                    total = freight - 0;
                } else {
                    total = 0;
                }
                tv_total_price_order.setText(context.getString(R.string.rmb_X, total));
                // Passes 0 for the freight coupon so the preferential label shows only the goods
                // coupon.
                updatePriceViews(total, couponDiscount, 0d);
                tv_expressage_price.setText(context.getString(R.string.rmb_X, 0d));

                dialog.dismiss();
            }
        });
        RecyclerView rv = view.findViewById(R.id.coupons_rv);
        LinearLayoutManager linearLayoutManager = new AttrLayout(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        // "2" is the same value sent as the coupon type for freight coupons.
        CouponsAvailableAdapter adapter = new CouponsAvailableAdapter(this, coupons, "2");
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new CouponsAvailableAdapter.CouponsAvailableItemClickListener() {
            @Override
            public void onItemClick(View view1, int position) {
                selectedCoupon = coupons.get(position);
                double threshold = selectedCoupon.getLimitMoney();
                // Freight coupons are also gated on the goods subtotal, strictly greater than the
                // limit, and not on the freight.
                if (goodsTotal > threshold) {
                    couponId = selectedCoupon.getId();
                    discountCouponValue = selectedCoupon.getMoney();
                    // Passes couponDiscount, so baseAmount stays the goods coupon amount even
                    // here.
                    setBaseAmount(expressTemplateId, couponDiscount, couponId, discountCouponValue);
                    selectionCache.put("express_select", position + "");
                    tv_expressage_price.setText(context.getString(R.string.rmb_preferential_coupons, discountCouponValue));

                    // A coupon larger than the freight covers all of it. Example: goods 60, coupon
                    // 10, freight 8, freight coupon 10 gives 50.
                    if (discountCouponValue > freight) {
                        double total = goodsTotal - couponDiscount;
                        tv_total_price_order.setText(context.getString(R.string.rmb_X, total));
                        updatePriceViews(total, couponDiscount, discountCouponValue);
                    } else {
                        // When the coupon equals the freight, this branch runs and surplusDiscount
                        // is 0. Example: freight 8 and coupon 5 give 3, so the total is 60 + 3 −
                        // 10 = 53.
                        surplusDiscount = freight - discountCouponValue;
                        double total = goodsTotal + surplusDiscount - couponDiscount;
                        updatePriceViews(total, couponDiscount, discountCouponValue);
                        tv_total_price_order.setText(context.getString(R.string.rmb_X, total));
                    }
                    dialog.dismiss();
                } else {
                    // Same rejection as the goods dialog; discountCouponValue keeps its previous
                    // value.
                    a_2.a("金额不满足哦");
                }
            }
        });
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
    }

    //默认收货地址
    private void loadDefaultAddress(String token) {
        // Sent at startup from initView; a returned address starts the freight chain.
        ApiClient.loadDefaultAddress(token, new BaseObserver<ResponseDefaultAddress>(this) {
            @Override
            protected void onSuccess(ResponseDefaultAddress responseDefaultAddress) {
                // With no data, the address labels and freight keep their startup values.
                if (responseDefaultAddress != null) {
                    AddressModel addressModel = responseDefaultAddress.data;
                    if (addressModel != null) {
                        defaultAddress = addressModel;
                        showAddress(defaultAddress);
                        String s = defaultAddress.getProvince();
                        // Drops the last character of the province before matching template rows,
                        // so a three-character province yields its first two characters. The
                        // province must not be empty, since substring(0, -1) throws.
                        String province = s.substring(0, s.length() - 1);
                        // Always requests template id "1"; only the province changes between
                        // calls.
                        loadExpressTemplate("1", province);
                    }
                }
            }

            @Override
            protected void onFailure(Throwable throwable) {
                a_2.a(throwable.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_sure_object;
    }

    @Override
    protected void initData() {
        // getExtras must be non-null here; a missing "mCount" reads as 0.
        count = getIntent().getExtras().getInt("mCount");
        // When this extra is absent, unitPrice, weight and goodsTotal stay 0 and the goods labels
        // keep their layout text.
        goodsInfoPassData = (GoodsInfoPassData) getIntent().getExtras().getSerializable("mResponseCart");
        if (goodsInfoPassData != null) {
            goodsInfo = goodsInfoPassData.getGoodsInfo();
            goodsSpec = goodsInfoPassData.getGoodsSpecSkuBean();
            // Weight is per item; calculateFreight multiplies it by count.
            weight = goodsInfo.getGoods().getWeight();

            unitPrice = goodsSpec.getPrice();
            tv_goods_name.setText(goodsInfo.getGoods().getSubject());
            tv_goods_type.setText(goodsSpec.getSpec1Value() + goodsSpec.getSpec2Value());
            tv_goods_price.setText("￥" + " " + NumberFormatUtil.formatMoney(goodsSpec.getPrice()));
            tv_goods_num.setText(count + "");
            // Example: 2 items at 30 give 60, the base for every coupon check and total.
            goodsTotal = unitPrice * count;
        }

    }

    @Override
    protected void initView() {
        // Both selection keys are cleared on each open so no earlier choice is carried over.
        selectionCache = new SharedPrefsHelper(this);
        selectionCache.put("coupons_select", "");
        selectionCache.put("express_select", "");
        tv_name = (TextView) findView(R.id.tv_name_address);
        tv_tel = (TextView) findView(R.id.tv_tel_address);
        tv_address = (TextView) findView(R.id.tv_address);

        ImageView draw_goods = (ImageView) findView(R.id.draw_goods);
        tv_goods_name = (TextView) findView(R.id.tv_name);
        tv_goods_type = (TextView) findView(R.id.tv_type);
        tv_goods_price = (TextView) findView(R.id.tv_price);
        tv_goods_num = (TextView) findView(R.id.tv_num);

        tv_courier = (TextView) findView(R.id.tv_courier1);

        tv_courier_fee = (TextView) findView(R.id.tv_courier_type2);
        // Shows free shipping until a template calculation replaces it.
        tv_courier_fee.setText("免邮");

        view_expressage = (LinearLayout) findView(R.id.view_expressage);
        view_expressage.setOnClickListener(this);
        tv_expressage_price = (TextView) findView(R.id.tv_expressage_price);
        tv_expressage_price.setText(getString(R.string.rmb_X, 0d));
        view_invoice = (LinearLayout) findView(R.id.view_invoice);
        view_invoice.setOnClickListener(this);
        TextView tv_invoice = (TextView) findView(R.id.tv_invoice);

        et_note_type = (EditText) findView(R.id.et_note_type);

        tv_preferential_price_order = (TextView) findView(R.id.tv_preferential_price_order);
        tv_preferential_price_order.setText(getString(R.string.rmb_X, 0d));

        tv_discount_price = (TextView) findView(R.id.tv_discount_price);
        tv_discount_price.setText(getString(R.string.rmb_X, 0d));

        tv_coupons_price = (TextView) findView(R.id.tv_coupons_price);
        tv_coupons_price.setText(getString(R.string.rmb_X, 0d));

        tv_total_price_order = (TextView) findView(R.id.tv_total_price_order);
        tv_total_price_order.setText(getString(R.string.rmb_X, 0d));
        view_discount = (LinearLayout) findView(R.id.view_discount);
        view_discount.setOnClickListener(this);
        tv_total_price = (TextView) findView(R.id.tv_total_price);
        tv_total_price.setText(getString(R.string.rmb_X, 0d));

        tv_no_price = (TextView) findView(R.id.tv_no_price);
        tv_no_price.setText(getString(R.string.rmb_X, 0d));

        tv_preferential_price = (TextView) findView(R.id.tv_preferential_price);
        tv_preferential_price.setText(getString(R.string.rmb_preferential, 0d));

        btn_sure_pay = (SuperButton) findView(R.id.btn_sure_pay);
        btn_sure_pay.setOnClickListener(this);

        rl_goto_address = (RelativeLayout) findView(R.id.rl_goto_address);
        rl_goto_address.setOnClickListener(this);
        // Starts the async address load, which calculateFreight follows; calculateFreight reads
        // count, unitPrice and weight when the response arrives.
        loadDefaultAddress(getUserInfo().getToken());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the address list launch below. Any result code is accepted as
        // long as data is present.
        if (requestCode == 1) {
            if (data != null) {
                // The picked address replaces the default and runs the same province trim and
                // template load as the startup path.
                defaultAddress = data.getParcelableExtra("addressModel");
                showAddress(defaultAddress);
                String s = defaultAddress.getProvince();
                String province = s.substring(0, s.length() - 1);
                loadExpressTemplate("1", province);
            }
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure_pay:
                // The amount paid is read back from the label chosen by totalAmount, not
                // recomputed.
                String price = (totalAmount > minPayable ? tv_total_price : tv_no_price).getText().toString();
                // Drops the first character of the label, such as a currency sign.
                String priceDigits = price.substring(1, price.length());
                // Removes no-break spaces, so a label of a currency sign, a U+00A0 space and 12.50
                // yields 12.50.
                String payAmount = priceDigits.replace("\u00a0", "");
                String templateIds = String.valueOf(expressTemplateId);
                String couponIds = String.valueOf(couponId);
                String specs = goodsSpec.getId();
                String counts = String.valueOf(count);
                String type = "2";
                String note = et_note_type.getText().toString();
                // The coupon id sent is the last one picked in either dialog.
                submitOrder(templateIds, couponIds, specs, counts, type, addressId, payAmount, note, getUserInfo().getToken());
                break;
            case R.id.rl_goto_address:
                Intent intent = new Intent(this, AddressListActivity.class);
                intent.putExtra("order", 1);
                // Request code 1 is what onActivityResult checks.
                startActivityForResult(intent, 1);
                break;
            case R.id.view_expressage:
                // Fetches the freight coupons fresh on each tap, then opens their dialog.
                loadExpressCoupons("2", goodsSpec.getId(), String.valueOf(count), getUserInfo().getToken());
                break;
            case R.id.view_invoice:
                startActivity(new Intent(this, InvoiceActivity.class));
                break;
            case R.id.view_discount:
                String couponType = "1";
                String specId = goodsSpec.getId();
                String goodsNum = String.valueOf(count);
                // Fetches the goods coupons fresh on each tap, then opens their dialog.
                loadCoupons(couponType, specId, goodsNum, getUserInfo().getToken());
                break;
            default:
                break;
        }
    }
}
