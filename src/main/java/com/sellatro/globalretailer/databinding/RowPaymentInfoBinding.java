/*
 * Binds a label text and a value text from a PaymentInfoViewModel into a LinearLayout row.
 * setViewModel registers the model as observed field 0, so a change notification runs
 * onFieldChange and then onChangeViewModel, which sets bit 1 and leads to a rebind.
 * executeBindings takes and clears the flags under the lock, reads getTitle and getValue, and
 * writes them into labelText and valueText.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatro.globalretailer.orderhistory.viewmodel.PaymentInfoViewModel;

public class RowPaymentInfoBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout container;
    public final TextView labelText;
    public final TextView valueText;
    private PaymentInfoViewModel viewModel;
    /**
     * Bit 1 means the view model was replaced or sent a notification. Bit 2, set by
     * invalidateAll(), means rebind everything. The value -1 lasts only until the constructor
     * runs.
     */
    private long mDirtyFlags = -1;

    public RowPaymentInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observed slot for the view model that setViewModel registers.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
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
        // Only variable id 42 sets the view model. Other ids return false and leave it alone.
        if (42 == variableId) {
            setViewModel((PaymentInfoViewModel) variable);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets the variable value
     */
    public void setViewModel(PaymentInfoViewModel viewModel) {
        // Replaces whatever was observed in slot 0, so notifications from the previous view model
        // stop reaching this row.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    public PaymentInfoViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other id falls through to false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((PaymentInfoViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(PaymentInfoViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 counts: it sets bit 1 and returns true so a rebind follows. Any
            // other id returns false and the views keep their text.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentInfoViewModel viewModel = this.viewModel;
        java.lang.String viewModelValue = null;
        java.lang.String viewModelTitle = null;

        // For example, flags 2 from invalidateAll() gives 2 & 3 = 2, so a fresh row is filled even
        // before setViewModel is called. Flags 0 skips both the reads and the writes.
        if ((dirtyFlags & 3) != 0) {

            // A null view model leaves both strings null, and the two text views then receive
            // null.
            if (viewModel != null) {
                // read viewModel.value
                viewModelValue = viewModel.getValue();
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            }
        }
        if ((dirtyFlags & 3) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, viewModelTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelValue);
        }
    }

    public static RowPaymentInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // find correct layout based on tag
        if (!"layout/row_payment_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // create the binding
        return new RowPaymentInfoBinding(bindingComponent, view);
    }
}
