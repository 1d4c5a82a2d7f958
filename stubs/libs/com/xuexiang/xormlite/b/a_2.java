// Stand-in for XOrmlite's table service (com.xuexiang.xormlite.b, obfuscated a_2), which no registry serves: one ORMLite DAO over
// a table that is created when missing, in the named database.
package com.xuexiang.xormlite.b;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class a_2<T> {
    private static final Map<String, Helper> HELPERS = new HashMap<>();
    private final Dao<T, ?> dao;

    public a_2(Context context, Class<T> clazz, String dbName, int dbVersion, d database) throws SQLException {
        Helper helper;
        synchronized (HELPERS) {
            helper = HELPERS.get(dbName);
            if (helper == null) HELPERS.put(dbName, helper = new Helper(context.getApplicationContext(), dbName, dbVersion));
        }
        TableUtils.createTableIfNotExists(helper.getConnectionSource(), clazz);
        dao = helper.getDao(clazz);
    }

    /** All rows ordered by the column. */
    public List<T> a(String column, boolean ascending) throws SQLException {
        return dao.queryBuilder().orderBy(column, ascending).query();
    }

    /** The first row whose column has this value, or null. */
    public T a(String column, Object value) throws SQLException {
        return dao.queryBuilder().where().eq(column, value).queryForFirst();
    }

    /** Inserts the row. */
    public int a(T item) throws SQLException {
        return dao.create(item);
    }

    /** Updates the row with the same id. */
    public int b(T item) throws SQLException {
        return dao.update(item);
    }

    private static class Helper extends OrmLiteSqliteOpenHelper {
        Helper(Context context, String name, int version) {
            super(context, name, null, version);
        }

        /** Tables are created by each service when it opens. */
        @Override
        public void onCreate(SQLiteDatabase db, ConnectionSource source) {
        }

        /** The app has only version 1; nothing to migrate. */
        @Override
        public void onUpgrade(SQLiteDatabase db, ConnectionSource source, int oldVersion, int newVersion) {
        }
    }
}
