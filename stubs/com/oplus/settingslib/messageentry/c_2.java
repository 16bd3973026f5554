// Stand-in for the OEM settings "top message" service (obfuscated name kept from the callers): keeps the entries sent.
package com.oplus.settingslib.messageentry;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class c_2 {

    /** Entries shown at the top of Settings, by "package/id". */
    public static final Map<String, b_2> ENTRIES = new HashMap<>();

    /** Deletes the entry. */
    public static void b(Context context, String id, String packageName) {
        ENTRIES.remove(packageName + "/" + id);
    }

    /** Sends (shows) the entry. */
    public static void e(Context context, b_2 entry) {
        ENTRIES.put(entry.packageName + "/" + entry.id, entry);
    }
}
