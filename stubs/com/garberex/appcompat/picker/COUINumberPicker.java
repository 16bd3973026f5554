// Stand-in for the vendor UI kit's number picker (no registry serves it).
package com.garberex.appcompat.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * The platform's wheel picker, with an optional unit text drawn after the selected value and an
 * optional band behind the selected row.
 */
public class COUINumberPicker extends NumberPicker {
    public interface OnValueChangeListener {
        void onValueChange(COUINumberPicker picker, int oldVal, int newVal);
    }

    private final Paint unitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String unitText;
    private boolean hasBackground;
    private int selectedValueWidth;

    public COUINumberPicker(Context context) {
        this(context, null);
    }

    public COUINumberPicker(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.numberPickerStyle);
    }

    public COUINumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bandPaint.setColor(0x0F000000);
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        super.setOnValueChangedListener(listener == null ? null
                : (NumberPicker.OnValueChangeListener) (picker, oldVal, newVal) -> listener.onValueChange(this, oldVal, newVal));
    }

    public void setUnitText(String unitText) {
        this.unitText = unitText;
        invalidate();
    }

    public void setHasBackground(boolean hasBackground) {
        this.hasBackground = hasBackground;
        setWillNotDraw(false);
        invalidate();
    }

    /** The width given to the selected value; the unit text is drawn just after it. 0 measures the value. */
    public int getSelectedValueWidth() {
        return selectedValueWidth;
    }

    public void setSelectedValueWidth(int width) {
        selectedValueWidth = width;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        if (hasBackground) {
            float band = getHeight() / 6f;
            canvas.drawRoundRect(0, centerY - band, getWidth(), centerY + band, band / 2, band / 2, bandPaint);
        }
        super.onDraw(canvas);
        if (unitText != null && !unitText.isEmpty()) {
            unitPaint.setTextSize(getTextSize() * 0.6f);
            unitPaint.setColor(getTextColor());
            String[] displayed = getDisplayedValues();
            int index = getValue() - getMinValue();
            String value = displayed != null && index >= 0 && index < displayed.length
                    ? displayed[index] : String.valueOf(getValue());
            valuePaint.setTextSize(getTextSize());
            float valueWidth = selectedValueWidth > 0 ? selectedValueWidth : valuePaint.measureText(value);
            float gap = getResources().getDisplayMetrics().density * 4;
            canvas.drawText(unitText, getWidth() / 2f + valueWidth / 2 + gap, centerY + unitPaint.getTextSize() / 3, unitPaint);
        }
    }
}
