/*
 * Keeps an in-memory cache of the light zen list and of the single super zen, both read from DAOs,
 * and lets callers edit a scratch copy of one light zen before it is written back to the database.
 * The two DAO flows refresh the cached fields inside their map steps whenever a collector receives
 * an emission, and an init coroutine also fills them once at construction. An edit starts with
 * selectLightZen, which sets tempLightZen; the setters then change that copy, and saveTempLightZen
 * persists it. Writes run on GlobalScope coroutines, and every remote call after them is skipped
 * because isRemoteEnabled returns false.
 */
package com.ixlalor.belnolia.data

import android.content.Context
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.application.BreathApplication
import com.ixlalor.belnolia.beans.DeleteLightZenBean
import com.ixlalor.belnolia.beans.LightZen
import com.ixlalor.belnolia.beans.ModifyLightZenSortBean
import com.ixlalor.belnolia.beans.ModifyLightZenSortReqVo
import com.ixlalor.belnolia.beans.SuperZenBean
import com.ixlalor.belnolia.beans.WhiteApp
import com.ixlalor.belnolia.beans.ZenThemeBean
import com.ixlalor.belnolia.database.AppDatabase
import com.ixlalor.belnolia.database.dao.LightZenDao
import com.ixlalor.belnolia.database.dao.SuperZenDao
import com.ixlalor.belnolia.database.entity.LightZenEntity
import com.ixlalor.belnolia.database.entity.SuperZenEntity
import com.ixlalor.belnolia.net.ArticleApi
import com.ixlalor.belnolia.net.entity.isSuccess
import com.ixlalor.belnolia.utils.LogUtils2
import com.ixlalor.belnolia.utils.safeClearLightZen
import com.ixlalor.belnolia.utils.safeDeleteLightZen
import com.ixlalor.belnolia.utils.safeFindLightZen
import com.ixlalor.belnolia.utils.safeFindLightZenWithSortNum
import com.ixlalor.belnolia.utils.safeGetLightZenList
import com.ixlalor.belnolia.utils.safeGetLightZenListFlow
import com.ixlalor.belnolia.utils.safeGetSuperZenList
import com.ixlalor.belnolia.utils.safeGetSuperZenListFlow
import com.ixlalor.belnolia.utils.safeUpdateLightZen
import com.ixlalor.belnolia.utils.safeUpdateLightZenEntityList
import com.ixlalor.belnolia.utils.safeUpdateSuperZen
import com.ixlalor.belnolia.utils.safeUpdateThemeUnSynced
import com.ixlalor.belnolia.utils.safeUpdateUseTimeUnSynced
import com.ixlalor.belnolia.utils.safeUpdateWhiteAppList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Title: ZenListRepo
 */
