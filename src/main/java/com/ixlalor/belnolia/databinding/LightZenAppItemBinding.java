/*
 * Binds the item_light_zen_app layout, a FrameLayout root holding one round image view, so inflate
 * and bind return an object whose icon field is already resolved.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.imageview.COUIRoundImageView;
import com.ixlalor.belnolia.R;

public final class LightZenAppItemBinding implements ViewBinding {
    @NonNull
    public final COUIRoundImageView icon;
    @NonNull
    private final FrameLayout rootView;

    private LightZenAppItemBinding(@NonNull FrameLayout rootView, @NonNull COUIRoundImageView icon) {
        this.rootView = rootView;
        this.icon = icon;
    }

    @Override // ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LightZenAppItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LightZenAppItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching so the FrameLayout root, not the parent, comes back for bind
        // to cast; the parent is added to only when attachToParent is true and must then be
        // non-null.
        View inflate = layoutInflater.inflate(R.layout.item_light_zen_app, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LightZenAppItemBinding bind(@NonNull View view) {
        // With one lookup there is no id variable: the exception below names R.id.icon directly. A
        // root that is not a FrameLayout fails its cast only after the icon has been found.
        COUIRoundImageView icon = (COUIRoundImageView) ViewBindings.findChildViewById(view, R.id.icon);
        if (icon != null) {
            return new LightZenAppItemBinding((FrameLayout) view, icon);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.icon)));
    }
}
