/*
 * Wraps the activity_super_zen_theme layout in typed fields: a save button, a TextureView, a
 * recycler view, a toolbar, a video container, an EffectiveAnimationView and two image views.
 * inflate produces the layout root and passes it to bind, which looks up eight descendants in
 * order and throws on the first missing one. The ConstraintLayout root is stored twice, as the
 * private rootView and the public rootLayout, and getRoot returns it.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.button.COUIButton;
import com.garberex.appcompat.toolbar.COUIToolbar;
import com.ixlalor.belnolia.R;
import com.oplus.anim.EffectiveAnimationView;

public final class SuperZenThemeActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final COUIButton btnSave;
    /**
     * Filled from the constructor parameter textureView; the field name matches the layout id
     * mTextureView that bind looks up.
     */
    @NonNull
    public final TextureView mTextureView;
    /**
     * Same object as rootView: bind supplies the root for both arguments rather than finding it by
     * id.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final COUIRecyclerView rvSuper;
    @NonNull
    public final ImageView themeThumb;
    @NonNull
    public final COUIToolbar toolbar;
    @NonNull
    public final FrameLayout videoContainer;
    @NonNull
    public final EffectiveAnimationView whiteNoise;
    @NonNull
    public final ImageView whiteNoiseBg;

    /**
     * Arguments are stored as given; in the one call from bind, the first and fourth are the same
     * root.
     */
    private SuperZenThemeActivityBinding(@NonNull ConstraintLayout rootView, @NonNull COUIButton btnSave, @NonNull TextureView textureView, @NonNull ConstraintLayout rootLayout, @NonNull COUIRecyclerView rvSuper, @NonNull ImageView themeThumb, @NonNull COUIToolbar toolbar, @NonNull FrameLayout videoContainer, @NonNull EffectiveAnimationView whiteNoise, @NonNull ImageView whiteNoiseBg) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.mTextureView = textureView;
        this.rootLayout = rootLayout;
        this.rvSuper = rvSuper;
        this.themeThumb = themeThumb;
        this.toolbar = toolbar;
        this.videoContainer = videoContainer;
        this.whiteNoise = whiteNoise;
        this.whiteNoiseBg = whiteNoiseBg;
    }

    @Override // ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SuperZenThemeActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SuperZenThemeActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attaching is off so the returned view is the layout root that bind casts to
        // ConstraintLayout; with attachToParent true, the parent must be non-null for addView.
        View inflate = layoutInflater.inflate(R.layout.activity_super_zen_theme, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static SuperZenThemeActivityBinding bind(@NonNull View view) {
        // id follows the lookup in progress so the exception names the first missing view.
        int id = R.id.btn_save;
        COUIButton btnSave = (COUIButton) ViewBindings.findChildViewById(view, R.id.btn_save);
        if (btnSave != null) {
            id = R.id.mTextureView;
            TextureView textureView = (TextureView) ViewBindings.findChildViewById(view, R.id.mTextureView);
            if (textureView != null) {
                // The root cast sits between the second and third lookups. If btn_save or
                // mTextureView is missing, the caller gets the NullPointerException; once both are
                // found, a root that is not a ConstraintLayout throws ClassCastException before
                // rv_super is checked.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                id = R.id.rv_super;
                COUIRecyclerView rvSuper = (COUIRecyclerView) ViewBindings.findChildViewById(view, R.id.rv_super);
                if (rvSuper != null) {
                    id = R.id.theme_thumb;
                    ImageView themeThumb = (ImageView) ViewBindings.findChildViewById(view, R.id.theme_thumb);
                    if (themeThumb != null) {
                        id = R.id.toolbar;
                        COUIToolbar toolbar = (COUIToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                        if (toolbar != null) {
                            id = R.id.video_container;
                            FrameLayout videoContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.video_container);
                            if (videoContainer != null) {
                                id = R.id.whiteNoise;
                                EffectiveAnimationView whiteNoise = (EffectiveAnimationView) ViewBindings.findChildViewById(view, R.id.whiteNoise);
                                if (whiteNoise != null) {
                                    id = R.id.whiteNoise_bg;
                                    ImageView whiteNoiseBg = (ImageView) ViewBindings.findChildViewById(view, R.id.whiteNoise_bg);
                                    if (whiteNoiseBg != null) {
                                        // Reached only when all eight lookups return views, and by
                                        // then the root cast above has already succeeded.
                                        return new SuperZenThemeActivityBinding(constraintLayout, btnSave, textureView, constraintLayout, rvSuper, themeThumb, toolbar, videoContainer, whiteNoise, whiteNoiseBg);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the last id tried into its package:type/entry name for the
        // message. For example, with every view present but whiteNoise_bg, it names
        // com.ixlalor.belnolia:id/whiteNoise_bg.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
