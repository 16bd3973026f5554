/*
 * Exposes one SQLite table, "breath", through a content provider whose database helper is created
 * in onCreate and opened by the other methods on each call. The matcher sorts URIs into the whole
 * table (code 1) or a single row chosen by numeric id (code 2). query serves both forms, insert
 * acts only on the table form and update only on the row form. Both insert and update notify
 * observers once they have written.
 */
package com.ixlalor.belnolia.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import com.ixlalor.belnolia.utils.AppLog;

public class BreathProvider extends ContentProvider {

    /**
     * Codes used by every switch below: 1 for "breath", 2 for "breath/<number>".
     */
    private static final UriMatcher uriMatcher;

    private Context context;
    private BreathDatabaseHelper dbHelper;

    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI("com.ixlalor.belnolia", "breath", 1);
        // The "#" wildcard matches only a numeric path segment, so "breath/abc" falls to NO_MATCH.
        uriMatcher.addURI("com.ixlalor.belnolia", "breath/#", 2);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        AppLog.info("BreathProvider", "insert start !!");
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        // Stays -1 unless the URI matched code 1; SQLiteDatabase.insert also returns -1 when the
        // row could not be written.
        long row = -1;
        switch (uriMatcher.match(uri)) {
            case 1:
                row = db.insert("breath", null, values);
                AppLog.info("BreathProvider", "rowId = " + row);
                break;
            default:
                break;
        }
        // The result is built from the contract's CONTENT_URI rather than the incoming URI, e.g.
        // new row 7 gives CONTENT_URI/7.
        Uri resultUri = ContentUris.withAppendedId(BreathContract.BreathColumns.CONTENT_URI, row);
        getContext().getContentResolver().notifyChange(resultUri, null);
        return resultUri;
    }

    @Override
    public boolean onCreate() {
        this.context = getContext();
        this.dbHelper = new BreathDatabaseHelper(this.context);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder query = new SQLiteQueryBuilder();
        // Strict mode makes the builder validate the caller's selection before running the query.
        query.setStrict(true);
        switch (uriMatcher.match(uri)) {
            case 1:
                query.setTables("breath");
                break;
            case 2:
                query.setTables("breath");
                // parseId reads the last segment as a long, e.g. "breath/5" adds _id=5, which the
                // builder combines with any caller selection.
                query.appendWhere("_id=" + ContentUris.parseId(uri));
                break;
            default:
                break;
        }
        SQLiteDatabase db = this.dbHelper.getReadableDatabase();
        Cursor cursor = query.query(db, projection, selection, selectionArgs, null, null, sortOrder);
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        AppLog.info("BreathProvider", "update start !!");
        // Returned as-is when the URI is not a single-row URI.
        int row = -1;
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        AppLog.info("BreathProvider", uriMatcher.match(uri) + "");
        switch (uriMatcher.match(uri)) {
            case 2:
                AppLog.info("BreathProvider", "insert breath table");
                // The numeric last segment is the row id, passed as a bound argument rather than
                // joined into the SQL.
                String alarmId = uri.getLastPathSegment();
                AppLog.info("BreathProvider", "alarmId = " + alarmId);
                row = db.update("breath", values, "_id=?", new String[]{alarmId});
                break;
            default:
                break;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return row;
    }
}
