/*
 * Binds a product-detail property row to an InfoViewModel, putting its name into labelText and its
 * value into valueText. setViewModel stores the model, observes it at local field 0 and sets bit
 * 0x1 of mDirtyFlags; an all-properties change notification sets the same bit. executeBindings
 * swaps the flags out under the object lock. When bit 0x1 or the invalidate bit 0x2 is set, it
 * writes both texts from the current model, or null to both when no model is set.
 */
package com.sellatro.globalretailer.databinding;

import android.view.View;

public class RowInfoPropertyBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.TextView labelText;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView valueText;
    // variables
    private com.sellatro.globalretailer.productdetail.viewmodel.InfoViewModel mViewModel;

    public RowInfoPropertyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Three slots: the root layout at 0, the label at 1 and the value at 2, each with its
        // binding tag cleared after lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.labelText = (android.widget.TextView) bindings[1];
        this.labelText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.valueText = (android.widget.TextView) bindings[2];
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Called from the constructor, so the first pass binds even before setViewModel is called.
     */
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Returns false and stores nothing for any id other than the view model's.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 42 is the id of the viewModel variable
        if (42 == variableId) {
            setViewModel((com.sellatro.globalretailer.productdetail.viewmodel.InfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registering first moves the listener to the new model; a null argument unregisters it and
     * leaves both texts null after the next pass.
     */
    public void setViewModel(com.sellatro.globalretailer.productdetail.viewmodel.InfoViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    public com.sellatro.globalretailer.productdetail.viewmodel.InfoViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.sellatro.globalretailer.productdetail.viewmodel.InfoViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A notification for a single property, meaning any id but 0, does not mark the row dirty.
     */
    private boolean onChangeViewModel(com.sellatro.globalretailer.productdetail.viewmodel.InfoViewModel ViewModel, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are read and zeroed together under the lock, so a change during the pass queues a
     * new one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        java.lang.String viewModelValue = null;
        com.sellatro.globalretailer.productdetail.viewmodel.InfoViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.value
                    viewModelValue = viewModel.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, viewModelName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelValue);
        }
    }

    /**
     * Rejects a view without this layout's root tag by throwing a RuntimeException that names the
     * tag found.
     */
    public static RowInfoPropertyBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/row_info_property_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowInfoPropertyBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
