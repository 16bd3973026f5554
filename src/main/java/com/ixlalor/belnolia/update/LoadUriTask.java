/*
 * Converts the path of a downloaded file into a content uri through FileProvider. The callback's
 * onPreload runs on the main thread first, the lookup runs in the background, and onPostResult
 * receives the uri on the main thread. The callback must be set before execute, and only paths[0]
 * is used.
 */
package com.ixlalor.belnolia.update;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.core.content.FileProvider;

import java.io.File;

/** Turns the downloaded package's path into a content uri the installer may read. */
public class LoadUriTask extends AsyncTask<String, Void, Uri> {
    private final Context mContext;
    /**
     * May stay null; both callback steps check for that.
     */
    private LoadUriCallback mCallback;

    public LoadUriTask(Context context) {
        mContext = context;
    }

    public void setCallback(LoadUriCallback callback) {
        mCallback = callback;
    }

    @Override
    protected void onPreExecute() {
        if (mCallback != null) {
            mCallback.onPreload();
        }
    }

    @Override
    protected Uri doInBackground(String... paths) {
        // The authority must match a FileProvider declared for the app, and the file must lie in
        // one of its configured paths; otherwise getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(mContext, "com.ixlalor.belnolia.fileprovider", new File(paths[0]));
    }

    @Override
    protected void onPostExecute(Uri uri) {
        if (mCallback != null) {
            mCallback.onPostResult(uri);
        }
    }
}
