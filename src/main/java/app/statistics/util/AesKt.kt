/*
 * AES helpers for byte arrays: a key string is cut or zero-padded to 16 bytes, encryption draws a
 * fresh random IV and returns it encoded beside the ciphertext, and decryption takes an IV back.
 * Failures are logged under LOG_TAG and yield null, while an empty key or empty input yields empty
 * output.
 */
package app.statistics.util

import com.oplus.nearx.track.internal.utils.ContextHolder
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * 合并两个 byte 数组：将 @param byte 追加到当前数组的后面。
 */
internal fun ByteArray.mergeBytes(byte: ByteArray): ByteArray? {
    // The result size is the sum of both sizes, receiver bytes first, e.g. 3 + 5 bytes gives an
    // 8-byte array.
    val merged = ByteArray(this.size + byte.size)
    System.arraycopy(this, 0, merged, 0, this.size)
    System.arraycopy(byte, 0, merged, this.size, byte.size)
    return merged
}

internal fun ByteArray.encryptAes(
    key: String,
    transformation: String
): Pair<ByteArray, String>? {
    // An empty key or empty data returns an empty ciphertext and an empty IV string, not null.
    if (key.isEmpty() || this.isEmpty()) {
        return Pair(ByteArray(0), "")
    }
    return try {
        val cipher = Cipher.getInstance(transformation)
        val rawKey: ByteArray = key.toByteArray()
        val keyBytes = ByteArray(16)
        // Copies at most 16 key bytes: a 5-byte key leaves bytes 5..15 as zero, and a 20-byte key
        // drops its last 4.
        System.arraycopy(rawKey, 0, keyBytes, 0, minOf(rawKey.size, keyBytes.size))
        val skeySpec = SecretKeySpec(keyBytes, "AES")

        val ivBytes = ByteArray(16)
        // A new random IV on each call makes the same input encrypt differently, so the caller
        // must keep the returned IV to decrypt.
        SecureRandom().nextBytes(ivBytes)
        val ivParameterSpec = IvParameterSpec(ivBytes)
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec)
        val lastText = cipher.doFinal(this)
        lastText to ByteEncoder.encode(ivBytes)
    } catch (e: Exception) {
        ContextHolder.getLogger().d(
            LOG_TAG,
            "getAES， " + ContextHolder.formatThrowable(e)
        )
        null
    }
}

internal fun ByteArray.decryptAes(
    key: String,
    transformation: String,
    iv: ByteArray?
): ByteArray? {
    // Mirrors encryptAes: an empty key or empty data returns an empty array.
    if (key.isEmpty() || this.isEmpty()) {
        return ByteArray(0)
    }
    return try {
        val cipher = Cipher.getInstance(transformation)
        val rawKey: ByteArray = key.toByteArray()
        val keyBytes = ByteArray(16)
        System.arraycopy(rawKey, 0, keyBytes, 0, minOf(rawKey.size, keyBytes.size))
        val skeySpec = SecretKeySpec(keyBytes, "AES")
        // 未传入 iv 时以密钥字节作为 iv
        val ivParameterSpec = IvParameterSpec(iv ?: keyBytes)
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec)
        cipher.doFinal(this)
    } catch (e: Exception) {
        ContextHolder.getLogger().d(
            LOG_TAG,
            "getAESDecode， " + ContextHolder.formatThrowable(e)
        )
        null
    }
}

internal fun ByteArray.decryptAesCbcPkcs5(
    key: String,
    iv: ByteArray?
) = decryptAes(key, "AES/CBC/PKCS5Padding", iv)

internal fun ByteArray.decryptAesCtr(
    key: String,
    iv: ByteArray?
) = decryptAes(key, "AES/CTR/NoPadding", iv)

internal fun ByteArray.encryptAesCbcPkcs5(
    key: String
) = encryptAes(key, "AES/CBC/PKCS5Padding")

private const val LOG_TAG = "TrackExt"
