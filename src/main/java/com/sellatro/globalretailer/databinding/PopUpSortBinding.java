/*
 * Binds a sort popup: a LinearLayout holding one RecyclerView that is found by id and exposed,
 * with no binding variables. Any adapter and layout manager must be supplied by the code that
 * holds the binding, because the binding passes write nothing.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.sellatro.globalretailer.R;

public class PopUpSortBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The RecyclerView takes slot 1 by id; slot 0 is the tagged root, which gives the count of
        // 2.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }
    public final RecyclerView sortRecycler;
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;
    public PopUpSortBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Views mapped by id keep their tag; only the tagged root is reset above.
        this.sortRecycler = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        // The flags are cleared and no view is written, which ends the pending state the
        // constructor started.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static PopUpSortBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or mismatched root tag throws so this binding is never used with another layout.
        if (!"layout/pop_up_sort_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new PopUpSortBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object param, int paramInt) { return false; }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing anything, because the layout declares no
        // variables.
        return true;
    }
}
