/*
 * Binds the child preference header layout, where the root FrameLayout serves as the header
 * itself. bind does no ID lookups, only a null check and a cast. Its only failures are a
 * NullPointerException for a null root and a ClassCastException for a root of another type.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlalor.belnolia.R;

/** ViewBinding for {@code R.layout.preference_header_settings_child}
 */
public final class PreferenceHeaderSettingsChildBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout preferenceHeader;

    private PreferenceHeaderSettingsChildBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout prefHeader) {
        this.rootView = rootView;
        this.preferenceHeader = prefHeader;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PreferenceHeaderSettingsChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreferenceHeaderSettingsChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens by hand after inflating, with parent used only for layout params, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.preference_header_settings_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreferenceHeaderSettingsChildBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Same view as rootView; both fields of the binding end up pointing at it.
        FrameLayout prefHeader = (FrameLayout) rootView;

        return new PreferenceHeaderSettingsChildBinding((FrameLayout) rootView, prefHeader);
    }
}
