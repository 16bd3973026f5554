// Stand-in for the OEM settings compat wrapper (obfuscated name kept from the callers): writes Settings.Secure.
package com.oplus.compat.provider;

import android.app.ActivityThread;
import android.content.ContentResolver;
import android.provider.Settings;

public class b_2 {

    /** Settings.Secure, written with the application's resolver (the callers pass no context). */
    public static class b_3 {

        private static ContentResolver resolver() {
            return ActivityThread.currentApplication().getContentResolver();
        }

        public static boolean f(String name, int value) {
            return Settings.Secure.putInt(resolver(), name, value);
        }

        public static boolean h(String name, long value) {
            return Settings.Secure.putLong(resolver(), name, value);
        }

        public static boolean i(String name, String value) {
            return Settings.Secure.putString(resolver(), name, value);
        }
    }
}
