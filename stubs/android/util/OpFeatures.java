// Stand-in for the OEM class absent from android-all: no OEM feature is present on this device.
package android.util;

public class OpFeatures {

    /** Read by name in Util.isH2OS. */
    public static final int OP_FEATURE_SKU_CHINA = 0;

    /** Features present on the device; empty by default. */
    public static final java.util.Set<Integer> FEATURES = new java.util.HashSet<>();

    public static boolean isSupport(int[] features) {
        for (int feature : features) {
            if (!FEATURES.contains(feature)) {
                return false;
            }
        }
        return true;
    }
}
