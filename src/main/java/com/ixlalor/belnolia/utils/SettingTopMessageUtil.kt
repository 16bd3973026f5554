/*
 * Sends or removes a settings message entry keyed by MESSAGE_ID and the app's package name, built
 * from fixed resource names, display order, path and action. Sending is skipped above OS14, or
 * once a preference records that it was already sent. Failures in either direction are logged, not
 * thrown.
 */
package com.ixlalor.belnolia.utils

import android.content.Context
import com.oplus.settingslib.messageentry.b_2
import com.oplus.settingslib.messageentry.c_2
import com.ixlalor.belnolia.utils.LogUtils2 as LogUtils

object SettingTopMessageUtil {

    private const val TAG = "SettingTopCommandUtil"

    const val MESSAGE_ENTRY_SOURCE_SETTINGS = "message_entry_source_settings"
    private const val MESSAGE_ID = "belnolia_message_id"
    private const val TITLE_RES_NAME = "dialog_zen_space_title"
    private const val SUMMARY_RES_NAME = "special_func_summary"
    /**
     * These fixed values go into the builder chain below. The title and summary are passed as
     * resource-name strings, not as R ids.
     */
    private const val DISPLAY_ORDER = 15000
    private const val ENTRANCE_PATH = "setting_message_entry_default"
    private const val TARGET_ACTION = "oplus.intent.action.SETTING_TOP_RECOMMAND"



    @JvmStatic
    fun deleteMessageEntry(context: Context) {
        try {
            // This receives the same MESSAGE_ID and package name used when sending. An exception
            // is logged under a sendMessageEntry message and otherwise ignored.
            c_2.b(
                context,
                MESSAGE_ID,
                context.packageName
            )

        } catch (e: Exception) {
            LogUtils.error(TAG, "sendMessageEntry: deleteMessage failed. $e")
        }
    }

    @JvmStatic
    fun sendMessageEntry(context: Context) {
        if (DeviceUtils.isAboveOS14()) {
            LogUtils.debug(TAG, "sendMessageEntry: isAboveOS14 no need to sendMessageEntry")
            return
        }

        LogUtils.debug(TAG, "sendMessageEntry: start")
        // The flag is set only after a successful send, so a failed attempt leaves it false and a
        // later call tries again.
        if(BelnoLiaPreferences.isEntranceShowedUsed()){
            LogUtils.debug(TAG, "sendMessageEntry:  used $MESSAGE_ID" + "or $MESSAGE_ID" + "deleted")
            return
        }
        LogUtils.debug(TAG, "sendMessageEntry: send $MESSAGE_ID")
        try {
            // The constants go into the b_2.b_3 chain and its result is passed to c_2.e. If any of
            // these calls throws, the preference below is not set.
            c_2.e(
                context,
                b_2.b_3(
                    MESSAGE_ID,
                    context.packageName
                )
                    .t(TITLE_RES_NAME)
                    .y(SUMMARY_RES_NAME)
                    .p(DISPLAY_ORDER)
                    .r(ENTRANCE_PATH)
                    .v(TARGET_ACTION)
                    .n()
            )
            // Nothing here or in deleteMessageEntry resets this flag, so after a delete this
            // method will not send again.
            BelnoLiaPreferences.setEntranceShowedUsed(true)
            LogUtils.debug(TAG, "sendMessageEntry: sendMessage success")

        } catch (e: Exception) {
            LogUtils.error(TAG, "sendMessageEntry: sendMessage failed. $e")
        }
    }


}
