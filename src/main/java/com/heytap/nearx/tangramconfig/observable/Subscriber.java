package com.heytap.nearx.tangramconfig.observable;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * A interface for listener result messages and error messages at the same time
 */
public interface Subscriber<T> extends Function1<T, Unit>, OnErrorSubscriber {

}
