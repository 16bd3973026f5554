/*
 * Backs the screen that creates a light zen space. getAppInfo loads installed apps, drops
 * selections that are no longer installed, marks the rest as selected and fills hashMap with one
 * sorted full list plus one list per category. setPackageSelected keeps hadSelectedApps in step
 * with taps. validateName, updateWhiteApps and saveLightZen then fill lightSpaceData and hand it
 * to ZenListRepo. The lists in hashMap hold the same AppInfo objects as applicationInfoList, so a
 * change to isSelect or appType on one entry shows in every category.
 */
package com.ixlalor.belnolia.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.beans.AppInfo
import com.ixlalor.belnolia.beans.LightZen
import com.ixlalor.belnolia.beans.WhiteApp
import com.ixlalor.belnolia.classification.ClassifyUtil
import com.ixlalor.belnolia.data.ZenListRepo
import com.ixlalor.belnolia.database.AppDatabase
import com.ixlalor.belnolia.extensions.dataStore
import com.ixlalor.belnolia.extensions.readBooleanSync
import com.ixlalor.belnolia.utils.AppInfoUtil2
import com.ixlalor.belnolia.utils.AppNameComparator
import com.ixlalor.belnolia.utils.BreathModeUtil
import com.ixlalor.belnolia.utils.BelnoLiaPreferenceKeys
import com.ixlalor.belnolia.utils.DeviceUtils
import com.ixlalor.belnolia.utils.LogUtils2
import com.ixlalor.belnolia.utils.safeGetPackageNameList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Collections

class AddLightZenViewModel(application: Application) : AndroidViewModel(application) {

    private val context: Context = application.applicationContext

    companion object {
        const val TAG = "AddLightZenViewModel"
        private const val DEFAULT_USE_TIME = 40
    }

    private val zenListRepo: ZenListRepo = ZenListRepo.getInstance()
    val buttonIsEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val loadingStatus: MutableLiveData<Boolean> = MutableLiveData()
    val inputError: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * The name starts empty and the third argument starts at DEFAULT_USE_TIME (40); validateName
     * and updateWhiteApps overwrite the name and the white app list before saving.
     */
    val lightSpaceData = LightZen(0, "", DEFAULT_USE_TIME, 0, 203, 0, 0, ArrayList())
    var applicationInfoList: List<AppInfo> = ArrayList()
    var hashMap: HashMap<Int, List<AppInfo>>? = HashMap()
    /**
     * Defaults to the all_application key, so it starts on the full list that getAppInfo puts in
     * hashMap.
     */
    var currSelectKey = R.string.all_application
    var hadSelectedApps: ArrayList<AppInfo>? = ArrayList()
    var searchStatus: Boolean = false
    val resultList: ArrayList<AppInfo> = ArrayList()

