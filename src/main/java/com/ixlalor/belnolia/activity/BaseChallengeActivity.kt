/*
 * Shows one challenge with a horizontal strip of its medals. ChallengeDetailViewModel loads the
 * challenge and the medal list off the main thread. The observers copy the list into the medals
 * field, which the adapter reads, and select a medal again by its index. selectMedal fills the big
 * medal, the progress bar and the rule for the chosen position, then redraws the strip. The button
 * either opens the goal screen for a result, which reloads everything, or opens
 * MedalSaveOrShareActivity with the earned medal's data.
 */
package com.ixlalor.belnolia.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.beans.MedalSelectBean
import com.ixlalor.belnolia.databinding.ChallengeDetailsBinding
import com.ixlalor.belnolia.databinding.MedalSelectItemBinding
import com.ixlalor.belnolia.holder.MedalHolder
import com.ixlalor.belnolia.utils.MedalUtil
import java.util.Locale

/**
 * Base of the challenge screens: the challenge goal, its medals (MedalHolder picks one) and the
 * picked medal with the days done. The button joins the challenge (sets its goal) until the picked
 * medal is earned, then shares it. T names the screen's views.
 */
abstract class BaseChallengeActivity<T : Enum<T>> : BaseActivityNew() {
    protected lateinit var binding: ChallengeDetailsBinding
    private val viewModel: ChallengeDetailViewModel by viewModels()
    private var medals: List<MedalSelectBean> = emptyList()
    /**
     * Index into medals. It is kept across reloads and clamped when a new list arrives.
     */
    private var selectedPosition = 0

    /**
     * Registered while the activity is constructed, as result launchers must be registered before
     * the activity starts. On RESULT_OK the returned goal is shown at once, and the reload then
     * sets it from the stored challenge.
     */
    private val goalLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                binding.challengeName.text = result.data?.getStringExtra("challenge_goal")
                viewModel.loadChallenge()
            }
        }

    private val medalAdapter = object : RecyclerView.Adapter<MedalHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MedalHolder {
            return MedalHolder(
                MedalSelectItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        // Reads the field, so a new list is drawn only after selectMedal calls
        // notifyDataSetChanged.
        override fun getItemCount(): Int = medals.size

        override fun onBindViewHolder(holder: MedalHolder, position: Int) {
            // The third argument marks the selected item. selectMedal redraws the whole strip, so
            // both the old and the new highlight update.
            holder.bind(medals[position], position, position == selectedPosition)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChallengeDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title = ""
        binding.medalList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.medalList.adapter = medalAdapter
        binding.btnJoinOrShare.setOnClickListener { onJoinOrShareClick() }
        viewModel.challenge.observe(this) {
            binding.challengeName.text = it?.challengeTarget
        }
        viewModel.medalList.observe(this) {
            medals = it
            // Example: position 5 with a new list of 3 gives 2. An empty list gives -1 from
            // coerceAtMost, then 0, and selectMedal returns at once because there is no item 0.
            // The shown medal views then stay as they were.
            selectMedal(selectedPosition.coerceAtMost(it.size - 1).coerceAtLeast(0))
        }
        viewModel.loadChallenge()
    }

    abstract fun initView()

    /**
     * Shows the medal at position: its icon, the days done of the days it needs, and its rule.
     */
    fun selectMedal(position: Int) {
        // A position beyond the list, or a medal without a rule, returns before selectedPosition
        // changes.
        val medal = medals.getOrNull(position)?.medalRuleEntity ?: return
        selectedPosition = position
        // A medal without data counts 0 days and leaves the previous icon in place.
        val progress = medal.medalData?.medalProgress ?: 0
        medal.medalData?.let { MedalUtil.loadMedalIcon(it, binding.bigMedal, this) }
        // Example: a 21-day medal with 8 days done shows the bar at 8 of 21. Without conditions
        // the maximum is 0.
        binding.progressMedal.max = medal.conditions?.days ?: 0
        binding.progressMedal.progress = progress
        // The plural form follows the count, and the number is formatted with the default locale.
        binding.progressText.text = resources.getQuantityString(
            R.plurals.challenge_progress_text,
            progress,
            String.format(Locale.getDefault(), "%d", progress)
        )
        binding.challengeTips.text = medal.medalDescription
        binding.btnJoinOrShare.setText(
            if (isEarned(position)) R.string.challenge_share else R.string.bedtime_join
        )
        medalAdapter.notifyDataSetChanged()
    }

    /**
     * A medal counts as earned when its data has a nonzero getTime. Missing data gives 0L, which
     * means not earned.
     */
    private fun isEarned(position: Int): Boolean =
        (medals.getOrNull(position)?.medalRuleEntity?.medalData?.getTime ?: 0L) != 0L

    private fun onJoinOrShareClick() {
        // Not earned: the goal screen opens for a result, which goalLauncher handles.
        if (!isEarned(selectedPosition)) {
            goalLauncher.launch(Intent(this, ChallengeGoalSettingActivity::class.java))
            return
        }
        // Reaching this line means isEarned found a medal at selectedPosition, so the index is in
        // range.
        val medal = medals[selectedPosition].medalRuleEntity ?: return
        val intent = Intent(this, MedalSaveOrShareActivity::class.java)
        // The goal comes from the shown text, which is either the result just returned or the
        // loaded challenge.
        intent.putExtra("challenge_goal", binding.challengeName.text.toString())
        intent.putExtra("challenge_obtain_time", medal.medalData?.getTime)
        intent.putExtra("challenge_icon_url", medal.medalData?.medalIconUrl)
        startActivity(intent)
    }
}
