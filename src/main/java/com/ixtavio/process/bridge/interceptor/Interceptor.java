/*
 * Contract for a hook that examines an InterceptRequest and returns an InterceptResult.
 */
package com.ixtavio.process.bridge.interceptor;

public interface Interceptor {
    InterceptResult intercept(InterceptRequest request);
}
