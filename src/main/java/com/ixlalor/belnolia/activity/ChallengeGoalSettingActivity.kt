/*
 * Lets the user enter a challenge goal of at most MAX_WORD_COUNT characters and saves it through
 * ChallengeGoalViewModel. Typed text passes through two TextWatchers in order of registration: the
 * first copies it into viewModel.goalString and toggles the confirm button, and the second trims
 * any excess. The editView change listener updates the counter. On confirm, the goal is validated
 * and the network checked, then saveGoal runs in lifecycleScope. On success the goal is returned
 * as the "challenge_goal" extra with RESULT_OK and the activity finishes.
 */
package com.ixlalor.belnolia.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.garberex.appcompat.contextutil.COUIContextUtil
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.databinding.ActivityChallengeGoalSettingBinding
import com.ixlalor.belnolia.utils.LogUtils2
import com.ixlalor.belnolia.utils.NetworkUtil
import com.ixlalor.belnolia.utils.StatEventUtils
import com.ixlalor.belnolia.viewmodel.ChallengeGoalViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

class ChallengeGoalSettingActivity : BaseActivityNew() {
    private lateinit var binding: ActivityChallengeGoalSettingBinding
    private val viewModel by viewModels<ChallengeGoalViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChallengeGoalSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title = ""
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        binding.notice.text = "${getString(R.string.challenge_goal_notice)} "

        binding.editView.editText.requestFocus()

        // The view model outlives configuration changes, so a goal typed earlier is restored here.
        // This setText runs before the watchers are added, so it neither rewrites goalString nor
        // sets the button state.
        if (viewModel.goalString.isNotEmpty()) {
            binding.editView.editText.setText(viewModel.goalString)
        }

        binding.editView.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                viewModel.goalString = s.toString()
                // The button is enabled only while the field holds at least one character.
                binding.btnConfirm.isEnabled = !(s == null || s.isEmpty())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.editView.setOnEditTextChangeListener {
            onEditTextChanged(it)
        }

        // Drops the characters just typed that exceed the limit and keeps the cursor after the kept ones
        binding.editView.editText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    var temp = s
                    if (temp != null) {
                        temp = s.toString()
                        try {
                            if (temp.length > MAX_WORD_COUNT) {
                                // The newly inserted run is cut by the excess, and the cursor
                                // lands after its kept part. Example: 8 characters, paste 5 at
                                // start 8, so the length is 13. selection = 8+5-3 = 10 and res =
                                // first 10 + substring(13) = 10 characters. Another example: 10
                                // characters, insert 2 at start 2, so the length is 12. selection
                                // = 2 and res = "ab" + substring(4), which is again 10 characters.
                                val selection = start + count - (temp.length - MAX_WORD_COUNT)
                                val res = temp.substring(0, selection) + temp.substring(start + count)
                                temp = res
                                // setText runs both watchers again with the trimmed text.
                                // goalString therefore ends up holding the trimmed value, and the
                                // nested call finds no excess.
                                binding.editView.editText.setText(res)
                                binding.editView.editText.setSelection(selection)
                            }
                        } catch (e: Throwable) {
                            // If the computed indices fall outside the text, substring throws.
                            // This fallback then keeps only the first MAX_WORD_COUNT characters.
                            temp = temp.substring(0, MAX_WORD_COUNT)
                            binding.editView.editText.setText(temp)
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            }
        )

        // Sets the initial button state, because the restored text at the top was set before any
        // watcher existed.
        binding.btnConfirm.isEnabled =
            !(binding.editView.editText.text == null || binding.editView.editText.text.isEmpty())
        binding.btnConfirm.setOnClickListener {
            onConfirmClick(it)
        }
    }

    /**
     * Shows the count against the limit, formatted for the default locale. Seven characters give
     * "7/10" in the hint color. At ten or more it shows "10/10" in the error color.
     */
    private fun onEditTextChanged(text: Editable) {
        val currentLength = text.length
        val currentInputStr = String.format(Locale.getDefault(), "%d", currentLength)
        val maxDataStr = String.format(Locale.getDefault(), "%d", MAX_WORD_COUNT)
        if (currentLength < MAX_WORD_COUNT) {
            binding.editView.countTextView.text = "$currentInputStr/$maxDataStr"
            binding.editView.countTextView.setTextColor(
                COUIContextUtil.getAttrColor(
                    this@ChallengeGoalSettingActivity,
                    R.attr.couiColorHintNeutral
                )
            )
        } else {
            binding.editView.countTextView.text = "$maxDataStr/$maxDataStr"
            binding.editView.countTextView.setTextColor(
                COUIContextUtil.getAttrColor(
                    this@ChallengeGoalSettingActivity,
                    R.attr.couiColorError
                )
            )
        }
    }

    private fun onConfirmClick(view: View?) {
        LogUtils2.debug(TAG, "setOnClickListener ${viewModel.goalString}")
        // A non-null result from validateName is a message to show. It aborts the save.
        viewModel.validateName(viewModel.goalString)?.let {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            return
        }
        // Without a network connection the save is not attempted.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            Toast.makeText(
                applicationContext,
                getString(R.string.challenge_goal_net_error),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // The goal is returned to the caller only when saveGoal reports success. Otherwise the
        // activity stays open and shows a service error.
        lifecycleScope.launch(Dispatchers.Main) {
            if (viewModel.saveGoal()) {
                StatEventUtils.trackEventWithLabel(
                    this@ChallengeGoalSettingActivity,
                    "event_click",
                    "position",
                    "setting_challenge_goal"
                )

                val intent = Intent()
                intent.putExtra("challenge_goal", viewModel.goalString)
                setResult(RESULT_OK, intent)
                finish()
            } else {
                Toast.makeText(applicationContext, getString(R.string.challenge_goal_service_error), Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        /**
         * The limit is checked against String.length, which counts UTF-16 code units.
         */
        private const val MAX_WORD_COUNT = 10

        private const val TAG = "ChallengeGoalSettingAct"
    }
}
