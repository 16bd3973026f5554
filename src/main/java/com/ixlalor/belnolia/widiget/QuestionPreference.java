/*
 * Expandable question row: the title is always shown and each click toggles whether the summary is
 * visible. onClick flips isShowSummary and calls notifyChanged. That triggers a rebind, in which
 * onBindView shows or hides the summary and swaps the arrow between its up and down icons.
 * setTitle and setSummary cache their text as strings so that every rebind can write it into the
 * freshly found views.
 */
package com.ixlalor.belnolia.widiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlalor.belnolia.R;
import com.ixlalor.lib.preference.Preference;

public class QuestionPreference extends Preference {

    TextView title;
    TextView summary;
    ImageView arrow;
    /**
     * Starts false, so a new row binds collapsed with the down arrow.
     */
    boolean isShowSummary = false;
    String titleText;
    String summaryText;

    public QuestionPreference(Context context) {
        super(context);
        // Only this constructor sets the Q&A layout resource; the other three set none here.
        setLayoutResource(R.layout.qa_preference_item_layout);
    }

    public QuestionPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public QuestionPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        // The views are looked up again on every bind because the framework may hand over a
        // different row view each time.
        title = view.findViewById(R.id.title);
        summary = view.findViewById(R.id.summary);
        arrow = view.findViewById(R.id.arrow);

        if (title != null) {
            // Allows a long question to wrap instead of being cut to one line.
            title.setSingleLine(false);
            if (titleText != null) {
                title.setText(titleText);
            }
        }

        if (summary != null) {
            // Expanded shows the summary with the up arrow; collapsed uses GONE, so the hidden
            // summary takes no space.
            if (isShowSummary) {
                summary.setVisibility(View.VISIBLE);
                arrow.setImageDrawable(getContext().getDrawable(R.drawable.oneplus_group_arrow_up));
            } else {
                summary.setVisibility(View.GONE);
                arrow.setImageDrawable(getContext().getDrawable(R.drawable.oneplus_group_arrow_down));
            }
            if (summaryText != null) {
                summary.setText(summaryText);
            }
        }

    }

    @Override
    protected void onClick() {
        super.onClick();
        // Toggling before notifyChanged() means the rebind it causes already sees the new state.
        isShowSummary = !isShowSummary;
        notifyChanged();
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // The text is cached so onBindView can set it again on every bind.
        titleText = title.toString();
    }

    @Override
    public void setSummary(CharSequence summary) {
        super.setSummary(summary);
        summaryText = summary.toString();
    }

    /**
     * Forces a rebind so the current title, summary and expanded state are applied again.
     */
    public void updateUI() {
        notifyChanged();
    }
}
