/*
 * A started service that downloads the app category list on each start and stores it.
 * onStartCommand launches the work on GlobalScope with the IO dispatcher and calls the v1/app/type
 * endpoint. It saves each entry through safeSaveAppType and only then sets the typeFromNet
 * preference, so the flag is written only after every entry has been handed to the DAO. On every
 * outcome the coroutine stops the service with its own startId.
 */
package com.ixlalor.belnolia.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.ixlalor.belnolia.beans.CommonParamsBean
import com.ixlalor.belnolia.database.AppDatabase
import com.ixlalor.belnolia.database.entity.AppTypeEntity
import com.ixlalor.belnolia.extensions.dataStore
import com.ixlalor.belnolia.extensions.saveData
import com.ixlalor.belnolia.net.ServiceCreator
import com.ixlalor.belnolia.net.entity.BaseResponse
import com.ixlalor.belnolia.utils.BelnoLiaPreferenceKeys
import com.ixlalor.belnolia.utils.LogUtils2
import com.ixlalor.belnolia.utils.safeSaveAppType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Fetches the server's app categories (package name and type) into the appType table; once they
 * are stored, typeFromNet makes the white-app pickers read them instead of the local classifier.
 */
class AppTypeFetchService : Service() {
    companion object {
        private const val TAG = "AppTypeFetchService"

        @JvmStatic
        fun startFetch(context: Context) {
            // Each call delivers a new start, and each start runs its own fetch.
            context.startService(Intent(context, AppTypeFetchService::class.java))
        }
    }

    private interface AppTypeApi {
        @POST("v1/app/type")
        suspend fun getAppTypeList(@Body params: CommonParamsBean): Response<BaseResponse<List<AppTypeEntity>>>
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        GlobalScope.launch(Dispatchers.IO) {
            runCatching {
                // A new Retrofit service is built on each start, and a default CommonParamsBean is
                // the whole request body.
                val response = ServiceCreator.createService(AppTypeApi::class.java).getAppTypeList(CommonParamsBean())
                val appTypes = response.body()?.data
                // An HTTP error or a body without data is logged and nothing is saved, so
                // typeFromNet keeps its earlier value.
                if (!response.isSuccessful || appTypes == null) {
                    LogUtils2.debug(TAG, "getAppTypeList fail: ${response.code()}, ${response.body()}")
                    return@runCatching
                }
                val appTypeDao = AppDatabase.getInstance(applicationContext).appTypeDao()
                appTypes.forEach { safeSaveAppType(appTypeDao, it) }
                dataStore.saveData(BelnoLiaPreferenceKeys.typeFromNet, true)
            }.onFailure {
                LogUtils2.error(TAG, "getAppTypeList error: ${it.message}")
            }
            // stopSelf with the startId stops the service only if no newer start has arrived.
            // Overlapping starts can each finish, and the last one stops it.
            stopSelf(startId)
        }
        // If the process is killed the service is not restarted; the next startFetch fetches
        // again.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
