/*
 * Sends trace-upload HTTP requests over HttpURLConnection. c makes a POST with no body and reports
 * only the status. d streams a file as the POST body and returns the status along with the
 * response text. a fetches a configuration by GET and turns its text into a UserTraceConfigDto
 * through parseUserTraceConfigDto. Each call opens its own connection and disconnects it in
 * finally, so calls share no connection state. c and d turn any exception into a null result,
 * while a never returns null.
 */
package com.oplus.nearx.track.internal.log

import android.util.Log
import com.oplus.log.uploader.IHttpDelegate
import com.oplus.log.uploader.ResponseWrapper
import com.oplus.nearx.track.internal.common.ConfigReader
import com.oplus.nearx.track.internal.utils.ContextHolder
import com.usertrace.cdo.usertrace.domain.dto.UserTraceConfigDto
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

class TraceHttpDelegate : IHttpDelegate {

    /**
     * The status comes from responseCode after connect. Nothing is written or read, so the wrapper
     * carries only the code. Any exception, such as a malformed URL or a cast failure for a
     * non-HTTP scheme, gives null.
     */
    override fun c(url: String): ResponseWrapper? {
        var conn: HttpURLConnection? = null
        try {
            conn = URL(url).openConnection() as HttpURLConnection
            conn.doInput = true
            conn.doOutput = true
            conn.useCaches = false
            conn.requestMethod = "POST"//以post方式发送数据
            conn.setRequestProperty("Connection", "Keep-Alive")
            conn.setRequestProperty("Charset", "UTF-8")
            conn.setRequestProperty("Accept", "application/json")
            conn.connect()

            return ResponseWrapper(conn.responseCode)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            conn?.disconnect()
        }
    }

    override fun d(url: String, file: File): ResponseWrapper? {
        var `is`: InputStream? = null
        var dos: DataOutputStream? = null
        var fis: FileInputStream? = null
        var conn: HttpURLConnection? = null
        try {
            conn = URL(url).openConnection() as HttpURLConnection
            conn.doInput = true
            conn.doOutput = true
            conn.useCaches = false
            conn.requestMethod = "POST"//以post方式发送数据
            conn.setRequestProperty("Connection", "Keep-Alive")
            conn.setRequestProperty("Charset", "UTF-8")
            conn.setRequestProperty("Content-Type", "application/octet-stream")
            conn.setRequestProperty("Accept", "application/json")
            dos = DataOutputStream(conn.outputStream)
            fis = FileInputStream(file)
            var count = 0
            val buffer = ByteArray(1024)
            // The file is copied in chunks of up to 1024 bytes until read returns -1. An empty
            // file therefore sends an empty body.
            count = fis.read(buffer)
            while (count != -1) {
                dos.write(buffer, 0, count)
                count = fis.read(buffer)
            }
            dos.flush()
            // For error statuses HttpURLConnection throws when inputStream is read. In that case d
            // returns null instead of a wrapper with the error code.
            `is` = conn.inputStream
            var rsp = ""
            val sb1 = StringBuilder()
            var ss: String?
            val bufferReader = BufferedReader(InputStreamReader(`is`))
            ss = bufferReader.readLine()
            // Lines are appended without separators, so a body of several lines reaches the
            // wrapper as one joined string.
            while (null != ss) {
                sb1.append(ss)
                ss = bufferReader.readLine()
            }
            rsp = sb1.toString()
            return ResponseWrapper(conn.responseCode, rsp)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            // Each close is wrapped on its own, so a failure closing one stream does not skip the
            // others or the disconnect.
            runCatching { fis?.close() }
            runCatching { dos?.close() }
            runCatching { `is`?.close() }
            conn?.disconnect()
        }
    }

    /**
     * Each DTO field is read by its key from the parsed config text. The result depends entirely
     * on what ConfigReader yields for the given string.
     */
    private fun parseUserTraceConfigDto(string: String): UserTraceConfigDto {
        ContextHolder.getLogger().debug("HLog", "parseUserTraceConfigDto:$string")
        val userTraceConfigDto = UserTraceConfigDto()
        val config = ConfigReader.parse(string)
        userTraceConfigDto.traceId = config.getLong("traceId")
        userTraceConfigDto.imei = config.getString("imei")
        userTraceConfigDto.beginTime = config.getLong("beginTime")
        userTraceConfigDto.endTime = config.getLong("endTime")
        userTraceConfigDto.force = config.getInt("force")
        userTraceConfigDto.tracePkg = config.getString("tracePkg")
        userTraceConfigDto.openId = config.getString("openId")
        userTraceConfigDto.registrationId = config.getString("registrationId")
        return userTraceConfigDto
    }


    /**
     * Only a 5000 ms connect timeout is set; no read timeout is set. If any step throws, string
     * keeps its initial value and is still parsed. Callers therefore always get a DTO and cannot
     * detect a failed fetch by a null result.
     */
    override fun a(url: String): UserTraceConfigDto {
        ContextHolder.getLogger().debug("HLog", "checkUpload url:$url")
        var conn: HttpURLConnection? = null
        var inputStream: InputStream? = null
        var string = ""
        try {
            val localURL = URL(url)
            conn = localURL.openConnection() as HttpURLConnection
            conn.requestMethod = "GET"
            conn.connectTimeout = 5000
            conn.setRequestProperty("Accept", "application/json")
            conn.connect()
            // The code and message are read before the body only for the debug log. Reading them
            // already sends the request.
            val code = conn.responseCode
            val msg = conn.responseMessage
            Log.d("ysd", "executeByGET_code:$code,message:$msg")
            inputStream = conn.inputStream
            val resultData = StringBuilder()

            var line: String?
            val reader = BufferedReader(InputStreamReader(inputStream))
            line = reader.readLine()
            while (null != line) {
                resultData.append(line)
                line = reader.readLine()
            }
            // A response of several lines becomes one string with the line breaks removed before
            // parsing.
            string = resultData.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // a failed disconnect keeps the response already read
            try {
                conn?.disconnect()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            inputStream?.close()
        }
        return parseUserTraceConfigDto(string)
    }
}
