package com.ixlalor.belnolia.backup

import com.ixlalor.belnolia.beans.LightZen
import com.ixlalor.belnolia.database.entity.SuperZenEntity
import com.ixlalor.belnolia.database.entity.ZenResultEntity

/**
 * What a backup holds: the super zen, the light zens, the zen results and the reminder and
 * privacy settings. A null field was not in the backup and is left alone on restore.
 */
class BreathBackupInfo {
    var superZen: SuperZenEntity? = null
    var lightZenList: List<LightZen>? = null
    var zenResultEntityList: List<ZenResultEntity>? = null
    var dailyNotificationSwitch: Boolean? = null
    var dailyNotificationHour: Int? = null
    var dailyNotificationMinute: Int? = null
    var continuousUseReminderSwitch: Boolean? = null
    var continuousUseReminderTime: Int? = null
    var settingsScreenDisplay: Boolean? = null
    var preferencesUserNotice: Boolean? = null
}
