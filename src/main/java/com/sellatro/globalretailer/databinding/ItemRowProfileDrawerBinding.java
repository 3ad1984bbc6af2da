/*
 * Holds references to a drawer profile row's views without binding any data to them: no variable
 * is stored and no object is observed. The constructor finds all six views, five of them by id
 * through sViewsWithIds, and callers reach them through the public fields. invalidateAll and
 * executeBindings only set and clear a single dirty bit, so hasPendingBindings turns false after
 * the first pass.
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

public class ItemRowProfileDrawerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;
    private long dirtyFlags = -1L;
    public final ImageView avatarView;
    public final LinearLayout userLayout;

    public final TextView homeView;
    public final TextView txvName;
    public final View viewName;

    static {
        // Maps five view ids to slots 1 to 5 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linUser, 1);
        sViewsWithIds.put(R.id.imgUser, 2);
        sViewsWithIds.put(R.id.txvName, 3);
        sViewsWithIds.put(R.id.viewName, 4);
        sViewsWithIds.put(R.id.txvHome, 5);
    }

    public ItemRowProfileDrawerBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, matching onFieldChange, which never reports a change.
        super(bindingComponent, root, 0);
        // Slot 0 is the tagged root; the other slots come from the id map, so only the root's tag
        // is cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.avatarView = (ImageView) bindings[2];
        this.userLayout = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.homeView = (TextView) bindings[5];
        this.txvName = (TextView) bindings[3];
        this.viewName = (View) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only bit used; it exists just to make hasPendingBindings true until
            // the next pass.
            dirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        // No variable is kept: the id and value are ignored and the call returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Nothing is written to any view; clearing the bit is the only effect.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ItemRowProfileDrawerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's marker by throwing a RuntimeException that
        // shows the tag found.
        if (!"layout/item_row_profile_drawer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRowProfileDrawerBinding(bindingComponent, view);
    }


}
