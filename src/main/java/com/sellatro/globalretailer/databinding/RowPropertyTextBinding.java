/*
 * Binds one property row shown as text from the productdetail RowSizeViewModel. Its textSize
 * string becomes the TextView's text, and its selected flag picks both the text colour and a style
 * string for BindingAdapter.setTextStyle. Calling setViewModel, or a field-id-0 notification from
 * the model, records a dirty bit and requests a rebind. executeBindings takes and clears the bits
 * under lock, reads the two values, resolves colour and style from resources, and writes text,
 * colour and style in that order.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatro.globalretailer.productdetail.viewmodel.RowSizeViewModel;

public class RowPropertyTextBinding extends ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    public final TextView text;
    // variables
    private RowSizeViewModel mViewModel;
    // 0x1: view model changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public RowPropertyTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Two tagged views come back by index: 0 the root LinearLayout and 1 the text.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.text = (TextView) bindings[1];
        this.text.setTag(null);
        this.setRootTag(root);
        // Schedules the first pass, so the text shows the unselected colour and style even before
        // a view model is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Either low bit triggers the full read, so the full-rebind bit simply replaces what
            // was there.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has consumed the pending bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 42 is the only one this layout accepts.
        if (42 == variableId) {
            setViewModel((RowSizeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(RowSizeViewModel ViewModel) {
        // Moves the slot-0 listener to the new view model so its notifications arrive in
        // onFieldChange.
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
                return onChangeViewModel((RowSizeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(RowSizeViewModel ViewModel, int fieldId) {
        // Only field id 0 refreshes the row, and any other id returns false.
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
        // Snapshot and clear under the lock, so a change during the pass sets new bits for another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTextColor = 0;
        java.lang.String viewModelTextStyle = null;
        boolean viewModelSelected = false;
        java.lang.String viewModelTextSize = null;
        RowSizeViewModel viewModel = mViewModel;

        // A null view model leaves the text null and selected false. The unselected colour and
        // style resources are still looked up and applied.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read RowSizeViewModel.selected
                viewModelSelected = viewModel.isSelected();
                // read RowSizeViewModel.textSize
                viewModelTextSize = viewModel.getTextSize();
            }
        // Only bits 0x1 and 0x2 gate the writes below. The higher bits just record which selection
        // branch was taken.
        if((dirtyFlags & 0x3L) != 0) {
            if(viewModelSelected) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
            }
        }
            // text colour depends on the selection
            viewModelTextColor = viewModelSelected ? getColorFromResource(this.text, 2131099697) : getColorFromResource(this.text, 2131099771);
            // font style string depends on the selection
            viewModelTextStyle = viewModelSelected ? this.text.getResources().getString(2131755060) : this.text.getResources().getString(2131755340);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.text, viewModelTextSize);
            // A selected value of true takes the first colour and style resource of each pair and
            // false takes the second, so toggling the selection swaps both together.
            this.text.setTextColor(viewModelTextColor);
            BindingAdapter.setTextStyle(this.text, viewModelTextStyle);
        }
    }

    public static RowPropertyTextBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's tag throws RuntimeException naming the tag found.
        if (!"layout/row_property_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowPropertyTextBinding(bindingComponent, view);
    }
}
