/*
 * Card single-input view that always answers false from isIsCardSingleInput, so it does not report
 * itself as a card single input.
 */
package com.ixlalor.belnolia.view

import android.content.Context
import android.util.AttributeSet
import com.garberex.appcompat.edittext.COUICardSingleInputView

class SettingCardSingleInputView @JvmOverloads constructor (context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : COUICardSingleInputView(context, attrs, defStyleAttr) {

    override fun isIsCardSingleInput(): Boolean {
        return false
    }
}
