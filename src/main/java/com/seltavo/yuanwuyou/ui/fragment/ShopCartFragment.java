/*
 * Shows the user's shopping cart as one flat list of store header rows, each followed by its goods
 * rows. It tracks the checked rows to get a quantity, a total price and a comma-joined id string.
 * The pay button then either deletes those ids in edit mode or opens order confirmation with the
 * selection grouped by store. initViews, onResume, pull-to-refresh and reloadData ask
 * CartPresenter for the cart with the current token. onCartLoaded flattens the result into a new
 * adapter, whose callback runs updateSelectedTotals and then splitSelectedGoods. Tapping a goods
 * row fetches its SKUs and then its specs, opens ParamChoiceDialog2, and a confirmed choice is
 * sent through updateSpec.
 */
package com.seltavo.yuanwuyou.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.QuanOKApplication;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.BaseResponse;
import com.seltavo.yuanwuyou.base.network.response.ResponseGoodsSpec;
import com.seltavo.yuanwuyou.base.network.response.ResponseGoodsSpecSku;
import com.seltavo.yuanwuyou.base.util.ActivityNavigator;
import com.seltavo.yuanwuyou.base.util.ListStringUtils;
import com.seltavo.yuanwuyou.bean.CartGoods;
import com.seltavo.yuanwuyou.bean.CartItemProduct;
import com.seltavo.yuanwuyou.bean.GoodsSpecBean;
import com.seltavo.yuanwuyou.bean.GoodsSpecSkuBean;
import com.seltavo.yuanwuyou.bean.ProductSku;
import com.seltavo.yuanwuyou.bean.UserInfo;
import com.seltavo.yuanwuyou.contract.CartView;
import com.seltavo.yuanwuyou.presenter.CartPresenter;
import com.seltavo.yuanwuyou.ui.activity.LoginPwdActivity;
import com.seltavo.yuanwuyou.ui.activity.OrderSureJavaActivity;
import com.seltavo.yuanwuyou.ui.adapter.ShopCartRecycleViewAdapter;
import com.seltavo.yuanwuyou.ui.adapter.sku.ParamChoiceDialog2;
import com.seltavo.yuanwuyou.ui.adapter.sku.SkuData;
import com.ocnyang.cartlayout.RecyclerViewWithContextMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.xuexiang.xutil.e.a_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/***
 * 购物车列表
 */
public class ShopCartFragment extends BaseFragment implements CartView {
    /**
     * Item types written on rows by buildCartItems and compared in updateSelectedTotals and
     * splitSelectedGoods to tell store headers (1) from goods rows (2).
     */
    private static final int TYPE_CATEGORY = 1; //店铺
    private static final int TYPE_GOODS = 2; //商品

    //标题栏
    private View topActionBar;
    private TextView tvRight;
    private TextView titleTx;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private CheckBox checkAll;
    private TextView tvTotalPrice;
    private Button payButton;
    private LinearLayout totalLayout;

    /**
     * Sum of commonPrice times num over the checked goods that are not delisted. It is recomputed
     * from zero on each callback and passed as mPrice to order confirmation.
     */
    private double totalPrice = 0;
    private ShopCartRecycleViewAdapter adapter;
    /**
     * Flipped by the manage button. It decides whether the pay button deletes or checks out, and
     * which label it shows.
     */
    private boolean editMode;
    /**
     * The cart as last loaded, one CartGoods per store. It is replaced whole in onCartLoaded and
     * sent in full to order confirmation.
     */
    private List<CartGoods> cartGoods;
    /**
     * Rebuilt by splitSelectedGoods as new per-store CartGoods objects holding only the checked
     * goods that are not delisted.
     */
    private List<CartGoods> selectedGoods;//选中的商品
    private UserInfo userInfo;
    private CartPresenter presenter;
    private ProductSku productSku = new ProductSku();
    /**
     * goodsCount counts goods rows. selectedCount sums quantities, so one checked row with num 3
     * adds 3.
     */
    private int goodsCount;
    private int selectedCount;
    /**
     * Comma-joined ids of the checked goods rows, for example "12,15". It is sent as one string to
     * removeCartItems for a bulk delete.
     */
    private String selectedIds = "";
    /**
     * Assigned in initViews and onResume when logged in. Otherwise every cart request below is sent
     * with this initial value.
     */
    private String token = ""; //用户token
    /**
     * Re-read from the activity in initViews and onResume. When false, the manage, select-all and
     * pay clicks lead to the login screen.
     */
    private boolean loggedIn = false;
    /**
     * Id of the cart row last tapped. updateSpec changes this record once a new spec is confirmed.
     */
    private String selectedProductId = "";

