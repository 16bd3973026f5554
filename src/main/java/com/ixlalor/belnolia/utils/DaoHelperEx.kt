package com.ixlalor.belnolia.utils

import com.ixlalor.belnolia.beans.WhiteApp
import com.ixlalor.belnolia.database.dao.AppTypeDao
import com.ixlalor.belnolia.database.dao.BreathDao
import com.ixlalor.belnolia.database.dao.CollectionDao
import com.ixlalor.belnolia.database.dao.LightZenDao
import com.ixlalor.belnolia.database.dao.MedalListDao
import com.ixlalor.belnolia.database.dao.MedalRuleDao
import com.ixlalor.belnolia.database.dao.SuperZenDao
import com.ixlalor.belnolia.database.dao.ZenResultDao
import com.ixlalor.belnolia.database.entity.AppTypeEntity
import com.ixlalor.belnolia.database.entity.BreathDataEntity
import com.ixlalor.belnolia.database.entity.CollectionEntity
import com.ixlalor.belnolia.database.entity.LightZenEntity
import com.ixlalor.belnolia.database.entity.MedalListEntity
import com.ixlalor.belnolia.database.entity.MedalRuleEntity
import com.ixlalor.belnolia.database.entity.SuperZenEntity
import com.ixlalor.belnolia.database.entity.ZenResultEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * This tag is file-private, so every helper here logs under it. The message text names the helper
 * that failed.
 */
private const val TAG = "DaoHelperEx"

/**
 * 获取应用类型包名列表
 * @param type 应用类型
 * @return 包名列表
 */
fun AppTypeDao.safeGetPackageNameList(type: Int): List<String> {
    // Every helper in this file follows the same pattern. runCatching catches any Throwable, not
    // only exceptions, logs its message and returns a fallback instead of rethrowing. Callers get
    // a default value, not a database error; the only exception is a throwing onFailure callback.
    return runCatching {
        getPackageNamesByCategory(type)
    }.getOrElse {
        // An empty list here means either no matching rows or a failed query. Only the log tells
        // them apart.
        LogUtils2.error(TAG, "AppTypeDao safeGetPackageNameList onFailure error:${it.message}")
        // 返回默认空列表
        emptyList()
    }
}

/**
 * 查询所有被软删除的轻禅空间
 * @return 被软删除的轻禅空间列表
 */
fun LightZenDao.safeGetSoftDeletedLightZenList(): List<LightZenEntity> {
    return runCatching {
        getDeleted()
    }.getOrElse {
        LogUtils2.error(TAG, "LightZenDao safeGetSoftDeletedLightZenList onFailure error:${it.message}")
        // 返回默认空列表
        emptyList()
    }
}

/**
 * 获取所有深度禅定数据
 * @return 深度禅定数据列表
 */
fun SuperZenDao.safeGetSuperZenList(): List<SuperZenEntity> {
    return runCatching {
        getAll()
    }.getOrElse {
        LogUtils2.error(TAG, "LightZenDao safeGetSuperZenList onFailure error:${it.message}")
        // 返回默认空列表
        emptyList()
    }
}

/**
 * 获取所有深度禅定数据
 * @return 深度禅定数据列表的Flow
 */
fun SuperZenDao.safeGetSuperZenListFlow(): Flow<List<SuperZenEntity>> {
    // Only a failure while obtaining the Flow is caught here. A Flow is cold, so anything thrown
    // later while it is being collected goes to the collector, not to this handler.
    return runCatching {
        observeAll()
    }.getOrElse {
        LogUtils2.error(TAG, "LightZenDao safeGetSuperZenListFlow onFailure error:${it.message}")
        // 返回默认空列表
        flow {
            // The fallback emits one empty list and then completes, so a collector on this path
            // gets no later updates.
            emit(emptyList<SuperZenEntity>())
        }
    }
}

/**
 * 获取所有未同步的禅定记录
 * @param onFailure 异常回调
 */
