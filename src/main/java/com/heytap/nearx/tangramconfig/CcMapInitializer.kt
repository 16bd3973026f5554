/*
 * Serves as a no-argument factory that builds an empty concurrent map from BuildKey to weakly held
 * TangramConfigCtrl instances.
 */
package com.heytap.nearx.tangramconfig

import com.heytap.nearx.tangramconfig.device.BuildKey
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

internal object CcMapInitializer
  : () -> ConcurrentHashMap<BuildKey, WeakReference<TangramConfigCtrl>> {
  // Each call returns a new map, so callers never share one.
  override fun invoke(): ConcurrentHashMap<BuildKey, WeakReference<TangramConfigCtrl>> {
    return ConcurrentHashMap()
  }

}
