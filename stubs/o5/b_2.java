// Stand-in for the vendor device-id SDK (obfuscated name kept from its caller): the device id is the phone's ANDROID_ID.
package o5;

import android.content.Context;
import android.provider.Settings;

public class b_2 {
    private static boolean sInitialized;

    /** Starts the SDK; ids are handed out only after it has started. */
    public static void j(Context context) {
        sInitialized = true;
    }

    /** The device id, or null before the SDK has started or when the phone has none. */
    public static String d(Context context) {
        return sInitialized ? Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) : null;
    }
}
