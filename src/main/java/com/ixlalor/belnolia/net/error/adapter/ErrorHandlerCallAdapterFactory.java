/*
 * Lets Retrofit service methods return ZenCall. get claims only ZenCall return types, and adapt
 * wraps each Retrofit Call so that enqueue turns every outcome into onSuccess or a classified
 * ZenException. Before any request on H2OS, a stored permission flag can end the call with a
 * permission error. Non-2xx responses or missing bodies become HTTP errors, and StatusCode bodies
 * are further judged by their status field. Transport failures split into SSL, network and
 * unexpected errors. Both callback paths run on Retrofit's callback executor when one is set.
 */
package com.ixlalor.belnolia.net.error.adapter;

import com.ixlalor.belnolia.application.BreathApplication;
import com.ixlalor.belnolia.net.entity.StatusCode;
import com.ixlalor.belnolia.net.error.ErrorCode;
import com.ixlalor.belnolia.net.error.ZenException;
import com.ixlalor.belnolia.net.error.ZenHttpException;
import com.ixlalor.belnolia.net.error.ZenNetException;
import com.ixlalor.belnolia.net.error.ZenPermissionException;
import com.ixlalor.belnolia.net.error.ZenProtocolException;
import com.ixlalor.belnolia.net.error.ZenSSLHandshakeException;
import com.ixlalor.belnolia.net.error.ZenUnexpectedException;
import com.ixlalor.belnolia.net.util.ExceptionUtils;
import com.ixlalor.belnolia.utils.PreferencesUtil;
import com.ixlalor.belnolia.utils.Util;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.security.cert.CertificateNotYetValidException;
import java.util.concurrent.Executor;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Handle the error callback in this class, result include normal response and network error.
 * Network error include:connection error, http error, internal server error and etc.
 * If there is no any exception, ZenCallback#onSuccess(Response<T>) will be invoked, otherwise
 * ZenCallback#onFailure(ZenException exception) be chosen.
 */
public final class ErrorHandlerCallAdapterFactory extends CallAdapter.Factory {

    public static ErrorHandlerCallAdapterFactory create() {
        return new ErrorHandlerCallAdapterFactory();
    }

    private ErrorHandlerCallAdapterFactory() {
    }

    @Override
    public CallAdapter<?, ?> get(
        Type type,
        Annotation[] annotations,
        Retrofit retrofit)
    {
        // Returning null lets Retrofit try the next registered factory for other return types.
        if (getRawType(type) != ZenCall.class) {
            return null;
        }

        // A raw ZenCall names no body type for the converter to produce.
        if (!(type instanceof ParameterizedType)) {
            throw new IllegalArgumentException(
                "ZenCall return type must be parameterized as ZenCall<Foo> or ZenCall<? extends Foo>");
        }

        // Taking the upper bound turns ZenCall<? extends Foo> into Foo, the type the converter
        // must create.
        Type responseType = getParameterUpperBound(0, (ParameterizedType) type);
        // The executor may be null; callOnSuccess and callOnFailure then invoke callbacks on
        // whichever thread delivered the result.
        Executor callbackExecutor = retrofit.callbackExecutor();
        return new ResponseCallAdapter<>(responseType, callbackExecutor);
    }

    private static final class ResponseCallAdapter<R> implements CallAdapter<R, ZenCall<R>> {

        private final Type mResponseType;
        private final Executor mCallbackExecutor;

        ResponseCallAdapter(Type responseType, Executor callbacExecutor) {
            mResponseType = responseType;
            mCallbackExecutor = callbacExecutor;
        }

        @Override
        public Type responseType() {
            return mResponseType;
        }

