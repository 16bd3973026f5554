package com.ixlalor.belnolia.beans

import androidx.annotation.Keep

/**
 * 提醒设置：开关为 1 表示打开
 */
@Keep
data class UseRemind(
    var screenOutSwitch: Int = 0,
    var dailyReminderSwitch: Int = 0,
    var dailyReminderHour: Int = 0,
    var dailyReminderMinute: Int = 0,
    var continuousUseReminderSwitch: Int = 0,
    var continuousUseReminderTime: Int = 0,
    var dailyReminderContent: String? = null
)
