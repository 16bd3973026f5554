// Stand-in for the vendor cloud-config observable: runs its source on subscribe, delivers on the observeOn scheduler.
package com.heytap.nearx.tangramconfig.observable

import java.util.concurrent.atomic.AtomicBoolean

class Observable<T> private constructor(
    private val onSubscribe: OnSubscribe<T>,
    private val scheduler: Scheduler?
) {
    fun observeOn(scheduler: Scheduler): Observable<T> = Observable(onSubscribe, scheduler)

    fun subscribe(subscriber: (T) -> Unit, errorSubscriber: ((Throwable) -> Unit)? = null): Disposable {
        val disposed = AtomicBoolean(false)
        val deliver: (() -> Unit) -> Unit = { block ->
            val run = { if (!disposed.get()) block() }
            scheduler?.execute(run) ?: run()
        }
        try {
            onSubscribe.call { value -> deliver { subscriber(value) } }
        } catch (e: Throwable) {
            deliver { errorSubscriber?.invoke(e) }
        }
        return Disposable { disposed.set(true) }
    }

    companion object {
        fun <T> create(onSubscribe: OnSubscribe<T>): Observable<T> = Observable(onSubscribe, null)
    }
}
