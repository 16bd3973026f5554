package com.heytap.nearx.tangramconfig.retry;

import android.content.Context;

import com.heytap.nearx.tangramconfig.TangramConfigCtrl;

import java.util.Map;

import ka.l_2;

public interface IRetryPolicy {
    /**
     * when request result onSuccess, this call will clear retry policy status and stop retry request cloud config files
     */
    void onRetrySuccess();

    /**
     * when request result onError network, this call will start retry policy
     */
    void onCheckUpdateFailed(@l_2 String tag);

    /**
     * when net change this call will retry policy to make network requests
     */
    void onNetChanged();

    /**
     * every request prepare request, first need call this method attach request instance
     *
     * @cloudConfigCtrl request instance
     */
    void attach(@l_2 TangramConfigCtrl cloudConfigCtrl, @l_2 Context context, @l_2 Map<String, String> map);

    /**
     * get retry request file time when need file status is onError network
     */
    long getRetryTime();
}
