/*
 * Receives the preparation, progress and result callbacks of ShareAsynTask.
 */
package com.ixlalor.belnolia.share;

import java.io.File;

public interface ShareUIThread {
    void onPrepare();

    void onProgress(Integer progress);

    void onResult(boolean success, File file);
}
