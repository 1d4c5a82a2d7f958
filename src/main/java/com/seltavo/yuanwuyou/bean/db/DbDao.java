/*
 * Stores search keywords in one SQLite table behind an SQLiteOpenHelper that creates it on first
 * open; callers add a name, test whether it exists, list matches and delete one name or all rows.
 * Ordering by the autoincrement id returns the newest first.
 */
package com.seltavo.yuanwuyou.bean.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Search keywords, newest first, kept in the SQLite table records(id, name).
 */
public class DbDao {

    private final SQLiteOpenHelper helper;

    public DbDao(Context context) {
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "search_records.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("create table records(id integer primary key autoincrement, name varchar(200))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public void insertData(String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        // Adds a row even when the name already exists; hasData lets callers avoid duplicates.
        helper.getWritableDatabase().insert("records", null, values);
    }

    public boolean hasData(String name) {
        try (Cursor cursor = helper.getReadableDatabase().query("records", null, "name = ?", new String[]{name}, null, null, null)) {
            // True when at least one row has exactly this name.
            return cursor.moveToNext();
        }
    }

    /**
     * Records containing the text ("" gives all), newest first.
     */
    public List<String> queryData(String text) {
        List<String> list = new ArrayList<>();
        // Wrapping the text in % makes an empty string match every row; a % or _ inside the text
        // also acts as a wildcard.
        try (Cursor cursor = helper.getReadableDatabase().query("records", new String[]{"name"}, "name like ?",
                new String[]{"%" + text + "%"}, null, null, "id desc")) {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        }
        return list;
    }

    public void delete(String name) {
        // Removes every row with this exact name, duplicates included.
        helper.getWritableDatabase().delete("records", "name = ?", new String[]{name});
    }

    public void deleteData() {
        helper.getWritableDatabase().delete("records", null, null);
    }
}
