/*
 * Wraps one call on a DAO in runCatching and swaps anything it throws for a logged fallback, so a
 * database error does not reach the caller as an exception. Reads fall back to an empty list,
 * null, -1, or a flow that emits one empty list. Writes log the error and return nothing. The
 * functions are independent top-level functions that share only TAG, so they may be called in any
 * order. For most reads, a failed query looks the same to the caller as a query that found no
 * rows; safeGetUnSyncedZenResults is the one wrapper that can report the Throwable back.
 */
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
 * Every LogUtils2.error call here uses this one tag. Only the text of the message, which has a
 * label and the exception message, shows which wrapper logged it.
 */
private const val TAG = "DaoHelperEx"

/**
 * 获取应用类型包名列表
 * @param type 应用类型
 * @return 包名列表
 */
fun safeGetPackageNameList(dao: AppTypeDao, type: Int): List<String> {
    // The dao is the receiver of runCatching, so getPackageNamesByCategory is called on it
    // directly. getOrElse runs only if that call throws. For example, a database error gives the
    // caller emptyList(), which is the same result as a category that has no packages.
    return dao.runCatching {
        getPackageNamesByCategory(type)
    }.getOrElse {
        // it.message may be null, and the string template then prints the word null. The exception
        // and its stack trace are not passed to the logger, only the message text.
        LogUtils2.error(TAG, "AppTypeDao safeGetPackageNameList onFailure error:${it.message}")
        // 返回默认空列表
        emptyList()
    }
}

/**
 * 查询所有被软删除的轻禅空间
 * @return 被软删除的轻禅空间列表
 */
