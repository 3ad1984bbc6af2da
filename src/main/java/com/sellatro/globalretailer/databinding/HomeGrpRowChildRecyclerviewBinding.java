/*
 * Holds references to a child-recyclerview row's progress bar and recycler view. The layout has no
 * variables or expressions, so a binding pass only clears its single dirty bit. The views are
 * reached through the public fields; nothing in this class sets their content.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import com.sellatro.globalretailer.R;

public class HomeGrpRowChildRecyclerviewBinding extends ViewDataBinding {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;

    static {
        // There are no included layouts, so includes stays null.
        includes = null;
        viewIdMap = new SparseIntArray();
        // The progress bar goes in slot 1 and the recycler in slot 2. The constructor depends on
        // these numbers.
        viewIdMap.put(R.id.progress_bar, 1);
        viewIdMap.put(R.id.recycler_view, 2);
    }

    private final android.support.constraint.ConstraintLayout rootLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    public HomeGrpRowChildRecyclerviewBinding(DataBindingComponent bindingComponent, View root) {
        // No observable objects, so no registration slots are reserved.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewIdMap);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // The root is slot 0. Its binding tag is cleared once the view is found.
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x1 only makes hasPendingBindings report true until executeBindings runs.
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
        // The layout declares no variables. Every id returns true and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The dirty bits are cleared under the lock. No view is written because nothing is
            // bound.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static HomeGrpRowChildRecyclerviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag, including a null tag, makes bind throw
        // RuntimeException.
        if (!"layout/home_grp_row_child_recyclerview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeGrpRowChildRecyclerviewBinding(bindingComponent, view);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
