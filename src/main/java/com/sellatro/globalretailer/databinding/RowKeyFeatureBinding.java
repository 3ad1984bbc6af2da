/*
 * Holds the views of a key-feature row, a title text and a body WebView that are found by id,
 * without binding any data to them. The layout has no variables, so executeBindings only clears
 * the dirty flag that invalidateAll sets to 0x1.
 */
package com.sellatro.globalretailer.databinding;

import android.view.View;

import com.sellatro.globalretailer.R;

public class RowKeyFeatureBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Both child views have ids but no bindings, so this map places them in slots 1 and 2 and
        // they keep their tags.
        sViewsWithIds.put(R.id.textTitle, 1);
        sViewsWithIds.put(R.id.textBody, 2);
    }
    // views
    public final android.webkit.WebView bodyWebView;
    public final android.widget.TextView titleText;
    private final android.widget.LinearLayout mboundView0;

    public RowKeyFeatureBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 reserves no observed fields, since nothing here is observed.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.bodyWebView = (android.webkit.WebView) bindings[2];
        this.titleText = (android.widget.TextView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    /**
     * Only clears the flags, so hasPendingBindings turns false after the first pass and stays
     * false until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    /**
     * Throws a RuntimeException with the found tag when the view lacks this layout's root tag.
     */
    public static RowKeyFeatureBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/row_key_feature_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowKeyFeatureBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
