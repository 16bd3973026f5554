/*
 * Callback that receives an InterceptResult together with a base-info string.
 */
package com.ixtavio.process.bridge.interceptor;

public interface InterceptCallback {

    void onResult(String baseInfo, InterceptResult result);
}
