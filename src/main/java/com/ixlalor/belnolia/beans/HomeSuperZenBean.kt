package com.ixlalor.belnolia.beans

/**
 * The super zen card of the home list.
 */
data class HomeSuperZenBean(var superZen: LightZen? = null) : BaseBean() {
    override fun getType(): Int {
        return 6
    }
}