        @Override
        public ZenCall<R> adapt(final Call<R> call) {
            return new ZenCall<R>() {
                @Override
                public void enqueue(ZenCallback<R> zenCallback) {
                    // The permission check runs before the request is queued, so a denied user
                    // sends no traffic and gets ZenPermissionException directly.
                    if (Util.isH2OS()) {
                        boolean isNetworkAllowed = PreferencesUtil.getHasAccessNetworkPermission(BreathApplication.getContext());
                        if (!isNetworkAllowed) {
                            callOnFailure(zenCallback, new ZenPermissionException());
                            return;
                        }
                    }

                    call.enqueue(new Callback<R>() {
                        @Override
                        public void onResponse(Call<R> call, Response<R> response) {
                            int httpCode = response.code();

                            // Both non-2xx codes and a 2xx with a null body, such as 204, count as
                            // HTTP errors. The status is ORed into the low bits, so 404 gives
                            // 0x01020194.
                            if (httpCode < 200 || httpCode >= 300 || response.body() == null) {
                                callOnFailure(zenCallback, new ZenHttpException(ErrorCode.ZEN_HTTP_ERROR.mCode | httpCode));
                                return;
                            }

                            R body = response.body();
                            // Only StatusCode bodies carry an application status. Status 0
                            // succeeds, and 1, 2 and 3 map to the argument, period and invalid
                            // codes.
                            if (body instanceof StatusCode) {
                                final int status = ((StatusCode) body).mStatus;
                                switch (status) {
                                    case 0: {
                                        callOnSuccess(zenCallback, response);
                                        return;
                                    }
                                    case 1: {
                                        callOnFailure(zenCallback, new ZenProtocolException(ErrorCode.ZEN_ARG_ERROR.mCode));
                                        return;
                                    }
                                    case 2: {
                                        callOnFailure(zenCallback, new ZenProtocolException(ErrorCode.ZEN_PERIOD_ERROR.mCode));
                                        return;
                                    }
                                    case 3: {
                                        callOnFailure(zenCallback, new ZenProtocolException(ErrorCode.ZEN_INVALID_ERROR.mCode));
                                        return;
                                    }
                                    // Any other status, including negatives, becomes a protocol
                                    // failure carrying the unexpected code -1.
                                    default: {
                                        callOnFailure(zenCallback, new ZenProtocolException(ErrorCode.ZEN_UNEXPECTED_ERROR.mCode));
                                    }
                                }
                            } else {
                                // Other body types are accepted on HTTP success alone.
                                callOnSuccess(zenCallback, response);
                            }
                        }

                        @Override
                        public void onFailure(Call<R> call, Throwable t) {
                            // The SSL case tests the result of ExceptionUtils.getRootCause while
                            // the network case tests t itself, so the certificate check takes
                            // precedence when both apply.
                            Throwable rootCause = ExceptionUtils.getRootCause(t);

                            if (rootCause instanceof CertificateNotYetValidException) {
                                callOnFailure(zenCallback, new ZenSSLHandshakeException().setCause(t));
                            } else if (t instanceof IOException) {
                                // Other IOExceptions, such as timeouts or refused connections,
                                // become network errors, and the original throwable is kept as
                                // cause.
                                callOnFailure(zenCallback, new ZenNetException().setCause(t));
                            } else {
                                // Non-IO throwables, such as a RuntimeException, are reported as
                                // unexpected, with t preserved as cause.
                                callOnFailure(zenCallback, new ZenUnexpectedException().setCause(t));
                            }
                        }
                    });
                }

                @Override
                public boolean isExecuted() {
                    // These methods delegate straight to the wrapped Retrofit call. A cancelled
                    // call therefore reaches onFailure with an IOException and is reported as a
                    // network error.
                    return call.isExecuted();
                }

                @Override
                public void cancel() {
                    call.cancel();
                }

                @Override
                public boolean isCanceled() {
                    return call.isCanceled();
                }

                @Override
                public Request request() {
                    return call.request();
                }
            };
        }

        /**
         * Posts to the callback executor when one is present; otherwise it calls onSuccess
         * synchronously on the thread that delivered the response.
         */
        private void callOnSuccess(final ZenCallback<R> callback, final Response<R> response) {
            if (mCallbackExecutor != null) {
                mCallbackExecutor.execute(() -> callback.onSuccess(response));
            } else {
                callback.onSuccess(response);
            }
        }

        /**
         * With no executor, the permission failure runs on the thread that called enqueue, and
         * other failures run on the thread that delivered them.
         */
        private void callOnFailure(final ZenCallback<R> callback, final ZenException t) {
            if (mCallbackExecutor != null) {
                mCallbackExecutor.execute(() -> callback.onFailure(t));
            } else {
                callback.onFailure(t);
            }
        }

    }
}
