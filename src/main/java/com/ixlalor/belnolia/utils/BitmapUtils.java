/*
 * Converts drawables and views to bitmaps, and saves bitmaps either to a local file or to a URI
 * from MedalUtils.insertImageRecord. Each save first writes a PNG at quality 100. If
 * isFileOversized reports it above availableSpace bytes, the save re-encodes as JPEG through the
 * compressBitmapToShare methods, dropping quality by 2 per pass. Both save methods recycle the
 * bitmap in their finally block, so callers must not use it afterwards.
 */
package com.ixlalor.belnolia.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.ixlalor.belnolia.application.BreathApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BitmapUtils {

    private static final String TAG = "BitmapUtils";

    /**
     * True only for a non-null file longer than availableSpace bytes; a missing file has length 0,
     * so it never counts. Example: 5,000,000 bytes against 4,000,000 gives true.
     */
    private static boolean isFileOversized(File file, long availableSpace) {
        boolean z = false;
        if (file == null) {
            return false;
        }
        if (file.length() > availableSpace) {
            z = true;
        }
        return z;
    }

    /**
     * Overwrites the file with the encoded bitmap and returns the same File even on failure, since
     * errors are only logged.
     */
    public static File compressBitmapToShare(Bitmap bitmap2Save, File generateFie, Bitmap.CompressFormat format, int p) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(generateFie);
            bitmap2Save.compress(format, p, fos);
        } catch (Throwable t) {
            LogUtils2.error(TAG, "generate photo fail." + t);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    LogUtils2.info(TAG, "compressBitmapToShare:" + e.getLocalizedMessage());
                }
            }
        }
        return generateFie;
    }

    /**
     * Streams the encoded bitmap to a URI from insertImageRecord, named by the file's parent and
     * name, not to the File itself. Returns null only when no URI is obtained; otherwise it
     * returns the passed File.
     */
    public static File compressBitmapToShareByR(Bitmap bitmap2Save, File generateFie, Bitmap.CompressFormat format, int p) {
        LogUtils2.info("compressBitmapToShareByR",
                "targetDir:" + generateFie.getParent() + "generateFie:" + generateFie.getName());
        FileOutputStream fos = null;
        try {
            ContentResolver resolver = BreathApplication.getContext().getContentResolver();
            Uri uri = MedalUtils.insertImageRecord(resolver,
                    generateFie.getParent(), generateFie.getName());
            if (uri == null) {
                return null;
            }
            OutputStream out = resolver.openOutputStream(uri);
            fos = (FileOutputStream) out;
            bitmap2Save.compress(format, p, out);
        } catch (Throwable t) {
            LogUtils2.error(TAG, "generate photo fail." + t);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    LogUtils2.info(TAG, "compressBitmapToShareByR:" + e.getLocalizedMessage());
                }
            }
        }
        return generateFie;
    }

    /**
     * A BitmapDrawable yields its own backing bitmap. Other drawables render into a new bitmap,
     * which needs a positive intrinsic size; opaque ones use RGB_565, which has no alpha, and the
     * rest use ARGB_8888.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null)
            return null;

        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;
        // Trims 1/22 of each side length by integer division and shifts the bounds up and left by
        // that amount, so the drawable's edges fall outside the canvas. Example: intrinsic width
        // 220 gives a 210 px bitmap with bounds from x -10 to 220.
        width -= width / 22;
        height -= height / 22;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(-(drawable.getIntrinsicWidth() / 22), -(drawable.getIntrinsicHeight() / 22),
                drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Scale factors are relative to the intrinsic size: target 50x80 on a 100x100 drawable gives
     * 0.5 and 0.8. A null input is returned unchanged.
     */
    public static Drawable scaleDrawable(Context context, Drawable drawable, int scaleWidth, int scaleHeight) {
        if (drawable == null) {
            return drawable;
        }
        Bitmap oldbmp = drawableToBitmap(drawable);
        Drawable newDrawable = null;
        if (oldbmp != null) {
            Matrix matrix = new Matrix();
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            float scaleW = (float) scaleWidth / (float) width;
            float scaleH = (float) scaleHeight / (float) height;
            matrix.postScale(scaleW, scaleH);
            // Clamping to the real bitmap size keeps the source rectangle inside it after the 1/22
            // trim. With width 220 and a 210 bitmap, the output is about 210 x 50/220, so 48 px
            // instead of 50.
            int widthNew = oldbmp.getWidth() < width ? oldbmp.getWidth() : width;
            int heightNew = oldbmp.getHeight() < height ? oldbmp.getHeight() : height;
            Bitmap newBmp = Bitmap.createBitmap(oldbmp, 0, 0, widthNew, heightNew, matrix, true);

            newDrawable = new BitmapDrawable(context.getResources(), newBmp);
        }
        return newDrawable;
    }

    /**
     * Throws off the main thread, and returns null for a null view, a view that is not VISIBLE, or
     * a zero-sized view such as one not yet laid out.
     */
    public static Bitmap viewToBitmap(View view) {
        if (Looper.myLooper() != Looper.getMainLooper())
            throw new RuntimeException("must genarate bitmap of view in UI thread");
        Bitmap bmp = null;
        if (view != null && view.getVisibility() == View.VISIBLE) {
            final int viewW = view.getWidth();
            final int viewH = view.getHeight();
            if (viewW > 0 && viewH > 0) {
                bmp = Bitmap.createBitmap(viewW, viewH, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bmp);
                canvas.drawColor(Color.TRANSPARENT);
                view.draw(canvas);
            }
        }
        return bmp;
    }

    public static File saveBitmapToFile(Bitmap bitmap2Save, String fixedFileName, String targetDir, String ext, long availableSpace) {
        File file = new File(targetDir, fixedFileName + ".png");

        // An empty name becomes ext plus a yyyy-MM-dd_HH_mm_ss timestamp. If that file exists it
        // is returned before the try, so the bitmap is not recycled on that path.
        if (fixedFileName == null || fixedFileName.isEmpty()) {
            LogUtils2.debug(TAG, "fixedFileName is null");
            fixedFileName = ext + new SimpleDateFormat("yyyy-MM-dd_HH_mm_ss", Locale.US)
                    .format(System.currentTimeMillis());
            LogUtils2.error("genareteBitmapToFileByR", "fileName:" + fixedFileName);
            file = new File(targetDir, fixedFileName + ".png");
            if (file.exists()) {
                return file;
            }
        }

        // An existing file with a fixed name is deleted, so saving twice under one name overwrites
        // it.
        if (file.exists()) {
            file.delete();
        }

        File targetFile = new File(targetDir);

        if (!targetFile.exists()) {
            targetFile.mkdir();
        }

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap2Save.compress(Bitmap.CompressFormat.PNG, 100, fos);
            // Over the limit, the PNG is deleted and the .jpg path is rewritten at quality 100,
            // 98, 96 and so on. The loop stops when a pass fits or after quality 0, at most 51
            // passes, and keeps the last result even if it is still too large.
            if (isFileOversized(file, availableSpace)) {
                file.delete();
                file = new File(targetDir, fixedFileName + ".jpg");
                int q = 100;
                do {
                    file = compressBitmapToShare(bitmap2Save, file, Bitmap.CompressFormat.JPEG, q);
                    q -= 2;
                } while (q >= 0 && isFileOversized(file, availableSpace));

            }
        } catch (Throwable t) {
            LogUtils2.error(TAG, "genareteBitmapToFile:" + t);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    LogUtils2.info(TAG, "genareteBitmapToFile:" + e.getLocalizedMessage());
                }
            }
            bitmap2Save.recycle();
        }
        return file;
    }

    /**
     * If a local file with the generated name exists, it is returned with nothing written and the
     * bitmap not recycled. A null URI returns null from inside the try, so the bitmap is still
     * recycled.
     */
    public static File saveBitmapToMediaStore(Bitmap bitmap2Save, String targetDir, String ext, long availableSpace) {
        LogUtils2.info(TAG, "genareteBitmapToFileByR targetDir:" + targetDir);
        String fileName = ext + new SimpleDateFormat("yyyy-MM-dd_HH_mm_ss", Locale.US)
                .format(new Date());
        File file = new File(targetDir, fileName + ".png");
        FileOutputStream fos = null;
        LogUtils2.info(TAG, "genareteBitmapToFileByR fileName:" + fileName);
        if (file.exists()) {
            return file;
        }
        try {
            ContentResolver resolver = BreathApplication.getContext().getContentResolver();
            Uri uri = MedalUtils.insertImageRecord(resolver,
                    targetDir, fileName + ".png");
            if (uri == null) {
                return null;
            }
            LogUtils2.info(TAG, "genareteBitmapToFileByR uri:" + uri.getPath());
            OutputStream out = resolver.openOutputStream(uri);
            fos = (FileOutputStream) out;
            bitmap2Save.compress(Bitmap.CompressFormat.PNG, 100, fos);
            // The size check reads the local File under targetDir, not the URI; if no such file
            // exists its length is 0 and the JPEG loop is skipped.
            if (isFileOversized(file, availableSpace)) {
                file.delete();
                file = new File(targetDir, fileName + ".jpg");
                int q = 100;
                do {
                    file = compressBitmapToShareByR(bitmap2Save, file, Bitmap.CompressFormat.JPEG, q);
                    q -= 2;
                } while (q >= 0 && isFileOversized(file, availableSpace));
            }
        } catch (Throwable t) {
            LogUtils2.error(TAG, "genareteBitmapToFile:" + t);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    LogUtils2.info(TAG, "genareteBitmapToFileByR:" + e.getLocalizedMessage());
                }
            }
            bitmap2Save.recycle();
        }
        return file;
    }

    /**
     * Passes the absolute path and a fixed image/jpeg MIME type to MediaScanner.scanFile.
     */
    public static void shareImageFile(File pictureFile, Context context) {
        MediaScanner.getInstance().scanFile(context,
                pictureFile.getAbsolutePath(), "image/jpeg");
    }
}