fun ZenResultDao.safeGetUnSyncedZenResults(
    onFailure: ((exception: Throwable) -> Unit)? = null
): List<ZenResultEntity> {
    return runCatching {
        getUnsynced()
    }.getOrElse {
        // The callback runs before the log line and outside runCatching. If it throws, that
        // exception leaves this function and the original error is never logged.
        onFailure?.invoke(it)
        LogUtils2.error(TAG, "ZenResultDao safeGetUnSyncedZenResults onFailure error:${it.message}")
        // 返回默认空列表
        emptyList()
    }
}

/**
 * 获取所有禅定记录
 * @return 禅定记录列表
 */
fun ZenResultDao.safeGetZenResults(): List<ZenResultEntity> {
    return runCatching {
        getAllOrdered()
    }.getOrElse {
        LogUtils2.error(TAG, "ZenResultDao safeGetZenResults onFailure error:${it.message}")
        // 返回默认空列表
        emptyList()
    }
}

/**
 * 获取所有禅定记录
 * @return 禅定列表的Flow
 */
fun ZenResultDao.safeGetZenResultsListFlow(): Flow<List<ZenResultEntity>> {
    return runCatching {
        observeAll()
    }.getOrElse {
        LogUtils2.error(TAG, "ZenResultDao safeGetZenResultsListFlow onFailure error:${it.message}")
        // 返回默认空列表
        flow { emit(emptyList<ZenResultEntity>()) }
    }
}

/**
 * 获取禅定记录总数
 * @return 禅定记录总数，-1表示查询失败
 */
fun ZenResultDao.safeGetZenTimes(): Long {
    // -1 keeps a failed query apart from a real count of 0. Callers that add up or compare counts
    // must check for it first.
    return runCatching {
        count()
    }.getOrElse {
        LogUtils2.error(TAG, "ZenResultDao safeGetZenTimes onFailure error:${it.message}")
        // 返回默认值-1
        -1L
    }
}

/**
 * 插入勋章列表数据
 * @param entity 勋章列表数据，可以为null
 */
fun MedalListDao.safeInsertMedalList(entity: MedalListEntity?) {
    // Write helpers return Unit, so a failed write shows up only in the log and the caller cannot
    // react to it.
    runCatching {
        // A null entity is a silent no-op: no insert and no log line. The same holds for every
        // nullable write helper below.
        entity?.let { insert(it) }
    }.onFailure {
        LogUtils2.error(TAG, "MedalListDao safeInsert onFailure error:${it.message}")
        // 静默处理错误，不进行重试
    }
}

/**
 * 插入勋章规则数据
 * @param entity 勋章规则数据，可以为null
 */
fun MedalRuleDao.safeInsertMedalRule(entity: MedalRuleEntity?) {
    runCatching {
        entity?.let { insert(it) }
    }.onFailure {
        LogUtils2.error(TAG, "MedalRuleDao safeInsert onFailure error:${it.message}")
        // 静默处理错误，不进行重试
    }
}

/**
 * 插入呼吸数据
 * @param breathDataEntity 呼吸数据，可以为null
 */
fun BreathDao.safeInsertBreathData(breathDataEntity: BreathDataEntity?) {
    runCatching {
        breathDataEntity?.let { insert(it) }
    }.onFailure {
        LogUtils2.error(TAG, "LightZenDao safeInsertBreathData onFailure error:${it.message}")
        // 静默处理错误，不进行重试
    }
}

/**
 * 插入收集状态数据
 * @param entity 收集状态数据，可以为null
 */
fun CollectionDao.safeInsertCollectionStatus(entity: CollectionEntity?) {
    runCatching {
        entity?.let { insert(it) }
    }.onFailure {
        LogUtils2.error(TAG, "CollectionDao safeInsertCollectionStatus onFailure error:${it.message}")
        // 静默处理错误，不进行重试
    }
}

