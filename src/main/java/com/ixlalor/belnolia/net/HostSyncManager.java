package com.ixlalor.belnolia.net;

import com.ixlalor.belnolia.utils.LogUtils2;

/**
 * Moves the services over to a host that DomainUtil has just saved.
 */
public final class HostSyncManager {

    private static final String TAG = "HostSyncManager";

    private HostSyncManager() {
    }

    public static void onHostChanged() {
        LogUtils2.info(TAG, "onHostChanged " + EncryptHelper.getHost());
        ServiceCreator.reset();
    }
}
