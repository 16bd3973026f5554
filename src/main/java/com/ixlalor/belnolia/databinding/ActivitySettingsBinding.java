/*
 * Wraps the view tree of the settings activity layout, holding typed references to its root
 * LinearLayout and three required children: a FrameLayout, a TextView and a COUIToolbar. Both
 * inflate overloads funnel into bind. bind looks each child up by ID in a fixed order and builds
 * the instance only when all three are found. A missing child ends in a NullPointerException
 * naming the ID that failed.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.toolbar.COUIToolbar;
import com.ixlalor.belnolia.R;

/** ViewBinding for {@code R.layout.activity_settings}
 */
public final class ActivitySettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout notificationPreference;

    @NonNull
    public final TextView textTipInfo;

    @NonNull
    public final COUIToolbar toolbar;

    private ActivitySettingsBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout notificationPreference, @NonNull TextView textTipInfo,
            @NonNull COUIToolbar toolbar) {
        this.rootView = rootView;
        this.notificationPreference = notificationPreference;
        this.textTipInfo = textTipInfo;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater build layout params from
        // parent without adding the view. Attaching is done by hand below, so attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last ID tried, so a break from any check reports exactly that
        // lookup. Lookups stop at the first missing view.
        missingId: {
            id = R.id.notification_preference;
            FrameLayout notificationPreference = ViewBindings.findChildViewById(rootView, id);
            if (notificationPreference == null) {
                break missingId;
            }

            id = R.id.text_tip_info;
            TextView textTipInfo = ViewBindings.findChildViewById(rootView, id);
            if (textTipInfo == null) {
                break missingId;
            }

            id = R.id.toolbar;
            COUIToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new ActivitySettingsBinding((LinearLayout) rootView, notificationPreference,
                    textTipInfo, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
