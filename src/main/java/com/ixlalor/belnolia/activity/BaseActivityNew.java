package com.ixlalor.belnolia.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.ixlalor.belnolia.R;

/**
 * Base of the app's screens: keeps the content clear of the navigation bar and, when the content is
 * set, finds each screen's toolbar (id {@code toolbar}, inside an app bar {@code appbar_layout}),
 * which initToolbar makes the action bar with a back button, unless the screen opts out through
 * the hooks below.
 */
public class BaseActivityNew extends AppCompatActivity {
    protected Toolbar toolbar;
    protected AppBarLayout appBarLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(android.R.id.content).setOnApplyWindowInsetsListener(new InsetsListener());
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        toolbar = findViewById(R.id.toolbar);
        appBarLayout = findViewById(R.id.appbar_layout);
        initToolbar();
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /** A screen that draws its own top bar answers false, and its toolbar is not the action bar. */
    protected boolean isActionBarEnabled() {
        return true;
    }

    /** A screen without the common toolbar answers false. */
    protected boolean isToolbarEnabled() {
        return true;
    }

    /** A screen that must not be left through the toolbar answers false. */
    protected boolean isBackEnabled() {
        return true;
    }

    /** Whether the toolbar takes the night colours in dark mode. */
    protected boolean shouldTintToolbar(Context context) {
        return true;
    }

    protected void initToolbar() {
        if (toolbar != null && isToolbarEnabled() && isActionBarEnabled()) {
            setSupportActionBar(toolbar);
            if (isBackEnabled()) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
            }
        }
    }
}
