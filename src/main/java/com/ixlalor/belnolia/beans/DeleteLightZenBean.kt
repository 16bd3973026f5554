/*
 * Request body that names by id the light zen to delete.
 */
package com.ixlalor.belnolia.beans

import androidx.annotation.Keep

@Keep
data class DeleteLightZenBean(
    var id: Int
)
