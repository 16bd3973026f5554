// Stand-in for the OEM settings wrapper: the constants the app reads.
package com.oplus.wrapper.provider;

public class Settings {

    public static class Global {
        public static final int ZEN_MODE_OFF = android.provider.Settings.Global.ZEN_MODE_OFF;
    }
}
