package com.heytap.nearx.tangramconfig.observable;

import org.jetbrains.annotations.NotNull;

/**
 * A interface for callback error message
 */
public interface OnErrorSubscriber {

    /**
     * listener error message
     *
     * @param e exception
     */
    void onError(@NotNull Throwable e);

}
