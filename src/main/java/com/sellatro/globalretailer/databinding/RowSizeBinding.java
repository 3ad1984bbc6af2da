/*
 * Binds a RowSizeViewModel to one text view inside a row, showing the model's size text and
 * enabling the view only when the model is selected. setViewModel, or setVariable with id 42,
 * stores the model, observes it as field 0 and sets dirty bit 0x1. A notification with field id 0
 * from the model sets the same bit. Each mark requests a rebind, and executeBindings then reads
 * both values and writes them.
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

public class RowSizeBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout root;

    public final TextView text;

    private RowSizeViewModel viewModel;

    /**
     * All bits are set at the start, so hasPendingBindings is true before the first invalidateAll.
     */
    private long dirtyFlags = -1;

    public RowSizeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.text = (TextView) bindings[1];
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 requests a full rebind; bit 0x1 is the view model flag, and together they
            // form the 0x3 mask in executeBindings().
            dirtyFlags = 2;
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
        // Any id other than 42 is declined with false, and the stored model stays unchanged.
        if (42 == variableId) {
            setViewModel((RowSizeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(RowSizeViewModel viewModel) {
        // Moves the listener from the previous model to this one, which routes the model's later
        // notifications into onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    public RowSizeViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((RowSizeViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChange(RowSizeViewModel RowSizeViewModel, int fieldId) {
        // Field ids other than 0 are ignored and return false, so no rebind follows them.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset share the setters' lock, so a bit set while the views update
        // stays for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelSelected = false;
        String viewModelTextSize = null;
        RowSizeViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // With no model, selected stays false and the text null, so the view ends up disabled
            // and blank.
            if (viewModel != null) {
                // read viewModel.selected
                viewModelSelected = viewModel.isSelected();
                // read viewModel.textSize
                viewModelTextSize = viewModel.getTextSize();
            }
        }
        // Flags of 2 after invalidateAll give 2 & 0x3 = 2, and flags of 1 after setViewModel give
        // 1, so either one updates the view.
        if ((dirtyFlags & 0x3L) != 0) {
            this.text.setEnabled(viewModelSelected);
            TextViewBindingAdapter.setText(this.text, viewModelTextSize);
        }
    }

    public static RowSizeBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/row_size_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowSizeBinding(bindingComponent, view);
    }
}
