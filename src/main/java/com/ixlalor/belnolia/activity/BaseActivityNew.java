package com.ixlalor.belnolia.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.ixlalor.belnolia.R;

/**
 * Base of the app's screens: keeps the content clear of the navigation bar and gives each screen
 * its toolbar (id {@code toolbar}, inside an app bar {@code appbar_layout}) as the action bar.
 */
public class BaseActivityNew extends AppCompatActivity {
    protected Toolbar toolbar;
    protected AppBarLayout appBarLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(android.R.id.content).setOnApplyWindowInsetsListener(new InsetsListener());
    }

    /** A screen that draws its own top bar answers false, and its toolbar is not the action bar. */
    protected boolean isActionBarEnabled() {
        return true;
    }

    protected void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        appBarLayout = findViewById(R.id.appbar_layout);
        if (toolbar != null && isActionBarEnabled()) {
            setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        }
    }
}
