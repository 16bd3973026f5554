// Stand-in for the vendor cloud-config host of the update server.
package com.heytap.nearx.tangramconfig.api

import com.heytap.nearx.tangramconfig.TangramConfigCtrl

interface AreaHost {
    fun getConfigUpdateUrl(): String

    fun onAttach(cloudConfig: TangramConfigCtrl)
}