    private ParamChoiceDialog2 specDialog;
    private SkuData specData; //定义数据源
    /**
     * Filled in order by loadSkuSpecs and then showSpecDialog, and both go into buildSpecData.
     */
    private List<GoodsSpecSkuBean> skuList;//sku规格信息
    private List<GoodsSpecBean> specList;//规格信息


    /**
     * 创建可扩展的sku规格数据源
     *
     * @param mSpecList 规格信息
     * @param mSkuList  sku组合数据
     * @return
     */
    public SkuData buildSpecData(List<GoodsSpecBean> mSpecList, List<GoodsSpecSkuBean> mSkuList) {
        // One ParamGroup per spec in list order, copying its key, display name and value list.
        List<SkuData.ParamGroup> mParamGroups = new ArrayList<>();
        for (int i = 0; i < mSpecList.size(); i++) {
            SkuData.ParamGroup mParamGroup = new SkuData.ParamGroup();
            GoodsSpecBean mPublicSpec = mSpecList.get(i);
            mParamGroup.setKey(mPublicSpec.getKey());
            mParamGroup.setName(mPublicSpec.getName());
            mParamGroup.setValues(mPublicSpec.getList());
            mParamGroups.add(mParamGroup);
        }

        List<SkuData.SkuItem> mSkus = new ArrayList<>();

        for (int i = 0; i < mSkuList.size(); i++) {
            SkuData.SkuItem mSkuItem = new SkuData.SkuItem();
            GoodsSpecSkuBean mSkuBean = mSkuList.get(i);
            // The SKU id arrives as a string and is parsed here. A non-numeric id throws
            // NumberFormatException out of this method, so no data source is returned.
            mSkuItem.setId(Integer.parseInt(mSkuBean.getId()));

            mSkuItem.setGoodsId(mSkuBean.getGoodsId());
            mSkuItem.setImageUrl(mSkuBean.getSpecImg());
            mSkuItem.setStock(mSkuBean.getNum());
            mSkuItem.setCostPrice(mSkuBean.getCommonPrice());
            // updateTime travels in the title field, and toSpecSkuBean reads it back from there.
            mSkuItem.setTitle(mSkuBean.getUpdateTime());

            // The spec1, spec2 and spec3 names and the spec3 value are kept in spec, sku, code and
            // type. toSpecSkuBean maps them back the same way.
            mSkuItem.setSpec(mSkuBean.getSpec1());
            mSkuItem.setSku(mSkuBean.getSpec2());
            mSkuItem.setCode(mSkuBean.getSpec3());
            mSkuItem.setType(mSkuBean.getSpec3Value());
            // Attributes hold only the first two spec values, in order; for example, values "red"
            // and "L" give ["red", "L"].
            List<String> mTemp = new ArrayList<>();
            mTemp.add(mSkuBean.getSpec1Value());
            mTemp.add(mSkuBean.getSpec2Value());
            mSkuItem.setAttributes(mTemp);
            mSkus.add(mSkuItem);
        }
        // Also kept in the specData field, replacing any earlier data source.
        specData = new SkuData();
        specData.setParamGroups(mParamGroups); //参数组
        specData.setSkus(mSkus); //所有的sku
        return specData;
    }


