package com.ixlalor.belnolia.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.ixlalor.belnolia.R;

/**
 * One question of the FAQ list: the question, and its answer shown or hidden by a tap (the arrow
 * tells which).
 */
public class QuestionItemView extends Preference {
    private CharSequence question;
    private CharSequence answer;
    private boolean expandable;
    private boolean expanded;
    private boolean dividerShown;

    public QuestionItemView(Context context) {
        super(context);
        setLayoutResource(R.layout.qa_preference_item_layout);
    }

    /** The question. */
    public void setQuestion(CharSequence question) {
        this.question = question;
    }

    /** The answer. */
    public void setAnswer(CharSequence answer) {
        this.answer = answer;
    }

    /** Whether a tap shows and hides the answer. */
    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    /** Whether the answer is shown. */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /** Whether a divider is drawn below the item. */
    public void setDividerShown(boolean dividerShown) {
        this.dividerShown = dividerShown;
    }

    /** Shows the values set above. */
    public void refresh() {
        notifyChanged();
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        holder.setDividerAllowedBelow(dividerShown);
        ((TextView) holder.findViewById(R.id.title)).setText(question);
        TextView summary = (TextView) holder.findViewById(R.id.summary);
        summary.setText(answer);
        summary.setVisibility(expanded ? View.VISIBLE : View.GONE);
        ImageView arrow = (ImageView) holder.findViewById(R.id.arrow);
        arrow.setVisibility(expandable ? View.VISIBLE : View.GONE);
        arrow.setImageResource(expanded ? R.drawable.oneplus_group_arrow_up : R.drawable.oneplus_group_arrow_down);
    }

    @Override
    protected void onClick() {
        super.onClick();
        if (expandable) {
            expanded = !expanded;
            notifyChanged();
        }
    }
}
