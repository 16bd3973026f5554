package com.ixlalor.belnolia.classification;

import com.ixlalor.belnolia.utils.LogUtils2;

import java.util.HashMap;
import java.util.Map;

public class AppTypeSyncUtil {

    /**
     * Makes no online lookup in this build; only logs the call.
     * @param packageNames package names whose app types are asked for
     * @return an empty map
     */
    public static Map<String, Integer> fetchAppTypeOnline(final String[] packageNames) {
        LogUtils2.debug("AppTypeSyncUtil", "export fetchAppTypeOnline");
        // Returns a new empty HashMap on each call, so every caller gets its own map.
        return new HashMap<>();
    }
}
