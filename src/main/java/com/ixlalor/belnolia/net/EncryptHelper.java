package com.ixlalor.belnolia.net;

import android.text.TextUtils;

import com.ixlalor.belnolia.application.BreathApplication;
import com.ixlalor.belnolia.utils.BelnoLiaPreferences;

/**
 * Holds the server base url ("https://host/") that requests are sent to; DomainUtil hands it
 * every host it saves.
 */
public final class EncryptHelper {

    private static volatile String sHost;

    private EncryptHelper() {
    }

    public static void updateHost(String host) {
        sHost = host;
    }

    /**
     * Before DomainUtil has run in this process, the host it saved last time is used.
     */
    public static String getHost() {
        if (TextUtils.isEmpty(sHost)) {
            sHost = BelnoLiaPreferences.getDomainMessage(BreathApplication.getContext());
        }
        return sHost;
    }
}
