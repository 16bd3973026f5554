/*
 * Builds one shared Retrofit instance on top of an OkHttp client and hands out cached service
 * proxies made from it. The constructor sets request logging to full bodies only when the config
 * enables logs. It then adds the form-signing interceptor, the OAuth authenticator that answers
 * authentication challenges, 20-second timeouts and a disk cache, and binds Retrofit to the
 * configured base URL. The config proxy must already supply a context and a base URL, because the
 * holder class builds the manager on the first getInstance call.
 */
package com.ixlalor.accountsdk.https;

import com.ixlalor.accountsdk.config.OPAccountConfigProxy;
import com.ixlalor.accountsdk.https.interceptor.FormInterceptor;
import com.ixlalor.accountsdk.https.interceptor.OauthInterceptor;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class HttpManager {

    private static final int CONNECT_TIME_OUT = 20;
    private static final int READ_TIME_OUT = 20;
    private static final int WRITE_TIME_OUT = 20;

    private Retrofit mRetrofit;
    private Map<Class<?>, Object> mMap;




    private HttpManager() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(OPAccountConfigProxy.openLog() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .addInterceptor(new FormInterceptor())
                .authenticator(new OauthInterceptor())
                .connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS)
                .cache(getCache())
                .build();
        mRetrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(OPAccountConfigProxy.baseUrl())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        mMap = new HashMap<>();

    }

    /**
     * The cache lives in a "response" folder under the app cache dir and is capped at 10 * 1024 *
     * 1024 = 10,485,760 bytes.
     */
    private Cache getCache() {
        File httpCacheDirectory = new File(OPAccountConfigProxy.context().getCacheDir(), "response");
        int cacheSize = 10 * 1024 * 1024;
        return new Cache(httpCacheDirectory, cacheSize);
    }

    /**
     * 内部类实现单例
     */
    public static class SingletonInstance {
        /**
         * The JVM initializes this holder lazily and thread-safely on first access, so the client
         * is built once, when getInstance is first called.
         */
        private static final HttpManager INSTANCE = new HttpManager();

        private SingletonInstance() {}
    }

    public static HttpManager getInstance() {
        return SingletonInstance.INSTANCE;
    }

    /**
     * The first call for an interface creates its Retrofit proxy and stores it, and later calls
     * return that same object. The unchecked cast holds because only mRetrofit.create(clazz)
     * results are stored under clazz.
     */
    public <T> T create(Class<T> clazz) {
        if (!mMap.containsKey(clazz)) {
            T t = mRetrofit.create(clazz);
            mMap.put(clazz, t);
        }
        return (T) mMap.get(clazz);
    }


}
