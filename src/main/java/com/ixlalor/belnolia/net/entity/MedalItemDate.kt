package com.ixlalor.belnolia.net.entity

/**
 * One medal of "my achievements": its drawables, title and progress (100 = reached); [at] is the
 * time it was gained.
 */
data class MedalItemDate(
    var medalType: String,
    var activatedDrawable: Int,
    var inactivatedDrawable: Int,
    var medalText: Int,
    var medalProgress: Int = 0,
    var at: Long = 0L
)
