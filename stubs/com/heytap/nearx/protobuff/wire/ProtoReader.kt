// Stand-in for the vendor's protobuf runtime: reads the tags and values of protobuf wire format.
package com.heytap.nearx.protobuff.wire

import java.io.IOException
import java.net.ProtocolException
import okio.BufferedSource

class ProtoReader(private val source: BufferedSource) {
    private var pos = 0L
    private var limit = Long.MAX_VALUE
    private var wireType = -1
    /** Length of the pending length-delimited value, or -1. */
    private var pendingLength = -1L

    /** Starts a message: the top-level one, or the nested one whose length was just read. */
    fun beginMessage(): Long {
        val token = limit
        if (pendingLength >= 0) {
            limit = pos + pendingLength
            pendingLength = -1
        }
        return token
    }

    fun endMessage(token: Long) {
        if (limit != Long.MAX_VALUE && pos < limit) {
            skipBytes(limit - pos)
        }
        limit = token
    }

    /** The next field number of this message, or -1 at its end. */
    @Throws(IOException::class)
    fun nextTag(): Int {
        if (pendingLength >= 0) {
            skipBytes(pendingLength)
            pendingLength = -1
        }
        if (pos >= limit || (limit == Long.MAX_VALUE && source.exhausted())) {
            return -1
        }
        val key = readVarint64()
        wireType = (key and 7).toInt()
        if (wireType == 2) {
            pendingLength = readVarint64()
        }
        return (key ushr 3).toInt()
    }

    fun readString(): String {
        val length = takePending()
        pos += length
        return source.readUtf8(length)
    }

    fun readVarint64(): Long {
        var result = 0L
        var shift = 0
        while (shift < 64) {
            val b = source.readByte().toInt()
            pos++
            result = result or ((b and 0x7f).toLong() shl shift)
            if (b and 0x80 == 0) {
                return result
            }
            shift += 7
        }
        throw ProtocolException("malformed varint")
    }

    /** Skips the value of the current field. */
    fun skip() {
        when (wireType) {
            0 -> readVarint64()
            1 -> skipBytes(8)
            2 -> skipBytes(takePending())
            5 -> skipBytes(4)
            else -> throw ProtocolException("unexpected wire type $wireType")
        }
    }

    private fun takePending(): Long {
        if (wireType != 2 || pendingLength < 0) {
            throw ProtocolException("no length-delimited value here")
        }
        return pendingLength.also { pendingLength = -1 }
    }

    private fun skipBytes(count: Long) {
        source.skip(count)
        pos += count
    }
}
