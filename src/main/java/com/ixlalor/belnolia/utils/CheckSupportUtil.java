/*
 * Decides once per process whether the zen mode feature can run on this device, and shows a dialog
 * for when it cannot. checkSupportZenMode builds two tables of per-project thresholds, then
 * getSupportZenMode reads the device feature flag, SDK level and system properties, parses a
 * number from the OTA version string and compares it with a threshold picked by table and build
 * channel. The answer is cached in the static isSupport/isCheckSupport pair, so later calls skip
 * every property read.
 */
package com.ixlalor.belnolia.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.SystemProperties;
import android.text.TextUtils;

import com.ixlalor.belnolia.R;
import com.ixlalor.lib.app.OPAlertDialog;

import java.util.HashMap;
import java.util.Map;

public class CheckSupportUtil {

    private static final String TAG = "CheckSupportUtil";

    public static final String DEVICE_3 = "15801";
    public static final String DEVICE_3T = "15811";
    public static final String DEVICE_5 = "16859";
    public static final String DEVICE_5T = "17801";
    public static final String DEVICE_6 = "17819";
    public static final String DEVICE_6T = "18801";

    public static final String SYS_PROJECT_NAME_KEY = "ro.boot.project_name";
    public static final String SYS_VERSION_OTA_KEY = "ro.build.version.ota";
    public static final String SYS_ALPHA_KEY = "ro.build.alpha";
    public static final String SYS_BETA_KEY = "ro.build.beta";
    public static final String FEATURE_ONEPLUS_DEVICE = "com.ixlalor.software.oos";

    // Map<ProjectName, long[]{alphaVersion, betaVersion, releaseVersion}>
    private static Map<String, long[]> versionMapH2;
    /**
     * Both tables hold the same four project keys, and each array is indexed 0 alpha, 1 beta, 2
     * release; the H2 or O2 table is chosen by Util.isH2OS().
     */
    private static Map<String, long[]> versionMapO2;

    /**
     * Set only after isSupport has been written, so a true value means isSupport holds the cached
     * answer.
     */
    private static boolean isCheckSupport = false;
    private static boolean isSupport = false;

    public static boolean isOnePlusDevice(Context context) {
        return context.getPackageManager().hasSystemFeature(FEATURE_ONEPLUS_DEVICE);
    }

    /**
     * On a OnePlus device with android 9.0, projects 3/3t are not supported and projects 5/5t/6/6t
     * are supported only when the build time is not older than the alpha/beta/release threshold.
     * The result is computed once and cached.
     */
    public static boolean checkSupportZenMode(Context context) {
        // Cached path: after the first call the answer stays fixed for the life of the process,
        // even if system properties change.
        if (isCheckSupport) {
            return isSupport;
        }
        // The tables must exist before getSupportZenMode indexes into them, and they are built
        // only here, on the first call.
        initVersionMap();
        isSupport = getSupportZenMode(context);
        isCheckSupport = true;
        return isSupport;
    }

    private static void initVersionMap() {
        versionMapH2 = new HashMap<>();
        versionMapO2 = new HashMap<>();
        // Device 5
        versionMapH2.put(DEVICE_5, new long[]{1906140030,1906241412,1907111427});
        // Device 5T
        versionMapH2.put(DEVICE_5T, new long[]{1906140031,1906241412,1907111427});
        // Device 6
        versionMapH2.put(DEVICE_6, new long[]{1901181935,1905242348,1906250500});
        // Device 6T
        versionMapH2.put(DEVICE_6T, new long[]{1901181935,1905232330,1907091930});

        // Device 5
        versionMapO2.put(DEVICE_5, new long[]{1906170047,1906241412,1907111427});
        // Device 5T
        versionMapO2.put(DEVICE_5T, new long[]{1906140031,1906241412,1907111427});
        // Device 6
        versionMapO2.put(DEVICE_6, new long[]{1901181935,1905232330,1906260500});
        // Device 6T
        versionMapO2.put(DEVICE_6T, new long[]{1901181935,1905232330,1907101700});
    }

