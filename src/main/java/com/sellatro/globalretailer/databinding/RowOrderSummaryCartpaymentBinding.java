/*
 * Wraps a row layout that holds a payment RecyclerView, without binding any data. It maps the root
 * LinearLayout and the list, and its rebind cycle only clears the dirty flag. The list is found by
 * its view id rather than a binding tag, and callers reach it through the public paymentItems
 * field to fill it themselves.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.sellatro.globalretailer.R;

public class RowOrderSummaryCartpaymentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the view id R.id.paymentItemsRecyclerView to binding index 1, which lets mapBindings
     * find the list by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.paymentItemsRecyclerView, 1);
    }

    private final LinearLayout container;
    public final android.support.v7.widget.RecyclerView paymentItems;
    private long mDirtyFlags = -1;

    public RowOrderSummaryCartpaymentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        // No setTag(null) follows because this view was located by id, not by a binding tag.
        this.paymentItems = (android.support.v7.widget.RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only one flag bit exists here because there is no variable, so value 1 just marks a
            // pending rebind.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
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
        long dirtyFlags = 0;
        // Clearing the flags under the lock is all this method does. It makes hasPendingBindings()
        // return false once a rebind has run.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static RowOrderSummaryCartpaymentBinding bind(View view, DataBindingComponent bindingComponent) {
        // find correct layout based on tag
        if (!"layout/row_order_summary_cartpayment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // create the binding
        return new RowOrderSummaryCartpaymentBinding(bindingComponent, view);
    }
}
