/*
 * Sends one track upload for an app id: the content is compressed, encrypted with the app secret,
 * and posted under a path segment taken from ContentConfig. buildParams collects the app key,
 * brand, iv, nonce, timestamp and SDK value, leaving out any that are empty. encodeBody hashes the
 * serialized parameters, the body and the secret bytes joined in that order. sendRequest computes
 * the sign from the parameters first and only then adds it to a copy of them, so the sign never
 * covers itself, and it also passes the sign to the builder.
 */
package com.oplus.nearx.track.internal.upload.request

import http.Request
import http.Response
import app.statistics.util.ByteEncoder
import app.statistics.util.mergeBytes
import com.oplus.nearx.track.internal.common.content.ContentConfig
import com.oplus.nearx.track.internal.upload.net.NetManager
import com.oplus.nearx.track.internal.utils.RuntimeInfo
import com.oplus.nearx.track.internal.utils.getLogger
import java.security.SecureRandom

private const val TAG = "TrackUpload"

internal class TrackUploadRequest(appId: Long) : BaseUploadRequest(appId) {

    override fun buildParams(appId: Long, iv: String): Map<String, String> {
        val secureRandom = SecureRandom()
        val byteArray = ByteArray(20)
        secureRandom.nextBytes(byteArray)
        val appKey = appKey()
        val nonce = "${1000 + secureRandom.nextInt(10000)}"
        val timestamp = "${System.currentTimeMillis() / 1000}"
        val seedParams = HashMap<String, String>()
        // Empty values are dropped, so an empty app key, brand or iv changes the parameter set and
        // therefore the sign input.
        if (appKey.isNotEmpty()) {
            seedParams["app_key"] = appKey
        }
        val brand = RuntimeInfo.java8()
        if (brand.isNotEmpty()) {
            seedParams["brand"] = brand
        }
        if (iv.isNotEmpty()) {
            seedParams["iv"] = iv
        }
        // The nonce is never empty here, since it is always a number from 1000 to 10999.
        if (nonce.isNotEmpty()) {
            seedParams["nonce"] = nonce
        }
        // Unlike the optional keys above, the timestamp and SDK value are always present.
        seedParams["timestamp"] = timestamp
        seedParams["sdk_version"] = 30412.toString()
        return seedParams
    }

    override fun encodeBody(
        paramMap: Map<String, String>,
        body: ByteArray?,
        appSecret: String
    ): String? {
        val serializeBytes = serialize(paramMap)!!.toByteArray(Charsets.UTF_8)
        // Byte order matters for the hash: serialized parameters, then the body (empty if null),
        // then the secret as UTF-8. A null from either merge makes the assertion throw.
        return ByteEncoder.hashBytes(
            serializeBytes.mergeBytes(body ?: ByteArray(0))
                ?.mergeBytes(appSecret.toByteArray(Charsets.UTF_8))!!
        )
    }

    override fun sendRequest(uploadHost: String, content: String): Response {
        val encryptContent = encryptContent(ByteEncoder.compress(content), appSecret())
        val newParams = buildParams(appId(), encryptContent.second)
        // The sign is computed from newParams before "sign" is added, so the hashed parameters
        // exclude the sign itself.
        val encodeSign = encodeBody(newParams, encryptContent.first, appSecret()) ?: ""
        // The returned Map is read-only as typed, so it is copied into a mutable map before the
        // sign is added.
        val resultParams = HashMap<String, String>()
        resultParams.putAll(newParams)
        resultParams["sign"] = encodeSign
        getLogger().debug(
            TAG,
            "TrackUploadRequest sendRequest appId[${appId()}] sign[${encodeSign}] newParams=[${resultParams}]"
        )
        val request = Request.Builder()
            .addHeader("Content-Encoding", "gzip")
            .addHeader("Content-Type", "text/json; charset=UTF-8")
            .params(resultParams)
            .body(encryptContent.first)
            .sign(encodeSign)
            .timeout()
            .build("$uploadHost/v3_1/${ContentConfig.pathSegment()}/${appId()}")
        return NetManager.newCall(appId(), request).execute()
    }
}
