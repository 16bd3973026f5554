/*
 * Preference holding a minute number picker that can be expanded and collapsed by animating its
 * height and alpha together. Each constructor sets item_time_picker as the layout.
 * onBindViewHolder finds the picker, fills it from duration_options, limits its range to the array
 * indices, selects indexValue and attaches valueListener. setIndexValue and setValueListener only
 * take effect on the next bind. showTimeView and hideTimeView flip isShowTimeView, so repeated
 * calls in the same direction do nothing.
 */
package com.ixlalor.belnolia.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.preference.PreferenceViewHolder
import com.garberex.appcompat.picker.COUINumberPicker
import com.garberex.appcompat.preference.COUIPreference
import com.ixlalor.belnolia.R
import java.util.Locale

class TimePickerPreference : COUIPreference {
    /**
     * Set on bind; stays null until a COUINumberPicker has been found, and every picker call
     * tolerates that.
     */
    private var timePicker: COUINumberPicker? = null
    private var valueListener: COUINumberPicker.OnValueChangeListener? = null
    /**
     * An index into duration_options, not a minute count.
     */
    private var indexValue = 10
    /**
     * Holds the requested state rather than animation progress, and is flipped as each animation
     * starts.
     */
    private var isShowTimeView = false
    /**
     * Height in pixels of the expanded picker, read once on first use.
     */
    private val timeViewHeight: Int by lazy {
        context.resources.getDimensionPixelSize(R.dimen.zen_select_time_view_height)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        layoutResource = R.layout.item_time_picker
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        layoutResource = R.layout.item_time_picker
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        layoutResource = R.layout.item_time_picker
    }

    constructor(context: Context?) : super(context) {
        layoutResource = R.layout.item_time_picker
    }

    /**
     * Falls back to the resource array when no picker is bound yet or the picker has no displayed
     * values.
     */
    fun getDisplayedValues() : Array<String> {
        var arr = timePicker?.displayedValues
        if (arr == null) {
            arr = context.resources.getStringArray(R.array.duration_options)
        }
        return arr
    }

    fun setIndexValue(index: Int) {
        indexValue = index
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder?) {
        super.onBindViewHolder(holder)
        // A null holder, or a missing or differently typed view, skips setup and leaves timePicker
        // unchanged.
        val view = holder?.findViewById(R.id.minute_select)
        if (view is COUINumberPicker) {
            timePicker = view
            timePicker!!.setHasBackground(true)
            timePicker!!.setUnitText(timePicker!!.context.getString(R.string.coui_minute))

            //设置显示值
            val displayedValues: Array<String> =
                timePicker!!.context.resources.getStringArray(R.array.duration_options)
            for (i in displayedValues.indices) {
                // Each entry is parsed as an integer and reformatted for the default locale; an
                // entry that is not a number throws NumberFormatException.
                displayedValues[i] = String.format(Locale.getDefault(), "%d", displayedValues[i].toInt())
            }
            timePicker!!.displayedValues = displayedValues
            //设置滚动范围
            timePicker!!.minValue = 0
            // With min 0 and max size - 1, the picker value is an index into displayedValues.
            timePicker!!.maxValue = displayedValues.size - 1
            timePicker!!.value = indexValue //设置默认选项
            timePicker!!.selectedValueWidth = timePicker!!.context.resources
                .getDimensionPixelOffset(R.dimen.number_picker_text_width)
            // Passes null when no listener has been set before the bind.
            timePicker!!.setOnValueChangedListener(valueListener)
        }
    }

    fun setValueListener(listener: COUINumberPicker.OnValueChangeListener) {
        this.valueListener = listener
    }

    fun showTimeView() {
        if (isShowTimeView) return
        isShowTimeView = true
        timePicker?.clearAnimation()
        // Starting from the current height lets a show that interrupts a hide carry on from where
        // the hide stopped.
        val startHeight = timePicker?.height ?: 0
        val heightGap: Int = timeViewHeight - startHeight
        val startAlpha = timePicker?.alpha?:0f
        val animation: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                val params: ViewGroup.LayoutParams? = timePicker?.layoutParams
                params ?: return
                // Linear from startHeight to timeViewHeight, e.g. start 0 and target 300 give 150
                // at interpolatedTime 0.5.
                params.height = startHeight + (heightGap * interpolatedTime).toInt()
                timePicker?.alpha = startAlpha + (1 - startAlpha) * interpolatedTime
                // Reassigning the params makes the view lay itself out again at the new height.
                timePicker?.layoutParams = params
            }
        }
        animation.duration = DURATION
        timePicker?.startAnimation(animation)
    }

    fun hideTimeView() {
        if (!isShowTimeView) return
        isShowTimeView = false
        timePicker?.clearAnimation()
        // The timeViewHeight fallback applies only when no picker is bound, and then no animation
        // is started.
        val startHeight = timePicker?.height ?: timeViewHeight
        val startAlpha = timePicker?.alpha?:1f
        val animation: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                val params: ViewGroup.LayoutParams? = timePicker?.layoutParams
                params ?: return
                // Shrinks linearly to 0, e.g. start 300 gives 180 at interpolatedTime 0.4.
                params.height = (startHeight - (startHeight * interpolatedTime)).toInt()
                // Fades from startAlpha down to 0 in step with the height.
                timePicker?.alpha = startAlpha - (interpolatedTime * startAlpha)
                timePicker?.layoutParams = params
            }
        }
        animation.duration = DURATION
        timePicker?.startAnimation(animation)
    }

    companion object {
        private const val TAG = "TimePickerPreference"
        /**
         * Length in milliseconds shared by the show and hide animations.
         */
        private const val DURATION = 250L
    }


}
