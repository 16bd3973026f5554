/*
 * Binds the home "super zen" card, which shows the use time and wires a start button and a
 * settings button. Start opens RuleActivity while the superZenRule preference reads true, and
 * otherwise hands off to HomeActivity. Settings opens SuperZenSettingFragment in a bottom sheet,
 * with the super zen passed as a parcel. If the bean has no super zen, the repository is queried
 * on the IO dispatcher first. Each holder keeps one sheet reference, and the panel path needs the
 * view's context to be a HomeActivity.
 */
package com.ixlalor.belnolia.holder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment
import com.garberex.appcompat.panel.COUIPanelFragment
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.activity.HomeActivity
import com.ixlalor.belnolia.activity.RuleActivity
import com.ixlalor.belnolia.beans.BaseBean
import com.ixlalor.belnolia.beans.HomeSuperZenBean
import com.ixlalor.belnolia.data.ZenListRepo
import com.ixlalor.belnolia.databinding.ItemHomeSuperZenBinding
import com.ixlalor.belnolia.extensions.dataStore
import com.ixlalor.belnolia.extensions.readBooleanSync
import com.ixlalor.belnolia.extensions.setOnSafeClickListener
import com.ixlalor.belnolia.ui.setting.SuperZenSettingFragment
import com.ixlalor.belnolia.utils.BelnoLiaPreferenceKeys
import com.ixlalor.belnolia.utils.BelnoLiaPreferences
import com.ixlalor.belnolia.utils.LogUtils2
import com.ixlalor.belnolia.utils.WorkerUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ThemeHolder(private val binding: ItemHomeSuperZenBinding) : BaseHolder(binding.root) {
    /**
     * Holds the last sheet shown so it can be dismissed before a new one opens.
     */
    private var bottomSheetDialogFragment: COUIBottomSheetDialogFragment? = null

    override fun bindData(data: BaseBean, position: Int) {
        val castData = data as? HomeSuperZenBean
        val superZen = castData?.superZen
        superZen?.isCustomUseTime
        binding.itemTime.also { view ->
            superZen?.run {
                // The plural form and the number both come from useTime, so useTime 5 picks the
                // "other" form with 5.
                val timeStr =
                    binding.itemTime.context.resources.getQuantityString(
                        R.plurals.home_zen_space_time, this.useTime, this.useTime
                    )
                // A trailing space is appended to the formatted time before it is shown.
                val spannableString = SpannableString(timeStr.plus(" "))
                view.text = spannableString
            }
        }

        // Listeners are set again on every bind, so they capture the current bean, not a recycled
        // one.
        binding.startBtn.setOnSafeClickListener {
            onStartButtonClick(this, castData, it)
        }
        binding.settingSuperView.setOnClickListener {
            onDetailClick(castData, this, it)
        }
    }

    private fun showBottomSheet(panelFragment: COUIPanelFragment, context: Context) {
        // Dismissing first keeps at most one sheet open from this holder.
        bottomSheetDialogFragment?.dismiss()
        bottomSheetDialogFragment = COUIBottomSheetDialogFragment().apply {
            setIsShowInMaxHeight(true)
        }
        bottomSheetDialogFragment?.setMainPanelFragment(panelFragment)

        // The hard cast throws ClassCastException if the context is not a HomeActivity.
        bottomSheetDialogFragment?.show(
            (context as HomeActivity).supportFragmentManager,
            TAG
        )
        // Dragging is turned off after show, so the panel cannot be dragged closed.
        bottomSheetDialogFragment?.setDraggable(false)
    }

    companion object {
        private const val TAG = "HomeSuperZenHolder"
        private const val STRING_FORMAT = "%d"

        fun showPanel(
            holder: ThemeHolder,
            fragment: COUIPanelFragment,
            context: Context
        ) {
            holder.showBottomSheet(fragment, context)
        }

        private fun onStartButtonClick(
            holder: ThemeHolder,
            castData: HomeSuperZenBean?,
            view: View
        ) {
            // Defaults to true when nothing is stored, so the rule screen opens until the key is
            // saved as false.
            val hasReadRule = dataStore.readBooleanSync(
                BelnoLiaPreferenceKeys.superZenRule, true
            )

            if (hasReadRule) {
                val intent = Intent(
                    holder.binding.root.context, RuleActivity::class.java
                ).apply {
                    this.putExtra("from_where", "super_zen")
                    // The id extra comes from the bean and is absent when the bean has no super
                    // zen.
                    this.putExtra("zen_id", castData?.superZen?.id)
                    this.putExtra("IS_HOME_ACTIVITY", true)
                }
                holder.binding.root.context.startActivity(intent)
            } else {
                val activity = holder.binding.root.context as? HomeActivity
                // On the first super zen entry, HomeActivity's first-time flow runs. Otherwise the
                // zen starts directly, with id 0 when the bean has none.
                if (BelnoLiaPreferences.isFirstInSuperZen()) {
                    activity?.handleFirstSuperZen(false)
                } else {
                    activity?.startZen("super_zen", castData?.superZen?.id ?: 0)
                }
            }
        }

        private fun onDetailClick(
            superZenHomeBean: HomeSuperZenBean?,
            holder: ThemeHolder,
            view: View
        ) {
            // Returns early on a rapid repeat tap, so one burst of taps opens one panel.
            if (!WorkerUtil.notFastDoubleClick) return
            val detailsFragment = SuperZenSettingFragment()
            val bundle = Bundle()
            bundle.putBoolean("is_super_zen", true)
            LogUtils2.debug(TAG, "bindingData superZen:${superZenHomeBean?.superZen}")
            superZenHomeBean?.superZen?.let {
                bundle.putParcelable("super_zen", it)
                detailsFragment.arguments = bundle
                showPanel(holder, detailsFragment, view.context)
            } ?: run {
                // The bean carries no super zen: load the current one, then show the panel on the main thread
                GlobalScope.launch(Dispatchers.IO) {
                    // The panel gets a copy of the repository's object rather than that instance.
                    // If the repository returns null, no panel is shown.
                    val superZen = ZenListRepo.getInstance().getSuperZen()?.copy()
                    if (superZen == null) {
                        LogUtils2.error(TAG, "bindingData superZen:null")
                        return@launch
                    }
                    // The fragment is shown on the main dispatcher because fragment transactions
                    // must run on the main thread.
                    withContext(Dispatchers.Main) {
                        bundle.putParcelable("super_zen", superZen)
                        detailsFragment.arguments = bundle
                        showPanel(holder, detailsFragment, view.context)
                    }
                }
            }
        }
    }
}
