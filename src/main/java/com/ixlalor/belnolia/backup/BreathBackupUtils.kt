/*
 * Writes a backup record to an XML document and reads it back, then pushes the restored values
 * into preferences, the database and the light-zen repository. writeBackupState writes one child
 * element per field under a breathMode root, and each element carries its value in a "value"
 * attribute. The superZen, light-zen list and zen-result values are JSON made by Gson, and the
 * scalar settings are their toString text. readBackupState walks the same layout with a pull
 * parser and fills a fresh BreathBackupInfo. Three of the movePlace methods launch GlobalScope
 * coroutines and return before their work finishes, so callers cannot rely on the restore being
 * complete when the call returns.
 */
package com.ixlalor.belnolia.backup

import android.content.Context
import android.util.Xml
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.ixlalor.belnolia.activity.SettingsActivity
import com.ixlalor.belnolia.application.BreathApplication
import com.ixlalor.belnolia.beans.AppInfo
import com.ixlalor.belnolia.beans.LightZen
import com.ixlalor.belnolia.beans.WhiteApp
import com.ixlalor.belnolia.data.ZenListRepo
import com.ixlalor.belnolia.database.AppDatabase
import com.ixlalor.belnolia.database.entity.SuperZenEntity
import com.ixlalor.belnolia.database.entity.ZenResultEntity
import com.ixlalor.belnolia.utils.AppInfoUtil2
import com.ixlalor.belnolia.utils.BreathModeUtil
import com.ixlalor.belnolia.utils.BelnoLiaPreferences
import com.ixlalor.belnolia.utils.LogUtils2
import com.ixlalor.belnolia.utils.safeGetZenResults
import com.ixlalor.belnolia.utils.safeSaveZenResult
import com.ixlalor.belnolia.utils.safeUpdateUseTimeAndTheme
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

object BreathBackupUtils {
    private const val TAG = "BreathBackupUtils"

    /**
     * 备份的文件地址
     *
     */
    const val BACKUP_FILE = "breathMode.xml"
    /**
     * Relative folder path joined with the platform separator, so on Android it reads
     * "Setting/OPBreathMode"; it is built once, on first access.
     */
    val backupFolder: String by lazy {
        "Setting" + File.separator + "OPBreathMode"
    }

    /**
     * Milliseconds that movePlaceSuperZen waits before it opens the database.
     */
    private const val DELAY_TIME: Long = 1000
    private const val XML_TAG_BREATH = "breathMode"
    /**
     * Every element keeps its payload in this attribute and never in text content, which is why
     * readBackupState skips TEXT events.
     */
    private const val XML_ATTR_VALUE = "value"

    /**
     * These tag names must match on the writing and reading sides. If only one side changes,
     * existing files reach the reader's else branch, and that field keeps its default.
     */
    private const val XML_TAG_SUPER_ZEN = "superZen"
    private const val XML_TAG_LIGHT_ZEN_LIST = "LightZens"
    private const val XML_TAG_ZEN_RESULT = "zenResultEntityList"
    private const val XML_TAG_DAILY_NOTIFICATION_SWITCH = "dailyNotificationSwitch"
    private const val XML_TAG_DAILY_NOTIFICATIONHOUR = "dailyNotificationHour"
    private const val XML_TAG_DAILY_NOTIFICATIONMINUTE = "dailyNotificationMinute"
    private const val XML_TAG_CONTINUOUS_USE_REMINDERSWITCH = "continuousUseReminderSwitch"
    private const val XML_TAG_CONTINUOUS_USE_REMINDER_TIME = "continuousUseReminderTime"
    private const val XML_TAG_SETTINGS_SCREEN_DISPLAY = "settingsScreenDisplay"
    private const val XML_TAG_PREFERENCES_USER_NOTICE = "preferencesUserNotice"

