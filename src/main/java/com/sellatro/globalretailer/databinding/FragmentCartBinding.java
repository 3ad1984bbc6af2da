/*
 * Binds a cart screen to a CartViewModel in one direction: a progress bar shows while the view
 * model reports loading, and a RecyclerView receives the view model's Groupie GroupAdapter and
 * LayoutManager. setViewModel observes the view model at local field 0, and property changes turn
 * into dirty bits through onChangeViewModel. executeBindings reads only what those bits need:
 * field id 58 refreshes the progress bar alone, while a swap or full refresh also resets the
 * adapter and layout manager.
 */
package com.sellatro.globalretailer.databinding;

import android.view.View;

import com.sellatro.globalretailer.R;

public class FragmentCartBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * emptyView (slot 3) and placeOrder (slot 4) are found by id and exposed for callers; no
     * binding logic here touches them.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.empty_layout, 3);
        sViewsWithIds.put(R.id.placeOrder, 4);
    }
    public final android.view.View emptyView;
    private final android.widget.FrameLayout container;
    public final android.widget.TextView placeOrder;
    public final android.widget.ProgressBar progressBar;
    public final android.support.v7.widget.RecyclerView recyclerView;
    private com.sellatro.globalretailer.cart.viewmodels.CartViewModel mViewModel;

    public FragmentCartBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Five slots: the root FrameLayout, the RecyclerView and the ProgressBar come from binding
        // tags, and slots 3 and 4 from the id lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.emptyView = (android.view.View) bindings[3];
        this.placeOrder = (android.widget.TextView) bindings[4];
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It appears in both masks used in executeBindings(), 0x7 and 0x5.
                mDirtyFlags = 0x4L;
        }
        // Schedules the first executeBindings so the progress bar and list are set up from
        // whatever view model is present, or cleared if none.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 42 is accepted; any other id returns false and nothing changes.
        if (42 == variableId) {
            setViewModel((com.sellatro.globalretailer.cart.viewmodels.CartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.sellatro.globalretailer.cart.viewmodels.CartViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the swap under the same id 42 that setVariable accepts.
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    public com.sellatro.globalretailer.cart.viewmodels.CartViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.sellatro.globalretailer.cart.viewmodels.CartViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means "everything changed" and maps to the same bit as a swap. Field id 58 maps
     * to 0x2, which only the loading mask 0x7 includes.
     */
    private boolean onChangeViewModel(com.sellatro.globalretailer.cart.viewmodels.CartViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.sellatro.globalretailer.cart.viewmodels.CartViewModel viewModel = mViewModel;
        // viewModel.adapter
        com.xwray.groupie.GroupAdapter viewModelAdapter = null;
        // viewModel.getLoading()
        boolean viewModelIsLoading = false;
        // viewModel.layoutManager
        android.support.v7.widget.RecyclerView.LayoutManager viewModelLayoutManager = null;
        // viewModel.getLoading() ? View.VISIBLE : View.GONE
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;

        // The null check sits inside the 0x7 block, but 0x5 is a subset of 0x7, so the flag is
        // always computed before the 0x5 block reads it.
        if ((dirtyFlags & 0x7L) != 0) {

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

            if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModelJavaLangObjectNull) {
                        viewModelIsLoading = viewModel.getLoading();
                    }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelIsLoading) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // With no view model, loading stays false and the progress bar is hidden with
                    // GONE, which also frees its layout space.
                    viewModelIsLoadingViewVISIBLEViewGONE = (viewModelIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        }

        // Runs only on a swap (0x1) or a full refresh (0x4). For example, a field-58 change gives
        // 0x2 and 0x2 & 0x5 is 0, so the adapter and layout manager are left alone.
        if ((dirtyFlags & 0x5L) != 0) {
                if (viewModelJavaLangObjectNull) {
                    viewModelAdapter = viewModel.getAdapter();
                    viewModelLayoutManager = viewModel.getLayoutManager();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
        this.progressBar.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The adapter is set before the layout manager; with a null view model both become
            // null and the list is emptied.
            this.recyclerView.setAdapter(viewModelAdapter);
            this.recyclerView.setLayoutManager(viewModelLayoutManager);
        }
    }

    public static FragmentCartBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag was not written for the cart layout, so the casts in the
        // constructor cannot hit foreign views.
        if (!"layout/fragment_cart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCartBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
