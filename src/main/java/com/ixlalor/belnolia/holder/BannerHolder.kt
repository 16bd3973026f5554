/*
 * Binds a home-list card for a medal challenge, or hides the card when the bound bean carries no
 * medal. With a medal, the card shows the icon that Glide loads from a path built by MedalUtil,
 * the target text, a plural progress label and a progress bar. Tapping the card opens
 * ChallengeDetailsActivity.
 */
package com.ixlalor.belnolia.holder

import android.content.Intent
import android.view.View
import com.bumptech.glide.Glide
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.activity.ChallengeDetailsActivity
import com.ixlalor.belnolia.beans.BaseBean
import com.ixlalor.belnolia.beans.HomeZenChallengeBean
import com.ixlalor.belnolia.databinding.ItemHomeZenChallengeBinding
import com.ixlalor.belnolia.utils.MedalUtil
import java.util.Locale

class BannerHolder(private val binding: ItemHomeZenChallengeBinding) :
    BaseHolder(binding.root) {

    override fun bindData(data: BaseBean, position: Int) {
        // A bean of any other type casts to null, which hides the card below.
        val castData = data as? HomeZenChallengeBean
        castData?.medal?.let { medal ->
            binding.rlZenChallenge.visibility = View.VISIBLE
            MedalUtil.getMedalIconPath(medal.iconUrl).also { iconPath ->
                Glide.with(binding.medalImage).load(iconPath).into(binding.medalImage)
            }
            binding.tvChallengeName.text = medal.target
            // The quantity picks the plural form from progress, and the count is formatted with
            // the default locale's digits, so progress 3 uses the "other" form with "3".
            binding.tvCompletedDay.text = binding.tvCompletedDay.context.run {
                resources.getQuantityString(
                    R.plurals.challenge_progress_text,
                    medal.progress,
                    String.format(Locale.getDefault(), "%d", medal.progress)
                )
            }
            binding.pbChallengeProgress.also {
                // Max is set before progress so that a new progress above the old max is not
                // clamped to it.
                it.max = medal.maxProgress
                it.progress = medal.progress
            }
            binding.rlZenChallenge.setOnClickListener {
                onMedalClick(it)
            }
        } ?: run {
            // Hiding is explicit because a recycled view may still be visible from an earlier
            // medal bind.
            binding.rlZenChallenge.visibility = View.GONE
        }
    }

    companion object {
        private const val TAG = "HomeZenChallengeHolder"

        // The challenge card opens the challenge details
        private fun onMedalClick(view: View) {
            // No extras are passed, so the details screen gets nothing from this card.
            view.context.startActivity(Intent(view.context, ChallengeDetailsActivity::class.java))
        }
    }
}
