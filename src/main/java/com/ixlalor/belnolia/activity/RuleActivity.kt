/*
 * Shows the deep-zen rules page inside this screen's container. The start button marks the rules
 * read, launches breath mode with the source and zen id this screen was started with, and then
 * closes the screen. Without a from_where extra the source falls back to super_zen, and a missing
 * zen_id reads as 0.
 */
package com.ixlalor.belnolia.activity

import android.os.Bundle
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.databinding.ActivityRuleBinding
import com.ixlalor.belnolia.databinding.LightZenRuleBinding
import com.ixlalor.belnolia.extensions.dataStore
import com.ixlalor.belnolia.extensions.saveData
import com.ixlalor.belnolia.utils.BelnoLiaPreferenceKeys
import com.ixlalor.belnolia.utils.BreathModeUtil

/**
 * 深度禅定规则：第一次开始深度禅定前展示，确认后记为已读并开始禅定
 */
class RuleActivity : BaseActivityNew() {
    private lateinit var binding: ActivityRuleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRuleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val fromWhere = intent.getStringExtra(FROM_WHERE) ?: SUPER_ZEN
        val zenId = intent.getIntExtra(ZEN_ID, 0)
        // The rule layout is inflated straight into binding.container with attach set to true, so
        // it needs no separate addView call.
        val ruleBinding = LightZenRuleBinding.inflate(layoutInflater, binding.container, true)
        ruleBinding.headline.setText(R.string.super_zen_rule_title)
        ruleBinding.subtitle.setText(R.string.super_zen_rule_summary)
        ruleBinding.startBtn.setOnClickListener {
            dataStore.saveData(BelnoLiaPreferenceKeys.superZenRule, false)
            BreathModeUtil.startBreathMode(this, fromWhere, zenId, 0, false)
            finish()
        }
    }

    companion object {
        private const val FROM_WHERE = "from_where"
        private const val ZEN_ID = "zen_id"
        private const val SUPER_ZEN = "super_zen"
    }
}
