/*
 * Holds stateless helpers for a focus mode: restricting which apps may run, hiding notifications
 * of all other installed apps, stopping an app's process through a service intent, adding up
 * meditation statistics, formatting durations and checking bitmap brightness. doInterceptApp turns
 * confinement on or off, then pushes permit lists for allowed packages, cloned apps and a fixed
 * set of activities. forbidNotification and unForbidNotification both rebuild the shared
 * forbidPkgList from installed apps before applying a restriction level, so that list always
 * reflects the most recent call.
 */
package com.ixlalor.belnolia.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.OplusPackageManager
import android.graphics.Bitmap
import android.provider.Settings
import com.ixlalor.belnolia.application.AppPackages
import com.ixlalor.belnolia.beans.MeditateData
import com.ixlalor.belnolia.beans.WhiteApp
import com.ixlalor.belnolia.database.entity.ZenResultEntity
import com.ixlalor.belnolia.net.util.NetLog
import com.ixlalor.belnolia.service.BreathModeTileService
import com.oplus.confinemode.OplusConfineModeManager

object ZenUtil {

    private const val TAG = "ZenUtil"

    /**
     * Activity class names returned by getPermitActivities and passed as the activity permit list
     * whenever confinement is switched on.
     */
    private const val POWOFF_ACTIVITY =
        "com.coloros.settings.feature.othersettings.timepower.PowerOffPromptActivity"
    private const val POWOFF_ACTIVITY_OPLUS =
        "com.oplus.settings.feature.othersettings.timepower.PowerOffPromptActivity"
    private const val GRANT_URI_ACTIVITY = "com.coloros.oshare.ui.GrantUriActivity"
    private const val AI_CALL_ACTIVITY =
        "com.heytap.speechassist.aicall.ui.activity.AiCallMainActivity"
    private const val AI_CALL_FOLD_ACTIVITY =
        "com.heytap.speechassist.aicall.ui.activity.AiCallMainFoldActivity"

    /**
     * Never added to forbidPkgList, even when it is missing from the white list, so its
     * notifications are never restricted.
     */
    private const val CONTACTS_PACKAGE = "com.android.contacts"

    const val DISABLE_NONE = 0x00000000

    // Flag to disable quick settings 禁用快捷设置标志位
    const val DISABLE_EXPAND: Int = 0x00010000

    const val OP_SYSTEM_ALERT_WINDOW = 24
    const val OP_TOAST_WINDOW = 45

    private const val PACKAGE_ATHCENA = "com.oplus.athena"
    private const val REQUEST_CLEAR_SPEC_APP = "oplus.intent.action.REQUEST_CLEAR_SPEC_APP"
    /**
     * This constant and the ones up to KILL_PACKAGE_REASON become the extras of the intent built
     * in killProcess.
     */
    const val REQUEST_TYPE_STOP = 13
    private const val REQUEST_UID = -1
    private const val REQUEST_USERID = 1000
    private const val KILL_PACKAGE_REASON = "Kill settings in belnolia"

    // Whether to hide all notification content in the status bar or lock screen
    // 是否在通知栏或锁屏上隐藏所有通知内容
    const val RESTRICTION_NONE: Int = 0
    /**
     * The restriction level passed to setDistractingPackageRestrictions: forbidNotification uses
     * the hiding level and unForbidNotification uses RESTRICTION_NONE.
     */
    const val RESTRICTION_HIDE_NOTIFICATIONS: Int = 2

    /**
     * Key of the secure setting read by isTileAdded to find the quick settings tiles in use.
     */
    private const val QS_TILES = "sysui_qs_tiles"

    /**
     * Masks that take out one colour channel each; averageGray shifts the red and green results
     * down so each channel ranges from 0 to 255.
     */
    private const val AND_RED = 0xff0000
    private const val AND_GREEN = 0xff00
    private const val AND_BLUE = 0xff

    /**
     * Prefixed to a user id to form the first entry of each per-user permit list in
     * setMultiUserPermits.
     */
    private const val MULTI_USER_APP_PREFIX = "multiUserApp"

    /**
     * Shared mutable state, cleared and refilled by loadPackageList on every call to
     * forbidNotification or unForbidNotification.
     */
    private val forbidPkgList: MutableList<String> = mutableListOf()