    // 将SkuData.SkuItem转换成GoodsSpecSkuBean
    private GoodsSpecSkuBean toSpecSkuBean(SkuData.SkuItem skuItem) {
        List<String> selected = new ArrayList<>();
        GoodsSpecSkuBean specBean = new GoodsSpecSkuBean();
        // The int id is turned back into a string, so 42 becomes "42".
        specBean.setId(skuItem.getId() + "");
        specBean.setGoodsId(skuItem.getGoodsId());
        specBean.setNum(skuItem.getStock());
        specBean.setCommonPrice(skuItem.getCostPrice());
        specBean.setSpec1(skuItem.getSpec()); //1
        specBean.setSpec2(skuItem.getSku()); //2
        specBean.setSpec3(skuItem.getCode());
        specBean.setSpec3Value(skuItem.getType());
        specBean.setUpdateTime(skuItem.getTitle());
        selected = skuItem.getAttributes();
        // Only the first two attributes are copied, into spec1Value and spec2Value. Extra entries
        // are ignored, and a list shorter than two leaves the rest unset.
        for (int i = 0; i < selected.size(); i++) {
            if (i == 0) {
                specBean.setSpec1Value(selected.get(i));
            } else if (1 == i) {
                specBean.setSpec2Value(selected.get(i));
            }
        }
        return specBean;
    }


    /**
     * Puts the two strings in the argument bundle under the keys "param1" and "param2".
     */
    public static ShopCartFragment newInstance(String param1, String param2) {
        ShopCartFragment fragment = new ShopCartFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public ShopCartFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString(ARG_PARAM1);
            String mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopcart;
    }

    @Override
    protected void initViews() {
        // The title bar's right text view acts as the manage toggle, handled under R.id.tv_right
        // in onViewClicked.
        topActionBar = findView(R.id.top_actionbar);
        tvRight = topActionBar.findViewById(R.id.tv_right);
        titleTx = topActionBar.findViewById(R.id.title_tx);
        tvRight.setText("管理");
        tvRight.setTextSize(16);
        tvRight.setOnClickListener(this);
        titleTx.setText("购物车");
        recyclerView = (RecyclerView) findView(R.id.recyclerView_shop);
        refreshLayout = (SmartRefreshLayout) findView(R.id.refreshLayout);
        checkAll = (CheckBox) findView(R.id.checkbox_all);
        tvTotalPrice = (TextView) findView(R.id.tv_total_price);
        payButton = (Button) findView(R.id.btn_go_to_pay);
        totalLayout = (LinearLayout) findView(R.id.total_ll);
        checkAll.setOnClickListener(this);
        payButton.setOnClickListener(this);
        // Labels start at a count of 0 and a price of 0.00 until the first selection callback
        // recomputes them.
        payButton.setText(getString(R.string.go_settle_X, 0));
        tvTotalPrice.setText(getString(R.string.rmb_X, 0.00));
        // Login state and token are read here and read again in onResume.
        loggedIn = getBaseActivity().isLoggedIn();
        if (loggedIn) {
            userInfo = QuanOKApplication.getInstance().getUserInfo(); //用户信息
            token = userInfo.getToken(); //用户token
        }
        // The presenter is given this fragment as its CartView, and onCartLoaded and onCartError
        // implement that view.
        presenter = new CartPresenter(getActivity(), this);
        // The first load uses whatever token is set, which is the initial empty value when logged
        // out.
        presenter.loadCart(token);
    }

    @Override
    public void reloadData() {
        super.reloadData();
        presenter.refreshCart(token);
    }

