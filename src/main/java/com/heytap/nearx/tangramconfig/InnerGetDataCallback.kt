/*
 * Reads a downloaded config file, unzipping it first when isZip is set, and gives its raw text to
 * the callback before parsing it with Gson into one clsName object. Version details come from
 * ctrl.dirConfig for configCodes. The caller's shared needDelete flag is cleared when unzipping
 * yields no file, so the original is kept. Any throwable is logged and passed to onError with code
 * -1.
 */
package com.heytap.nearx.tangramconfig

import com.google.gson.Gson
import com.heytap.common.Logger
import com.heytap.nearx.tangramconfig.bean.ConfigVersionInfo
import com.heytap.nearx.tangramconfig.business.AbsJSonCallBack
import com.heytap.nearx.tangramconfig.util.UnzipUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import kotlin.jvm.internal.Ref

/**
 * @Description: 获取对象配置数据并转换成相应的数据bean
 */
internal class InnerGetDataCallback(
        private val callback: AbsJSonCallBack?,
        private val isZip: Boolean,
        private val ctrl: TangramConfigCtrl,
        private val needDelete: Ref.BooleanRef,
        private val configCodes: String,
        private val clsName: Class<*>)
  : ((File) -> Unit) {

  override fun invoke(tmpFile: File) {
    var string = ""
    var tmpOutFile: File? = null
    try {
      // An empty file is an error with no exception, and nothing gets deleted.
      if (tmpFile.length() == 0L) {
        callback?.onError(-1, null)
        return
      }
      tmpOutFile = tmpFile
      if (isZip) {
        tmpOutFile = UnzipUtils.unAFileZip(tmpFile)

        if (tmpOutFile == null || !tmpOutFile.exists()) {
          // Here tmpOutFile may be null, so the log can show null for the name and size.
          Logger.b(ctrl.logger, "Create", "文件名:${tmpOutFile?.name} 文件大小:${tmpOutFile?.length()}")
          needDelete.element = false
          // unzipped file missing: fall back to reading the original file
          tmpOutFile = tmpFile
        } else {
          Logger.b(ctrl.logger, "Create", "解压后的文件:$tmpOutFile")
        }
      }
      val configVersionInfo = ConfigVersionInfo(configCodes, 2,
              ctrl.dirConfig.configVersion(configCodes),
              ctrl.dirConfig.configMaxVersion(configCodes),
              ctrl.dirConfig.productVersion())

      // Lines are concatenated without their line breaks before parsing.
      BufferedReader(FileReader(tmpOutFile)).use { reader ->
        reader.forEachLine {
          string += it
        }

        // Empty text is still passed to onOriginData, but onConfigData is not called.
        if (string.isEmpty()) {
          Logger.d(ctrl.logger, "Create", "getJSonConfig方法中未获取有效数据，请检查设置...")

          callback?.onOriginData(string, configVersionInfo)
        } else {
          callback?.onOriginData(string, configVersionInfo)

          // The whole text must be one JSON value matching clsName; otherwise Gson throws and
          // onError follows.
          val result = Gson().fromJson<Any>(string, clsName)
          callback?.onConfigData(result, configVersionInfo)
        }
      }
    } catch (e: Throwable) {
      Logger.d(ctrl.logger, "CloudConfig", "CloudConfig 解析数据 ${e.localizedMessage} ${e.message}${e.stackTrace}")
      callback?.onError(-1, e)
    } finally {
      // Deletes whichever file was read unless needDelete is false.
      if (tmpOutFile?.exists() == true && needDelete.element) {
        tmpOutFile.delete()
      }
    }
  }
}
