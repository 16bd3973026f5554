// Stand-in for the vendor cloud-config build info of the app.
package com.heytap.nearx.tangramconfig.device

data class ApkBuildInfo(val channelId: String, val buildNo: String, val region: String)
