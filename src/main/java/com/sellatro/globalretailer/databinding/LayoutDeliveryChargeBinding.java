/*
 * Wraps the delivery-charge layout, which declares no variables. The constructor finds the root
 * card by its binding tag and the RecyclerView by its id, and exposes the list as deliveryRows.
 * The single dirty bit only records whether the empty bind pass has run. Filling and refreshing
 * the list is therefore done entirely through deliveryRows by the code that holds this binding.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.sellatro.globalretailer.R;

/**
 * The delivery-charge card: its rows are listed in deliveryRows by the owner.
 */
public class LayoutDeliveryChargeBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // The list carries an id instead of a binding tag, so it is mapped here to slot 1.
        viewIds.put(R.id.deliveryRows, 1);
    }
    private final CardView mboundView0;
    public final RecyclerView deliveryRows;
    private long mDirtyFlags = -1;

    public LayoutDeliveryChargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the card at 0 and deliveryRows at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewIds);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Its tag is left alone, since it was found by id rather than by a binding tag.
        this.deliveryRows = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static LayoutDeliveryChargeBinding bind(View root, DataBindingComponent bindingComponent) {
        if ("layout/layout_delivery_charge_0".equals(root.getTag())) {
            return new LayoutDeliveryChargeBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed objects are registered, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
