package com.brabevel.word.Bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The one word store behind the four SqlUtil classes.
 */
public class DBHelper extends SQLiteOpenHelper {

    private static DBHelper helper;

    private DBHelper(Context context) {
        super(context, "word.db", null, 1);
    }

    public static void init(Context context) {
        helper = new DBHelper(context.getApplicationContext());
    }

    static SQLiteDatabase db() {
        return helper.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // A word stored again with the same english, grade and type replaces the old row.
        db.execSQL("CREATE TABLE word (english TEXT, chinese TEXT, grade TEXT, type TEXT,"
                + " UNIQUE (english, grade, type) ON CONFLICT REPLACE)");
        db.execSQL("CREATE TABLE store (id INTEGER PRIMARY KEY AUTOINCREMENT, english TEXT,"
                + " chinese TEXT, type TEXT, grade TEXT)");
        db.execSQL("CREATE TABLE day (id INTEGER PRIMARY KEY AUTOINCREMENT, time TEXT, type TEXT)");
        // A word is remembered once per word bank.
        db.execSQL("CREATE TABLE remember (id INTEGER PRIMARY KEY AUTOINCREMENT, english TEXT,"
                + " chinese TEXT, type TEXT, time TEXT, UNIQUE (english, type) ON CONFLICT REPLACE)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
