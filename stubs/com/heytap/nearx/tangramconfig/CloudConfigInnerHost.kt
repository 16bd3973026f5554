// Stand-in for the vendor cloud-config default host: there is no update server here, so its url is empty.
package com.heytap.nearx.tangramconfig

import com.heytap.nearx.tangramconfig.api.AreaHost

internal class CloudConfigInnerHost : AreaHost {

    override fun getConfigUpdateUrl(): String = ""

    override fun onAttach(cloudConfig: TangramConfigCtrl) {
        // Nothing to register: no update is ever requested.
    }
}
