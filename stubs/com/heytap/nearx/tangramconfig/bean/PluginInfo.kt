// Stand-in for the vendor cloud-config plugin entry of a TapManifest (proto fields 1 name, 2 md5, 3 size).
package com.heytap.nearx.tangramconfig.bean

import com.heytap.nearx.protobuff.wire.ProtoAdapter
import com.heytap.nearx.protobuff.wire.ProtoReader

data class PluginInfo(
    val pluginName: String? = null,
    val md5: String? = null,
    val size: Long = 0,
    /** Local file of the plugin, not part of the proto. */
    val pluginPath: String? = null
) {
    companion object {
        val ADAPTER: ProtoAdapter<PluginInfo> = object : ProtoAdapter<PluginInfo>() {
            override fun decode(reader: ProtoReader): PluginInfo {
                var info = PluginInfo()
                reader.forEachTag { tag ->
                    when (tag) {
                        1 -> info = info.copy(pluginName = reader.readString())
                        2 -> info = info.copy(md5 = reader.readString())
                        3 -> info = info.copy(size = reader.readVarint64())
                        else -> reader.skip()
                    }
                }
                return info
            }
        }
    }
}
