/*
 * Shares or saves a rendered view as an image. shareAsPhoto and saveToGallery both run a
 * ShareAsynTask that writes the picture under the DCIM folder of external storage, using the
 * image_ prefix and the 10 MB limit. They differ only in the result callback, which either opens a
 * send chooser or shows a toast. getPath turns a file into a MediaStore content URI, getMimeType
 * picks the type from the file extension, and chooseAndStartAppropriateActivity builds a chooser
 * from the activities that resolve an intent.
 */
package com.ixlalor.belnolia.share;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.LabeledIntent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.utils.MediaScanner;
import com.ixlalor.belnolia.utils.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class Teller {

    private Teller() {
    }

    /**
     * Combined with FLAG_GRANT_READ_URI_PERMISSION in the send intent built by shareAsPhoto.
     */
    public static final int FLAG_FILE_MANAGER = 0x80000000;
    /**
     * Firstly compress a view into a bitmap stored in a file inside the DCIM
     * directory and then share this compressed photo through a chooser
     *
     * @param context Context for querying the media store
     *                and an instance for starting an activity
     * @param view    A target view can be compressed into photos
     */
    public static void shareAsPhoto(final Context context, View view) {
        ShareAsynTask shareTask = new ShareAsynTask(view);
        shareTask.attachUIProcess(new SimpleShareUIThread() {
            @Override
            public void onResult(boolean success, File file) {
                if (!success || file == null) {
                    return;
                }
                // The file is handed to the media scanner as image/jpeg before getPath queries
                // MediaStore for it.
                scanFileToMedia(context, file);
                final Intent intent = new Intent(Intent.ACTION_SEND);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | FLAG_FILE_MANAGER);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setType(getMimeType(file.getName()));
                // getPath returns null when the file has no MediaStore row and is not on disk, and
                // the chooser is still started then.
                intent.putExtra(Intent.EXTRA_STREAM, getPath(context, file));
                context.startActivity(Intent.createChooser(intent, context.getText(R.string.text_share)));
            }
        });
        File targetDomain = new File(Environment.getExternalStorageDirectory(),
                Environment.DIRECTORY_DCIM);
        shareTask.setTargetDir(targetDomain.getAbsolutePath());
        shareTask.setMaxSize(Configuration.SHARE_IMAGE_MAX_SIZE);
        shareTask.setPicturePrefix(Configuration.SHARE_PHOTO_PREFIX);
        shareTask.execute();
    }

    private static void scanFileToMedia(Context context, File file) {
        MediaScanner.getInstance().scanFile(context, file.getAbsolutePath(),
                "image/jpeg");
    }

    public static Uri getPath(final Context context, final File file) {

        Uri uri = null;

        String absolutePath = file.getAbsolutePath();
        final Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.ImageColumns._ID},
                MediaStore.Images.ImageColumns.DATA + "=? ", new String[]{absolutePath}, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID));
                uri = Uri.withAppendedPath(Uri.parse("content://media/external/images/media"),
                        "" + id);
            } else {
                if (file.exists() && !TextUtils.isEmpty(absolutePath)) {
                    final ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DATA, absolutePath);
                    uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            values);
                }
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return uri;
    }

    public static void chooseAndStartAppropriateActivity(Context context,
                                                         Intent intent, CharSequence title) {
        // Nothing is started when no activity resolves the intent.
        List<ResolveInfo> untrusted = context.getPackageManager().queryIntentActivities(
                intent, 0);
        if (!untrusted.isEmpty()) {
            List<LabeledIntent> excludes = new ArrayList<LabeledIntent>();
            for (ResolveInfo res : untrusted) {
                ActivityInfo info = res.activityInfo;

                // Every resolved activity outside one fixed package is wrapped as a LabeledIntent
                // aimed at its exact component and keeps the label the package manager reports.
                if (!"cn.oneplus.photos"
                        .equals(info.packageName)) {
                    LabeledIntent target = new LabeledIntent(intent,
                            null, res.loadLabel(context.getPackageManager()), 0);
                    target.setComponent(new ComponentName(
                            info.packageName, info.name));
                    excludes.add(target);
                }
            }
            // The chooser wraps an empty Intent and gets the filtered targets through
            // EXTRA_INITIAL_INTENTS; an ActivityNotFoundException from starting it is caught and
            // ignored.
            Intent result = Intent.createChooser(new Intent(), title);
            if (result == null) {
                return;
            }
            // add additional parameters into chooser
            result.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                    excludes.toArray(new Parcelable[0]));
            try {
                context.startActivity(result);
            } catch (ActivityNotFoundException e) {

            }
        }
    }

    static String getMimeType(String fileName) {
        String extension = getExtension(fileName);
        return (TextUtils.isEmpty(extension)) ? "image/*"
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
    }

    /**
     * Text after the last dot, or empty without one: a.b.png gives png, and a name ending in a dot
     * also gives an empty string.
     */
    public static String getExtension(String uri) {
        int dot = uri.lastIndexOf(".");
        return (dot >= 0) ? uri.substring(dot + 1) : "";
    }

    /**
     * Same capture and save as shareAsPhoto, but the result only picks a success or failure toast;
     * the file is neither scanned nor turned into a URI here.
     */
    public static void saveToGallery(final Context context, View view) {
        ShareAsynTask shareTask = new ShareAsynTask(view);
        shareTask.attachUIProcess(new SimpleShareUIThread() {
            @Override
            public void onResult(boolean success, File file) {
                if (success && file != null) {
                    Util.showToast(context, context.getString(R.string.text_save_to_gallery_success));
                } else {
                    Util.showToast(context, context.getString(R.string.text_save_to_gallery_fail));
                }
            }
        });
        File targetDomain = new File(Environment.getExternalStorageDirectory(),
                Environment.DIRECTORY_DCIM);
        shareTask.setTargetDir(targetDomain.getAbsolutePath());
        shareTask.setMaxSize(Configuration.SHARE_IMAGE_MAX_SIZE);
        shareTask.setPicturePrefix(Configuration.SHARE_PHOTO_PREFIX);
        shareTask.execute();
    }

}
