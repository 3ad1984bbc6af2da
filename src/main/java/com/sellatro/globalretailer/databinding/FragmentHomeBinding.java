/*
 * Holds direct references to the home screen's views: a RecyclerView, three floating action
 * buttons and a progress bar, each found by view id through viewIdMap. No variables are bound and
 * no observers are registered, so executeBindings only clears the dirty flags and the class serves
 * as a typed view lookup. inflate creates the view tree through DataBindingUtil, using the default
 * binding component in its three-argument form. bind wraps an existing root view after checking
 * its layout tag.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.sellatro.globalretailer.R;

public class FragmentHomeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0, the root layout,
     * is found by its binding tag instead.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.homeRecyclerView, 1);
        viewIdMap.put(R.id.fab, 2);
        viewIdMap.put(R.id.upArrow, 3);
        viewIdMap.put(R.id.downArrow, 4);
        viewIdMap.put(R.id.progress, 5);
    }

    public final FloatingActionButton downArrow;
    public final FloatingActionButton fab;
    public final RecyclerView homeRecyclerView;
    public final ProgressBar progressBar;
    public final FloatingActionButton upArrow;
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1;

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observer slots, since nothing in this layout watches an observable.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap);
        this.downArrow = (FloatingActionButton) bindings[4];
        this.fab = (FloatingActionButton) bindings[2];
        this.homeRecyclerView = (RecyclerView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root had a binding tag, so only its tag is cleared. The id-mapped views keep
        // their tags.
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[5];
        this.upArrow = (FloatingActionButton) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is the whole dirty state, because there are no variables to track
            // separately.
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
            // Clearing the flags is all a rebind does here, and it makes hasPendingBindings report
            // false afterwards.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component taken from
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentHomeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }

    public static FragmentHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name the home layout instead of wrapping the wrong
        // tree.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }
}
