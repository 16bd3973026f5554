/*
 * Keeps a capped selection of allowed apps and serves the installed-app list to a settings screen,
 * split by category and searchable by name. loadApp fetches the installed apps, drops selected
 * entries whose package is no longer installed for their user, and marks the matching apps as
 * selected. It then sorts the list, builds the category map and posts true to loadingStatus.
 * updateWhiteApp adds or removes entries as the user toggles apps and keeps each app's isSelect
 * flag in step. replaceWhiteAppList must run before loadApp so that the installed-app check and
 * the selection marks see the stored selection.
 */
package com.ixlalor.belnolia.ui.setting.viewmodel

import android.app.Application
import android.content.Context
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.application.BreathApplication
import com.ixlalor.belnolia.beans.AppInfo
import com.ixlalor.belnolia.beans.WhiteApp
import com.ixlalor.belnolia.classification.ClassifyUtil
import com.ixlalor.belnolia.database.AppDatabase
import com.ixlalor.belnolia.extensions.dataStore
import com.ixlalor.belnolia.extensions.readBooleanSync
import com.ixlalor.belnolia.utils.AppInfoUtil2
import com.ixlalor.belnolia.utils.AppNameComparator
import com.ixlalor.belnolia.utils.BelnoLiaPreferenceKeys
import com.ixlalor.belnolia.utils.BreathModeUtil
import com.ixlalor.belnolia.utils.LogUtils2
import com.ixlalor.belnolia.utils.safeGetPackageNameList
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WhiteAppViewModel(application: Application) : AndroidViewModel(application) {
    companion object {
        /**
         * updateWhiteApp refuses a new check once the selection holds this many entries.
         */
        private const val WHITE_APP_MAX = 12
        const val TAG = "AllowUseAppViewModel"
    }

    /**
     * Holds the last limit toast so a repeated refusal cancels it before showing a new one, so
     * toasts do not queue up.
     */
    private var toast: Toast? = null
    private var currentZenId = 0
    /**
     * Copy-on-write, so a reader iterating it sees a snapshot while another thread changes it.
     */
    internal val searchResultList: MutableList<AppInfo> = CopyOnWriteArrayList()

    /**
     * loadApp swaps in a new filtered list, so a reference taken from getSelectedWhiteApps before
     * loading does not see later changes.
     */
    private var whiteAppList = mutableListOf<WhiteApp>()
    private var applicationInfoList: List<AppInfo> = emptyList()

    val loadingStatus = MutableLiveData<Boolean>()
    /**
     * A LinkedHashMap keeps insertion order, so the categories iterate in the order buildTypeMap
     * puts them, with all apps first.
     */
    var appTypeMap: HashMap<Int, List<AppInfo>>? = LinkedHashMap()
    /**
     * The UI sets this to a title resource, and getItems returns the apps stored under that key.
     */
    var currSelectKey = R.string.all_application
    var isAppTypeFromNet = false

    // Groups the installed apps by category, keyed by the category's title resource.
    private fun buildTypeMap() {
        // This entry is the loaded list itself, and the category lists hold the same AppInfo
        // objects, so an isSelect change shows in every category.
        appTypeMap?.put(
            R.string.all_application,
            applicationInfoList
        )

        appTypeMap?.put(
            R.string.office_software,
            filterAppsByType(2)
        )

        appTypeMap?.put(
            R.string.education,
            filterAppsByType(3)
        )

        appTypeMap?.put(
            R.string.practical_tool,
            filterAppsByType(4)
        )

        appTypeMap?.put(
            R.string.health_fitness,
            filterAppsByType(5)
        )

        appTypeMap?.put(
            R.string.communication,
            filterAppsByType(6)
        )

        appTypeMap?.put(
            R.string.music_and_audio,
            filterAppsByType(7)
        )

        appTypeMap?.put(
            R.string.art_and_design,
            filterAppsByType(8)
        )
    }

    // Uses the app types stored in the database when enabled, otherwise the local classification.
    private fun filterAppsByType(inputType: Int): List<AppInfo> {
        return ArrayList<AppInfo>().apply {
            // Both the in-memory flag and the stored preference must be true, and the preference
            // defaults to false when it is absent.
            if (isAppTypeFromNet && dataStore.readBooleanSync(
                    BelnoLiaPreferenceKeys.typeFromNet,
                    false
                )
            ) {
                val context = BreathApplication.getAppContext()
                val appType = safeGetPackageNameList(
                    AppDatabase.getInstance(context).appTypeDao(),
                    inputType
                )
                // Each matched app gets its appType overwritten with inputType, so an app listed
                // under several types keeps the last one processed.
                applicationInfoList.forEach { info ->
                    if (appType.contains(info.packageName)) {
                        info.appType = inputType
                        add(info)
                    }
                }
            } else {
                // Every call classifies all apps again, so seven category calls classify each app
                // seven times, and an app with a null category appears only under all apps.
                applicationInfoList.forEach { info: AppInfo ->
                    info.appType = ClassifyUtil.getCategory(info.packageName)
                    if (info.appType == null) return@forEach
                    if (info.appType == inputType) {
                        add(info)
                    }
                }
            }
        }
    }

    fun replaceWhiteAppList(list: List<WhiteApp>) {
        whiteAppList.clear()
        whiteAppList.addAll(list)
    }

    fun getSelectedWhiteApps(): MutableList<WhiteApp> = whiteAppList

    /**
     * Returns false only when a check is refused at the cap. In that case the selection and the
     * app's isSelect flag stay unchanged.
     */
    fun updateWhiteApp(context: Context, appInfo: AppInfo, isChecked: Boolean): Boolean {

        if (isChecked) {
            whiteAppList.let { list ->
                if (list.size >= WHITE_APP_MAX) {
                    toast?.cancel()
                    toast = Toast.makeText(
                        context,
                        context.resources.getQuantityString(
                            R.plurals.max_available_app,
                            WHITE_APP_MAX, WHITE_APP_MAX
                        ),
                        Toast.LENGTH_SHORT
                    ).also { it.show() }

                    return false
                }
                list.add(
                    WhiteApp(
                        appInfo.appName,
                        appInfo.packageName,
                        appInfo.activityName,
                        appInfo.isClone,
                        appInfo.multiAppUserId
                    )
                )
            }
        } else {
            whiteAppList.let {
                val result =
                    it.removeIf { item -> AppInfoUtil2.isSameWhiteApp(item, appInfo) }
                LogUtils2.info(
                    TAG,
                    "changeCashAppWhiteList " + "removeIf:$result appInfo:${appInfo}"
                )
            }
        }
        // Finds the loaded app equal to the toggled one so that its flag follows the selection.
        // Before loadApp has filled the list, nothing is found and only the selection changes.
        val find =
            applicationInfoList.find { appInfo2 ->
                AppInfoUtil2.isSameAppInfo(
                    appInfo2,
                    appInfo
                )
            }
        find?.isSelect = isChecked
        LogUtils2.info(
            TAG, "changeCashAppWhiteList " +
                    "appWhiteReqVOList.size:" + whiteAppList.size + " find:$find"
        )
        return true
    }

    // The apps of the chosen category.
    fun getItems(): List<AppInfo> = appTypeMap?.get(currSelectKey) ?: emptyList()

    /**
     * Case-insensitive substring match over all apps, whatever the category. An empty key matches
     * every app.
     */
    fun searchApps(key: String): List<AppInfo> {
        val tempList = ArrayList<AppInfo>()
        for (info in applicationInfoList) {
            if (info.appName.contains(key, true)) {
                tempList.add(info)
            }
        }
        return tempList
    }

    fun loadApp(zenId: Int?) {
        // A null zenId does nothing, and loadingStatus is not posted.
        if (zenId != null) {
            currentZenId = zenId
            viewModelScope.launch(Dispatchers.Main) {
                applicationInfoList = AppInfoUtil2.getInstalledApps(
                    BreathApplication.getContext(),
                    true
                )
                val pkgList = mutableListOf<String>()
                whiteAppList.let {
                    val temp = mutableListOf<WhiteApp>()
                    for (zenModeApp in it) {
                        // Clone entries are checked against their own user rather than the main
                        // user.
                        val userId: Int =
                            AppInfoUtil2.getUserId(zenModeApp.isClone, zenModeApp.multiAppUserId)
                        if (BreathModeUtil.isPackageInstalledForUser(
                                BreathApplication.getContext(),
                                zenModeApp.appPackageName,
                                userId
                            )
                        ) {
                            pkgList.add(zenModeApp.appPackageName)
                            temp.add(zenModeApp)
                        }
                    }
                    // Keeps only the entries still installed. pkgList holds the same packages and
                    // is used for sorting.
                    whiteAppList = temp
                }
                val tempList = whiteAppList
                tempList?.let {
                    // The mapped list is not kept. What matters is the isSelect flag set on each
                    // shared AppInfo.
                    applicationInfoList.map { appInfo ->
                        val find =
                            tempList.find { AppInfoUtil2.isSameWhiteApp(it, appInfo) }
                        if (find != null) {
                            appInfo.isSelect = true
                        }
                        appInfo
                    }
                    LogUtils2.info(TAG, "loadApp applicationInfoList:$applicationInfoList")
                }
                try {
                    // The comparator is given the packages of the still-installed selection.
                    Collections.sort(
                        applicationInfoList,
                        AppNameComparator(pkgList)
                    )
                } catch (ex: IllegalArgumentException) {
                    LogUtils2.debug(
                        TAG,
                        "sort error " + ex.message
                    )
                }
                // Built after sorting, so each category list follows the sorted order.
                buildTypeMap()
                // Signals the observer that the items and the category map are ready.
                loadingStatus.postValue(true)
            }
        }
    }
}
