/*
 * Wraps the address list layout as typed references to a RecyclerView and a ProgressBar inside a
 * FrameLayout root. It binds no variables and watches nothing, so executeBindings only clears the
 * dirty flags, and callers drive the views through the public fields. inflate builds the tree
 * through DataBindingUtil, and bind wraps an existing root after checking that its tag names this
 * layout.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.sellatro.globalretailer.R;

public class FragmentMyaccountAddresslistBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Both child views are found by id. The second entry uses a numeric resource id, and the
        // view it matches is cast to ProgressBar in the constructor.
        viewIdMap.put(R.id.addressRecyclerView, 1);
        viewIdMap.put(2131361837, 2);
    }

    public final RecyclerView addressRecyclerView;
    public final ProgressBar addressProgress;
    private final FrameLayout rootLayout;
    private long dirtyFlags = -1;

    public FragmentMyaccountAddresslistBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observer slots, since there is nothing to observe.
        super(bindingComponent, root, 0);
        // Three slots: the tagged root at 0 plus the two id-mapped views at 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.addressProgress = (ProgressBar) bindings[2];
        this.addressRecyclerView = (RecyclerView) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        // Only the root carried a binding tag, so only its tag is cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is the whole dirty state, because there are no variables to track.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flags is the whole rebind, and it makes hasPendingBindings return false
            // afterwards.
            this.dirtyFlags = 0;
        }
    }

    public static FragmentMyaccountAddresslistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component taken from
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyaccountAddresslistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentMyaccountAddresslistBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_myaccount_addresslist, root, attachToRoot, bindingComponent);
    }

    public static FragmentMyaccountAddresslistBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name the address list layout.
        if (!"layout/fragment_myaccount_addresslist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyaccountAddresslistBinding(bindingComponent, view);
    }
}
