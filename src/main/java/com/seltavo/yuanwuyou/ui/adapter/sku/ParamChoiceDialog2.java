/*
 * Shows a bottom-anchored dialog for picking one value from each parameter group of a product,
 * then a quantity, and reports the chosen SKU through listeners. A value click in ButtonAdapter
 * updates selectionMap, redraws every group through ParamAdapter, and then calls updateSelection.
 * updateSelection resolves the matching SKU once every group has a value, and refreshState clamps
 * the quantity to that SKU's stock and loads its price and image. isOptionAvailable greys out
 * values that no in-stock SKU could satisfy, given the choices already made in the other groups.
 * selectionMap, count and selectedSku are shared by the adapters, the text watcher and the click
 * handlers.
 */
package com.seltavo.yuanwuyou.ui.adapter.sku;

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
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

public class ParamChoiceDialog2 extends Dialog {

    private Context context;
    private List<SkuData.SkuItem> skus;
    /**
     * Maps each group's index in specGroups to its option list. The selected flags here persist
     * across rebinds, because ParamAdapter rebuilds its option objects on every bind.
     */
    private HashMap<Integer, List<ChoiceOption>> selectionMap;
    private List<SkuData.ParamGroup> specGroups;
    /**
     * Set by updateSelection when every group has a value. refreshState and the join button read
     * it.
     */
    private boolean selectionComplete = false;
    private List<String> selectedImages;
    private RecyclerView paramList;
    private ParamAdapter paramAdapter;
    private TextView reduceButton;
    private TextView addButton;
    private EditText countEdit;
    private com.hitomi.tilibrary.transfer.Transferee imageTransfer;
    /**
     * Quantity being edited. The text watcher, CountClickListener and refreshState all write it.
     */
    private int count;
    /**
     * Lower bound for the quantity. isOptionAvailable also uses it as the minimum stock a SKU
     * needs for its values to count as available.
     */
    private int minCount = 1;
    private ImageView imageView;
    private TextView priceText;
    private TextView stockText;
    private TextView attrText;
    /**
     * Guard set around programmatic setText calls inside the text watcher. setText fires
     * afterTextChanged again, and without the guard the watcher would recurse.
     */
    private boolean updatingCount;

    /**
     * SKU whose attributes match the current full selection. It is null while the selection is
     * incomplete.
     */
    private SkuData.SkuItem selectedSku;
    private JoinListener joinListener;
    private double price;
    private SelectionListener selectionListener;
    private SuperButton joinButton;
    private OssClient ossClient;
    private SharedPrefsHelper prefs;
    private String accessKeyId="";
    private String accessKeySecret="";
    private String securityToken="";
    public interface JoinListener {
        /**
         * Called from the join button with the parsed quantity, the resolved SKU and its cost
         * price.
         */
        void onJoin(int number, SkuData.SkuItem sku, double price);

        /**
         * Receives the space-separated selected values when complete, and false with null
         * otherwise.
         */
        void onSelectionChanged(boolean isEnabled, String selections);
    }

    public interface SelectionListener {

        void onSelectionChanged(boolean isEnabled, String selections);
    }

