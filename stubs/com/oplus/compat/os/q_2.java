// Stand-in for the OEM system-properties compat wrapper (obfuscated name kept from the callers).
package com.oplus.compat.os;

import android.os.SystemProperties;

public class q_2 {

    public static String b(String key, String def) {
        return SystemProperties.get(key, def);
    }
}
