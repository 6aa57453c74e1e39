/*
 * Writes and reads the day table through DBHelper's shared database. add inserts one record and
 * puts the new row id back into the bean. searchList returns every record of one type in id order.
 */
package com.brabevel.word.Bean;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Download records, oldest first.
 */
public class DayBeanSqlUtil {

    private static final DayBeanSqlUtil instance = new DayBeanSqlUtil();

    public static DayBeanSqlUtil getInstance() {
        return instance;
    }

    public void add(DayBean bean) {
        ContentValues values = new ContentValues();
        values.put("time", bean.time);
        values.put("type", bean.type);
        // SQLiteDatabase.insert returns the new row id, or -1 when the row could not be written.
        bean.id = DBHelper.db().insert("day", null, values);
    }

    public List<DayBean> searchList(String type) {
        List<DayBean> list = new ArrayList<>();
        Cursor cursor = DBHelper.db().query("day", new String[]{"id", "time", "type"},
                "type = ?", new String[]{type}, null, null, "id");
        while (cursor.moveToNext()) {
            list.add(new DayBean(cursor.getLong(0), cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
        return list;
    }
}
