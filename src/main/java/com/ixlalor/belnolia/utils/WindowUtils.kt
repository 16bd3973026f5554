/*
 * Finds apps that show floating windows and asks a system service to clear them, then hides the
 * zoom window. killFloatingWindowApps first calls getVisibleWindowApps, which queries all visible
 * windows and keeps those that are in the pinned mode, in mode 100, or of the application-overlay
 * type. It skips unnamed and whitelisted packages and formats each remaining window as a delimited
 * entry. If any entries exist, they go out in one service intent with a caller tag, request type
 * and reason. No state is kept between calls.
 */
package com.ixlalor.belnolia.utils

import android.app.OplusActivityManager
import android.content.Context
import android.content.Intent
import android.os.RemoteException
import android.text.TextUtils
import android.view.OplusWindowManager
import android.view.WindowManager
import com.oplus.zoomwindow.OplusZoomWindowManager
import com.briberen.sysapi.app.a_2
import com.ixlalor.belnolia.net.util.NetLog
import com.ixlalor.belnolia.utils.LogUtils2.debug

object WindowUtils {
    private const val LOG_TAG = "WindowUtils"
    /**
     * Windows in either of these modes, or of the application-overlay type, count as floating.
     */
    private const val WINDOWING_MODE_PINNED = 2
    private const val WINDOWING_MODE_FLASH_SMALL = 100
    private const val ACTION_CLEAR_SPEC_APP_OPLUS = "oplus.intent.action.REQUEST_CLEAR_SPEC_APP"
    private const val ACTION_CLEAR_SPEC_APP = "oppo.intent.action.REQUEST_CLEAR_SPEC_APP"
    private const val REQUEST_TYPE_KILL_OR_STOP = 11 // Athena关闭应用的类型码  11-关闭或强制停止应用
    private const val ATHENA_PACKAGE_OPLUS = "com.oplus.athena"
    private const val ATHENA_PACKAGE = "com.coloros.athena"
    private const val CALL_PACKAGE_KEY = "caller_package"
    private const val CALL_LIST_KEY = "list"
    private const val CALL_TYPE_KEY = "type"
    private const val CALL_REASON_KEY = "reason"
    private const val CALL_PACKAGE_VALUE = "focusmode.float_window_app_kill"
    private const val KILL_REASON = "focusmode.float_window_app_kill"
    /**
     * This is the first field of every entry sent to the clearing service.
     */
    private const val DEFAULT_UID = "-1"
    private const val SYSTEMUI_PACKAGE = "com.android.systemui"
    private const val ANDROID_PACKAGE = "android"
    private const val SECONDARY_HOME_PACKAGE = "com.oplus.secondaryhome"

    /**
     * 获取所有可见的app
     */
    @JvmStatic
    private fun getVisibleWindowApps(): ArrayList<String> {
        val listApp: ArrayList<String> = ArrayList()
        // Packages on this list are never reported, even when they show a qualifying window.
        val whitelistApp: ArrayList<String> = ArrayList()

        whitelistApp.add(SYSTEMUI_PACKAGE)
        whitelistApp.add(ANDROID_PACKAGE)
        whitelistApp.add(SECONDARY_HOME_PACKAGE)
        whitelistApp.add("com.coloros.accessibilityassistant")

        try {
            val oplusWindowInfoList = OplusWindowManager().getAllVisibleWindowInfo()
            // This user id goes into every entry, and the multi-user check decides which source
            // supplies it.
            val currentUserId =
                if (DeviceUtils.isSupportMultiUser()) OplusActivityManager().getCurrentUser() else a_2.d()
            if (oplusWindowInfoList != null) {
                // Each qualifying window adds its own entry, so a package with two such windows
                // appears twice.
                for (info in oplusWindowInfoList) {
                    if (info == null) {
                        continue
                    }
                    debug(
                        LOG_TAG,
                        "getAllVisibleWindowInfo packageName=" + info.packageName + " ,type =" + info.type
                                + " , windowMode = " + info.windowingMode
                    )
                    val mode: Int = info.windowingMode
                    if (mode == WINDOWING_MODE_PINNED || mode == WINDOWING_MODE_FLASH_SMALL ||
                        info.type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    ) {
                        // Windows with an empty package name are skipped along with whitelisted
                        // ones, and both cases log the same message.
                        if (TextUtils.isEmpty(info.packageName)
                            || whitelistApp.contains(info.packageName)
                        ) {
                            debug(
                                LOG_TAG,
                                "getAllVisibleWindowInfo packageName is null"
                            )
                            continue
                        }
                        // Entries take the form uid|user|package|null. For example, user 0 and
                        // package com.example.notes give -1|0|com.example.notes|null.
                        val sb = DEFAULT_UID + "|" + currentUserId +
                                "|" + info.packageName + "|null"
                        listApp.add(sb)
                    }
                }
            }
            NetLog.debug(
                LOG_TAG,
                "getAllVisibleWindowInfo listApp=$listApp"
            )
        } catch (e: RemoteException) {
            NetLog.error(
                LOG_TAG, "getAllVisibleWindowInfo e=" + e,
                e
            )
        } catch (e: NoSuchMethodError) {
            NetLog.errorFormat(
                LOG_TAG, "getAllVisibleWindowInfo e=$e", e
            )
        }
        return listApp
    }


    /**
     * 关闭浮窗
     */
    @JvmStatic
    fun killFloatingWindowApps(context: Context) {
        try {
            val list: ArrayList<String> = getVisibleWindowApps()
            // An empty list sends no intent at all.
            if(list.size > 0) {
                // The intent goes as a service start to one explicit package. It carries the
                // caller tag, the request type, the entry list and the kill reason.
                val intent = Intent(ACTION_CLEAR_SPEC_APP_OPLUS)
                intent.setPackage(ATHENA_PACKAGE_OPLUS)
                intent.putExtra(CALL_PACKAGE_KEY, CALL_PACKAGE_VALUE)
                intent.putExtra(CALL_TYPE_KEY, REQUEST_TYPE_KILL_OR_STOP)
                intent.putStringArrayListExtra(CALL_LIST_KEY, list)
                intent.putExtra(CALL_REASON_KEY, KILL_REASON)
                context.startService(intent)
            }
        } catch (e: SecurityException) {
            NetLog.error(LOG_TAG, "killProcess e=" + e, e)
        } catch (e: IllegalStateException) {
            NetLog.error(LOG_TAG, "killProcess e=$e", e)
        } finally {
            // This runs on every exit path, so the zoom window is hidden even when nothing was
            // cleared or an exception escapes.
            OplusZoomWindowManager.getInstance().hideZoomWindow(1)
        }
    }
}
