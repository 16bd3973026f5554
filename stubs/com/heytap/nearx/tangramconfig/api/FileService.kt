// Stand-in for the vendor cloud-config file service type.
package com.heytap.nearx.tangramconfig.api

interface FileService
