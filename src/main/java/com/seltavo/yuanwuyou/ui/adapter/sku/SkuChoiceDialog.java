/*
 * Bottom-anchored dialog where the user picks one value per parameter group, sees the matching
 * SKU's price, stock and image, sets a quantity and confirms the purchase. The constructor builds
 * the views, then initData fills selectionMap with one ChoiceOption list per group and binds
 * ParamAdapter, which shows each group's values through an OptionAdapter inside a FlowLayout. An
 * option click rewrites selectionMap, redraws every group so that isOptionAvailable recomputes
 * each value's enabled flag, and calls updateSelection. updateSelection reports the choice to the
 * listeners and, once every group has a value, resolves selectedSku and calls refreshState.
 * refreshState owns the quantity rules: while all groups are chosen it clamps count between
 * minCount and the SKU's stock, toggles the plus, minus and input controls, and shows the SKU's
 * price, stock and image.
 */
package com.seltavo.yuanwuyou.ui.adapter.sku;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.OssClient;
import com.seltavo.yuanwuyou.base.util.SharedPrefsHelper;
import com.seltavo.yuanwuyou.base.util.UiUtil;
import com.seltavo.yuanwuyou.view.FlowLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 规格
 *
 */
public class SkuChoiceDialog extends Dialog {


    private Context context;
    /**
     * 是否完成所有选项的选择
     */
    private boolean allSelected = false;
    /**
     * 列表
     */
    private RecyclerView paramList;
    /**
     * 选择适配器
     */
    private ParamAdapter paramAdapter;
    /**
     * 商品图片视图
     */
    private ImageView picView;
    /**
     * 商品价格视图
     */
    private TextView priceView;
    /**
     * 商品库存数量视图
     */
    private TextView stockView;
    /**
     * 选择的属性视图
     */
    private TextView attrView;
    /**
     * 付款按钮
     */
    private SuperButton payButton;
    /**
     * 最小数量
     */
    private int minCount = 1;
    /**
     * 减少数量按钮
     */
    private TextView reduceView;
    /**
     * 增加数量按钮
     */
    private TextView addView;

    /**
     * 数量输入视图
     */
    private EditText countEdit;
    /**
     * 数量
     */
    private int count;
    /**
     * 价格
     */
    private double price;
    /**
     * 用于选择的选项集合
     */
    private List<SkuData.ParamGroup> paramGroups;

    // 选择的Sku
    private SkuData.SkuItem selectedSku;
    /**
     * 用于存储所有单选项的选择情况
     */
    private HashMap<Integer, List<ChoiceOption>> selectionMap;
    /**
     * 用于生成规格组合
     */
    private List<SkuData.SkuItem> skus;
    private PayListener payListener; // 同时处理选择和付款的回调
    private SelectionListener selectionListener;
    // 用于更新页面数量的标记
    private boolean updatingText;
    /**
     * Rebuilt on each picture click as a one-element list holding that picture's URL.
     */
    private List<String> imageUrls;
    private com.hitomi.tilibrary.transfer.Transferee transfer;
    private SharedPrefsHelper prefs;
    private OssClient ossClient;
    /**
     * Loaded from shared preferences in the constructor; refreshState builds a new OssClient from
     * these three values each time it shows a SKU image.
     */
    private String accessKeyId = "";
    private String accessKeySecret = "";
    private String securityToken = "";

    /**
     * skus and paramGroups are captured before initViews and initData because initData reads
     * paramGroups, and the refreshState and updateSelection calls it makes read both lists.
     */
    public SkuChoiceDialog(Context context, SkuData skuData) {
        super(context, R.style.dialog);
        this.context = context;

        this.skus = skuData.getSkus();

        this.paramGroups = skuData.getParamGroups();
        // initViews must run first: initData binds paramList and writes countEdit, and both are
        // looked up there.
        initViews();
        initData();
        // With at least one parameter group, the refreshState calls made during initData have
        // nothing selected and create no OssClient, so reading the credentials afterwards is
        // enough.
        prefs = new SharedPrefsHelper(context);
        accessKeyId = prefs.getString("oss_accessKeyId");
        accessKeySecret = prefs.getString("oss_accessKeySecret");
        prefs.getString("oss_expiration");
        securityToken = prefs.getString("oss_securityToken");
    }