    /**
     * Counts selected options across all groups and builds the display string, e.g. "Red L ", at
     * the same time. Each group holds at most one selected option, because a click clears the
     * group first. The count therefore equals the number of groups with a choice.
     */
    private void updateSelection() {
        StringBuilder sb = new StringBuilder();
        List<String> selectedValues = new ArrayList<>();
        int count = 0;
        for (Map.Entry<Integer, List<ChoiceOption>> entry : selectionMap
                .entrySet()) {
            List<ChoiceOption> options = entry.getValue();
            for (int i = 0; i < options.size(); i++) {
                if (options.get(i).selected) {
                    count++;
                    selectedValues.add(options.get(i).text);
                    sb.append(options.get(i).text + " ");
                }
            }
            attrText.setText(sb);
        }

        String selections = sb.toString();


        // Only a full selection, one value per group, resolves a SKU. Any partial selection clears
        // selectedSku and locks the quantity controls.
        if (count == specGroups.size()) {
            selectionComplete = true;
            // The selected values are taken as whole strings, so a value that contains a space
            // stays a single token here.
            String[] selectionArray = selectedValues.toArray(new String[0]);
            for (int i = 0; i < skus.size(); i++) {
                for (int j = 0; j < skus.get(i).getAttributes().size(); j++) {
                    SkuData.SkuItem sku = skus.get(i);
                    ArrayList<String> skuAttribute = new ArrayList<>(sku.getAttributes());
                    List<String> selection = Arrays.asList(selectionArray);
                    // A SKU matches when removing the selected values leaves none of its
                    // attributes. For example, attributes ["Red","L"] minus selection ["Red","L"]
                    // is empty, so that SKU is chosen.
                    skuAttribute.removeAll(selection);
                    if (skuAttribute.size() == 0) {
                        selectedSku = sku;
                        break;
                    }
                }

            }

            // Runs after selectedSku is set, because refreshState reads its stock, price and image
            // in the complete branch.
            refreshState();

            if (joinListener != null) {
                joinListener.onSelectionChanged(true, selections);
            }

            if (selectionListener != null) {
                selectionListener.onSelectionChanged(true, selections);
            }

        } else {
            selectionComplete = false;

            selectedSku=null;

            addButton.setEnabled(false);
            reduceButton.setEnabled(false);
            countEdit.setEnabled(false);

            if (joinListener != null) {
                joinListener.onSelectionChanged(false, null);
            }

            if (selectionListener != null) {
                selectionListener.onSelectionChanged(false, null);
            }
        }
    }

    /**
     * Decides whether value option in group position can still lead to an in-stock SKU. The values
     * chosen in the other groups act as filters, and the group being tested is excluded so that
     * the user can switch its value. Group indices double as indices into each SKU's attribute
     * list.
     */
    private boolean isOptionAvailable(int position, String option) {

        // 根据已选属性过滤符合条件的sku集合
        Map<Integer, String> existsAttr = new HashMap<>();
        for (Map.Entry<Integer, List<ChoiceOption>> entry : selectionMap.entrySet()) {

            List<ChoiceOption> options = entry.getValue();

            String selection = null;

            for (int i = 0; i < options.size(); i++) {
                if (options.get(i).selected) {
                    selection = options.get(i).text;
                }
            }

            // Leaving out the group's own choice lets every value of that group be tested against
            // the other groups' choices only.
            if (selection != null && entry.getKey() != position) {
                existsAttr.put(entry.getKey(), selection);
            }
        }

        List<SkuData.SkuItem> filterSizeByExistsAttr = new ArrayList<SkuData.SkuItem>();

        for (int i = 0; i < skus.size(); i++) {
            SkuData.SkuItem sku = skus.get(i);
            boolean match = true;
            for (Map.Entry<Integer, String> pair : existsAttr.entrySet()) {
                int attrPosition = pair.getKey();
                String value = pair.getValue();

                // A SKU survives only if it matches every chosen value by attribute index. For
                // example, with {0:"Red"} chosen, a SKU ["Blue","L"] is dropped.
                if (!sku.getAttributes().get(attrPosition).equals(value)) {
                    match = false;
                }
            }

            if (match) {
                filterSizeByExistsAttr.add(sku);
            }
        }

        // 查找所有可用的属性
        boolean isAvailable = false;
        for (int i = 0; i < filterSizeByExistsAttr.size(); i++) {
            SkuData.SkuItem sku = filterSizeByExistsAttr.get(i);

            // Example: with minCount 1, value "L" at position 1 is available if some remaining SKU
            // has "L" at index 1 and stock of 1 or more.
            boolean match = sku.getAttributes().get(position).equals(option);
            // 库存至少达到起购数
            if (match && sku.getStock() >= minCount) {
                isAvailable = true;
            }
        }

        return isAvailable;
    }

