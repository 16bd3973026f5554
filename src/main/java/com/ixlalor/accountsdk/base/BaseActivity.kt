/*
 * Gives each activity a fixed startup order: it sets the layout, builds and starts the presenter,
 * passes the launch intent, then runs subclass setup, and tells the presenter before teardown.
 */
package com.ixlalor.accountsdk.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.annotation.LayoutRes

abstract class BaseActivity<T : BasePresenter> : Activity() {

    lateinit var presenter: T

    @LayoutRes
    abstract fun contentViewId(): Int

    abstract fun createPresenter(): T

    abstract fun handleIntent(intent: Intent?, savedInstanceState: Bundle?)

    abstract fun init()

    /**
     * The presenter is assigned before handleIntent and init, so both hooks can use the lateinit
     * field without it throwing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentViewId())
        presenter = createPresenter()
        presenter?.onCreate()
        handleIntent(intent, savedInstanceState)
        init()
    }

    override fun onDestroy() {
        // The presenter is told first, while the activity is still intact.
        presenter?.onDestroy()
        super.onDestroy()
    }
}
