// Stand-in for the vendor cloud-config file service: no config files are downloaded here.
package com.heytap.nearx.tangramconfig.impl

import com.heytap.common.Logger
import com.heytap.nearx.tangramconfig.TangramConfigCtrl
import com.heytap.nearx.tangramconfig.api.FileService

internal class FileServiceImpl(
    private val cloudConfig: TangramConfigCtrl,
    private val logger: Logger
) : FileService
