/*
 * Assembles a Retrofit instance on top of an OkHttpClient; both are built lazily on first request
 * and then cached per instance. The Builder collects the base URL, an ordered interceptor list,
 * interceptor providers, SSL and config options, a header provider, and optional dispatcher and
 * pool objects. On the first build, addAllInterceptors splices each provider's pre, mid and post
 * lists, plus two built-in interceptors, into that list right after the head interceptors. Every
 * entry is then handed to the OkHttp builder in order. The config provider, held weakly, supplies
 * SSL objects and an extra converter factory.
 */
package com.platform.usercenter.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.heytap.okhttp.extension.HeyConfig;
import com.platform.usercenter.basic.core.mvvm.calladapter.AppCallAdapterFactory;
import com.platform.usercenter.network.header.DefaultHeaderProvider;
import com.platform.usercenter.network.header.HeaderProvider;
import com.platform.usercenter.network.interceptor.CommonInterceptor;
import com.platform.usercenter.network.interceptor.HeaderInterceptor;
import com.platform.usercenter.tools.datastructure.CollectionUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import config.ConfigProvider;
import app.context.AppContext;
import com.ixtavio.process.bridge.interceptor.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.r_2;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 使用 OkHttpClient 和 Retrofit 构建出远程请求 Client
 */
public final class NetworkClient {
    /**
     * Timeouts in seconds: connect 5, write 30, read 30, passed to the builder in
     * createOkHttpBuilder.
     */
    private static final int DEFAULT_CONNECT_TIMEOUT = 5;
    private static final int DEFAULT_WRITE_TIMEOUT = 30;
    private static final int DEFAULT_READ_TIMEOUT = 30;
    /**
     * Both stay null until getRetrofit or getOkHttpClient first runs, and are reused after that.
     */
    private Retrofit retrofit;
    private OkHttpClient okHttpClient;

    private final boolean sslEnabled;
    private final String baseUrl;

    /**
     * This is the Builder's own list, not a copy, so insertions made while building the client
     * also appear in that Builder's list.
     */
    private final LinkedList<Interceptor> interceptors;
    /**
     * Next insertion point for provider and built-in interceptors. It is the Builder's headCount
     * object itself, or a new counter at 0 when no head interceptors were added, and it moves
     * forward after each insert.
     */
    private AtomicInteger insertIndex;
    private final List<InterceptorProvider> interceptorProviders;
    private final WeakReference<ConfigProvider> configRef;
    private final HeyConfig.Builder heyConfig;
    private final HeaderProvider headerProvider;

    r_2 dispatcher;
    r_2.c_2 connectionPool;

    /**
     * getAndAdd returns the current position and advances it by the list size, so each provider's
     * list lands in registration order, keeps its own order, and sits directly after the previous
     * one.
     */
    private void addPreInterceptors() {
        for (InterceptorProvider interceptorProvider : interceptorProviders) {
            List<Interceptor> intercepts = interceptorProvider.getPreInterceptors();
            interceptors.addAll(insertIndex.getAndAdd(intercepts.size()), intercepts);
        }
    }

    /**
     * Uses the same placement scheme as the pre phase; it runs last, so post lists follow the
     * header interceptor.
     */
    private void addPostInterceptors() {
        for (InterceptorProvider interceptorProvider : interceptorProviders) {
            List<Interceptor> intercepts = interceptorProvider.getPostInterceptors();
            interceptors.addAll(insertIndex.getAndAdd(intercepts.size()), intercepts);
        }
    }

    /**
     * Runs between the common and header interceptors in addAllInterceptors, so mid lists land
     * between those two.
     */
    private void addMidInterceptors() {
        for (InterceptorProvider interceptorProvider : interceptorProviders) {
            List<Interceptor> intercepts = interceptorProvider.getMidInterceptors();
            interceptors.addAll(insertIndex.getAndAdd(intercepts.size()), intercepts);
        }
    }

