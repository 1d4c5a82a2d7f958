/*
 * Search screen that stores submitted queries as SearchRecord rows through recordDao and shows
 * them as tags with a flex layout manager. onCreate initialises XUIDataBaseRepository and obtains
 * recordDao before initView, because initView ends with loadRecentRecords, which reads recordDao.
 * tagAdapter.a(this) has to follow initView, which creates tagAdapter. A submitted query goes
 * through saveRecord, which inserts a new record or refreshes the time of an existing one, then
 * reloads the tags. The a(View, SearchRecord, int) method does the same refresh for a given record
 * and then calls requestSearch. Speech results for request code 9999 are handed to the search view
 * in onActivityResult.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.UiUtil;
import com.seltavo.yuanwuyou.bean.db.DbDao;
import com.seltavo.yuanwuyou.bean.db.entity.SearchRecord;
import com.seltavo.yuanwuyou.bean.db.ormlite.XUIDataBaseRepository;
import com.seltavo.yuanwuyou.ui.adapter.SeachRecordAdapter;
import com.seltavo.yuanwuyou.ui.adapter.SearchRecordTagAdapter;
import com.xuexiang.xormlite.b.a_2;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.searchview.MaterialSearchView;
import com.xuexiang.xui.widget.searchview.c_2;
import com.xuexiang.xutil.b.b_2;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * 搜索记录查询View的使用
 */
public class SearchViewActivity extends BaseAppCompatActivity implements View.OnClickListener, RecyclerViewHolder.a_2<SearchRecord> {

    private MaterialSearchView searchView;
    private RecyclerView recyclerView;
    private SearchRecordTagAdapter tagAdapter;

    private DbDao dbDao;
    private SeachRecordAdapter adapter;

    /**
     * recordDao is assigned in onCreate before any method here that reads it runs.
     */
    private a_2<SearchRecord> recordDao;


    private void requestSearch(String sortOrder,String sortField,String page,String pageSize,String keyword) {

    }

    private void loadRecentRecords() {
        try {
            // The result of recordDao.a("time", false) replaces the tag list. On SQLException the
            // trace is printed and the tags keep their previous contents.
            tagAdapter.a(recordDao.a("time", false));
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void saveRecord(String content) {
        try {
            // The lookup is by the "content" column. A null result means the text has not been
            // saved yet, so a new record is inserted with recordDao.a. Otherwise the existing
            // record gets a fresh time and is written back with recordDao.b. Submitting the same
            // text twice therefore updates one record instead of adding a second.
            SearchRecord record = recordDao.a("content", content);
            if (record == null) {
                record = new SearchRecord()
                        .setContent(content)
                        .setTime(b_2.a())
                        ;
                recordDao.a(record);
            } else {
                record.setTime(b_2.a());
                recordDao.b(record);
            }
            // The reload happens after either branch, but it is skipped if the lookup or write
            // throws.
            loadRecentRecords();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    protected void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        recyclerView = findViewById(R.id.recycler_view);
        searchView = (MaterialSearchView) findViewById(R.id.search_view);
        searchView.setVoiceSearch(false);  //是否开启语音搜索
        //当MaterialSearch的EditText显示后，其他的View是否需要缩成省略号
        searchView.setEllipsize(true);
        searchView.setSuggestions(getResources().getStringArray(R.array.query_suggestions));
        searchView.setSearchFilter(new c_2() {
            @Override
            protected boolean a(String item, String constraint) {
                return item.toLowerCase().contains(constraint.toLowerCase());
            }
        });
        searchView.setOnQueryTextListener(new MaterialSearchView.h() {
            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // 点击key盘搜索键，请求搜索结果
                requestSearch("desc", "id", "1", "20", query);
                saveRecord(query);
                return false;
            }
        });
        searchView.setSubmitOnClick(true);
        recyclerView.setLayoutManager(UiUtil.createFlexLayoutManager((Context) this));
        // tagAdapter is assigned inline here, so it is non-null when loadRecentRecords runs on the
        // next line.
        recyclerView.setAdapter(tagAdapter = new SearchRecordTagAdapter());
        loadRecentRecords();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchview);
        // The repository is initialised with this activity before getDataBase is asked for the
        // SearchRecord accessor.
        XUIDataBaseRepository.getInstance().init(this);
        recordDao = XUIDataBaseRepository.getInstance().getDataBase(SearchRecord.class);

        initView();
        // This must come after initView; calling it earlier would hit a null tagAdapter.
        tagAdapter.a(this);
    }

    @Override
    protected void onDestroy() {
        if (searchView.c()) {
            searchView.a();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 9999: 语音搜索的请求码
        if (requestCode == 9999 && resultCode == RESULT_OK) {
            ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // Only the first recognised phrase is used. A null or empty match list, or an empty
            // first phrase, leaves the search view untouched.
            if (matches != null && matches.size() > 0) {
                String searchWrd = matches.get(0);
                if (!TextUtils.isEmpty(searchWrd)) {
                    searchView.a(searchWrd, false);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        searchView.setMenuItem(item);
        return true;
    }

    @Override
    public void onBackPressed() {
        // While searchView.c() is true, back only calls searchView.a(). The activity finishes
        // through super only once c() is false.
        if (searchView.c()) {
            searchView.a();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_delete) {
            dbDao.deleteData();
            adapter.setData(dbDao.queryData(""));
        }
    }

    @Override
    public void a(View itemView, SearchRecord data, int position) {
        // A null record is ignored. If recordDao.b throws, the tags are not reloaded and
        // requestSearch is not called.
        if (data != null) {
            try {
                recordDao.b(data.setTime(b_2.a()));
                loadRecentRecords();
                requestSearch("desc", "id", "1", "20", data.getContent());
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

}
