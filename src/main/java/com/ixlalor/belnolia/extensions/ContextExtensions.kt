/*
 * Exposes the application context of an AndroidViewModel as a context property.
 */
package com.ixlalor.belnolia.extensions

import android.content.Context
import androidx.lifecycle.AndroidViewModel

val AndroidViewModel.context: Context
    get() = getApplication()
