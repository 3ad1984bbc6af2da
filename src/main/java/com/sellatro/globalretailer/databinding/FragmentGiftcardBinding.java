/*
 * Binds the gift card layout: it finds two price text views, a coupon recycler and apply and clear
 * buttons by id, and exposes them as fields. It declares no variables, so nothing is bound from
 * data. invalidateAll only sets a dirty bit that executeBindings clears, and the views are left
 * for the calling code to fill and wire.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sellatro.globalretailer.R;

public class FragmentGiftcardBinding extends ViewDataBinding {

    private static final IncludedLayouts includedLayouts = null;
    /**
     * Every view except the root is found by id in slots 1–5. Only the root uses a binding tag,
     * which the constructor clears.
     */
    private static final SparseIntArray sparseViewIds;
    public final Button applyButton;
    public final Button clearButton;
    public final RecyclerView couponsRecycler;
    private final ConstraintLayout rootLayout;
    public final TextView priceLabel;
    public final TextView priceValue;
    private long dirtyFlags;

    static {
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.txtGiftPriceLabel, 1);
        sparseViewIds.put(R.id.txtGiftPriceValue, 2);
        sparseViewIds.put(R.id.giftCoupons, 3);
        sparseViewIds.put(R.id.btnApply, 4);
        sparseViewIds.put(R.id.btnClear, 5);
    }

    public FragmentGiftcardBinding(DataBindingComponent bindingComponent, View root) {
        // No observed local fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Six slots; slot 0 is the root constraint layout.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, sparseViewIds);
        this.applyButton = (Button) bindings[4];
        this.clearButton = (Button) bindings[5];
        this.couponsRecycler = (RecyclerView) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceLabel = (TextView) bindings[1];
        this.priceValue = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Clears the single pending bit without touching any view.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    public static FragmentGiftcardBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag.
        if ("layout/fragment_giftcard_0".equals(view.getTag())) {
            return new FragmentGiftcardBinding(bindingComponent, view);
        } else {
            throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
        }
    }

}
