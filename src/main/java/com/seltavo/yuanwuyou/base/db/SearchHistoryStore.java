package com.seltavo.yuanwuyou.base.db;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Search history of one user, newest first, kept as a JSON array in SharedPreferences. A
 * repeated keyword moves to the front. Every change is reported to the change listener.
 */
public class SearchHistoryStore {

    public interface OnHistoryChangeListener {
        void onHistoryChanged();
    }

    private final SharedPreferences prefs;
    private final String username;
    private OnHistoryChangeListener listener;

    public SearchHistoryStore(Context context, String username) {
        this.username = username;
        prefs = context.getApplicationContext().getSharedPreferences("search_history", Context.MODE_PRIVATE);
    }

    public void setOnHistoryChangeListener(OnHistoryChangeListener listener) {
        this.listener = listener;
    }

    public void removeOnHistoryChangeListener() {
        listener = null;
    }

    private List<String> all() {
        List<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(prefs.getString(username, "[]"));
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (Exception ignored) {
        }
        return list;
    }

    private void save(List<String> list) {
        prefs.edit().putString(username, new JSONArray(list).toString()).apply();
        if (listener != null) {
            listener.onHistoryChanged();
        }
    }

    public void addRecord(String keyword) {
        List<String> list = all();
        list.remove(keyword);
        list.add(0, keyword);
        save(list);
    }

    public void deleteRecord(String keyword) {
        List<String> list = all();
        list.remove(keyword);
        save(list);
    }

    public void deleteAllRecords() {
        save(new ArrayList<>());
    }

    /**
     * The newest keywords, at most limit of them.
     */
    public List<String> getRecords(int limit) {
        List<String> list = all();
        return new ArrayList<>(list.subList(0, Math.min(limit, list.size())));
    }

    /**
     * Nothing stays open: every change is written when it is made.
     */
    public void close() {
    }
}
