/*
 * Opens HomeActivity and finishes at once without setting a layout, so it serves purely as a
 * redirect.
 */
package com.ixlalor.belnolia.activity;

import android.content.Intent;
import android.os.Bundle;

public final class SwitchHomeActivity extends BaseActivityNew {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
