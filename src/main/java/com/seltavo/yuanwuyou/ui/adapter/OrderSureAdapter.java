/*
 * Binds one checkout row per store group. It lists the group's goods through a child adapter and
 * finds the shipping templates that cover those goods across all groups. It sums price, quantity
 * and weight, works out the freight fee, and reports the total to OrderSureActivity. Each row's
 * coupon and express areas get CouponClickListener and ExpressClickListener, which carry that
 * bind's goods total and fee. The coupon state they change (ids, amounts, the selected coupon, the
 * coupon list, the dialog and goodsIds) lives in package fields shared by all rows, so one adapter
 * instance serves every row.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.ListStringUtils;
import com.seltavo.yuanwuyou.base.util.SharedPrefsHelper;
import com.seltavo.yuanwuyou.bean.CartGoods;
import com.seltavo.yuanwuyou.bean.CartItemProduct;
import com.seltavo.yuanwuyou.bean.CouponsCustBean;
import com.seltavo.yuanwuyou.bean.ExpressTemplate;
import com.seltavo.yuanwuyou.bean.ExpressTemplateBean;
import com.seltavo.yuanwuyou.bean.ExpressTemplateMoneyBean;
import com.seltavo.yuanwuyou.ui.activity.InvoiceActivity;
import com.seltavo.yuanwuyou.ui.activity.OrderSureActivity;
import com.seltavo.yuanwuyou.view.productsku.MyDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 外层店铺的adapter
 */
public class OrderSureAdapter extends RecyclerView.Adapter<OrderSureAdapter.GroupViewHolder> {


    /**
     * Rows to display; getItemCount and onBindViewHolder index into it.
     */
    private List<CartGoods> groups;
    /**
     * Searched group by group for shipping templates and fee tables, so a goods item can match a
     * template listed under another group.
     */
    private List<CartGoods> allGroups;
    private LayoutInflater inflater;
    OrderSureActivity activity;
    public OrderSureChildAdapter childAdapter;
    private List<CartItemProduct>  goodsList;
    private CartGoods currentGroup;
    /**
     * Checked against each fee table's province list when choosing the table.
     */
    private String province;


    public List<ExpressTemplate> expressTemplates;
    public ExpressTemplateBean expressTemplate;
    public List<ExpressTemplateMoneyBean> expressMoneys;
    public List<CartItemProduct> matchedGoods;
    public CartItemProduct currentGoods;
    public List<CartItemProduct> shippingGoods;
    /**
     * Stores the chosen coupon positions under "coupons_select_more" and "express_select_more";
     * the listeners write a position string, or "" when cleared.
     */
    SharedPrefsHelper prefs;
    MyDialog dialog;
    /**
     * Holds the list from the latest coupon reply; both selection listeners index it by the
     * clicked position.
     */
    List<CouponsCustBean> coupons;

    /**
     * Holds the comma-joined template goods ids from the last row bound; both coupon requests send
     * it.
     */
    String goodsIds ="";


    /**
     * Holds the goods-coupon and freight-coupon choices, with 0 meaning none. Every listener
     * passes all four values to setCouponParams, so changing one kind keeps the other.
     */
    int couponId = 0;
    int expressCouponId = 0;
    CouponsCustBean selectedCoupon;
    double couponAmount = 0;
    double expressCouponAmount =0;
    /**
     * Written only when a freight coupon leaves part of the fee to pay.
     */
    double remainder = 0;


    // 构造方法，传入数据
    public OrderSureAdapter(OrderSureActivity activity,List<CartGoods> groups ,List<CartGoods> allGroups,String province){
        // Both selection keys are reset to "" whenever an adapter is created.
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.groups =groups;
        this.allGroups = allGroups;
        this.province = province;
        prefs = new SharedPrefsHelper(activity);
        prefs.putString("coupons_select_more", "");
        prefs.putString("express_select_more", "");

    }

    @Override
    public int getItemCount() {
        // A null group list yields zero rows instead of failing.
        return groups==null ? 0 :groups.size();
    }

