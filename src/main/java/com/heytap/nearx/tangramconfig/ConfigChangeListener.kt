/*
 * Adapts an Int callback into a change notice for the provider, built from the trace's config id,
 * version and path.
 */
package com.heytap.nearx.tangramconfig

import com.heytap.nearx.tangramconfig.api.EntityProvider
import com.heytap.nearx.tangramconfig.bean.ConfigTrace
import com.heytap.nearx.tangramconfig.bean.isExist
import com.heytap.nearx.tangramconfig.bean.isSuccess

internal class ConfigChangeListener(
        private val configTrace: ConfigTrace,
        private val provider: EntityProvider<*>)
  : (Int) -> Unit {

  /**
   * The Int argument is ignored; only the trace's state decides.
   */
  override fun invoke(it: Int) {
    // Traces in any other state are dropped without a notice.
    if (configTrace.state.isExist() || configTrace.state.isSuccess()) {
      provider.onConfigChanged(
              configId = configTrace.configId,
              configVersion = configTrace.configVersion,
              configPath = configTrace.configPath)
    }
  }
}