    /**
     * asynchronously loads installed apps, drops selected apps that are no longer installed,
     * updates selection status, sorts the apps, filters them by type and stores the lists in hashMap.
     * handles errors during sorting.
     */
    fun getAppInfo() {
        viewModelScope.launch(Dispatchers.Main) {
            applicationInfoList = AppInfoUtil2.getInstalledApps(context, true)
            // Null when there is no selection list, in which case the pruning loop is skipped.
            val size = hadSelectedApps?.size
            if (size != null) {
                // Walks backwards so a removal does not shift the entries that are still to be
                // checked.
                for (position in size - 1 downTo 0) {
                    val selectedAppInfo = hadSelectedApps?.get(position)
                    val installedApps = BreathModeUtil.isPackageInstalledForUser(
                        context,
                        selectedAppInfo?.packageName,
                        AppInfoUtil2.getUserId(
                            selectedAppInfo?.isClone,
                            selectedAppInfo?.multiAppUserId
                        )
                    )
                    if (!installedApps) {
                        selectedAppInfo?.let { hadSelectedApps?.remove(it) }
                    }
                }
            }
            // Runs after pruning, so isSelect reflects only selected apps that are still
            // installed.
            updateSelectedState()
            try {
                // The selected apps' package names go to AppNameComparator; the safe cast yields
                // null if the mapped list is not an ArrayList.
                val packageNames: ArrayList<String>? = hadSelectedApps?.map { it.packageName } as? ArrayList<String>
                Collections.sort(applicationInfoList, AppNameComparator(packageNames))
                hashMap?.put(R.string.all_application, applicationInfoList)
                // Category lists are built after sorting, so each keeps the sorted order. They are
                // filled for types 2 to 8 in turn, and the login branch of filterAppsByType
                // overwrites appType, so an app listed under several types keeps the last one
                // written.
                hashMap?.put(R.string.office_software, filterAppsByType(2))
                hashMap?.put(R.string.education, filterAppsByType(3))
                hashMap?.put(R.string.practical_tool, filterAppsByType(4))
                hashMap?.put(R.string.health_fitness, filterAppsByType(5))
                hashMap?.put(R.string.communication, filterAppsByType(6))
                hashMap?.put(R.string.music_and_audio, filterAppsByType(7))
                hashMap?.put(R.string.art_and_design, filterAppsByType(8))
                // Only set on success; if sorting throws IllegalArgumentException the error is
                // logged and loadingStatus keeps its earlier value.
                loadingStatus.value = true
            } catch (e: IllegalArgumentException) {
                LogUtils2.debug(TAG, "sort error " + e.message)
            }
        }
    }
    /**
     * Trims the name, stores the trimmed form back into lightSpaceData and sets inputError to a
     * message resource, or to 0 when valid. The checks run in a fixed order, so a duplicate name
     * is reported before an empty one. For example, "  Work  " is saved as "Work" and checked as
     * "Work".
     */
    fun validateName(): Boolean {
        val trimmedAppName = lightSpaceData.spaceName.trim().toString()
        lightSpaceData.spaceName = trimmedAppName
        return when {
            isNameExist(trimmedAppName) -> {
                inputError.value = R.string.name_exist
                false
            }
            trimmedAppName.isBlank() -> {
                inputError.value = R.string.name_invalid_empty
                false
            }
            // Matches the whole name when it contains at least one listed character. Because \s
            // and the space are in the class, a name with an inner space such as "My Zen" is
            // rejected.
            Regex(".*[\\s`~!@#\$%^&*()+=|{}\\[\\]':;'\",.<>/?~！@＃￥%……&（）——+|{}【】『』=《》_＊％～〈〉〔〕［］•ˇ｀·｛｝ˉ¨．｜〃‖々「」〖〗∶＇＂／＄︿＿＋－＝＜\\- ‘；：”“’。，、？\\\\]+.*")
                .matches(trimmedAppName) -> {
                inputError.value = R.string.name_invalid_special_symbols
                false
            }
            else -> {
                inputError.value = 0
                true
            }
        }
    }
    fun isNameExist(name: String): Boolean {
        return zenListRepo.hasSpaceName(name)
    }

    /**
     * Saves lightSpaceData as it stands, so it includes the trimmed name and white apps only if
     * validateName and updateWhiteApps ran first.
     */
    fun saveLightZen(){
        zenListRepo.newLightZen(lightSpaceData)
    }

    /**
     * updates and returns a list of white apps based on selected applications from hadSelectedApps, considering app and clone IDs.
     * @return A list of WhiteApp objects representing the updated set of white apps.
     */
    private fun getWhiteApps(): MutableList<WhiteApp> {
        val whiteApps = ArrayList<WhiteApp>()
        if (hadSelectedApps.isNullOrEmpty()) {
            return whiteApps
        }
        // Every pair of an installed entry and a selected entry that match adds one WhiteApp.
        // Selected apps missing from applicationInfoList add nothing, and a selected entry that
        // appears twice adds two WhiteApps.
        for (appInfo in applicationInfoList) {
            hadSelectedApps?.forEach { hadSelectedApp ->
                val packageMatch =
                    (hadSelectedApp.packageName == appInfo.packageName) &&
                            (hadSelectedApp.isClone == appInfo.isClone)
                val multiAppMatch = if (DeviceUtils.isMultiAppEnabled()) {
                    packageMatch && hadSelectedApp.multiAppUserId == appInfo.multiAppUserId
                } else {
                   // Without multi-app support the user id is not compared, so one selected entry
                   // can match several installed entries that share its package and clone flag.
                   packageMatch
                }
                if (multiAppMatch) {
                    whiteApps.add(
                        WhiteApp(
                            appInfo.appName,
                            appInfo.packageName,
                            appInfo.activityName,
                            appInfo.isClone,
                            hadSelectedApp.multiAppUserId
                        )
                    )
                }
            }
        }
        return whiteApps
    }

