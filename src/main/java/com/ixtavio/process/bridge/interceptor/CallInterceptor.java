/*
 * Contract for a hook that examines a CallRequest and reports, through an InterceptResult, whether
 * to stop it.
 */
package com.ixtavio.process.bridge.interceptor;

public interface CallInterceptor {

    InterceptResult intercept(CallRequest request);

}
