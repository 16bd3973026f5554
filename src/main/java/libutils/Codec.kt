/*
 * Byte and string helpers: hex encoding and decoding, UTF-8 decoding, HMAC-SHA1 returned as
 * lowercase hex through toHex, and replacement of bytes that are not ASCII letters or digits with
 * '0'.
 */
package libutils

import java.nio.charset.Charset
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

fun toHex(buf: ByteArray): String {
    val kb = StringBuffer(buf.size * 2)
    var i = 0
    while (i < buf.size) {
        // Masking with 0xFF maps signed bytes to 0..255, so -1 becomes "ff", and values under 16
        // get a leading zero, so 0x0A becomes "0a" and the output is always twice the input
        // length.
        if (buf[i].toInt() and 0xFF < 0x10)
            kb.append("0")
        kb.append(java.lang.Long.toString((buf[i].toInt() and 0xFF).toLong(), 16))
        i++
    }
    return kb.toString()
}

fun bytesToString(by: ByteArray): String {
    val utf8str = "utf-8"
    val utf8 = Charset.forName(utf8str)
    return String(by, utf8)
}

fun hmacSha1(data: ByteArray, key: String): String {
    // The key is UTF-8 encoded, and any failure is rethrown unchecked with the original cause
    // attached.
    try {
        val hmac = Mac.getInstance("HmacSHA1")
        val keyByte = key.toByteArray(charset("UTF-8"))

        val keySpec = SecretKeySpec(keyByte, hmac.algorithm)
        hmac.init(keySpec)

        return toHex(hmac.doFinal(data))
    } catch (e: Exception) {
        throw RuntimeException("HMAC-SHA1 encode error", e)
    }
}

/**
 * Hex Convert to Bytes
 */
fun hexToBytes(src: String): ByteArray? {
    // Each hex pair makes one byte, so "1aff" gives 0x1A and 0xFF, which is -1 as a Byte. An odd
    // last character is ignored, and a non-hex character throws NumberFormatException.
    if (src.length < 1) return null
    val encrypted = ByteArray(src.length / 2)
    repeat(src.length / 2) {
        val high = src.substring(it * 2, it * 2 + 1).toInt(16)
        val low = src.substring(it * 2 + 1, it * 2 + 2).toInt(16)
        encrypted[it] = (high * 16 + low).toByte()
    }
    return encrypted
}

fun isAlphanumeric(character: Byte): Boolean {
    return (character >= '0'.code.toByte() && character <= '9'.code.toByte()) // 0-9
            || (character >= 'a'.code.toByte() && character <= 'z'.code.toByte()) // a-z
            || (character >= 'A'.code.toByte() && character <= 'Z'.code.toByte()) // A-Z
}

fun replaceNonAlphanumeric(string: String): String {
    val bytes = string.toByteArray()
    val length = bytes.size
    // Works on UTF-8 bytes, so a two-byte character such as é becomes "00", because its bytes are
    // negative as signed values.
    for (i in 0 until length) {
        if (!isAlphanumeric(bytes[i])) {
            bytes[i] = '0'.code.toByte()
        }
    }
    return String(bytes)
}
