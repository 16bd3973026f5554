// Stand-in for the OEM app-cloning service: no app is cloned on this device.
package com.oplus.multiapp;

import java.util.ArrayList;
import java.util.List;

public class OplusMultiAppManager {

    /** The user that holds cloned apps. */
    public static final int MULTI_APP_USER_ID = 999;

    private static final OplusMultiAppManager INSTANCE = new OplusMultiAppManager();

    /** Packages that have a clone; empty by default. */
    public final List<String> multiApps = new ArrayList<>();

    public static OplusMultiAppManager getInstance() {
        return INSTANCE;
    }

    public List<String> getMultiAppList(int type) {
        return new ArrayList<>(multiApps);
    }

    public boolean isMultiAppUserId(int userId) {
        return userId == MULTI_APP_USER_ID;
    }
}
