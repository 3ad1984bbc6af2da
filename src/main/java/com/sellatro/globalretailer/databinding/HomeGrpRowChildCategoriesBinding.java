/*
 * Holds references to a child-categories row's progress bar and recycler view. The layout declares
 * no variables or expressions, so each binding pass only clears the dirty bit. Callers fill the
 * recycler and show or hide the progress bar through the public fields.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import com.sellatro.globalretailer.R;

public class HomeGrpRowChildCategoriesBinding extends ViewDataBinding {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;

    static {
        // No layouts are included, so mapBindings gets null.
        includes = null;
        viewIdMap = new SparseIntArray();
        // The progress bar goes in slot 1 and the recycler in slot 2, the same numbers the
        // constructor reads.
        viewIdMap.put(R.id.progress_bar, 1);
        viewIdMap.put(R.id.recycler_view, 2);
    }

    private final android.support.constraint.ConstraintLayout rootLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    public HomeGrpRowChildCategoriesBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable objects are tracked.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewIdMap);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Slot 0 is the root. Its binding tag is cleared after lookup.
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because there is nothing to bind. It only marks a pending
            // pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any variable id even though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No objects are registered, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the bits under the lock. There are no views to update.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static HomeGrpRowChildCategoriesBinding bind(View view, DataBindingComponent bindingComponent) {
        // Binding a view tagged for another layout throws RuntimeException.
        if (!"layout/home_grp_row_child_categories_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeGrpRowChildCategoriesBinding(bindingComponent, view);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