    // 用于更新选中规格展示
    private void updateSelection() {
        // Each group holds at most one selected option because the option click clears the group
        // first. So selectedGroupCount equals paramGroups.size() only when every group has a
        // choice.
        StringBuilder stringBuilder = new StringBuilder();
        // Filled in selectionMap iteration order, which a HashMap does not tie to group order; the
        // SKU lookup below compares with removeAll, so the order of values does not affect which
        // SKU matches.
        List<String> selectedValues = new ArrayList<>();
        int selectedGroupCount = 0;// 用于统计单选框的选择情况
        // attrView is rewritten after each group, so once the loop ends it shows every selected
        // value followed by a space, for example "Red L ". With no groups the body never runs and
        // attrView keeps its earlier text.
        for (Map.Entry<Integer, List<ChoiceOption>> entry : selectionMap.entrySet()) {
            // 获取选项列表
            List<ChoiceOption> options = entry.getValue();
            for (int index = 0; index < options.size(); index++) {
                // 判断是否被选
                if (options.get(index).selected) {
                    // 统计选项选择
                    selectedGroupCount++;
                    selectedValues.add(options.get(index).text);
                    // 当被选时更新展示
                    stringBuilder.append(options.get(index).text + " ");
                }
            }
            // 设置展示文本
            attrView.setText(stringBuilder);
        }
        // 规格选择文本
        String skuStr = stringBuilder.toString();
        // 完成选择情况下的操作
        if (selectedGroupCount == paramGroups.size()) {
            // With zero groups, 0 equals 0, so an empty paramGroups list also counts as a complete
            // selection.
            allSelected = true;
            // 查找对应规格
            String[] desired = selectedValues.toArray(new String[0]);

            // A SKU matches when every one of its attributes is among the chosen values. Example:
            // attributes [Red, L] minus chosen [L, Red] leaves nothing, so that SKU becomes
            // selectedSku; [Red, M] leaves [M] and is skipped. The break leaves only the inner
            // loop, so the scan goes on and the last matching SKU in the list is the one kept.
            for (int i = 0; i < skus.size(); i++) { // 遍历全部sku
                for (int j = 0; j < skus.get(i).getAttributes().size(); j++) {
                    // The copy is needed because removeAll would otherwise strip values from the
                    // SKU's own attribute list.
                    List<String> unmatchedAttributes = new ArrayList<>(skus.get(i).getAttributes());
                    unmatchedAttributes.removeAll(Arrays.asList(desired));
                    if (unmatchedAttributes.size() == 0) {
                        selectedSku = skus.get(i);
                        break;
                    }
                }
            }
            // 刷新页面显示
            refreshState();
            // 通知选择变化回调
            if (null != payListener) payListener.onSelectionChanged(true, skuStr);
            if (null != selectionListener) selectionListener.onSelectionChanged(true, skuStr);
        } else {
            // Any incomplete choice drops selectedSku and locks the quantity controls. count
            // itself is left unchanged, and refreshState keeps the controls locked for as long as
            // allSelected is false.
            allSelected = false;
            // 初始化关键操作
            selectedSku = null;
            addView.setEnabled(false);
            reduceView.setEnabled(false);
            countEdit.setEnabled(false);
            // 通知选择变化回调
            if (null != payListener) payListener.onSelectionChanged(false, null);
            if (null != selectionListener) selectionListener.onSelectionChanged(false, null);
        }

    }

