package com.ixlalor.belnolia.data

import com.ixlalor.belnolia.application.BreathApplication
import com.ixlalor.belnolia.beans.LightZen
import com.ixlalor.belnolia.database.AppDatabase
import com.ixlalor.belnolia.database.entity.LightZenEntity
import com.ixlalor.belnolia.utils.safeGetLightZenList
import com.ixlalor.belnolia.utils.safeGetSoftDeletedLightZenList
import com.ixlalor.belnolia.utils.safeUpdateLightZen
import kotlinx.coroutines.CoroutineScope

/**
 * Stores a new light zen as an unsynced row and puts it in the repo's cache, so cache readers see
 * it before the database flow re-emits.
 */
class InsertLightZenTask(
    private val lightZen: LightZen,
    private val repo: ZenListRepo
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = synchronized(InsertLightZenTask::class.java) {
        val dao = AppDatabase.getInstance(BreathApplication.getAppContext()).lightZenDao()
        // No server assigns ids while remote sync is off: a new space (id 0) takes the next id above
        // every stored one (the defaults keep -1 and -2); the lock keeps two from taking the same.
        val lightZen = if (lightZen.id != 0) lightZen else lightZen.copy(id =
            (safeGetLightZenList(dao) + safeGetSoftDeletedLightZenList(dao)).map { it.id }.plus(0).max() + 1)
        safeUpdateLightZen(
            dao, LightZenEntity(
                0, lightZen.id, lightZen.spaceName, lightZen.useTime, lightZen.isCustomUseTime,
                lightZen.atmosphereType, lightZen.musicSwitch, lightZen.sortNumber,
                lightZen.appWhiteReqVOList, 0, 0, lightZen.isUserSetCustomName
            )
        )
        val cache = repo.getLightZenListFlowValue()
        if (cache.none { it.id == lightZen.id }) {
            cache.add(lightZen)
        }
    }
}
