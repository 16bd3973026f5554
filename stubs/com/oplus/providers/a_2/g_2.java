// Stand-in for the OEM settings provider wrapper (obfuscated name kept from the callers): reads Settings.Global.
package com.oplus.providers.a_2;

import android.content.ContentResolver;
import android.provider.Settings;

public class g_2 {

    public static int f(ContentResolver resolver, String name) throws Settings.SettingNotFoundException {
        return Settings.Global.getInt(resolver, name);
    }
}
