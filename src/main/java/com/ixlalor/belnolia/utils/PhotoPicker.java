package com.ixlalor.belnolia.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Starts the camera, the gallery and the system crop screen for a result. The photo and the crop
 * are written under the app's cache ("photo"), and each call returns the Uri of the file the result
 * goes to.
 */
public class PhotoPicker {
    private static final String TAG = "PhotoPicker";
    private static final String DIR_NAME = "photo";

    public static Uri takePhoto(Activity activity, int requestCode) {
        File file = newFile(activity, "camera_");
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startForResult(activity, intent, requestCode);
        // The file Uri, so the result handler can find the photo by its path.
        return Uri.fromFile(file);
    }

    public static void pickFromGallery(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startForResult(activity, intent, requestCode);
    }

    /**
     * Crops source freely and returns the file Uri the crop is written to.
     */
    public static Uri cropPhoto(Activity activity, Uri source, int requestCode) {
        return cropImage(activity, source, requestCode, 0, 0);
    }

    /**
     * Crops source to aspectX:aspectY (free when 0) and returns the file Uri the crop is written to.
     */
    public static Uri cropImage(Activity activity, Uri source, int requestCode, int aspectX, int aspectY) {
        File file = newFile(activity, "crop_");
        Uri output = Uri.fromFile(file);
        Uri target = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent("com.android.camera.action.CROP");
        if ("file".equals(source.getScheme())) {
            source = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider",
                    new File(source.getPath()));
        }
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        if (aspectX > 0 && aspectY > 0) {
            intent.putExtra("aspectX", aspectX);
            intent.putExtra("aspectY", aspectY);
        }
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, target);
        intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, target));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startForResult(activity, intent, requestCode);
        return output;
    }

    private static File newFile(Activity activity, String prefix) {
        File dir = new File(activity.getCacheDir(), DIR_NAME);
        dir.mkdirs();
        return new File(dir, prefix + System.currentTimeMillis() + ".jpg");
    }

    private static void startForResult(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            AppLog.error(TAG, "no activity for " + intent.getAction() + ": " + e);
        }
    }
}
