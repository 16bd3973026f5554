// Stand-in for the OEM build info: reports an OS version 34 (numbered like the Android API levels it follows).
package com.oplus.os;

public class OplusBuild {

    /** Read by name in VersionChecker. */
    public static final int OplusOS_11_3 = 21;

    public static int getOplusOSVERSION() {
        return VERSION.SDK_VERSION;
    }

    public static class VERSION {
        public static final int SDK_VERSION = 34;
        public static final int SDK_SUB_VERSION = 0;
    }
}
