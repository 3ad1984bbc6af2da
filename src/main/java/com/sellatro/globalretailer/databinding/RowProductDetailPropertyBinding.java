/*
 * Puts the property name from a PropertyCharViewModel into a single TextView that is also the
 * layout root. The view model is stored but never observed, so a change inside it shows only after
 * setViewModel is called again or the binding is invalidated. Each setViewModel call sets bit 1
 * and requests a rebind, and executeBindings clears the flags under the lock and writes the one
 * text.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.sellatro.globalretailer.productdetail.viewmodel.PropertyCharViewModel;

public class RowProductDetailPropertyBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView propertyText;
    private PropertyCharViewModel viewModel;
    /**
     * The constructor's invalidateAll() replaces -1 with 2. Bit 1 marks a new view model and bit 2
     * a full rebind.
     */
    private long mDirtyFlags = -1;

    public RowProductDetailPropertyBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves zero observed local fields, which is why setViewModel has no updateRegistration
        // call and onFieldChange returns false.
        super(bindingComponent, root, 0);
        // A single tagged view, at index 0, is both the root and propertyText.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.propertyText = (TextView) bindings[0];
        this.propertyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 42 sets the view model; other ids return false.
        if (42 == variableId) {
            setViewModel((PropertyCharViewModel) variable);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets the variable value
     */
    public void setViewModel(PropertyCharViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    public PropertyCharViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PropertyCharViewModel viewModel = this.viewModel;
        java.lang.String viewModelPropertyName = null;

        if ((dirtyFlags & 3) != 0) {

            // With a null view model the text view is set to null.
            if (viewModel != null) {
                // read viewModel.propertyName
                viewModelPropertyName = viewModel.getPropertyName();
            }
        }
        if ((dirtyFlags & 3) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.propertyText, viewModelPropertyName);
        }
    }

    public static RowProductDetailPropertyBinding bind(View view, DataBindingComponent bindingComponent) {
        // find correct layout based on tag
        if (!"layout/row_product_detail_property_0".equals(view.getTag())) {
            // Any other tag, including null, throws before a binding is made.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // create the binding
        return new RowProductDetailPropertyBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
