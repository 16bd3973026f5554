/*
 * Bean with a selection flag that reports fixed type 11.
 */
package com.ixlalor.belnolia.beans

data class SpacerBean(
    var isNeedSelect: Boolean = false
) : BaseBean() {

    override fun getType(): Int {
        return 11
    }
}
