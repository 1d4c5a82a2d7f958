/*
 * Runs the search entry screen. Each text change asks the server for suggestions and lists up to
 * four that contain the typed text. Picking a suggestion or a history tag, or pressing the
 * keyboard search action, sets the shared keyword field and calls searchGoods, which opens
 * SearchViewGoodsActivity with the results on success. History lives in a SearchHistoryStore:
 * initData reloads it off the main thread into the tag layout, and the store's change listener
 * calls initData again. The listener is removed and the store closed in onDestroy.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.db.SearchHistoryStore;
import com.seltavo.yuanwuyou.base.network.ApiClient;
import com.seltavo.yuanwuyou.base.network.BaseObserver;
import com.seltavo.yuanwuyou.base.network.response.ResponseListString;
import com.seltavo.yuanwuyou.base.network.response.ResponseQueryObject;
import com.seltavo.yuanwuyou.base.util.MiuiStatusBarUtil;
import com.seltavo.yuanwuyou.bean.ObjectRecordsBean;
import com.seltavo.yuanwuyou.ui.adapter.SearchAssociationalAdapter;
import com.seltavo.yuanwuyou.view.flowlayout.FlowLayout;
import com.seltavo.yuanwuyou.view.flowlayout.FlowTagAdapter;
import com.seltavo.yuanwuyou.view.flowlayout.TagFlowLayout;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchViewRecordActivity extends AppCompatActivity {

    EditText queryEdit;
    private List<String> suggestions;
    private List<String> matchedSuggestions;
    /**
     * Limit on listed suggestions; the match loop in showSuggestions stops once this many are
     * found.
     */
    private static int maxSuggestions = 4;
    private SearchAssociationalAdapter associationalAdapter;
    private SearchHistoryStore historyStore;

    private List<String> historyRecords = new ArrayList<>();
    private FlowTagAdapter recordsAdapter;
    private LinearLayout historyLayout;
    private LinearLayout associationLayout;
    private RecyclerView recyclerView;

    /**
     * Default query settings: descending by sale_num, page 1, 20 per page; extraParam1 and
     * extraParam2 fill the categoryIds and categoryLevels arguments and are both "".
     */
    String sortOrder = "desc";
    String sortField = "sale_num";
    String pageNum = "1";
    String pageSize = "20";
    /**
     * Term that searchGoods sends; searchGoods reads this field, not a parameter, so every caller
     * assigns it first.
     */
    String keyword = "";
    String extraParam1 = "";
    String extraParam2 = "";
    /**
     * The positive button runs the given callback; the negative button has no listener and only
     * dismisses the dialog.
     */
    private void showConfirmDialog(String msg, @NonNull DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setPositiveButton("确定", onClickListener);
        builder.setNegativeButton("取消", null);
        builder.create().show();

    }
    /**
     * Five query arguments are always sent as ""; keyword comes from the field, and the rest come
     * from the parameters in order.
     */
    private void searchGoods(String sortOrder, String sortField, String pageNum, String pageSize, String categoryIds, String categoryLevels) {
        ApiClient.searchGoods(
                sortOrder,
                sortField,
                pageNum,
                pageSize,
                keyword,
                "",
                "",
                "",
                "",
                "",
                categoryIds,
                categoryLevels,
                new BaseObserver<ResponseQueryObject>(this) {
                    @Override
                    protected void onSuccess(ResponseQueryObject response) {
                        // Packs the records with level 0 and starting tab 0, so the results screen
                        // opens on its first tab with no category values. getRecords must return a
                        // Serializable list for the cast below to succeed.
                        List<ObjectRecordsBean> records = response.data.getRecords();
                        Intent intent = new Intent();
                        intent.setClass(SearchViewRecordActivity.this, SearchViewGoodsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("queryResultList", (Serializable) records);
                        bundle.putString("queryContent", keyword);
                        bundle.putInt("mLevel", 0);
                        bundle.putInt("mViewPagerItem", 0);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        com.xuexiang.xutil.e.a_2.a(e.getMessage());
                    }

                    @Override
                    protected boolean shouldShowDialog() {
                        return false;
                    }
                }
        );
    }

    /**
     * Example: with str "tea " and list ["green tea", "coffee", "tea cup"], the trimmed "tea"
     * matches two entries, giving ["green tea", "tea cup"]. A null list leaves the match list
     * empty while still showing the panel. Only an exactly empty str hides it; a string of spaces
     * trims to "", which every entry contains, so the first four are shown.
     */
    private void showSuggestions(String str, List<String> list) {
        suggestions = list;
        matchedSuggestions = new ArrayList<>();
        if (!"".equals(str)) {
            associationLayout.setVisibility(View.VISIBLE);
            if (suggestions == null) {
                suggestions = new ArrayList<>(maxSuggestions);
            } else {
                int match = 0;
                // Stops at the end of the list or after maxSuggestions hits, whichever comes
                // first.
                for (int i = 0; i < suggestions.size() && match < maxSuggestions; ++i) {
                    if (suggestions.get(i).contains(str.trim())) {
                        matchedSuggestions.add(suggestions.get(i));
                        ++match;
                    }
                }
            }

            // Runs on every call, replacing the layout manager each time suggestions arrive.
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // only one divider, this method runs on every text change
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(
                        new DividerItemDecoration(
                                this,
                                DividerItemDecoration.VERTICAL));
            }
            // A new adapter is built over the fresh matchedSuggestions list, so click positions
            // index the list currently shown.
            associationalAdapter = new SearchAssociationalAdapter(
                    this, matchedSuggestions,
                    R.layout.item_search_associational_adapter
            );
            recyclerView.setAdapter(associationalAdapter);
            associationalAdapter.setOnItemClickListener(new SmartViewHolder.a_2() {
                @Override
                public void onItemClick(View itemView, int position) {
                    // A suggestion click searches straight away but, unlike the keyboard search
                    // action, adds nothing to history.
                    keyword = matchedSuggestions.get(position);
                    searchGoods(sortOrder, sortField, pageNum, pageSize, extraParam1, extraParam2);

                }
            });
            associationalAdapter.notifyDataSetChanged();
        } else {
            associationLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the given view's window token, so the view must be attached to a window.
     */
    public static void hideKeyboard(View paramView) {
        InputMethodManager imm = (InputMethodManager)paramView.getContext()
                .getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(paramView.getWindowToken(), 0);
    }

    @SuppressLint("CheckResult")
    private void initData() {
        // Reads historyStore.getRecords(3) on an IO thread and delivers it on the main thread;
        // only onNext is emitted.
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                emitter.onNext(historyStore.getRecords(3));
            }
        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> strings) throws Exception {
                        // The old list object is emptied before the field is pointed at the new
                        // result; the adapter is then given the new list through setData. A null
                        // result hides the history section.
                        historyRecords.clear();
                        historyRecords = strings;
                        if (historyRecords == null || historyRecords.size() == 0) {

                            historyLayout.setVisibility(View.GONE);
                        } else {
                            historyLayout.setVisibility(View.VISIBLE);

                        }
                        // onCreate calls initData before it creates recordsAdapter; the result is
                        // posted to the main thread later, and this check covers the adapter not
                        // being set yet.
                        if (recordsAdapter != null) {
                            recordsAdapter.setData(historyRecords);
                            recordsAdapter.notifyDataChanged();
                        }
                    }
                });
    }
    private void fetchSuggestions(String keyword) {
        ApiClient.loadSearchSuggestions(keyword,
                new BaseObserver<ResponseListString>(this) {
                    @Override
                    protected void onSuccess(ResponseListString response) {
                        // Drops stale replies: if the user typed "a" then "ab", the reply for "a"
                        // no longer equals the box text and is ignored.
                        if (!keyword.equals(queryEdit.getText().toString())) {
                            return;
                        }
                        List<String> result = response.data;
                        showSuggestions(keyword, result);
                    }

                    // Failures are ignored, leaving whatever suggestions are already shown.
                    @Override
                    protected void onFailure(Throwable e) {
                    }

                    @Override
                    protected boolean shouldShowDialog() {
                        return false;
                    }
                });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 23 and up, the status bar is white and SYSTEM_UI_FLAG_LIGHT_STATUS_BAR gives it
        // dark icons; on 21 and 22 only the white colour is set.
        int mSDKInt = Build.VERSION.SDK_INT;//动态修改搜索状态栏颜色
        if (mSDKInt >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            MiuiStatusBarUtil.setStatusBarDarkMode(true, this);
        } else if (mSDKInt >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        }
        setContentView(R.layout.activity_searchview_record);
        // The store stays open for the activity's lifetime and is closed in onDestroy.
        historyStore = new SearchHistoryStore(SearchViewRecordActivity.this, "quan_ok");
        queryEdit = findViewById(R.id.edit_query);
        //百搭查询
        recyclerView = findViewById(R.id.recyclerView);
        associationLayout = (LinearLayout) findViewById(R.id.ll);
        // Every change to the text triggers a suggestion request through SearchTextWatcher.
        queryEdit.addTextChangedListener(new SearchTextWatcher());
        queryEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action runs a query, and it also hides the suggestion panel;
                // empty input neither searches nor records history. Returning true consumes every
                // editor action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    associationLayout.setVisibility(View.GONE);
                    String query = queryEdit.getText().toString();
                    if (!TextUtils.isEmpty(query)) {
                        keyword = query;
                        searchGoods(sortOrder, sortField, pageNum, pageSize, extraParam1, extraParam2);
                        // The query is saved to history after the request has been started.
                        historyStore.addRecord(query);
                    } else {
                        com.xuexiang.xutil.e.a_2.a("请输入你想搜索的内容");
                    }
                }
                return true;
            }
        });
        //查询历史记录
        TagFlowLayout tagLayout = findViewById(R.id.fl_search_records);
        TextView clearAllView = findViewById(R.id.clear_all_records);
        ImageView arrowIcon = findViewById(R.id.iv_arrow);
        TextView searchView = findViewById(R.id.iv_search);
        ImageView clearView = findViewById(R.id.iv_clear_search);
        historyLayout = findViewById(R.id.ll_history_content);


        // Starts the async load; the adapter below is first built over the current, still empty
        // historyRecords list.
        initData();
        tagLayout.setAdapter(recordsAdapter = new FlowTagAdapter<String>(historyRecords) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {

                TextView tv = (TextView) LayoutInflater.from(SearchViewRecordActivity.this).inflate(R.layout.search_tv_history,
                        tagLayout, false);
                tv.setText(s);
                return tv;

            }
        });
        tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {
                // Each setText fires the text watcher, so suggestion requests go out for "" and
                // then for the tag text before the panel is hidden.
                queryEdit.setText("");
                queryEdit.setText(historyRecords.get(position));
                queryEdit.setSelection(queryEdit.length());
                associationLayout.setVisibility(View.GONE);
                keyword = historyRecords.get(position);
                searchGoods(sortOrder, sortField, pageNum, pageSize, extraParam1, extraParam2);
            }
        });
        tagLayout.setOnLongClickListener(new TagFlowLayout.OnTagLongClickListener() {
            @Override
            public void onTagLongClick(View view, final int position) {
                showConfirmDialog("确定要删除该条历史记录？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletes by text from the store; the tags refresh only when the store's
                        // change listener calls initData.
                        historyStore.deleteRecord(historyRecords.get(position));
                    }
                });
            }
        });
        tagLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The arrow appears only when the layout is in limit mode and some tags
                        // did not fit.
                        boolean escapeHide = tagLayout.hasHiddenTags();
                        if (tagLayout.isLimit() && escapeHide) {
                            arrowIcon.setVisibility(View.VISIBLE);
                        } else {
                            arrowIcon.setVisibility(View.GONE);
                        }
                    }
                }
        );
        arrowIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning the limit off lets every tag show, and notifyDataChanged re-lays them
                // out.
                tagLayout.setLimit(false);
                recordsAdapter.notifyDataChanged();
            }
        });
        clearAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog("确定要删除全部历史记录？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Restores limit mode before the store is emptied, so the layout starts
                        // limited again after clear-all.
                        tagLayout.setLimit(true);
                        historyStore.deleteAllRecords();
                    }
                });
            }
        });
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryEdit.getText().toString();
            }
        });
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryEdit.setText("");
            }
        });
        // Any history change reloads the records through initData.
        historyStore.setOnHistoryChangeListener(new SearchHistoryStore.OnHistoryChangeListener() {
            @Override
            public void onHistoryChanged() {
                initData();


            }
        });
    }

    @Override
    protected void onDestroy() {
        // The listener is removed before the store closes, so the store no longer calls back into
        // this activity.
        historyStore.removeOnHistoryChangeListener();
        historyStore.close();
        super.onDestroy();
    }

    /**
     * Only onTextChanged does work: one suggestion request per change, with stale replies filtered
     * out in fetchSuggestions.
     */
    private class SearchTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String str = s.toString();
            fetchSuggestions(str);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

    }
}
