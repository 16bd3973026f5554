/*
 * Builds the settings screen from R.xml.settings_preferences and wires its rows by key. The daily
 * reminder switch and the time row both write through BelnoLiaPreferences, mark notification
 * settings as unsynced and schedule or cancel the alarm through DailyNotificationReceiver. The
 * time row's summary is rebuilt from the stored hour and minute. The remaining four rows open an
 * activity through jump.
 */
package com.ixlalor.belnolia.ui.setting

import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import com.garberex.appcompat.preference.COUIPreferenceWithAppbarFragment
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.about.AboutActivity
import com.ixlalor.belnolia.activity.PrivacyActivity
import com.ixlalor.belnolia.activity.QuestionAndAnswer
import com.ixlalor.belnolia.receiver.DailyNotificationReceiver
import com.ixlalor.belnolia.utils.BelnoLiaPreferences
import com.ixlalor.belnolia.utils.StatEventUtils
import com.ixlalor.belnolia.utils.TimeUtil

/**
 * 设置页：每日提醒（开关与时间）、使用手机提醒、隐私、常见问题、关于
 */
class SettingsFragment : COUIPreferenceWithAppbarFragment() {

    override fun getTitle(): String = getString(R.string.settings)

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings_preferences, rootKey)
        val ctx = requireContext()
        // Each row lookup may return null when the key is missing from the XML, and every use
        // below tolerates that.
        val timePreference: Preference? = findPreference(KEY_DAILY_TIME)
        timePreference?.summary = dailyTime()
        // The switch keeps its state under the key BelnoLiaPreferences reads; the alarm follows it.
        findPreference<SwitchPreferenceCompat>(BelnoLiaPreferences.DAILY_NOTIFICATION_SWITCH_KEY)
            ?.setOnPreferenceChangeListener { _, newValue ->
                val on = newValue as Boolean
                BelnoLiaPreferences.setDailyNotificationSwitch(ctx, on)
                if (on) {
                    // Turning the switch on schedules the alarm at the stored time; turning it off
                    // cancels it.
                    DailyNotificationReceiver.setDailyNotification(ctx)
                } else {
                    DailyNotificationReceiver.cancelDailyNotification(ctx)
                }
                // Uploaded with the account's next sync.
                BelnoLiaPreferences.setNotificationSyncState(ctx, false)
                StatEventUtils.trackEventWithLabel(ctx, "settings", "daily_reminder",
                    if (on) StatEventUtils.DAILY_REMINDER_ON else StatEventUtils.DAILY_REMINDER_OFF)
                // Returning true lets the switch take the new value.
                true
            }
        timePreference?.setOnPreferenceClickListener {
            // The picker opens at the stored hour and minute and follows the system's 24-hour
            // setting.
            TimePickerDialog(ctx, { _, hour, minute ->
                BelnoLiaPreferences.setDailyNotificationHour(ctx, hour)
                BelnoLiaPreferences.setDailyNotificationMinute(ctx, minute)
                BelnoLiaPreferences.setNotificationSyncState(ctx, false)
                // The alarm is rescheduled only while the switch is on; otherwise the new time is
                // just stored and is used the next time the switch is turned on.
                if (BelnoLiaPreferences.isDailyNotificationSwitchOn(ctx)) {
                    DailyNotificationReceiver.setDailyNotification(ctx)
                }
                // it is the clicked time preference, so its summary shows the newly picked time.
                it.summary = dailyTime()
            }, BelnoLiaPreferences.getDailyNotificationHour(ctx),
                BelnoLiaPreferences.getDailyNotificationMinute(ctx), DateFormat.is24HourFormat(ctx)).show()
            true
        }
        jump(KEY_USE_PHONE_REMIND, UsePhoneRemindActivity::class.java)
        jump(KEY_PRIVACY, PrivacyActivity::class.java)
        jump(KEY_QUESTION, QuestionAndAnswer::class.java)
        jump(KEY_ABOUT, AboutActivity::class.java)
    }

    /**
     * Formats the stored hour and minute through TimeUtil; it serves both the initial summary and
     * the summary after a pick.
     */
    private fun dailyTime(): String {
        val ctx = requireContext()
        return TimeUtil.getDailyNotificationFormatTime(ctx,
            BelnoLiaPreferences.getDailyNotificationHour(ctx), BelnoLiaPreferences.getDailyNotificationMinute(ctx))
    }

    /**
     * When key is not in the XML this does nothing, and the row simply is not wired.
     */
    private fun jump(key: String, target: Class<*>) {
        findPreference<Preference>(key)?.setOnPreferenceClickListener {
            startActivity(Intent(requireContext(), target))
            true
        }
    }

    companion object {
        /**
         * These keys must match the keys in R.xml.settings_preferences, or findPreference returns
         * null.
         */
        const val KEY_DAILY_TIME = "preferences_daily_notification_time"
        const val KEY_USE_PHONE_REMIND = "preferences_use_phone_remind"
        const val KEY_PRIVACY = "preferences_privacy"
        const val KEY_QUESTION = "preferences_question"
        const val KEY_ABOUT = "preferences_about"
    }
}
