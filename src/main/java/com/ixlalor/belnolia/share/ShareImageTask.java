/*
 * Snapshots a view to a bitmap on the UI thread in onPreExecute, writes it to a file in
 * doInBackground, and reports the file or null to a ShareCallback on the UI thread. The setters
 * and setCallback must run before execute(), and each lifecycle hook throws if no callback is set.
 * With saveToGallery true, the bitmap goes through the media store and the file is then passed to
 * BitmapUtils.shareImageFile; otherwise it is written as a plain file.
 */
package com.ixlalor.belnolia.share;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import com.ixlalor.belnolia.utils.BitmapUtils;

import java.io.File;

public class ShareImageTask extends AsyncTask<Void, Integer, File> {
    /**
     * Defaults to the media store path; ShareHelper.shareImage turns it off.
     */
    private boolean           saveToGallery = true;
    private long              maxSize;
    private View              targetView;
    private String            directory;
    private String            filePrefix;
    /**
     * Set in onPreExecute and read in doInBackground; AsyncTask runs those calls in that order.
     */
    private Bitmap            bitmap;
    private ShareCallback     callback;

    public ShareImageTask(View targetView) {
        this.targetView = targetView;
    }

    private void requireCallback() {
        if (callback == null) {
            throw new IllegalArgumentException("UI Process didn't init");
        }
    }

    private File saveBitmap(Bitmap bitmap) {
        File image = BitmapUtils.saveBitmapToMediaStore(bitmap, directory, filePrefix, maxSize);
        if (image != null) {
            BitmapUtils.shareImageFile(image, targetView.getContext());
        }
        return image;
    }

    private Bitmap drawViewToBitmap(View view) {
        return BitmapUtils.viewToBitmap(view);
    }

    public void setCallback(ShareCallback callback) {
        this.callback = callback;
    }

    @Override
    protected File doInBackground(Void... voids) {
        requireCallback();
        // A failed snapshot yields null, which reaches the callback as onResult(false, null).
        if (bitmap == null) {
            return null;
        }
        return saveToGallery ? saveBitmap(bitmap) :
                BitmapUtils.saveBitmapToFile(bitmap,
                        "image_share", directory, filePrefix, maxSize);
    }

    @Override
    protected void onCancelled(File file) {
        super.onCancelled(file);
        requireCallback();
        if (file != null) {
            callback.onResult(true, file);
        } else {
            callback.onResult(false, null);
        }

    }

    @Override
    protected void onPostExecute(File file) {
        super.onPostExecute(file);
        requireCallback();
        if (file != null) {
            callback.onResult(true, file);
        } else {
            callback.onResult(false, null);
        }
    }

    @Override
    protected void onProgressUpdate(Integer ... values) {
        super.onProgressUpdate(values);
        requireCallback();
        if (values != null && values.length > 0) {
            callback.onProgress(values[0]);
        }
    }

    public void setMaxSize(long maxSize) {
        this.maxSize = maxSize;
    }

    public void setFilePrefix(String filePrefix) {
        this.filePrefix = filePrefix;
    }

    public void setSaveToGallery(boolean saveToGallery) {
        this.saveToGallery = saveToGallery;
    }

    public void setDirectory(String directory) {
        this.directory = directory;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        requireCallback();
        // onStart fires before the snapshot, so the caller hears it even if the capture fails.
        callback.onStart();

        // Capture the view on the UI thread before the background work starts
        targetView.setDrawingCacheEnabled(true);
        targetView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        bitmap = drawViewToBitmap(targetView);
    }
}
