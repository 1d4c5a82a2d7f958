/*
 * Search screen that keeps a history of submitted queries in DbDao and lists it through
 * SeachRecordAdapter. onCreate inflates the layout and calls initView, which creates dbDao,
 * configures the MaterialSearchView and binds the history. Submitting a query calls requestSearch
 * with the stored request fields, then saveRecord, which stores new text and reloads the list.
 * Tapping a history row deletes that record, reloads the list and searches for the removed text.
 * The delete icon clears all history through onClick.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.db.DbDao;
import com.seltavo.yuanwuyou.bean.db.entity.SearchRecord;
import com.seltavo.yuanwuyou.ui.adapter.BaseRecycleAdapter;
import com.seltavo.yuanwuyou.ui.adapter.SeachRecordAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.alpha.XUIAlphaImageView;
import com.xuexiang.xui.widget.searchview.MaterialSearchView;
import com.xuexiang.xui.widget.searchview.c_2;

/**
 * 搜索记录查询View的使用
 *
 */
public class SearchRecordViewActivity extends BaseAppCompatActivity implements View.OnClickListener, RecyclerViewHolder.a_2<SearchRecord> {

    private MaterialSearchView searchView;
    private RecyclerView recyclerView;
    private DbDao dbDao;
    private SeachRecordAdapter adapter;

    /**
     * These are the request arguments passed to requestSearch. Only keyword changes, and it holds
     * the last submitted query.
     */
    String sortOrder ="desc";
    String sortField = "id";
    String page ="1";
    String pageSize ="20";
    String keyword ="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchview);
        initView();
    }

    @Override
    protected void onDestroy() {
        // If searchView.c() is true when the activity is destroyed, searchView.a() is called
        // first.
        if (searchView.c()) {
            searchView.a();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        // This needs the searchView field that initView assigned; it links the action_search menu
        // item to the search view.
        searchView.setMenuItem(item);
        return true;
    }

    @Override
    public void onBackPressed() {
        // While searchView.c() is true, a back press only calls searchView.a() and the activity
        // stays open. Only the next back press reaches super and finishes it.
        if (searchView.c()) {
            searchView.a();
        } else {
            super.onBackPressed();
        }
    }

    private void requestSearch(String sortOrder,String sortField,String page,String pageSize,String keyword) {
    }

    /**
     * 保存搜索记录
     *
     */
    private void saveRecord(String content) {
        // Blank or whitespace-only input just shows a toast; nothing is stored and the list is not
        // reloaded.
        if(content.trim().length()==0){
            Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
        }else{
            // The duplicate check and the insert both use the trimmed text, so " abc " and "abc"
            // count as the same entry.
            if(!dbDao.hasData(content.trim())){
                dbDao.insertData(content.trim());
            }else{
                Toast.makeText(this, "该内容已在历史记录中", Toast.LENGTH_SHORT).show();
            }
            // The list is reloaded after both an insert and a rejected duplicate, so it always
            // matches the database after a non-blank submit.
            adapter.setData(dbDao.queryData(""));
        }
    }

    protected void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // dbDao must exist before the adapter is built below from dbDao.queryData.
        dbDao = new DbDao(this);
        recyclerView = findViewById(R.id.recycler_view);
        searchView = (MaterialSearchView) findViewById(R.id.search_view);
        searchView.setVoiceSearch(false);  //是否开启语音搜索
        //当MaterialSearch的EditText显示后，其他的View是否需要缩成省略号
        searchView.setEllipsize(true);
        searchView.setSuggestions(getResources().getStringArray(R.array.query_suggestions));
        searchView.setSearchFilter(new c_2() {
            @Override
            protected boolean a(String item, String constraint) {
                // The match is case-insensitive and substring-based: the suggestion "Hello" passes
                // for the constraint "LL". Both sides are lowercased in the default locale.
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
                keyword = query;
                requestSearch(sortOrder, sortField,page,pageSize,keyword);
                saveRecord(keyword);
                return false;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 绑定最近一次浏览记录
        adapter = new SeachRecordAdapter(dbDao.queryData(keyword),this);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped record is read from a fresh unfiltered query, as the list shows, then
                // deleted and searched again.
                String selected = dbDao.queryData("").get(position);
                dbDao.delete(selected);
                adapter.setData(dbDao.queryData(""));
                // The keyword field is not updated here, so a later submit does not reuse the
                // tapped text.
                requestSearch(sortOrder, sortField,page,pageSize,selected);
            }
        });
        recyclerView.setAdapter(adapter);
        searchView.setSubmitOnClick(true);
        XUIAlphaImageView ivClearRecentSearch = (XUIAlphaImageView) findViewById(R.id.iv_delete);
        // Clicks on the clear icon go to this activity's onClick.
        ivClearRecentSearch.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_delete) {
            // All records are removed, and the reload then gives the adapter whatever
            // queryData("") returns for the emptied table.
            dbDao.deleteData();
            adapter.setData(dbDao.queryData(""));
        }
    }

    @Override
    public void a(View itemView, SearchRecord data, int position) {
    }

}