    @Override
    public void onBindViewHolder(@NonNull OrderSureAdapter.GroupViewHolder holder,  int position) {

        // currentGroup and goodsList are adapter fields that each bind overwrites, so they
        // describe the last row bound.
        currentGroup = groups.get(position);
        goodsList = new ArrayList<>();
        goodsList = currentGroup.getGoods();

        holder.groupName.setText(groups.get(position).getStoreName());
        holder.courierTypeText.setText(activity.getString(R.string.rmb_X,0.0));
        holder.preferentialText.setText(activity.getString(R.string.rmb_X,0.0));
        holder.expressPriceText.setText(activity.getString(R.string.rmb_X,0.0));
        holder.discountPriceText.setText(activity.getString(R.string.rmb_X,0.0));
        holder.couponsPriceText.setText(activity.getString(R.string.rmb_X,0.0));

        // A recycled holder still carries the watcher from its previous bind; removing it first
        // keeps one watcher per field. Every row's note writes to the same activity remark.
        if (holder.noteWatcher != null) {
            holder.noteEdit.removeTextChangedListener(holder.noteWatcher);
        }
        holder.noteWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                activity.setRemark(s.toString());
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.noteEdit.addTextChangedListener(holder.noteWatcher);

        // The invoice text is reset on each bind, and tapping the area opens InvoiceActivity with
        // no extras.
        holder.invoiceText.setText("不开发票");

        holder.invoiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, InvoiceActivity.class);
                activity.startActivity(intent);

            }
        });

        // A new child adapter is made per bind; the public childAdapter field ends up holding the
        // last one.
        childAdapter = new OrderSureChildAdapter(activity,position,groups.get(position).goods);
        holder.childRecycler.setLayoutManager(new LinearLayoutManager(activity));
        holder.childRecycler.setAdapter(childAdapter);


        shippingGoods = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        int goodsId = 0;
        ExpressTemplateBean matchedTemplate = null;

        // For each goods item, every template of every group is checked for a list entry with the
        // same goodsId. The break ends only the innermost scan, so an item listed in two templates
        // is added to shippingGoods twice, and both entry ids are kept.
        for (int i = 0; i < goodsList.size(); i++) {
            goodsId = goodsList.get(i).getGoodsId();
            currentGoods = new CartItemProduct();
            currentGoods = goodsList.get(i);

            expressTemplates = new ArrayList<>();

            for (int j = 0; j < allGroups.size(); j++) {
                expressTemplates = allGroups.get(j).getExpressTemplateList();

                for (int k = 0; k < expressTemplates.size(); k++) {
                    expressTemplate = new ExpressTemplateBean();
                    expressTemplate = expressTemplates.get(k).getExpressTemplate();
                    matchedGoods = expressTemplates.get(k).getGoodsList();


                    for (int l = 0; l < matchedGoods.size(); l++) {
                        if (goodsId == matchedGoods.get(l).getGoodsId()) {

                            shippingGoods.add(currentGoods);
                            matchedTemplate = expressTemplate;
                            ids.add(matchedGoods.get(l).getId());
                            break;
                        }
                    }
                }
            }
        }
        if (matchedTemplate != null) {
            expressTemplate = matchedTemplate;
        }
        // For example, entry ids "7" and "9" become "7,9".
        goodsIds = ListStringUtils.join(ids, ",");

        double totalPrice = 0;
        double money =0;
        double totalWeight = 0;
        int totalNum = 0;

        // Price and weight are both multiplied by quantity. Example: 2 × 10.0 and 1 × 5.0 give
        // totalPrice 25.0 and totalNum 3.
        for (int i = 0; i < shippingGoods.size(); i++) {
            totalNum +=shippingGoods.get(i).getNum();
            money = shippingGoods.get(i).getCommonPrice() * shippingGoods.get(i).getNum();
            totalPrice +=money;
            totalWeight +=shippingGoods.get(i).getWeight() * shippingGoods.get(i).getNum();
        }
        // expressTemplate is the template of the last matched goods, or the last template visited
        // if none matched. With no templates anywhere it may be null, and freight is then free.
        double free = expressTemplate == null ? 0 : expressTemplate.getFree();


        // Express codes 1, 2 and 3 choose the carrier label; other codes, or no template, leave the
        // label's current text.
        if(expressTemplate == null) {
        } else if(1 == expressTemplate.getExpress()) {
            holder.courierText.setText("快递");
        } else  if(2 == expressTemplate.getExpress()) {
            holder.courierText.setText("EMS");
        }  else if(3 == expressTemplate.getExpress()) {
            holder.courierText.setText("平邮");
        }
        // The fee stays 0 when no fee table is reached, and courierTypeText then keeps the zero
        // set at the start of the bind.
        double fee =0;


        // A zero or negative threshold always ships free. For example, with free 99 a total of 120
        // is free, while a total of 50 goes to the fee tables.
        if((free<=0)||(totalPrice>=free)){
            fee = 0.0;
            holder.courierTypeText.setText("免邮");
        } else {
            // Only the fee tables of expressTemplate are used; a table covering the province decides
            // the fee, otherwise the last table reached does.
            expressTemplates = new ArrayList<>();
            ExpressTemplateMoneyBean expressTemplateMoney;
            for (int j = 0; j < allGroups.size(); j++) {
                expressTemplates = allGroups.get(j).getExpressTemplateList();
                expressMoneys = new ArrayList<>();

                for (int k = 0; k < expressTemplates.size(); k++) {
                    // The comparison is by reference; expressTemplate came from getExpressTemplate
                    // on these same entries, so only that template's tables are read.
                    if (expressTemplates.get(k).getExpressTemplate() != expressTemplate) {
                        continue;
                    }
                    expressMoneys = expressTemplates.get(k).getExpressTemplateMoneyList();

                    for (int l = 0; l < expressMoneys.size(); l++) {
                        expressTemplateMoney = expressMoneys.get(l);

                        // Both branches compute the fee the same way. A table that lists the
                        // province ends the scan with break, while any other table lets the scan
                        // go on, so a later table can overwrite the fee.
                        if (!expressTemplateMoney.getProvinces().contains(province)){

                            // Type 1 counts pieces. For example, totalNum 5, firstNum 2, first fee
                            // 8, nextNum 2 and nextMoney 3 give rest 3 and ceil(1.5) = 2, so the
                            // fee is 8 + 6 = 14.
                            if(1 == expressTemplate.getType()){
                                int firstNum = expressTemplateMoney.getFirstNum();
                                fee = expressTemplateMoney.getFirstMoney();
                                int nextNum = expressTemplateMoney.getNextNum();
                                double nextMoney = expressTemplateMoney.getNextMoney();

                                int rest = totalNum - firstNum;

                                if (rest > 0) {
                                    // A nextNum of 0 or less skips the division and charges only
                                    // the first fee; a rest of 0 or less does the same.
                                    if (nextNum > 0) {
                                        int times = (int) Math.ceil((double) rest / nextNum);
                                        fee = fee + times * nextMoney;
                                        holder.courierTypeText.setText(activity.getString(R.string.rmb_X,fee));
                                    } else {
                                        holder.courierTypeText.setText(activity.getString(R.string.rmb_X,fee));
                                    }
                                } else {
                                    holder.courierTypeText.setText(activity.getString(R.string.rmb_X,fee));
                                }

                            }else {
                                // Other types use totalWeight as the amount. Example: total weight
                                // 3.0 (1.5 × 2), firstNum 1 gives rest 2.0; with nextNum 1,
                                // nextMoney 4 and first fee 6, the fee is 6 + 2 × 4 = 14.
                                int firstNum = expressTemplateMoney.getFirstNum();
                                fee = expressTemplateMoney.getFirstMoney();
                                int nextNum = expressTemplateMoney.getNextNum();
                                double nextMoney = expressTemplateMoney.getNextMoney();

                                double rest = totalWeight - firstNum;

                                if (rest > 0) {
                                    if (nextNum > 0) {
                                        int times = (int) Math.ceil( rest/ nextNum);
                                        fee = fee + times * nextMoney;
                                        holder.courierTypeText.setText(activity.getString(R.string.rmb_X,fee));
                                    } else {
                                        holder.courierTypeText.setText(activity.getString(R.string.rmb_X,fee));
                                    }
                                } else {
                                    holder.courierTypeText.setText(activity.getString(R.string.rmb_X,fee));
                                }
                            }

                        } else {

                            // Same piece and weight rules as above, applied to the table that
                            // lists the province.
                            if(1==expressTemplate.getType()){
                                int firstNum = expressTemplateMoney.getFirstNum();
                                fee = expressTemplateMoney.getFirstMoney();
                                int nextNum = expressTemplateMoney.getNextNum();
                                double nextMoney = expressTemplateMoney.getNextMoney();

                                int rest = totalNum - firstNum;

                                if (rest > 0) {
                                    if (nextNum > 0) {
                                        int times = (int) Math.ceil((double) rest / nextNum);
                                        fee = fee + times * nextMoney;
                                        holder.courierTypeText.setText(activity.getString(R.string.rmb_X,fee));
                                    } else {
                                        holder.courierTypeText.setText(activity.getString(R.string.rmb_X,fee));
                                    }
                                } else {
                                    holder.courierTypeText.setText(activity.getString(R.string.rmb_X,fee));
                                }

                            }else {
                                int firstNum = expressTemplateMoney.getFirstNum();
                                fee = expressTemplateMoney.getFirstMoney();
                                int nextNum = expressTemplateMoney.getNextNum();
                                double nextMoney = expressTemplateMoney.getNextMoney();

                                double rest = totalWeight - firstNum;

                                if (rest > 0) {
                                    if (nextNum > 0) {
                                        int times = (int) Math.ceil( rest/ nextNum);
                                        fee = fee + times * nextMoney;
                                        holder.courierTypeText.setText(activity.getString(R.string.rmb_X,fee));
                                    } else {
                                        holder.courierTypeText.setText(activity.getString(R.string.rmb_X,fee));
                                    }
                                } else {
                                    holder.courierTypeText.setText(activity.getString(R.string.rmb_X,fee));
                                }
                            }
                            break;
                        }
                    }
                }
            }
        }

        // The total is the goods sum plus the fee. For example, 25.0 plus 14 shows 39.0.
        double actualPrice = totalPrice + fee;

        holder.totalPriceText.setText(activity.getString(R.string.rmb_X,actualPrice));
        // Each bind reports the price with both coupon amounts set to zero.
        activity.updatePrice(actualPrice,0.0,0.0);



        holder.discountPriceText.setText(activity.getString(R.string.rmb_X, 0.0));

        //优惠券
        holder.discountLayout.setOnClickListener(new CouponClickListener(this, fee, totalPrice, holder));

        // ExpressClickListener takes totalPrice before fee, the reverse of CouponClickListener;
        // both capture this bind's values.
        holder.expressLayout.setOnClickListener(new ExpressClickListener(this, totalPrice, fee, holder));

    }

    @NonNull
    @Override
    public OrderSureAdapter.GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GroupViewHolder viewHolder = new GroupViewHolder(inflater.inflate(R.layout.item_group,parent,false));
        return viewHolder;
    }

    /**
     * Holds one row's views. totalPriceText, expressPriceText and discountPriceText are
     * package-visible because the coupon listeners redraw them.
     */
    class GroupViewHolder extends RecyclerView.ViewHolder {

        private TextView groupName;

        private RecyclerView  childRecycler;

        private TextView courierText;
        private TextView courierTypeText;
         TextView expressPriceText;
        private TextView preferentialText;
         TextView discountPriceText;

        private TextView couponsPriceText;
        private EditText noteEdit;
        /**
         * Remembers the watcher attached to noteEdit so the next bind can remove it.
         */
        private TextWatcher noteWatcher;

        private  LinearLayout invoiceLayout;
        private TextView invoiceText;

        TextView totalPriceText;
        private LinearLayout discountLayout;
        private LinearLayout expressLayout;

        public GroupViewHolder(View itemView) {
            super(itemView);

            groupName = (TextView)itemView.findViewById(R.id.tv_group);
            childRecycler = (RecyclerView) itemView.findViewById(R.id.child_recyclerView);
            courierText = (TextView)itemView.findViewById(R.id.tv_courier1);
            courierTypeText = (TextView)itemView.findViewById(R.id.tv_courier_type2);
            expressLayout = (LinearLayout)itemView.findViewById(R.id.view_expressage);
            expressPriceText = (TextView)itemView.findViewById(R.id.tv_expressage_price);
            preferentialText = (TextView)itemView.findViewById(R.id.tv_preferential_price_order);
            discountPriceText = (TextView)itemView.findViewById(R.id.tv_discount_price);

            couponsPriceText = (TextView)itemView.findViewById(R.id.tv_coupons_price);
            noteEdit = (EditText)itemView.findViewById(R.id.et_note_type);
            totalPriceText = (TextView)itemView.findViewById(R.id.tv_total_price_order);

            discountLayout = (LinearLayout) itemView.findViewById(R.id.view_discount);

            invoiceLayout = (LinearLayout)itemView.findViewById(R.id.view_invoice);
            invoiceText = (TextView)itemView.findViewById(R.id.tv_invoice);

            // The empty listener makes the row clickable with no action.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

}
