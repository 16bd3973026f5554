/*
 * Runs the home screen. HomeViewModel loads the card list, and the observer hands each list whole
 * to HomeAdapter. A card can remove itself by posting its position on EventBus. Registration
 * happens in onCreate and is undone in onDestroy, so card events arrive for the screen's whole
 * life, not only while it is visible. startZen and handleFirstSuperZen are public, and both end in
 * BreathModeUtil.startBreathMode with a zen type and an id.
 */
package com.ixlalor.belnolia.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.belnolia.PositionEvent
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.adapter.HomeAdapter
import com.ixlalor.belnolia.data.ZenListRepo
import com.ixlalor.belnolia.databinding.ActivityHomeBinding
import com.ixlalor.belnolia.ui.setting.MeModeActivity
import com.ixlalor.belnolia.utils.BelnoLiaPreferences
import com.ixlalor.belnolia.utils.BreathModeUtil
import com.ixlalor.belnolia.utils.LogUtils2
import com.ixlalor.belnolia.utils.StatEventUtils
import com.ixlalor.belnolia.viewmodel.HomeViewModel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The home screen: a list of cards (tips, challenge banner, super zen, light zen spaces,
 * recommended articles) from HomeViewModel. Cards start a zen through BreathModeUtil.
 */
class HomeActivity : BaseActivityNew() {
    companion object {
        private const val TAG = "HomeActivity"
        /**
         * Passed as startZen's fromWhere for a super zen.
         */
        private const val SUPER_ZEN = "super_zen"
        /**
         * Intent extra that may carry a note. It is also the label key of the click event that is
         * logged for it.
         */
        private const val VALUE_NOTE = "value_note"
    }

    private lateinit var binding: ActivityHomeBinding
    private lateinit var homeAdapter: HomeAdapter
    private val viewModel: HomeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The title is drawn by toolbarTitle, so the action bar's own title is hidden.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.toolbarTitle.setText(R.string.app_name_zen_space)

        // Starts empty until the first homeBeans value replaces it.
        homeAdapter = HomeAdapter(lifecycleScope, ArrayList())
        binding.rvContent.layoutManager = LinearLayoutManager(this)
        binding.rvContent.adapter = homeAdapter
        // Each emission replaces the whole list.
        viewModel.homeBeans.observe(this) { homeAdapter.replaceData(it) }
        viewModel.loadHomeData(this)

        // Registered after the adapter exists, because onPositionEvent uses it. onDestroy
        // unregisters before calling the superclass.
        EventBus.getDefault().register(this)
        StatEventUtils.trackEventWithLabel(this, StatEventUtils.EVENT_SCENES, "scene", StatEventUtils.HOMEPAGE)
        // A click is logged only when the launch carries the note.
        intent.getStringExtra(VALUE_NOTE)?.let {
            StatEventUtils.trackEventWithLabel(this, StatEventUtils.EVENT_CLICK, VALUE_NOTE, it)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.home_menu, menu)
        return true
    }

    /**
     * The toolbar's item opens the own page.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_item_me) {
            startActivity(Intent(this, MeModeActivity::class.java))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * A tips card dismissed itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPositionEvent(event: PositionEvent) {
        // The position is the card's index at the time the card posted the event. Running on the
        // main thread lets the adapter be changed here.
        homeAdapter.removeItem(event.position)
    }

    fun startZen(fromWhere: String, zenId: Int) {
        LogUtils2.debug(TAG, "startZen $fromWhere $zenId")
        BreathModeUtil.startBreathMode(this, fromWhere, zenId, 0, false)
    }

    /**
     * The first super zen after the rules were read: it is marked as done and the super zen
     * starts.
     */
    fun handleFirstSuperZen(isFromRule: Boolean) {
        LogUtils2.debug(TAG, "handleFirstSuperZen isFromRule=$isFromRule")
        // The flag is cleared before the lookup, so this first-run path is taken once even if the
        // launch below fails.
        BelnoLiaPreferences.setFirstInSuperZen(false)
        lifecycleScope.launch {
            // Without a stored super zen, the session starts with id 0.
            startZen(SUPER_ZEN, ZenListRepo.getInstance().getSuperZen()?.id ?: 0)
        }
    }
}
