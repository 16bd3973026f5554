// Stand-in for the vendor track SDK's network manager (no registry serves it): sends a request over HttpURLConnection.
package com.oplus.nearx.track.internal.upload.net

import com.oplus.nearx.track.internal.utils.getLogger
import http.Request
import http.Response
import java.net.HttpURLConnection
import java.net.URL

object NetManager {

    fun newCall(appId: Long, request: Request): Call = Call(appId, request)

    class Call(private val appId: Long, private val request: Request) {
        fun execute(): Response = try {
            val conn = URL(request.url).openConnection() as HttpURLConnection
            conn.requestMethod = "POST"
            conn.connectTimeout = request.timeoutMillis
            conn.readTimeout = request.timeoutMillis
            request.headers.forEach { (name, value) -> conn.setRequestProperty(name, value) }
            conn.doOutput = true
            conn.outputStream.use { it.write(request.body ?: ByteArray(0)) }
            Response(conn.responseCode)
        } catch (e: Exception) {
            getLogger().warn("NetManager", "appId=[$appId] upload failed: $e")
            Response(-1)
        }
    }
}
