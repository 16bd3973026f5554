/*
 * Reports success only when both the HTTP status and the parsed body report success.
 */
package com.ixlalor.belnolia.net.entity

import retrofit2.Response

fun Response<BaseResponse<Any>>.isSuccess(): Boolean {
    return this.isSuccessful && this.body()?.isSuccessful() == true
}

@JvmName("isSuccessResponse")
fun isSuccess(response: Response<BaseResponse<Any>>): Boolean = response.isSuccess()
