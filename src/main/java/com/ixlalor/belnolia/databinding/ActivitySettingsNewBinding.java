/*
 * Binds the new settings layout: a LinearLayout root and one required FrameLayout child found by
 * ID. inflate builds the tree and hands it to bind. bind either returns the binding or throws a
 * NullPointerException carrying the missing child's resource name.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalor.belnolia.R;

/** ViewBinding for {@code R.layout.activity_settings_new}
 */
public final class ActivitySettingsNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout settingsPreference;

    private ActivitySettingsNewBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout settingsPreference) {
        this.rootView = rootView;
        this.settingsPreference = settingsPreference;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingsNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params derived from
        // parent. When attachToParent is true, parent must not be null or addView fails with
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_settings_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingsNewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.settings_preference;
            FrameLayout settingsPreference = ViewBindings.findChildViewById(rootView, id);
            if (settingsPreference == null) {
                break missingId;
            }

            return new ActivitySettingsNewBinding((LinearLayout) rootView, settingsPreference);
        }
        // Reached only through the break above, so id is the settings preference ID.
        // getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
