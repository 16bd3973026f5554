package com.ixlalor.belnolia.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * One horizontal bar split into segments, each as wide as its share of the week's zen minutes.
 */
class BreathStatsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * fraction is the segment's share of the bar (all segments sum to 1).
     */
    data class StatItem(val fraction: Float, val color: Int)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var stats: List<StatItem>? = null
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var left = paddingLeft.toFloat()
        val barWidth = (width - paddingLeft - paddingRight).toFloat()
        stats?.forEach {
            paint.color = it.color
            val right = left + barWidth * it.fraction
            canvas.drawRect(left, paddingTop.toFloat(), right, (height - paddingBottom).toFloat(), paint)
            left = right
        }
    }
}
