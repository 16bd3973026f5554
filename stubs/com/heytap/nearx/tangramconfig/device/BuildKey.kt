// Stand-in for the vendor cloud-config key of one built controller.
package com.heytap.nearx.tangramconfig.device

import com.heytap.nearx.tangramconfig.Env

data class BuildKey(val productId: String, val env: Env)
