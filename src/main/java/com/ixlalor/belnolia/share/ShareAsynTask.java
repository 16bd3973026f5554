/*
 * Turns a view into an image file off the main thread and reports the outcome to an attached
 * ShareUIThread. attachUIProcess must be called before execute, because every callback checks for
 * it first and throws IllegalArgumentException when it is missing. The bitmap is captured in
 * onPreExecute on the main thread; doInBackground then saves it through BitmapUtils with the
 * configured directory, prefix and size limit, and passes the saved file to
 * BitmapUtils.shareImageFile. Success is reported as a non-null file.
 */
package com.ixlalor.belnolia.share;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import com.ixlalor.belnolia.utils.BitmapUtils;

import java.io.File;

public class ShareAsynTask extends AsyncTask<Void, Integer, File> {
    private String       mTargetDir;
    private long         mMaxSize;
    private String       mPicturePrefix;

    private Bitmap    mTargetBitmap;
    private View      mTargetView;
    private ShareUIThread mUIThread;

    public ShareAsynTask(View target) {
        mTargetView = target;
    }

    public void attachUIProcess(ShareUIThread uiProcess) {
        this.mUIThread = uiProcess;
    }

    public void setTargetDir(String dir) {
        mTargetDir = dir;
    }

    public void setMaxSize(long maxSize) {
        mMaxSize = maxSize;
    }

    public void setPicturePrefix(String prefix) {
        mPicturePrefix = prefix;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        checkUIProcess();
        mUIThread.onPrepare();
        mTargetView.setDrawingCacheEnabled(true);
        mTargetView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mTargetBitmap = genarateBitmap(mTargetView);
    }

    @Override
    protected File doInBackground(Void... voids) {
        checkUIProcess();
        File destFile = null;
        // A failed capture skips saving, so the task ends with onResult(false, null).
        if (mTargetBitmap != null) {
            destFile = compressBitmapIntoFile(mTargetBitmap);
        }
        return destFile;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        checkUIProcess();
        if (values != null && values.length > 0) {
            mUIThread.onProgress(values[0]);
        }
    }

    @Override
    protected void onPostExecute(File file) {
        super.onPostExecute(file);
        checkUIProcess();
        mUIThread.onResult(file != null, file);
    }

    /**
     * Whatever file doInBackground returned is still passed on, so a cancelled run reports success
     * if the save had already finished.
     */
    @Override
    protected void onCancelled(File file) {
        super.onCancelled(file);
        checkUIProcess();
        mUIThread.onResult(file != null, file);
    }

    private Bitmap genarateBitmap(View target) {
        return BitmapUtils.viewToBitmap(target);
    }

    private File compressBitmapIntoFile(Bitmap bmp) {
        File dest = BitmapUtils.saveBitmapToMediaStore(bmp, mTargetDir,
                mPicturePrefix, mMaxSize);
        if (dest != null) {
            BitmapUtils.shareImageFile(dest, mTargetView.getContext());
        }
        return dest;
    }

    private void checkUIProcess() {
        if (mUIThread == null) {
            throw new IllegalArgumentException("UI Process didn't init");
        }
    }
}
