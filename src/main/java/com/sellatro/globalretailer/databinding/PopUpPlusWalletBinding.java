/*
 * Binds a popup made of a LinearLayout and two text entries, one for adding a wallet and one for
 * buying coupons, with no binding variables. Both texts are found by id and exposed so the caller
 * can attach behaviour. The binding passes write no views.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatro.globalretailer.R;

public class PopUpPlusWalletBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The two texts take slots 1 and 2 by id; slot 0 is the tagged root layout, which gives
        // the count of 3.
        sViewsWithIds.put(R.id.popUpAddWallet, 1);
        sViewsWithIds.put(R.id.popUpBuyCoupons, 2);
    }
    private final LinearLayout rootLayout;
    public final TextView addWalletText;
    public final TextView buyCouponsText;


    /**
     * Only bit 0x1 is used; the constructor's invalidateAll sets it and the first pass clears it.
     */
    private long dirtyFlags = -1L;
    public PopUpPlusWalletBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addWalletText = (TextView) bindings[1];
        this.buyCouponsText = (TextView) bindings[2];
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
        // Clearing the flags is the pass's only effect, so hasPendingBindings returns false
        // afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static PopUpPlusWalletBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is null or belongs to another layout throws instead of being bound.
        if (!"layout/pop_up_plus_wallet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new PopUpPlusWalletBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object param, int paramInt) { return false; }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing, since the layout has no variables.
        return true;
    }
}