/**
 * 插入收集状态列表数据
 * @param list 收集状态列表数据，可以为null
 */
fun CollectionDao.safeInsertCollections(list: List<CollectionEntity>?) {
    runCatching {
        // Only a null list is skipped. An empty list still reaches insertAll.
        list?.let { insertAll(it) }
    }.onFailure {
        LogUtils2.error(TAG, "CollectionDao safeInsertCollections onFailure error:${it.message}")
        // 静默处理错误，不进行重试
    }
}

/**
 * 修改禅定记录表中的空间名称
 * @param oldSpaceName 旧空间名称，不能为null或空字符串
 * @param newSpaceName 新空间名称，不能为null或空字符串
 */
fun ZenResultDao.safeModifySpaceName(oldSpaceName: String?, newSpaceName: String?) {
    runCatching {
        // Both names must be non-empty. If either is null or "", nothing is renamed and nothing is
        // logged. isNullOrEmpty also lets the compiler treat both as non-null inside the call.
        if (!oldSpaceName.isNullOrEmpty() && !newSpaceName.isNullOrEmpty()) {
            renameSpace(oldSpaceName, newSpaceName)
        }
    }.onFailure {
        LogUtils2.error(TAG, "ZenResultDao safeModifySpaceName onFailure error:${it.message}")
        // 静默处理错误，不进行重试
    }
}

/**
 * 查询指定开始时间的呼吸数据是否存在
 * @param start 开始时间
 * @return 存在的呼吸数据数量，-1表示查询失败
 */
fun BreathDao.safeQueryColumnExists(start: Long): Int {
    // 0 means no row with this start and -1 means the query failed. A caller testing "> 0"
    // therefore treats a failure the same as an absent row.
    return runCatching {
        countByStart(start)
    }.getOrElse {
        LogUtils2.error(TAG, "LightZenDao safeQueryColExits onFailure error:${it.message}")
        // 返回默认值-1
        -1
    }
}

/**
 * 查询第一条禅定记录
 * @return 禅定记录，可能为null
 */
fun ZenResultDao.safeQueryFirstZenResult(): ZenResultEntity? {
    // Null here means either no record or a failed query, and the return value alone cannot tell
    // the two apart.
    return runCatching {
        getOldest()
    }.getOrElse {
        LogUtils2.error(TAG, "ZenResultDao safeQueryFirstZenResult onFailure error:${it.message}")
        // 返回默认值null
        null
    }
}

/**
 * 根据开始时间戳和结束时间戳查询禅定记录
 * @param startTime 开始时间戳
 * @param endTime 结束时间戳
 * @return 符合条件的禅定记录，可能为null
 */
fun ZenResultDao.safeQueryResultByStartTimeAndEndTime(startTime: Long, endTime: Long): ZenResultEntity? {
    // As with the oldest-record query, null covers both "nothing in this range" and "query
    // failed".
    return runCatching {
        getByTimeRange(startTime, endTime)
    }.getOrElse {
        LogUtils2.error(TAG, "ZenResultDao safeQueryResultByStartTimeAndEndTime onFailure error:${it.message}")
        // 返回默认值null
        null
    }
}

/**
 * 查询指定时间段内的禅定记录，用于周统计
 * @param startTime 开始时间戳
 * @param endTime 结束时间戳
 * @return 时间段内的禅定记录列表
 */
fun ZenResultDao.safeQueryZenWeekStat(startTime: Long, endTime: Long): List<ZenResultEntity> {
    return runCatching {
        getBetween(startTime, endTime)
    }.getOrElse {
        LogUtils2.error(TAG, "ZenResultDao safeQueryZenWeekStat onFailure error:${it.message}")
        // 返回默认空列表
        emptyList()
    }
}

/**
 * 保存应用类型记录
 * @param entity 应用类型记录，可能为null
 */
