package com.ixlalor.belnolia.beans

/**
 * 禅定统计：总时长（小时与分钟）、次数、天数、总分钟数与最近一次的结束时间
 */
data class MeditateData(
    var meditateHour: Int = 0,
    var meditateMinute: Int = 0,
    var meditateTimes: Int = 0,
    var meditateDay: Int = 0,
    var totalMinutes: Int = 0,
    var lastTimeMillisecond: Long = 0L
)
