/*
 * Builds and caches the list of launchable installed apps, filters it by app category, and
 * supplies the labels, launch intents, user ids and scaled icons that go with those apps.
 * scanPackages queries launcher activities and fills the shared mAppList cache. getInstalledApps
 * reads that cache, removes hidden packages, hands out copies and appends clone apps found under
 * the multi-app user. The filter and white-app methods then tag each AppInfo with a type, either
 * from the database or from ClassifyUtil, and convert the matches into WhiteApp entries.
 * refreshAppList forces a rescan whenever the installed set changes.
 */
package com.ixlalor.belnolia.utils

import android.app.OplusActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherApps
import android.content.pm.OplusPackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import com.ixlalor.belnolia.application.BreathApplication
import com.ixlalor.belnolia.beans.AppInfo
import com.ixlalor.belnolia.beans.WhiteApp
import com.ixlalor.belnolia.classification.ClassifyUtil
import com.ixlalor.belnolia.database.AppDatabase
import com.ixlalor.belnolia.extensions.dataStore
import com.ixlalor.belnolia.extensions.readBooleanSync
import com.ixlalor.belnolia.extensions.saveData
import com.oplus.app.OPlusAccessControlManager
import com.oplus.compat.app.a_2
import com.oplus.compat.os.u_2
import com.oplus.multiapp.OplusMultiAppManager

object AppInfoUtil2 {

    private const val TAG = "AppInfoUtil"

    /**
     * Shared cache of scanned apps; an empty list means the next getInstalledApps call rescans, so
     * a device whose scan finds nothing rescans on every call.
     */
    private var mAppList: List<AppInfo> = ArrayList()

    private const val SETTING_PACKAGE = "com.android.settings"

    private const val SCREENRECORDER_PACKAGE = "com.coloros.screenrecorder"
    private const val RED_TEA_PACKAGE = "com.redteamobile.roaming"
    private const val SCREENRECORDER_PACKAGE_OPLUS = "com.oplus.screenrecorder"
    private const val LOGKIT_PACKAGE_OPLUS = "com.oplus.logkit"
    private const val LOGKIT_PACKAGE = "com.coloros.logkit"
    private const val MONKEY_PACKAGE = "com.oppo.autotest.monkey"
    private const val CHILDREN_PACKAGE = "com.coloros.childrenspace"
    private const val INCALLL_UI = "com.android.incallui"
    private const val APP_MARKET = "com.heytap.market"
    private const val BREENO_INSTRUCTIONS = "com.coloros.shortcuts"
    private const val BREENO_ASSIST = "com.heytap.speechassist"
    private const val APP_THEME_STORE = "com.heytap.themestore"
    private const val APP_OPLUS_THEME_STORE = "com.oplus.themestore"
    /**
     * Converted to Int before the dp-to-px conversion, so any fractional part would be dropped.
     */
    private const val APP_ICON_SIZE = 36f

    /**
     * Rasterises the drawable at its intrinsic size; a drawable with no intrinsic size reports -1,
     * which makes createBitmap throw, and scaleIcon catches that and keeps the original icon.
     */
    @JvmStatic
    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        val width: Int = drawable.intrinsicWidth
        val height: Int = drawable.intrinsicHeight
        // Any drawable that is not fully opaque gets an alpha channel; opaque ones use the smaller
        // 16-bit format.
        val bitmap: Bitmap = Bitmap.createBitmap(
            width, height,
            if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888
            else Bitmap.Config.RGB_565,
        )
        val canvas: Canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Looked up once from the application context when the object is first initialised; it is null
     * if the service does not cast to LauncherApps, and every caller then gets null lists.
     */
    private val launcherApps = BreathApplication.getAppContext()
        .getSystemService(Context.LAUNCHER_APPS_SERVICE) as? LauncherApps
    /**
     * Created on first use, so the non-Oplus path in getCurrentUser never constructs it.
     */
    private val sPlusActivityManager by lazy {
        OplusActivityManager()
    }

    /**
     * 根据列表+ 类型获取应用详情
     */
    @JvmStatic
    fun getWhiteAppsByType(
        appInfoList: List<AppInfo>,
        appType: Int,
        appDatabase: AppDatabase
    ): MutableList<WhiteApp> {
        // Only the name and package of each matched AppInfo go into the WhiteApp; the clone flag
        // and multi-app user id are not passed here.
        val whiteAppList: MutableList<WhiteApp> = mutableListOf()
        val filteredApps = filterByDatabaseType(appInfoList, appType, appDatabase)
        filteredApps.forEach { appInfo ->
            whiteAppList.add(
                WhiteApp(
                    appName = appInfo.appName,
                    appPackageName = appInfo.packageName
                )
            )
        }

        return whiteAppList
    }