fun AppTypeDao.safeSaveAppType(entity: AppTypeEntity?) {
    runCatching {
        // The named argument binds to the DAO parameter called appType, so renaming that parameter
        // breaks this call.
        entity?.let { insert(appType = it) }
    }.onFailure {
        LogUtils2.error(TAG, "AppTypeDao safeSaveAppType onFailure error:${it.message}")
        // 静默处理错误，不进行重试
    }
}

/**
 * 保存禅定记录
 * @param entity 禅定记录，可能为null
 */
fun ZenResultDao.safeSaveZenResult(entity: ZenResultEntity?) {
    runCatching {
        entity?.let { insert(it) }
    }.onFailure {
        LogUtils2.error(TAG, "ZenResultDao safeSaveZenResult onFailure error:${it.message}")
        // 静默处理错误，不进行重试
    }
}

/**
 * 删除指定id的已同步轻禅空间
 * @param id 轻禅空间id
 */
fun LightZenDao.safeDeleteSyncedLightZenById(id: Int) {
    runCatching {
        markDeleted(id)
    }.onFailure {
        LogUtils2.error(TAG, "LightZenDao safeDeleteSynced onFailure error:${it.message}")
        // 静默处理错误，不进行重试
    }
}

/**
 * 删除所有已同步的轻禅数据
 */
fun LightZenDao.safeDeleteAllSyncedLightZen() {
    runCatching {
        markAllDeleted()
    }.onFailure {
        LogUtils2.error(TAG, "LightZenDao safeDeleteSynced onFailure error:${it.message}")
        // 静默处理错误，不进行重试
    }
}

/**
 * 更新勋章列表数据
 * @param entity 勋章列表数据，可以为null
 */
fun MedalListDao.safeUpdateMedalList(entity: MedalListEntity?) {
    runCatching {
        entity?.let { update(it) }
    }.onFailure {
        LogUtils2.error(TAG, "MedalListDao safeUpdate onFailure error:${it.message}")
        // 静默处理错误，不进行重试
    }
}

/**
 * 更新勋章规则数据
 * @param entity 勋章规则数据，可以为null
 */
fun MedalRuleDao.safeUpdateMedalRule(entity: MedalRuleEntity?) {
    runCatching {
        entity?.let { update(it) }
    }.onFailure {
        LogUtils2.error(TAG, "MedalRuleDao safeUpdate onFailure error:${it.message}")
        // 静默处理错误，不进行重试
    }
}

/**
 * 更新指定id的呼吸数据为已同步状态
 * @param id 呼吸数据id
 */
fun BreathDao.safeUpdateBreathToSynced(id: Long) {
    runCatching {
        markSyncedById(id)
    }.onFailure {
        LogUtils2.error(TAG, "LightZenDao safeUpdateBreathToSynced onFailure error:${it.message}")
        // 静默处理错误，不进行重试
    }
}

/**
 * 清除呼吸数据
 */
fun BreathDao.safeClearBreathData() {
    runCatching {
        clear()
    }.onFailure {
        LogUtils2.error(TAG, "LightZenDao safeUpdateSuperZen onFailure error:${it.message}")
        // 静默处理错误，不进行重试
    }
}

/**
 * 更新收集状态数据
 * @param entity 收集状态数据，可以为null
 */
fun CollectionDao.safeUpdateCollectionStatus(entity: CollectionEntity?) {
    runCatching {
        entity?.let { update(it) }
    }.onFailure {
        LogUtils2.error(TAG, "CollectionDao safeUpdateCollectionStatus onFailure error:${it.message}")
        // 静默处理错误，不进行重试
    }
}

/**
 * 删除轻禅空间
 *
 */
fun LightZenDao.safeClearLightZen() {
    runCatching {
        clear()
    }.onFailure {
        LogUtils2.error(TAG, "LightZenDao safeClear onFailure error:${it.message}")
        // 静默处理错误，不进行重试
    }
}

