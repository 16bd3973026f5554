/*
 * Holds typed references for the chip choice fragment layout: a ConstraintLayout root, a ChipGroup
 * and a HorizontalScrollView. Both inflate overloads end in bind. bind checks the chip group first
 * and the scroll view second, so when both are absent the error names the chip group ID.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.ixlalor.belnolia.R;

/** ViewBinding for {@code R.layout.fragment_chip_choice}
 */
public final class FragmentChipChoiceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ChipGroup chipGroup;

    @NonNull
    public final HorizontalScrollView content;

    private FragmentChipChoiceBinding(@NonNull ConstraintLayout rootView,
            @NonNull ChipGroup chipGroup, @NonNull HorizontalScrollView content) {
        this.rootView = rootView;
        this.chipGroup = chipGroup;
        this.content = content;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChipChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChipChoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here. With attachToParent true it must be non-null,
        // because addView is then called on it directly.
        View root = inflater.inflate(R.layout.fragment_chip_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChipChoiceBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the shared error path below,
        // with id still set to the view that was not found. For example, if only content is
        // missing, id is R.id.content when the block exits.
        missingId: {
            id = R.id.chip_group;
            ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
            if (chipGroup == null) {
                break missingId;
            }

            id = R.id.content;
            HorizontalScrollView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            return new FragmentChipChoiceBinding((ConstraintLayout) rootView, chipGroup, content);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
