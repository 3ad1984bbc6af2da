/*
 * Binds a layout that holds only a recycler. It declares no variables, so after construction
 * nothing is ever bound, and executeBindings only clears the dirty bit that invalidateAll set.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

public class FragmentCategoryRowBinding extends ViewDataBinding {

    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sparseViewIds = null;
    public final RecyclerView rowRecycler;
    private long dirtyFlags;

    public FragmentCategoryRowBinding(DataBindingComponent bindingComponent, View root) {
        // No observed local fields, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // There is one slot, and slot 0 is the root itself, so the root view is the recycler.
        this.rowRecycler = (RecyclerView) mapBindings(bindingComponent, root, 1, includedLayouts, sparseViewIds)[0];
        this.rowRecycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Clearing the bit is all this method does; afterwards hasPendingBindings reports false.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    public static FragmentCategoryRowBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag.
        if ("layout/fragment_category_row_0".equals(view.getTag())) {
            return new FragmentCategoryRowBinding(bindingComponent, view);
        } else {
            throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
        }
    }

}