fun safeGetSoftDeletedLightZenList(dao: LightZenDao): List<LightZenEntity> {
    // The DAO's list comes back unchanged. The empty-list fallback applies only when getDeleted
    // throws.
    return dao.runCatching {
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
fun safeGetSuperZenList(dao: SuperZenDao): List<SuperZenEntity> {
    // When getAll fails, the caller gets the same value it would get from an empty table.
    return dao.runCatching {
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
fun safeGetSuperZenListFlow(dao: SuperZenDao): Flow<List<SuperZenEntity>> {
    // runCatching guards only the call to observeAll that builds the Flow. An exception thrown
    // later, while the Flow is being collected, happens outside this block and reaches the
    // collector unhandled.
    return dao.runCatching {
        observeAll()
    }.getOrElse {
        LogUtils2.error(TAG, "LightZenDao safeGetSuperZenListFlow onFailure error:${it.message}")
        // 返回默认空列表
        flow {
            // This fallback flow is cold. Each collector gets exactly one empty list and then the
            // flow completes, so there are no further updates after a failure.
            emit(emptyList<SuperZenEntity>())
        }
    }
}

/**
 * 获取所有未同步的禅定记录
 * @param onFailure 异常回调
 */
fun safeGetUnSyncedZenResults(dao: ZenResultDao, onFailure: ((exception: Throwable) -> Unit)? = null
): List<ZenResultEntity> {
    // The result is the list from getUnsynced when it succeeds. onFailure is optional and gets the
    // raw Throwable, so a caller can tell a failed query apart from "nothing unsynced", which both
    // return an empty list.
    return dao.runCatching {
        getUnsynced()
    }.getOrElse {
        // The callback runs before the log line. getOrElse does not guard its own lambda, so if
        // onFailure throws, that exception propagates, the error is not logged, and no empty list
        // is returned.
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
fun safeGetZenResults(dao: ZenResultDao): List<ZenResultEntity> {
    return dao.runCatching {
        // Whatever order getAllOrdered produces is passed through unchanged. Only a thrown error
        // changes the result, to an empty list.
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
fun safeGetZenResultsListFlow(dao: ZenResultDao): Flow<List<ZenResultEntity>> {
    // As with the other Flow wrappers, a failure while the Flow is being collected is not caught
    // here. Only a failure while the Flow is being created falls back to the single-empty-list
    // flow.
    return dao.runCatching {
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
fun safeGetZenTimes(dao: ZenResultDao): Long {
    // count() gives a value of 0 or more when it succeeds, so -1L is reserved for failure. Callers
    // must check for a negative value before they show the number or do arithmetic with it.
    return dao.runCatching {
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
fun safeInsertMedalList(dao: MedalListDao, entity: MedalListEntity?) {
    // When entity is null, the let block is skipped and runCatching succeeds with a null value, so
    // nothing is inserted and nothing is logged. The Result returned by onFailure is discarded.
    dao.runCatching {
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
fun safeInsertMedalRule(dao: MedalRuleDao, entity: MedalRuleEntity?) {
    dao.runCatching {
        // Same null handling as the other single-entity writes: a null rule is a silent no-op, not
        // an error.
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
fun safeInsertBreathData(dao: BreathDao, breathDataEntity: BreathDataEntity?) {
    dao.runCatching {
        // A null breathDataEntity skips the insert. Only an exception thrown by insert is logged.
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
fun safeInsertCollectionStatus(dao: CollectionDao, entity: CollectionEntity?) {
    dao.runCatching {
        // A null entity means no database call is made.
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
fun safeInsertCollections(dao: CollectionDao, list: List<CollectionEntity>?) {
    dao.runCatching {
        // Only a null list is skipped. An empty list is still passed to insertAll.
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
fun safeModifySpaceName(dao: ZenResultDao, oldSpaceName: String?, newSpaceName: String?) {
    dao.runCatching {
        // Both names must be non-null and non-empty. isNullOrEmpty lets the compiler treat them as
        // String inside the block. For example, ("A", "") skips the rename and logs nothing. A
        // name made only of spaces passes this check.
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
fun safeQueryColumnExists(dao: BreathDao, start: Long): Int {
    // countByStart returns the number of rows for this start time, so 0 means absent and a
    // positive value means present. A caller that only tests for > 0 treats a failure (-1) the
    // same as absent.
    return dao.runCatching {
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
fun safeQueryFirstZenResult(dao: ZenResultDao): ZenResultEntity? {
    return dao.runCatching {
        // null has two meanings here: no record was found, or the query threw. Only the log tells
        // them apart.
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
fun safeQueryResultByStartTimeAndEndTime(dao: ZenResultDao, startTime: Long, endTime: Long): ZenResultEntity? {
    return dao.runCatching {
        // Both timestamps are passed to getByTimeRange in their given order, startTime then
        // endTime. Nothing here checks that startTime is not after endTime.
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
fun safeQueryZenWeekStat(dao: ZenResultDao, startTime: Long, endTime: Long): List<ZenResultEntity> {
    return dao.runCatching {
        // The bounds are passed through unchecked. If the query fails, the caller gets an empty
        // list, which looks the same as a week with no records.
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
fun safeSaveAppType(dao: AppTypeDao, entity: AppTypeEntity?) {
    dao.runCatching {
        // A null entity skips the insert without logging.
        entity?.let { insert(it) }
    }.onFailure {
        LogUtils2.error(TAG, "AppTypeDao safeSaveAppType onFailure error:${it.message}")
        // 静默处理错误，不进行重试
    }
}

/**
 * 保存禅定记录
 * @param entity 禅定记录，可能为null
 */
fun safeSaveZenResult(dao: ZenResultDao, entity: ZenResultEntity?) {
    dao.runCatching {
        // A null entity is a silent no-op. Whether an existing row is replaced depends on how
        // insert is declared in ZenResultDao.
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
fun safeDeleteSyncedLightZenById(dao: LightZenDao, id: Int) {
    dao.runCatching {
        // Only markDeleted is called, with the given id. Nothing in this wrapper checks the row's
        // sync state.
        markDeleted(id)
    }.onFailure {
        LogUtils2.error(TAG, "LightZenDao safeDeleteSynced onFailure error:${it.message}")
        // 静默处理错误，不进行重试
    }
}

/**
 * 删除所有已同步的轻禅数据
 */
fun safeDeleteAllSyncedLightZen(dao: LightZenDao) {
    dao.runCatching {
        // markAllDeleted takes no arguments, so the call is not filtered by anything supplied
        // here.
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
fun safeUpdateMedalList(dao: MedalListDao, entity: MedalListEntity?) {
    dao.runCatching {
        // A null entity skips the update. A non-null entity that matches no row is left to the
        // DAO's update behaviour.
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
fun safeUpdateMedalRule(dao: MedalRuleDao, entity: MedalRuleEntity?) {
    dao.runCatching {
        // Same pattern as safeUpdateMedalList, for rules.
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
fun safeUpdateBreathToSynced(dao: BreathDao, id: Long) {
    dao.runCatching {
        // Only this id is marked. Other unsynced rows are left unchanged.
        markSyncedById(id)
    }.onFailure {
        LogUtils2.error(TAG, "LightZenDao safeUpdateBreathToSynced onFailure error:${it.message}")
        // 静默处理错误，不进行重试
    }
}

/**
 * 清除呼吸数据
 */
fun safeClearBreathData(dao: BreathDao) {
    dao.runCatching {
        // clear() takes no filter. Every row it removes is gone even if it was never synced.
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
fun safeUpdateCollectionStatus(dao: CollectionDao, entity: CollectionEntity?) {
    dao.runCatching {
        // A null entity means no update call is made.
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
fun safeClearLightZen(dao: LightZenDao) {
    dao.runCatching {
        // clear() runs unconditionally. Errors are logged and the caller cannot detect them.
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
fun safeUpdateLightZen(dao: LightZenDao, entity: LightZenEntity?) {
    dao.runCatching {
        // Although this wrapper is named as an update, it calls insert. How an existing row with
        // the same key is handled depends on the conflict strategy declared on insert.
        entity?.let { insert(it) }
    }.onFailure {
        LogUtils2.error(TAG, "LightZenDao safeUpdateLightZen onFailure error:${it.message}")
        // 静默处理错误，不进行重试
    }
}

/**
 * 删除勋章列表
 */
fun safeClearMedalList(dao: MedalListDao) {
    dao.runCatching {
        // Removes medal list rows through clear(). A failure is only logged.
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
fun safeUpdateLightZenEntityList(dao: LightZenDao, vararg entities: LightZenEntity) {
    dao.runCatching {
        // The spread operator passes the vararg array straight through. Calling this with no
        // entities still calls update, with an empty array.
        update(*entities)
    }.onFailure {
        LogUtils2.error(TAG, "LightZenDao safeUpdateLightZenEntityList onFailure error:${it.message}")
        // 静默处理错误，不进行重试
    }
}

/**
 * 删除勋章规则
 */
fun safeClearMedalRule(dao: MedalRuleDao) {
    dao.runCatching {
        // Like the other clear wrappers, a failure leaves the table as it was and only writes a
        // log line.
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
fun safeUpdateSuperZen(dao: SuperZenDao, zenEntity: SuperZenEntity?) {
    dao.runCatching {
        // This also calls insert, not update. A null zenEntity is skipped without logging.
        zenEntity?.let { insert(it) }
    }.onFailure {
        LogUtils2.error(TAG, "LightZenDao safeUpdateSuperZen onFailure error:${it.message}")
        // 静默处理错误，不进行重试
    }
}

/**
 * 删除禅定记录
 */
fun safeClearZenResult(dao: ZenResultDao) {
    dao.runCatching {
        // clear() runs with no condition on sync state.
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
fun safeUpdateSuperZenId(dao: SuperZenDao, id: Int) {
    dao.runCatching {
        // The id is passed unchanged to markSynced.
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
fun safeDeleteBreathById(dao: BreathDao, id: Long) {
    dao.runCatching {
        // Only the row with this id is targeted. A missing id is left to the DAO.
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
fun safeUpdateSyncStatus(dao: BreathDao, start: Long) {
    dao.runCatching {
        // Marks rows by their start time rather than their id, so every row sharing this start
        // value is affected by the same call.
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
fun safeDeleteLightZen(dao: LightZenDao, id: Int, spaceName: String?) {
    dao.runCatching {
        // Both id and a non-null spaceName are needed. If spaceName is null, no delete happens,
        // even though an id was given.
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
fun safeUpdateThemeUnSynced(dao: SuperZenDao, atmosphereType: Int, musicSwitch: Int) {
    dao.runCatching {
        // No id is passed, so the rows affected are decided entirely by the DAO query. The two Int
        // values are passed by position.
        updateAtmosphereAndMusic(atmosphereType, musicSwitch)
    }.onFailure {
        LogUtils2.error(TAG, "LightZenDao safeUpdateThemeUnSynced onFailure error:${it.message}")
        // 静默处理错误，不进行重试
    }
}

/**
 * 删除过期的收集状态数据
 */
fun safeDeleteOverdueData(dao: CollectionDao, expiredTime: Long) {
    dao.runCatching {
        // expiredTime is passed straight through. This code applies no check on its range or
        // units.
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
fun safeUpdateUseTimeAndTheme(dao: SuperZenDao, useTime: Int, isCustomUseTime: Int, atmosphereType: Int, musicSwitch: Int, isSynced: Int) {
    dao.runCatching {
        // All five parameters are Int and passed by position. If two arguments are swapped at a
        // call site, such as atmosphereType and musicSwitch, it still compiles and stores the
        // wrong values.
        updateSettings(useTime, isCustomUseTime, atmosphereType, musicSwitch, isSynced)
    }.onFailure {
        LogUtils2.error(TAG, "LightZenDao safeUpdateUseTimeAndTheme onFailure error:${it.message}")
        // 静默处理错误，不进行重试
    }
}

/**
 * 删除已同步的呼吸数据
 */
fun safeDeleteAllSyncedBreath(dao: BreathDao) {
    dao.runCatching {
        // deleteSynced takes no arguments. The rows it removes are chosen entirely by the DAO.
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
fun safeUpdateUseTimeUnSynced(dao: SuperZenDao, useTime: Int, isCustomUseTime: Int) {
    dao.runCatching {
        // useTime and isCustomUseTime are both Int, so only their order ties them to the DAO
        // parameters.
        updateUseTime(useTime, isCustomUseTime)
    }.onFailure {
        LogUtils2.error(TAG, "LightZenDao safeUpdateUseTimeUnSynced onFailure error:${it.message}")
        // 静默处理错误，不进行重试
    }
}

/**
 * 删除已成功上传的禅定记录
 */
fun safeDeleteSyncedZenResult(dao: ZenResultDao) {
    dao.runCatching {
        // A failure leaves the rows in place and is only logged.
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
fun safeUpdateWhiteAppList(dao: LightZenDao, id: Int, appWhiteReqVOList: List<WhiteApp>?) {
    dao.runCatching {
        // Unlike the entity wrappers, a null appWhiteReqVOList is not filtered out here. It is
        // passed to updateWhiteApps as null.
        updateWhiteApps(id, appWhiteReqVOList)
    }.onFailure {
        LogUtils2.error(TAG, "LightZenDao safeUpdateWhiteAppList onFailure error:${it.message}")
        // 静默处理错误，不进行重试
    }
}

/**
 * 删除已上传同步的呼吸数据
 */
fun safeDeleteSyncedBreath(dao: BreathDao) {
    dao.runCatching {
        // Calls a different DAO method, deleteSyncedRecords, from safeDeleteAllSyncedBreath's
        // deleteSynced. Both just log on failure.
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
fun safeFindLightZen(dao: LightZenDao, id: Int): LightZenEntity? {
    return dao.runCatching {
        // null has two meanings here: no row has this id, or the query threw.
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
fun safeFindLightZenWithSortNum(dao: LightZenDao, id: Int, sortNumber: Int): LightZenEntity? {
    return dao.runCatching {
        // Both id and sortNumber are passed to the query. Failure and no match both come back as
        // null.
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
fun safeGetCollectionStatus(dao: CollectionDao, key: String?, startTime: Long, endTime: Long): List<CollectionEntity>? {
    return dao.runCatching {
        // When key is null, no query runs and null is returned, which is the same as a failure.
        // When key is non-null, the result is the DAO's list, which may be empty.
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
fun safeGetLightZenList(dao: LightZenDao): List<LightZenEntity> {
    return dao.runCatching {
        // The result of getActive comes back as is. A failure gives an empty list.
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
fun safeGetLightZenListFlow(dao: LightZenDao): Flow<List<LightZenEntity>> {
    return dao.runCatching {
        // A failure while observeActive is building the Flow falls back to a single empty
        // emission. Errors during collection are not caught here.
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
fun safeGetMedalId(dao: MedalListDao): List<Int> {
    return dao.runCatching {
        // A failure is indistinguishable from having no medal ids.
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
fun safeGetMedalList(dao: MedalListDao): List<MedalListEntity> {
    return dao.runCatching {
        // The full list from getAll is returned. A failure gives an empty list.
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
fun safeGetMedalListFlow(dao: MedalListDao): Flow<List<MedalListEntity>> {
    return dao.runCatching {
        // Like the other Flow wrappers, only errors thrown while building the Flow are caught.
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
fun safeGetMedalRule(dao: MedalRuleDao): List<MedalRuleEntity> {
    return dao.runCatching {
        // A failure here gives an empty list of rules, the same as having none.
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
fun safeGetMedalRuleById(dao: MedalRuleDao, id: Int): MedalRuleEntity? {
    return dao.runCatching {
        // A failure and a missing id both return null.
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
fun safeGetMedalRuleFlow(dao: MedalRuleDao): Flow<List<MedalRuleEntity>> {
    return dao.runCatching {
        // The fallback emits one empty list and completes, so a collector stops receiving rule
        // updates after a failure.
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
fun safeGetMedalRuleId(dao: MedalRuleDao): List<Int> {
    return dao.runCatching {
        // A failure gives an empty id list.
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
fun safeGetMileageMedalRule(dao: MedalRuleDao): List<MedalRuleEntity> {
    return dao.runCatching {
        // The rule list from getSpecialRules is returned as is. A failure gives an empty list.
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
fun safeGetNoSyncData(dao: BreathDao): List<BreathDataEntity> {
    return dao.runCatching {
        // An empty result can mean nothing is unsynced or that the query failed. Both lead callers
        // to upload nothing.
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
fun safeGetNotMileageMedalRule(dao: MedalRuleDao): List<MedalRuleEntity> {
    return dao.runCatching {
        // The rule list from getNonSpecialRules is returned as is. A failure gives an empty list.
        getNonSpecialRules()
    }.getOrElse {
        LogUtils2.error(TAG, "MedalRuleDao safeGetNotMileageMedalRule onFailure error:${it.message}")
        // 返回默认空列表
        emptyList()
    }
}