    /**
     * 根据包名来获取应用的名字
     */
    @JvmStatic
    fun getApplicationName(context: Context, packageName: String): String {
        if (TextUtils.isEmpty(packageName)) {
            return ""
        }
        val intent = Intent()
        intent.setPackage(packageName)
        try {
            val packageManager = context.packageManager
            // The intent carries only a package, so the label comes from whichever activity the
            // package manager resolves for it; there is no match for a package without activities,
            // and then "" is returned.
            val solveInfo = packageManager.resolveActivity(intent, 0)
            solveInfo?.let {
                return it.loadLabel(packageManager).toString()
            }
        } catch (e: Exception) {
            LogUtils2.errorWithThrowable(TAG, "getApplicationName() e: ", e)
        }
        return ""
    }

    /**
     * Falls back to user 0 on any Throwable, including missing classes, so callers always get an
     * id.
     */
    @JvmStatic
    fun getCurrentUser(): Int {
        LogUtils2.debug(TAG, "getCurrentUser")

        return try {
            if (DeviceUtils.isOplusApiSupported()) {
                sPlusActivityManager.currentUser
            } else {
                a_2.e()
            }
        } catch (e: Throwable) {
            LogUtils2.debug(TAG, e.message.toString())
            0
        }
    }

    /**
     * 按类型获取应用列表，超过 12 个时截取前 11 个
     */
    @JvmStatic
    fun getTopWhiteApps(
        isDomestic: Boolean,
        appInfoList: List<AppInfo>,
        appDatabase: AppDatabase
    ): MutableList<WhiteApp> {
        val whiteAppList: MutableList<WhiteApp> = mutableListOf()
        // The type codes 11 and 3 are passed straight to the database lookup and are not
        // interpreted here.
        if (isDomestic) {
            whiteAppList.addAll(
                getWhiteAppsByType(
                    appInfoList,
                    11,
                    appDatabase
                )
            )
        } else {
            whiteAppList.addAll(
                getWhiteAppsByType(
                    appInfoList,
                    3,
                    appDatabase
                )
            )
        }
        // For example, 12 matches are returned whole, while 13 matches come back as the first 11;
        // subList returns a view backed by whiteAppList.
        if (whiteAppList.size > 12) {
            return whiteAppList.subList(0, 11)
        }
        return whiteAppList
    }

    /**
     * 按类型获取应用列表，超过 12 个时截取前 11 个
     */
    @JvmStatic
    fun getLimitedWhiteApps(
        isDomestic: Boolean,
        appInfoList: List<AppInfo>,
        appDatabase: AppDatabase
    ): MutableList<WhiteApp> {
        val whiteAppList: MutableList<WhiteApp> = mutableListOf()
        // Same shape as getTopWhiteApps, but with type codes 16 and 2.
        if (isDomestic) {
            whiteAppList.addAll(
                getWhiteAppsByType(
                    appInfoList,
                    16,
                    appDatabase
                )
            )
        } else {
            whiteAppList.addAll(
                getWhiteAppsByType(
                    appInfoList,
                    2,
                    appDatabase
                )
            )
        }
        if (whiteAppList.size > 12) {
            return whiteAppList.subList(0, 11)
        }
        return whiteAppList
    }

    /**
     * Returns null for a null icon; when scaling throws, the unscaled icon is returned instead.
     */
    @JvmStatic
    fun scaleIcon(context: Context, icon: Drawable?): Drawable? {
        val iconSize = BreathModeUtil.dpToPx(APP_ICON_SIZE.toInt())
        // 缩放失败时返回原图标
        var drawable: Drawable? = icon
        if (icon != null) {
            try {
                drawable = resizeDrawable(
                    context, icon, iconSize, iconSize
                )
            } catch (e: Exception) {
                LogUtils2.error(TAG, "zoomDrawable error.")
            }
        }

        return drawable
    }

