package com.ixlalor.belnolia.utils

import android.os.Build
import android.os.UserManager
import com.ixlalor.belnolia.application.BreathApplication
import com.oplus.content.OplusFeatureConfigManager
import com.oplus.os.OplusBuild

/**
 * Android release, OS and device checks that the app branches on.
 */
object DeviceUtils {
    private const val FEATURE_MULTI_APP = "oplus.software.multi_app_support"

    @JvmStatic
    fun isAndroidTOrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    @JvmStatic
    fun isAndroidTOrAbove(): Boolean = isAndroidTOrLater()

    /** POST_NOTIFICATIONS is a runtime permission from Android 13. */
    @JvmStatic
    fun needsNotificationPermission(): Boolean = isAndroidTOrLater()

    /** The system photo picker (MediaStore.ACTION_PICK_IMAGES) exists from Android 13. */
    @JvmStatic
    fun supportsPickImages(): Boolean = isAndroidTOrLater()

    /** RoleManager, which holds the home role, exists from Android 10. */
    @JvmStatic
    fun supportsRoleManagerHelper(): Boolean = Util.isDeviceQ()

    @JvmStatic
    fun isAboveOS14(): Boolean = FeatureOptionUtils.isOs14()

    /** OS 15 ships with Android 15. */
    @JvmStatic
    fun isOs15(): Boolean = isAboveOS14() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM

    /** Any phone of the OS other than a OnePlus one. */
    @JvmStatic
    fun isColorOs(): Boolean = !LaunchUtils.isOnePlusDevice()

    /** The OEM system APIs are there when the OS reports a version. */
    @JvmStatic
    fun isOplusApiSupported(): Boolean = OplusBuild.getOplusOSVERSION() > 0

    @JvmStatic
    fun isMultiAppEnabled(): Boolean = OplusFeatureConfigManager.getInstance().hasFeature(FEATURE_MULTI_APP)

    @JvmStatic
    fun isSupportMultiUser(): Boolean = UserManager.supportsMultipleUsers()

    @JvmStatic
    fun isSupportedDevice(): Boolean = CheckSupportUtil.checkSupportZenMode(BreathApplication.getContext())
}
