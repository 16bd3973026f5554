/*
 * No-op ShareCallback whose subclasses override only the hooks they need, or none at all.
 */
package com.ixlalor.belnolia.share;

import java.io.File;

public abstract class ShareCallbackAdapter implements ShareCallback {
    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(Integer progress) {
    }

    @Override
    public void onResult(boolean success, File image) {

    }
}
