// Stand-in for the vendor user-trace config entity (no registry serves it).
package com.usertrace.cdo.usertrace.domain.dto

class UserTraceConfigDto {
    var traceId: Long = 0
    var imei: String? = null
    var beginTime: Long = 0
    var endTime: Long = 0
    var force: Int = 0
    var tracePkg: String? = null
    var openId: String? = null
    var registrationId: String? = null
}
