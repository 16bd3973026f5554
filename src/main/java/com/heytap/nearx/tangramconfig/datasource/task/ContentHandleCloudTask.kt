/*
 * Stores a downloaded config item's content on disk as a zipped file and pairs the result with the
 * item's metadata. process calls writeToFile, which writes the raw bytes to a "temp_un_file" path
 * from dirConfig, zips them into a "temp_file" path and then deletes the unzipped copy. The
 * success flag and zip path that writeToFile returns become the first two fields of SourceDownRet,
 * beside a ConfigData built from configItem's code, type, versions and text. execute does not call
 * process directly; it hands this task to a lazily created ContentHandleCloudTaskLogic.
 */
package com.heytap.nearx.tangramconfig.datasource.task

import android.util.Log
import com.heytap.nearx.tangramconfig.api.ICloudStepTask
import com.heytap.nearx.tangramconfig.bean.ConfigData
import com.heytap.nearx.tangramconfig.bean.UpdateConfigItem
import com.heytap.nearx.tangramconfig.bean.toBuffer
import com.heytap.nearx.tangramconfig.bean.toSink
import com.heytap.nearx.tangramconfig.bean.toSource
import com.heytap.nearx.tangramconfig.datasource.DirConfig
import com.heytap.nearx.tangramconfig.stat.TaskStat
import com.heytap.nearx.tangramconfig.util.ZipUtility
import libutils.Signatures
import okio.ByteString
import java.io.File
import java.io.IOException

/**
 * configItem must carry non-null config_code, type, version and config_version, because process
 * and writeToFile read them with !! and throw NullPointerException when any is null.
 */
internal class ContentHandleCloudTask(
    private val dirConfig: DirConfig,
    private val stat: TaskStat? = null,
    private val configItem: UpdateConfigItem,
    private val publicKey: String = ""
) : ICloudStepTask<UpdateConfigItem, SourceDownRet> {
    /**
     * The executor is built from this task on first access only, so a task that never calls
     * execute never creates one.
     */
    private val logic by lazy { ContentHandleCloudTaskLogic(this) }
    override fun process(): SourceDownRet {
        // The Pair from writeToFile is the receiver of run, so first is the success flag and
        // second is the zipped file's path.
        return writeToFile(configItem.content).run {
            SourceDownRet(
                first,
                second,
                data = ConfigData(
                    code = configItem.config_code!!,
                    type = configItem.type!!,
                    version = configItem.version!!,
                    sub_version = configItem.config_version!!,
                    content = configItem.content?.utf8() ?: ""
                )
            )
        }
    }

    /**
     * @Desc success[0]: success 成功， error 失败
     */
    private fun checkAndCopyFile(configFileName: String?): Pair<Boolean, String?> {
        if (configFileName != null) {
            try {
                Log.e("CloudConfig", "checkAndCopyFile Const.STEP_VERIFY : 1")
                stat?.setStep(1)
                val sourceBuffer = File(configFileName).toSource().toBuffer()
                Log.e("CloudConfig", "checkAndCopyFile Const.STEP_VERIFY : 000")
                sourceBuffer.readShort()                                  // magic number
                sourceBuffer.readShort()                                  // header size
                val fileSize = sourceBuffer.readInt()                              // Lengths of the entire file size
                val identifierSize = sourceBuffer.readShort()                       // Identification data length
                sourceBuffer.readByteArray(identifierSize.toLong())                      //Identification data
                val version = sourceBuffer.readInt()                              // Version number
                sourceBuffer.readByte() // Public key type

                val hmac = sourceBuffer.readByteArray(
                    (fileSize - 2 - identifierSize - 5).toLong()
                )

                val rsaData = sourceBuffer.readByteArray()

                sourceBuffer.close()
                Log.e("CloudConfig", "checkAndCopyFile Const.STEP_VERIFY : 111")
                if (!Signatures.verifier.verify(rsaData, hmac, publicKey)) {
                    stat?.setStep(-101)
                    stat?.onException(
                        IllegalArgumentException("配置项文件头部签名校验失败....请检查下载配置项文件是否正常")
                    )
                    return Pair(false, null)
                }
                Log.e("CloudConfig", "checkAndCopyFile Const.STEP_VERIFY : 222")
                val configFileNameFile = dirConfig.filePath(
                    configId(), version, name = "temp_config"
                )
                Log.e("CloudConfig", "checkAndCopyFile configFileName : $configFileNameFile")
                //保存文件
                val bufferedSink = File(configFileNameFile).toSink().toBuffer()
                bufferedSink.write(rsaData)
                bufferedSink.flush()
                bufferedSink.close()
                //删除 temp 文件
                File(configFileName).delete()
                Log.e("CloudConfig", "checkAndCopyFile 111 configFileName : $configFileNameFile")
                return Pair(true, configFileNameFile)
            } catch (e: Exception) {
                Log.e("CloudConfig", "checkAndCopyFile Exception : ${e.message}")
                stat?.onException(e)
            }
        }
        return Pair(false, null)
    }

    /**
     * If config_code is null, toString yields the text "null" rather than throwing, unlike the !!
     * reads in process and writeToFile.
     */
    override fun configId(): String {
        return configItem.config_code.toString()
    }

    /**
     * Delegates to logic, the RealExecutor wrapping this task, which is given this task at
     * construction.
     */
    fun execute(): SourceDownRet {
        return logic.execute()
    }

    @Throws(IOException::class)
    fun writeByteStringToFile(byteString: ByteString, filePath: String) {
        // use closes the sink even when the write throws, and the IOException then reaches the
        // caller.
        File(filePath).toSink().toBuffer().use { sink ->
            sink.write(byteString)
        }
    }

    internal fun writeToFile(content: ByteString): Pair<Boolean, String?> {
        // Both paths use the same config_code and version and differ only in the name argument,
        // so, for example, code "c1" at version 3 yields one unzipped and one zipped path for that
        // pair.
        val configFileName = dirConfig.filePath(
            configItem.config_code!!, configItem.version!!, name = "temp_un_file"
        )
        val configFileNameFile = dirConfig.filePath(
            configItem.config_code!!, configItem.version!!, name = "temp_file"
        )
        Log.e("CloudConfig", "writeToFile configFileName : $configFileNameFile")
        Log.e("CloudConfig", "writeToFile content : $content")
        Log.e("CloudConfig", "writeToFile content.toByteArray() : ${content.toByteArray()}")
        val configFile = File(configFileName)
        // use closes the sink before zipping, so every byte is on disk when ZipUtility reads the
        // file.
        configFile.toSink().toBuffer().use { sink ->
            sink.write(content)
        }
        ZipUtility.zipFile(configFile, configFileNameFile)
        // Removing the unzipped copy leaves only the zipped file for this item.
        if (configFile.exists()) {
            configFile.delete()
        }
        val zippedFile = File(configFileNameFile)
        if (zippedFile.exists()) {
            Log.e("CloudConfig", "checkAndCopyFile ${zippedFile.exists()}")
        }
        // The flag is true whenever no exception was thrown; the existence check above only logs.
        return Pair(true, configFileNameFile)
    }

}
