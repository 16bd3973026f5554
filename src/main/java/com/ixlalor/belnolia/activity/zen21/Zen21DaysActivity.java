package com.ixlalor.belnolia.activity.zen21;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.activity.BaseActivityNew;
import com.ixlalor.belnolia.activity.zen21.contract.Zen21DaysContract;
import com.ixlalor.belnolia.activity.zen21.fragment.ParticipateChallengeFragment;
import com.ixlalor.belnolia.activity.zen21.fragment.QuitChallengeFragment;

/**
 * The 21-day challenge: before joining it shows the event and its rules, once joined the days
 * done, the bedtime and the quit action. It is the presenter its two fragments are handed.
 */
public class Zen21DaysActivity extends BaseActivityNew implements Zen21DaysContract.Presenter {
    private static final int REQUEST_BEDTIME = 1;

    private ParticipateChallengeFragment mParticipateFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.zen21_title);
        if (ZenUtils.isJoinIn()) {
            switchQuitFragment();
        } else {
            switchParticipateFragment();
        }
    }

    @Override
    public void switchParticipateFragment() {
        mParticipateFragment = new ParticipateChallengeFragment();
        mParticipateFragment.setPresenter(this);
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, mParticipateFragment, ParticipateChallengeFragment.TAG)
                .commit();
    }

    @Override
    public void switchQuitFragment() {
        mParticipateFragment = null;
        QuitChallengeFragment fragment = new QuitChallengeFragment();
        fragment.setPresenter(this);
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment, QuitChallengeFragment.TAG)
                .commit();
    }

    @Override
    public void goSetBedTime() {
        startActivityForResult(new Intent(this, BedtimeActivity.class), REQUEST_BEDTIME);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // BedtimeActivity answers RESULT_OK once the server has taken the join.
        if (requestCode == REQUEST_BEDTIME && resultCode == RESULT_OK) {
            switchQuitFragment();
        }
    }

    @Override
    public void onStatusAnimationUpdate(float value) {
        // The fragments hold all the views of this screen, and they move themselves.
    }

    @Override
    public void onRulesSlide(float value) {
        // The fragments hold all the views of this screen, and they move themselves.
    }

    @Override
    public void onBackPressed() {
        // An open rules panel is closed first.
        if (mParticipateFragment != null && mParticipateFragment.isResumed()
                && mParticipateFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
