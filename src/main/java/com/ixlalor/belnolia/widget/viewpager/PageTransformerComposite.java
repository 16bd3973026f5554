/*
 * Applies every added transformer to the same page in insertion order. When two of them set the
 * same view property, the one added last wins.
 */
package com.ixlalor.belnolia.widget.viewpager;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class PageTransformerComposite implements PageTransformer {

    private final List<PageTransformer> transformers = new ArrayList<>();

    public void addTransformer(@NonNull PageTransformer transformer) {
        transformers.add(transformer);
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        for (PageTransformer transformer : transformers) {
            transformer.transformPage(page, position);
        }
    }

}