    /**
     * Builds a new list on each call; scanPackages checks every launcher package against it with
     * contains.
     */
    @JvmStatic
    private fun getExcludedPackageNames(): MutableList<String> {
        val list: MutableList<String> = mutableListOf()
        list.add(RED_TEA_PACKAGE)
        list.add(SCREENRECORDER_PACKAGE)
        list.add(SCREENRECORDER_PACKAGE_OPLUS)
        list.add(SETTING_PACKAGE)
        list.add(LOGKIT_PACKAGE_OPLUS)
        list.add(LOGKIT_PACKAGE)
        list.add(MONKEY_PACKAGE)
        list.add(CHILDREN_PACKAGE)
        list.add(APP_MARKET)
        list.add(BREENO_INSTRUCTIONS)
        list.add(BREENO_ASSIST)
        list.add(APP_THEME_STORE)
        list.add(APP_OPLUS_THEME_STORE)
        return list
    }

    /**
     * isFilterBreathMode only has an effect when the cache is empty and a scan actually runs;
     * otherwise the cached list is used as it is.
     */
    @JvmStatic
    @Synchronized
    fun getInstalledApps(
        context: Context,
        isFilterBreathMode: Boolean = false
    ): List<AppInfo> {
        LogUtils2.debug(TAG, "getInstalledPackages")
        if (mAppList.isEmpty()) {
            scanPackages(context, isFilterBreathMode)
        }
        // The hide list is fetched on every call, so packages hidden after the last scan are still
        // removed; a null result keeps all apps.
        val hideList = OPlusAccessControlManager.getInstance()
            .getAccessControlAppsInfo("type_hide", OPlusAccessControlManager.USER_CURRENT)
        LogUtils2.debug(TAG, "get hide Packages: $hideList")
        val filteredAppList: MutableList<AppInfo> = mutableListOf()
        for (app in mAppList) {
            if (hideList != null && hideList.keys?.contains(app.packageName) == true) {
                continue
            } else {
                filteredAppList.add(app)
            }
        }
        // Hidden packages are removed from the cache itself, so they stay out until the next scan.
        mAppList = filteredAppList
        val resultList: MutableList<AppInfo> = mutableListOf()
        // Callers receive copies, so the appType changes made by the filter methods do not reach
        // the cached entries.
        for (app in mAppList) {
            resultList.add(app.copy())
        }
        // Clone entries are added to the returned list only, never to mAppList, and they are
        // recomputed on each call.
        if (DeviceUtils.isOplusApiSupported()) {
            resultList.addAll(getExtraAppList())
        }

        return resultList
    }

    /**
     * Returns an explicit intent for the first launcher activity the package manager reports, or
     * null when there is none or the query throws.
     */
    @JvmStatic
    private fun getLaunchIntent(context: Context, packageName: String): Intent? {
        try {
            val queryIntent = Intent(Intent.ACTION_MAIN)
                .also {
                    it.addCategory(Intent.CATEGORY_LAUNCHER)
                    it.setPackage(packageName)
                }
            val resolves: List<ResolveInfo> = context.packageManager
                .queryIntentActivities(queryIntent, 0)
            if (resolves.isEmpty()) return null
            return Intent(queryIntent).apply {
                // Assigning flags replaces the copied flags rather than adding to them.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                val resolveInfo = resolves[0]
                setClassName(
                    resolveInfo.activityInfo.packageName,
                    resolveInfo.activityInfo.name,
                )
            }
        } catch (e: Exception) {
            LogUtils2.errorWithThrowable(TAG, "getLaunchIntentForPackage Exception: ", e)
            return null
        }

    }

    @JvmStatic
    fun getLauncherActivities(
        pkg: String?,
        userType: UserType,
        multiAppUserId: Int? = null
    ): List<LauncherActivityInfo>? {
        try {
            // When no multi-app user id is given, 999 is used.
            val multiUserIdLocal = multiAppUserId ?: 999

            // Concatenates the current user's activities with those of the multi-app user; if the
            // current-user list is null, null is returned even when the multi-app list has
            // entries.
            if (userType == UserType.CURRENT_AND_MULTI_USER) {
                launcherApps.let {
                    val list1 = it?.getActivityList(
                        pkg, u_2.a(getCurrentUser())
                    )
                    val list2 = it?.getActivityList(
                        pkg, u_2.a(multiUserIdLocal)
                    )
                    list2?.let { newList ->
                        list1?.addAll(newList)
                    }

                    return list1
                }
            } else if (userType == UserType.CURRENT_USER) {
                launcherApps.let {
                    return it?.getActivityList(
                        pkg, u_2.a(getCurrentUser())
                    )
                }
            } else if (userType == UserType.MULTI_USER) {
                launcherApps.let {
                    return it?.getActivityList(
                        pkg, u_2.a(multiUserIdLocal)
                    )
                }
            }

        } catch (e: Exception) {
            // Any exception, such as a failing user-handle lookup, makes the method return null.
            LogUtils2.errorWithThrowable(TAG, "getLauncherActivityInfos() e = ", e)
        }
        return null
    }

