/*
 * Binds an order-summary card that has no binding variables. Its only dynamic work is applying
 * padding from a dimension resource to the card on the first binding pass. The four text views are
 * exposed through id lookup so callers can fill them directly.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.sellatro.globalretailer.R;

public class LayoutSummarryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These four views carry no binding expressions, so they are found by id and assigned
        // slots 1 to 4; slot 0 is the tagged root card, which gives the count of 5.
        sViewsWithIds.put(R.id.txtOrderSummary, 1);
        sViewsWithIds.put(R.id.txtViewOrder, 2);
        sViewsWithIds.put(R.id.txtTotalText, 3);
        sViewsWithIds.put(R.id.txtOrderTotal, 4);
    }
    public final CardView cardView;
    public final TextView orderSummaryText;
    public final TextView orderTotalText;
    public final TextView totalText;
    public final TextView viewOrderText;


    /**
     * Bit 0x1 is the only bit used; invalidateAll narrows the all-bits start value to it.
     */
    private long dirtyFlags = -1L;
    public LayoutSummarryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.orderSummaryText = (TextView) bindings[1];
        this.orderTotalText = (TextView) bindings[4];
        this.totalText = (TextView) bindings[3];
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Only invalidateAll sets bit 0x1, so the padding is applied on a full refresh and not on
        // any other pass.
        if ((dirtyFlags & 0x1) != 0) {

            BindingAdapter.setPaddingDp(this.cardView, this.cardView.getResources().getDimension(2131165402));
            BindingAdapter.setPaddingDp(this.cardView, this.cardView.getResources().getDimension(2131165402));
        }
    }
    public static LayoutSummarryBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root view whose tag is missing or different throws here rather than being bound to the
        // wrong layout.
        if (!"layout/layout_summarry_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new LayoutSummarryBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object param, int paramInt) { return false; }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing anything, because the layout declares no
        // variables to receive the value.
        return true;
    }
}
