/*
 * Wraps a layout whose only view is a RecyclerView at the root, giving it a typed field. No ids or
 * variables are bound, so the constructor just locates the root, clears its tag and attaches the
 * binding. Each binding pass only clears the dirty flag.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

public class DrawerOtherRecyclerBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Null because no view needs to be found by id; the root is found through its binding tag.
     */
    private static final SparseIntArray viewIds = null;
    public final RecyclerView recyclerView;
    private long mDirtyFlags = -1;

    public DrawerOtherRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot, and slot 0 is the root, so the RecyclerView is the root view itself.
        this.recyclerView = (RecyclerView) mapBindings(bindingComponent, root, 1, includedLayouts, viewIds)[0];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static DrawerOtherRecyclerBinding bind(View root, DataBindingComponent bindingComponent) {
        if ("layout/drawer_other_recycler_0".equals(root.getTag())) {
            return new DrawerOtherRecyclerBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules a pass that has nothing to apply except clearing this flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There is nothing to store; every id is reported as set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