    // 用于检查选择某一项时对应组合是否有库存
    private boolean isOptionAvailable(int index, String optionText) {
        // Collects the selected value of every group except index, keyed by group position. The
        // tested group is left out so that any value in it can be offered as a replacement for
        // that group's current choice.
        Map<Integer, String> tempMap = new HashMap<>();
        for (Map.Entry<Integer, List<ChoiceOption>> entry : selectionMap.entrySet()) {
            List<ChoiceOption> options = entry.getValue();
            String selected = null;
            for (int i = 0; i < options.size(); i++) {
                if (options.get(i).selected) selected = options.get(i).text;
            }
            if (null != selected && entry.getKey() != index) tempMap.put(entry.getKey(), selected);
        }
        // 生成对应不同选择满足的对应规格商品
        ArrayList<SkuData.SkuItem> tempSkus = new ArrayList<>();
        // A SKU stays a candidate when, for each fixed group, its attribute at that same position
        // equals the chosen value. This needs each SKU's attributes to be ordered like
        // paramGroups. Example: with {0: Red} fixed, [Red, L] stays and [Blue, L] drops out.
        for (int i = 0; i < skus.size(); i++) { // 遍历全部sku
            SkuData.SkuItem sku = skus.get(i);
            // 判断当前已选属性是否满足
            boolean flag = true;
            for (Map.Entry<Integer, String> entry : tempMap.entrySet()) {
                if (!sku.getAttributes().get(entry.getKey()).equals(entry.getValue())) flag = false;
            }
            if (flag) tempSkus.add(sku);
        }
        // The option is available when some candidate has optionText at position index and at
        // least minCount in stock. Example: testing L in group 1 with Red fixed, [Red, L] with
        // stock 0 gives false and with stock 3 gives true. With no SKUs the result is false, so
        // every button is disabled.
        boolean flag = false;
        for (int i = 0; i < tempSkus.size(); i++) {
            SkuData.SkuItem sku = tempSkus.get(i);
            if (sku.getAttributes().get(index).equals(optionText)&&sku.getStock()>=minCount) flag = true;
        }
        return flag;
    }

