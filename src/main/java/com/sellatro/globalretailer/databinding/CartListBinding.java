/*
 * Gives typed access to a cart list layout: the root LinearLayout, an items TextView and a
 * RecyclerView, all located once in the constructor. No variables or expressions are bound, so the
 * dirty flag only records whether the initial pass has run, and the RecyclerView's adapter is not
 * set here.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatro.globalretailer.R;

public class CartListBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Ids of the two child views, mapped to slots 1 and 2; slot 0 is the root.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    private final LinearLayout linearLayout;
    public final TextView tvItems;
    public final RecyclerView recyclerView;
    /**
     * A single bit for invalidation; it stays -1 until the first pass clears it.
     */
    private long mDirtyFlags = -1;

    static {
        viewIds.put(R.id.tvItems, 1);
        viewIds.put(2131362228, 2);
    }

    public CartListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIds);
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.tvItems = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static CartListBinding bind(View root, DataBindingComponent bindingComponent) {
        if ("layout/cart_list_0".equals(root.getTag())) {
            return new CartListBinding(bindingComponent, root);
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
        // Stores nothing; every id, known or not, is reported as handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate; clearing the flag makes hasPendingBindings return
        // false.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
