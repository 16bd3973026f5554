package com.heytap.nearx.tangramconfig.observable;

import ka.l_2;

/**
 * A interface for callback error message
 */
public interface OnErrorSubscriber {

    /**
     * listener error message
     *
     * @param e exception
     */
    void onError(@l_2 Throwable e);

}
