// Stand-in for the OEM package-manager compat wrapper (obfuscated name kept from the callers).
package com.oplus.compat.content.pm;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

import app.common.ApiException;

public class k_2 {

    /** Fills homeActivities and returns the preferred home activity, as PackageManager.getHomeActivities does. */
    public static ComponentName n(PackageManager packageManager, List<ResolveInfo> homeActivities) throws ApiException {
        return packageManager.getHomeActivities(homeActivities);
    }
}
