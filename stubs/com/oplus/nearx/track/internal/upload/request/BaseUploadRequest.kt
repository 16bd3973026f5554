// Stand-in for the vendor track SDK's upload request base (no registry serves it).
package com.oplus.nearx.track.internal.upload.request

import app.statistics.util.encryptAesCbcPkcs5
import com.oplus.nearx.track.TrackSdk
import http.Response

internal abstract class BaseUploadRequest(private val appId: Long) {

    abstract fun buildParams(appId: Long, iv: String): Map<String, String>

    abstract fun encodeBody(paramMap: Map<String, String>, body: ByteArray?, appSecret: String): String?

    abstract fun sendRequest(uploadHost: String, content: String): Response

    fun appId(): Long = appId

    fun appKey(): String = TrackSdk.getInstance(appId).appKey

    fun appSecret(): String = TrackSdk.getInstance(appId).appSecret

    /** "k1=v1&k2=v2", keys in order. */
    fun serialize(paramMap: Map<String, String>): String? =
        paramMap.toSortedMap().entries.joinToString("&") { "${it.key}=${it.value}" }

    /** The content encrypted with key and the base64 iv; the content as it is, with no iv, when encryption fails. */
    fun encryptContent(content: ByteArray, key: String): Pair<ByteArray, String> =
        content.encryptAesCbcPkcs5(key) ?: Pair(content, "")
}
