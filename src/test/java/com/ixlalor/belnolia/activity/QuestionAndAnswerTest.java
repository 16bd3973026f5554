/*
 * Checks the FAQ screen against the switch_questions array. The framework PreferenceFragment in
 * the content container must hold one preference per question. Its first list row's title must be
 * the first question prefixed with "1. ".
 */
package com.ixlalor.belnolia.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.preference.PreferenceFragment;
import androidx.preference.PreferenceScreen;

import com.ixlalor.belnolia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The FAQ shows one numbered item for each question.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionAndAnswerTest {

    @Test
    public void showsItsQuestions() {
        QuestionAndAnswer activity = Robolectric.buildActivity(QuestionAndAnswer.class).setup().get();
        PreferenceFragment fragment = (PreferenceFragment) activity.getFragmentManager().findFragmentById(R.id.content);
        PreferenceScreen screen = fragment.getPreferenceScreen();
        String[] questions = activity.getResources().getStringArray(R.array.switch_questions);
        assertEquals(questions.length, screen.getPreferenceCount());
        // Reading row 0 relies on setup having laid out the list so that a first child exists.
        TextView first = fragment.getListView().getChildAt(0).findViewById(R.id.title);
        assertEquals("1. " + questions[0], first.getText().toString());
    }
}
