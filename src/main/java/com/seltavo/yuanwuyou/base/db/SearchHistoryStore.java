/*
 * Opens the app database through a bare SQLiteOpenHelper, creates this name's table if it is
 * missing and builds a DAO over it, all in the constructor. Every write goes through change(),
 * which runs the database step, logs and stops on SQLException or RuntimeException, and only after
 * a success notifies the listener. getRecords reads newest first. close() releases the connection
 * source, so the store should not be used after it.
 */
package com.seltavo.yuanwuyou.base.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;
import com.seltavo.yuanwuyou.base.util.LogUtil;
import com.seltavo.yuanwuyou.bean.db.entity.SearchRecord;
import com.seltavo.yuanwuyou.bean.db.ormlite.XUIDataBaseRepository;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Search history, newest first, kept as SearchRecord rows (ORMLite) in the app's database, one
 * table per name given. A repeated keyword only gets a new time, which moves it to the front.
 * Every change is reported to the change listener. Database errors are logged and leave the
 * history as it was.
 */
public class SearchHistoryStore {

    public interface OnHistoryChangeListener {
        void onHistoryChanged();
    }

    private final AndroidConnectionSource source;
    private Dao<SearchRecord, Long> dao;
    private OnHistoryChangeListener listener;

    public SearchHistoryStore(Context context, String name) {
        // onCreate and onUpgrade do nothing: the helper only opens the database, the table is
        // created below, and version changes trigger no work here.
        source = new AndroidConnectionSource(new SQLiteOpenHelper(context.getApplicationContext(),
                XUIDataBaseRepository.DATABASE_NAME, null, XUIDataBaseRepository.DATABASE_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        });
        try {
            DatabaseTableConfig<SearchRecord> table = DatabaseTableConfig.fromClass(source, SearchRecord.class);
            // Each name gets its own table, e.g. name "goods" gives "search_record_goods", so
            // separate histories never mix.
            table.setTableName("search_record_" + name);
            TableUtils.createTableIfNotExists(source, table);
            // If anything above throws, dao stays null; later calls then fail with
            // NullPointerException, which change() and getRecords catch as RuntimeException and
            // log, so the store behaves as an empty history.
            dao = DaoManager.createDao(source, table);
        } catch (SQLException e) {
            LogUtil.log("SearchHistoryStore", e.toString());
        }
    }

    public void setOnHistoryChangeListener(OnHistoryChangeListener listener) {
        this.listener = listener;
    }

    public void removeOnHistoryChangeListener() {
        listener = null;
    }

    private interface Change {
        void run() throws SQLException;
    }

    private void change(Change change) {
        try {
            change.run();
        } catch (SQLException | RuntimeException e) {
            LogUtil.log("SearchHistoryStore", e.toString());
            return;
        }
        // Reached only when the step completed, so a failed write never tells the UI the history
        // changed.
        if (listener != null) {
            listener.onHistoryChanged();
        }
    }

    public void addRecord(String keyword) {
        change(() -> {
            // SelectArg binds the keyword as a query parameter, so quotes or other SQL characters
            // in it need no escaping.
            SearchRecord record = dao.queryBuilder().where().eq("content", new SelectArg(keyword)).queryForFirst();
            if (record == null) {
                dao.create(new SearchRecord().setContent(keyword).setTime(System.currentTimeMillis()));
            } else {
                // The existing row keeps its id and content; only its time moves forward, which
                // puts it first in getRecords.
                dao.update(record.setTime(System.currentTimeMillis()));
            }
        });
    }

    public void deleteRecord(String keyword) {
        change(() -> {
            DeleteBuilder<SearchRecord, Long> delete = dao.deleteBuilder();
            delete.where().eq("content", new SelectArg(keyword));
            delete.delete();
        });
    }

    public void deleteAllRecords() {
        change(() -> dao.deleteBuilder().delete());
    }

    /**
     * The newest keywords, at most limit of them.
     */
    public List<String> getRecords(int limit) {
        List<String> list = new ArrayList<>();
        try {
            // The second ordering by Id breaks ties between records saved in the same millisecond,
            // showing the later-inserted one first.
            for (SearchRecord record : dao.queryBuilder().orderBy("time", false).orderBy("Id", false).limit((long) limit).query()) {
                list.add(record.getContent());
            }
        } catch (SQLException | RuntimeException e) {
            LogUtil.log("SearchHistoryStore", e.toString());
        }
        return list;
    }

    public void close() {
        source.close();
    }
}
