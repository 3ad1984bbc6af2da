/*
 * Binds a row holding a single CheckedTextView to a RowCheckBox model, copying its checked flag
 * and label into the view. setViewModel or setVariable stores the model, registers it as
 * observable slot 0 and sets dirty bit 1. invalidateAll sets bit 2, and a field-0 notification
 * from the model sets bit 1 again. executeBindings later reads and clears the bits and, if either
 * is set, pushes both values to the view in one pass.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.sellatro.globalretailer.productlisting.viewmodel.RowCheckBox;

public class RowFilterCheckboxBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout container;
    private final CheckedTextView checkedText;
    private RowCheckBox viewModel;
    /**
     * Starts all-ones so every binding counts as pending until the constructor's invalidateAll
     * replaces it.
     */
    private long mDirtyFlags = -1;

    public RowFilterCheckboxBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observable slot, which setViewModel fills as slot 0 and
        // onFieldChange dispatches on.
        super(bindingComponent, root, 1);
        // Two views are mapped by their layout tags: index 0 is the root container and index 1 is
        // the checked text.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.checkedText = (CheckedTextView) bindings[1];
        this.checkedText.setTag(null);
        setRootTag(root);
        // Marks every binding dirty and schedules the first bind, so the view reflects the model
        // even before any change notification arrives.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means a full refresh; it lies inside the mask 3 that executeBindings tests, so
            // it forces the same update as a new model.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 42 is accepted; any other id returns false so the caller can tell
        // nothing was applied. A value that is not a RowCheckBox makes the cast throw
        // ClassCastException.
        if (42 == variableId) {
            this.setViewModel((RowCheckBox) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(RowCheckBox viewModel) {
        // Registering first moves the listener from any previous model to the new one, so only the
        // current model's notifications reach onFieldChange.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(42);
        super.requestRebind();
    }

    public RowCheckBox getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onViewModelChange((RowCheckBox) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onViewModelChange(RowCheckBox ViewModel, int fieldId) {
        // Only field id 0 marks the row dirty; returning true asks the framework to schedule a
        // rebind, while other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a change that arrives during binding sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        RowCheckBox viewModel = this.viewModel;
        boolean flagChecked = false;
        String checkboxLabel = null;
        long modelRequiredDirtyFlags = dirtyFlags & 3L;
        if (modelRequiredDirtyFlags != 0L) {
            // With a null model the row shows unchecked with no text, from the defaults set above.
            if (viewModel != null) {
                flagChecked = viewModel.getChecked();
                checkboxLabel = viewModel.getLabel();
            }
        }

        if (modelRequiredDirtyFlags != 0L) {
            this.checkedText.setChecked(flagChecked);
            TextViewBindingAdapter.setText(this.checkedText, checkboxLabel);
        }

    }

    public static RowFilterCheckboxBinding bind(View view, DataBindingComponent component) {
        // A null tag also fails, since equals is called on the literal; the message includes the
        // actual tag.
        if (!"layout/row_filter_checkbox_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new RowFilterCheckboxBinding(component, view);
        }
    }
}
