/*
 * Binds a cart totals layout to a CartManager, whose wallet flag is the only bound value and
 * drives the switch's checked state. setCartManager stores the manager, sets the dirty bit and
 * asks for a rebind; executeBindings then reads isWalletApplied and pushes it into the switch. No
 * observer is registered on the manager, so changes inside it show up only after setCartManager or
 * invalidateAll runs again. The text views are public fields with no bound values.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.sellatro.globalretailer.R;
import com.sellatro.globalretailer.cart.viewmodels.CartManager;

public class CartCalculationsBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Id-to-slot table for the views found by id; slot 0 (the root) and slot 1 (the switch) come
     * from binding tags.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    public final TextView addRsText;
    private final ConstraintLayout constraintLayout;
    public final TextView discountText;
    public final TextView footerText;
    public final TextView gstText;
    public final LinearLayout linearLayout;
    public final TextView titleText;
    public final Switch switchControl;
    public final TextView totalText;
    public final TextView tvTotalPayable;
    /**
     * Bit 1 means a new manager and bit 2 a full invalidation; -1 forces the first pass.
     */
    private long dirtyFlags = -1;
    private CartManager cartManager;

    static {
        viewIds.put(R.id.textView3, 2);
        viewIds.put(R.id.tvAddRs, 3);
        viewIds.put(R.id.linearLayout, 4);
        viewIds.put(R.id.tvTotal, 5);
        viewIds.put(R.id.tvDiscount, 6);
        viewIds.put(R.id.tvGst, 7);
        viewIds.put(R.id.tvTotalPayable, 8);
        viewIds.put(R.id.textView6, 9);
    }

    public CartCalculationsBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves zero observer slots, which is why onFieldChange returns false for every call.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewIds);
        this.addRsText = (TextView) bindings[3];
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.discountText = (TextView) bindings[6];
        this.footerText = (TextView) bindings[9];
        this.gstText = (TextView) bindings[7];
        this.linearLayout = (LinearLayout) bindings[4];
        this.switchControl = (Switch) bindings[1];
        // The switch is the only child with a binding expression, so only its locating tag needs
        // clearing.
        this.switchControl.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.totalText = (TextView) bindings[5];
        this.tvTotalPayable = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    public static CartCalculationsBinding bind(View root, DataBindingComponent bindingComponent) {
        if ("layout/cart_calculations_0".equals(root.getTag())) {
            return new CartCalculationsBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 6 is the only one handled; setCartManager reports the same id to property
        // listeners.
        if (6 == variableId) {
            setCartManager((CartManager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCartManager(CartManager cartManager) {
        this.cartManager = cartManager;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies listeners of this binding, not the views; the views update in the scheduled
        // executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public CartManager getCartManager() {
        return cartManager;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock, so a change made during the pass schedules
            // another one.
            this.dirtyFlags = 0;
        }
        CartManager cartManager = this.cartManager;
        boolean isWalletApplied = false;
        // With a null manager the switch is set to unchecked, because isWalletApplied keeps its
        // false default.
        if (!((dirtyFlags & 3) == 0 || cartManager == null)) {
            isWalletApplied = cartManager.isWalletApplied();
        }
        if ((dirtyFlags & 3) != 0) {
            // Example: after invalidateAll the flags are 2, and 2 & 3 is non-zero, so the switch
            // is set even though the manager was not replaced.
            CompoundButtonBindingAdapter.setChecked(this.switchControl, isWalletApplied);
        }
    }
}
