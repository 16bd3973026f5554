/*
 * Holds one breath session record and moves it between memory and the breath table through the
 * app's ContentResolver. fillFromCursor loads the row whose start time equals startTime, so
 * startTime must be set first. insertData writes a new row and keeps its generated id. updateData
 * targets getUri(), which stays null until that id is positive.
 */
package com.ixlalor.belnolia.provider;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.application.BreathApplication;
import com.ixlalor.belnolia.provider.BreathContract.BreathColumns;
import com.ixlalor.belnolia.utils.LogUtil;
import com.ixlalor.belnolia.utils.PreferencesUtil;

public class Breath {

    private final String TAG = "Breath";

    /**
     * -1 means no row is known yet; getUri treats any id of 0 or less the same way.
     */
    private long id = -1;
    private long startTime;
    private long endTime;
    private int minutes;
    private int interrupts;
    /**
     * The text fields start as empty strings because every column of the table is NOT NULL. data2
     * and data3 have no setters here, so they are always written as "".
     */
    private String data1 = "";
    private String data2 = "";
    private String data3 = "";

    private final String[] QUERY_COLUMNS = {
            BreathColumns._ID,
            BreathColumns.END_TIME,
            BreathColumns.MINUTES,
            BreathColumns.INTERRUPTS,
    };

    /**
     * These positions must follow the order of QUERY_COLUMNS above; reordering one without the
     * other reads the wrong columns.
     */
    private final int ID_INDEX = 0;
    private final int END_TIME_INDEX = 1;
    private final int MINUTES_INDEX = 2;
    private final int INTERRUPTS_INDEX = 3;

    public long getId() {
        return id;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getMinutes() {
        return minutes;
    }

    public int getInterrupts() {
        return interrupts;
    }

    public String getData1(){
        return data1;
    }

    public void setStartTime(long start) {
        startTime = start;
    }

    public void setEndTime(long end) {
        endTime = end;
    }

    public void setMinutes(int timing) {
        minutes = timing;
    }

    public void setInterrupts(int inters) {
        interrupts = inters;
    }

    public void setData1(String tags) {
        data1 = tags;
    }

    public void fillFromCursor(){
        final ContentResolver resolver = BreathApplication.getContext().getContentResolver();
        String where = String.format("%s=?", BreathColumns.START_TIME);
        String whereArgs[] = new String[] {
                startTime + ""
        };
        Cursor cursor = resolver.query(BreathColumns.CONTENT_URI, QUERY_COLUMNS, where, whereArgs, null);
        // With no matching row, every field keeps its current value and id stays as it was.
        if (cursor.getCount() <= 0) {//No this item
            cursor.close();
            return;
        }
        // When several rows share the same start time, only the first one returned is read.
        cursor.moveToFirst();
        id = cursor.getLong(ID_INDEX);
        endTime = cursor.getLong(END_TIME_INDEX);
        minutes = cursor.getInt(MINUTES_INDEX);
        interrupts = cursor.getInt(INTERRUPTS_INDEX);
        cursor.close();
        LogUtil.d(TAG, "id:" + id + " startTime:" + startTime + " endTime:" + endTime + " minutes:" + minutes + " interrupts:" + interrupts);
    }

    private ContentValues creatContentValues(Context context){
        ContentValues cv = new ContentValues();
        cv.put(BreathColumns.START_TIME, startTime);
        cv.put(BreathColumns.END_TIME, endTime);
        cv.put(BreathColumns.MINUTES, minutes);
        cv.put(BreathColumns.INTERRUPTS, interrupts);
        // An empty data1 is replaced by the default tags only in the written values; the field
        // itself stays empty.
        cv.put(BreathColumns.DATA1, data1.equals("") ? getDefaultTags(context) : data1);
        cv.put(BreathColumns.DATA2, data2);
        cv.put(BreathColumns.DATA3, data3);
        return cv;
    }

    private String getDefaultTags(Context context){
        if (context == null) {
            return "";
        }
        String defaultTags = PreferencesUtil.getStringPreference(
                context, "my_tags");
        if (TextUtils.isEmpty(defaultTags)) {
            return context.getResources().getString(R.string.text_highlight_enjoy_life);
        }
        // The default is the first "#"-separated entry, so "work#sleep" gives "work". With no
        // saved tags, a string resource is used instead.
        return defaultTags.split("#")[0];
    }

    public void insertData(Context context) {

        if (context == null) return;
        LogUtil.i(TAG, "insertData onStart!!!");

        ContentValues cv = creatContentValues(context);
        Uri uri = context.getContentResolver().insert(BreathColumns.CONTENT_URI, cv);
        // parseId reads the numeric last path segment of the returned row Uri, which is the id
        // that getUri and updateData rely on.
        id = getId(uri); // Get the new record ID here
    }

    public void updateData(Context context) {

        if (context == null) return;
        LogUtil.i(TAG, "updateData onStart!!!");

        ContentValues cv = creatContentValues(context);
        context.getContentResolver().update(getUri(), cv, null, null);
    }

    private long getId(Uri uri) {
        return ContentUris.parseId(uri);
    }

    public Uri getUri(){
        if (id > 0){
            return ContentUris.withAppendedId(BreathColumns.CONTENT_URI, id);
        }
        return null;
    }
}
