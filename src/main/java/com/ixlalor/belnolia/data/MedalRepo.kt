/*
 * MedalRepo is a singleton that keeps the medal rule table in the local database in line with the
 * server, stores each rule's icons as files named by the MD5 of their URL, and finds newly lit
 * medals by comparing the server's account medal ids with the ids stored locally. Rules are loaded
 * in one of two ways. getMedalRuleList runs in the background and retries, while
 * getMedalRuleListSync runs in the caller's coroutine and returns the stored list.
 * getChallengeListAndLoad prefers the cached table and calls the latter only when the table is
 * empty. Zen mode statistics are fetched separately and published through zenModeMedalStat and
 * zenModeMedalFlow. The only mutable state shared between calls is retryCount and those two stat
 * holders.
 */
package com.ixlalor.belnolia.data

import com.ixlalor.belnolia.application.BreathApplication
import com.ixlalor.belnolia.beans.CommonParamsBean
import com.ixlalor.belnolia.beans.ZenModeModalStat
import com.ixlalor.belnolia.database.AppDatabase
import com.ixlalor.belnolia.database.dao.MedalListDao
import com.ixlalor.belnolia.database.dao.MedalRuleDao
import com.ixlalor.belnolia.database.entity.MedalRuleEntity
import com.ixlalor.belnolia.net.ArticleApi
import com.ixlalor.belnolia.net.entity.MedalItemDate
import com.ixlalor.belnolia.utils.LogUtils2
import com.ixlalor.belnolia.utils.MedalUtil
import com.ixlalor.belnolia.utils.StatEventUtils
import com.ixlalor.belnolia.utils.safeClearMedalList
import com.ixlalor.belnolia.utils.safeClearMedalRule
import com.ixlalor.belnolia.utils.safeGetMedalId
import com.ixlalor.belnolia.utils.safeGetMedalRule
import com.ixlalor.belnolia.utils.safeGetMedalRuleById
import com.ixlalor.belnolia.utils.safeGetMedalRuleFlow
import com.ixlalor.belnolia.utils.safeInsertMedalList
import com.ixlalor.belnolia.utils.safeInsertMedalRule
import com.ixlalor.belnolia.utils.BreathModeUtil

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * The constructor is private, so the object is only built by the lazy instance in the companion.
 */