    @JvmStatic
    private fun averageGrayScale(bitmap: Bitmap): Double {
        var gray = 0.0

        // Sized to hold every pixel; if getPixels throws, the array stays zero-filled, so the
        // average becomes 0.0 and the bitmap counts as dark.
        val intArray = IntArray(bitmap.height * bitmap.width)
        try {
            bitmap.getPixels(
                intArray,
                0,
                bitmap.width,
                0,
                0,
                bitmap.width,
                bitmap.height
            )
        } catch (e: Exception) {
            LogUtils2.error(TAG, "averageGrayScale Error: ${e.message}")
        }

        gray = averageGray(intArray, bitmap.width, bitmap.height)

        return gray
    }

    // Sums R+G+B of every third pixel and divides by the pixel count
    @JvmStatic
    fun averageGray(pixes: IntArray, width: Int, height: Int): Double {
        var sum = 0.0
        var i = 0
        while (i < pixes.size) {
            val color = pixes[i]
            // Per sampled pixel this adds R+G+B, from 0 to 765; e.g. 0xFF808080 adds 128+128+128 =
            // 384.
            sum += ((color and AND_RED shr 16) + (color and AND_GREEN shr 8) + (color and AND_BLUE)).toDouble()
            i += 3
        }
        // Dividing by width and height in turn gives the sum over the total pixel count, not over
        // the sampled pixels.
        return sum / width / height
    }


    /**
     * Adds each session's duration to the running totals in meditateData, mutates that same object
     * and returns it. Each session counts as whole minutes, truncated, so 90,000 ms adds 1. A new
     * day is counted whenever a session starts on a different day than the previous session, or
     * than the stored lastTimeMillisecond for the first session. The list should therefore be in
     * start-time order. A total of 130 minutes gives hour 2 and minute 10.
     */
    @JvmStatic
    fun mergeMeditateData(list: List<ZenResultEntity>, meditateData: MeditateData): MeditateData {
        var time = meditateData.totalMinutes
        var times = meditateData.meditateTimes
        var days = meditateData.meditateDay

        var lastZenTime = meditateData.lastTimeMillisecond

        list.forEach {
            val value = it.endTime - it.startTime
            time += (value / 1000 / 60).toInt()
            times++
            if (!TimeUtils.isSameDay(lastZenTime, it.startTime)) {
                days++
            }

            lastZenTime = it.startTime
        }

        meditateData.meditateHour = time / 60
        meditateData.meditateMinute = time % 60
        meditateData.meditateTimes = times
        meditateData.meditateDay = days
        meditateData.totalMinutes = time
        meditateData.lastTimeMillisecond = lastZenTime
        return meditateData
    }

    /**
     * Sets the confine mode first, then either clears the permit list when turning it off, or
     * pushes allowed apps, clone permits and activity permits when turning it on. Any exception is
     * logged and swallowed, so a failure midway leaves the calls made so far in effect.
     */
    @JvmStatic
    @JvmOverloads
    fun doInterceptApp(
        intercept: Boolean,
        allowedApps: List<String>?,
        whiteAppList: List<WhiteApp>? = null
    ) {
        try {
            LogUtils2.debug(TAG, "doInterceptApp allowedApps=$allowedApps whiteAppList=${whiteAppList?.size}")

            OplusConfineModeManager.getInstance().setConfineMode(4, intercept)

            // Disabling returns before the allowed and white lists are read, so both may be null
            // in this case.
            if (!intercept) {
                OplusConfineModeManager.getInstance().setPermitList(4, 0, null, false)
                return
            }

            setPermitLists(allowedApps)
            setMultiUserPermits(whiteAppList)

            val permitActivities = getPermitActivities()

            OplusConfineModeManager.getInstance().setPermitList(4, 10, permitActivities, false)
        } catch (e: Exception) {
            NetLog.error(TAG, "doInterceptApp Exception: ", e)
        }
    }

