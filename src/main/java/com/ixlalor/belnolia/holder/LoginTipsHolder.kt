/*
 * Shows a login prompt card in a list, using the top-tips view from the item binding. bind sets
 * the text, an account icon and two buttons. Each button ends in dismissCard, which posts a
 * PositionEvent on the default EventBus and saves true under loginShown. The positive button first
 * starts login through AccountManager2.
 */
package com.ixlalor.belnolia.holder

import android.annotation.SuppressLint
import android.view.View
import com.garberex.appcompat.darkmode.COUIDarkModeUtil
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.beans.BaseBean
import com.ixlalor.belnolia.databinding.ItemQuickSettingBinding
import com.ixlalor.belnolia.net.account.AccountManager2
import com.ixlalor.belnolia.utils.BelnoLiaPreferenceKeys
import app.belnolia.PositionEvent
import com.ixlalor.belnolia.extensions.dataStore
import com.ixlalor.belnolia.extensions.saveData
import org.greenrobot.eventbus.EventBus

class LoginTipsHolder(private val binding: ItemQuickSettingBinding) : BaseHolder(binding.root) {

    private fun onIgnoreClick(view: View) {
        dismissCard()
    }

    private fun onLoginClick(view: View) {
        // Login starts with the clicked view's context before the card is dismissed.
        AccountManager2.startLogin(view.context)
        dismissCard()
    }

    // Removes this card from the list and remembers that it was handled
    private fun dismissCard() {
        // Uses the holder's own position property rather than a value passed in, unlike
        // QuickSettingHolder.
        EventBus.getDefault().post(PositionEvent(position))
        dataStore.saveData(BelnoLiaPreferenceKeys.loginShown, true)
    }

    @SuppressLint("SetTextI18n")
    override fun bind(data: BaseBean, position: Int) {
        binding.topTips.apply {
            setTipsText(context.getString(R.string.login_to_save_data))
            // Night mode selects the dark account icon, and every other mode uses the regular one.
            if (COUIDarkModeUtil.isNightMode(context)) {
                setStartIcon(context.getDrawable(R.drawable.ic_account_dark))
            } else {
                setStartIcon(context.getDrawable(R.drawable.ic_account))
            }
            setNegativeButton(context.getString(R.string.ignore_quick_setting))
            setPositiveButton(context.getString(R.string.home_card_login))
            setNegativeButtonListener {
                onIgnoreClick(it)
            }
            setPositiveButtonListener {
                onLoginClick(it)
            }
        }
    }
}
