/*
 * Maps the views under a given root onto the fields of AppListItemBinding through the data-binding
 * runtime and keeps a dirty flag for rebinding. The static table assigns each child ID a slot,
 * mapBindings fills a five-slot array, and the constructor passes those slots to the superclass in
 * its parameter order. No observable fields are tracked, so executeBindings only clears the flag.
 */
package com.ixlalor.belnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garberex.appcompat.cardlist.COUICardListSelectedItemLayout;
import com.garberex.appcompat.couiswitch.COUISwitch;
import com.garberex.appcompat.imageview.COUIRoundImageView;
import com.ixlalor.belnolia.R;

public class ItemSwitchBinding extends AppListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {

        // Each entry pairs a view ID with its index in the bindings array; slot 0 is not listed
        // and is cast to COUICardListSelectedItemLayout in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(android.R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.switch_layout, 3);
        sViewsWithIds.put(R.id.item_switch_widget, 4);

    }

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true until executeBindings
     * first clears it.
     */
    private long mDirtyFlags = -1L;

    public ItemSwitchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size, slots 0 to 4, matching the highest index 4 in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemSwitchBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots are passed as 1, 4, 0, 3, 2 to follow the superclass's parameter order, not slot
        // order; 0 local fields agrees with onFieldChange ignoring every change.
        super(bindingComponent, root, 0
                , (COUIRoundImageView) bindings[1]
                , (COUISwitch) bindings[4]
                , (COUICardListSelectedItemLayout) bindings[0]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[2]
        );

        this.mainLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock keeps this read from racing invalidateAll or executeBindings; any nonzero value
        // counts as pending.
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 1L;
        }
        // Called after the lock is released, so scheduling a rebind does not hold it.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound here; only the dirty flags are cleared.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
