/*
 * Binds one product-option card whose single bound view is a TextView showing
 * ProductOptionViewModel's textName. setViewModel registers for the model's notifications. Both
 * that call and a field-id-0 notification set a dirty bit and request a rebind. executeBindings
 * copies and clears the bits, then writes the text. bind rejects a root whose tag is not this
 * layout's tag.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.sellatro.globalretailer.productlisting.viewmodel.ProductOptionViewModel;

public class RowProductOptionsBinding extends ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final CardView card;
    public final TextView optionText;
    // variables
    private ProductOptionViewModel mViewModel;
    // 0x1: view model changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public RowProductOptionsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Two tagged views come back by tag index: 0 is the CardView root and 1 the option text.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        this.optionText = (TextView) bindings[1];
        this.optionText.setTag(null);
        this.setRootTag(root);
        // Schedules the first pass, so the text is set, or cleared if no view model exists yet.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Either low bit triggers the full read, so assignment is enough.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a requested rebind has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 42 is accepted, and a value of another type fails the cast.
        if (42 == variableId) {
            setViewModel((ProductOptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ProductOptionViewModel ViewModel) {
        // Moves the slot-0 listener to the new view model, detaching it from the previous one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    public ProductOptionViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ProductOptionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ProductOptionViewModel ViewModel, int fieldId) {
        // Any field id other than 0 returns false and leaves the text as it is.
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
        // Copy-and-clear under the lock, so a change arriving mid-pass is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductOptionViewModel viewModel = mViewModel;
        java.lang.String viewModelTextName = null;

        // A null view model leaves textName null, and that null is passed on, clearing the option
        // text.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read ProductOptionViewModel.textName
                viewModelTextName = viewModel.getTextName();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The text is written whenever either low bit was set, even if the value is unchanged.
            TextViewBindingAdapter.setText(this.optionText, viewModelTextName);
        }
    }

    public static RowProductOptionsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched tag throws RuntimeException naming the tag found.
        if (!"layout/row_product_options_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowProductOptionsBinding(bindingComponent, view);
    }
}
