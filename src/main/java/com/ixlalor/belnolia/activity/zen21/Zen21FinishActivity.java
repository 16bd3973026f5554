package com.ixlalor.belnolia.activity.zen21;

import android.os.Bundle;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.activity.BaseActivityNew;

/**
 * The 21-day challenge once its 21 days are done and its medal is held.
 */
public class Zen21FinishActivity extends BaseActivityNew {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zen21_finish);
        setTitle(R.string.zen21_title);
    }
}
