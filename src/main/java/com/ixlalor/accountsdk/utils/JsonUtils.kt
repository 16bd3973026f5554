/*
 * Builds a JSON object string from alternating key/value arguments, for example ("id", 1) gives
 * {"id":1}.
 */
package com.ixlalor.accountsdk.utils

import org.json.JSONObject

object JsonUtils {


    @JvmStatic
    fun buildJsonString(vararg args: Any?): String?{
        if (args.size % 2 != 0) {
            // 验证是否是 K-V 对
            throw RuntimeException("JsonUtils: <K,V> isn't one-to-one!")
        }
        val alert = JSONObject()
        val itr = args.indices step 2
        for (i in itr) {
            // Every key must be a String, or the cast throws; a null value leaves that key out.
            alert.put(args[i]  as String, args[i + 1])
        }
        return alert.toString()
    }

}
