/*
 * Parses a script's JSON request, dispatches it by method name through the handler, and returns a
 * JSON response; async calls are only logged.
 */
package com.ixlalor.accountsdk.ui.login.bridge

import com.google.gson.Gson
import com.ixlalor.accountsdk.base.bridge.BaseBridge
import com.ixlalor.accountsdk.base.bridge.NotFoundMethod
import com.ixlalor.accountsdk.base.bridge.ScriptRequestBody
import com.ixlalor.accountsdk.base.bridge.ScriptResponseBody
import com.ixlalor.accountsdk.utils.Logger

class LoginBridge(handler:LoginBridgeHandler,var callBack:LoginBridgeCallBack?):BaseBridge(handler) {


    override fun async(params: String?) {
        Logger.d("onAsyncEvent："+params)

    }

    override fun sync(params: String?):String? {
        var response:String?=null
        try {
            Logger.d("onSyncEvent："+params)
            val requestBody: ScriptRequestBody = Gson().fromJson(params, ScriptRequestBody::class.java)
            // Because the result is cast to String?, a handler method that returns another
            // non-null type throws and falls into the 500 branch.
            response = handler.invoke(requestBody.method, handler, requestBody,callBack) as String?
        }catch ( e:NotFoundMethod){
            // An unknown method yields code 304 with the raw params echoed back, or empty text if
            // params is null.
            response=ScriptResponseBody("","",304,params?: "").toJson()
        }catch ( e:Exception){
            // Malformed JSON or any handler failure ends here as code 500, carrying the params and
            // exception message.
            response= (
                "${params}\n${e.message}").let {
                Logger.d("onSyncEvent Exception:$it")
                ScriptResponseBody("","",500,"${params}\n${e.message}")
            }.toJson()
        }
        return response
    }


}
