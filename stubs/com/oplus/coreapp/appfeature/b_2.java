// Stand-in for the OEM app-feature helper (obfuscated name kept from the callers): no app feature is present.
package com.oplus.coreapp.appfeature;

import android.content.ContentResolver;

import java.util.HashSet;
import java.util.Set;

public class b_2 {

    /** App features present on the device; empty by default. */
    public static final Set<String> FEATURES = new HashSet<>();

    public static boolean t(ContentResolver resolver, String feature) {
        return FEATURES.contains(feature);
    }
}