    /**
     * Without the feature, or below SDK P, the result is false, and above P it is true. On P, an
     * empty project name gives false, projects 3 and 3T give false, and projects outside the six
     * listed give true. Projects 5/5T/6/6T compare the parsed build number against a threshold.
     */
    private static boolean getSupportZenMode(Context context) {
        boolean isOP = isOnePlusDevice(context);
        LogUtil.i(TAG, "isOnePlusDevice=" + isOP);
        if (isOP) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                String project = SystemProperties.get(SYS_PROJECT_NAME_KEY, "");
                LogUtil.i(TAG, "project=" + project);
                if (!TextUtils.isEmpty(project)) {
                    if (project.equals(DEVICE_3) || project.equals(DEVICE_3T)) {
                        // Not supported on these projects.
                        return false;
                    } else if (project.equals(DEVICE_5)
                            || project.equals(DEVICE_5T)
                            || project.equals(DEVICE_6)
                            || project.equals(DEVICE_6T)) {
                        String version = SystemProperties.get(SYS_VERSION_OTA_KEY, "");
                        final long buildTime = getBuildTimeFromVersion(version);
                        final boolean isH2 = Util.isH2OS();
                        LogUtil.i(TAG, "version=" + version + ", buildTime=" + buildTime + ", isH2=" + isH2);
                        // Alpha is checked before beta, so a build with both properties set to 1
                        // is judged against the alpha threshold at index 0.
                        boolean isAlpha = SystemProperties.getInt(SYS_ALPHA_KEY, 0) == 1;
                        LogUtil.i(TAG, "isAlpha=" + isAlpha);
                        if (isAlpha) {
                            // The project is one of the four keys that initVersionMap puts in both
                            // tables, so get does not return null here.
                            long alphaTime = (isH2 ? versionMapH2.get(project) : versionMapO2.get(project))[0];
                            return buildTime >= alphaTime;
                        }
                        boolean isBeta = SystemProperties.getInt(SYS_BETA_KEY, 0) == 1;
                        LogUtil.i(TAG, "isBeta=" + isBeta);
                        if (isBeta) {
                            long betaTime = (isH2 ? versionMapH2.get(project) : versionMapO2.get(project))[1];
                            return buildTime >= betaTime;
                        }
                        // With neither alpha nor beta set, index 2 holds the release threshold.
                        // For example, a parsed build of 0 is below every table value and yields
                        // false.
                        long releaseTime = (isH2 ? versionMapH2.get(project) : versionMapO2.get(project))[2];
                        return buildTime >= releaseTime;
                    }
                    // Other unknown projects.
                    return true;
                }
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                // Support when greater than android 9.0
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the digits after the last underscore as a long, so "abc_123" gives 123. With no
     * underscore, lastIndexOf gives -1 and the whole string is parsed. Empty or unparsable input
     * yields 0, which is below every threshold.
     */
    private static long getBuildTimeFromVersion(String version) {
        long result = 0;
        if (!TextUtils.isEmpty(version)) {
            try {
                String build = version.substring(version.lastIndexOf("_") + 1);
                result = Long.parseLong(build);
            } catch (Exception e) {
                LogUtil.e(TAG, e.toString());
            }
        }
        return result;
    }

    /**
     * Does nothing for a null or finishing activity, since the dialog needs a live window.
     */
    public static void showNotSupportDialog(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        OPAlertDialog.Builder builder = new OPAlertDialog.Builder(activity);
        builder.setMessage(R.string.zenmode_is_not_supported_dialog_content);
        builder.setPositiveButton(R.string.op_check_update_dlg_btn_exit,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Checked again because the activity may have finished between showing the
                        // dialog and the click.
                        if (activity != null && !activity.isFinishing()) {
                            activity.finish();
                        }
                    }
                });
        // Not cancelable, so back presses and outside taps cannot dismiss it, and the exit button
        // is the only way out.
        builder.setCancelable(false);
        OPAlertDialog deleteDialog = builder.create();
        deleteDialog.show();
    }

}
