/*
 * Creates a new LightZenWhiteAppFragment instance on each invocation; the singleton object itself
 * holds no state between calls.
 */
package com.ixlalor.belnolia.ui.setting.prefrerence

import com.ixlalor.belnolia.ui.setting.LightZenWhiteAppFragment

internal object PreferenceViewModelSupplier : Function0<LightZenWhiteAppFragment> {
    override fun invoke(): LightZenWhiteAppFragment {
        return LightZenWhiteAppFragment()
    }
}
