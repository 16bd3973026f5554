/*
 * Keeps image rows in an in-memory list and their bytes in files under a temporary directory. Each
 * row's _ID is its place in the list plus one, and the returned URI ends in that id. openFile
 * turns that last path segment into a file name, so bytes written through the URI from insert are
 * the bytes read back for that row. install registers the provider, and assertOneImageSaved reads
 * it back through a ContentResolver: it queries the rows, then opens the first row's URI.
 */
package com.ixlalor.belnolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the phone's media provider, for tests: it keeps image records in memory and their
 * bytes in files, and, like the phone's, refuses a record whose MIME type is not a concrete image type.
 */
public class GalleryProvider extends ContentProvider {
    /**
     * Row i holds _ID i + 1. Rows are only ever added, because delete and update change nothing.
     */
    private final List<ContentValues> records = new ArrayList<>();
    /**
     * Set in onCreate. openFile resolves every file name against it.
     */
    private File dir;

    /** Registers a new, empty gallery under the media authority. */
    public static void install() {
        Robolectric.setupContentProvider(GalleryProvider.class, MediaStore.AUTHORITY);
    }

    /** Reads the gallery back through the resolver: it holds one image, whose bytes are not empty. */
    public static void assertOneImageSaved(ContentResolver resolver) throws IOException {
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (Cursor c = resolver.query(images, null, null, null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            // The row's _ID becomes the URI's last segment, which openFile maps to a file of that
            // name. A row whose bytes were never written gives FileNotFoundException here.
            try (InputStream in = resolver.openInputStream(ContentUris.withAppendedId(images,
                    c.getLong(c.getColumnIndexOrThrow(MediaStore.Images.Media._ID))))) {
                // read() returns -1 only at end of stream, so an empty file fails the check.
                assertTrue(in.read() != -1);
            }
        }
    }

    @Override
    public boolean onCreate() {
        try {
            // A new directory for each provider instance, so files from one registration are not
            // seen by the next.
            dir = java.nio.file.Files.createTempDirectory("gallery").toFile();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String mime = values.getAsString(MediaStore.Images.Media.MIME_TYPE);
        if (mime == null || !mime.matches("image/[a-z0-9.+-]+")) {
            throw new IllegalArgumentException("Unsupported MIME type " + mime);
        }
        ContentValues row = new ContentValues(values);
        // The first insert gets _ID 1 and returns the URI ending in /1.
        row.put(MediaStore.Images.Media._ID, records.size() + 1);
        records.add(row);
        // After the add, size() equals the _ID just stored.
        return ContentUris.withAppendedId(uri, records.size());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.MIME_TYPE};
        MatrixCursor cursor = new MatrixCursor(columns);
        for (ContentValues row : records) {
            // Projection, selection and sort order are ignored. A column the inserted values
            // lacked comes out as null.
            cursor.addRow(new Object[] {row.get(columns[0]), row.get(columns[1]), row.get(columns[2])});
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // parseMode turns "w" into write-only with create and truncate, so a writer may open an id
        // whose file does not yet exist. Reading an id whose file does not exist throws.
        return ParcelFileDescriptor.open(new File(dir, uri.getLastPathSegment()),
                ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
