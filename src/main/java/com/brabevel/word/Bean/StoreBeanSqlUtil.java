/*
 * Reads and writes the store table of DBHelper. add inserts a row and records the new id in the
 * bean, searches go through query in id order, and deletes match on english. The store table has
 * no unique constraint, so adding the same english twice keeps two rows.
 */
package com.brabevel.word.Bean;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Favourites, keyed by their English, in the order they were added.
 */
public class StoreBeanSqlUtil {

    private static final StoreBeanSqlUtil instance = new StoreBeanSqlUtil();

    public static StoreBeanSqlUtil getInstance() {
        return instance;
    }

    public void add(StoreBean bean) {
        ContentValues values = new ContentValues();
        values.put("english", bean.english);
        values.put("chinese", bean.chinese);
        values.put("type", bean.type);
        values.put("grade", bean.grade);
        bean.id = DBHelper.db().insert("store", null, values);
    }

    public List<StoreBean> searchAll() {
        return query(null);
    }

    /**
     * With duplicates this returns the earliest added row; null means the word is not stored.
     */
    public StoreBean searchOne(String english) {
        List<StoreBean> list = query("english = ?", english);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Every row with that english is removed, duplicates included.
     */
    public void delByID(String english) {
        DBHelper.db().delete("store", "english = ?", new String[]{english});
    }

    private List<StoreBean> query(String where, String... args) {
        List<StoreBean> list = new ArrayList<>();
        Cursor cursor = DBHelper.db().query("store", new String[]{"id", "english", "chinese", "type", "grade"},
                where, where == null ? null : args, null, null, "id");
        while (cursor.moveToNext()) {
            list.add(new StoreBean(cursor.getLong(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4)));
        }
        cursor.close();
        return list;
    }
}