    /**
     * Re-applies the quantity limits to count, syncs the controls and returns whether payment may
     * go ahead. It runs after each plus or minus click, on each touch of the root or the list,
     * before paying, and when a complete selection is made.
     */
    private boolean refreshState() {
        // 初始化必要视图控件使能
        if (!allSelected) {
            addView.setEnabled(false);
            reduceView.setEnabled(false);
            countEdit.setEnabled(false);
        } else {
            addView.setEnabled(true);
            reduceView.setEnabled(true);
            countEdit.setEnabled(true);
        }
        // 数量比对逻辑，防止减小时使小于最小数量的状况
        boolean canPay = true;
        // Example with minCount 1 and stock 5: count 0 becomes 1 with minus disabled, count 7
        // becomes 5 with plus disabled, and count 3 stays with both enabled. The lower bound is
        // applied first, so a stock below minCount leaves count equal to that stock.
        if (allSelected && count <= minCount) {
            count = minCount;
            reduceView.setEnabled(false);
            if (count < minCount) canPay = false;
        }
        // 数量比对逻辑，防止增加时使多余库存数量的状况
        if (allSelected && count >= selectedSku.getStock()) {
            count = selectedSku.getStock();
            addView.setEnabled(false);
            if (count > selectedSku.getStock()) canPay = false;
        }
        // 当逻辑处理已选定sku时才实现如下逻辑
        if (allSelected) {
            // This setText fires the countEdit TextWatcher, which applies its own clamping against
            // selectedSku again.
            countEdit.setText(String.valueOf(count));
            // 设置库存数量
            stockView.setText(String.valueOf(selectedSku.getStock()));
            // 设置价格
            price = selectedSku.getPrice();
            // The price is passed as the format argument of the rmb_X string resource, and the
            // same value is later handed to onPay.
            priceView.setText(context.getString(R.string.rmb_X, price));
            // 根据当前选中sku设置图片
            ossClient = new OssClient(context.getApplicationContext(), accessKeyId, accessKeySecret, "http://oss-cn-shanghai.aliyuncs.com", "bucket-shanghai-dev", securityToken);
            ossClient.init();
            final String imageUrl = ossClient.getObjectUrl(selectedSku.getImageUrl());

            Glide.with(context).load(imageUrl).error(R.mipmap.ic_empty_photo).fitCenter().into(picView);
            // The listener is replaced on every refresh that has a full selection and captures
            // imageUrl, so a click shows the picture of the SKU from the latest such refresh.
            // Before the first complete selection, this code sets no listener on picView.
            picView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Because the list is new and holds one URL, the imageUrls.indexOf(imageUrl)
                    // passed below is always 0.
                    imageUrls = new ArrayList<>();
                    imageUrls.add(imageUrl);
                    transfer = com.hitomi.tilibrary.transfer.Transferee.getDefault(context);
                    com.hitomi.tilibrary.transfer.g.a_2 builder = com.hitomi.tilibrary.transfer.g.z();
                    builder.a(com.vansz.universalimageloader.a_2.b(context));
                    builder.a(imageUrls);
                    builder.a(new com.hitomi.tilibrary.b.d.b_2());
                    builder.a(imageUrls.indexOf(imageUrl));
                    builder.a(new com.hitomi.tilibrary.transfer.Transferee.a_2() {
                        @Override
                        public void a(ImageView imageView, String url, int position) {
                        }
                    });
                    transfer.a(builder.a());
                    transfer.f();
                }
            });
        }
        return canPay;
    }

    /**
     * Inflates the layout, wires every click, touch and text listener, then sets the root as
     * content and pins the window to the bottom at full screen width.
     */
    private void initViews() {
        @SuppressLint("InflateParams") final View root = View.inflate(context, R.layout.dialog_choice_parameter_cart, null);
        // A touch on empty space hides the keyboard and runs refreshState, which clamps any count
        // typed into countEdit. Returning false leaves the touch unconsumed.
        root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                UiUtil.hideKeyboard(context, root);
                refreshState();
                return false;
            }
        });
        //绑定加入付款方法
        payButton = root.findViewById(R.id.join_pay);
        // refreshState runs here for its clamping before the count is read back from countEdit,
        // which it has just rewritten. The dialog closes only after onPay is called, so with no
        // PayListener set the button does nothing.
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (allSelected && refreshState() && null != payListener) {
                    payListener.onPay(Integer.parseInt(countEdit.getText().toString()), selectedSku, price);
                    dismiss();
                }
            }
        });
        root.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        paramList = root.findViewById(R.id.rv);
        // Like the root, the list hides the keyboard and re-clamps on touch without consuming the
        // event.
        paramList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                UiUtil.hideKeyboard(context, root);
                refreshState();
                return false;
            }
        });
        picView = root.findViewById(R.id.iv_pic);
        priceView = root.findViewById(R.id.tv_price);
        stockView = root.findViewById(R.id.tv_stock2);
        attrView = root.findViewById(R.id.tv_shop_attr);
        addView = root.findViewById(R.id.tv_add);
        reduceView = root.findViewById(R.id.tv_reduce);
        // One listener serves both buttons and tells them apart by view id.
        CountClickListener countClickListener = new CountClickListener();
        reduceView.setOnClickListener(countClickListener);
        addView.setOnClickListener(countClickListener);

        countEdit = root.findViewById(R.id.et_count);
        countEdit.addTextChangedListener(new TextWatcher() {
                                             @Override
                                             public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                             }

                                             @Override
                                             public void onTextChanged(CharSequence s, int start, int before, int count) {

                                             }

                                             @SuppressLint("WrongConstant")
                                             @Override
                                             public void afterTextChanged(Editable s) {
                                                 // Empty text is ignored, so count keeps its last
                                                 // value while the user clears the box to type a new
                                                 // number.
                                                 if (!TextUtils.isEmpty(s.toString())) {
                                                     try {
                                                         count = Integer.parseInt(s.toString());
                                                         reduceView.setEnabled(true);
                                                         addView.setEnabled(true);
                                                         // The floor here is 1, not minCount. Any entry of 1
                                                         // or less resets the text to "1"; the nested call
                                                         // this triggers sets the shared count field to 1,
                                                         // and the outer call then goes on with that value.
                                                         if (count <= 1) {
                                                             reduceView.setEnabled(false);
                                                             if (!updatingText) { // 这里是防止无限触发事件，因为文本变化时会触发事件
                                                                 updatingText = true;
                                                                 countEdit.setText("1");
                                                                 updatingText = false;
                                                             }
                                                         }
                                                         // The upper bound is the selected SKU's stock.
                                                         // Example: entering 9 with stock 5 sets count to 5,
                                                         // disables plus and writes "5" back below.
                                                         if (count >= selectedSku.getStock()) {
                                                             count = selectedSku.getStock();
                                                             addView.setEnabled(false);
                                                         }
                                                         // Writes the clamped value back. updatingText makes
                                                         // the nested call skip this step, so the rewrite
                                                         // happens only once.
                                                         if (!updatingText) { // 这里是防止无限触发事件，因为文本变化时会触发事件
                                                             updatingText = true;
                                                             countEdit.setText(String.valueOf(count));
                                                             updatingText = false;
                                                         }
                                                         // After the text is rewritten, the cursor is put
                                                         // back after the last digit.
                                                         countEdit.setSelection(countEdit.getText().toString().length());
                                                     } catch (Exception e) {
                                                         // A non-numeric entry, or one too large for int,
                                                         // makes parseInt throw; the exception is only
                                                         // printed.
                                                         e.printStackTrace();
                                                     }
                                                 }
                                             }
                                         }
        );


        // LinearLayout.LayoutParams takes raw pixels, so this height is 500 pixels.
        root.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 500));

        // 设置本dialog样式
        setContentView(root);
        // Anchors the dialog to the bottom edge and stretches it to the screen width reported by
        // UiUtil.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = UiUtil.getScreenWidth(context);
        getWindow().setAttributes(lp);
    }

    private void initData() {

        // Keys are group positions 0 to n-1. They match the ParamAdapter positions and the
        // attribute indexes that isOptionAvailable uses.
        selectionMap = new HashMap<Integer, List<ChoiceOption>>();
        for (int i = 0; i < paramGroups.size(); i++) {
            SkuData.ParamGroup paramGroup = paramGroups.get(i);
            List<ChoiceOption> options = new ArrayList<ChoiceOption>();
            for (int j = 0; j < paramGroup.getValues().size(); j++) {
                // 创建单选框
                ChoiceOption choiceOption = new ChoiceOption(paramGroup.getValues().get(j));
                // 初始化默认选择
                choiceOption.selected = false;
                // 添加到可选择的选项的列表
                options.add(choiceOption);
            }
            // 将可选择项放到选择集合中（可单独再做方法）
            selectionMap.put(i, options);
        }
        paramList.setLayoutManager(new LinearLayoutManager(context));
        paramAdapter = new ParamAdapter(paramGroups);
        paramList.setAdapter(paramAdapter);
        // This runs before refreshState and updateSelection, which, with nothing selected yet,
        // leave the quantity controls disabled.
        countEdit.setText("" + minCount);
        // 刷新数量、总价格和图片状态
        refreshState();
        // 更新sku选择展示（初始时应为无选择了）
        updateSelection();
    }

    /**
     * The constructor's updateSelection call runs before this can be called, so its initial
     * (false, null) notification reaches no listener.
     */
    public void setPayListener(PayListener clickListener) {
        payListener = clickListener;

    }

    // 专门用于处理选择的增减逻辑
    class CountClickListener implements View.OnClickListener {
        /**
         * Starts from the current text rather than the count field, so a typed value is the base.
         * Example: text "3" plus a click on plus gives 4, which refreshState then clamps to the
         * stock. Empty text does nothing.
         */
        @Override
        public void onClick(View v) {
            try {
                if (TextUtils.isEmpty(countEdit.getText().toString())) return;
                // 获得输入文本对应数字
                count = Integer.parseInt(countEdit.getText().toString());
                switch (v.getId()) {
                    case R.id.tv_reduce:
                        count--;
                        break;
                    case R.id.tv_add:
                        count++;
                        break;
                }
                // 刷新数量、总价格和图片状态
                refreshState();
            } catch (Exception e) {
                // If the text is not a number, parseInt throws before count is assigned, so count
                // keeps its previous value and the error is only printed.
                e.printStackTrace();
            }
        }
    }

    /**
     * 单选框的控制者
     */
    class OptionAdapter extends BaseAdapter {
        // 选项列表
        private List<ChoiceOption> options;
        // 选择集合的键值（用以标志当前选择情况的key）
        private int position;

        /**
         * position is the group's key in selectionMap. options are display copies built by
         * ParamAdapter, so clicks must write selection state to selectionMap rather than to this
         * list.
         */
        public OptionAdapter(int position, List<ChoiceOption> options) {
            this.position = position;
            this.options = options;
        }

        @Override
        public int getCount() {
            return options.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null for an empty list; otherwise it indexes the list directly.
            return options.isEmpty() ? null : options.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled convertView brings its holder in the tag, so findViewById runs once for
            // each inflated view.
            OptionHolder holder;
            if (null == convertView) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_choice_button, null);
                holder = new OptionHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (OptionHolder) convertView.getTag();
            }
            final ChoiceOption option = options.get(position);
            holder.textView.setText(option.text);
            holder.textView.setEnabled(option.enabled);
            holder.textView.setSelected(option.selected);
            // 绑定点击操作，实现选择
            final OptionHolder held = holder;
            holder.textView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Clicks on empty text or on a disabled button are ignored. A button is
                    // disabled when isOptionAvailable found no in-stock SKU for its value.
                    if (TextUtils.isEmpty(option.text)) return;
                    if (!v.isEnabled()) return;
                    // OptionAdapter.this.position is the group key, while the plain position used
                    // below is the option's index in the group, captured from getView.
                    List<ChoiceOption> options = selectionMap.get(OptionAdapter.this.position);

                    // 统一操作，先将此类选项都设为未选
                    for (int i = 0; i < options.size(); i++) {
                        // Clearing the whole group first keeps at most one value selected per
                        // group. The clicked value is then set to the opposite of its button's
                        // shown state, so clicking a selected value clears it and leaves the group
                        // empty.
                        options.get(i).selected = false;
                    }
                    // 只修改当前选项的状态
                    options.get(position).selected = !held.textView.isSelected();
                    // 数据源更新后，刷新 paramAdapter
                    paramAdapter.notifyDataSetChanged();
                    // 选择集合更新后，更新与选择项相关展示
                    updateSelection();
                }
            });
            return convertView;
        }
    }

    /**
     * 单选框的视图持有者（以创建时就合并定义视图，避免每次使用都要新建视图的开销）
     */
    class OptionHolder {
        TextView textView;

        public OptionHolder(View convertView) {
            textView = convertView.findViewById(R.id.tv);
        }
    }

    /**
     * 参数选择适配器
     */
    class ParamAdapter extends RecyclerView.Adapter<ParamAdapter.ParamHolder> {
        // 参数列表
        private List<SkuData.ParamGroup> paramGroups;

        public ParamAdapter(List<SkuData.ParamGroup> paramGroups) {
            this.paramGroups = paramGroups;
        }

        @Override
        public int getItemCount() {
            return paramGroups.size();
        }

        @Override
        public ParamHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ParamHolder(LayoutInflater.from(context).inflate(R.layout.item_param_choice, parent, false));
        }

        /**
         * Builds fresh ChoiceOption copies on every bind, taking selected from selectionMap and
         * enabled from isOptionAvailable. So the notifyDataSetChanged after a click re-checks the
         * availability of every group against the new selection.
         */
        @Override
        public void onBindViewHolder(final ParamHolder holder, final int position) {
            SkuData.ParamGroup option = paramGroups.get(position);
            if (TextUtils.isEmpty(option.getName())) return;
            holder.titleView.setText(option.getName());
            holder.flowLayout.setHorizontalSpacing(30);
            holder.flowLayout.setVerticalSpacing(20);
            ArrayList<ChoiceOption> list = new ArrayList<>();
            for (int i = 0; i < option.getValues().size(); i++) {
                ChoiceOption buttonOption = new ChoiceOption(option.getValues().get(i));
                buttonOption.enabled = isOptionAvailable(position, buttonOption.text);
                // Index i lines up with selectionMap because initData built that list from the
                // same getValues order.
                buttonOption.selected = selectionMap.get(position).get(i).selected;
                list.add(buttonOption);
            }
            OptionAdapter optionAdapter = new OptionAdapter(position, list);
            holder.flowLayout.setAdapter(optionAdapter);
        }

        class ParamHolder extends RecyclerView.ViewHolder {
            // 标题视图
            private TextView titleView;
            // 选择框容器
            private FlowLayout flowLayout;

            public ParamHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.tv_title);
                flowLayout = itemView.findViewById(R.id.fl_container);
            }
        }
    }

    /**
     * 付款监听器
     */
    public interface PayListener {
        /**
         * 选中 sku 的变化
         *
         * @param existed   是否已完成所有规格的选择
         * @param choiceStr 当前完整选择sku（StringBuilder形式有空格）
         */
        void onSelectionChanged(boolean existed, String choiceStr);

        /**
         * 立即购买监听
         *
         * @param count  商品数量
         * @param sku    选中的商品
         * @param amount 价格
         */
        void onPay(int count, SkuData.SkuItem sku, double amount);
    }

    /**
     * 选中 sku 的变化监听
     *
     * @param existed   是否已完成所有规格的选择
     * @param choiceStr 当前完整选择sku（StringBuilder形式有空格）
     */
    public interface SelectionListener {
        /**
         * choiceStr is null when existed is false.
         */
        void onSelectionChanged(boolean existed, String choiceStr);
    }
}
