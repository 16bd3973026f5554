package com.ixlalor.belnolia.net;

import android.text.TextUtils;

import com.ixlalor.belnolia.application.BreathApplication;
import com.ixlalor.belnolia.net.authentication.Token;
import com.ixlalor.belnolia.net.error.adapter.ErrorHandlerCallAdapterFactory;
import com.ixlalor.belnolia.net.util.NetUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services against the host in EncryptHelper. Every request carries the app's
 * user agent and, once one is saved, the bearer token.
 */
public final class ServiceCreator {

    private static final long TIMEOUT_SECONDS = 15L;
    /** Until the server's host is known, requests go to a reserved name and fail as network errors. */
    private static final String NO_HOST = "https://zenspace.example/";

    private static Retrofit sRetrofit;

    private ServiceCreator() {
    }

    public static <T> T createService(Class<T> serviceClass) {
        return getRetrofit().create(serviceClass);
    }

    /**
     * The next service is built against the current host.
     */
    static synchronized void reset() {
        sRetrofit = null;
    }

    private static synchronized Retrofit getRetrofit() {
        String host = EncryptHelper.getHost();
        if (sRetrofit == null || TextUtils.isEmpty(host)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request.Builder builder = chain.request().newBuilder();
                        String userAgent = NetUtils.getUserAgent(BreathApplication.getContext());
                        if (userAgent != null) {
                            builder.header("User-Agent", userAgent);
                        }
                        String token = Token.getTokenHeader(BreathApplication.getContext());
                        if (!TextUtils.isEmpty(token)) {
                            builder.header("Authorization", token);
                        }
                        return chain.proceed(builder.build());
                    })
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(TextUtils.isEmpty(host) ? NO_HOST : host)
                    .client(client)
                    .addCallAdapterFactory(ErrorHandlerCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            if (TextUtils.isEmpty(host)) {
                return retrofit;
            }
            sRetrofit = retrofit;
        }
        return sRetrofit;
    }
}
