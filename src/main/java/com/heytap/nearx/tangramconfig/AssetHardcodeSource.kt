/*
 * Supplies hardcoded configuration bytes by reading the named Android asset fully into memory,
 * then closing its stream.
 */
package com.heytap.nearx.tangramconfig

import android.content.Context
import com.heytap.nearx.tangramconfig.api.IHardcodeSources

internal class AssetHardcodeSource(
        private val context: Context,
        private val asset: String)
  : IHardcodeSources {

  override fun sourceBytes(): ByteArray {
    return context.assets.open(asset).run {
      val bytes = readBytes()
      close()
      bytes
    }
  }
}
