/*
 * Binds the fragment_dragonfly_zen_finish layout to typed fields: the inflate methods inflate it
 * and hand the root to bind, which finds three descendants by id and throws if any is absent. The
 * root ConstraintLayout appears twice, as the private rootView returned by getRoot and as the
 * public zenFinish field.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixlalor.belnolia.R;

public final class DragonflyZenFinishFragmentBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView actvFoldingOpen;
    @NonNull
    public final LottieAnimationView lavFoldingContinueAnim;
    @NonNull
    public final LinearLayoutCompat llcAnimContainer;
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Not looked up by id: bind stores the root itself here, so zenFinish and getRoot() are the
     * same object.
     */
    @NonNull
    public final ConstraintLayout zenFinish;

    private DragonflyZenFinishFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView actvFoldingOpen, @NonNull LottieAnimationView lavFoldingContinueAnim, @NonNull LinearLayoutCompat llcAnimContainer, @NonNull ConstraintLayout zenFinish) {
        this.rootView = rootView;
        this.actvFoldingOpen = actvFoldingOpen;
        this.lavFoldingContinueAnim = lavFoldingContinueAnim;
        this.llcAnimContainer = llcAnimContainer;
        this.zenFinish = zenFinish;
    }

    @Override // ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DragonflyZenFinishFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DragonflyZenFinishFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attaching is off so the returned view is the layout root that bind casts; the view is
        // added afterwards only when attachToParent is true, and then the parent must be non-null.
        View inflate = layoutInflater.inflate(R.layout.fragment_dragonfly_zen_finish, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DragonflyZenFinishFragmentBinding bind(@NonNull View view) {
        // id tracks the lookup in progress so the exception names the first missing view; a view
        // found under an id but of the wrong class fails its cast instead.
        int id = R.id.actvFoldingOpen;
        AppCompatTextView actvFoldingOpen = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.actvFoldingOpen);
        if (actvFoldingOpen != null) {
            id = R.id.lavFoldingContinueAnim;
            LottieAnimationView lavFoldingContinueAnim = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.lavFoldingContinueAnim);
            if (lavFoldingContinueAnim != null) {
                id = R.id.llcAnimContainer;
                LinearLayoutCompat llcAnimContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.llcAnimContainer);
                if (llcAnimContainer != null) {
                    // The cast to ConstraintLayout runs only after all three children are found,
                    // and the one cast result fills both the rootView and zenFinish arguments.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    return new DragonflyZenFinishFragmentBinding(constraintLayout, actvFoldingOpen, lavFoldingContinueAnim, llcAnimContainer, constraintLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
