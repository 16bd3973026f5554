// Stand-in for the vendor cloud-config update progress info.
package com.heytap.nearx.tangramconfig.bean

class CheckupdateInfo
