/*
 * Wraps a flow so that a BaseResponse element failing isSuccess ends collection with a
 * BusinessException.
 */
package com.ixlalor.accountsdk.https.response

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

fun <T> Flow<T>.checkResponse(): Flow<T> {
    return flow {
        collect { value ->
            if (value is BaseResponse<*>) {
                if (!value.isSuccess()) {
                    throw BusinessException(value.errCode, value.errMsg)
                }
            }
            // Elements are emitted only after the check, so a failed response never reaches
            // downstream.
            emit(value)
        }
    }
}
