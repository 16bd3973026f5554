/*
 * Hooks for an image task's start, progress and final result with an optional file.
 */
package com.ixlalor.belnolia.share;

import androidx.annotation.Nullable;

import java.io.File;

public interface ShareCallback {
    void onStart();
    void onProgress(Integer progress);
    void onResult(boolean success, @Nullable File image);
}
