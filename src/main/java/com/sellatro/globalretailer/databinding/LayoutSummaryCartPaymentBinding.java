/*
 * Binds an order-summary card holding a text header, a "view order" text and a RecyclerView, with
 * no binding variables. Every child is found by id and exposed for callers to set up. The binding
 * passes write nothing, so after the first pass clears the flags the binding reports no pending
 * work.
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

public class LayoutSummaryCartPaymentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txtOrderSummary, 1);
        sViewsWithIds.put(R.id.txtViewOrder, 2);
        // The three children are found by id and placed in slots 1 to 3; slot 0 is the tagged root
        // card, which gives the count of 4.
        sViewsWithIds.put(R.id.rclOrderSummary, 3);
    }
    public final CardView cardView;
    public final RecyclerView orderSummaryRecycler;
    public final TextView orderSummaryText;
    public final TextView viewOrderText;


    private long dirtyFlags = -1L;
    public LayoutSummaryCartPaymentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        // The RecyclerView gets no adapter or layout manager here; whoever owns the binding must
        // attach them.
        this.orderSummaryRecycler = (RecyclerView) bindings[3];
        this.orderSummaryText = (TextView) bindings[1];
        this.viewOrderText = (TextView) bindings[2];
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
        // The flags are cleared but no view is written, so this pass only makes hasPendingBindings
        // return false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static LayoutSummaryCartPaymentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag does not match this layout, including a null tag, throws instead of
        // being bound.
        if (!"layout/layout_summary_cart_payment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new LayoutSummaryCartPaymentBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object param, int paramInt) { return false; }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing the value, since the layout declares no
        // variables.
        return true;
    }
}
