/*
 * Shows a numbered list of questions and answers. A preference fragment builds one collapsed,
 * expandable QuestionItemView for each question and answer pair from string arrays and is placed
 * in the activity's content area. Both the toolbar arrow and the home menu item go back.
 */
package com.ixlalor.belnolia.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceFragment;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.widget.QuestionItemView;

public class QuestionAndAnswer extends BaseActivityNew {
    private Toolbar toolbar;

    public static class QuestionListFragment extends PreferenceFragment {
        private String[] questions;
        private String[] answers;

        /**
         * Questions and answers are paired by index. If the two arrays differ in length no items
         * are added, and index 0 is shown as "1. ".
         */
        private void loadQuestions() {
            this.questions = getActivity().getResources()
                    .getStringArray(R.array.switch_questions);
            this.answers = getActivity().getResources().getStringArray(R.array.switch_answer);
            if (this.questions.length != this.answers.length) {
                return;
            }
            int len = this.answers.length;
            for (int i = 0; i < len; i++) {
                QuestionItemView uiQuestion = new QuestionItemView(getActivity());
                uiQuestion.setQuestion((i + 1) + ". " + this.questions[i]);
                uiQuestion.setAnswer(this.answers[i]);
                uiQuestion.setExpandable(true);
                uiQuestion.setExpanded(false);
                uiQuestion.setDividerShown(false);
                uiQuestion.refresh();
                getPreferenceScreen().addPreference(uiQuestion);
            }
        }

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        }

        /**
         * The XML preferences are added before the question items, so the items follow them on
         * screen; onCreatePreferences adds nothing.
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.preference_qa);
            loadQuestions();
        }

        @Override
        public void onResume() {
            super.onResume();
            // Dividers are removed on each resume, and each item also has its own divider turned
            // off.
            setDivider((Drawable) null);
        }
    }

    @Override
    protected boolean isBackEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_question_and_answer);
        this.toolbar = (Toolbar) findViewById(R.id.me_toolbar);
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                QuestionAndAnswer.this.onBackPressed();
            }
        });
        getFragmentManager().beginTransaction().replace(R.id.content, new QuestionListFragment())
                .commit();
    }

    /**
     * Home goes back and still falls through to the superclass, so true is returned only if the
     * superclass returns it.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