    @Override
    protected void initListeners() {
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // After a one-second delay the cart is requested again, select-all is cleared and
                // the current adapter is redrawn. The refresh indicator closes at once, without
                // waiting for the cart response.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadCart(token);
                        checkAll.setChecked(false); //取消全选
                        // adapter stays null until the first onCartLoaded.
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        refreshLayout.finishRefresh();
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onViewClicked(View view) {
        // Each of the three handled ids returns early when logged in, and when logged out breaks
        // to the login screen below. Any other id returns without action.
        switch (view.getId()) {
            case R.id.tv_right: //管理
                if (loggedIn) {
                    // The pay button label switches between delete and settle with the same
                    // selectedCount. The total row is hidden while editing, and INVISIBLE keeps
                    // its space in the layout.
                    editMode = !editMode;
                    tvRight.setText(editMode ? getString(R.string.edit_done) : getString(R.string.edit));
                    payButton.setText(editMode ? getString(R.string.delete_X, selectedCount) : getString(R.string.go_settle_X, selectedCount));
                    totalLayout.setVisibility(editMode ? View.INVISIBLE : View.VISIBLE);
                    if (tvRight.equals("完成")) {
                    }
                    return;
                }
                break;
            case R.id.checkbox_all: //全选
                if (loggedIn) {
                    try {
                        // The box has already toggled when the click arrives, so isChecked is the
                        // new state. If anything throws, for example adapter still null before the
                        // cart loads, the toggle is reverted.
                        boolean isCheck = ((CheckBox) view).isChecked();
                        adapter.a(isCheck);
                    } catch (Exception e) {
                        e.fillInStackTrace();
                        ((CheckBox) view).setChecked(!((CheckBox) view).isChecked());
                    }
                    return;
                }
                break;
            case R.id.btn_go_to_pay: //去付款
                if (loggedIn) {
                    goToCheckout();
                    return;
                }
                break;
            default:
                return;
        }
        // 未登录时跳转到登录界面
        ActivityNavigator.getInstance().startActivity(getActivity(), LoginPwdActivity.class);
    }

    /**
     * In edit mode the button deletes selectedIds, which requires a checked row. Otherwise it opens
     * order confirmation, which requires selectedCount != 0, and that count includes only items
     * that are not delisted.
     */
    private void goToCheckout() {

        if (editMode) { //删除操作
            if (!TextUtils.isEmpty(selectedIds)) {
                // The server delete gets the comma-joined ids and the token. The local adapter
                // call follows at once, without waiting for the request.
                presenter.removeCartItems(selectedIds, token);
                adapter.f();
            } else {
                Toast.makeText(getActivity(), "请勾选你要删除的商品", Toast.LENGTH_SHORT).show();
            }

        } else {//去结算
            if (selectedCount != 0) {
                // The total is printed as a raw double; for example, 2 units at 5.5 show "共计
                // 11.0元".
                Toast.makeText(getActivity(), "你选择了" + selectedCount + "件商品" +
                        "共计 " + totalPrice + "元", Toast.LENGTH_SHORT).show();

                //确认下单
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The first extra holds only the checked goods per store, while the second holds
                // the whole cart. Both lists are cast to Serializable, which ArrayList satisfies.
                bundle.putSerializable("mResponseCart", (Serializable) selectedGoods);
                bundle.putSerializable("mCartGoodstExpressTemplateList", (Serializable) cartGoods); //获取所有商品列表
                bundle.putDouble("mPrice", totalPrice); //获取订单总金额
                intent.putExtras(bundle);
                //启动
                intent.setClass(getActivity(), OrderSureJavaActivity.class);//跳转到确认订单界面
                startActivity(intent);

            } else {
                Toast.makeText(getActivity(), "你还没有选择任何商品", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * 构建列表数据项
     *
     * @return
     */
    private List<com.ocnyang.cartlayout.b.a_2> buildCartItems() {
        // Builds one flat list; for example, store A with 2 goods and store B with 1 gives [A, a1,
        // a2, B, b1].
        ArrayList<com.ocnyang.cartlayout.b.a_2> allItems = new ArrayList<>();
        for (int i = 0; cartGoods.size() > i; i++) {
            CartGoods cartGoodsItem = cartGoods.get(i);
            cartGoodsItem.setItemType(TYPE_CATEGORY);
            allItems.add(cartGoodsItem);
            for (int j = 0; cartGoodsItem.goods.size() > j; j++) {
                CartItemProduct cartItemProduct = cartGoodsItem.getGoods().get(j);
                // A remainder of 0 marks delisted goods. Their prices are zeroed on the shared
                // model objects, so the cartGoods list sent to checkout carries the zeroed prices
                // too. The store's remainderorder becomes 1 only when this is its single good.
                if (0 == cartItemProduct.getRemainder()) { // 商品已下架
                    if (1 == cartGoodsItem.goods.size()) {
                        //唯一一件商品失效
                        cartGoodsItem.setRemainderorder(1);
                    } else {
                        cartGoodsItem.setRemainderorder(0);
                    }
                    //商品已下架
                    cartItemProduct.setPrice(0.0);
                    cartItemProduct.setPriceVip1(0.0);
                    cartItemProduct.setPriceVip2(0.0);
                }
                // Each good is given the goods type so the selection code can tell rows apart.
                cartItemProduct.setItemType(TYPE_GOODS);
                allItems.add(cartItemProduct);
            }
        }

        return allItems;
    }


    /**
     * 当选中发生变化时触发
     */
    private void updateSelectedTotals() {
        // All totals restart from zero and are rebuilt from every adapter row on each call.
        selectedCount = 0;
        goodsCount = 0;
        totalPrice = 0;
        int categoryCount = 0; //店铺分类计数器（用于计算选中数量）
        int checkedRows = 0; //选中的商品行数
        if (adapter.getData() != null) {
            List<String> cartProductIdCollection = new ArrayList<>();
            CartItemProduct cartGood = new CartItemProduct();
            for (com.ocnyang.cartlayout.b.d baseNode : adapter.getData()) {
                if (baseNode.getItemType() == TYPE_GOODS) {
                    goodsCount++;
                    // Checked delisted rows still count in checkedRows, and their ids join
                    // selectedIds so they can be deleted. They add nothing to selectedCount or
                    // totalPrice.
                    if (baseNode.isChecked()) {
                        checkedRows++;
                        cartGood = (CartItemProduct) baseNode;
                        if (0 != cartGood.getRemainder()) {
                            //商品未下架
                            selectedCount += cartGood.getNum();
                            // For example, num 3 at a commonPrice of 2.5 adds 7.5 to the total and
                            // 3 to the count.
                            totalPrice += cartGood.getCommonPrice() * cartGood.getNum();
                        }
                        cartProductIdCollection.add(cartGood.getId());
                    }
                } else if (baseNode.getItemType() == TYPE_CATEGORY) {
                    categoryCount++;
                }
            }
            // Ids are joined with commas, so ids 12 and 15 give "12,15", and the same list is
            // stored on productSku.
            selectedIds = ListStringUtils.join(cartProductIdCollection, ",");
            productSku.setProductSkus(cartProductIdCollection);
        }
        // Edit mode shows the delete label, otherwise the settle label, both with selectedCount.
        payButton.setText(getString(editMode ? R.string.delete_X : R.string.go_settle_X, selectedCount));
        tvTotalPrice.setText(getString(R.string.rmb_X, totalPrice));
        // Select-all is kept checked exactly when checkedRows + categoryCount equals the row
        // count. For example, 1 store with 2 checked rows gives 2 + 1 = 3 rows.
        if (checkAll.isChecked() && (0 == checkedRows || checkedRows + categoryCount != adapter.getData().size())) {
            checkAll.setChecked(false);
        }

        // The second check turns select-all on once every row is covered. It never does so with
        // zero checked rows, so an empty cart leaves it off.
        if (0 != checkedRows && !checkAll.isChecked() && checkedRows + categoryCount == adapter.getData().size()) {
            checkAll.setChecked(true);
        }
    }

    /**
     * 列表数据有变化时调用，src购物车列表数据
     */
    private void splitSelectedGoods() {
        // This groups the checked goods that are not delisted under their store header, matched by
        // storeId. Stores with nothing selected are left out. Each selected store is a new header
        // holding its checked goods, so the adapter's headers and cartGoods keep all their goods.
        CartGoods selectedCartGoods;
        List mCartItems = adapter.getData();
        selectedGoods = new ArrayList<>();
        List<CartGoods> cartCategoryList = new ArrayList<>();
        List<CartItemProduct> cartProductList = new ArrayList<>();
        // The first pass sorts adapter rows into header and goods lists by item type, and rows of
        // any other type are skipped.
        for (int i = 0; i < mCartItems.size(); i++) {
            if (((com.ocnyang.cartlayout.b.d) mCartItems.get(i)).getItemType() == TYPE_CATEGORY) {
                selectedCartGoods = new CartGoods();
                cartCategoryList.add((CartGoods) mCartItems.get(i));
            } else if (((com.ocnyang.cartlayout.b.d) mCartItems.get(i)).getItemType() == TYPE_GOODS) {
                CartItemProduct cartItemProduct = new CartItemProduct();
                cartProductList.add((CartItemProduct) mCartItems.get(i));
            }
        }

        for (int i = 0; i < cartCategoryList.size(); i++) {
            CartGoods cartCategory = cartCategoryList.get(i);
            int storeId = cartCategoryList.get(i).getStoreId();
            List<CartItemProduct> cartProductItems = new ArrayList<>();
            for (int j = 0; j < cartProductList.size(); j++) {
                // Each header scans every goods row, so the work grows as headers times goods
                // rows.
                if (storeId == cartProductList.get(j).getStoreId() &&
                        cartProductList.get(j).isChecked()) { //如果所有被选中项目
                    CartItemProduct itemProduct = new CartItemProduct();
                    itemProduct = cartProductList.get(j);
                    if (0 != itemProduct.getRemainder()) { //排除已下架商品
                        cartProductItems.add(itemProduct);
                    }
                }
            }

            if (cartProductItems.size() != 0) {
                selectedCartGoods = new CartGoods();
                // The copy takes the header's id, customer, store, template and express templates,
                // with the goods replaced by the selected ones.
                selectedCartGoods.setId(cartCategory.getId());
                selectedCartGoods.setCustId(cartCategory.getCustId());
                selectedCartGoods.setStoreId(storeId);
                selectedCartGoods.setStoreName(cartCategory.getStoreName());
                selectedCartGoods.setTemplateId(cartCategory.getTemplateId());
                selectedCartGoods.setExpressTemplateList(cartCategory.getExpressTemplateList());
                selectedCartGoods.setGoods(cartProductItems);
                // A store whose only good is delisted has remainderorder 1 and is left out.
                if (cartCategory.getRemainderorder() != 1) { //排除已下架项目
                    selectedGoods.add(selectedCartGoods);
                }
            }
        }
    }


    /**
     * 获取用户购物车列表成功
     *
     * @param cartGoods
     */
    @Override
    public void onCartLoaded(List<CartGoods> cartGoods) {
        this.cartGoods = new ArrayList<>();
        this.cartGoods = cartGoods;
        this.cartGoods = new ArrayList<>();
        this.cartGoods = cartGoods;
        // Each load installs a new layout manager and a new adapter over the freshly flattened
        // list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ShopCartRecycleViewAdapter(getActivity(), buildCartItems());

        // Whenever the adapter invokes this callback, totals and ids are recomputed and then the
        // per-store selection is rebuilt, both from the adapter's current rows.
        adapter.a(new com.ocnyang.cartlayout.c.a_2(recyclerView, adapter) {
            @Override
            public void a(com.ocnyang.cartlayout.b.d baseNode) {
                updateSelectedTotals();
                splitSelectedGoods();
            }
        });

        recyclerView.setAdapter(adapter);
        // Registering the list is what makes the long-press menu of onCreateContextMenu and
        // onContextItemSelected appear on it.
        registerForContextMenu(recyclerView);
        adapter.setOnCartItemClickListener(new ShopCartRecycleViewAdapter.OnCartItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The row at this position is read as a goods row. Its record id is kept in
                // selectedProductId for updateSpec, and its goods id starts the SKU and then the
                // spec requests.
                CartItemProduct item = (CartItemProduct) adapter.getData().get(position);
                String specOneName = item.getSpec1Value();
                String specTwoName = item.getSpec2Value();
                String goodsId = String.valueOf(item.getGoodsId());
                selectedProductId = String.valueOf(item.getId());
                loadSkuSpecs(goodsId); //获取sku信息
            }
        });

        refreshLayout.a_6();
    }

    @Override
    public void onCartError(String error) {
        a_2.a(error);
    }


    /**
     * 长按菜单项
     */
    @Override
    public boolean onContextItemSelected(@NonNull MenuItem item) {
        RecyclerViewWithContextMenu.a_2 info = (RecyclerViewWithContextMenu.a_2) item
                .getMenuInfo();
        Log.d("ContentMenu", "onCreateContextMenu position = " + (info != null ? info.a() : "-1"));
        // Both actions need non-null menu info whose a() value is not -1; otherwise only the
        // superclass sees the item.
        if (info != null && info.a() != -1) {
            switch (item.getItemId()) {
                case R.id.action_collection: //收藏
                    adapter.a(info.a());
                    Toast.makeText(getActivity(), "收藏成功", Toast.LENGTH_SHORT).show();
                    break;
                case R.id.action_delete: //删除
                    // Only goods rows can be deleted, so a store header is ignored.
                    if (!(adapter.getData().get(info.a()) instanceof CartItemProduct)) {
                        break;
                    }
                    String tempId = ((CartItemProduct) adapter.getData().get(info.a())).getId();
                    // The server delete is sent with this row's single id, and the local list
                    // changes right away rather than after the response.
                    presenter.removeCartItems(tempId, token);
                    refreshLayout.b();
                    adapter.a(info.a());
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
        // The superclass result is returned for every item, handled or not.
        return super.onContextItemSelected(item);
    }


    @Override
    public void onCreateContextMenu(@NonNull ContextMenu menu, @NonNull View v, @Nullable ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // The same menu is inflated for any view registered for context menus.
        getActivity().getMenuInflater().inflate(R.menu.main_contextmenu, menu);
    }

    /**
     * Every return to the screen re-reads the login state and refreshes the cart with the current
     * token.
     */
    @Override
    public void onResume() {
        super.onResume();
        loggedIn = getBaseActivity().isLoggedIn();
        if (loggedIn) {
            userInfo = QuanOKApplication.getInstance().getUserInfo(); //用户信息
            token = userInfo.getToken(); //用户token
        }
        presenter.refreshCart(token);
    }


    private void loadSkuSpecs(String goodsId) {
        // This is the first of two chained requests. Only a non-null, non-empty SKU list moves on
        // to showSpecDialog, so an empty result opens nothing.
        ApiClient.loadGoodsSpecSku(goodsId, new BaseObserver<ResponseGoodsSpecSku>(getActivity()) {
            @Override
            protected void onSuccess(ResponseGoodsSpecSku t) {
                if (t.data != null && !t.data.isEmpty()) {
                    skuList = new ArrayList<>();
                    skuList = t.data;
                    showSpecDialog(skuList); //显示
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


    /*****
     * 更新商品sku
     */
    private void updateSpec(String recordId, String skuId, String token, String goodsSpec) {
        // Sends the cart record id, the new SKU id and the token.
        ApiClient.updateCartSpec(recordId, skuId, token, new BaseObserver<BaseResponse>(getActivity()) {
            @Override
            protected void onSuccess(BaseResponse t) {
                if (t != null) {
                    a_2.a(t.resMsg);
                    // This token is the parameter, which shadows the field, so the refresh uses
                    // the value passed in.
                    presenter.refreshCart(token);
                    // The adapter is redrawn at once, and the refreshed cart arrives separately.
                    adapter.notifyDataSetChanged();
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


    private void showSpecDialog(List<GoodsSpecSkuBean> skuList) {
        // The goods id for the spec request comes from the first SKU. loadSkuSpecs calls this only
        // with a non-empty list, so index 0 exists.
        ApiClient.loadGoodsSpec(String.valueOf(skuList.get(0).getGoodsId()), new BaseObserver<ResponseGoodsSpec>(getActivity()) {
            @Override
            protected void onSuccess(ResponseGoodsSpec t) {
                if (t.data != null) {
                    specList = new ArrayList<>();
                    specList = t.data;
                    //获取数据项
                    specDialog = new ParamChoiceDialog2(getActivity(), buildSpecData(specList, skuList));
                    specDialog.show();
                    specDialog.setJoinListener(new ParamChoiceDialog2.JoinListener() {
                        @Override
                        public void onSelectionChanged(boolean canJoin, String tips) {
                        }

                        @Override
                        public void onJoin(int count, SkuData.SkuItem selectedSku, double selectedPrice) {
                            // The chosen SkuItem is turned back into a GoodsSpecSkuBean. Its id is
                            // the SKU id and goes to updateSpec as skuId, while selectedProductId
                            // names the cart record.
                            GoodsSpecSkuBean specSkuBean = toSpecSkuBean(selectedSku);
                            String cartRecordId = specSkuBean.getId();
                            // The token is read from the application's user info here, not from
                            // the field.
                            String token = QuanOKApplication.getInstance().getUserInfo().getToken();
                            // The two spec values are joined with no separator, so "red" and "L"
                            // give "redL".
                            String goodsSpec = specSkuBean.getSpec1Value() + specSkuBean.getSpec2Value();
                            updateSpec(selectedProductId, cartRecordId, token, goodsSpec);
                        }
                    });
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

}