    /**
     * Passes each entry of the assembled list, front to back, to the builder's c method; a null or
     * empty list adds nothing.
     */
    private void addUserInterceptors(OkHttpClient.Builder okHttpClientBuilder) {
        if (CollectionUtils.isNullOrEmpty(interceptors)) {
            return;
        }
        for (Interceptor interceptor : interceptors) {
            okHttpClientBuilder.c(interceptor);
        }
    }

    /**
     * Falls back to DefaultHeaderProvider when none was set, so this interceptor always gets a
     * provider.
     */
    private CommonInterceptor createCommonInterceptor() {
        HeaderProvider headerProvider = this.headerProvider;
        if (headerProvider == null) {
            headerProvider = new DefaultHeaderProvider();
        }
        return new CommonInterceptor(AppContext.appContext, headerProvider);
    }

    private Gson createGson() {
        return new GsonBuilder().create();
    }

    /**
     * A converter factory from the config provider is added before the Gson one; Retrofit asks
     * factories in order, so it gets the first chance to convert a type.
     */
    private Retrofit.Builder createRetrofitBuilder(Gson gson) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        if (configRef != null && configRef.get() != null) {
            ConfigProvider configProvider = configRef.get();
            if (configProvider.getConverterFactory() != null) {
                retrofitBuilder.addConverterFactory(configProvider.getConverterFactory());
            }
        }
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(AppCallAdapterFactory.create())
                .baseUrl(baseUrl);
        return retrofitBuilder;
    }

    private Interceptor createHeaderInterceptor() {
        // Receives headerProvider as stored, which is null unless setHeaderProvider got a non-null
        // value.
        return new HeaderInterceptor(headerProvider);
    }

    /**
     * Example: head [H], plain [T] and one provider with pre [P], mid [M] and post [Q] start
     * insertIndex at 1. The result is the list [H, P, Common, M, Header, Q, T].
     */
    private void addAllInterceptors() {
        if (insertIndex == null) {
            insertIndex = new AtomicInteger(0);
        }
        addPreInterceptors();
        interceptors.add(insertIndex.getAndIncrement(), createCommonInterceptor());
        addMidInterceptors();
        interceptors.add(insertIndex.getAndIncrement(), createHeaderInterceptor());
        addPostInterceptors();
    }

    /**
     * Each is applied only when set; otherwise the builder keeps its own default.
     */
    private void applyDispatcherAndPool(OkHttpClient.Builder okHttpClientBuilder) {
        if (null != this.dispatcher) {
            okHttpClientBuilder.r(this.dispatcher);
        }

        if (null != this.connectionPool) {
            okHttpClientBuilder.s(this.connectionPool);
        }
    }

    /**
     * Returns before doing anything when no config provider was set or it has been
     * garbage-collected, so heyConfig is skipped in that case too.
     */
    private void applySslAndConfig(OkHttpClient.Builder okHttpClientBuilder) {
        if (configRef == null || configRef.get() == null) {
            return;
        }
        ConfigProvider configProvider = configRef.get();
        if (heyConfig != null) {
            okHttpClientBuilder.config(heyConfig.build(AppContext.appContext));
        }
        // SSL setup runs only when it is enabled on the Builder and the provider does not ask to
        // skip it.
        if (!sslEnabled || configProvider.skipSslConfig()) {
            return;
        }
        SSLSocketFactory socketFactory = configProvider.getSslSocketFactory();
        X509TrustManager trustManager = configProvider.getTrustManager();
        HostnameVerifier hostnameVerifier = configProvider.getHostnameVerifier();
        // All three objects are required; if any is null, no SSL settings are applied and the
        // builder keeps its defaults.
        if (socketFactory != null && trustManager != null && hostnameVerifier != null) {
            okHttpClientBuilder.sslSocketFactory(socketFactory, trustManager);
            okHttpClientBuilder.hostnameVerifier(hostnameVerifier).sslSocketFactory(socketFactory, trustManager);
        }
    }

    /**
     * Copies the Builder's references; configRef is read from the Builder's static field, not from
     * this Builder instance.
     */
    NetworkClient(Builder builder) {
        this.sslEnabled = builder.sslEnabled;
        this.baseUrl = builder.baseUrl;
        this.interceptors = builder.interceptors;
        this.configRef = Builder.configRef;
        this.heyConfig = builder.heyConfig;
        this.headerProvider = builder.headerProvider;
        this.insertIndex = builder.headCount;
        this.dispatcher = builder.dispatcher;
        this.connectionPool = builder.connectionPool;
        this.interceptorProviders = builder.interceptorProviders;
    }

    /**
     * Each default returns a fresh empty list, so a provider overrides only the phases it needs.
     */
    public interface InterceptorProvider {
        default List<Interceptor> getPreInterceptors() {
            return new ArrayList<>();
        }

        default List<Interceptor> getPostInterceptors() {
            return new ArrayList<>();
        }

        default List<Interceptor> getMidInterceptors() {
            return new ArrayList<>();
        }
    }

    /**
     * 获取 Retrofit 对象
     *
     * @return Retrofit
     */
    public Retrofit getRetrofit() {
        // The first call also builds the OkHttpClient through getOkHttpClient; later calls return
        // the cached instance.
        if (retrofit == null) {
            Gson gson = createGson();
            retrofit = createRetrofitBuilder(gson)
                    .client(getOkHttpClient())
                    .f();
        }
        return retrofit;
    }

    /**
     * 获取并缓存 OkHttpClient 对象
     *
     * @return OkHttpClient
     */
    public OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            // Order matters: SSL and config come first, then the full interceptor list is
            // assembled before it is handed to the builder, then the dispatcher and pool are
            // applied. Only after that is the client created and cached.
            OkHttpClient.Builder build = createOkHttpBuilder();
            applySslAndConfig(build);
            addAllInterceptors();
            addUserInterceptors(build);
            applyDispatcherAndPool(build);
            okHttpClient = build.f();
        }
        return okHttpClient;
    }

    /**
     * 获取默认 OkHttpClient Builder
     *
     * @return OkHttpClient.Builder
     */
    public OkHttpClient.Builder createOkHttpBuilder() {
        // Returns a new builder on every call, carrying only the three timeout constants; nothing
        // else from this client is applied.
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        okHttpClientBuilder
                .k(DEFAULT_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .j0(DEFAULT_WRITE_TIMEOUT, TimeUnit.SECONDS)
                .R0(DEFAULT_READ_TIMEOUT, TimeUnit.SECONDS);
        return okHttpClientBuilder;
    }

    public static final class Builder {
        final String baseUrl;

        /**
         * Static, so it is shared by every Builder and by every NetworkClient built afterwards;
         * the last setConfigProvider call wins.
         */
        public static WeakReference<ConfigProvider> configRef;

        boolean sslEnabled;

        final LinkedList<Interceptor> interceptors;

        /**
         * Stays null until addHeadInterceptors runs, and counts only the non-null interceptors
         * added that way.
         */
        AtomicInteger headCount;
        final List<InterceptorProvider> interceptorProviders;

        HeyConfig.Builder heyConfig;
        HeaderProvider headerProvider;

        r_2 dispatcher;
        r_2.c_2 connectionPool;

        public Builder(String baseUrl) {
            this.baseUrl = baseUrl;
            interceptors = new LinkedList<>();
            interceptorProviders = new ArrayList<>();
        }

        /**
         * 添加拦截器, 设置到 index 指定的位置, 如果发现当前的index设定已经有拦截器存在，则往后延迟
         */

        public Builder addInterceptor(int index, Interceptor interceptor) {
            // Null is ignored. The index must lie between 0 and the current list size, or
            // LinkedList throws IndexOutOfBoundsException. headCount is not changed, so this entry
            // is not counted as a head interceptor.
            if (interceptor == null) {
                return this;
            }

            interceptors.add(index, interceptor);
            return this;
        }

        public Builder addInterceptorProvider(InterceptorProvider interceptorProvider) {
            interceptorProviders.add(interceptorProvider);
            return this;
        }

        /**
         * Null entries are skipped; the rest are appended after everything already in the list, in
         * their given order.
         */
        public Builder addTailInterceptors(List<Interceptor> interceptors) {
            if (CollectionUtils.isNullOrEmpty(interceptors)) {
                return this;
            }

            int size = interceptors.size();
            for (int index = 0; index < size; index++) {
                if (interceptors.get(index) != null) {
                    this.interceptors.addLast(interceptors.get(index));
                }
            }

            return this;
        }

        /**
         * 优先级低的 Interceptor 放最后
         */
        public Builder addTailInterceptors(Interceptor... interceptors) {
            addTailInterceptors(Arrays.asList(interceptors));
            return this;
        }

        /**
         * 插入的 interceptor 按照在 List 集合中的顺序
         * <p>
         * 优先级高的 Interceptor 自动放置在集合前面
         */
        public Builder addHeadInterceptors(List<Interceptor> interceptors) {
            if (CollectionUtils.isNullOrEmpty(interceptors)) {
                return this;
            }

            int count = interceptors.size();
            // Walking backwards with addFirst keeps the given order at the front, so [A, B]
            // becomes [A, B, ...]. A later call places its entries ahead of earlier head entries.
            for (int index = count - 1; index >= 0; index--) {
                if (interceptors.get(index) != null) {
                    this.interceptors.addFirst(interceptors.get(index));
                } else {
                    // Nulls are not inserted, so they are subtracted from the count: [A, null, B]
                    // adds 2 to headCount.
                    count--;
                }
            }

            if (headCount == null) {
                headCount = new AtomicInteger(0);
            }

            incrementHeadCount(count);

            return this;
        }

        /**
         * 优先级高的 Interceptor 自动放入到 head 队列首部
         */
        public Builder addHeadInterceptors(Interceptor... interceptors) {

            addHeadInterceptors(Arrays.asList(interceptors));
            return this;
        }

        public Builder addInterceptors(List<Interceptor> interceptors) {
            if (CollectionUtils.isNullOrEmpty(interceptors)) {
                return this;
            }

            // Appended at the end in list order, after any head and tail entries already present.
            this.interceptors.addAll(interceptors);
            return this;
        }

        /**
         * 按照在 参数 中的顺序添加
         */
        public Builder addInterceptors(Interceptor... interceptors) {
            addInterceptors(Arrays.asList(interceptors));
            return this;
        }

        private void incrementHeadCount(int count) {
            headCount.addAndGet(count);
        }

        public Builder setConnectionPool(r_2.c_2 connectionPool) {
            this.connectionPool = connectionPool;
            return this;
        }

        public Builder setDispatcher(r_2 dispatcher) {
            this.dispatcher = dispatcher;
            return this;
        }

        public Builder setSslEnabled(boolean enabled) {
            this.sslEnabled = enabled;
            return this;
        }

        public Builder setConfigProvider(ConfigProvider configProvider) {
            // Writes the static field, which replaces the provider for every Builder. Only a weak
            // reference is kept, so the caller must hold the provider until clients have been
            // built.
            configRef = new WeakReference<>(configProvider);
            return this;
        }

        public Builder setHeyConfig(HeyConfig.Builder heyBuilder) {
            this.heyConfig = heyBuilder;
            return this;
        }

        public Builder setHeaderProvider(HeaderProvider headerProvider) {

            // A null argument keeps any provider set earlier.
            if (headerProvider == null) {
                return this;
            }

            this.headerProvider = headerProvider;
            return this;
        }

        /**
         * Each client built here shares this Builder's interceptor list and head counter.
         */
        public NetworkClient build() {
            return new NetworkClient(this);
        }


    }
}
