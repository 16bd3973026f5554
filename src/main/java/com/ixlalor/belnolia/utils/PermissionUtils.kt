/*
 * Checks and requests runtime permissions, and switches to showing guidance instead of requesting
 * again once the user has refused and the system no longer offers a rationale. checkPermission is
 * the main path: it combines a stored per-permission block flag with
 * shouldShowRequestPermissionRationale to choose between requesting, a calendar dialog, or a
 * snackbar. The snackbar's action opens the security package's permission detail page when that
 * package's metadata advertises support, and otherwise opens this app's details settings. The
 * support answer is cached in two object fields once it has been read. Separate helpers handle the
 * phone-state start permission and the installed-apps permission, which counts as held when the
 * system does not define it.
 */
package com.ixlalor.belnolia.utils

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.core.Preferences
import com.garberex.appcompat.snackbar.COUISnackBar
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.application.BreathApplication
import com.ixlalor.belnolia.extensions.dataStore
import com.ixlalor.belnolia.extensions.readBooleanSync
import com.ixlalor.belnolia.extensions.saveData
import com.ixlalor.belnolia.utils.LogUtils2.debug
import com.ixlalor.belnolia.utils.LogUtils2.error

object PermissionUtils {

    private const val TAG = "PermissionsUtils"
    private const val SNACKBAR_DURATION = 4000
    private const val PACKAGE = "package"

    /**
     * A custom permission name. On systems that don't define it, the checks below treat the app as
     * already holding it.
     */
    const val GET_INSTALLED_APPS_PERMISSION = "com.android.permission.GET_INSTALLED_APPS"
    private const val ACTION_SAFE_CENTER_PERMISSION = "oplus.intent.action.PERMISSION_APP_DETAIL"

    private const val PACKAGE_SECURITY = "com.oplus.securitypermission"

    private const val PERMISSION_LIST_KEY = "permissionList"
    private const val PACKAGE_NAME_KEY = "packageName"
    private const val PACKAGE_LABEL_KEY = "packageLabel"

    private const val NAVIGATE_TO_APP_PERMISSIONS_KEY = "navigateToAppPermissions"

    /**
     * These fields cache isJumpDetailPermissionSupported. isSupportChecked turns true only after
     * the metadata is read successfully, so a failed lookup is retried on the next call. A
     * successful lookup is never reread while the process lives.
     */
    private var isSupportChecked = false
    private var isSupportJumpDetailPermission = false

    @JvmStatic
    fun isInstalledAppsPermissionDeclared(): Boolean {
        var result = false
        // getPermissionInfo throws NameNotFoundException when the system doesn't define the
        // permission, which leaves result false. Any returned info means the permission is
        // declared.
        try {
            val permissionInfo = BreathApplication.getAppContext().packageManager.getPermissionInfo(
                GET_INSTALLED_APPS_PERMISSION,
                0
            )
            if (permissionInfo != null) {
                result = true
            }
        } catch (e: PackageManager.NameNotFoundException) {
            debug(TAG, "permission GET_INSTALLED_APPS not find")
        }
        return result
    }

