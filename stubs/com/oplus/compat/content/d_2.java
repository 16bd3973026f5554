// Stand-in for the OEM intent compat wrapper (obfuscated name kept from the callers): keeps the OEM flags set on each intent.
package com.oplus.compat.content;

import android.content.Intent;

import java.util.Map;
import java.util.WeakHashMap;

import app.common.ApiException;

public class d_2 {

    /** OEM flags per intent, as set by {@link #n}. */
    public static final Map<Intent, Integer> OPLUS_FLAGS = new WeakHashMap<>();

    /** Sets the OEM flags (e.g. 2048 to start a cloned app) on the intent. */
    public static void n(Intent intent, int flags) throws ApiException {
        OPLUS_FLAGS.put(intent, flags);
    }
}
