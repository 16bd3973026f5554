/*
 * Expandable preference row: each click flips whether the summary is shown and requests a rebind.
 * onBindView then shows or hides the summary, switches the arrow between up and down to match, and
 * fills the title and summary from text cached by the setters.
 */
package com.ixlalor.belnolia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlalor.belnolia.R;
import com.ixlalor.lib.preference.Preference;

public class QuestionPreference extends Preference{
	TextView summary;
	TextView title;
	ImageView arrow;
	boolean isShowSummary;
	String titleText;
	String summaryText;
	
	public QuestionPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public QuestionPreference(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Unlike the context-only constructor, this one does not set the custom layout.
	 */
	public QuestionPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	}

	public QuestionPreference(Context context) {
		super(context);
		setLayoutResource(R.layout.qa_preference_item_layout);
	}
	
	@Override
	protected void onBindView(View view) {
		super.onBindView(view);
		summary = (TextView) view.findViewById(R.id.summary);
		title = (TextView) view.findViewById(R.id.title);
		arrow = (ImageView) view.findViewById(R.id.arrow);
		if(title != null){
			// Lets long titles wrap over several lines.
			title.setSingleLine(false);
			if(titleText != null){
				title.setText(titleText);
			}
		}
		if(summary != null){
			// The arrow points up while the summary is expanded and down while it is collapsed.
			if(isShowSummary){
				summary.setVisibility(View.VISIBLE);
				arrow.setImageDrawable(getContext().getDrawable(R.drawable.oneplus_group_arrow_up));
			}else{
				summary.setVisibility(View.GONE);
				arrow.setImageDrawable(getContext().getDrawable(R.drawable.oneplus_group_arrow_down));
			}
			if(summaryText != null){
				summary.setText(summaryText);
			}
		}
	}

	@Override
	protected void onClick() {
		super.onClick();
		// The flipped state is applied only on the next bind, which notifyChanged requests.
		isShowSummary = !isShowSummary;
		this.notifyChanged();
	}

	@Override
	public void setTitle(CharSequence title) {
		super.setTitle(title);
		// The title must not be null, since toString is called on it; the cached text is applied
		// again on every bind.
		titleText = title.toString();
	}
	
	@Override
	public void setSummary(CharSequence summary) {
		super.setSummary(summary);
		// The summary must not be null, for the same reason.
		summaryText = summary.toString();
	}
	
	public void updateUI(){
		// Forces a rebind without flipping the expanded state.
		this.notifyChanged();
	}
}