/**
 * 更新轻禅空间
 * @param entity 轻禅数据，可能为null
 */
fun LightZenDao.safeUpdateLightZen(entity: LightZenEntity?) {
    runCatching {
        // This update goes through insert rather than update, so an existing row is handled the
        // way insert handles it.
        entity?.let { insert(it) }
    }.onFailure {
        LogUtils2.error(TAG, "LightZenDao safeUpdateLightZen onFailure error:${it.message}")
        // 静默处理错误，不进行重试
    }
}

/**
 * 删除勋章列表
 */
fun MedalListDao.safeClearMedalList() {
    runCatching {
        clear()
    }.onFailure {
        LogUtils2.error(TAG, "MedalListDao safeClear onFailure error:${it.message}")
        // 静默处理错误，不进行重试
    }
}

/**
 * 更新多个轻禅空间
 *
 * @param entities 轻禅空间数据列表
 */
fun LightZenDao.safeUpdateLightZenEntityList(vararg entities: LightZenEntity) {
    runCatching {
        // The spread passes the vararg array on unchanged. Called with no arguments, the DAO
        // receives an empty array.
        update(*entities)
    }.onFailure {
        LogUtils2.error(TAG, "LightZenDao safeUpdateLightZenEntityList onFailure error:${it.message}")
        // 静默处理错误，不进行重试
    }
}

/**
 * 删除勋章规则
 */
fun MedalRuleDao.safeClearMedalRule() {
    runCatching {
        clear()
    }.onFailure {
        LogUtils2.error(TAG, "MedalRuleDao safeClear onFailure error:${it.message}")
        // 静默处理错误，不进行重试
    }
}

/**
 * 更新SuperZen表的数据记录
 *
 * @param zenEntity 深度禅定的数据实体
 */
fun SuperZenDao.safeUpdateSuperZen(zenEntity: SuperZenEntity?) {
    runCatching {
        // Like the light zen update, this calls insert, so an existing row is handled the way
        // insert handles it.
        zenEntity?.let { insert(it) }
    }.onFailure {
        LogUtils2.error(TAG, "LightZenDao safeUpdateSuperZen onFailure error:${it.message}")
        // 静默处理错误，不进行重试
    }
}

/**
 * 删除禅定记录
 */
fun ZenResultDao.safeClearZenResult() {
    runCatching {
        clear()
    }.onFailure {
        LogUtils2.error(TAG, "ZenResultDao safeClear onFailure error:${it.message}")
        // 静默处理错误，不进行重试
    }
}

/**
 * 更新SuperZen表数据为已同步
 *
 * @param id 深度禅定的id
 */
fun SuperZenDao.safeUpdateSuperZenId(id: Int) {
    runCatching {
        markSynced(id)
    }.onFailure {
        LogUtils2.error(TAG, "LightZenDao safeUpdateSuperZenId onFailure error:${it.message}")
        // 静默处理错误，不进行重试
    }
}

/**
 * 删除指定id的呼吸数据
 * @param id 呼吸数据id
 */
fun BreathDao.safeDeleteBreathById(id: Long) {
    runCatching {
        deleteById(id)
    }.onFailure {
        LogUtils2.error(TAG, "LightZenDao safeDeleteBreathById onFailure error:${it.message}")
        // 静默处理错误，不进行重试
    }
}

/**
 * 根据开始时间更新同步状态
 * @param start 开始时间
 */
fun BreathDao.safeUpdateSyncStatus(start: Long) {
    runCatching {
        markSyncedByStart(start)
    }.onFailure {
        LogUtils2.error(TAG, "LightZenDao safeUpdateSyncStatus onFailure error:${it.message}")
        // 静默处理错误，不进行重试
    }
}

/**
 * 删除指定id和空间名的轻禅空间
 * @param id 轻禅空间id
 * @param spaceName 空间名称
 */
