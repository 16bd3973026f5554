package com.heytap.nearx.tangramconfig.retry;

import android.content.Context;

import com.heytap.nearx.tangramconfig.TangramConfigCtrl;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface IRetryPolicy {
    /**
     * when request result onSuccess, this call will clear retry policy status and stop retry request cloud config files
     */
    void onRetrySuccess();

    /**
     * when request result onError network, this call will start retry policy
     */
    void onCheckUpdateFailed(@NotNull String tag);

    /**
     * when net change this call will retry policy to make network requests
     */
    void onNetChanged();

    /**
     * every request prepare request, first need call this method attach request instance
     *
     * @cloudConfigCtrl request instance
     */
    void attach(@NotNull TangramConfigCtrl cloudConfigCtrl, @NotNull Context context, @NotNull Map<String, String> map);

    /**
     * get retry request file time when need file status is onError network
     */
    long getRetryTime();
}
