// Stand-in for the vendor log-uploader SDK's response (no registry serves it).
package com.oplus.log.uploader

class ResponseWrapper @JvmOverloads constructor(val code: Int, val body: String? = null)
