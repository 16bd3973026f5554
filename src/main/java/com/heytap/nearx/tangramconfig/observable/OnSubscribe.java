package com.heytap.nearx.tangramconfig.observable;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * A interface for listener request action
 */
public interface OnSubscribe<T> {

    /**
     * listener request action call
     *
     * @subscriber request result callback
     */
    void call(@NotNull Function1<? super T, Unit> subscriber);

}
