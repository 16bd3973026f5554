/*
 * Shows a card that offers to add a quick-settings tile for breath mode. bind logs a scene event
 * each time it runs, then fills the top-tips view and wires two buttons. Each button passes the
 * position captured at bind time to dismissCard, which posts a PositionEvent on the default
 * EventBus and saves true under tipsShown. After that, each button logs a click event labelled
 * ignore or add.
 */
package com.ixlalor.belnolia.holder

import android.view.View
import com.garberex.appcompat.tips.def.COUIDefaultTopTips
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.beans.BaseBean
import com.ixlalor.belnolia.databinding.ItemQuickSettingBinding
import com.ixlalor.belnolia.utils.BelnoLiaPreferenceKeys
import com.ixlalor.belnolia.utils.BreathModeUtil
import com.ixlalor.belnolia.utils.StatEventUtils
import app.belnolia.PositionEvent
import com.ixlalor.belnolia.extensions.dataStore
import com.ixlalor.belnolia.extensions.saveData
import org.greenrobot.eventbus.EventBus

class QuickSettingHolder(private val binding: ItemQuickSettingBinding) : BaseHolder(binding.root) {

    private fun onIgnoreClick(position: Int, view: View) {
        dismissCard(position)
        StatEventUtils.trackEventWithLabel(view.context, "event_click", "position", "ignore_quicksetting")
    }

    private fun onAddClick(tips: COUIDefaultTopTips, position: Int, view: View) {
        // The tile request goes out before the card is dismissed, using the tips view's context
        // rather than the clicked view's.
        BreathModeUtil.requestAddBreathModeTile(tips.context)
        dismissCard(position)
        StatEventUtils.trackEventWithLabel(tips.context, "event_click", "position", "add_quicksetting")
    }

    // Removes this card from the list and remembers that it was handled
    private fun dismissCard(position: Int) {
        EventBus.getDefault().post(PositionEvent(position))
        dataStore.saveData(BelnoLiaPreferenceKeys.tipsShown, true)
    }

    override fun bind(data: BaseBean, position: Int) {
        // This runs on every bind, so a card rebound while scrolling logs the scene again.
        StatEventUtils.trackEventWithLabel(binding.root.context, "event_scenes", "scene", "quicksetting")
        binding.topTips.apply {
            setTipsText(context.getString(R.string.tips_quick_setting))
            setStartIcon(context.getDrawable(R.drawable.ic_quick_setting))
            setNegativeButton(context.getString(R.string.ignore_quick_setting))
            setPositiveButton(context.getString(R.string.add_quick_setting))
            setNegativeButtonListener {
                //快捷设置忽略季按钮
                onIgnoreClick(position, it)
            }
            setPositiveButtonListener {
                //快捷设置添加按钮
                onAddClick(this, position, it)
            }
        }
    }


}
