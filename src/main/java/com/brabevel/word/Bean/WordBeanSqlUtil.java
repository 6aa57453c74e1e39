/*
 * Stores the word pack in DBHelper's word table and reads it back. addList writes a whole list
 * inside one transaction. Every search goes through query, which returns rows in rowid order, the
 * order they were stored. Searches filter by grade, type or english, and the single-row ones
 * return the first match or null.
 */
package com.brabevel.word.Bean;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored word pack.
 */
public class WordBeanSqlUtil {

    private static final WordBeanSqlUtil instance = new WordBeanSqlUtil();

    public static WordBeanSqlUtil getInstance() {
        return instance;
    }

    public void addList(List<WordBean> list) {
        SQLiteDatabase db = DBHelper.db();
        // One transaction makes the batch a single commit. If anything throws inside the loop,
        // setTransactionSuccessful is skipped and endTransaction rolls every row back.
        db.beginTransaction();
        try {
            for (WordBean bean : list) {
                ContentValues values = new ContentValues();
                values.put("english", bean.english);
                values.put("chinese", bean.chinese);
                values.put("grade", bean.grade);
                values.put("type", bean.type);
                // A row with the same english, grade and type as a stored one replaces it under
                // the table's ON CONFLICT REPLACE rule, so storing the pack twice leaves one copy
                // of each word.
                db.insert("word", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public List<WordBean> searchAll() {
        return query(null);
    }

    public List<WordBean> searchList(String grade) {
        return query("grade = ?", grade);
    }

    public List<WordBean> searchListType(String type) {
        return query("type = ?", type);
    }

    public WordBean searchOne(String english) {
        List<WordBean> list = query("english = ?", english);
        return list.isEmpty() ? null : list.get(0);
    }

    public WordBean searchOneGrade(String grade) {
        List<WordBean> list = query("grade = ?", grade);
        return list.isEmpty() ? null : list.get(0);
    }

    private List<WordBean> query(String where, String... args) {
        List<WordBean> list = new ArrayList<>();
        Cursor cursor = DBHelper.db().query("word", new String[]{"english", "chinese", "grade", "type"},
                where, where == null ? null : args, null, null, "rowid");
        while (cursor.moveToNext()) {
            list.add(new WordBean(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
        }
        cursor.close();
        return list;
    }
}
