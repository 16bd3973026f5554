package com.ixlalor.belnolia.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixlalor.belnolia.databinding.DragonflyZenFinishFragmentBinding

/**
 * The end of a session on a folding screen: once the continue animation has played, its icon
 * moves from where the animation left it to the centre of the finish view.
 */
class DragonflyZenFinishFragment : Fragment() {

    private var binding: DragonflyZenFinishFragmentBinding? = null

    var fromIconRect: Rect = Rect()

    /** Horizontal shift of the icon inside the animation's frame. */
    var iconOffset: Float = 0f

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DragonflyZenFinishFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.lavFoldingContinueAnim.addAnimatorListener(
            FromIconRectListener(this, binding.lavFoldingContinueAnim)
        )
        binding.lavFoldingContinueAnim.playAnimation()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun startZenFinishAnimation() {
        val binding = binding ?: return
        val container = binding.llcAnimContainer
        container.translationX = (fromIconRect.centerX() - (container.left + container.width / 2)).toFloat()
        container.translationY = (fromIconRect.centerY() - (container.top + container.height / 2)).toFloat()
        container.animate().translationX(0f).translationY(0f).start()
    }
}
