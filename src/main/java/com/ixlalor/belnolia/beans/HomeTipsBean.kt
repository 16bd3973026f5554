package com.ixlalor.belnolia.beans

/**
 * A tips card of the home list that carries no data: 1 asks to add the quick settings tile, 9
 * asks to log in.
 */
data class HomeTipsBean(private val tipsType: Int) : BaseBean() {
    override fun getType(): Int {
        return tipsType
    }
}
