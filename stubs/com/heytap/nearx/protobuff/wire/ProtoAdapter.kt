// Stand-in for the vendor's protobuf runtime: decodes a message of type E.
package com.heytap.nearx.protobuff.wire

import okio.Buffer

abstract class ProtoAdapter<E> {
    abstract fun decode(reader: ProtoReader): E

    fun decode(bytes: ByteArray): E = decode(ProtoReader(Buffer().write(bytes)))

    /** The value without its sensitive fields; these messages have none. */
    open fun redact(value: E): E = value
}
