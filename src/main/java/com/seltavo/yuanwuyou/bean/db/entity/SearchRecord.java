/*
 * Maps one row of the search_record table to a content string and a long time value. Each setter
 * returns this, so a record can be built in one chained expression.
 */
package com.seltavo.yuanwuyou.bean.db.entity;

import com.j256.ormlite.table.DatabaseTable;

import com.j256.ormlite.field.DatabaseField;

@DatabaseTable(tableName = "search_record")
public class SearchRecord {

    /**
     * With generatedId the database assigns this key when a row is created, so a new record needs
     * no setId call.
     */
    @DatabaseField(generatedId = true)
    private long Id;

    @DatabaseField
    private String content;

    @DatabaseField
    private long time;

    public String getContent() {
        return content;
    }

    public long getId() {
        return Id;
    }

    public long getTime() {
        return time;
    }

    public SearchRecord setContent(String content) {
        this.content = content;
        return this;
    }

    public SearchRecord setId(long id) {
        Id = id;
        return this;
    }

    public SearchRecord setTime(long time) {
        this.time = time;
        return this;
    }

    @Override
    public String toString() {
        return "QueryRecord{" +
                "Id=" + Id +
                ", content='" + content + '\'' +
                ", time=" + time +
                '}';
    }
}
