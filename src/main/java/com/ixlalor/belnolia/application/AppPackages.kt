package com.ixlalor.belnolia.application

import android.content.Intent
import android.provider.AlarmClock

/**
 * Packages of the system apps whose alerts a zen session can let through.
 */
object AppPackages {
    object PackageProvider {
        private const val NOTE = "com.coloros.note"
        private const val CLOCK = "com.coloros.alarmclock"
        private const val CALENDAR = "com.coloros.calendar"

        fun notePackageName(): String = NOTE

        /** The app that shows the alarms on this phone, else the system clock's package. */
        fun clockPackageName(): String = BreathApplication.getContext().packageManager
            .resolveActivity(Intent(AlarmClock.ACTION_SHOW_ALARMS), 0)?.activityInfo?.packageName ?: CLOCK

        /** The calendar app of this phone, else the system calendar's package. */
        fun calendarPackageName(): String = BreathApplication.getContext().packageManager
            .resolveActivity(Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CALENDAR), 0)
            ?.activityInfo?.packageName ?: CALENDAR
    }
}
