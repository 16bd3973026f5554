// Stand-in for the vendor UI kit's time picker (no registry serves it).
package com.garberex.appcompat.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Calendar;
import java.util.Locale;

/** An hour wheel and a minute wheel; each change sets the picker's calendar and is reported with it. */
public class COUITimePicker extends LinearLayout {
    public interface OnTimeChangeListener {
        void onTimeChanged(View view, Calendar calendar);
    }

    private final COUINumberPicker hourPicker;
    private final COUINumberPicker minutePicker;
    private Calendar calendar = Calendar.getInstance();
    private OnTimeChangeListener onTimeChangeListener;

    public COUITimePicker(Context context) {
        this(context, null);
    }

    public COUITimePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public COUITimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        hourPicker = wheel(context, 23, Calendar.HOUR_OF_DAY);
        minutePicker = wheel(context, 59, Calendar.MINUTE);
        setTimePicker(calendar);
    }

    private COUINumberPicker wheel(Context context, int max, int field) {
        COUINumberPicker picker = new COUINumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setFormatter(value -> String.format(Locale.getDefault(), "%02d", value));
        picker.setOnValueChangedListener((COUINumberPicker.OnValueChangeListener) (p, oldVal, newVal) -> {
            calendar.set(field, newVal);
            if (onTimeChangeListener != null) {
                onTimeChangeListener.onTimeChanged(this, calendar);
            }
        });
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    /** Shows the calendar's hour and minute; later changes are written into a copy of it. */
    public void setTimePicker(Calendar calendar) {
        this.calendar = (Calendar) calendar.clone();
        hourPicker.setValue(calendar.get(Calendar.HOUR_OF_DAY));
        minutePicker.setValue(calendar.get(Calendar.MINUTE));
    }

    public void setOnTimeChangeListener(OnTimeChangeListener listener) {
        onTimeChangeListener = listener;
    }
}