    /**
     * Hides notifications of every installed app that is neither in whiteAppList nor the contacts
     * package. The platform call depends on DeviceUtils.isColorOs(). If that call throws, result
     * stays an empty array and only the error and an empty result are logged.
     */
    @JvmStatic
    fun forbidNotification(context: Context, whiteAppList: List<String>) {
        loadPackageList(context, whiteAppList)
        LogUtils2.debug("ZenUtil", "forbidNotification $forbidPkgList")
        var result = arrayOf<String>()
        try {
            result = if (DeviceUtils.isColorOs())
                OplusPackageManager(context).setDistractingPackageRestrictions(
                    forbidPkgList.toStringArray(), RESTRICTION_HIDE_NOTIFICATIONS
                )
            else
                com.briberen.sysapi.content.pm.j.n(
                    forbidPkgList.toStringArray(), RESTRICTION_HIDE_NOTIFICATIONS
                )
        } catch (e: Throwable) {
            LogUtils2.error("ZenUtil", "forbidNotification error = $e")
        }
        LogUtils2.debug("ZenUtil", "forbidNotification result: ${result.joinToString()}")
    }


    /**
     * Builds a new list on each call, so a caller cannot change the constants it was built from.
     */
    @JvmStatic
    private fun getPermitActivities(): MutableList<String> {
        return mutableListOf(
            POWOFF_ACTIVITY,
            POWOFF_ACTIVITY_OPLUS, GRANT_URI_ACTIVITY, AI_CALL_ACTIVITY, AI_CALL_FOLD_ACTIVITY
        )
    }

    // Returns the value if it is 1 or a multiple of 5 between 20 and 180, else -1
    @JvmStatic
    fun nearestStep(duration: Int): Int {
        if (duration == 1) {
            return duration
        }

        var perNumber = 20
        // The last value of the progression from 20 by 5 is 180, so the loop checks 20, 25, …,
        // 180; e.g. 35 returns 35, 33 returns -1.
        val times = (perNumber..180 step 5).last
        while (perNumber <= times) {
            if (duration == perNumber) {
                return duration
            }

            if (perNumber == times) {
                break
            }

            perNumber += 5
        }

        return -1
    }

    /**
     * Builds a new list on each call, so callers may change it freely. One entry comes from
     * AppPackages.PackageProvider.clockPackageName() and is resolved at call time.
     */
    @JvmStatic
    fun getWhitePackageList(): ArrayList<String> {
        val list = ArrayList<String>()
        //app self
        list.add("com.ixlalor.belnolia")
        //桌面
        list.add("com.oppo.launcher")
        //相机
        list.add("com.oppo.camera")
        //sso登录等
        list.add("com.oplus.beaconlink")
        //拨打电话或接听电话
        list.add("com.android.incallui")
        list.add("com.google.android.dialer")
        //语音搜索
        list.add("com.google.android.googlequicksearchbox")
        //联系人
        list.add("com.android.contacts")
        //alarm
        list.add("com.coloros.alarmclock")
        list.add(AppPackages.PackageProvider.clockPackageName())
        //设置 文件管理
        list.add("com.coloros.smartdrive")
        //安装包
        list.add("com.android.packageinstaller")
        //权限管理
        list.add("com.android.permissioncontroller")
        list.add("com.google.android.permissioncontroller")
        //电话的下载内容
        list.add("com.android.server.telecom")
        //系统封装层处理证书安装过程
        list.add("com.coloros.safecenter")
        //nova桌面
        list.add("com.teslacoilsw.launcher")
        //android
        list.add("android")
        //数字健康
        list.add("com.coloros.digitalwellbeing")
        //OPPO视频
        list.add("com.coloros.video")
        //系统封装：存在用户输入锁屏密码的界面
        list.add("com.coloros.encryption")
        list.add("com.oplus.encryption")
        //stk应用
        list.add("com.android.stk")
        //系统UI，通知中心，状态栏
        list.add("com.android.systemui")
        //屏蔽logo系统
        list.add("com.coloros.bootreg")
        //相册
        list.add("com.coloros.gallery3d")
        list.add("com.ixlalor.gallery")
        //紧急SOS
        list.add("com.oppo.sos")
        list.add("com.android.phone")
        list.add("com.heytap.htms")
        list.add("com.oplus.account")
        list.add("com.ixlalor.camera")
        list.add("com.oplus.safecenter")
        list.add("com.coloros.accessibilityassistant")
        // 信息
        list.add("com.android.mms")
        // 翻译引擎
        list.add("com.coloros.translate.engine")

        // 通知广播
        list.add("com.google.android.cellbroadcastreceiver")
        list.add("com.android.cellbroadcastreceiver")

        list.add("com.oplus.camera")
        // jp.co.daj.consumer.ifilter.mb
        list.add("jp.co.daj.consumer.ifilter.mb")
        // jp.co.daj.consumer.ifilter
        list.add("jp.co.daj.consumer.ifilter")
        // jp.co.daj.consumer.ifilter.shop
        list.add("jp.co.daj.consumer.ifilter.shop")
        // jp.softbank.mb.parentalcontrols
        list.add("jp.softbank.mb.parentalcontrols")
        // com.kddi.familysmile.mvno
        list.add("com.kddi.familysmile.mvno")
        // jp.netstar.familysmile
        list.add("jp.netstar.familysmile")
        // com.android.launcher
        list.add("com.android.launcher")
        // 紧急 SOS
        list.add("com.oppo.sos")
        list.add("com.oplus.sos")

        //健康与安全功能报警
        list.add("com.google.android.apps.safetyhub")

        return list
    }

