/*
 * Declares the hook that adjusts one page view for its scroll position.
 */
package com.ixlalor.belnolia.widget.viewpager;

import android.view.View;

import androidx.annotation.NonNull;

public interface PageTransformer {

    void transformPage(@NonNull View page, float position);

}
