// Stand-in for the vendor UI kit's preference fragment with an app bar (no registry serves it).
package com.garberex.appcompat.preference;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceFragmentCompat;

import com.garberex.appcompat.toolbar.COUIToolbar;

/**
 * A preference list under an app bar titled {@link #getTitle()} with an up button. The bar is the
 * activity's action bar: its own when the activity has one, else a COUIToolbar above the list.
 */
public abstract class COUIPreferenceWithAppbarFragment extends PreferenceFragmentCompat {
    public String getTitle() {
        return "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View list = super.onCreateView(inflater, container, savedInstanceState);
        if (!(getActivity() instanceof AppCompatActivity)) {
            return list;
        }
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        if (activity.getSupportActionBar() == null) {
            COUIToolbar toolbar = new COUIToolbar(inflater.getContext());
            root.addView(toolbar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            activity.setSupportActionBar(toolbar);
        }
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setTitle(getTitle());
        actionBar.setDisplayHomeAsUpEnabled(true);
        return root;
    }
}
