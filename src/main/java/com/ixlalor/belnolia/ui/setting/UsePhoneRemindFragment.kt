/*
 * Builds the phone-use reminder screen from R.xml.use_phone_remind_preferences: a switch and an
 * interval list. Every change is written through BelnoLiaPreferences, marks notification settings
 * as unsynced, and sends BreathModeScreenMonitorService a start or refresh command so the monitor
 * follows the new values.
 */
package com.ixlalor.belnolia.ui.setting

import android.os.Bundle
import androidx.preference.ListPreference
import androidx.preference.SwitchPreferenceCompat
import com.garberex.appcompat.preference.COUIPreferenceWithAppbarFragment
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.service.BreathModeScreenMonitorService
import com.ixlalor.belnolia.utils.BelnoLiaPreferences
import com.ixlalor.belnolia.utils.StatEventUtils

/**
 * 使用手机提醒：开关与提醒间隔（小时）
 */
class UsePhoneRemindFragment : COUIPreferenceWithAppbarFragment() {

    override fun getTitle(): String = getString(R.string.use_phone_remind)

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.use_phone_remind_preferences, rootKey)
        val ctx = requireContext()
        // Both preferences keep their values under the keys BelnoLiaPreferences reads.
        findPreference<SwitchPreferenceCompat>(BelnoLiaPreferences.USE_NOTIFICATION_SWITCH_KEY)
            ?.setOnPreferenceChangeListener { _, newValue ->
                val on = newValue as Boolean
                // The value is written explicitly before the service is told, so the service reads
                // the new state.
                BelnoLiaPreferences.setUseNotificationSwitch(ctx, on)
                // type 1: changed here (type 2 is the server's value, see AccountRepo).
                StatEventUtils.trackEventWithMap(ctx, StatEventUtils.USE_PHONE_NOTIFY,
                    mapOf("state" to if (on) "1" else "0", "type" to "1"))
                // Marks the notification settings so they are uploaded again.
                BelnoLiaPreferences.setNotificationSyncState(ctx, false)
                if (on) {
                    // On sends the start command; off sends the refresh command.
                    BreathModeScreenMonitorService.sendStartCommandIfEnabled(ctx)
                } else {
                    BreathModeScreenMonitorService.sendRefreshCommand(ctx)
                }
                true
            }
        // The list stores its values as strings, so "2" becomes 2; toInt throws if an entry is not
        // numeric.
        findPreference<ListPreference>(BelnoLiaPreferences.NOTIFICATION_INTERVAL_KEY)
            ?.setOnPreferenceChangeListener { _, newValue ->
                BelnoLiaPreferences.setNotificationInterval(ctx, (newValue as String).toInt())
                BelnoLiaPreferences.setNotificationSyncState(ctx, false)
                // The monitor schedules its next reminder with the new interval.
                if (BelnoLiaPreferences.isUseNotificationSwitch(ctx)) {
                    // While the switch is off, the interval is only stored and is used once the
                    // switch is turned on.
                    BreathModeScreenMonitorService.sendStartCommandIfEnabled(ctx)
                }
                // Returning true lets the list keep the new entry.
                true
            }
    }
}
