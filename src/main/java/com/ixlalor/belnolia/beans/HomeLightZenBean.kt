package com.ixlalor.belnolia.beans

/**
 * The light zen spaces card of the home list.
 */
data class HomeLightZenBean(var lightZenList: List<LightZen> = emptyList()) : BaseBean() {
    override fun getType(): Int {
        return 7
    }
}
