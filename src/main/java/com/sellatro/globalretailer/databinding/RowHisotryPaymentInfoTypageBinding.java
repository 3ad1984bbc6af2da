/*
 * Wraps a payment-info card layout with a title TextView and a payment-items RecyclerView, both
 * located by view id inside a CardView root, and no bound variables. The binding cycle only
 * maintains one dirty bit, set by invalidateAll and cleared by executeBindings, so binding never
 * changes any view.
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

public class RowHisotryPaymentInfoTypageBinding extends ViewDataBinding {
    public final TextView titleText;
    public final RecyclerView paymentItemsRecycler;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final CardView cardView;
    private long mDirtyFlags = -1;

    static {
        // Registers the title at index 1 and the recycler at index 2; the root takes index 0.
        sViewsWithIds.put(R.id.textTitle, 1);
        sViewsWithIds.put(R.id.paymentItemsRecyclerView, 2);
    }

    public RowHisotryPaymentInfoTypageBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots are reserved, because nothing is bound.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        // Views found by id are not re-tagged here; only the CardView root's tag is cleared above.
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
        // Accepts every variable id by returning true, yet keeps no value.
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
            // Resetting to 0 is all the bind does, so hasPendingBindings turns false after it.
            this.mDirtyFlags = 0L;
        }


    }

    public static RowHisotryPaymentInfoTypageBinding bind(View view, DataBindingComponent component) {
        // A view with a missing or different tag throws, and the message shows the tag it had.
        if (!"layout/row_hisotry_payment_info_typage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new RowHisotryPaymentInfoTypageBinding(component, view);
        }
    }
}