    fun updateWhiteApps(){
        lightSpaceData.appWhiteReqVOList = getWhiteApps()
    }

    /**
     * Updates selection status of all installed applications based on whether they are in the hadSelectedApps list.
     */
    fun updateSelectedState() {
        for (appInfo in applicationInfoList) {
            appInfo.isSelect = hadSelectedApps?.any { hadSelectedApp ->
                val packageMatch =
                    hadSelectedApp.packageName == appInfo.packageName &&
                            hadSelectedApp.isClone == appInfo.isClone
                if (DeviceUtils.isMultiAppEnabled()) {
                    packageMatch && hadSelectedApp.multiAppUserId == appInfo.multiAppUserId
                } else {
                    packageMatch
                }
            } ?: false
        }
    }

    /**
     * filters the list of application information based on a specified application type.
     * If a login has been shown before, it filters by retrieving package names from the database for that type
     * and matching them with the app package names. If not, it uses an alternative method to determine
     * the category of each app and filters accordingly.
     *
     * @param type The application type to filter on.
     * @return A list of filtered AppInfo objects that match the specified application type.
     */
    fun filterAppsByType(type: Int): List<AppInfo> {
       val result= ArrayList<AppInfo>()
        // Read again on every call, so one getAppInfo pass can mix modes only if the flag changes
        // between calls.
        val isLoginShown: Boolean = dataStore.readBooleanSync(BelnoLiaPreferenceKeys.loginShown,
            false)
        if (isLoginShown) {
            val whiteAppDao = AppDatabase.getInstance(context).appTypeDao()
            val packageNameList = safeGetPackageNameList(whiteAppDao, type)
            for (info in applicationInfoList) {
                if (packageNameList.contains(info.packageName)) {
                    // Writes appType onto the shared AppInfo objects. Apps not on the database
                    // list keep whatever type they had before.
                    info.appType = type
                    result.add(info)
                }
            }
        } else {
            for (info in applicationInfoList) {
                // Recomputed for every app on each call, so every pass leaves appType set from
                // ClassifyUtil, including null.
                info.appType = ClassifyUtil.getCategory(info.packageName)
                if ((info.appType != null) && (info.appType == type)) {
                    result.add(info)
                }
            }
        }
        return result
    }


    /**
     * Copies appInfo.isSelect onto the matching installed entry. It then reconciles
     * hadSelectedApps for every entry whose clone flag, and user id when multi-app is on, equals
     * appInfo's, whatever its package.
     */
    fun setPackageSelected(appInfo: AppInfo){
        val list = applicationInfoList
        for (removePosition in list.indices) {
            val bean = list[removePosition]
            val sameUser = if (DeviceUtils.isMultiAppEnabled()) {
                (bean.isClone == appInfo.isClone &&
                        bean.multiAppUserId == appInfo.multiAppUserId)
            } else {
               bean.isClone == appInfo.isClone
            }
            val isMatch = bean.packageName == appInfo.packageName && sameUser
            if (isMatch) {
                bean.isSelect = appInfo.isSelect
            }
            // null when there is no selection list at all
            val inRecent = hadSelectedApps?.any { AppInfoUtil2.isSameAppInfo(it, bean) }
            // Adds the first selected entry of the same user that is not yet in the list and stops
            // the scan there. For example, tapping app X to select it reaches X, sets isSelect
            // true, finds X missing and adds it. An earlier selected but unlisted entry of that
            // user would be added instead, ending the scan before X.
            if (bean.isSelect == true && inRecent == false && sameUser) {
                hadSelectedApps?.add(bean)
                break
            }
            // A null inRecent never equals true or false, so with no selection list neither branch
            // runs.
            if (bean.isSelect == false && inRecent == true && sameUser) {
                hadSelectedApps?.remove(bean)
            }
        }
        LogUtils2.info(TAG,
            "setPackageSelected hadSelectedApps:$hadSelectedApps")
    }
}
