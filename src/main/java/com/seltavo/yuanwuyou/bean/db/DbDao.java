package com.seltavo.yuanwuyou.bean.db;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Search keywords, newest first, kept as a JSON array in SharedPreferences.
 */
public class DbDao {

    private final SharedPreferences prefs;

    public DbDao(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("search_records", Context.MODE_PRIVATE);
    }

    private List<String> all() {
        List<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(prefs.getString("records", "[]"));
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (Exception ignored) {
        }
        return list;
    }

    private void save(List<String> list) {
        prefs.edit().putString("records", new JSONArray(list).toString()).apply();
    }

    public void insertData(String name) {
        List<String> list = all();
        list.add(0, name);
        save(list);
    }

    public boolean hasData(String name) {
        return all().contains(name);
    }

    /**
     * Records containing the text ("" gives all), newest first.
     */
    public List<String> queryData(String text) {
        List<String> list = new ArrayList<>();
        for (String s : all()) {
            if (s.contains(text)) {
                list.add(s);
            }
        }
        return list;
    }

    public void delete(String name) {
        List<String> list = all();
        list.remove(name);
        save(list);
    }

    public void deleteData() {
        save(new ArrayList<>());
    }
}
