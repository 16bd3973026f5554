package com.ixlalor.belnolia.utils;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.ixlalor.belnolia.beans.ZenModeMedal;
import com.ixlalor.belnolia.beans.ZenModeModalStat;
import com.ixlalor.belnolia.net.entity.UserInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 处理奖牌的相关辅助类，奖牌相关的部分逻辑都在这里了
 */
public class MedalUtils {

    private static final String LOG_TAG = "MedalUtils";

    private static final String TIMESTAMP_PATTERN = "yyyyMMdd_HHmmss";

    /**
     * Builds a file like JPEG_<yyyyMMdd_HHmmss>_<n>.jpg in the cache dir. createTempFile adds a
     * unique number, so two calls in the same second do not collide. It uses the default locale's
     * digits.
     */
    private static File createImageFile(Context context) throws IOException {
        // Creating a new file under your cache path
        String format = new SimpleDateFormat(TIMESTAMP_PATTERN).format(new Date());
        return File.createTempFile(
                "JPEG_" + format + "_",
                ".jpg",
                context.getCacheDir()
        );
    }

    /**
     * Inserts an empty image record into external storage when it is mounted, otherwise into
     * internal storage. It may return null when the insert fails.
     */
    private static Uri createImageUri(Context context) {
        ContentValues contentValues = new ContentValues();
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        } else {
            return context.getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, contentValues);
        }
    }

    /**
     * Crops a photo
     *
     * @param fragment  Invoking fragment
     * @param uri       Uri to the image
     * @param outUri    Uri where result will be saved
     * @param rcCrop    Integer code associated with this crop request
     * @param aspectX   Aspect ration of result's X component
     * @param aspectY   Aspect ration of result's Y component
     * @param maxLength Not used
     */
    public static void cropPhoto(
            Fragment fragment,
            Uri uri,
            Uri outUri,
            int rcCrop,
            int aspectX,
            int aspectY,
            int maxLength) {
        // Any failure is logged and swallowed, for example no activity handling the crop action.
        // In that case no result reaches rcCrop. maxLength is ignored.
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
            // Grant flags cover only the data URI and the ClipData URIs, not extras. So outUri is
            // also put in ClipData below to let the crop activity write to it.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, outUri));
            intent.putExtra("crop", true);
            intent.putExtra("scale", true);
            intent.putExtra("scaleUpIfNeeded", true);
            intent.putExtra("aspectX", aspectX);
            intent.putExtra("aspectY", aspectY);
            fragment.startActivityForResult(intent, rcCrop);
        } catch (Exception e) {
            LogUtils2.errorWithThrowable(LOG_TAG, "cropPhoto - e.getMessage() = ", e);
        }
    }

    /**
     * Helper method that removes a image from disk.
     *
     * @param uri     Uri of the image.
     * @param context Context used to gain access to the disk.
     */
    public static void deleteImage(Uri uri, Context context) {
        // A null uri is a no-op. Delete failures are logged, not thrown.
        if (uri == null) {
            return;
        }
        try {
            context.getContentResolver().delete(uri, null, null);
        } catch (Exception e) {
            LogUtils2.error(LOG_TAG, "deleteImage error: " + uri + " because: " + e);
        }
    }

    /**
     * Points at DCIM/<timestamp>temp.jpg without creating the file. Two calls in the same second
     * return the same uri.
     */
    public static Uri getTempUri(Context context) {
        SimpleDateFormat sdf = new SimpleDateFormat(TIMESTAMP_PATTERN, Locale.getDefault());
        String timeStamp = sdf.format(new Date());
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File wallpaperCacheDirectory = new File(file + File.separator + timeStamp + "temp.jpg");
        return FileProvider.getUriForFile(context, "com.ixlalor.belnolia.fileprovider", wallpaperCacheDirectory);
    }

    /**
     * Same as getTempUri, but the "crop-temp.jpg" suffix keeps it apart from that file for the
     * same second.
     */
    public static Uri getCropTempUri(Context context) {
        SimpleDateFormat sdf = new SimpleDateFormat(TIMESTAMP_PATTERN, Locale.getDefault());
        String timeStamp = sdf.format(new Date());
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File wallpaperCacheDirectory = new File(file + File.separator + timeStamp + "crop-temp.jpg");
        return FileProvider.getUriForFile(context, "com.ixlalor.belnolia.fileprovider", wallpaperCacheDirectory);
    }

    /**
     * Helper method that creates a new image record.
     *
     * @param resolver    Resolver used
     * @param destDir     Parent folder
     * @param fileName    Name of the output file
     * @return Handle to the created image record
     */
    public static Uri insertImageRecord(
            ContentResolver resolver, String destDir, String fileName) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, fileName.endsWith(".jpg") ? "image/jpeg" : "image/png");
        // RELATIVE_PATH is honored only on API 29 and above.
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, android.os.Environment.DIRECTORY_DCIM);

        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            LogUtils2.error(LOG_TAG, "Failed to create new MediaStore record.");
        }

        // Null when the insert failed, so callers must check it.
        return uri;
    }

    /**
     * 根据获得的时间戳 来获取对应的日期
     *
     * @param status   用户信息
     * @param medal_id 奖牌的唯一标志
     */
    public static String getMedalGainDate(UserInfo.UserStatus status, String medal_id) {
        if (status == null) {
            return "";
        }

        // An empty string means no status or no medal with that id.
        UserInfo.Medal medal = findMedal(status, medal_id);
        if (medal != null) {
            // mGainTime is in seconds. Multiplying by 1000L does the math in long, giving
            // milliseconds without int overflow.
            return TimeUtils.formatWithPattern(medal.mGainTime * 1000L, "yyyy/MM/dd");
        } else {
            return "";
        }
    }


    /**
     * 根据id 来获取ZenModeMedal对象
     *
     * @param status ZenMode信息
     * @param id     奖牌的唯一标志
     */
    public static ZenModeMedal findZenModeMedal(ZenModeModalStat status, String id) {
        if (status == null) {
            return null;
        }

        List<ZenModeMedal> medals = status.getZenModeMedalList();
        if (medals != null && medals.size() > 0) {
            for (ZenModeMedal medal : medals) {
                // id must be non-null once the list has entries. The first medal whose name
                // matches wins.
                if (id.equals(medal.getName())) {
                    return medal;
                }
            }
        }

        return null;
    }

    /**
     * 根据id 来获取Medal对象
     *
     * @param status   用户基本信息
     * @param medal_id 奖牌的唯一标志
     */
    public static UserInfo.Medal findMedal(UserInfo.UserStatus status, String medal_id) {
        if (status == null) {
            return null;
        }

        List<UserInfo.Medal> medals = status.mMedals;
        if (medals != null && medals.size() > 0) {
            for (UserInfo.Medal medal : status.mMedals) {
                // medal_id must be non-null once the list has entries.
                if (medal_id.equals(medal.mName)) {
                    return medal;
                }
            }
        }

        return null;
    }

    /**
     * 根据id 来获取ZenMode的获取时间
     *
     * @param status ZenMode信息
     * @param id     奖牌的唯一标志
     */
    public static long getZenModeMedalGainTime(ZenModeModalStat status, String id) {
        // 0 covers both "not found" and a medal whose time really is 0.
        if (status == null) {
            return 0;
        }

        List<ZenModeMedal> medals = status.getZenModeMedalList();
        if (medals != null && medals.size() > 0) {
            for (ZenModeMedal medal : medals) {
                if (id.equals(medal.getName())) {
                    return medal.getAt();
                }
            }
        }

        return 0;
    }

    /**
     * 如果用户已获得指定id的奖牌， 返回true；否则返回false
     *
     * @param status 用户基本信息
     * @param id     奖牌的唯一标志
     */
    public static boolean hasZenModeMedal(ZenModeModalStat status, String id) {
        return findZenModeMedal(status, id) != null;
    }

    /**
     * 从tempUri中保存的图片文件， 拷贝到fileUri中存储。
     *
     * @param context     Context used to access the content resolver
     * @param tempUri     Temporary uri for holding the saved images
     * @param fileUri     The uri of the "real" file
     * @param deleteTemp  Flag to set if should delete temp uri
     * @return True if everything went fine, false if not
     */
    public static boolean savePhotoFromUriToUri(
            Context context,
            Uri tempUri,
            Uri fileUri,
            boolean deleteTemp) {
        // This returns before the try, so tempUri is not deleted for null input.
        if (tempUri == null || fileUri == null) {
            return false;
        }
        try {
            try (FileOutputStream fileStream = context.getContentResolver()
                    .openAssetFileDescriptor(fileUri, "rw").createOutputStream()) {
                final InputStream inputStream = context.getContentResolver().openInputStream(tempUri);
                if (inputStream == null) {
                    // Inside the try with a finally, so the temp file is still deleted when
                    // deleteTemp is set.
                    return false;
                }
                try (inputStream) {
                    final byte[] buffer = new byte[16 * 1024]; // 16K
                    int length = 0;
                    int count = 0;
                    // Copies in 16 KiB chunks until read returns -1.
                    while ((count = inputStream.read(buffer)) > 0) {
                        fileStream.write(buffer, 0, count);
                        length += count;
                    }
                    LogUtils2.debug(LOG_TAG, "savePhotoFromUriToUri "
                            + "Wrote " + length + " bytes for photo " + tempUri);

                }
                return true;
            } catch (IOException | NullPointerException e) {
                LogUtils2.error(LOG_TAG, "Failed to write photo: " + tempUri +
                        " because: " + e);
                return false;
            }
        } finally {
            // Runs on success and on failure alike.
            if (deleteTemp) {
                context.getContentResolver().delete(tempUri, null, null);
            }
        }
    }

    /**
     * Take a picture from gallery
     *
     * @param fragment Invoking fragment
     * @param rCode    Integer code associated with this pick request
     */
    public static void takePictureFromAlbum(Fragment fragment, int rCode) {
        try {
            Intent intent;
            // Uses ACTION_PICK_IMAGES where supported, else ACTION_PICK. Failures are logged at
            // debug level only.
            if (DeviceUtils.supportsPickImages()) {
                intent = new Intent(android.provider.MediaStore.ACTION_PICK_IMAGES);
            } else {
                intent = new Intent(Intent.ACTION_PICK);
            }
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            fragment.startActivityForResult(intent, rCode);
        } catch (Exception e) {
            LogUtils2.debug(LOG_TAG, "takePictureFromAlbum" +
                    " - e.getMessage() = " + e.getMessage());
        }
    }

    /**
     * Take a picture using camera
     *
     * @param fragment Invoking fragment
     * @param rCode    Integer code associated with this pick request
     */
    public static Uri takePictureFromCamera(Fragment fragment, int rCode) {
        // The record exists before the camera starts and may be null. It is returned even when no
        // camera activity resolves, so it stays empty unless the caller deletes it.
        Uri tempUri = createImageUri(fragment.getContext());
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
        takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);

        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(fragment.getContext().getPackageManager()) != null) {
            fragment.startActivityForResult(takePictureIntent, rCode);
        }
        return tempUri;
    }
}
