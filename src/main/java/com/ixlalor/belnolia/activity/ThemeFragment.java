/*
 * Builds one pager page as a full-size, center-cropped ImageView that shows the drawable
 * ThemeManager maps to the theme key in the fragment's arguments. newInstance stores the given
 * bundle as the arguments, so the key is still there when the fragment is recreated.
 */
package com.ixlalor.belnolia.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.ixlalor.belnolia.widget.earth.ThemeManager;

/**
 * One page of MainActivityNew's theme pager: the art of the theme named by the "theme_key" argument.
 */
public class ThemeFragment extends Fragment {

    public static ThemeFragment newInstance(Bundle bundle) {
        ThemeFragment fragment = new ThemeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * requireArguments throws when no bundle was set, so pages must be made through newInstance or
     * have setArguments called. A bundle without theme_key yields null here.
     */
    public String getTheme() {
        return requireArguments().getString("theme_key");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView themeView = new ImageView(inflater.getContext());
        themeView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        themeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        themeView.setImageResource(ThemeManager.getInstance().getThemeResId(getTheme()));
        return themeView;
    }
}
