package app.version;

import android.util.Log;

import com.oplus.os.OplusBuild;

/**
 * Oplus 版本兼容工具类。
 * Oplus OS compatibility util class.
 */
public class VersionChecker {
    private static final String TAG = "OplusVersionUtils";

    /**
     * 设备系统版本大于等于 11.3。
     * The device's Oplus OS version is at least 11.3.
     */
    public static final boolean OS_11_3_OR_LATER = isOsVersionAtLeast11_3();

    /**
     * OplusOS 版本大于等于 11.3 的设备。
     * The device's OplusOS version is at least 11.3.
     */
    private static boolean isOsVersionAtLeast11_3() {
        final String className = "com.oplus.os.OplusBuild";
        final String fieldName = "OplusOS_11_3";
        try {
            // The threshold is read by reflection, so a missing class or field lands in the catch
            // and gives false. A null or non-int value fails the unboxing cast and is caught the
            // same way.
            int version = (int) Class.forName(className).getField(fieldName).get(null);
            int oplusOsVersion = OplusBuild.getOplusOSVERSION();
            if (oplusOsVersion >= version) {
                return true;
            }
        } catch (Exception e) {
            Log.w(TAG, "isOsVersion_11_3: " + e.toString());
        }
        // Runs once, when the class initializes; any failure counts as older than 11.3.
        return false;
    }
}
