/*
 * Lists frozen wallet records and their total, starting with every record in state "-1". initData
 * loads the option labels and the token, then fires the first request. Tapping djTotalView opens
 * an options picker that is built fresh each time. The chosen label decides whether loadRecords
 * runs again with other filters or the list is emptied locally. Each response, success or failure,
 * swaps in a new adapter, and moneyTotalView either follows the response's moneyTotal or is
 * cleared.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.ResponseWalletRecord;
import com.seltavo.yuanwuyou.base.util.NumberFormatUtil;
import com.seltavo.yuanwuyou.bean.RecordsMoneyBean;
import com.seltavo.yuanwuyou.bean.RecordsPageBean;
import com.seltavo.yuanwuyou.bean.WalletRecordInfo;
import com.seltavo.yuanwuyou.ui.adapter.AmountFrozenAdapter;
import com.xuexiang.xui.widget.picker.a.h.e;
import com.xuexiang.xutil.e.a_2;

import java.util.ArrayList;
import java.util.List;

public class AmountFrozenActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private TextView djTotalView, moneyTotalView;
    private TextView titleView;
    private View actionBar;
    private AmountFrozenAdapter adapter;
    /**
     * Loaded from R.array.amount_option. The picker listener matches entries by their text, so
     * these strings must equal the literals in showFrozenTypePicker.
     */
    private String[] options;
    /**
     * Index of the last chosen option, handed to the picker builder on each opening. It is 0
     * before any choice.
     */
    private int selectedIndex = 0;
    private RecordsPageBean page;
    private List<RecordsMoneyBean> records;
    /**
     * Empty until initData reads it. Every request sends it.
     */
    private String token = "";


    /**
     * 查询钱包数据
     */
    private void loadRecords(String state, String type2, String yearMonth) {
        // This screen never sends a month filter: yearMonth is always empty, and only state and
        // type2 vary with the chosen label.
        ApiClient.loadWalletRecords("desc", "id", "1", "999", state, type2, yearMonth, token, new BaseObserver<ResponseWalletRecord>(this) {
            @Override
            protected void onSuccess(ResponseWalletRecord model) {
                // resMsg is passed to a_2.a on every success, before the data is checked.
                a_2.a(model.resMsg);
                WalletRecordInfo moneyInfo = new WalletRecordInfo();
                moneyInfo = model.data;
                // Starts empty, so null data or a null page yields an empty list. moneyTotal is
                // shown without the ￥ prefix that the detail screen adds.
                records = new ArrayList<>();
                if (moneyInfo != null) {
                    moneyTotalView.setText(NumberFormatUtil.formatMoney(moneyInfo.getMoneyTotal()));
                    // page is assigned even when it is null, while records is only replaced when a
                    // page exists.
                    page = model.data.getPage();
                    if (model.data.getPage() != null) {
                        records = page.getRecords();
                    }
                }
                recyclerView.setLayoutManager(new LinearLayoutManager(AmountFrozenActivity.this));
                // The divider is added only once, however many times the list is reloaded.
                if (recyclerView.getItemDecorationCount() == 0) recyclerView.addItemDecoration(new DividerItemDecoration(AmountFrozenActivity.this, LinearLayoutManager.VERTICAL));
                adapter = new AmountFrozenAdapter(AmountFrozenActivity.this, records, R.layout.item_amount_frozen_adapter);
                recyclerView.setAdapter(adapter);
            }

            @Override
            protected void onFailure(Throwable e) {
                // Unlike the success path, failure keeps the layout manager set by an earlier
                // load. It only swaps in an empty adapter and blanks the total.
                records = new ArrayList<>();
                adapter = new AmountFrozenAdapter(AmountFrozenActivity.this, records, R.layout.item_amount_frozen_adapter);
                recyclerView.setAdapter(adapter);
                moneyTotalView.setText("");
            }

            @Override
            protected boolean shouldShowDialog() {
                return false;
            }
        });
    }

    /**
     * 点击选择冻结类型
     */
    private void showFrozenTypePicker() {
        e listener = new e() {
            @Override
            public boolean a(View view, int options1, int options2, int options3) {
                // options1 indexes the array loaded in initData, so this picker must not open
                // before initData has run.
                String tx = options[options1];
                djTotalView.setText(tx);
                // "冻结总金额" queries with state "-1" and no type2. "保证金总金额" adds type2
                // "3". "其他冻结金额" sends no request and shows an empty list with a zero total. Any
                // other label only updates the text and the index.
                if (tx.equals("冻结总金额")) {
                    loadRecords("-1", "", "");
                } else if (tx.equals("保证金总金额")) {
                    loadRecords("-1", "3", "");
                } else if (tx.equals("其他冻结金额")) {
                    // Mirrors the empty-result path of loadRecords locally, without a request, and
                    // shows the total as a formatted 0.00.
                    records = new ArrayList<>();
                    recyclerView.setLayoutManager(new LinearLayoutManager(AmountFrozenActivity.this));
                    if (recyclerView.getItemDecorationCount() == 0) recyclerView.addItemDecoration(new DividerItemDecoration(AmountFrozenActivity.this, LinearLayoutManager.VERTICAL));
                    adapter = new AmountFrozenAdapter(AmountFrozenActivity.this, records, R.layout.item_amount_frozen_adapter);
                    recyclerView.setAdapter(adapter);
                    moneyTotalView.setText(NumberFormatUtil.formatMoney(0.00));
                }
                // Stored for every choice, including labels that match no branch.
                selectedIndex = options1;
                return false;
            }
        };
        // A new builder and picker are made on each tap, so selectedIndex is the only state
        // carried between openings.
        com.xuexiang.xui.widget.picker.a.g.a_2 pickerBuilder = new com.xuexiang.xui.widget.picker.a.g.a_2(this, listener);
        pickerBuilder.a(getString(R.string.title_amount_select));
        pickerBuilder.a(selectedIndex);
        com.xuexiang.xui.widget.picker.a.b_2 optionsPickerView = pickerBuilder.a();
        optionsPickerView.a(options);
        optionsPickerView.k();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_amount_frozen;
    }

    @Override
    protected void initData() {
        // Filled before any tap can reach showFrozenTypePicker, which indexes it by the picked
        // position.
        options = com.xuexiang.xui.utils.e.h(R.array.amount_option);
        token = getUserInfo().getToken();
        // The first load uses the same filters as the "冻结总金额" choice, so the opening list matches
        // that option.
        loadRecords("-1", "", "");
    }

    @Override
    protected void initView() {
        actionBar = findView(R.id.top_actionbar);
        titleView = actionBar.findViewById(R.id.title_tx);
        titleView.setTextSize(18);
        titleView.setText("冻结金额");
        titleView.setTextColor(getResources().getColor(R.color.black));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        djTotalView = (TextView) findView(R.id.tv_dj_total);
        // Clicks go to the activity, and widgetClick opens the type picker for this id.
        djTotalView.setOnClickListener(this);
        moneyTotalView = (TextView) findView(R.id.tv_money_total);
        // The request callbacks write to moneyTotalView and recyclerView, so these lookups must
        // run before initData's request returns.
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.tv_dj_total) {
            showFrozenTypePicker();
        }
    }
}
