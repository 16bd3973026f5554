/*
 * Runs a first-run guide inside a bottom sheet that cannot be pulled up, dragged or cancelled. The
 * activity shows the sheet, whose panel fragment hides the drag handle and embeds a page fragment.
 * The page fragment holds a ViewPager2 tied to a page indicator. The start button stores false
 * through setShowGuide, opens HomeActivity and finishes the activity. Pressing back also finishes
 * it. The current page is saved with the fragment's state and restored when it is recreated.
 */
package com.ixlalor.belnolia.guide

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager2.widget.ViewPager2

import com.garberex.appcompat.indicator.COUIPageIndicator
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment
import com.garberex.appcompat.panel.COUIPanelFragment
import com.garberex.appcompat.theme.COUIThemeOverlay
import com.ixlalor.belnolia.activity.HomeActivity
import com.ixlalor.belnolia.databinding.FragmentGuideBinding
import com.ixlalor.belnolia.utils.BelnoLiaPreferences

class GuideActivityNew : AppCompatActivity() {
    private var bottomSheet: COUIBottomSheetDialogFragment? = null
    private var panelFragment: GuidePanelFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        COUIThemeOverlay.getInstance().applyThemeOverlays(this)
        // After recreation the fragment manager has already restored the sheet under this tag, so
        // a new one is shown only when none is found. In that case panelFragment stays null.
        bottomSheet = supportFragmentManager.findFragmentByTag(GuidePanelFragment::class.simpleName) as? COUIBottomSheetDialogFragment
        if (bottomSheet == null) {
            showGuideSheet()
        }
    }

    private fun showGuideSheet() {
        // When called from onCreate, bottomSheet is always null here, so this does nothing.
        bottomSheet?.dismiss()
        bottomSheet = COUIBottomSheetDialogFragment().apply {
            this@GuideActivityNew.panelFragment = GuidePanelFragment()
            // This empty Bundle is what GuidePanelFragment later copies onto GuidePageFragment.
            setArguments(Bundle())
            setMainPanelFragment(this@GuideActivityNew.panelFragment)
            setCanPullUp(false)
            setDraggable(false)
            // Together with the two setters above, this leaves the back-key handler and the start
            // button as the only ways to leave the guide.
            isCancelable = false
            show(supportFragmentManager, GuidePanelFragment::class.simpleName)
        }
    }

    class GuidePanelFragment : COUIPanelFragment() {
        private var guidePage: GuidePageFragment? = null

        override fun initView(view: View?) {
            super.initView(view)
            dragView.visibility = View.GONE
            installKeyListener()
            setPanelDragListener { false }
            // The page fragment replaces the panel's content area and gets the panel's arguments.
            guidePage = GuidePageFragment().apply { setArguments(this@GuidePanelFragment.arguments) }
            childFragmentManager.beginTransaction()
                .replace(contentResId, guidePage!!)
                .commit()
        }

        // The back key closes the whole guide
        private fun installKeyListener() {
            setDialogOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Finishing only on ACTION_UP keeps one key press from triggering twice, on
                    // both down and up.
                    if (event.action == KeyEvent.ACTION_UP) {
                        activity?.finish()
                    }
                }
                // Returning false leaves the key event unconsumed.
                false
            }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            draggableLinearLayout.setDividerVisibility(false)
        }
    }

    class GuidePageFragment : COUIBottomSheetDialogFragment() {
        private lateinit var binding: FragmentGuideBinding
        private var adapter: GuidePagerAdapter? = null
        private var indicatorPosition: Int = 0

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            binding = FragmentGuideBinding.inflate(inflater, container, false)
            return binding.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            // Pads the bottom container by the system-bar bottom inset so the start button sits
            // above the navigation bar. The insets are returned so they still reach other views.
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v: View?, insets: WindowInsetsCompat ->
                binding.bottomContainer.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
                insets
            }
            adapter = context?.let { GuidePagerAdapter(it) }
            binding.viewPager.setAdapter(adapter)
            val indicator = binding.cpi
            // One dot per adapter page.
            indicator.setDotsCount(adapter!!.itemCount)
            bindPageIndicator(binding.viewPager, indicator)
            // Restores the page saved in onSaveInstanceState, or opens page 0 on a fresh start.
            binding.viewPager.setCurrentItem(savedInstanceState?.getInt(INDICATOR_POSITION_KEY) ?: 0)

            binding.startButton.setOnClickListener {
                val mActivity = activity
                if (mActivity != null) {
                    BelnoLiaPreferences.setShowGuide(mActivity, false)
                    startActivity(Intent(mActivity, HomeActivity::class.java))
                    mActivity.finish()
                }
            }
        }

        private fun bindPageIndicator(pager: ViewPager2, indicator: COUIPageIndicator) {
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    indicator.onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // position is the leftmost visible page. While scrolling from page 1 to page 2
                    // it stays 1 until page 2 settles, so the saved value is the last settled or
                    // partly shown page.
                    indicatorPosition = position
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    indicator.onPageSelected(position)
                }
            })
        }

        override fun onSaveInstanceState(outState: Bundle) {
            super.onSaveInstanceState(outState)
            // Stored under the key that onViewCreated reads back.
            outState.putInt(INDICATOR_POSITION_KEY, indicatorPosition)
        }

        companion object {
            const val INDICATOR_POSITION_KEY: String = "indicator_position"
        }
    }
}