    @JvmStatic
    fun isMultiApp(appPackageName: String): Boolean {
        if (appPackageName.isEmpty()) {
            return false
        }
        var multiAppList: List<String> = emptyList()
        // Only a missing class is caught; the list stays empty then, so the answer is false.
        try {
            multiAppList = OplusMultiAppManager.getInstance().getMultiAppList(0)
        } catch (e: NoClassDefFoundError) {
            LogUtils2.error(TAG, "isMultiApp: " + e.message)
        }
        return multiAppList.contains(appPackageName)
    }

    /**
     * 应用所属用户：分身应用为其多开用户（缺省 999），否则为当前用户
     */
    @JvmStatic
    fun getUserId(isClone: Boolean?, multiAppUserId: Int?): Int {
        // A null isClone counts as not a clone.
        return if (isClone == true) {
            multiAppUserId ?: OplusMultiAppManager.MULTI_APP_USER_ID
        } else {
            getCurrentUser()
        }
    }

    /**
     * Matches two AppInfo values by package and clone flag, and also by multi-app user id when
     * multi-app is enabled.
     */
    @JvmStatic
    fun isSameAppInfo(appInfo1: AppInfo, appInfo2: AppInfo): Boolean =
        isSameUserApp(appInfo1.packageName, appInfo1.isClone, appInfo1.multiAppUserId, appInfo2)

    @JvmStatic
    fun isSameWhiteApp(whiteApp: WhiteApp, appInfo: AppInfo): Boolean =
        isSameUserApp(whiteApp.appPackageName, whiteApp.isClone, whiteApp.multiAppUserId, appInfo)

    // Same package and clone flag; the multi-app user id counts only when multi-app is enabled.
    private fun isSameUserApp(
        packageName: String, isClone: Boolean, multiAppUserId: Int?, appInfo: AppInfo
    ): Boolean {
        val packageMatch = packageName == appInfo.packageName && isClone == appInfo.isClone
        return if (DeviceUtils.isMultiAppEnabled()) {
            packageMatch && multiAppUserId == appInfo.multiAppUserId
        } else {
            packageMatch
        }
    }

    /**
     * 应用分身：多开用户下有启动入口的分身应用
     */
    @JvmStatic
    fun getExtraAppList(): List<AppInfo> {
        val list: MutableList<AppInfo> = mutableListOf()
        try {
            // No user id is passed, so the lookup uses the 999 default; packages without a
            // launcher activity under that user are skipped, and only the first activity supplies
            // the label and activity name.
            OplusMultiAppManager.getInstance().getMultiAppList(0).forEach { pkg ->
                getLauncherActivities(pkg, UserType.MULTI_USER)?.firstOrNull()?.let {
                    list.add(
                        AppInfo(
                            packageName = pkg,
                            appName = it.label.toString(),
                            activityName = it.name,
                            isClone = true,
                            multiAppUserId = OplusMultiAppManager.MULTI_APP_USER_ID
                        )
                    )
                }
            }
        } catch (e: NoClassDefFoundError) {
            LogUtils2.error(TAG, "getExtraAppList: " + e.message)
        }
        return list
    }

    /**
     * Resolves the package's uid, then the name the package manager gives that uid; an empty
     * package, a null name or any error yields "".
     */
    @JvmStatic
    fun getUidName(packageName: String, context: Context): String {
        if (TextUtils.isEmpty(packageName)) {
            return ""
        }

        return try {
            val userId = context.packageManager.getPackageUid(packageName, 0)
            context.packageManager.getNameForUid(userId) ?: ""
        } catch (e: Throwable) {
            LogUtils2.error(TAG, "getUidName packageName = $packageName, error = $e ")
            ""
        }
    }

    /**
     * Needs both the feature flag and a freeze state equal to 2 for the current user; because of
     * short-circuiting, OplusPackageManager is only constructed when applicationInfo is non-null
     * and the flag is set.
     */
    @JvmStatic
    private fun isFrozen(applicationInfo: ApplicationInfo?, context: Context): Boolean {
        return applicationInfo != null && FeatureOptionUtils.isSupportAppFrozen
                && 2 == OplusPackageManager(
            context
        ).getOplusFreezePackageState(
            applicationInfo.packageName,
            OPlusAccessControlManager.USER_CURRENT
        )
    }

