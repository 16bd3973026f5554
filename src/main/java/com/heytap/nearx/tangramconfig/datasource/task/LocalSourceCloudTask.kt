/*
 * Reads a packaged config from an input stream: a binary header (config id, version, type,
 * signature bytes), then the payload. `process` parses the header, checks the stored state in
 * `DirConfig`, verifies the signature and writes the payload to a temp file. It reports the
 * outcome as a `SourceDownRet`. `enqueue` and `execute` run the same task through a lazily built
 * `RealExecutor`.
 */
package com.heytap.nearx.tangramconfig.datasource.task

import com.heytap.nearx.tangramconfig.api.Callback
import com.heytap.nearx.tangramconfig.api.ICloudStepTask
import com.heytap.nearx.tangramconfig.bean.ConfigData
import com.heytap.nearx.tangramconfig.bean.ConfigTrace
import com.heytap.nearx.tangramconfig.bean.toBuffer
import com.heytap.nearx.tangramconfig.bean.toSink
import com.heytap.nearx.tangramconfig.bean.toSource
import com.heytap.nearx.tangramconfig.datasource.DirConfig
import signature.SignatureUtils
import okio.BufferedSink
import okio.BufferedSource
import java.io.File
import java.io.IOException
import java.io.InputStream

/**
 * @Description 资源压缩包本地源
 */
class LocalSourceCloudTask(
        private val dirConfig: DirConfig,
        private val inputStream: InputStream,
        private val publicKey: String = "",
        private val newTrace: (id: String) -> ConfigTrace
) : ICloudStepTask<InputStream, SourceDownRet> {
    /**
     * Set while parsing, so `configId()` returns an empty string until `process` has read the id.
     */
    private var configId: String = ""

    override fun process(): SourceDownRet {
        // Any null trace becomes a failed result with an empty path. This covers a parse error, an
        // already-handled package and a failed signature check. `versionCode` is always 0 here.
        return checkAndCopyStream(inputStream)?.let {
            SourceDownRet(true, it.configPath,
                    ConfigData(it.configId, it.configType, it.configVersion,
                            versionCode = 0, sourceData = null))
        }
                ?: SourceDownRet(false, "", null)

    }

    private fun checkAndCopyStream(stream: InputStream): ConfigTrace? {
        try {
            val source: BufferedSource = stream.toSource().toBuffer()
            source.readShort()//magic number
            source.readShort()//length
            val verifierLength = source.readInt()//verifier length
            val idLength = source.readShort()
            configId = String(source.readByteArray(idLength.toLong()))

            val configVersion = source.readInt()
            val configType = source.readByte()

            // The 2 and 5 subtracted match the idLength short and the version int plus type byte
            // read above, so verifierLength also counts those fields. For example, 300 with a
            // 10-byte id leaves 283 signature bytes.
            val verifierByte = source.readByteArray(
                (verifierLength - 2 //verifier type = short
                        - idLength //idLength value
                        - 5).toLong())

            val bytes = source.readByteArray()//sourceByte
            source.close()
            //判断是否相同版本号的包已经加载完毕
            if (dirConfig.isAssetsHandled(configId, configVersion)) {
                // A package already handled at this version gives a failed result, not a path.
                return null
            }
            val existVersion = dirConfig.configVersion(configId)
            val path = dirConfig.filePath(configId, existVersion, configType)
            //当存在相同版本的文件的时候,跳过该配置
            if (existVersion >= configVersion && File(path).exists()) {
                return newTrace(configId).apply {
                    this.configType = configType
                    this.configVersion = existVersion
                    this.configPath = path
                }
            }
            //校验线下包
            if (!SignatureUtils.Verifier.verify(bytes, verifierByte, publicKey)) {
                //校验失败 不处理了
                return null
            }

            //当版本更大时候,写入临时文件
            val tmp = dirConfig.filePath(configId, configVersion, temp = "temp_config")
            val sink: BufferedSink = File(tmp).toSink().toBuffer()
            sink.write(bytes)
            sink.flush()
            sink.close()
            // The id and version are recorded as handled only on this path, after the write. An
            // exception before this point leaves nothing recorded.
            return newTrace(configId).apply {
                this.configType = configType
                this.configVersion = configVersion
                this.configPath = tmp
                this.dirConfig.markAssetsHandled(configId, configVersion)
            }
        } catch (error: Exception) {
            // Every exception, including reading past the end of a short stream, is turned into a
            // failure rather than thrown.
            return null
        } finally {
            // The input stream is closed on every path, including the early returns.
            stream.close()
        }
    }

    override fun configId() = configId

    /**
     * The executor wraps this task and is built only on first use of `enqueue` or `execute`.
     */
    private val logic: RealExecutor<InputStream, SourceDownRet> by lazy {
        object : RealExecutor<InputStream, SourceDownRet>(this) {

        }
    }

    fun enqueue(callback: Callback<SourceDownRet>) = logic.enqueue(callback)

    @Throws(IOException::class)
    fun execute() = logic.execute()
}
