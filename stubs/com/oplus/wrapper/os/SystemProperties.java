// Stand-in for the OEM system-properties wrapper: reads android.os.SystemProperties.
package com.oplus.wrapper.os;

public class SystemProperties {

    public static String get(String key, String def) {
        return android.os.SystemProperties.get(key, def);
    }
}
