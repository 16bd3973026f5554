package com.ixlalor.belnolia.beans

/**
 * The challenge banner of the home list; without a medal the banner is hidden.
 */
data class HomeZenChallengeBean(var medal: ZenChallengeMedal? = null) : BaseBean() {
    override fun getType(): Int {
        return 4
    }
}
