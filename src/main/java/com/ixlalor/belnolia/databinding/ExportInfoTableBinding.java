/*
 * Binds the export info table layout through the data binding library. The constructor collects
 * the table and seven text views into an eight-slot array and passes the text views to the
 * superclass. No variables or observable fields are declared, so executeBindings only clears the
 * dirty flags. Construction requests a rebind through invalidateAll, and hasPendingBindings
 * reports true until executeBindings has run.
 */
package com.ixlalor.belnolia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.belnolia.R;

public class ExportInfoTableBinding extends TableExportInfoCollectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.export_info_table_2_1, 1);
        sViewsWithIds.put(R.id.export_info_table_3_1, 2);
        sViewsWithIds.put(R.id.export_info_table_4_1, 3);
        sViewsWithIds.put(R.id.export_info_table_5_1, 4);
        sViewsWithIds.put(R.id.export_info_table_6_1, 5);
        sViewsWithIds.put(R.id.export_info_table_7_1, 6);
        sViewsWithIds.put(R.id.export_info_table_8_1, 7);
    }
    /**
     * Starts with every bit set; the constructor overwrites it with 1 through invalidateAll, so a
     * new instance reports pending bindings until the first executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.TableLayout exportInfoTable;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // mDirtyFlags is read and written by invalidateAll, executeBindings and
        // hasPendingBindings, so every access holds the lock on this binding.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public ExportInfoTableBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: the root table in slot 0 plus the seven mapped text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ExportInfoTableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 7 go to the superclass in the same order as the ids export_info_table_2_1
        // through 8_1; the 0 is the count of observed local fields, and there are none.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.exportInfoTable = (android.widget.TableLayout) bindings[0];
        this.exportInfoTable.setTag(null);



        // Links the root view to this binding so the binding can be retrieved from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it at once, so the flag stays 1 until that
        // pass clears it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
