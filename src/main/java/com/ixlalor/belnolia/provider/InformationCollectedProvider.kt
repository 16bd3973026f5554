/*
 * Keeps an ordered catalogue of personal and device information items, each with a localized
 * title, group, purpose and scene, and records collected values for them as CollectionEntity rows
 * in the app database. The catalogue lives in infoMap, which initMap builds when the object is
 * first touched. createInfoData fills each entry by running fillCommonFields first and then
 * overriding by key and by group. The add and insert functions use the catalogue to pick which
 * keys to gather, stamp each row with the current time, and hand the rows to the safeInsert
 * helpers on a GlobalScope IO coroutine, so callers return before anything is written.
 * deleteOverdueData gets its pruning cutoff from getTimeRange.
 */
package com.ixlalor.belnolia.provider

import android.content.Context
import android.text.TextUtils
import com.heytap.usercenter.accountsdk.model.SignInAccount
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.application.BreathApplication
import com.ixlalor.belnolia.database.AppDatabase
import com.ixlalor.belnolia.database.entity.CollectionEntity
import com.ixlalor.belnolia.utils.BreathModeUtil
import com.ixlalor.belnolia.utils.ContextUtils
import com.ixlalor.belnolia.utils.DeviceUtils2
import com.ixlalor.belnolia.utils.LogUtils2
import com.ixlalor.belnolia.utils.safeDeleteOverdueData
import com.ixlalor.belnolia.utils.safeInsertCollectionStatus
import com.ixlalor.belnolia.utils.safeInsertCollections
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object InformationCollectedProvider {

    const val TAG = "InformationCollectedProvider"

    const val MESSAGE_CONTENT = "message_content"
    const val GROUP_BASIC_INFO = "user_basic_info"
    const val DEVICE_NAME = "device_name"
    const val ZEN_DATA = "zen_data"
    const val DEVICE_MODEL = "device_model"
    /**
     * Non-empty, so rows carrying it always pass the isNullOrEmpty checks below.
     */
    const val DEFAULT_CONTENT = "/"
    const val DIGIT_ONE = 1
    const val DIGIT_THREE = 3
    const val COMMUNICATION_MESSAGE = "communication_message"
    const val PROOF_MATERIAL = "proof_material"
    const val CUSTOMER_SERVICE_CALL = "customer_service_call"
    const val DIAGNOSTIC_DATA = "diagnostic_data"
    const val LOGGED_OPERATION_BEHAVIOR = "logged_operating_behavior"
    const val GROUP_DEVICE_INFO = "device_attribute_info"
    const val ID_NUMBER = "id_number"
    const val OS_VERSION = "os_version"
    const val DEVICE_CODE = "device_code"
    const val NAME = "name"
    const val PHONE = "phone_number"
    const val EMAIL = "email"

    /**
     * Keyed by the constants above. As a LinkedHashMap it keeps the order in which initMap inserts
     * keys, and putting an existing key again replaces the value without moving the key. Values
     * are never null as filled here, though the type allows it.
     */
    private val infoMap: LinkedHashMap<String, InformationData?> = linkedMapOf()
    /**
     * Used only for log output, in the default locale and time zone.
     */
    private val sLoggingFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    /**
     * Runs once, on first access to the object; const vals are inlined and do not trigger it.
     * Because initMap resolves strings through BreathApplication.getContext(), that context must
     * be ready before then.
     */
    init {
        LogUtils2.debug(TAG, "init map")
        initMap()
    }

    @JvmStatic
    fun addDeviceInfo(context: Context?) {
        // The call returns at once and no caller can wait for or cancel the insert; the null check
        // on context happens inside the coroutine.
        GlobalScope.launch(Dispatchers.IO) {
            if (context != null) {
                val list = mutableListOf<CollectionEntity>()
                val map = infoMap
                // Selects the five device keys in catalogue order: DEVICE_NAME, DEVICE_MODEL,
                // DEVICE_CODE, OS_VERSION and LOGGED_OPERATION_BEHAVIOR.
                val filteredMap = map.filterValues { TextUtils.equals(it?.group, GROUP_DEVICE_INFO) }
                for ((k, value) in filteredMap) {
                    val content = when (k) {
                        DEVICE_MODEL -> DeviceUtils2.getModel()
                        OS_VERSION -> DeviceUtils2.getRomVersion(context)
                        DEVICE_NAME -> DeviceUtils2.getDeviceName(context)
                        DEVICE_CODE -> ContextUtils.desensitizeWithLength(BreathModeUtil.getDeviceId(context), 6)
                        LOGGED_OPERATION_BEHAVIOR -> DEFAULT_CONTENT
                        else -> null
                    }
                    // Keys whose value comes back null or empty are dropped.
                    // LOGGED_OPERATION_BEHAVIOR always passes, so the list holds between one and
                    // five rows.
                    if (!content.isNullOrEmpty()) {
                        val collectionEntity = CollectionEntity(keyName = k, collectedTime = System.currentTimeMillis(), collectedData = content)
                        LogUtils2.debug(TAG, "entity: $collectionEntity")
                        list.add(collectionEntity)
                    }
                }
                // Writes through the application context's database; the context argument only
                // feeds the device lookups.
                safeInsertCollections(AppDatabase.getInstance(BreathApplication.getContext()).collectionDao(), list)
            }
        }
    }

    @JvmStatic
    fun addUserBasicInfo(reqResult: SignInAccount?) {
        GlobalScope.launch(Dispatchers.IO) {
            // A null account or a null userInfo ends the coroutine without writing anything.
            reqResult?.let { acc ->
                val userInfo = acc.userInfo
                userInfo?.let {
                    val list = mutableListOf<CollectionEntity>()
                    // The basic-info group holds NAME, PHONE, EMAIL, ID_NUMBER and
                    // MESSAGE_CONTENT; the last two fall to the else branch and are never stored
                    // here.
                    val map = infoMap.filterValues { TextUtils.equals(it?.group, GROUP_BASIC_INFO) }
                    for ((k, value) in map) {
                        val content = when (k) {
                            NAME -> ContextUtils.desensitize(it.userName)
                            PHONE -> ContextUtils.desensitizeKeep(it.boundPhone, DIGIT_THREE, DIGIT_ONE)
                            EMAIL -> ContextUtils.desensitize(it.boundEmail)
                            else -> null
                        }

                        if (!content.isNullOrEmpty()) {
                            val collection = CollectionEntity(keyName = k, collectedTime = System.currentTimeMillis(), collectedData = content)
                            LogUtils2.debug(TAG, "entity: $collection")
                            list.add(collection)
                        }
                    }
                    //设备属性信息
                    list.add(
                        CollectionEntity(
                            keyName = LOGGED_OPERATION_BEHAVIOR,
                            collectedTime = System.currentTimeMillis(),
                            collectedData = DEFAULT_CONTENT
                        )
                    )
                    // No Context is passed in, so the database comes from the application context.
                    // The list always holds at least the LOGGED_OPERATION_BEHAVIOR row added
                    // above, even when every user field was empty.
                    val context = BreathApplication.getContext()
                    safeInsertCollections(AppDatabase.getInstance(context).collectionDao(), list)
                }
            }
        }
    }

    @JvmStatic
    fun deleteOverdueData(context: Context?) {
        // A null context is rejected before launching, so no coroutine starts.
        if (context == null) {
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            // Only the start of the range is used: local midnight 365 days before today becomes
            // the cutoff passed to safeDeleteOverdueData.
            val time = getTimeRange(365)
            safeDeleteOverdueData(AppDatabase.getInstance(context).collectionDao(), time.first)
        }
    }


    /**
     * Builds one catalogue entry in three passes. The order matters because fillCommonFields sets
     * purpose and scene for every key, and the blocks below must run after it to override them.
     * Example: DEVICE_MODEL first gets complete_account_login and initiative_info_new; its group
     * GROUP_DEVICE_INFO then switches the scene to product_and_account_security. Basic-info keys
     * keep the first-pass values, and an unknown key gets only those two strings.
     */
    private fun createInfoData(key: String): InformationData {
        val info = InformationData()
        info.key = key
        fillCommonFields(info)
        when (key) {
            // ZEN_DATA sets its own purpose and scene, and its group matches neither override
            // below, so they stick.
            ZEN_DATA -> {
                info.title = getString2(R.string.zen_data)
                info.group = "user_usage_info"
                info.purpose = getString2(R.string.zen_history_data)
                info.scene = getString2(R.string.data_panel)
            }

            PROOF_MATERIAL -> {
                info.title = getString2(R.string.proof_material)
                info.group = COMMUNICATION_MESSAGE
            }

            CUSTOMER_SERVICE_CALL -> {
                info.title = getString2(R.string.customer_service_call)
                info.group = COMMUNICATION_MESSAGE
            }

            DIAGNOSTIC_DATA -> {
                info.title = getString2(R.string.diagnostic_data)
                info.group = COMMUNICATION_MESSAGE
            }

            DEVICE_NAME -> {
                info.title = getString2(R.string.device_name)
                info.group = GROUP_DEVICE_INFO
            }

            DEVICE_MODEL -> {
                info.title = getString2(R.string.device_model)
                info.group = GROUP_DEVICE_INFO
            }

            OS_VERSION -> {
                info.title = getString2(R.string.os_version)
                info.group = GROUP_DEVICE_INFO
            }

            DEVICE_CODE -> {
                info.title = getString2(R.string.device_duid)
                info.group = GROUP_DEVICE_INFO
            }

            LOGGED_OPERATION_BEHAVIOR -> {
                info.title = getString2(R.string.logged_operating_behavior)
                info.group = GROUP_DEVICE_INFO
            }
        }
        // Group-wide overrides apply after the per-key titles and groups are set, replacing the
        // first-pass purpose and scene for every key in these two groups.
        if (TextUtils.equals(info.group, COMMUNICATION_MESSAGE)) {
            info.purpose = getString2(R.string.user_service)
            info.scene = getString2(R.string.customer_service)
        }
        if (TextUtils.equals(info.group, GROUP_DEVICE_INFO)) {
            info.purpose = getString2(R.string.complete_account_login)
            info.scene = getString2(R.string.product_and_account_security)
        }
        return info
    }


    /**
     * 获得从N个自然日前的0:0:0 到今天0:0:0 的时间范围（毫秒）
     *
     * @param interval 天数
     * @return 开始时间和结束时间
     */
    @JvmStatic
    fun getTimeRange(interval: Int): Pair<Long, Long> {
        // Truncates the current local time to midnight; both ends of the range use the system
        // default zone.
        val today = LocalDateTime.now().withHour(0).withMinute(0).withSecond(0).withNano(0)
        // Example: interval 365 gives the midnight 365 calendar days back. If a daylight-saving
        // change falls in between, the span differs from 365 × 86,400,000 ms by that shift. An
        // interval of 0 makes both values equal, and a negative interval puts the start after the
        // end.
        val weekStartTime = daysAgoToEpochMillis(today, interval)
        val todayEpochMilli = today.atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
        LogUtils2.debug(TAG, "startTime: ${formatTime(weekStartTime)}, endTime: ${formatTime(todayEpochMilli)}")
        return Pair(weekStartTime, todayEpochMilli)
    }

    /**
     * Subtracting calendar days on LocalDateTime before attaching the zone keeps the result at
     * local midnight.
     */
    private fun daysAgoToEpochMillis(today: LocalDateTime, days: Int): Long {
        return today.minusDays(days.toLong()).atZone(java.time.ZoneId.systemDefault())
            .toInstant().toEpochMilli()
    }

    /**
     * Overwrites all fourteen fixed entries with fresh objects and re-reads their strings. Any
     * extra keys added by getOrCreateInfo stay in place after them.
     */
    private fun initMap() {
        val map = infoMap
        map[NAME] = createInfoData(NAME)
        map[PHONE] = createInfoData(PHONE)
        map[EMAIL] = createInfoData(EMAIL)
        map[ID_NUMBER] = createInfoData(ID_NUMBER)
        map[MESSAGE_CONTENT] = createInfoData(MESSAGE_CONTENT)
        map[ZEN_DATA] = createInfoData(ZEN_DATA)
        map[PROOF_MATERIAL] = createInfoData(PROOF_MATERIAL)
        map[CUSTOMER_SERVICE_CALL] = createInfoData(CUSTOMER_SERVICE_CALL)
        map[DIAGNOSTIC_DATA] = createInfoData(DIAGNOSTIC_DATA)
        map[DEVICE_NAME] = createInfoData(DEVICE_NAME)
        map[DEVICE_MODEL] = createInfoData(DEVICE_MODEL)
        map[DEVICE_CODE] = createInfoData(DEVICE_CODE)
        map[OS_VERSION] = createInfoData(OS_VERSION)
        map[LOGGED_OPERATION_BEHAVIOR] = createInfoData(LOGGED_OPERATION_BEHAVIOR)
    }


    @JvmStatic
    fun insertCollectionInfo(key: String, content: String?) {
        // Null or empty content is rejected before a coroutine starts. The key is stored as given,
        // without checking it against the catalogue.
        if (content.isNullOrEmpty()) {
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            val context = BreathApplication.getContext()
            val entity = CollectionEntity(keyName = key, collectedTime = System.currentTimeMillis(), collectedData = content)
            // Uses the single-entity helper rather than the list helper used by the add functions.
            safeInsertCollectionStatus(AppDatabase.getInstance(context).collectionDao(), entity)
        }
    }

    /**
     * First pass of createInfoData. It sets title and group only for the five basic-info keys, but
     * assigns purpose and scene to every entry.
     */
    private fun fillCommonFields(info: InformationData) {
        when (info.key) {
            MESSAGE_CONTENT -> {
                info.title = getString2(R.string.message_content)
                info.group = GROUP_BASIC_INFO
            }

            NAME -> {
                info.title = getString2(R.string.name)
                info.group = GROUP_BASIC_INFO
            }

            EMAIL -> {
                info.title = getString2(R.string.email)
                info.group = GROUP_BASIC_INFO
            }

            PHONE -> {
                info.title = getString2(R.string.phone_number)
                info.group = GROUP_BASIC_INFO
            }

            ID_NUMBER -> {
                info.title = getString2(R.string.id_number)
                info.group = GROUP_BASIC_INFO
            }
        }
        info.purpose = getString2(R.string.complete_account_login)
        info.scene = getString2(R.string.initiative_info_new)
    }


    /**
     * Zero or negative millis give "unknown" rather than a formatted epoch time.
     */
    fun formatTime(millis: Long): String {
        return if (millis <= 0) {
            "unknown"
        } else {
            sLoggingFormat.format(Date(millis))
        }
    }


    /**
     * Returns the cached entry if the key is present. Otherwise it builds one and stores it, so
     * later calls and getAllInfo see it; the map is never pruned.
     */
    fun getOrCreateInfo(key: String): InformationData? {
        if (infoMap.containsKey(key)) {
            LogUtils2.debug(TAG, "数据已存在， ${infoMap[key]}")
            return infoMap[key]
        }
        val information = createInfoData(key)
        infoMap[key] = information
        return information
    }


    /**
     * Rebuilds the fixed entries on every call, so their strings are read again. It returns
     * infoMap itself, so any change a caller makes alters the shared catalogue.
     */
    fun getAllInfo(): HashMap<String, InformationData?> {
        initMap()
        return infoMap
    }


    /**
     * Resolves strings through the application context rather than any caller's context.
     */
    fun getString2(resId: Int): String {
        return BreathApplication.getContext().getString(resId)
    }

}
