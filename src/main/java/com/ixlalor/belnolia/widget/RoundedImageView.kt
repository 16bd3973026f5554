/*
 * An image view clipped to a rounded rectangle through its outline rather than by redrawing the
 * bitmap.
 */
package com.ixlalor.belnolia.widget

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView

/**
 * 圆角图片：按圆角轮廓裁剪
 */
class RoundedImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * The radius is 12 dp in pixels; at density 3 this is 36 px.
     */
    private val cornerRadius = CORNER_RADIUS_DP * resources.displayMetrics.density

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The outline spans the view's full width and height, so the rounded corners sit
                // at the view's own edges.
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }
        clipToOutline = true
    }

    companion object {
        private const val CORNER_RADIUS_DP = 12f
    }
}
