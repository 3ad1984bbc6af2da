/*
 * Binds one product-list row whose only bound view is a RecyclerView. On each rebind the
 * ProductViewModel's layout manager and ProductListAdapter are handed together to
 * BindingAdapter.setLayoutAndAdapter. Calling setViewModel, or a field-id-0 notification from the
 * model, records a dirty bit and requests a rebind. executeBindings takes and clears those bits
 * before reading the model. bind checks the root's layout tag first.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.sellatro.globalretailer.justforyou.viewmodel.ProductViewModel;
import com.sellatro.globalretailer.productlisting.adapter.ProductListAdapter;

public class RowProductListItemBinding extends ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    public final RecyclerView productList;
    // variables
    private ProductViewModel mViewModel;
    // 0x1: view model changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public RowProductListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Two tagged views come back by tag index: index 0 is the root LinearLayout and index 1
        // the RecyclerView.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.productList = (RecyclerView) bindings[1];
        this.productList.setTag(null);
        this.setRootTag(root);
        // Schedules the first pass, so the list gets its manager and adapter, or nulls if no view
        // model is set yet.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR, because either bit makes executeBindings read everything.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a scheduled rebind is still outstanding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 42 is the only one accepted here, and other ids return false.
        if (42 == variableId) {
            setViewModel((ProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ProductViewModel ViewModel) {
        // Re-points the slot-0 listener at the new view model, so that its field-id-0
        // notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ProductViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ProductViewModel ViewModel, int fieldId) {
        // Notifications with any field id other than 0 return false and leave the list untouched.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so that changes arriving during the pass set new bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductViewModel viewModel = mViewModel;
        ProductListAdapter viewModelProductListAdapter = null;
        LinearLayoutManager viewModelLayoutManager = null;

        // If the view model is null, the manager and adapter stay null and that null pair is still
        // handed to the list.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read ProductViewModel.productListAdapter
                viewModelProductListAdapter = viewModel.getProductListAdapter();
                // read ProductViewModel.layoutManager
                viewModelLayoutManager = viewModel.getLayoutManager();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Manager and adapter are set together in a single call on every pass, even when only
            // one of them changed.
            BindingAdapter.setLayoutAndAdapter(this.productList, viewModelLayoutManager, viewModelProductListAdapter);
        }
    }

    public static RowProductListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/row_product_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowProductListItemBinding(bindingComponent, view);
    }
}
