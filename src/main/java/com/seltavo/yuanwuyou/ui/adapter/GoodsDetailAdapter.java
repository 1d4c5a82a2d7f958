/*
 * Binds the rows of a goods detail screen, all built from one GoodsInfo, and runs the
 * spec-selection flow that starts from them. getItemViewType maps each DetailsBean type 1–4 to a
 * view code 1001–1004 and, as a side effect, sets itemLayoutId, which getLayoutId returns.
 * bindItem fills each row, wires its clicks and reports measured row heights to a HeightListener.
 * Spec and group-buy taps start a chain of calls: loadSkuList fetches SKUs, showSpecDialog fetches
 * spec groups, and buildSpecData merges both for ParamChoiceDialog. That dialog's callbacks either
 * open the order screen with the current group-buy fields or add the SKU to the cart.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.QuanOKApplication;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.BaseResponse;
import com.seltavo.yuanwuyou.base.network.response.ResponseGoodsEvaluation;
import com.seltavo.yuanwuyou.base.network.response.ResponseGoodsSpec;
import com.seltavo.yuanwuyou.base.network.response.ResponseGoodsSpecSku;
import com.seltavo.yuanwuyou.base.util.ListStringUtils;
import com.seltavo.yuanwuyou.base.util.NumberFormatUtil;
import com.seltavo.yuanwuyou.bean.ActivityPinInfo;
import com.seltavo.yuanwuyou.bean.DetailsBean;
import com.seltavo.yuanwuyou.bean.EvaluationBean;
import com.seltavo.yuanwuyou.bean.GoodsEvaluationBean;
import com.seltavo.yuanwuyou.bean.GoodsInfo;
import com.seltavo.yuanwuyou.bean.GoodsInfoPassData;
import com.seltavo.yuanwuyou.bean.GoodsPropertyBean;
import com.seltavo.yuanwuyou.bean.GoodsSpecBean;
import com.seltavo.yuanwuyou.bean.GoodsSpecSkuBean;
import com.seltavo.yuanwuyou.ui.activity.GoodsDetailActivity;
import com.seltavo.yuanwuyou.ui.activity.InviteFriendsBargainActivity;
import com.seltavo.yuanwuyou.ui.activity.OrderSureObjectJavaActivity;
import com.seltavo.yuanwuyou.ui.adapter.sku.ParamChoiceDialog;
import com.seltavo.yuanwuyou.ui.adapter.sku.SkuData;
import com.seltavo.yuanwuyou.ui.adapter.viewholder.SuperViewHolder;
import com.seltavo.yuanwuyou.view.ItemDecoration;
import com.seltavo.yuanwuyou.view.productsku.AttrLayout;
import com.seltavo.yuanwuyou.view.productsku.MyDialog;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailAdapter extends GoodsListBaseAdapter<DetailsBean> {

    /**
     * Layout resource id last chosen by getItemViewType, returned by getLayoutId; it stays 0 until
     * a type 1–4 has been queried, and other types leave it unchanged.
     */
    private int itemLayoutId;

    /**
     * When null, notifyHeightChanged drops every measurement, including the 1002 height that would
     * otherwise be stored in headerHeight.
     */
    private HeightListener heightListener;
    private GoodsInfo goodsInfo;

    GoodsDetailActivity activity;
    MyDialog dialog;

    /**
     * Height of the last measured 1002 row, added to the 1003 row's height; it stays 0 if no 1002
     * row was laid out while a listener was set.
     */
    private int headerHeight = 0;
    /**
     * Passed unchanged to GoodsInfoDetailsAdapter for the 1004 row.
     */
    private String sourceTag = "";

    /**
     * goodsInfo.getGoods() must be non-null, because goodsId is taken from its id here; the token
     * is only read when the activity reports a logged-in user, otherwise it remains an empty
     * string.
     */
    public GoodsDetailAdapter(GoodsDetailActivity activity, GoodsInfo goodsInfo, String sourceTag) {
        super(activity);

        this.activity = activity;
        this.goodsInfo = goodsInfo;
        this.sourceTag = sourceTag;

        // Field initializers run before the constructor body, so the empty-string initializers of
        // goodsId and token further down do not undo these assignments.
        this.goodsId = String.valueOf(goodsInfo.getGoods().getId());

        if(this.activity.isLoggedIn()){
            this.token = QuanOKApplication.getInstance().getUserInfo().getToken();
        }
    }

    @Override
    public int getLayoutId() {
        return itemLayoutId;
    }

    private String selectedSpec = "";
    /**
     * The spec TextView of the most recently bound 1001 row; setSelectedSpec writes into it, so it
     * is null until such a row has been bound.
     */
    private TextView specText;
    private SkuData specData;
    private List<GoodsSpecSkuBean> skuBeans;
    private List<GoodsSpecBean> specs;
    private ParamChoiceDialog specDialog;

    /**
     * 0 when the flow starts from the spec row, 1 from the start-group button, 2 from joining a
     * listed group; the buy-now callback reads it together with pinCustId and pinOrderId, which
     * stay "0" unless a listed group was joined.
     */
    private int joinPinType;
    private String pinCustId = "0";
    private String pinOrderId = "0";
    private String goodsId = "";

    /**
     * At bind time, 1 makes the spec row non-focusable and any other value makes it focusable; the
     * row's click handler is attached either way.
     */
    private int specDisabledFlag = 0;

    /**
     * First request of the spec chain. When data is present, the SKU list is kept in skuBeans and
     * handed, with joinType, to showSpecDialog, which issues the second request; null data ends
     * the flow without a dialog. joinType is only 0 or 1 here, so a joined listed group opens the
     * dialog as type 1 while joinPinType holds 2.
     */
    private void loadSkuList(int joinType){
        ApiClient.loadGoodsSpecSku(goodsId, new BaseObserver<ResponseGoodsSpecSku>(activity) {
            @Override
            protected void onSuccess(ResponseGoodsSpecSku response) {
                if(response.data == null){
                }else{

                    skuBeans = new ArrayList<>();
                    skuBeans = response.data;

                    showSpecDialog(skuBeans, joinType);
                }
            }

            @Override
            protected void onFailure(Throwable e) {
                com.xuexiang.xutil.e.a_2.a(e.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });

    }

    /**
     * Converts spec groups and SKUs into the SkuData that ParamChoiceDialog consumes, and also
     * keeps the result in specData. Each GoodsSpecBean becomes one ParamGroup in list order; each
     * SKU becomes one SkuItem whose fields are reused under other names, as set below.
     */
    public SkuData buildSpecData(List<GoodsSpecBean> mSpecList, List<GoodsSpecSkuBean> mSkuList){
        List<SkuData.ParamGroup> paramGroups = new ArrayList<>();
        for(int i = 0; i < mSpecList.size(); i++){
            SkuData.ParamGroup paramGroup = new SkuData.ParamGroup();
            GoodsSpecBean spec = new GoodsSpecBean();

            spec = mSpecList.get(i);

            paramGroup.notifyName(spec.getKey());
            paramGroup.setName(spec.getName());
            paramGroup.setValues(spec.getList());

            paramGroups.add(paramGroup);
        }

        List<SkuData.SkuItem> skuItems = new ArrayList<>();
        for(int j = 0; j < mSkuList.size(); j++){
            SkuData.SkuItem skuItem = new SkuData.SkuItem();
            GoodsSpecSkuBean skuBean = new GoodsSpecSkuBean();
            skuBean = mSkuList.get(j);

            // The SKU id is carried in step, so it must be numeric: an id such as "57" becomes
            // step 57, while a non-numeric id makes Integer.parseInt throw NumberFormatException
            // and aborts the whole build.
            skuItem.setStep(Integer.parseInt(skuBean.getId()));
            skuItem.setId(skuBean.getGoodsId());
            skuItem.setImageUrl(skuBean.getSpecImg());
            skuItem.setStock(skuBean.getNum());
            // Price carries the group-buy price and cost price carries the common price;
            // convertSku reverses this pairing.
            skuItem.setPrice(skuBean.getPricePin());
            skuItem.setCostPrice(skuBean.getCommonPrice());
            skuItem.setTitle(skuBean.getUpdateTime());

            // Spec, sku, code and type carry spec1, spec2, spec3 and spec3Value, and title carries
            // the update time.
            skuItem.setSpec(skuBean.getSpec1());
            skuItem.setSku(skuBean.getSpec2());
            skuItem.setCode(skuBean.getSpec3());
            skuItem.setType(skuBean.getSpec3Value());

            // Attributes always hold exactly two entries, spec1Value then spec2Value; spec3Value
            // is not among them. convertSku reads them back by index.
            List<String> as = new ArrayList<>();
            as.add(skuBean.getSpec1Value());
            as.add(skuBean.getSpec2Value());

            skuItem.setAttributes(as);

            skuItems.add(skuItem);
        }

        specData = new SkuData();
        specData.setParamGroups(paramGroups);
        specData.setSkus(skuItems);
        return specData;
    }

    /**
     * evaluationList is reused across loads and refilled in place; evaluationRecycler and
     * evaluationCountText belong to the most recently bound 1003 row and are written by
     * loadEvaluations.
     */
    private List<EvaluationBean> evaluationList;
    private GoodsEvaluationAdapter evaluationAdapter;
    private RecyclerView evaluationRecycler;
    private TextView evaluationCountText;

    /**
     * Sent as is to loadEvaluations; it stays empty when the constructor found no logged-in user.
     */
    private String token = "";

    /**
     * For types other than 1002 and 1003, the raw height of v is reported. A 1002 row only stores
     * its height; a 1003 row reports the stored height plus its own. Example: a 1002 row at 120 px
     * followed by a 1003 row at 300 px reports 420 with type 1003. The listener is removed after
     * its first callback, so each bind reports once.
     */
    public void notifyHeightChanged(View v, int type) {
        // A fresh listener is registered on every bind. Removing it in its first callback keeps
        // repeated binds from stacking listeners on the same view.
        v.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                v.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if(heightListener != null){
                    if(type != 1002 && type != 1003) {
                        heightListener.onHeightChanged(v.getHeight(), type);
                    }else{
                        if(type == 1002){
                            // Rows must lay out in order: if the 1003 row lays out before its 1002
                            // row, its report uses the previous header height, or 0.
                            headerHeight = v.getHeight();
                        }else{
                            heightListener.onHeightChanged(headerHeight + v.getHeight(), type);
                        }
                    }
                }
            }
        });
    }

    /**
     * Rebuilds a GoodsSpecSkuBean from a dialog SkuItem by reversing buildSpecData's mapping: step
     * 57 becomes id "57". Cost price goes back into price, so the bean's price holds what was the
     * SKU's common price, and the item's price goes into pricePin. attributes must be non-null.
     */
    private GoodsSpecSkuBean convertSku(SkuData.SkuItem mSkuItem){

        List<SkuData.SkuItem> skuItems = new ArrayList<>();
        GoodsSpecSkuBean skuBean = new GoodsSpecSkuBean();

        skuBean.setId(String.valueOf(mSkuItem.getStep()));
        skuBean.setGoodsId(mSkuItem.getId());
        skuBean.setNum(mSkuItem.getStock());
        skuBean.setPrice(mSkuItem.getCostPrice());

        skuBean.setPricePin(mSkuItem.getPrice());

        skuBean.setSpec1(mSkuItem.getSpec());
        skuBean.setSpec2(mSkuItem.getSku());
        skuBean.setSpec3(mSkuItem.getCode());
        skuBean.setSpec3Value(mSkuItem.getType());

        skuBean.setUpdateTime(mSkuItem.getTitle());

        List<String> attributes = new ArrayList<>();
        attributes = mSkuItem.getAttributes();
        // Index 0 sets spec1Value and index 1 sets spec2Value; further entries are ignored, and an
        // empty list leaves both unset.
        for(int jj = 0; jj < attributes.size(); jj++){
            if(jj == 0) {
                skuBean.setSpec1Value(attributes.get(jj));
            }else if(1 == jj){
                skuBean.setSpec2Value(attributes.get(jj));
            }
        }

        return skuBean;
    }

    /**
     * Second request of the chain, which fetches the spec groups for goodsId. A fresh
     * ParamChoiceDialog is built from specs and the SKU list passed in, then shown, and its buy
     * and cart listeners are attached; null data shows nothing.
     */
    private void showSpecDialog(List<GoodsSpecSkuBean> mSkuList, int joinType){
        ApiClient.loadGoodsSpec(goodsId, new BaseObserver<ResponseGoodsSpec>(activity) {
            @Override
            protected void onSuccess(ResponseGoodsSpec response) {

                if(response.data == null){
                }else{

                    specs = new ArrayList<>();
                    specs = response.data;

                    specDialog = new ParamChoiceDialog(activity, buildSpecData(specs, mSkuList), joinType);
                    specDialog.show();
                    specDialog.setBuyNowListener(new ParamChoiceDialog.BuyNowListener() {
                        @Override
                        public void onBuyNow(int count, SkuData.SkuItem skuItem, double price, int pin) {

                            GoodsInfoPassData mResponseCart = new GoodsInfoPassData();
                            mResponseCart.setGoodsSpecSkuBean(convertSku(skuItem));
                            mResponseCart.setGoodsInfo(goodsInfo);

                            Intent mIntent = new Intent();
                            mIntent.setClass(activity, OrderSureObjectJavaActivity.class);

                            Bundle mBundle = new Bundle();
                            mBundle.putSerializable("mResponseCart", mResponseCart);
                            mBundle.putInt("mCount", count);

                            mBundle.putInt("pin", pin);
                            mBundle.putInt("joinPinTuan", joinPinType);
                            mBundle.putString("custIdPin", pinCustId);
                            mBundle.putString("pinOrderId", pinOrderId);

                            mIntent.putExtras(mBundle);
                            activity.startActivity(mIntent);

                        }

                        @Override
                        public void onBuySelectionChanged(boolean visible, String accessories) {

                        }
                    });

                    specDialog.setCartListener(new ParamChoiceDialog.CartListener() {
                        @Override
                        public void onCartAdd(int amount, SkuData.SkuItem skuItem, double price) {
                            // The cart request uses the SKU id carried in step and reads the token
                            // from the application's user info, not from the token field. The
                            // dialog is dismissed right after the request is sent, without waiting
                            // for its result.
                            String skuId = String.valueOf(skuItem.getStep());
                            String countCart = String.valueOf(amount);
                            String tokenCart = QuanOKApplication.getInstance().getUserInfo().getToken();

                            submitCart(skuId, countCart, tokenCart);

                            specDialog.dismiss();
                        }

                        @Override
                        public void onCartSelectionChanged(boolean visible, String accessories) {

                        }
                    });
                }
            }

            @Override
            protected void onFailure(Throwable e) {
                com.xuexiang.xutil.e.a_2.a(e.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }

    /**
     * Posts the SKU id, quantity and token as strings; on success a non-null response's resMsg is
     * passed on, and on failure the exception message is.
     */
    private void submitCart(String skuId, String countCart, String tokenCart){
        ApiClient.addToCart(skuId, countCart, tokenCart, new BaseObserver<BaseResponse>(activity) {
            @Override
            protected void onSuccess(BaseResponse response) {
                if(response != null){

                    com.xuexiang.xutil.e.a_2.a(response.resMsg);

                }
            }

            @Override
            protected void onFailure(Throwable e) {
                com.xuexiang.xutil.e.a_2.a(e.getMessage());
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }

    /**
     * Builds a new property dialog on each call and stores it in the dialog field. The close icon,
     * the confirm button and a tap on any list item all dismiss that stored instance. Touches
     * outside do not cancel it.
     */
    private void showPropertyDialog(List<GoodsPropertyBean> mGoodsPropertyList) {

        dialog = new MyDialog(activity, R.style.GoodDialog);
        dialog.setMarginLeft(100);
        dialog.setMarginRight(100);
        dialog.setHeight(-2);

        View view = LayoutInflater.from(activity).inflate(R.layout.popuw_item_shop_detail, null);
        dialog.setContentView(view);

        ImageView iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        SuperButton join_sure = view.findViewById(R.id.join_sure);
        join_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        RecyclerView coupons_rv = view.findViewById(R.id.coupons_rv);

        LinearLayoutManager linearLayoutManager;
        // AttrLayout is used as a LinearLayoutManager, here set to vertical, for the full property
        // list.
        linearLayoutManager = new AttrLayout(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        coupons_rv.setLayoutManager(linearLayoutManager);

        PopuwGoodsDetailListAdapter propertyAdapter = new PopuwGoodsDetailListAdapter(activity, mGoodsPropertyList);
        coupons_rv.setAdapter(propertyAdapter);
        propertyAdapter.setOnItemClickListener(new PopuwGoodsDetailListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setHeightListener(HeightListener heightListener) {
        this.heightListener = heightListener;
    }

    private ItemClickListener itemClickListener;

    /**
     * Fills a row according to the view code from getItemViewType. The code is recomputed here,
     * which also resets itemLayoutId to this position's layout. Every branch ends by registering a
     * height measurement for its row container.
     */
    @Override
    public void bindItem(SuperViewHolder holder, final int position) {

        int viewType = getItemViewType(position);

        if (viewType == 1001) {
            LinearLayout item = (LinearLayout) holder.getView(R.id.item);

            LinearLayout view_pt_Spell_group;
            TextView tv_pt_num;
            TextView tv_go_pin_price;
            LinearLayout view_pt_Spell_group_list;
            TextView tv_pt_Spell_grouping;
            TextView tv_pt_Spell_group;
            RecyclerView recyclerView;
            view_pt_Spell_group = holder.getView(R.id.view_pt_Spell_group);
            tv_pt_num = holder.getView(R.id.tv_pt_num);
            tv_go_pin_price = holder.getView(R.id.tv_go_pin_price);
            tv_go_pin_price.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The start-group button opens the dialog as type 1 and clears any previously
                    // joined group's ids back to "0".
                    joinPinType = 1;
                    loadSkuList(1);
                    pinCustId = "0";
                    pinOrderId = "0";
                }
            });

            view_pt_Spell_group_list = holder.getView(R.id.view_pt_Spell_group_list);
            tv_pt_Spell_grouping = holder.getView(R.id.tv_pt_Spell_grouping);
            tv_pt_Spell_group = holder.getView(R.id.tv_pt_Spell_group);
            recyclerView = holder.getView(R.id.recyclerView);

            // Without group-buy info, both the group summary and the group list are hidden.
            ActivityPinInfo pinInfo = goodsInfo.getActivityPinInfoVo();
            if(pinInfo == null){
                view_pt_Spell_group.setVisibility(View.GONE);
                view_pt_Spell_group_list.setVisibility(View.GONE);
            }else{
                if(pinInfo != null){
                    view_pt_Spell_group.setVisibility(View.VISIBLE);

                    tv_pt_num.setText(pinInfo.getPinNum() + "个小伙伴正在拼团");
                    tv_pt_Spell_grouping.setText(pinInfo.getPinNum() + "个小伙伴正在拼团");
                    tv_go_pin_price.setText(activity.getString(R.string.rmb_X_go_pt, pinInfo.getMinPricePin()));
                    tv_pt_Spell_group.setText(pinInfo.getPinSucceedNum() + "人");
                    //判断是否有拼团列表 是否拼团列表
                    if(pinInfo.getActivityPinCustVoList() == null){
                        view_pt_Spell_group_list.setVisibility(View.GONE);
                    }else{

                        if(pinInfo.getActivityPinCustVoList().size() == 0){
                            view_pt_Spell_group_list.setVisibility(View.GONE);
                        }else{
                            view_pt_Spell_group_list.setVisibility(View.VISIBLE);

                            // The layout manager is replaced on every bind, but a divider is only
                            // added when none exists, so rebinding the row does not stack
                            // dividers.
                            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                            if(recyclerView.getItemDecorationCount() == 0){
                                recyclerView.addItemDecoration(new ItemDecoration());
                            }

                            PTSpellGroupAdapter mFitPintuanGroupAdapter = new PTSpellGroupAdapter(activity,
                                    pinInfo.getActivityPinCustVoList(), pinInfo.getMinPricePin());
                            recyclerView.setAdapter(mFitPintuanGroupAdapter);
                            mFitPintuanGroupAdapter.setItemClickListener(new PTSpellGroupAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // Joining a listed group sets joinPinType to 2 and copies that
                                    // group's customer and order ids. position here is the index
                                    // in the group list and shadows the adapter position of the
                                    // outer method.
                                    joinPinType = 2;

                                    pinCustId = String.valueOf(pinInfo.getActivityPinCustVoList().get(position).getCustIdPin());
                                    pinOrderId = String.valueOf(pinInfo.getActivityPinCustVoList().get(position).getPinOrderId());

                                    loadSkuList(1);
                                }
                            });
                        }
                    }
                }
            }

            LinearLayout view_kj_bargaining;
            TextView tv_kj_numing;
            TextView tv_kj_num;
            view_kj_bargaining = holder.getView(R.id.view_kj_bargaining);
            tv_kj_numing = holder.getView(R.id.tv_kj_numing);
            tv_kj_num = holder.getView(R.id.tv_kj_num);

            // The bargain section is hidden on every bind; its handler would open
            // InviteFriendsBargainActivity with the goods id as an int extra.
            view_kj_bargaining.setVisibility(View.GONE);

            view_kj_bargaining.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(activity, InviteFriendsBargainActivity.class);

                    Bundle mBundle = new Bundle();
                    mBundle.putInt("goodsId", goodsInfo.getGoods().getId());

                    mIntent.putExtras(mBundle);
                    activity.startActivity(mIntent);
                }
            });

            TextView goods_address;
            TextView goods_courier;
            TextView goods_specifications;
            TextView goods_info;
            TextView goods_price;
            TextView goods_time;
            TextView goods_price2;
            TextView goods_stock;
            TextView goods_name;

            goods_address = holder.getView(R.id.goods_address); //货源地址
            goods_courier = holder.getView(R.id.goods_courier);
            goods_specifications = holder.getView(R.id.goods_specifications); //已选
            // The spec row starts from the activity's SKU description; setSelectedSpec later
            // overwrites this text through specText.
            this.specText = goods_specifications;
            specText.setText(activity.getSkuDesc());
            goods_info = holder.getView(R.id.goods_info);

            LinearLayout ll_goods_spec = holder.getView(R.id.ll_goods_spec);

            if(specDisabledFlag == 1){
                ll_goods_spec.setFocusable(false);
            }else{
                ll_goods_spec.setFocusable(true);
            }

            ll_goods_spec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap on the spec row opens the dialog as type 0 and resets the group-buy
                    // fields, so a later purchase is not attached to a group.
                    joinPinType = 0;
                    loadSkuList(0);
                    pinCustId = "0";
                    pinOrderId = "0";
                }
            });

            // Only the first three property names are joined with a full-width comma: five
            // properties A to E show "A，B，C". The full list appears in the property dialog, and
            // the list must be non-null.
            List<GoodsPropertyBean> properties = goodsInfo.getGoodsPropertyList();
            List<String> propertyList = new ArrayList<>();
            for (int i = 0; i < properties.size(); i++) {
                if(i < 3){
                    propertyList.add(properties.get(i).getPropertyName());
                }
            }
            goods_info.setText(ListStringUtils.join(propertyList, "，"));

            LinearLayout ll_goods_info = holder.getView(R.id.ll_goods_info);
            ll_goods_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showPropertyDialog(goodsInfo.getGoodsPropertyList());
                }
            });

            goods_price = holder.getView(R.id.goods_price); //现价
            goods_time = holder.getView(R.id.goods_time); //发货时间
            goods_time.getBackground().setAlpha(28); //0~255透明度值，0为完全透明，255为完全不透明
            goods_price2 = holder.getView(R.id.goods_price2); //原价
            goods_stock = holder.getView(R.id.goods_stock); //销量
            goods_name = holder.getView(R.id.goods_name);

            goods_name.setText(goodsInfo.getGoods().getSubject());
            goods_price.setText("￥ " + NumberFormatUtil.formatMoney(goodsInfo.getGoods().getPrice()));

            goods_price2.setText(activity.getString(R.string.rmb_X, goodsInfo.getGoods().getPriceInit()));
            // OR-ing the strike-through flag keeps the paint flags the view already has.
            goods_price2.setPaintFlags(goods_price2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            // Concatenating with an empty string makes setText receive text, whatever numeric type
            // the monthly sales value has.
            goods_stock.setText("" + goodsInfo.getGoods().getSaleMonthly());
            goods_address.setText(goodsInfo.getGoods().getAddress());

            notifyHeightChanged(item, viewType);
        }
        if (viewType == 1002) {
            // The 1002 row has no content to fill; it is measured so that its height can be added
            // to the 1003 row.
            notifyHeightChanged((LinearLayout) holder.getView(R.id.item), viewType);
        }
        if (viewType == 1003) {
            LinearLayout item = (LinearLayout) holder.getView(R.id.item);

            // Each 1003 bind replaces the count view and recycler that loadEvaluations writes
            // into; the count click reports this row's adapter position.
            evaluationCountText = (TextView) holder.getView(R.id.shop_evaluation);
            evaluationCountText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, position);
                    }
                }
            });

            evaluationRecycler = (RecyclerView) holder.getView(R.id.recyclerView);

            // Reloads evaluations on every bind: sorted desc by id, flag "1", page 1, page size 1,
            // with the token held by the adapter.
            loadEvaluations("desc", goodsId, "id", "1", "1", "1", token);

            notifyHeightChanged(item, viewType);
        }
        if (viewType == 1004) {
            LinearLayout view_sp;
            view_sp = (LinearLayout) holder.getView(R.id.item); // 获取子项 对应findview即可

            RecyclerView rv_goods_details_details;
            rv_goods_details_details = (RecyclerView) holder.getView(R.id.recyclerView);

            rv_goods_details_details.setLayoutManager(new LinearLayoutManager(activity));

            // A new image-content adapter is created on each bind from the goods' content image
            // list, with sourceTag passed through.
            GoodsInfoDetailsAdapter mGoodsInfoDetailsAdapter = new GoodsInfoDetailsAdapter(activity,
                    goodsInfo.getGoodsContentImgList(), R.layout.item_goods_info_adapter, sourceTag);
            rv_goods_details_details.setAdapter(mGoodsInfoDetailsAdapter);

            notifyHeightChanged(view_sp, viewType);
        }
    }

    /**
     * Needs a 1001 row to have been bound first, because specText is set only there; the text
     * becomes "已选：" followed by the given value.
     */
    public void setSelectedSpec(String s_p){
        this.selectedSpec = s_p;
        specText.setText("已选：" + this.selectedSpec);
    }

    /**
     * Public so that other sort fields or pages can be requested. response.data and its page must
     * be non-null. The total count goes to the count view, the records replace the reused list,
     * and a new adapter and layout manager are set on the recycler of the last bound 1003 row.
     * Failures are ignored.
     */
    public void loadEvaluations(String sortOrder, final String goodsId,
                                String sortField, String flag, String pageNum,
                                String pageSize, String token){
        ApiClient.loadEvaluations(sortOrder, goodsId, sortField, flag, pageNum, pageSize, token, new BaseObserver<ResponseGoodsEvaluation>(activity) {
            @Override
            protected void onSuccess(ResponseGoodsEvaluation response) {

                GoodsEvaluationBean mGoodsEvaluation = response.data;

                evaluationCountText.setText(mGoodsEvaluation.getPage().getTotal() + "条好评");

                if(evaluationList == null){
                    evaluationList = new ArrayList<>();
                }

                evaluationList.clear();
                evaluationList.addAll(mGoodsEvaluation.getPage().getRecords());

                evaluationAdapter = new GoodsEvaluationAdapter(activity, evaluationList,
                        R.layout.item_goods_evaluation_adapter);
                evaluationRecycler.setLayoutManager(new LinearLayoutManager(activity));
                evaluationRecycler.setAdapter(evaluationAdapter);

            }

            @Override
            protected void onFailure(Throwable e) {
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }

    /**
     * Maps type 1 to 1001, 4 to 1004, 2 to 1002 and 3 to 1003, recording the matching layout in
     * itemLayoutId. Any other type defers to the base class and leaves itemLayoutId unchanged, so
     * getLayoutId reflects the most recently queried position.
     */
    @Override
    public int getItemViewType(int position) {
        int type = items.get(position).getType();
        if (type == 1) {
            itemLayoutId = R.layout.item_goods_details_shop;
            return 1001;
        }

        if (type == 4) {
            itemLayoutId = R.layout.item_goods_details_recyclerview;
            return 1004;
        }
        if (type == 2) {
            itemLayoutId = R.layout.item_goods_details_evaluation;
            return 1002;
        }
        if (type == 3) {
            itemLayoutId = R.layout.item_goods_details_evaluation_content;
            return 1003;
        }
        return super.getItemViewType(position);
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Receives a pixel height and the view code of the row it was measured for; for 1003 the
     * height includes the stored 1002 height.
     */
    public interface HeightListener {
        void onHeightChanged(int height, int type);
    }
}
