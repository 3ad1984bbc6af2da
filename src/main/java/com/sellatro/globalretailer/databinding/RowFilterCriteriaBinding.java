/*
 * Wraps a filter-criteria row layout, giving typed access to its root LinearLayout and a label
 * TextView, with no bound variables or expressions. The binding cycle only keeps the
 * pending-bindings flag consistent: invalidateAll sets bit 1 and executeBindings clears it without
 * touching any view.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RowFilterCriteriaBinding extends ViewDataBinding {
    private final LinearLayout container;
    public final TextView label;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to a binding index, so the label is found by its id rather than by a layout
     * tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        // The id maps to index 1, which becomes label; index 0 is the root.
        sViewsWithIds.put(2131362317, 1);
    }

    public RowFilterCriteriaBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, so nothing is registered and onFieldChange never has anything to
        // handle.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.label = (TextView) bindings[1];
        // The label is found by id, so unlike the container its tag is left as it is.
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as set, even though nothing is stored.
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing the flags is the whole bind, so hasPendingBindings returns false after the
            // first pass.
            this.mDirtyFlags = 0L;
        }


    }

    public static RowFilterCriteriaBinding bind(View view, DataBindingComponent component) {
        if (!"layout/row_filter_criteria_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new RowFilterCriteriaBinding(component, view);
        }
    }
}
