/*
 * Wraps the add-new-address layout, which declares no variables. The constructor finds the root
 * card and exposes it as rootCard, and the dirty flag only tracks whether the one empty bind pass
 * has run. Any tap handling must therefore be set on rootCard by whoever holds the binding.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

/**
 * The card that opens the new-address form; the whole card is the tap target.
 */
public class LayoutAddNewAddressBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = null;
    public final CardView rootCard;
    private long mDirtyFlags = -1;

    public LayoutAddNewAddressBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observed objects, since the layout declares no variables.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includedLayouts, viewIds);
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static LayoutAddNewAddressBinding bind(View root, DataBindingComponent bindingComponent) {
        if ("layout/layout_add_new_address_0".equals(root.getTag())) {
            return new LayoutAddNewAddressBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough here, because executeBindings only clears it.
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
        // Reports every variable id as set while storing nothing, because this layout has nothing
        // to bind it to.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is ever registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
