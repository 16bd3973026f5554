/*
 * Helpers for proto adapters: they redact every list element or map value through the adapter, and
 * run a tag loop over a message. The loop is bracketed by beginMessage and endMessage, stops when
 * nextTag returns -1, and always yields ByteString.EMPTY.
 */
package com.heytap.nearx.tangramconfig.bean

import com.heytap.nearx.protobuff.wire.ProtoAdapter
import com.heytap.nearx.protobuff.wire.ProtoReader

import okio.ByteString

fun <T> List<T>.redactElements(adapter: ProtoAdapter<T>): List<T> = map { adapter.redact(it) }

fun <K, V> Map<K, V>.redactElements(adapter: ProtoAdapter<V>): Map<K, V> =
    map { it.key to adapter.redact(it.value) }.toMap()

/** Call [tagHandler] for each tag in this [ProtoReader].  */
inline fun ProtoReader.forEachTag(
    tagHandler: (tag: Int) -> Any
): ByteString = with(this) {
    val token = beginMessage()
    while (true) {
        val tag = nextTag()
        if (tag == -1) break
        tagHandler(tag)
    }
    endMessage(token)
    ByteString.EMPTY
}

fun ProtoReader.readUnknownField(tag: Int) {
    // Unknown fields are ignored.
}
