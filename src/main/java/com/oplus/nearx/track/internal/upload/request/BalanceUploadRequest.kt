/*
 * Sends one balance upload for an app id: the content is compressed, encrypted with the app key,
 * and posted to the balance path under the given host. buildParams makes the query parameters,
 * including a random nonce, a timestamp in seconds and a hash over app id, nonce and timestamp.
 * encodeBody makes the request sign as a keyed hash of the serialized parameters plus the body,
 * keyed by the app secret. sendRequest must encrypt first, because the encryption result's second
 * value becomes the iv parameter that feeds the sign.
 */
package com.oplus.nearx.track.internal.upload.request

import http.Request
import http.Response
import app.statistics.util.ByteEncoder
import app.statistics.util.mergeBytes
import com.oplus.nearx.track.internal.upload.net.NetManager
import com.oplus.nearx.track.internal.utils.RuntimeInfo
import com.oplus.nearx.track.internal.utils.getLogger
import java.security.SecureRandom

internal class BalanceUploadRequest(appId: Long) : BaseUploadRequest(appId) {

    override fun buildParams(appId: Long, iv: String): Map<String, String> {
        val secureRandom = SecureRandom()
        val byteArray = ByteArray(20)
        secureRandom.nextBytes(byteArray)
        // nextInt(10000) gives 0..9999, so the nonce runs from 1000 to 10999; for example, a draw
        // of 4321 gives "5321".
        val nonce = "${1000 + secureRandom.nextInt(10000)}"
        val timestamp = "${System.currentTimeMillis() / 1000}"
        val signStr = "$appId" + nonce + timestamp + "YOUR_BALANCE_SIGN_SECRET"
        val sign = ByteEncoder.hashString(signStr)
        val params = mutableMapOf(
            "brand" to RuntimeInfo.java8(),
            "nonce" to nonce,
            "timestamp" to timestamp,
            "sign" to sign,
            "sdk_version" to 30412.toString(),
            "module_id" to appId.toString()
        )
        // An empty iv leaves the key out entirely, so it is then absent from both the query and
        // the serialized sign input.
        if (iv.isNotEmpty()) {
            params["iv"] = iv
        }
        return params
    }

    override fun encodeBody(
        paramMap: Map<String, String>,
        body: ByteArray?,
        appSecret: String
    ): String? {
        // The non-null assertion throws if serialize returns null for these parameters.
        val serializeBytes = serialize(paramMap)!!.toByteArray(Charsets.UTF_8)
        // A null body is hashed as an empty array, so the sign then covers only the serialized
        // parameters.
        return ByteEncoder.keyedHash(serializeBytes.mergeBytes(body ?: ByteArray(0))!!, appSecret)
    }

    override fun sendRequest(uploadHost: String, content: String): Response {
        val contents = ByteEncoder.compress(content)
        val encryptContent = encryptContent(contents, appKey())
        // Parameters are built after encryption because the iv from encryptContent.second must be
        // included in them.
        val params = buildParams(appId(), encryptContent.second)
        getLogger().debug(
            "TrackBalance",
            "BalanceUploadRequest sendRequest appId[${appId()}] newParams=[${params}]"
        )
        val request = Request.Builder()
            .addHeader("Content-Encoding", "gzip")
            .addHeader("Content-Type", "text/json; charset=UTF-8")
            .params(params)
            .body(encryptContent.first)
            .sign(encodeBody(params, encryptContent.first, appSecret()) ?: "")
            .timeout()
            .build("$uploadHost/v3/balance/${appId()}")
        return NetManager.newCall(appId(), request).execute()
    }
}