    @JvmStatic
    fun formatDuration(duration: Long): String {
        val formatPointsStart = android.icu.text.NumberFormat.getInstance()
        // Adding 999 rounds any fractional second up; e.g. 61,500 ms becomes 62,499, giving hour
        // 0, minute 1, second 2, formatted as "01:02".
        val tempDuration = duration + 999
        val hour = (tempDuration / (60 * 60 * 1000)).toInt()
        val minute = (tempDuration / (60 * 1000) % 60).toInt()
        val second = (tempDuration / 1000 % 60).toInt()
        // Both the padding zero and the number go through the ICU NumberFormat, so they use the
        // same locale digits.
        var finalHour = formatPointsStart.format(0L) + formatPointsStart.format(hour.toLong())
        if (hour >= 10) {
            finalHour = formatPointsStart.format(hour.toLong())
        }
        var finalMinute = formatPointsStart.format(0L) + formatPointsStart.format(minute.toLong())
        if (minute >= 10) {
            finalMinute = formatPointsStart.format(minute.toLong())
        }
        var finalSecond = formatPointsStart.format(0L) + formatPointsStart.format(second.toLong())
        if (second >= 10) {
            finalSecond = formatPointsStart.format(second.toLong())
        }
        val formatStart: String
        // The hour is dropped only when it is zero.
        formatStart = if (hour == 0) {
            "$finalMinute:$finalSecond"
        } else {
            "$finalHour:$finalMinute:$finalSecond"
        }
        return formatStart
    }

    @JvmStatic
    fun isBrightBitmap(inputBitmap: Bitmap): Boolean {
        // The threshold is compared with the R+G+B average from averageGray, whose range is 0 to
        // 765, not with a single-channel value.
        return averageGrayScale(inputBitmap) >= 0x98
    }

    @JvmStatic
    fun isZenType(duration: Int): Boolean {
        // Only these four durations count; any other value, including ones nearestStep accepts,
        // returns false.
        return duration == 1 || duration == 25 || duration == 40 || duration == 60
    }

    /**
     * Looks for this app's tile service, in short flattened component form, inside the tile list
     * setting. A missing setting gives false, while a SecurityException while reading gives true.
     */
    fun isTileAdded(context: Context): Boolean {
        val componentName = ComponentName(context, BreathModeTileService::class.java)
        return try {
            Settings.Secure.getString(context.contentResolver, QS_TILES)?.let {
                it.contains(componentName.flattenToShortString())
            } ?: false
        } catch (e: SecurityException) {
            LogUtils2.error(TAG, "isTileAdded: ${e.localizedMessage}")
            return true
        }
    }

    /**
     * Asks a service in another package to stop pkgName by sending an explicit intent with caller,
     * uid, user id, package, type and reason extras. A null context does nothing. Exceptions from
     * startService are logged and not rethrown.
     */
    @JvmStatic
    fun killProcess(context: Context?, pkgName: String) {
        try {
            if (context != null) {
                val intent = Intent(REQUEST_CLEAR_SPEC_APP).apply {
                    setPackage(PACKAGE_ATHCENA)
                    putExtra("caller_package", context.packageName)
                    putExtra("uid", REQUEST_UID)
                    putExtra("user_id", REQUEST_USERID)
                    putExtra("p_name", pkgName)
                    putExtra("type", REQUEST_TYPE_STOP)
                    putExtra("reason", KILL_PACKAGE_REASON)
                }
                context.startService(intent)
                LogUtils2.info(TAG, "killProcessByPkgName $pkgName")
            }
        } catch (e: Exception) {
            LogUtils2.error(TAG, "killProcessByPkgName Exception: ${e.message}")
        }
    }