fun LightZenDao.safeDeleteLightZen(id: Int, spaceName: String?) {
    runCatching {
        // A null space name skips the delete without logging, so the row stays in place.
        spaceName?.let { deleteByIdAndSpaceName(id, it) }
    }.onFailure {
        LogUtils2.error(TAG, "LightZenDao safeDeleteLightZen onFailure error:${it.message}")
        // 静默处理错误，不进行重试
    }
}

/**
 * 更新SuperZen表数据的atmosphereType和musicSwitch未同步状态
 *
 * @param atmosphereType 氛围类型
 * @param musicSwitch 音乐开关
 */
fun SuperZenDao.safeUpdateThemeUnSynced(atmosphereType: Int, musicSwitch: Int) {
    runCatching {
        updateAtmosphereAndMusic(atmosphereType, musicSwitch)
    }.onFailure {
        LogUtils2.error(TAG, "LightZenDao safeUpdateThemeUnSynced onFailure error:${it.message}")
        // 静默处理错误，不进行重试
    }
}

/**
 * 删除过期的收集状态数据
 */
fun CollectionDao.safeDeleteOverdueData(expiredTime: Long) {
    runCatching {
        deleteExpired(expiredTime)
    }.onFailure {
        LogUtils2.error(TAG, "CollectionDao safeDeleteOverdueData onFailure error:${it.message}")
        // 静默处理错误，不进行重试
    }
}

/**
 * 更新SuperZen表数据的useTime、isCustomUseTime、atmosphereType、musicSwitch和同步状态
 *
 * @param useTime 使用时长
 * @param isCustomUseTime 是否自定义使用时长
 * @param atmosphereType 氛围类型
 * @param musicSwitch 音乐开关
 * @param isSynced 是否已同步
 */
fun SuperZenDao.safeUpdateUseTimeAndTheme(useTime: Int, isCustomUseTime: Int, atmosphereType: Int, musicSwitch: Int, isSynced: Int) {
    runCatching {
        updateSettings(useTime, isCustomUseTime, atmosphereType, musicSwitch, isSynced)
    }.onFailure {
        LogUtils2.error(TAG, "LightZenDao safeUpdateUseTimeAndTheme onFailure error:${it.message}")
        // 静默处理错误，不进行重试
    }
}

/**
 * 删除已同步的呼吸数据
 */
fun BreathDao.safeDeleteAllSyncedBreath() {
    runCatching {
        deleteSynced()
    }.onFailure {
        LogUtils2.error(TAG, "LightZenDao safeDeleteSynced onFailure error:${it.message}")
        // 静默处理错误，不进行重试
    }
}

/**
 * 更新SuperZen表数据的useTime、isCustomUseTime未同步状态
 *
 * @param useTime 使用时长
 * @param isCustomUseTime 是否自定义使用时长
 */
fun SuperZenDao.safeUpdateUseTimeUnSynced(useTime: Int, isCustomUseTime: Int) {
    runCatching {
        updateUseTime(useTime, isCustomUseTime)
    }.onFailure {
        LogUtils2.error(TAG, "LightZenDao safeUpdateUseTimeUnSynced onFailure error:${it.message}")
        // 静默处理错误，不进行重试
    }
}

/**
 * 删除已成功上传的禅定记录
 */
fun ZenResultDao.safeDeleteSyncedZenResult() {
    runCatching {
        deleteSynced()
    }.onFailure {
        LogUtils2.error(TAG, "ZenResultDao safeDeleteSynced onFailure error:${it.message}")
        // 静默处理错误，不进行重试
    }
}

/**
 * 根据id更新轻禅数据的appWhiteReqVOList字段
 *
 * @param id 轻禅数据的id
 * @param appWhiteReqVOList 白名单列表
 */
