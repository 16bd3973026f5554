// Stand-in for the vendor log-uploader SDK's transport interface (no registry serves it).
package com.oplus.log.uploader

import com.usertrace.cdo.usertrace.domain.dto.UserTraceConfigDto
import java.io.File

interface IHttpDelegate {
    /** Fetches the trace config at url. */
    fun a(url: String): UserTraceConfigDto

    /** Reports to url with no body. */
    fun c(url: String): ResponseWrapper?

    /** Uploads file to url. */
    fun d(url: String, file: File): ResponseWrapper?
}
