/*
 * Stores theme codes as rows of one SQLite table and reads back the newest. insertData always
 * appends and never replaces, and getData sorts by _id descending with a limit of one, so after
 * inserting "c" and then "aa" it returns "aa".
 */
package com.melrorio.andenglish.easykeyboard;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps the chosen theme codes in an SQLite database, so that a choice outlives the process that
 * the theme screen ends with System.exit(0).
 */
public class myDbAdapter extends SQLiteOpenHelper {

    public myDbAdapter(Context context) {
        super(context, "themes.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps each new _id above every earlier one, even after deletes, which is
        // the order getData relies on to find the latest code.
        db.execSQL("CREATE TABLE theme (_id INTEGER PRIMARY KEY AUTOINCREMENT, code TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertData(String code) {
        ContentValues values = new ContentValues();
        values.put("code", code);
        getWritableDatabase().insert("theme", null, values);
    }

    /** The code stored last, or "" when none is stored yet. */
    public String getData() {
        try (Cursor cursor = getReadableDatabase().query("theme", new String[]{"code"},
                null, null, null, null, "_id DESC", "1")) {
            return cursor.moveToFirst() ? cursor.getString(0) : "";
        }
    }
}