fun LightZenDao.safeUpdateWhiteAppList(id: Int, appWhiteReqVOList: List<WhiteApp>?) {
    runCatching {
        // Unlike the other write helpers, this one passes a null list straight to the DAO instead
        // of skipping the call.
        updateWhiteApps(id, appWhiteReqVOList)
    }.onFailure {
        LogUtils2.error(TAG, "LightZenDao safeUpdateWhiteAppList onFailure error:${it.message}")
        // 静默处理错误，不进行重试
    }
}

/**
 * 删除已上传同步的呼吸数据
 */
fun BreathDao.safeDeleteSyncedBreath() {
    runCatching {
        deleteSyncedRecords()
    }.onFailure {
        LogUtils2.error(TAG, "LightZenDao safeDeleteSyncedBreath onFailure error:${it.message}")
        // 静默处理错误，不进行重试
    }
}

/**
 * 获取轻禅空间
 * @param id 轻禅空间id
 */
fun LightZenDao.safeFindLightZen(id: Int): LightZenEntity? {
    return runCatching {
        getById(id)
    }.getOrElse {
        LogUtils2.error(TAG, "LightZenDao safeFindLightZen onFailure error:${it.message}")
        // 返回默认值null
        null
    }
}

/**
 * 获取指定sortNumber的轻禅空间
 *
 * @param id 轻禅数据的id
 * @param sortNumber 要查询的轻禅空间的sortNumber
 * @return 轻禅数据实体，如果不存在则返回null
 */
fun LightZenDao.safeFindLightZenWithSortNum(id: Int, sortNumber: Int): LightZenEntity? {
    return runCatching {
        getByIdAndSortNumber(id, sortNumber)
    }.getOrElse {
        LogUtils2.error(TAG, "LightZenDao safeFindLightZenWithSortNum onFailure error:${it.message}")
        // 返回默认值null
        null
    }
}

/**
 * 获取指定时间段内的收集状态数据
 * @param key 查询的键，为null时返回null
 * @return 收集状态列表
 */
fun CollectionDao.safeGetCollectionStatus(key: String?, startTime: Long, endTime: Long): List<CollectionEntity>? {
    // A null key skips the query and returns null, and a failed query also returns null. Callers
    // cannot tell these cases apart by the result.
    return runCatching {
        key?.let { getByKeyAndTimeRange(it, startTime, endTime) }
    }.getOrElse {
        LogUtils2.error(TAG, "CollectionDao safeGetCollectionStatus onFailure error:${it.message}")
        // 返回默认值null
        null
    }
}

/**
 * 获取轻禅空间列表
 * @return 轻禅空间列表
 */
fun LightZenDao.safeGetLightZenList(): List<LightZenEntity> {
    // The empty-list fallback also appears when there are simply no active spaces, so an empty
    // result is not proof of failure.
    return runCatching {
        getActive()
    }.getOrElse {
        LogUtils2.error(TAG, "LightZenDao safeGetLightZenList onFailure error:${it.message}")
        // 返回默认空列表
        emptyList()
    }
}

/**
 * 获取轻禅空间列表
 * @return 轻禅空间列表的Flow
 */
fun LightZenDao.safeGetLightZenListFlow(): Flow<List<LightZenEntity>> {
    return runCatching {
        observeActive()
    }.getOrElse {
        LogUtils2.error(TAG, "LightZenDao safeGetLightZenListFlow onFailure error:${it.message}")
        // 返回默认空列表
        flow { emit(emptyList<LightZenEntity>()) }
    }
}

/**
 * 获取勋章id
 * @return 勋章id列表
 */
fun MedalListDao.safeGetMedalId(): List<Int> {
    return runCatching {
        getIds()
    }.getOrElse {
        LogUtils2.error(TAG, "MedalListDao safeGetMedalId onFailure error:${it.message}")
        // 返回默认空列表
        emptyList()
    }
}

/**
 * 获取勋章列表
 * @return 勋章列表
 */
