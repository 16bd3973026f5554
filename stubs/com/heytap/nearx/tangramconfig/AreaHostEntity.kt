// Stand-in for the vendor cloud-config entity of one country's server host (columns data1..data4).
package com.heytap.nearx.tangramconfig

import com.heytap.nearx.tangramconfig.anotation.FieldIndex

data class AreaHostEntity(
    @field:FieldIndex(1) var countryCode: String? = null,
    @field:FieldIndex(2) var host: String? = null,
    @field:FieldIndex(3) var area: String = "",
    @field:FieldIndex(4) var tag: String = "",
    /** 1 when read from the config, 2 when spliced from the current host. */
    var state: Int = 0
)
