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
 * user agent and the bearer token: one is asked for (v1/auth) before the first call, and again when the
 * server answers 401 (token missing or expired). OkHttp runs both on the call's own thread.
 */
public final class ServiceCreator {

    private static final long TIMEOUT_SECONDS = 15L;
    /** Until the server's host is known, requests go to a reserved name and fail as network errors. */
    private static final String NO_HOST = "https://zenspace.example/";

    private static final Object TOKEN_LOCK = new Object();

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

    private static boolean isAuth(Request request) {
        return request.url().encodedPath().endsWith("/v1/auth");
    }

    /** The saved token's header; a new one is asked for when none is saved or the saved one is the one sent. */
    private static String renewToken(String sent) {
        synchronized (TOKEN_LOCK) {
            String saved = Token.getTokenHeader(BreathApplication.getContext());
            if (saved != null && !saved.equals(sent)) {
                return saved;
            }
            Token token = NetUtils.obtainToken();
            return token == null ? null : token.tokenHeader(BreathApplication.getContext());
        }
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
                        String token = isAuth(chain.request())
                                ? Token.getTokenHeader(BreathApplication.getContext()) : renewToken(null);
                        if (!TextUtils.isEmpty(token)) {
                            builder.header("Authorization", token);
                        }
                        return chain.proceed(builder.build());
                    })
                    // A 401 is sent once more with a new token; a second 401 ends the call.
                    .authenticator((route, response) -> {
                        String token = response.priorResponse() != null || isAuth(response.request())
                                ? null : renewToken(response.request().header("Authorization"));
                        return token == null ? null
                                : response.request().newBuilder().header("Authorization", token).build();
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
