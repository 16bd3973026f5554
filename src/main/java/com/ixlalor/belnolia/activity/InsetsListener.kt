/*
 * Pads the view's bottom by the system bars' bottom inset whenever insets arrive, zeroing its top
 * padding.
 */
package com.ixlalor.belnolia.activity

import android.view.View
import android.view.View.OnApplyWindowInsetsListener
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat
import com.ixlalor.belnolia.utils.LogUtils2

class InsetsListener internal constructor() : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, windowInsets: WindowInsets): WindowInsets {
        runCatching {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            // Top padding is forced to zero, so top padding set elsewhere is lost.
            v.setPadding(v.paddingLeft, 0, v.paddingRight, insets.toPlatformInsets().bottom)
        }.onFailure {
            // On failure the padding is left unchanged and only logged.
            e ->  LogUtils2.error("BaseActivityNew", "onCreate setOnApplyWindowInsetsListener e:$e")
        }
        // The original insets are returned unconsumed.
        return windowInsets
    }
}