class MedalRepo private constructor(
    private val medalRuleDao: MedalRuleDao,
    private val medalListDao: MedalListDao,
    private val iAccount: AccountDataSource
) {

    // 勋章统计数据
    var zenModeMedalStat: ZenModeModalStat? = null

    /**
     * The getter reads RetrofitHolder.articleApi on every access rather than keeping its own copy.
     */
    private val zenSpaceApiService: ArticleApi
        get() = RetrofitHolder.articleApi

    fun getCachedMedalRuleList(): List<MedalRuleEntity> {
        return safeGetMedalRule(medalRuleDao)
    }

    /**
     * Cache first: if the table holds 5 rules, they are returned with no network call. If it holds
     * none, rules are fetched, stored and returned, or an empty list comes back if the fetch
     * fails.
     */
    suspend fun getChallengeListAndLoad(): List<MedalRuleEntity> {
        val cached = safeGetMedalRule(medalRuleDao)
        return if (cached.isNotEmpty()) {
            cached
        } else {
            getMedalRuleListSync()
        }
    }

    /**
     * Returns rules for medal ids the server lists but the local medal list lacks, then replaces
     * the local list. For example, a local list of {1,2} and a server list of {1,2,3} returns rule
     * 3 and leaves {1,2,3} stored, so the next call reports only later additions. The account call
     * is not inside a try, so an exception it throws reaches the caller.
     */
    suspend fun getMedalRuleForCompare(): List<MedalRuleEntity> {
        val rules = mutableListOf<MedalRuleEntity>()
        // 获取用户勋章列表
        val accountInfoResponse = zenSpaceApiService.getAccountInfo()
        if (accountInfoResponse.isSuccessful) {
            val medalList = accountInfoResponse.body()?.data?.medalIdList

            // The old ids are read before the clear below, so the comparison is against the
            // previous state.
            val oldMedalIds = safeGetMedalId(medalListDao)
            medalList?.forEach { medal ->
                if (!oldMedalIds.contains(medal.id)){
                    // A new medal with no matching stored rule is left out of the result but is
                    // still tracked as lit.
                    safeGetMedalRuleById(medalRuleDao, medal.id)?.let {
                        rules.add(it)
                    }
                    StatEventUtils.trackIntEvent(BreathApplication.getAppContext(),
                        "zen_medals", "light_up_medals", medal.id)
                }
            }

            // The clear and reinsert happen only on a successful response. If medalIdList is null,
            // the table is cleared and left empty.
            safeClearMedalList(medalListDao)
            medalList?.forEach { medal ->
                safeInsertMedalList(medalListDao, medal.toMedalListEntity())
            }
        } else {
            LogUtils2.debug(TAG, "getMedalList error : ${accountInfoResponse.code()}, ${accountInfoResponse.body()?.msg}")
        }
        return rules
    }

    /**
     * 下载勋章规则并存入数据库，失败时最多重试3次
     * **/
    fun getMedalRuleList() {
        // The call returns at once; results reach observers only through the rule table, for
        // example via medalRuleFlow.
        GlobalScope.launch(Dispatchers.IO) {
            val response = try {
                zenSpaceApiService.getMedalRuleList(CommonParamsBean())
            } catch (e: Exception) {
                LogUtils2.debug(TAG, "getMedalList exception : ${e.message}")
                // An exception ends the attempt without retrying; only unsuccessful responses are
                // retried.
                return@launch
            }
            // Success needs both the HTTP status and the body's own isSuccessful flag.
            if (response.isSuccessful && response.body() != null && response.body()!!.isSuccessful) {
                retryCount = 0
                // 清空原本的数据，保证资源都更新
                safeClearMedalRule(medalRuleDao)
                response.body()?.let { body ->
                    body.data?.map { medalRule ->
                        LogUtils2.debug(TAG, "getMedalList success, ${medalRule.conditions}, ${medalRule.medalStyle}")
                        // Icon downloads are only enqueued here, so each entity is inserted
                        // whether or not its icons arrive.
                        downloadMedalIcon(medalRule.iconUrl)
                        downloadMedalIcon(medalRule.greyIconUrl)
                        medalRule.toMedalRuleEntity()
                    }?.forEach {
                        safeInsertMedalRule(medalRuleDao, it)
                    }
                }
            } else {
                LogUtils2.debug(TAG, "getMedalList error : ${response.code()}, ${response.body()?.msg}")
                // Counting: the first failure sets 1 and relaunches, and the fourth failure sets
                // 4, which is above 3, so the count resets and retrying stops. That gives at most
                // 4 attempts.
                retryCount++
                if (retryCount <= 3) {
                    getMedalRuleList()
                } else {
                    retryCount = 0
                }
            }
        }
    }

    /**
     * Unlike getMedalRuleList, there is no retry, and the inserted entities are returned. An
     * exception or failed response yields an empty list.
     */
    private suspend fun getMedalRuleListSync(): List<MedalRuleEntity> {
        val rules = mutableListOf<MedalRuleEntity>()
        val response = try {
            zenSpaceApiService.getMedalRuleList(CommonParamsBean())
        } catch (e: Exception) {
            LogUtils2.debug(TAG, "getMedalRuleListSync exception : ${e.message}")
            return rules
        }
        if (response.isSuccessful && response.body() != null && response.body()!!.isSuccessful) {
            safeClearMedalRule(medalRuleDao)
            response.body()?.data?.map { medalRule ->
                LogUtils2.debug(TAG, "getMedalRuleListSync success, ${medalRule.conditions}, ${medalRule.medalStyle}")
                downloadMedalIcon(medalRule.iconUrl)
                downloadMedalIcon(medalRule.greyIconUrl)
                medalRule.toMedalRuleEntity()
            }?.forEach {
                safeInsertMedalRule(medalRuleDao, it)
                rules.add(it)
            }
        } else {
            LogUtils2.debug(TAG, "getMedalRuleListSync error : ${response.code()}, ${response.body()?.msg}")
        }
        return rules
    }

    private fun downloadMedalIcon(iconUrl: String?) {
        if (iconUrl.isNullOrEmpty()) {
            return
        }

        // Hashing the URL maps the same URL to the same file, so the existence check below skips
        // icons already downloaded.
        val fileName = BreathModeUtil.md5Hex(iconUrl)
        val medalDir = MedalUtil.medalDirPath
        val mFile = File(medalDir, fileName)
        // Only the final file counts. A leftover _temp file does not, so an interrupted icon is
        // fetched again on a later call.
        if (!mFile.exists()) {
            val client = OkHttpClient()
            val request = Request.Builder().url(iconUrl).build()
            val call: Call = client.newCall(request)
            call.enqueue(object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    if (response.isSuccessful) {
                        val inputStream = response.body?.byteStream()
                        // Bytes go to a _temp sibling, which is renamed to the final name only
                        // once read returns -1, so the final name appears only after the stream
                        // ends.
                        val fos = FileOutputStream("${mFile.absolutePath}_temp")
                        // Each chunk of up to 10240 bytes is written and flushed before the next
                        // read.
                        val bytes = ByteArray(10240)
                        try {
                            while (true) {
                                val readSize = inputStream?.read(bytes)
                                val aReadSize = readSize ?: -1
                                if (readSize == -1) {
                                    // 下载完成
                                    val tmpFile = File("${mFile.absolutePath}_temp")
                                    tmpFile.renameTo(mFile)
                                    break
                                }
                                fos.write(bytes, 0, aReadSize)
                                fos.flush()
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        } finally {
                            // The finally block closes the file stream and the response whether
                            // the loop ended normally or by IOException.
                            fos.close()
                            response.close()
                        }
                    } else {
                        LogUtils2.debug(TAG, "downloadMedalIcon error, iconUrl is $iconUrl")
                        response.close()
                    }
                }

                // A network failure is only logged. The file stays absent, so the next rule
                // refresh tries that icon again.
                override fun onFailure(call: Call, e: IOException) {
                    LogUtils2.debug(TAG, "downloadMedalIcon failure, iconUrl is $iconUrl")
                }
            })
        }
    }

    val medalRuleFlow = safeGetMedalRuleFlow(medalRuleDao)

    /**
     * This count is shared by every launch of getMedalRuleList.
     */
    private var retryCount = 0

    /**
     * Holds an empty list until the first successful statistics fetch.
     */
    val zenModeMedalFlow = MutableStateFlow<List<MedalItemDate>>(emptyList())
    /**
     * 拉去勋章统计数据
     */
    @DelicateCoroutinesApi
    fun updateZenModeMedalList() {
        GlobalScope.launch(Dispatchers.IO) {
            val response = try {
                zenSpaceApiService.getZenModeMedalStat()
            } catch (e: Exception) {
                LogUtils2.debug(TAG, "getMedalModeList exception : ${e.message}")
                return@launch
            }
            // On success, both zenModeMedalStat and the flow are updated together. Null data
            // leaves both unchanged, and a failed response is only logged.
            if (response.isSuccessful) {
                response.body()?.data?.let {
                    zenModeMedalStat = it
                    zenModeMedalFlow.emit(MedalUtil.getMedalItems(it))
                }
            } else {
                LogUtils2.debug(TAG, "getMedalModeList error : ${response.code()}")
            }
        }
    }

    companion object {
        private const val TAG = "MedalRepo"

        /**
         * Lazy, so the context and database are first touched when instance is used. The !! throws
         * if the app context is null at that moment.
         */
        private val instanceLazy = lazy {
            val context = BreathApplication.getAppContext()
            val medalRuleDao = AppDatabase.getInstance(context!!).medalRuleDao()
            val medalListDao = AppDatabase.getInstance(context).medalListDao()
            val iAccount = AccountRepo.instance
            MedalRepo(medalRuleDao, medalListDao, iAccount)
        }

        val instance by instanceLazy
    }
}
