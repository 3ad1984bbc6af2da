/*
 * Binds the favorites layout, whose recycler takes its adapter and layout manager from a
 * FavoriteManager. Setting the manager raises bit 1 and requests a rebind. executeBindings then
 * reads the adapter and layout manager from the manager and installs both on the recycler. The
 * manager is never registered for observation, so changes inside it show only when the setter is
 * called again or the binding is invalidated.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.sellatro.globalretailer.BR;
import com.sellatro.globalretailer.R;
import com.sellatro.globalretailer.favourite.adapters.MyFavouriteRecyclerViewAdapter;
import com.sellatro.globalretailer.favourite.viewmodels.FavoriteManager;

public class FragmentFavoriteBinding extends ViewDataBinding {

    private static final IncludedLayouts includedLayouts = null;
    /**
     * Only the empty view is found by id; slots 0–2 are found through binding tags.
     */
    private static final SparseIntArray sparseViewIds;
    public final View emptyView;
    public final RecyclerView favoriteRecycler;
    private final FrameLayout rootLayout;
    private final ConstraintLayout contentLayout;
    /**
     * Bit 1 means the manager was set, and bit 2 means full invalidation.
     */
    private long dirtyFlags;
    private FavoriteManager favoriteManager;

    static {
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.empty_view, 3);
    }

    public FragmentFavoriteBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields: the manager is stored but not observed, and onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Four slots: the root frame is 0, the constraint layout is 1, the recycler is 2 and the
        // empty view is 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, sparseViewIds);
        this.emptyView = (View) bindings[3];
        this.favoriteRecycler = (RecyclerView) bindings[2];
        this.favoriteRecycler.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id BR.favoriteManager is the only one accepted.
        if (BR.favoriteManager == variableId) {
            setFavoriteManager((FavoriteManager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFavoriteManager(FavoriteManager FavoriteManager) {
        // No updateRegistration call here, so only this setter, not a property change inside the
        // manager, raises the dirty bit.
        this.favoriteManager = FavoriteManager;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.favoriteManager);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FavoriteManager FavoriteManager = this.favoriteManager;
        GridLayoutManager favoriteRecyclerViewLayoutManager = null;
        MyFavouriteRecyclerViewAdapter favoriteRecyclerViewAdapter = null;
        // Mask 3 covers both bits, so either the setter or invalidateAll refreshes the recycler.
        if ((dirtyFlags & 3L) != 0) {
            // With a null manager both values stay null, and the recycler is left with no adapter
            // and no layout manager.
            if (FavoriteManager != null) {
                favoriteRecyclerViewAdapter = FavoriteManager.getAdapter();
                favoriteRecyclerViewLayoutManager = FavoriteManager.getLayoutManager();
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            // Both values are applied together on every dirty pass. For example, calling
            // setFavoriteManager twice with the same object sets them again.
            this.favoriteRecycler.setAdapter(favoriteRecyclerViewAdapter);
            this.favoriteRecycler.setLayoutManager(favoriteRecyclerViewLayoutManager);
        }
    }

    public static FragmentFavoriteBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag.
        if ("layout/fragment_favorite_0".equals(view.getTag())) {
            return new FragmentFavoriteBinding(bindingComponent, view);
        } else {
            throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
        }
    }

}
