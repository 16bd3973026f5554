/*
 * Reads a downloaded config file, unzipping it first when isZip is set, and gives its text to the
 * callback before parsing it with Gson into a list of clazz elements. Version details for the
 * callback come from ctrl.dirConfig for configCodes. needDelete is a flag shared with the caller,
 * which this code clears when unzipping fails so the original file survives. Every failure,
 * including a parse error, reaches onError with code -1.
 */
package com.heytap.nearx.tangramconfig

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.heytap.common.Logger
import com.heytap.nearx.tangramconfig.bean.ConfigVersionInfo
import com.heytap.nearx.tangramconfig.business.AbsJSonCallBack
import com.heytap.nearx.tangramconfig.util.UnzipUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import kotlin.jvm.internal.Ref

/**
 * @Description: 获取数组配置数据并转换成相应的数据bean
 */
internal class InnerDataListCallback(
        private val callback: AbsJSonCallBack?,
        private val isZip: Boolean,
        private val ctrl: TangramConfigCtrl,
        private val needDelete: Ref.BooleanRef,
        private val configCodes: String,
        private val clazz: Class<*>)
  : ((File) -> Unit) {

  override fun invoke(tmpFile: File) {
    var string = ""
    var tmpOutFile: File? = null
    try {
      // An empty file is reported with a null error; tmpOutFile is still null, so finally deletes
      // nothing.
      if (tmpFile.length() == 0L) {
        callback?.onError(-1, null)
        return
      }
      tmpOutFile = tmpFile
      if (isZip) {
        tmpOutFile = UnzipUtils.unAFileZip(tmpFile)

        if (tmpOutFile == null || !tmpOutFile.exists()) {
          // unzip failed: keep the original file and fall back to reading it
          needDelete.element = false
          tmpOutFile = tmpFile
        } else {
          Logger.d(ctrl.logger, "Create", "解压后的文件:$tmpOutFile")
        }
      }
      val configVersionInfo = ConfigVersionInfo(configCodes, 2,
              ctrl.dirConfig.configVersion(configCodes), ctrl.dirConfig.configMaxVersion(configCodes),
              ctrl.dirConfig.productVersion())

      // Lines are joined with their breaks dropped, so "[1," and "2]" become "[1,2]".
      BufferedReader(FileReader(tmpOutFile)).use { reader ->
        reader.forEachLine {
          string += it
        }

        // Empty text still reaches onOriginData but skips parsing and onConfigDataList.
        if (string.isEmpty()) {
          Logger.b(ctrl.logger, "CloudConfig", "getJSonConfig方法中未获取有效数据，请检查设置...")

          callback?.onOriginData(string, configVersionInfo)
        } else {
          callback?.onOriginData(string, configVersionInfo)

          // Building List<clazz> at runtime makes Gson create clazz elements instead of generic
          // maps.
          val responseType = TypeToken.getParameterized(List::class.java, clazz).type
          Logger.b(ctrl.logger, "CloudConfig", "getJSonConfig E : $responseType")
          val result = Gson().fromJson<List<*>>(string, responseType)

          callback?.onConfigDataList(result, configVersionInfo)
        }
      }
    } catch (e: Throwable) {
      Logger.d(ctrl.logger, "CloudConfig", "CloudConfig 解析数据 ${e.localizedMessage} ${e.message}${e.stackTrace}")
      callback?.onError(-1, e)
    } finally {
      // Deletes the file that was read: the unzipped output, or the original when isZip is false,
      // unless needDelete was cleared.
      if (tmpOutFile?.exists() == true && needDelete.element) {
        tmpOutFile.delete()
      }
    }
  }
}
