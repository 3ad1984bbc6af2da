/*
 * Gives typed access to a sort row's root layout and its text view, found by id when the binding
 * is built, and binds no data. Construction maps the views, attaches this binding to the root and
 * marks it dirty; executeBindings only clears that mark, so callers set the text themselves.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatro.globalretailer.R;

public class RowSortItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 of the mapped array is the root, so sort_text takes slot 1 and mapBindings is
        // asked for 2 slots.
        sViewsWithIds.put(R.id.sort_text, 1);
    }

    private final LinearLayout root;

    public final TextView sortText;

    private long dirtyFlags = -1;

    public RowSortItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.sortText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag, a full rebind, which executeBindings() clears without updating any view.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id without storing it, so setting a variable never fails but
        // changes nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static RowSortItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must still carry the layout tag; once constructed, the root's tag is set to
        // null, so binding the same view a second time throws.
        if (!"layout/row_sort_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowSortItemBinding(bindingComponent, view);
    }
}
