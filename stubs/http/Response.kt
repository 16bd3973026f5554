// Stand-in for the vendor track SDK's HTTP response (no registry serves it).
package http

/** code is -1 when no answer came. */
class Response(val code: Int) {
    val isSuccess: Boolean
        get() = code in 200..299
}
