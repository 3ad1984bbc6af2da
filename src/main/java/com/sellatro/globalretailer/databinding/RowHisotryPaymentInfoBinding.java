/*
 * Wraps a payment-info card layout, exposing its title TextView and a RecyclerView for payment
 * items, both found by view id, with no bound variables. invalidateAll sets the single dirty bit
 * and executeBindings only clears it, so the binding makes no view updates of its own.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.sellatro.globalretailer.R;

public class RowHisotryPaymentInfoBinding extends ViewDataBinding {
    public final TextView titleText;
    public final RecyclerView paymentItemsRecycler;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final CardView cardView;
    private long mDirtyFlags = -1;

    static {
        // The ids map to indices 1 and 2; index 0 is the CardView root, found through the layout
        // tag.
        sViewsWithIds.put(R.id.textTitle, 1);
        sViewsWithIds.put(R.id.paymentItemsRecyclerView, 2);
    }

    public RowHisotryPaymentInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, so no variable is ever registered.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        // The recycler and title are located by id, so their tags are not cleared.
        this.paymentItemsRecycler = (RecyclerView) bindings[2];
        this.titleText = (TextView) bindings[1];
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
        // Returns true for any variable id without storing anything.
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
            // Reads and clears the flags under the lock; there is nothing else to apply.
            this.mDirtyFlags = 0L;
        }


    }

    public static RowHisotryPaymentInfoBinding bind(View view, DataBindingComponent component) {
        // Only a view tagged with this layout's marker is accepted; others, including untagged
        // views, throw.
        if (!"layout/row_hisotry_payment_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new RowHisotryPaymentInfoBinding(component, view);
        }
    }
}
