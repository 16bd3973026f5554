/*
 * Pairs a view and a presenter for the 21-day challenge screen. Both sides declare the same five
 * operations: switching between the join and quit fragments, opening bedtime setup, and relaying
 * animation and rules-slide progress values.
 */
package com.ixlalor.belnolia.activity.zen21.contract;

import com.ixlalor.belnolia.activity.zen21.presenter.BasePresenter;

public interface Zen21DaysContract {
    interface View extends BaseView<Presenter> {
        void switchParticipateFragment();

        void switchQuitFragment();

        void goSetBedTime();

        void onStatusAnimationUpdate(float value);

        void onRulesSlide(float value);
    }

    interface Presenter extends BasePresenter {
        void switchParticipateFragment();

        void switchQuitFragment();

        void goSetBedTime();

        void onStatusAnimationUpdate(float value);

        void onRulesSlide(float value);
    }
}
