// Stand-in for the vendor cloud-config update check result.
package com.heytap.nearx.tangramconfig.api

class CheckUpdateStatus
