/*
 * Shows a bottom-anchored dialog where the user picks one value from each parameter group of a
 * product, sets a quantity, and then buys or adds to the cart. The constructor builds the views,
 * then initSpecs fills specMap (group index to option list with selected flags) and gives the
 * RecyclerView a GroupAdapter. Each group row gets a ButtonAdapter whose clicks change specMap,
 * rebind every row and call syncSelection. Once each group has a choice, syncSelection finds the
 * matching SKU and calls refreshUi, which clamps the count between minCount and the stock and
 * shows price, stock and picture. The buy and cart buttons pass count, SKU and unit price to their
 * listeners, then dismiss.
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
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hitomi.tilibrary.transfer.g;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.UiUtil;
import com.seltavo.yuanwuyou.base.util.OssClient;
import com.seltavo.yuanwuyou.base.util.SharedPrefsHelper;
import com.seltavo.yuanwuyou.view.FlowLayout;
import com.seltavo.yuanwuyou.view.previewphoto.MultiImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParamChoiceDialog extends Dialog {
    private Context context;
    private RecyclerView recyclerView;
    private GroupAdapter groupAdapter;
    /**
     * Keys are group indices, matching positions in specGroups and in each SKU's attribute list.
     * This map holds the real selection state; the option lists the row adapters display are
     * copies rebuilt on every bind.
     */
    private HashMap<Integer, List<ChoiceOption>> specMap;
    /**
     * Set to true by syncSelection when the number of selected options equals the number of
     * groups; it gates the count controls and the buy and cart buttons.
     */
    private boolean allSelected = false;

    private TextView priceView;
    private TextView stockView;
    private TextView attrView;
    private EditText countEdit;
    private TextView reduceButton, addButton;
    /**
     * Current quantity, written by the text watcher and the +/- buttons and clamped by refreshUi.
     */
    private int count;
    /**
     * Lower bound for the quantity, and also the least stock a SKU needs for its values to stay
     * enabled in isSkuAvailable.
     */
    private int minCount = 1;
    /**
     * setText inside afterTextChanged re-enters the watcher; while this flag is set, the nested
     * call skips its own setText so the rewrite happens once.
     */
    private boolean updatingText;
    private ImageView picView;
    private com.hitomi.tilibrary.transfer.Transferee imageTransfer;
    private List<String> selectedImages;

    private List<SkuData.SkuItem> skuList;
    private List<SkuData.ParamGroup> specGroups;
    private SuperButton buyNowButton, addCartButton;
    private BuyNowListener buyNowListener;
    private CartListener cartListener;
    /**
     * Set only by refreshUi, and only for mode 0 or 1.
     */
    private double unitPrice;
    /**
     * Null until every group has a selection; refreshUi reads it only when allSelected is true.
     */
    private SkuData.SkuItem selectedSku;
    private OssClient ossClient;
    private String accessKeyId = "";
    private String accessKeySecret = "";
    private String securityToken = "";
    /**
     * Mode 0 and 1 choose the price field and whether view_pintuan shows; the value is also passed
     * on to onBuyNow.
     */
    private int mode;
    private SharedPrefsHelper prefs;

    public ParamChoiceDialog(Context context, SkuData skuData, int mode) {
        super(context, R.style.dialog);
        this.context = context;
        this.skuList = skuData.getSkus();
        this.specGroups = skuData.getParamGroups();
        this.mode = mode;

        // initViews must run first, since initSpecs sets the adapter on recyclerView and text on
        // countEdit, both found in initViews.
        initViews();
        initSpecs();

        // The credentials are read after initSpecs; its refreshUi call runs with allSelected false
        // and so builds no storage client, so they are first used once a full selection is made.
        prefs = new SharedPrefsHelper(context);
        accessKeyId = prefs.getString("oss_accessKeyId");
        accessKeySecret = prefs.getString("oss_accessKeySecret");
        prefs.getString("oss_expiration");
        securityToken = prefs.getString("oss_securityToken");
    }

    // Whether a value of the given group can still be chosen together with the other groups' selections and enough stock
    private boolean isSkuAvailable(int groupPosition, String value) {
        // Gathers the selected text of every other group; the tested group is left out so its own
        // current choice does not hide its alternatives. If a group had more than one flag set,
        // the last one would win.
        HashMap<Integer, String> choicesAttrs = new HashMap<>();
        for (Map.Entry<Integer, List<ChoiceOption>> entry : specMap.entrySet()) {
            String option = null;
            for (int i = 0; i < entry.getValue().size(); i++) {
                if (entry.getValue().get(i).selected) {
                    option = entry.getValue().get(i).text;
                }
            }
            if (option != null && entry.getKey() != groupPosition) {
                choicesAttrs.put(entry.getKey(), option);
            }
        }


        // Keeps the SKUs whose attribute at each gathered group index equals the chosen text. With
        // nothing chosen elsewhere, every SKU is kept.
        List<SkuData.SkuItem> optionSku = new ArrayList<>();
        for (int i = 0; i < skuList.size(); i++) {
            SkuData.SkuItem sku = skuList.get(i);
            boolean contains = true;
            for (Map.Entry<Integer, String> entry : choicesAttrs.entrySet()) {
                if (!sku.getAttributes().get(entry.getKey()).equals(entry.getValue())) {
                    contains = false;
                }
            }
            if (contains) {
                optionSku.add(sku);
            }
        }
        // For example, with "Red" chosen in another group and SKUs (Red, S, stock 0) and (Red, M,
        // stock 3), "S" comes out false and "M" true, since 0 is below minCount 1.
        boolean available = false;
        for (int i = 0; i < optionSku.size(); i++) {
            SkuData.SkuItem item = optionSku.get(i);
            if ((item.getAttributes().get(groupPosition).equals(value)) && (item.getStock() >= minCount)) {
                available = true;
            }
        }
        return available;
    }


    /**
     * onBuyNow fires from the buy button only after refreshUi accepts the count, just before the
     * dialog closes; onBuySelectionChanged fires on every selection change.
     */
    public interface BuyNowListener {
        //点击button的回调接口
        void onBuyNow(int buyCount, SkuData.SkuItem selectedSku, double unitPrice, int mode);
        void onBuySelectionChanged(boolean allSelected, String selectionText);
    }


    /**
     * Same pattern as BuyNowListener, for the add-to-cart button; onCartAdd gets no mode.
     */
    public interface CartListener {
        //点击button的回调接口
        void onCartAdd(int buyCount, SkuData.SkuItem selectedSku, double unitPrice);
        void onCartSelectionChanged(boolean allSelected, String selectionText);
    }


    /**
     * Runs after every option click: it rebuilds the selection text, decides allSelected, finds
     * the SKU and tells both listeners.
     */
    private void syncSelection() {
        StringBuilder builder = new StringBuilder();
        List<String> selectedValues = new ArrayList<>();
        int selected = 0;
        // Counts selected options across groups and joins their texts with trailing spaces, for
        // example "Red XL ", in the map's iteration order; attrView is set after each group, so it
        // ends with the full text.
        for (Map.Entry<Integer, List<ChoiceOption>> entry : specMap.entrySet()) {
            List<ChoiceOption> spec = entry.getValue();
            for (int i = 0; i < spec.size(); i++) {
                if (spec.get(i).selected) {
                    selected++;
                    selectedValues.add(spec.get(i).text);
                    builder.append(spec.get(i).text + " ");
                }
            }
            attrView.setText(builder);
        }
        String sb = builder.toString();
        // Since a click clears the rest of its group, the count equals the group count exactly
        // when each group has one choice.
        if (selected == specGroups.size()) {
            allSelected = true;
            // A SKU matches when every one of its attribute values is among the selected texts.
            // For example, selected ["Red", "XL"] removed from ["Red", "XL"] leaves nothing. Each
            // value is taken whole, so a value that contains a space stays one token.
            String[] skuText = selectedValues.toArray(new String[0]);

            // The inner loop repeats the same check once per attribute and its break leaves only
            // that loop, so when several SKUs match, the later one in skuList is kept; a SKU with
            // no attributes never matches.
            for (int i = 0; i < skuList.size(); i++) {
                for (int j = 0; j < skuList.get(i).getAttributes().size(); j++) {
                    ArrayList<String> strings = new ArrayList<>();
                    strings.addAll(skuList.get(i).getAttributes());
                    strings.removeAll(Arrays.asList(skuText));
                    if (strings.size() == 0) {
                        selectedSku = skuList.get(i);
                        break;
                    }
                }
            }
            refreshUi();
            if (buyNowListener != null) {
                buyNowListener.onBuySelectionChanged(true, sb);
            }
            if (cartListener != null) {
                cartListener.onCartSelectionChanged(true, sb);
            }
        } else {
            // With a group left empty, the SKU is cleared and the count controls disabled, while
            // price, stock and picture keep their last values.
            allSelected = false;
            selectedSku = null;
            addButton.setEnabled(false);
            reduceButton.setEnabled(false);
            countEdit.setEnabled(false);
            if (buyNowListener != null) {
                buyNowListener.onBuySelectionChanged(false, null);
            }
            if (cartListener != null) {
                cartListener.onCartSelectionChanged(false, null);
            }
        }
    }

    /**
     * Syncs the count controls with the selection and clamps count, then shows the SKU's stock,
     * price and image. The boolean it returns decides whether the buy and cart buttons go on.
     */
    private boolean refreshUi() {
        boolean valid = true;
        if (!allSelected) {
            addButton.setEnabled(false);
            reduceButton.setEnabled(false);
            countEdit.setEnabled(false);
        } else {
            addButton.setEnabled(true);
            reduceButton.setEnabled(true);
            countEdit.setEnabled(true);
            // For example, count 0 becomes 1 and disables reduce; with stock 5, count 7 becomes 5
            // and disables add. With stock 0 the second clamp wins, so count ends at 0.
            if (count <= minCount) {
                count = minCount;
                reduceButton.setEnabled(false);
                if (count < minCount) {
                    valid = false;
                }
            }
            if (count >= selectedSku.getStock()) {
                count = selectedSku.getStock();
                addButton.setEnabled(false);
                if (count > selectedSku.getStock()) {
                    valid = false;
                }
            }
            // This setText runs the text watcher, which parses the value again and may clamp it
            // once more.
            countEdit.setText(String.valueOf(count));

            stockView.setText(String.valueOf(selectedSku.getStock()));
            // Mode 0 shows the cost price and mode 1 the price, and keeps it as the unit price that
            // the buy and cart listeners get. Any other mode leaves the price text unchanged.
            if (mode == 0) {
                unitPrice = selectedSku.getCostPrice();
                priceView.setText(context.getString(R.string.rmb_X, unitPrice));
            } else if (mode == 1) {
                unitPrice = selectedSku.getPrice();
                priceView.setText(context.getString(R.string.rmb_X, unitPrice));
            }
            // A new client is built on each refresh with the credentials read in the constructor;
            // getObjectUrl turns the SKU's image key into the URL Glide loads, with a placeholder
            // until it arrives.
            ossClient = new OssClient(context.getApplicationContext(), accessKeyId, accessKeySecret,
                    "http://oss-cn-shanghai.aliyuncs.com",
                    "bucket-shanghai-dev",
                    securityToken);
            ossClient.init();
            final String imageUrl = ossClient.getObjectUrl(selectedSku.getImageUrl());
            Glide.with(context)
                    .load(imageUrl)
                    .placeholder(R.mipmap.ic_empty_photo)
                    .fitCenter()
                    .into(picView);
            // The listener is replaced on each refresh so it always uses the current SKU's image
            // URL; the list it builds holds only that URL, so the index passed is 0.
            picView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedImages = new ArrayList<>();
                    selectedImages.add(imageUrl);
                    imageTransfer = com.hitomi.tilibrary.transfer.Transferee.getDefault(context);
                    g.a_2 configBuilder = g.z();
                    configBuilder.a(com.vansz.universalimageloader.a_2.b(context));
                    configBuilder.a(selectedImages);
                    configBuilder.a(new com.hitomi.tilibrary.b.d.b_2());
                    configBuilder.a(selectedImages.indexOf(imageUrl));
                    configBuilder.a(new com.hitomi.tilibrary.transfer.Transferee.a_2() {
                        @Override
                        public void a(ImageView imageView, String url, int position) {
                        }
                    });
                    imageTransfer.a(configBuilder.a());
                    imageTransfer.f();
                }
            });
        }
        return valid;
    }

    /**
     * Lists the option buttons of one group inside a FlowLayout; groupIndex ties each click back
     * to that group's list in specMap.
     */
    class ButtonAdapter extends BaseAdapter {
        private List<ChoiceOption> specValues;
        private int groupIndex = 0;

        public ButtonAdapter(int groupIndex, List<ChoiceOption> choiceOptions) {
            this.groupIndex = groupIndex;
            this.specValues = choiceOptions;
        }

        @Override
        public int getCount() {
            return specValues.size();
        }

        @Override
        public Object getItem(int position) {
            return specValues.isEmpty() ? null : specValues.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ButtonHolder holder;

            if (convertView == null) {
                // The holder is stored in the view's tag so reused views skip the lookup.
                convertView = LayoutInflater.from(context).inflate(R.layout.item_choice_button, null);
                holder = new ButtonHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ButtonHolder) convertView.getTag();

            }
            final ChoiceOption option = specValues.get(position);

            holder.label.setText(option.text);
            // enabled comes from isSkuAvailable at bind time, and selected is copied from specMap.
            holder.label.setEnabled(option.enabled);
            holder.label.setSelected(option.selected);
            final ButtonHolder current = holder;
            holder.label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks on an empty value or a disabled button are ignored.
                    if (TextUtils.isEmpty(option.text)) {
                        return;
                    }
                    if (!v.isEnabled()) {
                        return;
                    }
                    // Clears every flag of the group in specMap, not in this adapter's copy, then
                    // sets the clicked one to the opposite of its shown state, so clicking a
                    // chosen value leaves the group with none.
                    List<ChoiceOption> optionList = specMap.get(groupIndex);
                    for (int i = 0; i < optionList.size(); i++) {
                        optionList.get(i).selected = false;
                    }
                    optionList.get(position).selected = !current.label.isSelected();
                    // Rebinding every row recomputes which values of all groups are enabled under
                    // the new selection before syncSelection acts on it.
                    groupAdapter.notifyDataSetChanged();
                    syncSelection();

                }
            });
            return convertView;
        }
    }

    class ButtonHolder {
        TextView label;

        public ButtonHolder(View itemView) {
            label = itemView.findViewById(R.id.tv);
        }
    }


    private void initViews() {
        View root = View.inflate(context, R.layout.dialog_choice_parameter, null);
        // Touching outside the count field hides the keyboard and runs refreshUi so a typed count
        // gets clamped; returning false lets the touch go on to child views.
        root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                UiUtil.hideKeyboard(context, root);
                refreshUi();
                return false;
            }
        });
        buyNowButton = root.findViewById(R.id.join_pay);
        buyNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs only with a full selection and a count refreshUi accepts; the count is
                // parsed from the field's text, and the dialog closes only if a listener is set.
                if (allSelected) {
                    if (refreshUi()) {
                        if (buyNowListener != null) {
                            buyNowListener.onBuyNow(
                                    Integer.parseInt(countEdit.getText().toString()),
                                    selectedSku,
                                    unitPrice,
                                    mode
                            );
                            dismiss();
                        }
                    }
                }
            }
        });
        addCartButton = root.findViewById(R.id.join_cart);
        addCartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (allSelected) {
                    if (refreshUi()) {
                        if (cartListener != null) {
                            cartListener.onCartAdd(
                                    Integer.parseInt(countEdit.getText().toString()),
                                    selectedSku,
                                    unitPrice
                            );
                            dismiss();
                        }
                    }
                }
            }
        });
        // Any mode other than 0 or 1 leaves this view's layout visibility as it is.
        LinearLayout viewPintuan = root.findViewById(R.id.view_pintuan);
        if (mode == 0) {
            viewPintuan.setVisibility(View.VISIBLE);
        } else if (mode == 1) {
            viewPintuan.setVisibility(View.GONE);
        }
        root.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        recyclerView = root.findViewById(R.id.rv);
        // Same keyboard-hide and clamp as the root touch listener, since touches on the list may
        // not reach the root.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                UiUtil.hideKeyboard(context, root);
                refreshUi();
                return false;
            }
        });

        MultiImageView multiImageView = root.findViewById(R.id.multiple_image);

        picView = root.findViewById(R.id.iv_pic);
        priceView = root.findViewById(R.id.tv_price);
        stockView = root.findViewById(R.id.tv_stock2);
        attrView = root.findViewById(R.id.tv_shop_attr);

        addButton = root.findViewById(R.id.tv_add);
        reduceButton = root.findViewById(R.id.tv_reduce);

        CountClickListener l = new CountClickListener();
        reduceButton.setOnClickListener(l);
        addButton.setOnClickListener(l);

        countEdit = root.findViewById(R.id.et_count);
        countEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is ignored so the user can clear the field while typing; count keeps
                // its last value. A value that fails to parse or overflows int is caught and
                // logged, leaving count unchanged.
                if (!TextUtils.isEmpty(s.toString())) {
                    try {
                        count = Integer.parseInt(s.toString());
                        reduceButton.setEnabled(true);
                        addButton.setEnabled(true);
                        // For example, typing "0" sets the field to "1"; the nested watcher call
                        // parses that, so count and the field both end at 1. This check uses the
                        // literal 1 rather than minCount.
                        if (count <= 1) {
                            reduceButton.setEnabled(false);
                            if (!updatingText) {
                                updatingText = true;
                                countEdit.setText("1");
                                updatingText = false;
                            }

                        }
                        // With stock 3, typing "8" makes count 3 and the field "3", and disables
                        // add.
                        if (count >= selectedSku.getStock()) {
                            count = selectedSku.getStock();
                            addButton.setEnabled(false);
                        }
                        if (!updatingText) {
                            updatingText = true;
                            countEdit.setText(String.valueOf(count));
                            updatingText = false;
                        }

                        // Puts the cursor at the end after the text may have been rewritten.
                        countEdit.setSelection(countEdit.getText().toString().length());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });

        // The root is given full width and a height of 500 pixels; the window is then anchored to
        // the bottom and sized to the screen width.
        root.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 500));

        setContentView(root);

        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = UiUtil.getScreenWidth(context);

        getWindow().setAttributes(lp);

    }


    /**
     * Either listener may be left unset; the matching button then does nothing and the dialog
     * stays open.
     */
    public void setBuyNowListener(BuyNowListener l) {
        this.buyNowListener = l;
    }

    public void setCartListener(CartListener l) {
        this.cartListener = l;
    }

    /**
     * Every option starts unselected, and list index i matches both the group's position in
     * specGroups and the attribute index in each SKU.
     */
    private void initSpecs() {
        specMap = new HashMap<>();

        for (int i = 0; i < specGroups.size(); i++) {
            SkuData.ParamGroup value = specGroups.get(i);
            List<ChoiceOption> spec = new ArrayList<>();
            for (int j = 0; j < value.getValues().size(); j++) {
                ChoiceOption option = new ChoiceOption(value.getValues().get(j));
                option.selected = false;
                spec.add(option);
            }
            specMap.put(i, spec);
        }


        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        groupAdapter = new GroupAdapter(specGroups);

        recyclerView.setAdapter(groupAdapter);

        // Setting the text runs the watcher; the following refreshUi, with allSelected still
        // false, only disables the count controls.
        countEdit.setText("" + minCount);

        refreshUi();

    }

    /**
     * Reads the field, steps count by one and lets refreshUi clamp it; for example "1" plus reduce
     * gives 0, which refreshUi puts back to 1. Empty text returns early, and a parse failure is
     * logged.
     */
    class CountClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            try {
                if (TextUtils.isEmpty(countEdit.getText().toString())) {
                    return;
                }
                count = Integer.parseInt(countEdit.getText().toString());
                switch (v.getId()) {
                    case R.id.tv_reduce:
                        count--;
                        break;
                    case R.id.tv_add:
                        count++;
                        break;
                }
                refreshUi();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.GroupHolder> {
        private List<SkuData.ParamGroup> groups;

        public GroupAdapter(List<SkuData.ParamGroup> groups) {
            this.groups = groups;
        }

        @Override
        public void onBindViewHolder(GroupHolder viewHolder, int position) {
            SkuData.ParamGroup item = groups.get(position);
            // Rows for nameless groups get an empty title but are still bound.
            if (TextUtils.isEmpty(item.getName())) {
                viewHolder.titleView.setText("");
            } else {
                viewHolder.titleView.setText(item.getName());
            }
            viewHolder.flowLayout.setHorizontalSpacing(30);
            viewHolder.flowLayout.setVerticalSpacing(20);
            // The option list is rebuilt on each bind, so the enabled flags follow the current
            // selection; selected is copied by index, which relies on specMap keeping the order of
            // getValues set in initSpecs.
            List<ChoiceOption> optionList = new ArrayList<>();
            for (int i = 0; i < item.getValues().size(); i++) {
                ChoiceOption option = new ChoiceOption(item.getValues().get(i));
                option.enabled = isSkuAvailable(position, option.text);
                option.selected = specMap.get(position).get(i).selected;
                optionList.add(option);
            }
            ButtonAdapter adapter = new ButtonAdapter(position, optionList);

            viewHolder.flowLayout.setAdapter(adapter);

        }


        @Override
        public int getItemCount() {
            return groups.size();
        }

        @Override
        public GroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against the parent for its layout params but not attached, as RecyclerView
            // attaches the row itself.
            return new GroupHolder(LayoutInflater.from(context).inflate(R.layout.item_param_choice, parent, false));
        }


        class GroupHolder extends RecyclerView.ViewHolder {
            TextView titleView;
            FlowLayout flowLayout;

            public GroupHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.tv_title);
                flowLayout = itemView.findViewById(R.id.fl_container);
            }
        }
    }
}
