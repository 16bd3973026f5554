package com.heytap.nearx.tangramconfig.observable;

/**
 * A interface to cancel request action
 */
public interface Disposable {

    /**
     * cancel request action
     */
    void dispose();

}