    @JvmStatic
    private fun loadPackageList(context: Context, whiteAppList: List<String>) {
        // Clearing first keeps entries from an earlier call with a different white list out of the
        // result.
        forbidPkgList.clear()
        val installedApps = AppInfoUtil2.getInstalledApps(context)

        LogUtils2.debug(TAG, "loadPackageList $whiteAppList")

        installedApps.forEach {
            // Matches exact package names; an empty white list leaves every installed app except
            // contacts in the list.
            if (!whiteAppList.contains(it.packageName) && CONTACTS_PACKAGE != it.packageName) {
                forbidPkgList.add(it.packageName)
            }
        }
    }

    /**
     * Groups cloned white-listed apps by multiAppUserId, using 999 when it is null, and makes one
     * permit call per group. Each list starts with the prefixed user id, followed by the group's
     * package names. For example, clones a and b with a null id and c with id 888 give
     * ["multiUserApp999", a, b] and ["multiUserApp888", c]. A null white list returns before any
     * call.
     */
    @JvmStatic
    private fun setMultiUserPermits(whiteAppList: List<WhiteApp>?) {
        whiteAppList ?: return

        val multiUserList = mutableListOf<WhiteApp>()
        whiteAppList.forEach {
            if (it.isClone) {
                multiUserList.add(it)
            }
        }

        // group cloned apps by their multi-app user id
        val multiUserMap = mutableMapOf<Int, ArrayList<WhiteApp>>()
        multiUserList.forEach {
            val userId = it.multiAppUserId ?: 999
            var list = multiUserMap[userId]
            if (list == null) {
                list = arrayListOf()
                multiUserMap[userId] = list
            }
            list.add(it)
        }

        multiUserMap.forEach { entry ->
            val userId = entry.key
            val userList = entry.value
            // A new list per user id, so entries from one group never reach another group's permit
            // call.
            val multiUserList = mutableListOf<String>()
            multiUserList.add("$MULTI_USER_APP_PREFIX$userId")

            userList.forEach {
                multiUserList.add(it.appPackageName)

                // com.facebook.katana also needs com.facebook.appmanager permitted
                if (it.appPackageName == "com.facebook.katana") {
                    // A permit for this package also adds its companion package to the same user's
                    // list.
                    multiUserList.add("com.facebook.appmanager")
                }
            }
            LogUtils2.debug(TAG, "doInterceptApp multiUserList userId=$userId list=$multiUserList")
            OplusConfineModeManager.getInstance().setPermitList(4, 6, multiUserList, true)
        }
    }

    /**
     * Sends the same allowedApps, which may be null, as two permit lists that differ in list type
     * and in the trailing flag.
     */
    @JvmStatic
    private fun setPermitLists(allowedApps: List<String>?) {
        OplusConfineModeManager.getInstance().setPermitList(4, 5, allowedApps, false)
        OplusConfineModeManager.getInstance().setPermitList(4, 6, allowedApps, true)
    }

    @JvmStatic
    private fun List<String>.toStringArray(): Array<String> {
        // Copies the list into an array because the restriction APIs take arrays.
        return Array(this.size) { index -> this[index] }
    }

    /**
     * Restores notifications by giving RESTRICTION_NONE to every installed app except the contacts
     * package, since an empty white list excludes nothing else. Only the size of the result is
     * logged; it stays 0 if the call throws.
     */
    @JvmStatic
    fun unForbidNotification(context: Context) {
        loadPackageList(context, emptyList())
        LogUtils2.debug(TAG, "unForbidNotification $forbidPkgList")
        var result = arrayOf<String>()
        try {
            result = if (DeviceUtils.isColorOs())
                OplusPackageManager(context).setDistractingPackageRestrictions(
                    forbidPkgList.toStringArray(), RESTRICTION_NONE
                )
            else
                com.briberen.sysapi.content.pm.j.n(
                    forbidPkgList.toStringArray(), RESTRICTION_NONE
                )
        } catch (e: Throwable) {
            LogUtils2.error(TAG, "unForbidNotification error = $e")
        }
        LogUtils2.debug(TAG, "unForbidNotification result: ${result.size}")
    }
}
