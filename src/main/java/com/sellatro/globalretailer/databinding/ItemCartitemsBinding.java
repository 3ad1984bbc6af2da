/*
 * Holds a card whose recycler view is exposed for the caller to fill; it binds no variables and
 * updates no views. The card is found as bound view 0 and the recycler view through its resource
 * id. A rebind does nothing but clear the dirty bits.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.sellatro.globalretailer.R;

public class ItemCartitemsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    private final CardView cardView;
    public final RecyclerView recyclerView;
    // runtime
    private long dirtyFlags = -1;

    static {
        // Maps the recycler view's resource id to binding index 1, so mapBindings finds it by id
        // rather than by a binding tag. That is why its tag is not cleared in the constructor.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    public ItemCartitemsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, sViewsWithIds);
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invalidate generated function
     */
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 only marks a pass as pending; executeBindings has nothing to
            // apply for it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * is pending bindings generated function
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * set variables generated function
     */
    @Override
    public boolean setVariable(final int variableId, Object variable) {
        // Accepts any id and returns true without storing anything, since this binding has no
        // variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * bind a view after checking its layout tag, generated function
     */
    public static ItemCartitemsBinding bind(final View view, final DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // Throws, including the found tag, when the view was not inflated from this layout.
        if (!"layout/item_cartitems_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ItemCartitemsBinding(bindingComponent, view);
    }

    /**
     * field change handler, no observed fields
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * performs the binding changes, generated function
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the bits is the whole pass; after it, hasPendingBindings returns false.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