    @JvmStatic
    fun hasInstalledAppsPermission(): Boolean {
        // An undeclared permission can be neither granted nor denied, so it counts as held and
        // callers never prompt for it.
        return if (isInstalledAppsPermissionDeclared()) {
            BreathApplication.getAppContext()
                .checkSelfPermission(
                    GET_INSTALLED_APPS_PERMISSION
                ) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
    }

    @JvmStatic
    fun openAppSettings(context: Context) {
        val packIntent = Intent()
        packIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // Produces a URI such as package:com.ixlalor.belnolia, which selects this app's details
        // page.
        packIntent.data = Uri.fromParts(PACKAGE, context.packageName, null)
        // When no activity can show the settings page, the failure is only logged and the user
        // sees nothing.
        try {
            context.startActivity(packIntent)
        } catch (e: ActivityNotFoundException) {
            error(TAG, "launcherAppSettings: error ${e.message}")
        }
    }

    @JvmStatic
    private fun showPermissionSnackBar(
        activity: Activity,
        msgId: Int,
        key: Preferences.Key<Boolean>,
        permission: String
    ) {
        // key is the caller's "already shown" flag, which defaults to false, so the first call
        // always shows the snackbar. Once the flag is set, the notification snackbar is
        // suppressed, while the installed-apps snackbar still shows on every call.
        val needShowDialog: Boolean = dataStore.readBooleanSync(key, false)
        if (needShowDialog && permission != GET_INSTALLED_APPS_PERMISSION) {
            debug(TAG, "showSnackBar shown return")
            return
        }

        val snackbar = COUISnackBar.make(
            activity.window.decorView,
            activity.getString(msgId),
            SNACKBAR_DURATION
        )
        snackbar.setOnStatusChangeListener(object : COUISnackBar.OnStatusChangeListener {
            override fun onShown(snackBar: COUISnackBar?) {
                debug(TAG, "showSnackBar onShown")
            }

            override fun onDismissed(snackBar: COUISnackBar?) {
                debug(TAG, "showSnackBar onDismissed")
                // The flag is set on dismissal, not on show. The installed-apps snackbar ignores
                // the flag, so its dismissal records nothing.
                if (permission != GET_INSTALLED_APPS_PERMISSION) {
                    dataStore.saveData(key, true)
                }
            }
        })
        // The action button opens the permission page for the same permission the snackbar
        // describes.
        snackbar.setOnAction(R.string.notification_permission_setting) { v ->
            launchPermissionDetail(snackbar, permission, v)
        }
        snackbar.show()
    }

    private fun launchPermissionDetail(
        snackbar: COUISnackBar,
        permission: String,
        v: View?
    ) {
        // This prefers the security package's detail screen and passes it the single permission,
        // this app's package name and a display label. If support is absent, or the launch throws
        // anything, it falls back to the app details settings page.
        if (isJumpDetailPermissionSupported(snackbar.context)) {
            val intent = Intent(ACTION_SAFE_CENTER_PERMISSION)
            val extras = Bundle()
            extras.putStringArrayList(PERMISSION_LIST_KEY, arrayListOf(permission))
            extras.putString(PACKAGE_NAME_KEY, snackbar.context.packageName)
            extras.putString(PACKAGE_LABEL_KEY, snackbar.context.getString(R.string.dialog_zen_space_title))
            intent.setPackage(PACKAGE_SECURITY)
            intent.putExtras(extras)
            try {
                snackbar.context.startActivity(intent)
            } catch (e: Throwable) {
                error(TAG, "launcherPermissionSetting: error message ${e.message}")
                openAppSettings(snackbar.context)
            }
        } else {
            openAppSettings(snackbar.context)
        }
    }

    fun checkPermission(
        activity: Activity,
        permission: String,
        requestCode: Int,
        shareScene: Boolean
    ) {
        // Nothing happens when the permission is already granted.
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            // Each listed permission has its own block flag, and any unlisted permission shares
            // the notification flag.
            val key: Preferences.Key<Boolean> = when (permission) {
                Manifest.permission.READ_CALENDAR -> BelnoLiaPreferenceKeys.INSTANCE.getNeedShowCalendarBlockDialog()
                Manifest.permission.POST_NOTIFICATIONS -> BelnoLiaPreferenceKeys.INSTANCE.getNeedShowNotificationBlockDialog()
                GET_INSTALLED_APPS_PERMISSION -> BelnoLiaPreferenceKeys.INSTANCE.getNeedShowGetInstalledAppsBlockDialog()
                else -> BelnoLiaPreferenceKeys.INSTANCE.getNeedShowNotificationBlockDialog()
            }
            val shouldShowRequestPermissionRationale: Boolean =
                activity.shouldShowRequestPermissionRationale(permission)
            debug(
                TAG,
                "checkPermissions--permission:" + permission + ";shouldShowRequestPermissionRationale:" + shouldShowRequestPermissionRationale
            )
            // Trace: on the first call the rationale is false and the flag is false, so the
            // permission is requested. After one denial the rationale is true, so the flag is
            // saved as true and the request repeats. After a final refusal the rationale is false
            // and the flag is true, so guidance is shown and no request is made.
            if (shouldShowRequestPermissionRationale) {
                dataStore.saveData(key, true)
            } else {
                val block =
                    dataStore.readBooleanSync(key, false)
                debug(TAG, "checkPermissions--block:$block")
                // With the flag set, a permission other than the three listed reaches the return
                // without any UI, so it is neither requested nor explained.
                if (block) {
                    when (permission) {
                        // shareScene is used only here, passed unchanged to the calendar dialog.
                        Manifest.permission.READ_CALENDAR -> CalendarPermissionHelper(activity, null).showCalendarBlockDialog(shareScene)
                        Manifest.permission.POST_NOTIFICATIONS -> showPermissionSnackBar(
                            activity,
                            R.string.exact_notification_permission_desc,
                            BelnoLiaPreferenceKeys.INSTANCE.getNotificationBlockDialogShown(),
                            Manifest.permission.POST_NOTIFICATIONS
                        )
                        GET_INSTALLED_APPS_PERMISSION -> showPermissionSnackBar(
                            activity,
                            R.string.user_notise_dialog_applist_content_domestic,
                            BelnoLiaPreferenceKeys.INSTANCE.getNotificationBlockDialogShown(),
                            permission
                        )
                    }
                    return
                }
            }
            // This is reached on a first request or after a non-final refusal. The result comes
            // back to the activity's onRequestPermissionsResult with requestCode.
            activity.requestPermissions(arrayOf(permission), requestCode)
        }
    }

    /**
     * 查询是否支持跳转权限详情页
     */
    fun isJumpDetailPermissionSupported(context: Context): Boolean {
        if (isSupportChecked) {
            return isSupportJumpDetailPermission
        }
        try {
            val info = context.packageManager.getApplicationInfo(
                PACKAGE_SECURITY, PackageManager.GET_META_DATA
            )
            // metaData is null when the package declares none, and getBoolean on it then throws.
            // The catch logs that and returns the default false without caching it.
            isSupportJumpDetailPermission = info.metaData.getBoolean(NAVIGATE_TO_APP_PERMISSIONS_KEY, false)
            isSupportChecked = true
        } catch (e: Throwable) {
            error(TAG, "isSupportJumpDetailPermission ${e.message}")
        }
        debug(TAG, "isSupportJumpDetailPermission  $isSupportJumpDetailPermission")
        return isSupportJumpDetailPermission
    }

    /**
     * The older home and guide screens ask at start for what the zen screen needs: it listens to
     * the call state.
     */
    private val START_PERMISSIONS = arrayOf(Manifest.permission.READ_PHONE_STATE)
    private const val REQUEST_START_PERMISSIONS = 1

    @JvmStatic
    fun hasPermissions(activity: Activity): Boolean = START_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun requestPermissions(activity: Activity) {
        // Request code 1 lets the activity's onRequestPermissionsResult tell this request apart
        // from others.
        activity.requestPermissions(START_PERMISSIONS, REQUEST_START_PERMISSIONS)
    }
}
