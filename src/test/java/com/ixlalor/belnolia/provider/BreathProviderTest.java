/*
 * Exercises the breath content provider end to end through the application's ContentResolver. One
 * row is inserted and its id is taken from the returned URI. The row's own URI is then updated,
 * and a query selecting by _id reads the row back. The update must come before the query, so the
 * read shows the changed INTERRUPTS value next to the untouched DATA1 value.
 */
package com.ixlalor.belnolia.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** BreathProvider inserts, queries and updates breath rows through a ContentResolver. */
@RunWith(RobolectricTestRunner.class)
public class BreathProviderTest {

    @Test
    public void insertQueryUpdate() {
        // Registers the provider under the contract's authority so the resolver routes CONTENT_URI
        // to it; without this the insert below has no provider to reach.
        Robolectric.setupContentProvider(BreathProvider.class, BreathContract.AUTHORITY);
        ContentResolver resolver = ApplicationProvider.getApplicationContext().getContentResolver();
        Uri breath = BreathContract.BreathColumns.CONTENT_URI;

        ContentValues values = new ContentValues();
        values.put(BreathContract.BreathColumns.START_TIME, 1000L);
        // END_TIME minus START_TIME is 61000 - 1000 = 60000 ms, one minute, matching MINUTES.
        values.put(BreathContract.BreathColumns.END_TIME, 61000L);
        values.put(BreathContract.BreathColumns.MINUTES, 1);
        values.put(BreathContract.BreathColumns.INTERRUPTS, 0);
        values.put(BreathContract.BreathColumns.DATA1, "work");
        values.put(BreathContract.BreathColumns.DATA2, "");
        values.put(BreathContract.BreathColumns.DATA3, "");
        Uri row = resolver.insert(breath, values);
        // parseId reads the last path segment of the returned URI, so the provider must answer the
        // insert with a row URI ending in the new id.
        long id = ContentUris.parseId(row);
        assertTrue(id > 0);

        ContentValues change = new ContentValues();
        change.put(BreathContract.BreathColumns.INTERRUPTS, 2);
        // The update targets the single-row URI with no selection, so exactly one changed row is
        // expected.
        assertEquals(1, resolver.update(ContentUris.withAppendedId(breath, id), change, null, null));

        // try-with-resources closes the cursor even when an assertion inside it fails.
        try (Cursor cursor = resolver.query(breath, null, "_id=?", new String[]{String.valueOf(id)}, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("work", cursor.getString(cursor.getColumnIndexOrThrow(BreathContract.BreathColumns.DATA1)));
            assertEquals(2, cursor.getInt(cursor.getColumnIndexOrThrow(BreathContract.BreathColumns.INTERRUPTS)));
        }
    }
}
