/*
 * Empty ShareUIThread callbacks, so subclasses override only the ones they need.
 */
package com.ixlalor.belnolia.share;

import java.io.File;

public abstract class SimpleShareUIThread implements ShareUIThread {

    @Override
    public void onPrepare() {

    }

    @Override
    public void onProgress(Integer progress) {

    }

    @Override
    public void onResult(boolean success, File file) {

    }
}
