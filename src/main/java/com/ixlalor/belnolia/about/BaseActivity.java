package com.ixlalor.belnolia.about;

import com.ixlalor.belnolia.activity.BaseActivityNew;

/**
 * Base of the about screens: the app's screen base, with the layout's toolbar set up as the action
 * bar once the content is set.
 */
public class BaseActivity extends BaseActivityNew {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initToolbar();
    }
}
