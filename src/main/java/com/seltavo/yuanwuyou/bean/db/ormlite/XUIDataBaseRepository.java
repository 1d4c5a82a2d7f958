/*
 * Keeps one shared repository that hands out a cached database object per entity class, all opened
 * with the same file name and version. Call init with a context and setIDatabase before
 * getDataBase, because each new object is built from whatever context and mIDatabase are stored at
 * that moment, and null is passed if they are unset. Objects already in the pool keep what they
 * were built with.
 */
package com.seltavo.yuanwuyou.bean.db.ormlite;

import android.content.Context;

import com.xuexiang.xormlite.b.a_2;
import com.xuexiang.xormlite.b.d;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * 仓库
 */
public final class XUIDataBaseRepository {

    /**
     * 数据库名称
     */
    public static final String DATABASE_NAME = "quanok.db";
    /**
     * 数据库版本号
     */
    public static final int DATABASE_VERSION = 1;

    private static XUIDataBaseRepository sInstance;

    private Context mContext;

    private d mIDatabase;

    private Map<String, a_2> mDBPool = new HashMap<>();

    private XUIDataBaseRepository() {
    }

    public static XUIDataBaseRepository getInstance() {
        if (sInstance == null) {
            synchronized (XUIDataBaseRepository.class) {
                if (sInstance == null) {
                    sInstance = new XUIDataBaseRepository();
                }
            }
        }
        return sInstance;
    }



    @SuppressWarnings("unchecked")
    public <T> a_2<T> getDataBase(Class<T> clz) {
        a_2<T> database;
        // The pool is keyed by canonical class name. A failed build is also stored, as null, so
        // later calls for that class return null without trying again.
        if (mDBPool.containsKey(clz.getCanonicalName())) {
            database = mDBPool.get(clz.getCanonicalName());
        } else {
            try {
                database = new a_2<>(mContext, clz, DATABASE_NAME, DATABASE_VERSION, mIDatabase);
            } catch (SQLException e) {
                com.xuexiang.xormlite.c.a_2.a(e);
                database = null;
            }
            mDBPool.put(clz.getCanonicalName(), database);
        }
        return database;
    }

    public void init(Context context) {
        // Only the application context is stored, so the singleton does not keep the passed
        // component alive.
        mContext = context.getApplicationContext();
    }



    public XUIDataBaseRepository setIDatabase(d IDatabase) {
        mIDatabase = IDatabase;
        return this;
    }
}