    /**
     * The stream is closed twice, once by use and once in finally; an error from the second close
     * is only logged. A null data writes nothing: the return inside the inline use lambda leaves
     * the whole method, and finally still runs.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun writeBackupState(fileOutputStream: OutputStream?, data: BreathBackupInfo?) {
        // An IOException is logged here and rethrown to the caller, as the @Throws declaration
        // states.
        try {
            fileOutputStream.use {
                if (data == null) {
                    LogUtils2.info(TAG, "no data.")
                    return
                }
                LogUtils2.debug(TAG, "writeBackupState BreathBackupInfo start")
                val xmlSerializer = Xml.newSerializer()
                xmlSerializer.setOutput(fileOutputStream, StandardCharsets.UTF_8.name())
                // Writes the XML declaration marked standalone before the root element opens.
                xmlSerializer.startDocument(null, true)
                xmlSerializer.startTag(null, XML_TAG_BREATH)
                xmlSerializer.startTag(null, XML_TAG_SUPER_ZEN)
                // Each JSON field gets its own Gson instance. If superZen is null, Gson writes the
                // literal text null, and on reading that text turns back into null.
                xmlSerializer.attribute(
                    null,
                    XML_ATTR_VALUE,
                    Gson().toJson(data.superZen)
                )
                xmlSerializer.endTag(null, XML_TAG_SUPER_ZEN)

                xmlSerializer.startTag(null, XML_TAG_LIGHT_ZEN_LIST)
                xmlSerializer.attribute(
                    null,
                    XML_ATTR_VALUE,
                    Gson().toJson(data.lightZenList)
                )
                xmlSerializer.endTag(null, XML_TAG_LIGHT_ZEN_LIST)

                xmlSerializer.startTag(null, XML_TAG_ZEN_RESULT)
                xmlSerializer.attribute(
                    null,
                    XML_ATTR_VALUE,
                    Gson().toJson(data.zenResultEntityList)
                )
                xmlSerializer.endTag(null, XML_TAG_ZEN_RESULT)

                // Scalars are stored as their toString text, for example true or 21. A null field
                // would be written as the text null, which parseBoolean reads back as false and
                // parseInt rejects.
                xmlSerializer.startTag(null, XML_TAG_DAILY_NOTIFICATION_SWITCH)
                xmlSerializer.attribute(
                    null,
                    XML_ATTR_VALUE,
                    data.dailyNotificationSwitch.toString()
                )
                xmlSerializer.endTag(null, XML_TAG_DAILY_NOTIFICATION_SWITCH)

                xmlSerializer.startTag(null, XML_TAG_DAILY_NOTIFICATIONHOUR)
                xmlSerializer.attribute(
                    null,
                    XML_ATTR_VALUE,
                    data.dailyNotificationHour.toString()
                )
                xmlSerializer.endTag(null, XML_TAG_DAILY_NOTIFICATIONHOUR)

                xmlSerializer.startTag(null, XML_TAG_DAILY_NOTIFICATIONMINUTE)
                xmlSerializer.attribute(
                    null,
                    XML_ATTR_VALUE,
                    data.dailyNotificationMinute.toString()
                )
                xmlSerializer.endTag(null, XML_TAG_DAILY_NOTIFICATIONMINUTE)

                xmlSerializer.startTag(null, XML_TAG_CONTINUOUS_USE_REMINDERSWITCH)
                xmlSerializer.attribute(
                    null,
                    XML_ATTR_VALUE,
                    data.continuousUseReminderSwitch.toString()
                )
                xmlSerializer.endTag(null, XML_TAG_CONTINUOUS_USE_REMINDERSWITCH)

                xmlSerializer.startTag(null, XML_TAG_CONTINUOUS_USE_REMINDER_TIME)
                xmlSerializer.attribute(
                    null,
                    XML_ATTR_VALUE,
                    data.continuousUseReminderTime.toString()
                )
                xmlSerializer.endTag(null, XML_TAG_CONTINUOUS_USE_REMINDER_TIME)

                xmlSerializer.startTag(null, XML_TAG_SETTINGS_SCREEN_DISPLAY)
                xmlSerializer.attribute(
                    null,
                    XML_ATTR_VALUE,
                    data.settingsScreenDisplay.toString()
                )
                xmlSerializer.endTag(null, XML_TAG_SETTINGS_SCREEN_DISPLAY)

                xmlSerializer.startTag(null, XML_TAG_PREFERENCES_USER_NOTICE)
                xmlSerializer.attribute(
                    null,
                    XML_ATTR_VALUE,
                    data.preferencesUserNotice.toString()
                )
                xmlSerializer.endTag(null, XML_TAG_PREFERENCES_USER_NOTICE)
                // The root must close after all children, and endDocument then finishes the output
                // before use closes the stream.
                xmlSerializer.endTag(null, XML_TAG_BREATH)
                xmlSerializer.endDocument()
            }
        } catch (e: IOException) {
            LogUtils2.error(TAG, "writeBackupState IOException$e")
            throw e
        } finally {
            try {
                fileOutputStream?.close()
            } catch (e: IOException) {
                LogUtils2.error(TAG, "IOException$e")
            }
            LogUtils2.debug(TAG, "writeBackupState BreathBackupInfo end")
        }
    }

    /**
     * Always returns a non-null object, even when parsing fails. Fields set before an error stay
     * filled and the rest keep their BreathBackupInfo() defaults. For example, if
     * dailyNotificationHour holds "abc", the NumberFormatException ends parsing: superZen, the
     * lists and dailyNotificationSwitch are set, but the hour, minute, reminder and display fields
     * are not.
     */
    @JvmStatic
    fun readBackupState(inputStream: InputStream?): BreathBackupInfo? {
        var data: String?
        LogUtils2.debug(TAG, "readBackupState start")
        val returnInfo = BreathBackupInfo()
        try {
            inputStream.use {
                val xmlParser = Xml.newPullParser()
                xmlParser.setInput(inputStream, StandardCharsets.UTF_8.name())
                // Read before the first event, so it is 0. The root's closing tag is at depth 1,
                // so in practice the outer loop runs until END_DOCUMENT and handles every
                // breathMode element it meets.
                val title_depth = xmlParser.depth
                var eventType: Int
                while (xmlParser.next().also { eventType = it } != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.END_TAG && xmlParser.depth <= title_depth) {
                        break
                    }
                    // With next(), only START_TAG events get past this check, so the name below is
                    // always a start tag's name.
                    if (eventType == XmlPullParser.END_TAG || eventType == XmlPullParser.TEXT) {
                        continue
                    }
                    if (xmlParser.name == XML_TAG_BREATH) {
                        // Depth of the breathMode element; the inner loop stops at its matching
                        // end tag, and its children sit one level deeper.
                        val depth = xmlParser.depth
                        while (xmlParser.next().also { eventType = it } != XmlPullParser.END_DOCUMENT) {
                            if (eventType == XmlPullParser.END_TAG && xmlParser.depth <= depth) {
                                break
                            }
                            if (eventType == XmlPullParser.END_TAG || eventType == XmlPullParser.TEXT) {
                                continue
                            }
                            val tag = xmlParser.name
                            // A child with no value attribute gives null here. Gson then returns
                            // null for the JSON fields, parseBoolean returns false, and parseInt
                            // throws, which ends parsing.
                            data = xmlParser.getAttributeValue(null, XML_ATTR_VALUE)
                            when (tag) {
                                XML_TAG_SUPER_ZEN -> {
                                    returnInfo.superZen = Gson().fromJson(data, SuperZenEntity::class.java)
                                }
                                XML_TAG_LIGHT_ZEN_LIST -> {
                                    // The anonymous TypeToken subclass keeps the generic element
                                    // type that a plain class literal would lose, so Gson builds
                                    // LightZen objects and not maps.
                                    val type = object : TypeToken<List<LightZen?>?>() {}.type
                                    returnInfo.lightZenList = Gson().fromJson(data, type)
                                }
                                XML_TAG_ZEN_RESULT -> {
                                    val type = object : TypeToken<List<ZenResultEntity?>?>() {}.type
                                    returnInfo.zenResultEntityList = Gson().fromJson(data, type)
                                }
                                XML_TAG_DAILY_NOTIFICATION_SWITCH -> {
                                    // parseBoolean returns true only for "true" in any letter
                                    // case; any other text becomes false.
                                    returnInfo.dailyNotificationSwitch = java.lang.Boolean.parseBoolean(data)
                                }
                                XML_TAG_DAILY_NOTIFICATIONHOUR -> {
                                    returnInfo.dailyNotificationHour = Integer.parseInt(data)
                                }
                                XML_TAG_DAILY_NOTIFICATIONMINUTE -> {
                                    returnInfo.dailyNotificationMinute = Integer.parseInt(data)
                                }
                                XML_TAG_CONTINUOUS_USE_REMINDERSWITCH -> {
                                    returnInfo.continuousUseReminderSwitch = java.lang.Boolean.parseBoolean(data)
                                }
                                XML_TAG_CONTINUOUS_USE_REMINDER_TIME -> {
                                    returnInfo.continuousUseReminderTime = Integer.parseInt(data)
                                }
                                XML_TAG_SETTINGS_SCREEN_DISPLAY -> {
                                    returnInfo.settingsScreenDisplay = java.lang.Boolean.parseBoolean(data)
                                }
                                XML_TAG_PREFERENCES_USER_NOTICE -> {
                                    returnInfo.preferencesUserNotice = java.lang.Boolean.parseBoolean(data)
                                }
                                else -> {
                                    // Unknown children are logged and skipped. The loop does not
                                    // skip their subtrees, so start tags nested inside them are
                                    // read as well.
                                    LogUtils2.info(TAG, "invalid tag = $tag")
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: XmlPullParserException) {
            LogUtils2.error(TAG, "read data error.$e")
        } catch (e: IOException) {
            LogUtils2.error(TAG, "read data error.$e")
        } catch (e: NumberFormatException) {
            LogUtils2.error(TAG, "read data error.$e")
        } catch (e: JsonSyntaxException) {
            LogUtils2.error(TAG, "read data error.$e")
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
                LogUtils2.error(TAG, "IOException$e")
            }
        }
        LogUtils2.debug(TAG, "readBackupState end")
        return returnInfo
    }

    /**
     * 恢复轻定制列表，并过滤掉未安装的白名单应用
     * @param context 上下文对象
     * @param lightZenList 轻定制列表
     */
    @OptIn(DelicateCoroutinesApi::class)
    @JvmStatic
    fun movePlaceLightZenfilterAppWhite(
        context: Context,
        lightZenList: List<LightZen>
    ) {
        LogUtils2.debug(TAG, "movePlaceLightZenfilterAppWhite start")
        // Runs on GlobalScope, so the method returns at once and the repository is updated later,
        // off the caller's thread.
        GlobalScope.launch {
            val nightList =
                ZenListRepo.getInstance()
            val appInfoList = AppInfoUtil2.getInstalledApps(context)
            // Existing light zens are cleared first, so the restored list replaces them instead of
            // merging with them.
            nightList.clearLightZens()
            for (i in lightZenList.indices) {
                val lightZen = lightZenList[i]
                val appWhiteReqVOList = lightZen.appWhiteReqVOList
                if (appWhiteReqVOList != null && appWhiteReqVOList.size > 0) {
                    // Walks backwards so that removeAt does not shift entries still to be checked.
                    // For [a, b, c] with b not installed: j=2 keeps c, j=1 removes b, and j=0
                    // keeps a, giving [a, c]. The caller's list objects are changed in place.
                    var j = appWhiteReqVOList.size - 1
                    while (j >= 0) {
                        if (!isContainsApp(appInfoList, appWhiteReqVOList[j])) {
                            LogUtils2.debug(TAG, "movePlaceLightZenfilterAppWhite removeAt = $j")
                            appWhiteReqVOList.removeAt(j)
                        }
                        j -= 1
                    }
                }
                // Inserted even when every whitelisted app was removed and the list is now empty.
                nightList.insertLightZen(lightZenList[i])
            }
            LogUtils2.debug(TAG, "movePlaceLightZenfilterAppWhite end")
        }
    }

    /**
     * 判断是否在应用包名列表中
     * @param appInfos 应用包名列表
     * @param whiteApp 待判断应用
     */
    @JvmStatic
    private fun isContainsApp(appInfos: List<AppInfo>, whiteApp: WhiteApp): Boolean {
        // Linear scan of installed apps, run once for each whitelisted entry; a match needs only
        // equal package names.
        for (info in appInfos) {
            if (whiteApp.appPackageName == info.packageName) {
                return true
            }
        }
        return false
    }

    /**
     * Runs synchronously. A null field is skipped, so the matching preference keeps its current
     * value instead of being reset.
     */
    @JvmStatic
    fun movePlaceSettingSp(context: Context, breathBackupInfo: BreathBackupInfo) {
        LogUtils2.debug(TAG, "movePlaceSettingSp start")
        val dailyNotificationSwitch = breathBackupInfo.dailyNotificationSwitch
        if (null != dailyNotificationSwitch) {
            BelnoLiaPreferences.setDailyNotificationSwitch(context, dailyNotificationSwitch)
        }
        val dailyNotificationHour = breathBackupInfo.dailyNotificationHour
        if (null != dailyNotificationHour) {
            BelnoLiaPreferences.setDailyNotificationHour(context, dailyNotificationHour)
        }
        val dailyNotificationMinute = breathBackupInfo.dailyNotificationMinute
        if (null != dailyNotificationMinute) {
            BelnoLiaPreferences.setDailyNotificationMinute(context, dailyNotificationMinute)
        }
        val continuousUseReminderSwitch = breathBackupInfo.continuousUseReminderSwitch
        if (null != continuousUseReminderSwitch) {
            BelnoLiaPreferences.setUseNotificationSwitch(
                context,
                continuousUseReminderSwitch
            )
        }
        val continuousUseReminderTime = breathBackupInfo.continuousUseReminderTime
        if (null != continuousUseReminderTime) {
            BelnoLiaPreferences.setNotificationInterval(
                context,
                continuousUseReminderTime
            )
        }
        val settingsScreenDisplay = breathBackupInfo.settingsScreenDisplay
        if (null != settingsScreenDisplay) {
            BelnoLiaPreferences.setSettingsScreenDisplay(context, settingsScreenDisplay)
        }
        val preferencesUserNotice = breathBackupInfo.preferencesUserNotice
        if (null != preferencesUserNotice) {
            // The flag is written before the check below reads it. When the restored value is
            // false, services still start if the network-allowed preference is set.
            SettingsActivity.setUserNoticeAccepted(context, preferencesUserNotice)
            if (SettingsActivity.isUserNoticeAccepted(context) ||
                BelnoLiaPreferences.isNetworkAllow(context)) {
                BreathModeUtil.initServices(context)
            }
        }
        LogUtils2.debug(TAG, "movePlaceSettingSp end")
    }

    @OptIn(DelicateCoroutinesApi::class)
    @JvmStatic
    fun movePlaceSuperZen(superZen: SuperZenEntity) {
        LogUtils2.debug(TAG, "movePlaceSuperZen SuperZen start")
        GlobalScope.launch {
            delay(DELAY_TIME)
            val context = BreathApplication.getContext()
            val database = AppDatabase.getInstance(context)
            val superZenDao = database.superZenDao()
            // An isSynced of 1 is stored as 2 and any other value is kept. The passed entity
            // itself is modified.
            if (superZen.isSynced == 1) {
                superZen.isSynced = 2
            }
            // Only these five fields of the backup are applied; the other fields of the entity are
            // not passed on.
            safeUpdateUseTimeAndTheme(
                superZenDao,
                superZen.useTime,
                superZen.isCustomUseTime,
                superZen.atmosphereType,
                superZen.musicSwitch,
                superZen.isSynced
            )
            LogUtils2.debug(TAG, "movePlaceSuperZen SuperZen end ")
        }
    }

    @OptIn(DelicateCoroutinesApi::class)
    @JvmStatic
    fun movePlaceZenResult(zenResultEntityList: List<ZenResultEntity>) {
        LogUtils2.debug(TAG, "movePlaceZenResult start ")
        GlobalScope.launch {
            val locationRepository = AppDatabase.getInstance(BreathApplication.getContext())
            val zenResultDao = locationRepository.zenResultDao()
            // Read once before the loop. Two identical items inside the incoming list are
            // therefore both saved, because the second is only compared with rows that existed
            // earlier.
            val savedZenResults = safeGetZenResults(zenResultDao)
            for (item in zenResultEntityList) {
                // Clears the backup's id on the caller's object before the save, so the stored row
                // does not reuse the id from the backup file.
                item.id = 0
                var isExit = false
                for (saved in savedZenResults) {
                    if (saved.spaceName == item.spaceName && saved.zenType == item.zenType && saved.startTime == item.startTime && saved.endTime == item.endTime) {
                        isExit = true
                        break
                    }
                }
                LogUtils2.debug(TAG, "saveZenResult isExit = $isExit")
                if (!isExit) {
                    safeSaveZenResult(zenResultDao, item)
                }
            }
            LogUtils2.debug(TAG, "movePlaceZenResult end")
        }
    }
}
