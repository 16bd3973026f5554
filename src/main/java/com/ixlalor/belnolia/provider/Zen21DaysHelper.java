/*
 * Stores breath-exercise statuses and per-user progress records in a local SQLite database. Every
 * public method builds a fresh open helper from the application context, opens the database, runs
 * one insert, update, delete or query, and closes the database before returning, so no connection
 * is kept between calls. User rows are looked up by uid, and the medal list is kept as a JSON
 * string written and read with Gson. insertOrUpdateUserStatus first reads and then writes, and
 * each of those steps opens and closes the database on its own.
 */
package com.ixlalor.belnolia.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixlalor.belnolia.application.BreathApplication;
import com.ixlalor.belnolia.net.entity.UserInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Zen21DaysHelper {

    /**
     * Creates both tables the first time the database file is opened at version 1.
     */
    private static class Zen21DaysDBHelper extends SQLiteOpenHelper {

        private static final String DATABASE_NAME = "Zen21Days.db";
        private static final int DATABASE_VERSION = 1;

        public static final String TABLE_BREATH_STATUS = "breath_status";
        public static final String TABLE_USER_STATUS = "user_status";

        public Zen21DaysDBHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            String sql;
            sql = "CREATE TABLE IF NOT EXISTS " + TABLE_BREATH_STATUS + " ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "breath_id INTEGER, status INTEGER, "
                    + "data1 TEXT, data2 TEXT, data3 TEXT);";
            db.execSQL(sql);

            // uid has no unique constraint, so one row per user holds only while callers go
            // through insertOrUpdateUserStatus rather than insertUserStatus directly.
            sql = "CREATE TABLE IF NOT EXISTS " + TABLE_USER_STATUS + " ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "uid TEXT, days INTEGER, days21 INTEGER, number21 TEXT, medals TEXT, "
                    + "data1 TEXT, data2 TEXT, data3 TEXT);";
            db.execSQL(sql);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }
    }

    /**
     * Adds one row and returns its row id, or -1 if the insert fails. breath_id is not unique, so
     * repeating a breathId adds another row instead of replacing the earlier one.
     */
    public static long insertBreathStatus(int breathId, int status) {
        Zen21DaysDBHelper dbh = new Zen21DaysDBHelper(BreathApplication.getContext());
        SQLiteDatabase db = dbh.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("breath_id", breathId);
        values.put("status", status);
        long ret = db.insert(Zen21DaysDBHelper.TABLE_BREATH_STATUS, null, values);
        db.close();
        return ret;
    }

    /**
     * Removes every row for this breathId, whatever its status, and returns how many were removed;
     * 0 when none matched.
     */
    public static int deleteBreathStatus(int breathId) {
        Zen21DaysDBHelper dbh = new Zen21DaysDBHelper(BreathApplication.getContext());
        SQLiteDatabase db = dbh.getWritableDatabase();
        int ret = db.delete(Zen21DaysDBHelper.TABLE_BREATH_STATUS,
                "breath_id=?", new String[]{String.valueOf(breathId)});
        db.close();
        return ret;
    }

    /**
     * Returns null, not an empty list, when no row has this status, so callers must check for
     * null. A breath id stored twice with the same status appears twice in the list.
     */
    public static List<Integer> getBreathIdsByStatus(int status) {
        Zen21DaysDBHelper dbh = new Zen21DaysDBHelper(BreathApplication.getContext());
        SQLiteDatabase db = dbh.getReadableDatabase();
        Cursor c = db.query(Zen21DaysDBHelper.TABLE_BREATH_STATUS, null, "status=?",
                new String[]{String.valueOf(status)}, null, null, null);
        List<Integer> list = null;
        if (c != null) {
            if (c.getCount() > 0) {
                list = new ArrayList<>();
                while (c.moveToNext()) {
                    list.add(c.getInt(c.getColumnIndex("breath_id")));
                }
            }
            c.close();
        }
        db.close();
        return list;
    }

    /**
     * The result means different things by branch: rows changed for an update, the new row id (or
     * -1) for an insert, and -1 when userStatus is null.
     */
    public static long insertOrUpdateUserStatus(UserInfo.UserStatus userStatus) {
        if (userStatus != null) {
            UserInfo.UserStatus temp = getUserStatus(userStatus.mUid);
            if (temp != null) {
                return updateUserStatus(userStatus);
            } else {
                return insertUserStatus(userStatus);
            }
        }
        return -1;
    }

    /**
     * A null mMedals list is serialized by Gson as the text null and read back as a null list by
     * getUserStatus.
     */
    public static long insertUserStatus(UserInfo.UserStatus userStatus) {
        Zen21DaysDBHelper dbh = new Zen21DaysDBHelper(BreathApplication.getContext());
        SQLiteDatabase db = dbh.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("uid", userStatus.mUid);
        values.put("days", userStatus.mDays);
        values.put("days21", userStatus.mDays21);
        values.put("number21", userStatus.mNumber21);
        Gson gson = new Gson();
        String jsonString = gson.toJson(userStatus.mMedals);
        values.put("medals", jsonString);
        long ret = db.insert(Zen21DaysDBHelper.TABLE_USER_STATUS, null, values);
        db.close();
        return ret;
    }

    /**
     * Rewrites every row whose uid equals mUid with the same columns insertUserStatus writes, and
     * returns the number of rows changed, 0 when the uid has no row.
     */
    public static long updateUserStatus(UserInfo.UserStatus userStatus) {
        Zen21DaysDBHelper dbh = new Zen21DaysDBHelper(BreathApplication.getContext());
        SQLiteDatabase db = dbh.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("uid", userStatus.mUid);
        values.put("days", userStatus.mDays);
        values.put("days21", userStatus.mDays21);
        values.put("number21", userStatus.mNumber21);
        Gson gson = new Gson();
        String jsonString = gson.toJson(userStatus.mMedals);
        values.put("medals", jsonString);
        long ret = db.update(Zen21DaysDBHelper.TABLE_USER_STATUS, values, "uid=?", new String[]{userStatus.mUid});
        db.close();
        return ret;
    }

    public static long deleteUserStatus(String uid) {
        Zen21DaysDBHelper dbh = new Zen21DaysDBHelper(BreathApplication.getContext());
        SQLiteDatabase db = dbh.getWritableDatabase();
        long ret = db.delete(Zen21DaysDBHelper.TABLE_USER_STATUS, "uid=?", new String[]{uid});
        db.close();
        return ret;
    }

    /**
     * A null status deletes nothing and returns 0.
     */
    public static long deleteUserStatus(UserInfo.UserStatus userStatus) {
        if (userStatus != null) {
            return deleteUserStatus(userStatus.mUid);
        }
        return 0;
    }

    /**
     * Rebuilds a UserStatus from the first row for uid, or returns null when there is none; if
     * several rows share the uid, the rest are ignored.
     */
    public static UserInfo.UserStatus getUserStatus(String uid) {
        Zen21DaysDBHelper dbh = new Zen21DaysDBHelper(BreathApplication.getContext());
        SQLiteDatabase db = dbh.getWritableDatabase();
        Cursor c = db.query(Zen21DaysDBHelper.TABLE_USER_STATUS,
                null, "uid=?", new String[]{uid}, null, null, null);
        UserInfo.UserStatus userStatus = null;
        if (c != null) {
            if (c.moveToFirst()) {
                userStatus = new UserInfo.UserStatus();
                userStatus.mUid = c.getString(c.getColumnIndex("uid"));
                userStatus.mDays = c.getInt(c.getColumnIndex("days"));
                userStatus.mDays21 = c.getInt(c.getColumnIndex("days21"));
                userStatus.mNumber21 = c.getInt(c.getColumnIndex("number21"));

                String medalsStr = c.getString(c.getColumnIndex("medals"));
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the List<Medal> element type that erasure
                // would drop, so Gson creates Medal objects rather than generic maps.
                Type type = new TypeToken<List<UserInfo.Medal>>() {
                }.getType();
                List<UserInfo.Medal> medals = gson.fromJson(medalsStr, type);
                userStatus.mMedals = medals;
            }
            c.close();
        }
        db.close();
        return userStatus;

    }
}
