package com.heytap.nearx.tangramconfig.bean

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.io.OutputStream

import okio.ByteString
import okio.GzipSink
import okio.GzipSource
import okio.Sink
import okio.Source
import okio.buffer
import okio.sink
import okio.source

/**
 * InputStream 转换成 Source 输入流
 *
 * @return 输入流 Source
 */
fun InputStream.toSource() = source()

/**
 * 获取 File 输入流
 *
 * @return Source 输入流
 */
fun File.toSource() = source()

/**
 * Source 输入流 转换成管道流
 *
 * @return 管道流
 */
fun Source.toBuffer() = buffer()

/**
 * Source 输入流 转换为 GzipSource 流
 *
 * @return GzipSource 流
 */
fun Source.toGzip() = GzipSource(this)

/**
 * 转换成输出流
 *
 * @return 输出流
 */
fun OutputStream.toSkin() = sink()

/**
 * 获取 File 输出流
 *
 * @return Sink 输出流
 */
fun File.toSink() = sink()

/**
 * Sink 输出流 转换为 GzipSink 流
 *
 * @return GzipSink 输出流
 */
fun Sink.toGzip() = GzipSink(this)

/**
 *
 * Sink 流,将其转换为管道流
 *
 * @return 输出管道流
 */
fun Sink.toBuffer() = buffer()

/**
 * 获取 ByteString 大小
 *
 * @return 字节数
 */
fun ByteString.sizes() = size


/**
 * gzip 压缩
 * @return ByteArray ByteArray
 */
fun ByteArray.gzip(): ByteArray {
    // Initial capacity is the input size; the stream grows if the compressed output is larger.
    val result = ByteArrayOutputStream(size)
    result.use {
        // Closing the gzip buffer flushes it and writes the gzip trailer, so the bytes are only
        // complete once this inner block ends.
        it.toSkin().toGzip().toBuffer().use {
            it.write(this)
        }
    }
    // Read only after both blocks close; a ByteArrayOutputStream still returns its bytes after
    // close.
    return result.toByteArray()
}

/**
 * gzip 解压
 * @return ByteArray ByteArray
 */
fun ByteArray.unGzip(): ByteArray {
    val source: Source = ByteArrayInputStream(this).source()
    val uncompressed = GzipSource(source).buffer()
    // Reads to the end of the stream; malformed gzip data throws IOException here.
    val returnBytes = uncompressed.readByteArray()
    uncompressed.close()
    return returnBytes
}
