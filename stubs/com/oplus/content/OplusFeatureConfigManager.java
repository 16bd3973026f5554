// Stand-in for the OEM feature-config service: no OEM feature is present on this device.
package com.oplus.content;

import java.util.HashSet;
import java.util.Set;

public class OplusFeatureConfigManager {

    private static final OplusFeatureConfigManager INSTANCE = new OplusFeatureConfigManager();

    /** Features present on the device; empty by default. */
    public final Set<String> features = new HashSet<>();

    public static OplusFeatureConfigManager getInstance() {
        return INSTANCE;
    }

    public boolean hasFeature(String feature) {
        return features.contains(feature);
    }
}
