/*
 * Binds the gift coupon layout: it finds a toolbar, a coupon recycler, an EditText and a purchase
 * text view by id and holds them as fields. There are no variables, so the binding never writes to
 * these views. Its one dirty bit only records whether the first pass has run.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatro.globalretailer.R;

public class FragmentGiftcouponBinding extends ViewDataBinding {

    private static final IncludedLayouts includedLayouts = null;
    /**
     * Slots 1–4 are found by id; the root in slot 0 is found through its binding tag, which the
     * constructor then clears.
     */
    private static final SparseIntArray sparseViewIds;
    public final LinearLayout rootLayout;
    public final EditText edtMobile;
    public final RecyclerView rclGiftCoupons;
    public final Toolbar toolbar;
    public final TextView purchaseText;
    private long dirtyFlags;

    static {
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.toolBar, 1);
        sparseViewIds.put(R.id.rclGiftCoupons, 2);
        sparseViewIds.put(R.id.editText, 3);
        sparseViewIds.put(R.id.txtPurchase, 4);
    }

    public FragmentGiftcouponBinding(DataBindingComponent bindingComponent, View root) {
        // No observed local fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Five slots in total, including the root.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, sparseViewIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.edtMobile = (EditText) bindings[3];
        this.rclGiftCoupons = (RecyclerView) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        this.purchaseText = (TextView) bindings[4];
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
        // Only resets the bit that invalidateAll set; no view is changed.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    public static FragmentGiftcouponBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag.
        if ("layout/fragment_giftcoupon_0".equals(view.getTag())) {
            return new FragmentGiftcouponBinding(bindingComponent, view);
        } else {
            throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
        }
    }

}
