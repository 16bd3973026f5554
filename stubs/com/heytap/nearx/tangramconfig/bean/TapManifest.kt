// Stand-in for the vendor cloud-config plugin manifest (proto fields 1 id, 2 version, 3 plugins, 4 ext info).
package com.heytap.nearx.tangramconfig.bean

import com.heytap.nearx.protobuff.wire.ProtoAdapter
import com.heytap.nearx.protobuff.wire.ProtoReader

data class TapManifest(
    val artifactId: String = "",
    val artifactVersion: Int = 0,
    val pluginList: List<PluginInfo> = emptyList(),
    val extInfo: String? = null,
    /** Local state, not part of the proto. */
    val isConfigResExist: Boolean = false,
    val manifestStep: Int = 0
) {
    companion object {
        val ADAPTER: ProtoAdapter<TapManifest> = object : ProtoAdapter<TapManifest>() {
            override fun decode(reader: ProtoReader): TapManifest {
                var manifest = TapManifest()
                val plugins = mutableListOf<PluginInfo>()
                reader.forEachTag { tag ->
                    when (tag) {
                        1 -> manifest = manifest.copy(artifactId = reader.readString())
                        2 -> manifest = manifest.copy(artifactVersion = reader.readVarint64().toInt())
                        3 -> plugins.add(PluginInfo.ADAPTER.decode(reader))
                        4 -> manifest = manifest.copy(extInfo = reader.readString())
                        else -> reader.skip()
                    }
                }
                return manifest.copy(pluginList = plugins)
            }
        }
    }
}
