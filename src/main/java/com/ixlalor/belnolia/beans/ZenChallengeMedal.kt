package com.ixlalor.belnolia.beans

/**
 * The next medal of the running challenge: its icon, the challenge goal, and the days done out of
 * the days the medal needs.
 */
data class ZenChallengeMedal(
    var iconUrl: String = "",
    var target: String? = null,
    var progress: Int = 0,
    var maxProgress: Int = 0
)
