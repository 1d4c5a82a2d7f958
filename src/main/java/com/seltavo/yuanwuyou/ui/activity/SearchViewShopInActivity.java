/*
 * Searches one store's goods by keyword. The store id is read once in initData, and the IME search
 * action on the query field calls search. Each reply replaces the contents of records, then the
 * grid adapter is told to redraw. Item taps read the tapped record's id from that same list to
 * open GoodsDetailActivity, and the cancel view closes the screen.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.ResponseQueryStore;
import com.seltavo.yuanwuyou.bean.StoreRecordsBean;
import com.seltavo.yuanwuyou.ui.adapter.StoreGoodsGridViewItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 店内搜索 (from ShopsHomePageActivity): searches the goods of the store given as the "storeId"
 * extra and shows them in the store's two-column grid; a tap opens the goods detail.
 */
public class SearchViewShopInActivity extends BaseActivity {

    private EditText queryEdit;
    private RecyclerView recyclerView;
    /**
     * Final, and only ever cleared and refilled, so the object given to the adapter's constructor
     * and the one the click handler reads stay the same.
     */
    private final List<StoreRecordsBean> records = new ArrayList<>();
    /**
     * Stays 0 when the "storeId" extra is missing, and is then sent as the text "0".
     */
    private int storeId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_view_shop_in;
    }

    @Override
    protected void initView() {
        queryEdit = findView(R.id.edit_query);
        queryEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is consumed; other actions return false and keep their
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard(v);
                search(queryEdit.getText().toString().trim());
                return true;
            }
            return false;
        });
        findView(R.id.view_cancle).setOnClickListener(this);
        recyclerView = findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        StoreGoodsGridViewItemAdapter adapter = new StoreGoodsGridViewItemAdapter(this, records);
        adapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(this, GoodsDetailActivity.class);
            // The record's id is passed as the string extra "goodsId", looked up by the tapped
            // position.
            intent.putExtra("goodsId", String.valueOf(records.get(position).getId()));
            startActivity(intent);
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        storeId = getIntent().getIntExtra("storeId", 0);
    }

    private void search(String key) {
        // An empty query, or one that was all spaces before the caller trimmed it, stops with a
        // toast and keeps the old results.
        if (TextUtils.isEmpty(key)) {
            showToast("请输入搜索内容");
            return;
        }
        // Only key and storeId change between calls; the other arguments are fixed strings.
        ApiClient.searchStoreGoods("desc", "sale_num", "1", "50", key, String.valueOf(storeId),
                new BaseObserver<ResponseQueryStore>(this) {
                    @Override
                    protected void onSuccess(ResponseQueryStore response) {
                        // Clears before adding, so a reply with no data or null records empties
                        // the grid and triggers the not-found toast.
                        records.clear();
                        if (response.data != null && response.data.getRecords() != null) {
                            records.addAll(response.data.getRecords());
                        }
                        if (records.isEmpty()) {
                            showToast("没有找到相关商品");
                        }
                        // Redraws the whole grid, since the list may have changed size.
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                    }

                    @Override
                    protected boolean shouldShowDialog() {
                        return true;
                    }
                });
    }

    @Override
    public void widgetClick(View v) {
        // The cancel view is the only one wired to this listener.
        if (v.getId() == R.id.view_cancle) {
            finish();
        }
    }
}
