/*
 * Creates and opens the local SQLite file that holds the breath table. onCreate builds the table
 * with every column except _id declared NOT NULL. Because of this, inserts must supply start, end,
 * minutes, interrupts and all three text data columns.
 */
package com.ixlalor.belnolia.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BreathDatabaseHelper extends SQLiteOpenHelper {

    /**
     * onUpgrade has an empty body, so raising this version alone leaves existing tables unchanged.
     */
    private static final int DATABASE_VERSION = 1;

    private static final String DATABASE_NAME = "BreathMode.db";
    public static final String BREATH_TABLE_NAME = "breath";
    public BreathDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        //Create Breath Table
        db.execSQL("CREATE TABLE IF NOT EXISTS "+ BREATH_TABLE_NAME + " ("
                + BreathContract.BreathColumns._ID + " INTEGER PRIMARY KEY,"
                + BreathContract.BreathColumns.START_TIME + " INTEGER NOT NULL, "
                + BreathContract.BreathColumns.END_TIME + " INTEGER NOT NULL, "
                + BreathContract.BreathColumns.MINUTES + " INTEGER NOT NULL, "
                + BreathContract.BreathColumns.INTERRUPTS + " INTEGER NOT NULL, "
                + BreathContract.BreathColumns.DATA1 + " TEXT NOT NULL, "
                + BreathContract.BreathColumns.DATA2 + " TEXT NOT NULL, "
                + BreathContract.BreathColumns.DATA3 + " TEXT NOT NULL" + ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
