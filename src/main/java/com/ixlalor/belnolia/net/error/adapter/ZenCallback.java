/*
 * Receives a successful Response, or a ZenException classified by the call adapter.
 */
package com.ixlalor.belnolia.net.error.adapter;

import com.ixlalor.belnolia.net.error.ZenException;

import retrofit2.Response;

public interface ZenCallback<T> {

    void onSuccess(Response<T> response);

    void onFailure(ZenException exception);
}
