/*
 * Retrofit-style call whose enqueue reports results through ZenCallback rather than Callback.
 */
package com.ixlalor.belnolia.net.error.adapter;

import okhttp3.Request;

public interface ZenCall<T> extends Cloneable {

    void enqueue(ZenCallback<T> callback);

    boolean isExecuted();

    void cancel();

    boolean isCanceled();

    Request request();

}
