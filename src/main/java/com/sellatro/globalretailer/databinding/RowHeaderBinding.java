/*
 * Wraps the header row layout, giving typed access to a thank-you TextView and an order-id
 * TextView that are found by view id, with no bound variables. The binding cycle tracks only one
 * dirty bit: invalidateAll sets it and executeBindings clears it without touching any view.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatro.globalretailer.R;

public class RowHeaderBinding extends ViewDataBinding {
    public final TextView orderIdText;
    public final TextView thankYouText;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final LinearLayout container;

    static {
        // Maps each view id to its binding index; mapBindings fills indices 1 and 2 from these
        // ids, and index 0 is the root.
        sViewsWithIds.put(R.id.txtThankyouHeader, 1);
        sViewsWithIds.put(R.id.txtOrderId, 2);
    }

    public RowHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots, since there is no variable to observe.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.orderIdText = (TextView) bindings[2];
        // Views located by id keep their tags; only the root's tag is cleared.
        this.thankYouText = (TextView) bindings[1];
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as accepted, though nothing is stored.
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing is the whole bind, so hasPendingBindings stays false until invalidateAll
            // runs again.
            this.mDirtyFlags = 0L;
        }


    }

    public static RowHeaderBinding bind(View view, DataBindingComponent component) {
        // Untagged views, or views tagged for another layout, fail this check and throw.
        if (!"layout/row_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new RowHeaderBinding(component, view);
        }
    }
}