    /**
     * Re-applies the quantity limits and, when the selection is complete, refreshes the stock,
     * price and image of selectedSku. The join button proceeds only when this returns true. It is
     * also called on every touch of the dialog and the list, so that a typed quantity gets
     * clamped.
     */
    private boolean refreshState() {
        boolean res = true;
        if (!selectionComplete) {


            addButton.setEnabled(false);
            reduceButton.setEnabled(false);
            countEdit.setEnabled(false);

        }else {
            addButton.setEnabled(true);
            reduceButton.setEnabled(true);
            countEdit.setEnabled(true);

            // Clamps count into the range from minCount to the stock. For example, with stock 5, a
            // count of 0 becomes 1 with reduce disabled, and a count of 7 becomes 5 with add
            // disabled.
            if (count <= minCount) {
                count = minCount;
                reduceButton.setEnabled(false);
                if (count < minCount) res = false;
            }
            if (count >= selectedSku.getStock()) {
                count = selectedSku.getStock();
                addButton.setEnabled(false);
                if (count > selectedSku.getStock()) res = false;
            }
            countEdit.setText(String.valueOf(count));

            stockText.setText(String.valueOf(selectedSku.getStock()));
            price = selectedSku.getCostPrice();
            priceText.setText(context.getString(R.string.rmb_X, price));

            // oss初始化
            ossClient=new OssClient(context.getApplicationContext(),
                    accessKeyId,
                    accessKeySecret,
                    "http://oss-cn-shanghai.aliyuncs.com",
                    "bucket-shanghai-dev",
                    securityToken);

            ossClient.init();

            String url = ossClient.getObjectUrl(selectedSku.getImageUrl());

            com.bumptech.glide.Glide.with(context).load(url).error(R.mipmap.ic_empty_photo).fitCenter().into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list is rebuilt on each click and holds only url, so
                    // selectedImages.indexOf(url) below is 0.
                    selectedImages = new ArrayList<>();
                    selectedImages.add(url);
                    imageTransfer = com.hitomi.tilibrary.transfer.Transferee.getDefault(context);
                    com.hitomi.tilibrary.transfer.Transferee.a_2 adapter = new com.hitomi.tilibrary.transfer.Transferee.a_2() {
                        @Override
                        public void a(ImageView imageView, String imageUri, int pos) {

                        }


                    };
                    com.hitomi.tilibrary.transfer.g.a_2 builder = com.hitomi.tilibrary.transfer.g.z();
                    builder.a(com.vansz.universalimageloader.a_2.b(context));
                    builder.a(selectedImages);        //传入图片地址集合
                    builder.a(new com.hitomi.tilibrary.b.d.b_2());  //设置指示器
                    builder.a(selectedImages.indexOf(url));           //切换到指定页
                    builder.a(adapter);
                    imageTransfer.a(builder.a());

                    imageTransfer.f();
                }
            });

        }
        return res;
    }

    /**
     * initViews must run before initData, because initData fills paramList and countEdit. The OSS
     * credentials are read afterwards and are used only once a full selection reaches
     * refreshState.
     */
    public ParamChoiceDialog2(Context context, SkuData paramGroups) {

        super(context, R.style.dialog);
        this.context = context;
        this.skus = paramGroups.getSkus();
        this.specGroups = paramGroups.getParamGroups();
        this.initViews();
        this.initData();

        // oss 接口中传入accessKeyId和accessKeySecret
        prefs = new SharedPrefsHelper(context);
        accessKeyId = prefs.getString("oss_accessKeyId");
        accessKeySecret = prefs.getString("oss_accessKeySecret");
        prefs.getString("oss_expiration");
        securityToken = prefs.getString("oss_securityToken");
    }

    private void initViews() {
        View view = View.inflate(context,
                R.layout.dialog_choice_parameter_cart, null);

        // Touch listeners return false so the touch still reaches child views. Their job is to
        // hide the keyboard and clamp a typed quantity through refreshState.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                UiUtil.hideKeyboard(context, view);
                refreshState();
                return false;
            }

        });

        // 设置按钮
        joinButton = view.findViewById(R.id.join_pay);
        joinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // refreshState runs first so the quantity is clamped before it is parsed. The
                // dialog closes only when a JoinListener is set.
                if (selectionComplete&&refreshState()) {
                    if (joinListener != null) {
                        joinListener.onJoin(Integer.parseInt(countEdit.getText().toString()), selectedSku, price);
                        dismiss();
                    }
                }
            }
        });

        // 关闭按钮
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        paramList = (RecyclerView) view.findViewById(R.id.rv);

        paramList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                UiUtil.hideKeyboard(context, view);
                refreshState();
                return false;
            }

        });

        imageView = (ImageView) view.findViewById(R.id.iv_pic);
        priceText = (TextView) view.findViewById(R.id.tv_price);
        stockText = (TextView) view.findViewById(R.id.tv_stock2);
        attrText = (TextView) view.findViewById(R.id.tv_shop_attr);
        addButton = (TextView) view.findViewById(R.id.tv_add);
        reduceButton = (TextView) view.findViewById(R.id.tv_reduce);
        CountClickListener countClick = new CountClickListener();
        reduceButton.setOnClickListener(countClick);
        addButton.setOnClickListener(countClick);
        countEdit = (EditText) view.findViewById(R.id.et_count);

        countEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field is left alone so the user can clear it while typing. Non-numeric
                // or overflowing text makes parseInt throw, and the catch prints the error and
                // leaves count as it was.
                if (!TextUtils.isEmpty(editable.toString())) {
                    try {
                        count = Integer.parseInt(editable.toString());
                        reduceButton.setEnabled(true);
                        addButton.setEnabled(true);
                        // This path clamps the lower end to 1 rather than minCount. For example,
                        // typing "0" disables reduce and rewrites the field to "1" under the
                        // guard.
                        if (count <= 1) {
                            reduceButton.setEnabled(false);
                            if (!updatingCount) {
                                updatingCount = true;
                                countEdit.setText("1");
                                updatingCount = false;
                            }
                        }
                        // Caps the quantity at the SKU's stock and disables add at the cap. The
                        // watcher reads selectedSku, which is set only after a full selection.
                        if (count >= selectedSku.getStock()) {
                            count = selectedSku.getStock();
                            addButton.setEnabled(false);
                        }
                        if (!updatingCount) {
                            updatingCount = true;
                            countEdit.setText(String.valueOf(count));
                            updatingCount = false;
                        }
                        // Puts the cursor at the end after the text may have been replaced.
                        countEdit.setSelection(countEdit.getText().toString().length());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });


        // The height of 500 is in pixels, since LayoutParams sizes are raw pixel values.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 500));
        this.setContentView(view);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Widens the window to the full screen width, so the dialog spans the bottom edge.
        lp.width = UiUtil.getScreenWidth(context);
        dialogWindow.setAttributes(lp);
    }

    /**
     * Seeds selectionMap with every value of every group unselected, keyed by group index, so the
     * keys line up with adapter positions and SKU attribute indices.
     */
    private void initData() {
        selectionMap = new HashMap<>();
        for (int i = 0; i < specGroups.size(); i++) {
            SkuData.ParamGroup group = specGroups.get(i);
            List<ChoiceOption> options = new ArrayList<>();
            for (int j = 0; j < group.getValues().size(); j++) {
                ChoiceOption option = new ChoiceOption(group.getValues().get(j));
                option.selected = false;
                options.add(option);
            }
            selectionMap.put(i, options);
        }

        paramList.setLayoutManager(new LinearLayoutManager(context));
        paramAdapter = new ParamAdapter(specGroups);
        paramList.setAdapter(paramAdapter);

        // Setting the field triggers the text watcher before any SKU exists. refreshState then
        // locks the controls, because selectionComplete is still false.
        countEdit.setText("" + minCount);
        refreshState();
        // Fires the incomplete-state callbacks. A JoinListener attached later through
        // setJoinListener does not see this first call.
        updateSelection();
    }

    //设置点击监听回调
    public void setJoinListener(JoinListener joinListener) {
        this.joinListener = joinListener;
    }

    class ParamAdapter extends RecyclerView.Adapter<ParamAdapter.ParamHolder> {

        private List<SkuData.ParamGroup> groups;

        public ParamAdapter(List<SkuData.ParamGroup> groups) {
            this.groups = groups;
        }

        @Override
        public void onBindViewHolder(ParamHolder helder, final int position) {
            final SkuData.ParamGroup group = groups.get(position);
            // Groups with an empty name get no title and no buttons bound.
            if (!TextUtils.isEmpty(group.getName())) {
                helder.titleView.setText(group.getName());
                helder.flowContainer.setHorizontalSpacing(30);
                helder.flowContainer.setVerticalSpacing(20);

                List<ChoiceOption> options = new ArrayList<ChoiceOption>();
                for (int i = 0; i < group.getValues().size(); i++) {
                    ChoiceOption option = new ChoiceOption(group.getValues().get(i));
                    option.enabled = isOptionAvailable(position, option.text);

                    ChoiceOption selected = selectionMap.get(position).get(i);
                    option.selected = selected.selected;
                    options.add(option);
                }

                ButtonAdapter buttonAdapter = new ButtonAdapter(position,
                        options);
                helder.flowContainer.setAdapter(buttonAdapter);
            }
        }

        @Override
        public int getItemCount() {
            return groups.size();
        }

        @Override
        public ParamHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ParamHolder(LayoutInflater.from(context).inflate(
                    R.layout.item_param_choice, parent, false));
        }

        class ParamHolder extends RecyclerView.ViewHolder {

            public ParamHolder(View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.tv_title);
                flowContainer = (FlowLayout) itemView
                        .findViewById(R.id.fl_container);
            }

            TextView titleView;
            FlowLayout flowContainer;

        }

    }

    class ButtonAdapter extends BaseAdapter {

        private List<ChoiceOption> options;
        private int parentIndex;

        public ButtonAdapter(int parentIndex, List<ChoiceOption> options) {
            this.parentIndex = parentIndex;
            this.options = options;
        }

        @Override
        public int getCount() {
            return options.size();
        }

        @Override
        public Object getItem(int index) {
            // Returns null only for an empty list. Otherwise an out-of-range index throws from
            // List.get.
            return options.isEmpty() ? null : options.get(index);
        }

        @Override
        public long getItemId(int id) {
            return id;
        }

        @Override
        public View getView(int position, View contentView, ViewGroup parent) {
            ButtonHolder viewHolder = null;

            if (contentView == null) {
                contentView = LayoutInflater.from(context).inflate(
                        R.layout.item_choice_button, null);
                viewHolder = new ButtonHolder(contentView);
                contentView.setTag(viewHolder);
            } else {
                viewHolder = (ButtonHolder) contentView.getTag();
            }

            final ChoiceOption option = options.get(position);

            viewHolder.titleText.setText(option.text);

            viewHolder.titleText.setEnabled(option.enabled);

            viewHolder.titleText.setSelected(option.selected);

            final ButtonHolder currentHolder = viewHolder;
            // 为当前按钮设置监听
            viewHolder.titleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!TextUtils.isEmpty(option.text)) {
                        // Disabled values, those with no reachable in-stock SKU, ignore clicks.
                        if (!v.isEnabled())
                            return;
                        // 当前控制范围为一个属性组件
                        List<ChoiceOption> options = selectionMap.get(parentIndex);
                        int size = options.size();

                        // 全部设置为非选中状态
                        for (int i = 0; i < size; i++) {
                            options.get(i).selected = false;
                        }
                        // 设置当前
                        options.get(position).selected = !currentHolder.titleText
                                .isSelected();

                        // Rebinds every group, because a change in one group can enable or disable
                        // values in the others. updateSelection then resolves the SKU from the
                        // updated map.
                        paramAdapter.notifyDataSetChanged();
                        updateSelection();
                    }
                }
            });

            return contentView;
        }
    }

    class ButtonHolder {
        TextView titleText;

        public ButtonHolder(View view) {
            titleText = (TextView) view.findViewById(R.id.tv);
        }
    }

    /**
     * Shared by the add and reduce buttons and told apart by view id. It changes count by one and
     * lets refreshState clamp the result. For example, with stock 5 and a count of 5, add gives 6,
     * which clamps back to 5.
     */
    class CountClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            try {
                // An empty field is ignored, because there is no number to step from.
                if (TextUtils.isEmpty(countEdit.getText().toString())) return;
                count = Integer.parseInt(countEdit.getText().toString());
                switch (v.getId()) {
                    case R.id.tv_add:
                        count++;
                        break;
                    case R.id.tv_reduce:
                        count--;
                        break;
                }
                refreshState();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
