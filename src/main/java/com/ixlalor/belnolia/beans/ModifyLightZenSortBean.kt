/*
 * New sort number for the light zen with this id.
 */
package com.ixlalor.belnolia.beans

import androidx.annotation.Keep

@Keep
data class ModifyLightZenSortBean(
    var id: Int,
    var sortNumber: Int
)
