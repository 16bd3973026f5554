/*
 * Builds the "me" page as a vertical stack: a user row, a meditation stats card, a medal card and
 * a settings entry. Both view models are scoped to this fragment, and every observer uses the view
 * lifecycle, so updates stop when the view is destroyed. getChallenge is called only after the
 * medal observers are attached. Each onResume asks MeModeViewModel to sync the stats and to run a
 * backup if one is needed.
 */
package com.ixlalor.belnolia.ui.setting

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.databinding.PreferenceSettingsBinding
import com.ixlalor.belnolia.databinding.PreferenceSettingsMedalBinding
import com.ixlalor.belnolia.databinding.PreferenceSettingsUserinfoBinding
import com.ixlalor.belnolia.net.account.AccountManager2
import com.ixlalor.belnolia.stat.WeekStatActivity
import com.ixlalor.belnolia.ui.setting.viewmodel.MeModeViewModel
import com.ixlalor.belnolia.viewmodel.MyAchievementsViewModel

/**
 * 我的：登录的账号与禅定统计（时长、次数、天数），进入设置
 */
class MeModeFragment : Fragment() {

    private val viewModel: MeModeViewModel by viewModels()
    private val achievements: MyAchievementsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        val userBinding = PreferenceSettingsUserinfoBinding.inflate(inflater, root, true)
        val dataBinding = PreferenceSettingsBinding.inflate(inflater, root, true)
        // Not signed in: the row asks to sign in and opens the account's sign-in page.
        userBinding.root.setOnClickListener {
            // Once signed in, tapping the row does nothing.
            if (!AccountManager2.isLogin()) AccountManager2.startLogin(requireContext())
        }
        // A null info counts as signed out: the title shows the sign-in text and the summary is
        // empty.
        viewModel.userInfo.observe(viewLifecycleOwner) { info ->
            val signedIn = !info?.userName.isNullOrEmpty() || !info?.accountName.isNullOrEmpty()
            // Signed in means either name is non-empty. The title uses userName unless it is null
            // and then falls back to accountName; for example, with userName null and accountName
            // "a", both lines show "a".
            userBinding.tvTitle.text = if (signedIn) info.userName ?: info.accountName else getString(R.string.me_mode_login)
            userBinding.tvSummary.text = if (signedIn) info.accountName else ""
        }
        viewModel.meditateData.observe(viewLifecycleOwner) { data ->
            dataBinding.meditateTimeHour.text = data.meditateHour.toString()
            dataBinding.meditateTimeMinute.text = data.meditateMinute.toString()
            dataBinding.meditateTimeNumber.text = data.meditateTimes.toString()
            dataBinding.meditateDayNumber.text = data.meditateDay.toString()
        }
        // Tapping anywhere on the stats card opens the weekly statistics.
        dataBinding.root.setOnClickListener { startActivity(Intent(requireContext(), WeekStatActivity::class.java)) }
        // Medal card: challenge, mileage and time-limited medals, each opening its detail.
        val medalAdapter = MedalCardAdapter()
        PreferenceSettingsMedalBinding.inflate(inflater, root, true).medalList.adapter = medalAdapter
        // The order here fixes the display order: rule medals, then mileage medals, then limited
        // medals.
        val medalLists = listOf(achievements.medalRuleListData, achievements.medalMileageList, achievements.medalLimitListData)
        medalLists.forEach { list ->
            list.observe(viewLifecycleOwner) { medalAdapter.medals = medalLists.flatMap { it.value.orEmpty() } }
        }
        achievements.getChallenge()
        root.addView(TextView(requireContext()).apply {
            setText(R.string.settings)
            setOnClickListener { startActivity(Intent(requireContext(), SettingsActivity::class.java)) }
        })
        return root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the page, so the stats reflect sessions finished elsewhere.
        viewModel.syncMeditateData()
        viewModel.triggerBackupIfNeeded()
    }
}