class ZenListRepo private constructor(
    private val context: Context,
    private val superZenDao: SuperZenDao,
    private val lightZenDao: LightZenDao,
    private val iAccount: AccountDataSource,
) {

    companion object {
        private const val TAG = "ZenListRepo"

        /**
         * Built on the first getInstance call from the application context and the shared
         * database, so every caller gets the same cache and scratch state.
         */
        private val lazyInstance: ZenListRepo by lazy {
            val appContext = BreathApplication.getAppContext()
            ZenListRepo(
                appContext,
                AppDatabase.getInstance(appContext).superZenDao(),
                AppDatabase.getInstance(appContext).lightZenDao(),
                AccountRepo.instance
            )
        }

        fun getInstance(): ZenListRepo = lazyInstance
    }
    /**
     * The whole list is replaced by the flow map, by init and by getLightZen, but
     * changeMusicSwitch edits its entries in place; getLightZenListFlowValue hands out this same
     * list object.
     */
    private var lightZenList: MutableList<LightZen> = mutableListOf<LightZen>()
    /**
     * The map step runs only while something collects this flow, so the cached fields stay fresh
     * only while a collector is active.
     */
    val lightZenListFlow: Flow<List<LightZen>>

    val superZenFlow: Flow<SuperZenEntity?>

    /**
     * A copy of a cached entry, so setter calls do not change lightZenList until the saved row
     * comes back through the flow.
     */
    private var tempLightZen: LightZen? = null
    private var superZenEntity: SuperZenEntity? = null
    private var superZen: LightZen? = null


    // Remote sync is switched off, changes are only kept in the local database.
    private val isRemoteEnabled: Boolean
        get() = false

    private fun getApiService(): ArticleApi {
        return RetrofitHolder.articleApi
    }

    init {
        lightZenListFlow = safeGetLightZenListFlow(lightZenDao)
            .map { list ->
                lightZenList =
                    list.map { it.toLightZen() }.toMutableList()
                lightZenList
            }
        superZenFlow = safeGetSuperZenListFlow(superZenDao)
            .map { list ->
                superZenEntity= list.firstOrNull()
                superZen = superZenEntity?.toSuperZen()
                superZenEntity
            }
        // Fills the caches without waiting for a collector; getLightZen and getSuperZen reload on
        // their own if this has not finished yet.
        GlobalScope.launch {
            lightZenList = safeGetLightZenList(lightZenDao).map { it.toLightZen() }.toMutableList()
            superZenEntity = safeGetSuperZenList(superZenDao).firstOrNull()
            superZen = superZenEntity?.toSuperZen()

        }
    }


    /**
     * Reloads only when the cache is empty, so with an empty table every call queries the DAO
     * again; returns null when no entry has this id.
     */
    suspend fun getLightZen(zenId: Int): LightZen? {
        if (lightZenList.isEmpty()) {
            LogUtils2.debug(TAG, "getLightZen lightZenList isEmpty!")
            withContext(Dispatchers.IO) {
                lightZenList =
                    safeGetLightZenList(lightZenDao).map { it.toLightZen() }.toMutableList()
            }
        }
        return lightZenList.find { it.id == zenId }
    }

    fun getLightZenListFlowValue(): MutableList<LightZen> {
        return lightZenList
    }

    /**
     * Falls back to the first current theme when no theme matches the super zen or superZen is
     * still null; first() throws if the theme list is empty. The copy keeps callers from changing
     * the theme source's own object.
     */
    fun getCurrentTheme(): ZenThemeBean {
        return ZenThemeDataSource.getCurrentThemes()
            .find { it.themeType == superZen?.atmosphereType }?.copy() ?: ZenThemeDataSource.getCurrentThemes().first().copy()
    }

    /**
     * Uses getThemes rather than getCurrentThemes and reads the cache without reloading it, so an
     * empty cache also gives the first theme.
     */
    fun getThemeForZen(zenId: Int): ZenThemeBean {
        return lightZenList.find { it.id == zenId }?.let {
            ZenThemeDataSource.getThemes().find { theme -> theme.themeType == it.atmosphereType }
                ?.copy()
        } ?: ZenThemeDataSource.getThemes().first().copy()
    }

    /**
     * Caches the result, so the DAO is read again only while no super zen row exists.
     */
    suspend fun getSuperZen(): LightZen? {
        if (superZen == null) {
            withContext(Dispatchers.IO) {
                LogUtils2.debug(TAG, "getSuperZen superZen is null!")
                superZen = safeGetSuperZenList(superZenDao).firstOrNull()?.toSuperZen()
            }
        }
        return superZen
    }

    /**
     * Queries the DAO on the caller's thread and does not update any cached field.
     */
    fun loadSuperZen(): SuperZenEntity? {
        return safeGetSuperZenList(superZenDao).firstOrNull()
    }

    /**
     * An exact, case-sensitive match against the super zen name and every cached light zen name.
     */
    fun hasSpaceName(name: String): Boolean {
        return if (name == superZen?.spaceName) {
            true
        } else {
            lightZenList.any { it.spaceName == name }
        }
    }

    /**
     * The new sort number is one above the sortNumber of the first row the DAO returns: if that
     * row has 5, the new zen gets 6, and an empty table gives 1. Sets sortNumber on the caller's
     * object.
     */
    fun newLightZen(lightZen: LightZen) {
        GlobalScope.launch {
            val sort =
                safeGetLightZenList(lightZenDao).firstOrNull()?.sortNumber ?: 0
            lightZen.sortNumber = sort + 1
            insertLightZen(lightZen)
        }

    }

    /**
     * Returns the previous copy when the id is unknown, or null if nothing was ever selected.
     */
    fun selectLightZen(zenId: Int): LightZen? {
        // Keeps the previous selection when no zen has this id.
        lightZenList.find { it.id == zenId }?.let { tempLightZen = it.copy() }
        return tempLightZen
    }

    fun loadLightZenList(): MutableList<LightZen> {
        return safeGetLightZenList(lightZenDao).map { it.toLightZen() }.toMutableList()
    }

    /**
     * Each setter is a no-op while tempLightZen is null, and saveTempLightZen then only logs, so a
     * selectLightZen call must come first.
     */
    fun updateTempLightZen(lightZen: LightZen) {
        setSpaceName(lightZen.spaceName)
        setUseTime(lightZen.useTime, lightZen.isCustomUseTime)
        setAtmosphereType(lightZen.atmosphereType)
        setAppWhiteList(lightZen.appWhiteReqVOList)
        tempLightZen?.isUserSetCustomName = lightZen.isUserSetCustomName
        saveTempLightZen()
    }

    /**
     * Also flips the matching cached entry, so getLightZenListFlowValue shows the new value before
     * the database flow emits again; 1 means on and 0 off.
     */
    fun changeMusicSwitch(open: Boolean) {
        tempLightZen?.musicSwitch = if (open) 1 else 0
        val zen = tempLightZen
        val find = lightZenList.find { it.id == zen?.id }
        find?.musicSwitch = if (open) 1 else 0
        saveTempLightZen()
    }

    /**
     * Like the setters below, this only changes the scratch copy; nothing is stored until
     * saveTempLightZen runs.
     */
    fun setSpaceName(name: String) {
        tempLightZen?.spaceName = name
    }

    fun setAtmosphereType(themeType: Int) {
        tempLightZen?.atmosphereType = themeType
    }

    /**
     * Has the same effect as setAtmosphereType with theme.themeType.
     */
    fun setTheme(theme: ZenThemeBean) {
        tempLightZen?.atmosphereType = theme.themeType
    }

    fun setUseTime(useTime: Int, isCustomUseTime: Int) {
        tempLightZen?.useTime = useTime
        tempLightZen?.isCustomUseTime = isCustomUseTime
    }

    fun setAppWhiteList(list: MutableList<WhiteApp>?) {
        tempLightZen?.appWhiteReqVOList = list
    }

    /**
     * Writes the theme together with the cached super zen's music switch and writes nothing while
     * superZen is null; the cached superZen keeps its old theme until superZenFlow emits.
     */
    fun saveSuperZenTheme(themeType: Int) {
        GlobalScope.launch {
        superZen?.let {
            safeUpdateThemeUnSynced(superZenDao, themeType, it.musicSwitch)
        }
        if (!isRemoteEnabled) return@launch
        superZen?.let {
            val superZenBean =
                SuperZenBean(
                    id = it.id,
                    useTime = it.useTime,
                    atmosphereType = themeType,
                    musicSwitch = it.musicSwitch
                )
            val superZenResp = getApiService().saveSuperZen(superZenBean)
            if (!(superZenResp.isSuccessful && superZenResp.body()?.isSuccessful() == true)) {
                LogUtils2.debug(TAG, "saveSuperZenTheme fail: ${superZenResp.body()}")
            } else {
                iAccount.syncAccountInfo()
            }
        }
        }
    }

    /**
     * Unlike saveSuperZenTheme, this writes even while superZen is null, because it needs no
     * cached field.
     */
    fun saveSuperZenUseTime(minute: Int, isCustomUseTime: Int) {
        GlobalScope.launch {
        safeUpdateUseTimeUnSynced(superZenDao, minute, isCustomUseTime)
        if (!isRemoteEnabled) return@launch
        superZen?.let {
            val superZenBean =
                SuperZenBean(
                    id = it.id,
                    useTime = minute,
                    atmosphereType = it.atmosphereType,
                    musicSwitch = it.musicSwitch
                )
            val superZenResp = getApiService().saveSuperZen(superZenBean)
            if (!(superZenResp.isSuccessful && superZenResp.body()?.isSuccessful() == true)) {
                LogUtils2.debug(TAG, "saveSuperZenUseTime fail: ${superZenResp.body()}")
            } else {
                iAccount.syncAccountInfo()
            }
        }
            }
    }

    /**
     * InsertLightZenTask is passed as the coroutine body itself.
     */
    fun insertLightZen(lightZen: LightZen) {
        GlobalScope.launch(block = InsertLightZenTask(lightZen, this))
    }

    /**
     * The reference is taken before launch, so edits to the same object made before the coroutine
     * runs are still included.
     */
    fun saveTempLightZen() {
        val tempLight = tempLightZen ?: run {
            LogUtils2.debug(TAG, "saveTempLightZen error tempLightZen is null")
            return
        }
        GlobalScope.launch {
            // The row must match both id and sort number; after a reorder the stored sortNumber
            // can differ from the copy's, and then only the log line below results.
            val find =
                safeFindLightZenWithSortNum(
                    lightZenDao,
                    tempLight.id,
                    tempLight.sortNumber
                )
            if (find != null) {
                find.apply {
                    spaceName = tempLight.spaceName
                    useTime = tempLight.useTime
                    isCustomUseTime = tempLight.isCustomUseTime
                    atmosphereType = tempLight.atmosphereType
                    musicSwitch = tempLight.musicSwitch
                    sortNumber = tempLight.sortNumber
                    appWhiteReqVOList = tempLight.appWhiteReqVOList
                    // Marks the row as changed locally and not yet sent.
                    isSynced = 0
                    isUserSetCustomName = tempLight.isUserSetCustomName
                }.also {
                    LogUtils2.debug(TAG, "saveTempLightZen: $it")
                    safeUpdateLightZen(lightZenDao, it)
                }
                if (!isRemoteEnabled) return@launch

                // A null white list is replaced by an empty one in the scratch copy before it is
                // sent.
                if (tempLight.appWhiteReqVOList == null) {
                    tempLight.appWhiteReqVOList = ArrayList()
                }
                val response = getApiService().saveLightZen(tempLight)
                if (isSuccess(response)) {
                    iAccount.syncAccountInfo()
                } else {
                    LogUtils2.debug(TAG, "saveTempLightZen fail: ${response.body()}")
                }
            } else {
                LogUtils2.debug(TAG, "can't find LightZen(${tempLight.id})")
            }
        }
    }

    /**
     * Changes both cached forms in memory first; the database is updated only when superZenEntity
     * is non-null.
     */
    fun changeTempSuperZenMusicSwitch(open: Boolean) {
        superZenEntity?.musicSwitch = if (open) 1 else 0
        superZen?.musicSwitch = if (open) 1 else 0
        GlobalScope.launch {
            superZenEntity?.let {
                safeUpdateSuperZen(superZenDao, it)
            }
        }
    }

    /**
     * Writes the white list straight to the row with this id, without going through tempLightZen
     * or the cache.
     */
    fun saveWhiteAppList(
         id: Int,
        data: MutableList<WhiteApp>?
    ) {
        GlobalScope.launch {
            safeUpdateWhiteAppList(lightZenDao, id, data)
        }
    }

    /**
     * Runs on the caller's thread, unlike the other writes here.
     */
    fun clearLightZens() {
        safeClearLightZen(lightZenDao)
    }

    /**
     * Each item is reloaded by id and given the caller's sortNumber; ids with no row are dropped,
     * so a list of three with one unknown id updates two rows in one batch call.
     */
    fun updateLightZenDragSort(
        data: List<LightZen>
    ) {
        GlobalScope.launch {
            val find = data.map {
                safeFindLightZen(lightZenDao, it.id)?.apply {
                    isSynced = 0
                    sortNumber = it.sortNumber
                }
            }.filterNotNull()
            safeUpdateLightZenEntityList(lightZenDao, *find .toTypedArray())

            if (!isRemoteEnabled) return@launch

            val modifyLightZenSortReqVoList = data.map {
                ModifyLightZenSortBean(
                    id = it.id,
                    sortNumber = it.sortNumber
                )
            }
            val vo = ModifyLightZenSortReqVo()
            vo.lightZenSortReqVOList = modifyLightZenSortReqVoList
            val response = getApiService().updateLightZenSort(vo)
            if (!(response.isSuccessful && response.body()?.isSuccessful() == true)) {
                LogUtils2.debug(TAG, "updateLightZenDragSort fail: ${response.body()}")
            } else {
                iAccount.syncAccountInfo()
            }
        }
    }

    /**
     * The row is matched by both id and space name.
     */
    fun deleteLightZen(lightZen: LightZen) {
        GlobalScope.launch {
            safeDeleteLightZen(lightZenDao, lightZen.id, lightZen.spaceName)
            if (!isRemoteEnabled) return@launch
            val response = getApiService().deleteLightZen(DeleteLightZenBean(lightZen.id))
            if (isSuccess(response)) {
                iAccount.syncAccountInfo()
            } else {
                LogUtils2.debug(TAG, "deleteLightZen fail: ${response.body()}")
            }
        }
    }


}

/**
 * A null spaceName becomes an empty string, and the white list is copied into a new list so that
 * edits to the LightZen do not change the entity's list.
 */
private fun LightZenEntity.toLightZen(): LightZen = LightZen(
    id, spaceName ?: "", useTime, isCustomUseTime, atmosphereType, musicSwitch, sortNumber,
    appWhiteReqVOList?.toMutableList(), isUserSetCustomName
)

// The super zen is shown as a space named "long zen"; its sort number is unused.
private fun SuperZenEntity.toSuperZen(): LightZen = LightZen(
    id, BreathApplication.getContext().getString(R.string.dialog_zen_space_long_zen), useTime,
    isCustomUseTime, atmosphereType, musicSwitch, 0
)
