/*
 * Reads and writes the remember table of DBHelper, with each call going straight to the shared
 * database. The three searches all go through query, which maps each row to a RememberBean in id
 * order. The table is unique on english and type with ON CONFLICT REPLACE, so adding a word
 * already remembered in that bank replaces its old row.
 */
package com.brabevel.word.Bean;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Remembered words, keyed by their English; type is the word bank.
 */
public class RememberBeanSqlUtil {

    private static final RememberBeanSqlUtil instance = new RememberBeanSqlUtil();

    public static RememberBeanSqlUtil getInstance() {
        return instance;
    }

    public void add(RememberBean bean) {
        ContentValues values = new ContentValues();
        values.put("english", bean.english);
        values.put("chinese", bean.chinese);
        values.put("type", bean.type);
        values.put("time", bean.time);
        // Under ON CONFLICT REPLACE the old row is deleted and the new one takes a fresh id, so a
        // re-added word moves to the end of the id order.
        bean.id = DBHelper.db().insert("remember", null, values);
    }

    public List<RememberBean> searchAll() {
        return query(null);
    }

    public List<RememberBean> searchList(String type) {
        return query("type = ?", type);
    }

    /**
     * A word remembered in several banks has several rows; this returns the one with the lowest
     * id, or null when there is none.
     */
    public RememberBean searchOne(String english) {
        List<RememberBean> list = query("english = ?", english);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Matches on english, not id, so the word is removed from every bank it was remembered in.
     */
    public void delByID(String english) {
        DBHelper.db().delete("remember", "english = ?", new String[]{english});
    }

    public void delByType(String type) {
        DBHelper.db().delete("remember", "type = ?", new String[]{type});
    }

    private List<RememberBean> query(String where, String... args) {
        List<RememberBean> list = new ArrayList<>();
        Cursor cursor = DBHelper.db().query("remember", new String[]{"id", "english", "chinese", "type", "time"},
                where, where == null ? null : args, null, null, "id");
        while (cursor.moveToNext()) {
            list.add(new RememberBean(cursor.getLong(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4)));
        }
        cursor.close();
        return list;
    }
}