fun MedalListDao.safeGetMedalList(): List<MedalListEntity> {
    return runCatching {
        getAll()
    }.getOrElse {
        LogUtils2.error(TAG, "MedalListDao safeGetMedalList onFailure error:${it.message}")
        // 返回默认空列表
        emptyList()
    }
}

/**
 * 获取勋章列表Flow
 */
fun MedalListDao.safeGetMedalListFlow(): Flow<List<MedalListEntity>> {
    return runCatching {
        observeAll()
    }.getOrElse {
        LogUtils2.error(TAG, "MedalListDao safeGetMedalListFlow onFailure error:${it.message}")
        // 返回默认空列表
        flow { emit(emptyList<MedalListEntity>()) }
    }
}

/**
 * 获取勋章规则
 * @return 勋章规则列表
 */
fun MedalRuleDao.safeGetMedalRule(): List<MedalRuleEntity> {
    // Returns an empty list on failure, the same as for a table with no rules. Code that treats an
    // empty rule set as "nothing to award" gets the same outcome in both cases.
    return runCatching {
        getAllRules()
    }.getOrElse {
        LogUtils2.error(TAG, "MedalRuleDao safeGetMedalRule onFailure error:${it.message}")
        // 返回默认空列表
        emptyList()
    }
}

/**
 * 根据id查询勋章规则
 * @param id 勋章id
 * @return 勋章规则，可能为null
 */
fun MedalRuleDao.safeGetMedalRuleById(id: Int): MedalRuleEntity? {
    return runCatching {
        getRuleById(id)
    }.getOrElse {
        LogUtils2.error(TAG, "MedalRuleDao safeGetMedalRuleById onFailure error:${it.message}")
        // 返回默认值null
        null
    }
}

/**
 * 获取勋章规则Flow
 */
fun MedalRuleDao.safeGetMedalRuleFlow(): Flow<List<MedalRuleEntity>> {
    return runCatching {
        observeAll()
    }.getOrElse {
        LogUtils2.error(TAG, "MedalRuleDao safeGetMedalRuleFlow onFailure error:${it.message}")
        // 返回默认空列表
        flow { emit(emptyList<MedalRuleEntity>()) }
    }
}

/**
 *  获取勋章规则id列表
 */
fun MedalRuleDao.safeGetMedalRuleId(): List<Int> {
    return runCatching {
        // On failure this yields no ids. A caller that compares this list with freshly fetched
        // rules to decide what to insert will see every rule as new.
        getIds()
    }.getOrElse {
        LogUtils2.error(TAG, "MedalRuleDao safeGetMedalRuleId onFailure error:${it.message}")
        // 返回默认空列表
        emptyList()
    }
}

/**
 * 获取禅定里程限制的勋章规则
 * @return 勋章规则列表
 */
fun MedalRuleDao.safeGetMileageMedalRule(): List<MedalRuleEntity> {
    return runCatching {
        getSpecialRules()
    }.getOrElse {
        LogUtils2.error(TAG, "MedalRuleDao safeGetMileageMedalRule onFailure error:${it.message}")
        // 返回默认空列表
        emptyList()
    }
}

/**
 * 获取还未上传的呼吸数据
 * @return 呼吸数据列表
 */
fun BreathDao.safeGetNoSyncData(): List<BreathDataEntity> {
    return runCatching {
        getUnsyncedBreathData()
    }.getOrElse {
        LogUtils2.error(TAG, "LightZenDao safeGetNoSyncData onFailure error:${it.message}")
        // 返回默认空列表
        emptyList()
    }
}

/**
 * 获取非禅定里程限制的勋章规则
 * @return 勋章规则列表
 */
fun MedalRuleDao.safeGetNotMileageMedalRule(): List<MedalRuleEntity> {
    return runCatching {
        getNonSpecialRules()
    }.getOrElse {
        LogUtils2.error(TAG, "MedalRuleDao safeGetNotMileageMedalRule onFailure error:${it.message}")
        // 返回默认空列表
        emptyList()
    }
}
