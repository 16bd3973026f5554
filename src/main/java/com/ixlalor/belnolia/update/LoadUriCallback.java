package com.ixlalor.belnolia.update;

import android.net.Uri;

/** Told before and after LoadUriTask turns the downloaded package's path into a content uri. */
public interface LoadUriCallback {
    void onPreload();

    void onPostResult(Uri uri);
}