    @JvmStatic
    private fun hasLauncherIcon(context: Context, packageName: String): Boolean {
        try {
            val intent = getLaunchIntent(context, packageName)
            // Re-queries with the explicit intent from getLaunchIntent, so the answer is true only
            // if that launcher activity still resolves.
            intent?.let {
                val activities: List<ResolveInfo> =
                    context.packageManager.queryIntentActivities(intent, 0)
                return activities.isNotEmpty()
            }
        } catch (e: Exception) {
            LogUtils2.errorWithThrowable(TAG, "isPackageHasIcon Exception: ", e)
        }
        LogUtils2.warning(TAG, "isPackageHasIcon false, $packageName")

        return false
    }

    /**
     * 扫描应用列表
     * 1. 排除掉已禁用且未冻结、没有启动图标的应用
     * 2. 排除掉部分应用
     */
    private fun scanPackages(context: Context, isFilterBreathMode: Boolean = false): List<AppInfo> {
        LogUtils2.debug(TAG, "scanPackages")
        val pm = context.packageManager
        val appList: MutableList<AppInfo> = mutableListOf()
        val apkPkgNameList: MutableList<String> = mutableListOf()
        val filters = getExcludedPackageNames()
        val mainIntent = Intent(Intent.ACTION_MAIN, null).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
        }
        val resInfoList = pm.queryIntentActivities(mainIntent, 0)
        LogUtils2.debug(TAG, "scanPackages: size ${resInfoList.size}")

        //电话单独加入列表
        try {
            // The package named by INCALLL_UI is added before the launcher results and bypasses
            // the enabled, icon and exclusion checks; its name is recorded so the loop below skips
            // it.
            val info = pm.getPackageInfo(INCALLL_UI, 0)
            val appName = info.applicationInfo?.loadLabel(pm)?.toString() ?: ""
            if (!TextUtils.isEmpty(appName)) {
                appList.add(
                    AppInfo(
                        packageName = INCALLL_UI,
                        appName = appName
                    )
                )
                apkPkgNameList.add(INCALLL_UI)
            }
        } catch (e: Exception) {
            LogUtils2.debug(TAG, "scanPackages INCALLL_UI error")
        }

        // A package with several launcher activities appears several times in resInfoList.
        resInfoList.forEach { resolveInfo ->
            val packageName: String = resolveInfo.activityInfo.applicationInfo.packageName
            // The name list makes the first activity of each package win, so each package yields
            // at most one AppInfo.
            if (apkPkgNameList.contains(packageName)) {
                LogUtils2.debug(TAG, "scanPackages: contains $packageName")
                return@forEach
            }
            val applicationInfo = resolveInfo.activityInfo.applicationInfo
            // The app must be enabled, or frozen as isFrozen defines it; it must also have a
            // resolvable launcher activity and not be in the excluded list.
            if ((applicationInfo.enabled || isFrozen(applicationInfo, context))
                && hasLauncherIcon(context, packageName)
                    && !filters.contains(packageName)
            ) {

                val label = resolveInfo.activityInfo.applicationInfo.loadLabel(pm)
                // If collapseWhitespace returns null, the !! throws, and the catch falls back to
                // the raw label.
                var appName = try {
                    StringUtils.collapseWhitespace(label.toString())!!
                } catch (e: Exception) {
                    label.toString()
                }

                //过滤当前应用
                if (isFilterBreathMode
                        && "com.ixlalor.belnolia" == packageName) {
                    return@forEach
                }

                // Entries with an empty label are dropped, so they never reach the cache.
                if (TextUtils.isEmpty(appName) || TextUtils.isEmpty(packageName)) {
                    return@forEach
                }

                val app = AppInfo(
                    packageName = packageName,
                    appName = appName
                )
                appList.add(app)
                apkPkgNameList.add(packageName)

            } else {
                LogUtils2.debug(TAG, "continue, $packageName")
            }
        }

