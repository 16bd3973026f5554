/*
 * Shows the detail screen for one medal. It reads a medal rule and the user's medal record from
 * the launching intent. An unearned medal shows a progress bar toward the rule's hour target and
 * cannot be shared. An earned medal shows its award date, and its share button opens
 * MedalSaveOrShareActivity with the medal's name, time and icon. Nothing below runs if the rule is
 * missing. If only the user record is missing, the progress, date and button setup is skipped, but
 * padding, name and description are still applied.
 */
package com.ixlalor.belnolia.ui.medal

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.activity.BaseActivityNew
import com.ixlalor.belnolia.activity.MedalSaveOrShareActivity
import com.ixlalor.belnolia.beans.MedalData
import com.ixlalor.belnolia.database.entity.MedalRuleEntity
import com.ixlalor.belnolia.databinding.ActivityMedalMileageDetailBinding
import com.ixlalor.belnolia.extensions.setGone
import com.ixlalor.belnolia.extensions.setInvisible
import com.ixlalor.belnolia.extensions.setVisible
import com.ixlalor.belnolia.utils.ContextUtils
import com.ixlalor.belnolia.utils.DeviceUtils
import com.ixlalor.belnolia.utils.MedalUtil
import com.ixlalor.belnolia.utils.StatusBarUtils
import com.ixlalor.belnolia.utils.TimeUtils
import java.util.Locale

class MedalMileageDetailActivity : BaseActivityNew() {
    private lateinit var binding: ActivityMedalMileageDetailBinding

    /**
     * The typed getParcelableExtra overload is a newer API. This lint check is suppressed because
     * each call to it sits behind the DeviceUtils.isAndroidTOrLater branch.
     */
    @SuppressLint("NewApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMedalMileageDetailBinding.inflate(layoutInflater)
        title = ""
        setContentView(binding.root)
        initToolbar()
        StatusBarUtils.setNavigationBarPadding(binding.rootLayout, this)
        // These locals are filled from the intent. Missing extras leave both objects null and
        // isZenMileage false, which quietly skips the matching blocks further down.
        var medal: MedalRuleEntity? = null
        var userMedal: MedalData? = null
        var isZenMileage = false
        intent?.apply {
            // The older path uses the untyped getParcelable with a safe cast. An extra of the
            // wrong type therefore gives null instead of throwing.
            medal = if (DeviceUtils.isAndroidTOrLater()) {
                getParcelableExtra("key_medal_item", MedalRuleEntity::class.java)
            } else {
                extras?.getParcelable("key_medal_item") as? MedalRuleEntity
            }
            userMedal = if (DeviceUtils.isAndroidTOrLater()) {
                getParcelableExtra("key_medal_data", MedalData::class.java)
            } else {
                extras?.getParcelable("key_medal_data") as? MedalData
            }
            isZenMileage = getBooleanExtra("key_medal_is_mileage", false)
        }
        medal?.apply {
            userMedal?.apply {
                // A getTime of 0 is treated as "not yet earned". Any other value is taken as the
                // award timestamp.
                if (this.getTime == 0L) {
                    binding.tvMedalTime.setInvisible()
                    binding.progressBar.setVisible()
                    // A rule without conditions gives a max of 0, and the progress text is then
                    // formatted against 0. Max is set first, so progress is not clamped to the old max.
                    binding.progressBar.max = medal?.conditions?.hours ?: 0
                    binding.progressBar.progress = this.medalProgress
                    binding.tvMedalProgress.setVisible()
                    binding.tvMedalProgress.text =
                        ContextUtils.formatMedalProgress(
                            this.medalProgress,
                            medal?.conditions?.hours ?: 0
                        )
                    // Unearned medals cannot be shared, so the button is disabled and its click
                    // listener never fires.
                    binding.btnSingle.isEnabled = false
                } else {
                    binding.tvMedalTime.setVisible()
                    binding.progressBar.setGone()
                    binding.tvMedalProgress.setInvisible()
                    // The award timestamp is formatted with the pattern yyyy.MM.dd and inserted
                    // into the medal_get_time string resource using the device's default locale.
                    binding.tvMedalTime.text = String.format(
                        Locale.getDefault(),
                        resources.getString(R.string.medal_get_time),
                        TimeUtils.formatDate("yyyy.MM.dd", this.getTime)
                    )
                    binding.btnSingle.isEnabled = true
                }
                MedalUtil.loadMedalIcon(this, binding.ivMedal)
                // Inside this lambda, this is the user record and medal is the captured local
                // rule. Both are read when the button is clicked, not when the listener is
                // attached.
                binding.btnSingle.setOnClickListener { view ->
                    val intent =
                        Intent(this@MedalMileageDetailActivity, MedalSaveOrShareActivity::class.java)
                    intent.putExtra("challenge_goal", medal?.medalName)
                    intent.putExtra("challenge_obtain_time", this.getTime)
                    intent.putExtra("challenge_icon_url", this.medalIconUrl)
                    intent.putExtra("challenge_icon_drawable", this.drawableId)
                    // Non-mileage medals put no medal_medal_type extra at all. For mileage medals,
                    // rule id -2 maps to 4, -1 maps to 3, and any other id, null included, maps to
                    // 5.
                    if (isZenMileage) {
                        // Mileage medals pass a share type derived from the rule id
                        when (medal?.id) {
                            -2 -> {
                                intent.putExtra("medal_medal_type", 4)
                            }
                            -1 -> {
                                intent.putExtra("medal_medal_type", 3)
                            }
                            else -> {
                                intent.putExtra("medal_medal_type", 5)
                            }
                        }
                    }
                    startActivity(intent)
                }
            }
            // Only the left and right padding of the name, tips and progress bar change here; top
            // and bottom keep their current values. A pad uses dp_36 on both sides, and any other
            // device uses zen_mileage_progress_margin.
            val defaultMargin = resources.getDimensionPixelSize(R.dimen.dp_36)
            val zenMileageProgressMargin =
                resources.getDimensionPixelSize(R.dimen.zen_mileage_progress_margin)
            if (isPad(this@MedalMileageDetailActivity)) {
                binding.tvMedalName.setPadding(
                    defaultMargin,
                    binding.tvMedalName.paddingTop,
                    defaultMargin,
                    binding.tvMedalName.paddingBottom
                )
                binding.tvMedalTips.setPadding(
                    defaultMargin,
                    binding.tvMedalTips.paddingTop,
                    defaultMargin,
                    binding.tvMedalTips.paddingBottom
                )
                binding.progressBar.setPadding(
                    defaultMargin,
                    binding.progressBar.paddingTop,
                    defaultMargin,
                    binding.progressBar.paddingBottom
                )
            } else {
                binding.tvMedalName.setPadding(
                    zenMileageProgressMargin,
                    binding.tvMedalName.paddingTop,
                    zenMileageProgressMargin,
                    binding.tvMedalName.paddingBottom
                )
                binding.tvMedalTips.setPadding(
                    zenMileageProgressMargin,
                    binding.tvMedalTips.paddingTop,
                    zenMileageProgressMargin,
                    binding.tvMedalTips.paddingBottom
                )
                binding.progressBar.setPadding(
                    zenMileageProgressMargin,
                    binding.progressBar.paddingTop,
                    zenMileageProgressMargin,
                    binding.progressBar.paddingBottom
                )
            }
            // The description and name come from the rule alone, so they are set even when no user
            // record was passed.
            binding.tvMedalTips.text = medal?.medalDescription
            binding.tvMedalName.text = medal?.medalName
        }
    }
}
