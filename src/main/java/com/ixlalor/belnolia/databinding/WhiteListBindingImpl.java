/*
 * Concrete binding for a whitelist screen, built on FragmentWhitelistGuideBinding. The constructor
 * maps the inflated layout into eight slots: slot 0 is the root ConstraintLayout, kept privately,
 * and slots 1 to 7 come from the id map. The seven mapped views are passed to the superclass in
 * descending slot order except that 4 precedes 5: 7, 6, 4, 5, 3, 2, 1. The layout declares no
 * variables or observed fields, so the dirty flag under the instance lock is the only state.
 */
package com.ixlalor.belnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.belnolia.R;

public class WhiteListBindingImpl extends FragmentWhitelistGuideBinding {

    /**
     * Null because no other layouts are included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Assigns slots 1 to 7 by id. Slot 0 is not in the map and holds the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.white_list_introduce, 1);
        sViewsWithIds.put(R.id.text_title, 2);
        sViewsWithIds.put(R.id.text_introduce, 3);
        sViewsWithIds.put(R.id.classification_list, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.chip_group, 6);
        sViewsWithIds.put(R.id.application_list, 7);
    }

    public WhiteListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: slot 0 plus the seven ids mapped to slots 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WhiteListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the views in the layout. For example, slot 5, mapped from
        // R.id.content, must be a HorizontalScrollView, or the cast fails.
        super(bindingComponent, root, 0
            , (com.garberex.appcompat.grid.COUIPercentWidthRecyclerView) bindings[7]
            , (com.google.android.material.chip.ChipGroup) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.HorizontalScrollView) bindings[5]
            , (com.garberex.appcompat.textview.COUITextView) bindings[3]
            , (com.garberex.appcompat.textview.COUITextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read on the root, now that it has been mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because the local field count passed to the superclass is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to expressions, so executing only clears the flags.
            mDirtyFlags = 0;
        }
    }
}
