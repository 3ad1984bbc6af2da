/*
 * Holds references to the five views of a search row, found by id once during construction, and
 * binds no data to them. The constructor walks the view tree with mapBindings, stores this binding
 * on the root and marks it dirty, but executeBindings only clears that mark, so callers fill the
 * exposed views themselves.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatro.globalretailer.R;

public class RowSearchBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is the root, so the
     * ids take slots 1 to 5 and the array size passed is 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llItem, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.rowText, 3);
        sViewsWithIds.put(R.id.llSection, 4);
        sViewsWithIds.put(R.id.tvSection, 5);
    }

    public final ImageView image;

    public final LinearLayout itemLayout;

    public final LinearLayout sectionLayout;

    public final TextView sectionTitle;

    public final TextView title;

    private final LinearLayout rootLayout;

    /**
     * Starting at -1 (every bit set) makes hasPendingBindings report true before invalidateAll has
     * run.
     */
    private long dirtyFlags = -1;

    public RowSearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[2];
        this.itemLayout = (LinearLayout) bindings[1];
        this.sectionLayout = (LinearLayout) bindings[4];
        // Clearing the root's tag removes the layout marker once the views are mapped; setRootTag
        // then attaches this binding to the root view.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sectionTitle = (TextView) bindings[5];
        this.title = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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
        // Reports every variable id as accepted without storing anything, so setting a variable
        // has no effect on the views.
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

    public static RowSearchBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/row_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowSearchBinding(bindingComponent, view);
    }
}
