/*
 * Shows a preference row for an about screen with the app's own launcher icon and a version label.
 * The version text and long-click listener may be set before or after the row is bound. Each
 * setter stores its value in a field and also applies it to the TextView once one is bound.
 * onBindViewHolder applies the stored values again on every bind, so a recycled row view still
 * gets them.
 */
package com.ixlalor.belnolia.activity.zen21.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.preference.PreferenceViewHolder

import com.garberex.appcompat.imageview.COUIRoundImageView
import com.garberex.appcompat.preference.COUIPreference
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.utils.BitmapUtils

class AppInfoPreference @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : COUIPreference(context, attrs, defStyleAttr, defStyleRes) {

    private var appVersion: String? = null
    private var versionNumber: TextView? = null
    private var longClickListener: View.OnLongClickListener? = null

    fun setLongClickListener(listener: View.OnLongClickListener) {
        if (versionNumber != null) {
            versionNumber!!.setOnLongClickListener(listener)
            longClickListener = listener
        } else {
            longClickListener = listener
        }
    }

    fun setVersion(version: String) {
        if (versionNumber != null) {
            versionNumber!!.setText(version)
            appVersion = version
        } else {
            appVersion = version
        }
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        // Loads the icon of this package. If it is wider than about_app_icon_size it is scaled to
        // that width with its aspect ratio kept. Smaller icons are left at their own size.
        val appIcon = holder.findViewById(R.id.app_icon) as COUIRoundImageView
        val pm = context.packageManager
        var drawable: Drawable? = pm.getApplicationIcon(context.packageName)
        val width = drawable!!.intrinsicWidth
        val height = drawable.intrinsicHeight
        val outWidth = context.resources.getDimensionPixelOffset(R.dimen.about_app_icon_size)
        // For example, a 192x144 icon with outWidth 96 gives scale 2.0 and outHeight 72, so it is
        // scaled to 96x72.
        val scale = width.toFloat() / outWidth
        val outHeight = (height / scale).toInt()
        // Scale the icon down to the configured width, keeping its aspect ratio
        if (width > outWidth) {
            drawable = BitmapUtils.scaleDrawable(
                context, drawable, outWidth, outHeight
            )
        }
        appIcon.setImageDrawable(drawable)

        // Keeps this view so that later setVersion or setLongClickListener calls update the bound
        // row directly.
        versionNumber = holder.findViewById(R.id.app_version_no) as TextView
        versionNumber!!.text = appVersion
        versionNumber!!.setOnLongClickListener(longClickListener)
    }
}
