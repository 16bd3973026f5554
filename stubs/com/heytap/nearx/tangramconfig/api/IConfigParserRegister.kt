// Stand-in for the vendor cloud-config registry of config parsers.
package com.heytap.nearx.tangramconfig.api

import com.heytap.common.Logger
import com.heytap.nearx.tangramconfig.Env

interface IConfigParserRegister {
    fun registerConfigParser(configParser: ConfigParser?, apiEnv: Env, logger: Logger, vararg clazz: Class<*>)
}
