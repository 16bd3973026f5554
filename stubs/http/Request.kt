// Stand-in for the vendor track SDK's HTTP request (no registry serves it): a POST whose params go in the query string
// and whose signature goes in the "sign" header.
package http

import java.net.URLEncoder

class Request private constructor(
    val url: String,
    val headers: Map<String, String>,
    val body: ByteArray?,
    val timeoutMillis: Int
) {
    class Builder {
        private val headers = LinkedHashMap<String, String>()
        private val params = LinkedHashMap<String, String>()
        private var body: ByteArray? = null
        private var timeoutMillis = 0

        fun addHeader(name: String, value: String) = apply { headers[name] = value }

        fun params(params: Map<String, String>) = apply { this.params.putAll(params) }

        fun body(body: ByteArray?) = apply { this.body = body }

        fun sign(sign: String) = apply { headers["sign"] = sign }

        /** The SDK's connect and read timeout. */
        fun timeout() = apply { timeoutMillis = TIMEOUT_MILLIS }

        fun build(url: String): Request {
            val query = params.entries.joinToString("&") {
                URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8")
            }
            return Request(if (query.isEmpty()) url else "$url?$query", headers, body, timeoutMillis)
        }
    }

    private companion object {
        const val TIMEOUT_MILLIS = 10_000
    }
}
