// Stand-in for the OEM app access-control service: no app is hidden or locked on this device.
package com.oplus.app;

import java.util.HashMap;
import java.util.Map;

public class OPlusAccessControlManager {

    public static final int USER_CURRENT = -2;

    /** Apps under access control by type (e.g. "type_hide"): package -> flags. Empty by default. */
    public static final Map<String, Map<String, Integer>> ACCESS_CONTROL_APPS = new HashMap<>();

    private static final OPlusAccessControlManager INSTANCE = new OPlusAccessControlManager();

    public static OPlusAccessControlManager getInstance() {
        return INSTANCE;
    }

    public Map<String, Integer> getAccessControlAppsInfo(String type, int userId) {
        Map<String, Integer> apps = ACCESS_CONTROL_APPS.get(type);
        return apps == null ? new HashMap<>() : new HashMap<>(apps);
    }
}
