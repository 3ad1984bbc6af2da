/*
 * Binds a property group row: a header shows a PropertyHeaderViewModel's title, and a nested
 * RecyclerView receives the layout manager and PropertyAdapter that the view model supplies. The
 * view model is registered as observable slot 0. Both setViewModel and an all-properties change in
 * the view model set dirty bit 0x1 and lead to a rebind, while 0x2 is the full refresh.
 * executeBindings reads the title, adapter and layout manager once and passes the recycler pair to
 * a single adapter call.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.sellatro.globalretailer.cart.viewmodels.PropertyHeaderViewModel;

public class RowCartPropertyCharBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view needs an id-only slot.
        sViewsWithIds = null;
    }
    // views
    public final android.widget.TextView header;
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.RecyclerView propertyRecycler;
    // variables
    private PropertyHeaderViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public RowCartPropertyCharBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // There are three slots: the root layout, the header and the recycler.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.header = (android.widget.TextView) bindings[1];
        this.header.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.propertyRecycler = (android.support.v7.widget.RecyclerView) bindings[2];
        this.propertyRecycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // A full refresh sets 0x2, which lies inside mask 0x3 and so forces every view to
                // be written.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 42 is the view model's variable id, the same one used in notifyPropertyChanged. Any
        // other id returns false.
        if (42 == variableId) {
            setViewModel((PropertyHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(PropertyHeaderViewModel ViewModel) {
        // Moving the slot 0 listener to the new view model lets its all-properties notifications
        // reach onChangeViewModel.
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
                return onChangeViewModel((PropertyHeaderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(PropertyHeaderViewModel ViewModel, int fieldId) {
        // Only the all-properties notification, field id 0, marks the row dirty, and a single
        // named property returns false.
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
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing the bits under one lock keeps a change during binding for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        com.sellatro.globalretailer.cart.viewmodels.PropertyHeaderViewModel viewModel = mViewModel;
        com.sellatro.globalretailer.productdetail.adapter.PropertyAdapter viewModelAdapter = null;
        android.support.v7.widget.RecyclerView.LayoutManager viewModelLayoutManager = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves the title, adapter and layout manager null, and those
                // nulls are handed on to the views below.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.getLayoutManager();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The layout manager and adapter are passed together, both taken from the same view
            // model read.
            BindingAdapter.setLayoutAndAdapter(this.propertyRecycler, viewModelLayoutManager, viewModelAdapter);
            TextViewBindingAdapter.setText(this.header, viewModelTitle);
        }
    }

    public static RowCartPropertyCharBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A mismatched tag means the view came from another layout, so the method throws before
        // casting its slots.
        if (!"layout/row_cart_property_char_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowCartPropertyCharBinding(bindingComponent, view);
    }
}
