// Stand-in for the vendor track SDK's byte encoder (no registry serves it): gzip, base64, SHA-256 and HMAC-SHA256 hex.
package app.statistics.util

import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.util.Base64
import java.util.zip.GZIPOutputStream
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object ByteEncoder {

    fun compress(content: String): ByteArray =
        ByteArrayOutputStream().also { out ->
            GZIPOutputStream(out).use { it.write(content.toByteArray(Charsets.UTF_8)) }
        }.toByteArray()

    fun encode(bytes: ByteArray): String = Base64.getEncoder().encodeToString(bytes)

    fun hashBytes(bytes: ByteArray): String = hex(MessageDigest.getInstance("SHA-256").digest(bytes))

    fun hashString(content: String): String = hashBytes(content.toByteArray(Charsets.UTF_8))

    fun keyedHash(bytes: ByteArray, key: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key.toByteArray(Charsets.UTF_8), "HmacSHA256"))
        return hex(mac.doFinal(bytes))
    }

    private fun hex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}
