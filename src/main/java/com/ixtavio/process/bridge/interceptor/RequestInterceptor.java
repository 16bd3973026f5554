/*
 * Same shape as Interceptor under a separate type: an InterceptRequest in, an InterceptResult out.
 */
package com.ixtavio.process.bridge.interceptor;

public interface RequestInterceptor {
    InterceptResult intercept(InterceptRequest request);
}
