/*
 * Shows a medal card built from intent extras and lets the user share it or save it to the
 * gallery. onCreate inflates the binding first, then bindIntentData fills the medal image, name,
 * obtain date and tier backgrounds. After that it wires the throttled share button and observes
 * the view model's share words. Share and save both hand the same card view to ShareHelper, and
 * onDestroy asks ShareHelper to revoke the shared Uri.
 */
package com.ixlalor.belnolia.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.databinding.ActivityMedalSaveOrShareBinding
import com.ixlalor.belnolia.extensions.setOnThrottledClickListener
import com.ixlalor.belnolia.share.ShareHelper
import com.ixlalor.belnolia.utils.MedalUtil
import com.ixlalor.belnolia.utils.TimeUtils
import com.ixlalor.belnolia.viewmodel.MedalShareViewModel
import java.util.Locale

class MedalSaveOrShareActivity : BaseActivityNew() {
    private lateinit var binding: ActivityMedalSaveOrShareBinding
    private val viewModel: MedalShareViewModel by viewModels()
    companion object {
        // Throttle window in milliseconds passed to setOnThrottledClickListener for the share
        // button.
        private const val MAX_DOUBLE_CLICK_TIME = 1200L
        private const val DEFAULT_VALUE = -1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMedalSaveOrShareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindIntentData()
        binding.shareButton.setOnThrottledClickListener(MAX_DOUBLE_CLICK_TIME){
            onShareClick(it)
        }
        viewModel.getShareWords().observe(this){ text ->
            if (text.isEmpty()){
                binding.shareWords.visibility = View.GONE
            }else{
                binding.shareWords.text = text
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy, with this activity as the context for the revoke.
        ShareHelper.revokeSharedUri(this)

    }

    // The toolbar keeps the save item it inflates: as the action bar its menu would be replaced.
    override fun isActionBarEnabled() = false

    override fun initToolbar() {
        super.initToolbar()
        // 重置 toolbar
        binding.toolbar.title = ""
        binding.toolbar.inflateMenu(R.menu.main_download_menu)
        // Here menu_item_settings is the save action; the null-safe calls leave the icon untinted
        // if the item or its icon is missing.
        val menuItem = binding.toolbar.menu.findItem(R.id.menu_item_settings)
        menuItem?.icon?.setTint(getColor(R.color.black_alpha_85))

        binding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.menu_item_settings) {
                ShareHelper.saveToGallery(this, binding.cardViewMedal)
                true
            } else {
                super.onOptionsItemSelected(it)
            }
        }
    }

    private fun bindIntentData(){
        // With no intent, all views keep their layout defaults.
        val intent = intent ?: return
        val icon = intent.getStringExtra("challenge_icon_url")
        val imgRes = intent.getIntExtra("challenge_icon_drawable", 0)
        val medalType = intent.getIntExtra("medal_medal_type", 0)
        val name = intent.getStringExtra("challenge_goal")
        val time = intent.getLongExtra("challenge_obtain_time", -1L)
        // A drawable resource id takes precedence over the icon URL; Glide loads the path from
        // MedalUtil.getMedalIconPath only when no id was passed.
        if (imgRes != 0){
            binding.bigMedal.setImageDrawable(ContextCompat.getDrawable(this, imgRes))
        }else if (!icon.isNullOrEmpty()){
            Glide.with(binding.bigMedal)
                .load(MedalUtil.getMedalIconPath(icon))
                .into(binding.bigMedal)
        }
        if (name != null){
            binding.challengeName.text = name
        }
        // -1 is the default for a missing obtain time; any other value is formatted as yyyy.MM.dd
        // into the medal_get_time string.
        if (time != -1L){
            binding.challengeTips.text = getString(R.string.medal_get_time, String.format(Locale.getDefault(), "%s", TimeUtils.formatDate("yyyy.MM.dd", time)))
        }
        // Type 0, also the default for a missing extra, keeps the layout backgrounds. 1 is gold, 2
        // is silver, and 3 and 4 use the 10 and 50 drawables. Any other value, such as 7, falls to
        // the 100 drawables.
        if (medalType != 0){
            when(medalType){
                1 -> {
                    binding.cardViewMedal.background = ContextCompat.getDrawable(this, R.drawable.ic_medal_share_bg_gold)
                    binding.bigMedal.background = ContextCompat.getDrawable(this, R.drawable.ic_medal_shadow_gold)
                }
                2 -> {
                    binding.cardViewMedal.background = ContextCompat.getDrawable(this, R.drawable.ic_medal_share_bg_silver)
                    binding.bigMedal.background = ContextCompat.getDrawable(this, R.drawable.ic_medal_shadow_silver)
                }
                3 -> {
                    binding.cardViewMedal.background = ContextCompat.getDrawable(this, R.drawable.ic_medal_share_bg_10)
                    binding.bigMedal.background = ContextCompat.getDrawable(this, R.drawable.ic_medal_shadow_10)
                }
                4 -> {
                    binding.cardViewMedal.background = ContextCompat.getDrawable(this, R.drawable.ic_medal_share_bg_50)
                    binding.bigMedal.background = ContextCompat.getDrawable(this, R.drawable.ic_medal_shadow_50)
                }
                else ->{
                    binding.cardViewMedal.background = ContextCompat.getDrawable(this, R.drawable.ic_medal_share_bg_100)
                    binding.bigMedal.background = ContextCompat.getDrawable(this, R.drawable.ic_medal_shadow_100)
                }

            }
        }
    }
    /**
     * The card view is shared, not the clicked button passed in.
     */
    private fun onShareClick(view: View){
        ShareHelper.shareImage(this,binding.cardViewMedal)
    }

}
