/*
 * Shows the minutes and seconds left in a breath session, worked out from the start time and
 * duration kept in BelnoLiaPreferences, and plays the breath animation. onViewCreated starts a
 * BreathCountdownTimer and hands it this fragment; onDestroyView cancels it and drops the binding.
 */
package com.ixlalor.belnolia.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixlalor.belnolia.activity.InBreathModeSmallActivity
import com.ixlalor.belnolia.databinding.FragmentDragonflyCountDownBinding
import com.ixlalor.belnolia.utils.BelnoLiaPreferences
import com.ixlalor.belnolia.utils.BreathModeUtil
import java.util.Locale

/**
 * The countdown page of a session: the time left until the session's expected end.
 */
class BreathCountdownFragment : Fragment() {

    private var binding: FragmentDragonflyCountDownBinding? = null
    private var timer: BreathCountdownTimer? = null

    val isSmallWindowMode: Boolean
        get() = activity is InBreathModeSmallActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDragonflyCountDownBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Duration is in minutes, and a negative value counts as 0. Start 10:00:00 with 25
        // minutes, at 10:10:30, leaves 870000 ms, shown as "14:30".
        val durationMillis = BelnoLiaPreferences.getBreathDuration().coerceAtLeast(0) * 60000L
        val remaining = BelnoLiaPreferences.getBreathStartTime() + durationMillis - System.currentTimeMillis()
        // The clamp makes a session past its end show 00:00, and the timer then starts from 0.
        setRemainingMillis(remaining.coerceAtLeast(0L))
        binding?.animationBreath?.playAnimation()
        timer = BreathCountdownTimer(remaining.coerceAtLeast(0L), 1000L, this, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once binding is null, setRemainingMillis and stopBreathAnimation do nothing, because
        // they reach the views through ?.
        timer?.cancel()
        binding = null
    }

    fun setRemainingMillis(millis: Long) {
        // Integer division drops part seconds: 59999 ms gives 59 s, shown as "00:59".
        val seconds = millis / 1000
        binding?.tvZenTime?.text = String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)
    }

    fun getIsBreathModeActive(): Boolean {
        return BreathModeUtil.isBreathModeOn(requireContext())
    }

    fun stopBreathAnimation() {
        binding?.animationBreath?.cancelAnimation()
    }
}