        LogUtils2.debug(TAG, "scanPackages end ${appList.size}")
        // The cache is replaced wholesale; hidden-package filtering happens later, in
        // getInstalledApps.
        mAppList = appList
        return appList
    }

    /**
     * 根据应用类型过滤应用
     */
    @JvmStatic
    fun filterByAppType(
        context: Context,
        appInfoList: List<AppInfo>,
        inputType: Int
    ): MutableList<AppInfo> {
        val list = mutableListOf<AppInfo>()
        // The network-init flag is written as true on every call, before the type source is read.
        dataStore.saveData(BelnoLiaPreferenceKeys.lightZenWhiteAppListTypeNetInit, true)
        val typeFromNet = dataStore.readBooleanSync(BelnoLiaPreferenceKeys.typeFromNet, false)
        // When the type comes from the network, the database list decides membership and only
        // matched items get their appType set; otherwise every item's appType is overwritten from
        // ClassifyUtil.
        if (typeFromNet) {
            val appDatabase = AppDatabase.getInstance(context)
            val appDao = appDatabase.appTypeDao()
            val packageNameList = safeGetPackageNameList(appDao, inputType)
            appInfoList.forEach { appInfo ->
                if (packageNameList.contains(appInfo.packageName)) {
                    appInfo.appType = inputType
                    list.add(appInfo)
                }
            }
        } else {
            // A null category never matches, so those items are left out of the result.
            appInfoList.forEach { appInfo ->
                appInfo.appType = ClassifyUtil.getCategory(appInfo.packageName)
                if (appInfo.appType != null && appInfo.appType == inputType) {
                    list.add(appInfo)
                }
            }
        }

        return list
    }

    /**
     * 根据应用类型过滤应用
     */
    @JvmStatic
    fun filterByType(appInfoList: List<AppInfo>, inputType: Int): MutableList<AppInfo> {
        // Mutates the passed items: every item's appType is overwritten with its ClassifyUtil
        // category, including items that do not match.
        val list = mutableListOf<AppInfo>()
        appInfoList.forEach { appInfo ->
            appInfo.appType = ClassifyUtil.getCategory(appInfo.packageName)
            if (appInfo.appType != null && appInfo.appType == inputType) {
                list.add(appInfo)
            }
        }

        return list
    }

    @JvmStatic
    fun filterByDatabaseType(
        appInfoList: List<AppInfo>, inputType: Int,
        appDatabase: AppDatabase
    ): MutableList<AppInfo> {
        val list = mutableListOf<AppInfo>()

        val appDao = appDatabase.appTypeDao()
        val packageNameList = safeGetPackageNameList(appDao, inputType)
        appInfoList.forEach { appInfo ->
            if (packageNameList.contains(appInfo.packageName)) {
                // Only matched items are retagged; the appType of unmatched items is left
                // unchanged.
                appInfo.appType = inputType
                list.add(appInfo)
            }
        }
        return list
    }

    /**
     * 缩放图标
     */
    @JvmStatic
    private fun resizeDrawable(
        context: Context,
        drawable: Drawable,
        width: Int,
        height: Int
    ): Drawable {
        // 获取原始图像的宽高
        val originalWidth = drawable.intrinsicWidth
        val originalHeight = drawable.intrinsicHeight
        // Scales the intrinsic-size bitmap by the ratio of target to original size; for example, a
        // 144×144 icon with a 108 px target gives a scale of 0.75 on each axis and a 108×108
        // result, with filtering applied.
        val drawableBMP: Bitmap = drawableToBitmap(drawable)
        val matrix = Matrix()

        // 设置缩放比例
        val scaleWidth = width.toFloat() / originalWidth
        val scaleHeight = height.toFloat() / originalHeight
        matrix.postScale(scaleWidth, scaleHeight)

        // 创建新的Bitmap
        val newBMP =
            Bitmap.createBitmap(drawableBMP, 0, 0, originalWidth, originalHeight, matrix, true)

        // 创建并返回缩放后的Drawable
        return BitmapDrawable(context.resources, newBMP)
    }

    /**
     * Always rescans with the app's own package filtered out, holding the object's monitor during
     * the scan.
     */
    fun refreshAppList(context: Context, onAppChange: () -> Unit) {
        LogUtils2.debug(TAG, "appChanged")
        synchronized(this) {
            scanPackages(context, true)
        }
        // Called after the lock is released, so the callback can call back into this object
        // without blocking on it.
        onAppChange()
    }

    /**
     * Picks which user profiles getLauncherActivities queries: the current user, the multi-app
     * user, or both concatenated.
     */
    enum class UserType {
        CURRENT_USER,
        MULTI_USER,
        CURRENT_AND_MULTI_USER,
    }

}
