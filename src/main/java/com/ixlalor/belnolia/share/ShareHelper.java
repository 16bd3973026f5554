/*
 * Static entry points that snapshot a view into an image file through ShareImageTask. The gallery
 * save then toasts the outcome, and the share opens a send chooser for the file. Both paths set
 * the task's directory, size limit and file prefix before execute(), and wrap the caller's
 * callback in their own adapter. shareImage stores the FileProvider URI in the static sharedUri,
 * and revokeSharedUri later reads it to withdraw the read grant given to the "android" package.
 */
package com.ixlalor.belnolia.share;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.utils.BreathModeUtil;
import com.ixlalor.belnolia.utils.LogUtils2;

import java.io.File;

public final class ShareHelper {
    private ShareHelper() {
    }

    static Uri getSharedUri() {
        return sharedUri;
    }

    static void setSharedUri(Uri sharedUri) {
        ShareHelper.sharedUri = sharedUri;
    }

    /**
     * Last URI handed out by shareImage; it is null until a share succeeds, and revokeSharedUri
     * does not clear it.
     */
    private static Uri sharedUri;

    private static final String TAG = "Teller";

    /**
     * Returns the text after the last dot: "a.tar.gz" gives "gz" and "photo" gives ""; a null name
     * throws.
     */
    public static String getFileExtension(String fileName) {
        int dotIndex = fileName.lastIndexOf('.');
        if (dotIndex == -1) {
            return "";
        }
        return fileName.substring(dotIndex + 1);
    }

    static String getMimeType(String filePath) {
        String extension = getFileExtension(filePath);
        // No extension, including a name that ends in a dot, falls back to the generic image type.
        if (TextUtils.isEmpty(extension)) {
            return "image/*";
        }
        // Lower-casing lets "IMG.PNG" map the same way as "img.png"; MimeTypeMap returns null for
        // unknown extensions.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
    }

    public static void revokeSharedUri(final Context context) {
        // Nothing is revoked before the first successful share.
        if (sharedUri != null) {
            context.revokeUriPermission("android",
                    sharedUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
    }

    public static void saveToGallery(final Context context, View targetView) {
        saveToGallery(context, targetView, new ShareCallbackAdapter() {
        });
    }

    /**
     * The caller's callback hears the task's start and, after the toast, its result.
     */
    public static void saveToGallery(final Context context, View targetView, final ShareCallback callback) {
        ShareImageTask shareImageTask = new ShareImageTask(targetView);
        // The wrapper forwards only onStart and onResult, so the caller never hears onProgress;
        // callback must be non-null because it is called without a check.
        shareImageTask.setCallback(new ShareCallbackAdapter() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onResult(boolean success, File file) {
                if (success && file != null) {
                    BreathModeUtil.showToast(context, context.getString(R.string.text_save_to_gallery_success));
                } else {
                    BreathModeUtil.showToast(context, context.getString(R.string.text_save_to_gallery_fail));
                }
                callback.onResult(success, file);
            }
        });
        // Public DCIM folder on external storage; the task keeps saveToGallery true, so the image
        // goes through saveBitmapToMediaStore.
        shareImageTask.setDirectory(new File(Environment.getExternalStorageDirectory(), Environment. DIRECTORY_DCIM).getAbsolutePath());
        shareImageTask.setMaxSize(ShareConstants.MAX_FILE_SIZE);
        shareImageTask.setFilePrefix(ShareConstants.IMAGE_NAME_PREFIX);
        shareImageTask.execute();
    }

    public static void shareImage(final Context context, View targetView) {
        ShareImageTask shareAsTask = new ShareImageTask(targetView);
        shareAsTask.setCallback(new ShareCallbackAdapter() {
            @Override
            public void onResult(boolean success, File file) {
                try {
                    LogUtils2.debug(TAG, "onResult " + success + " " + file);
                    if (success && file != null) {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        shareIntent.addCategory(Intent.CATEGORY_DEFAULT);
                        shareIntent.setType(getMimeType(file.getName()));

                        // The authority is the package name plus ".fileprovider"; getUriForFile
                        // throws if no provider with that authority covers the file, and the catch
                        // below only logs it.
                        sharedUri =
                                FileProvider.getUriForFile(
                                        context, context.getPackageName() + ".fileprovider",
                                        file);
                        // Explicit read grant to the "android" package, which revokeSharedUri
                        // later undoes.
                        context.grantUriPermission("android", sharedUri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        // Putting the URI in ClipData as well as EXTRA_STREAM lets the intent's
                        // grant flags cover it.
                        ClipData shareClip = new ClipData("",
                                new String[] {"image/jpg"},
                                new ClipData.Item(getSharedUri()));
                        shareIntent.setClipData(shareClip);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, getSharedUri());

                        context.startActivity(Intent.createChooser(shareIntent,
                                context.getText(R.string.text_share)));
                        LogUtils2.debug(TAG, "fileName:" + file.getName() + " uri " + getSharedUri());
                    } else {
                        LogUtils2.debug(TAG, "shareAsPhoto err: "+ success);
                    }
                } catch (Exception e) {
                    LogUtils2.error(TAG, "share error " + e);
                    e.printStackTrace();
                }
            }
        });
        // App-specific external "share" folder; the empty child name leaves that path unchanged.
        shareAsTask.setDirectory(new File(context.getExternalFilesDir(ShareConstants.SHARE_DIR_NAME), "").getAbsolutePath());
        shareAsTask.setMaxSize(ShareConstants.MAX_FILE_SIZE);
        shareAsTask.setFilePrefix(ShareConstants.IMAGE_NAME_PREFIX);
        // Switches the task to BitmapUtils.saveBitmapToFile instead of the media store path.
        shareAsTask.setSaveToGallery(false);
        shareAsTask.execute();
    }
}
