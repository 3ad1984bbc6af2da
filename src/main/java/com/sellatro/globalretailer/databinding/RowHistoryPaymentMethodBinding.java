/*
 * Binds a payment-method row card to a PaymentMethodViewModel and shows its method string in a
 * single text view. setViewModel or setVariable stores the model, registers for its change
 * notifications and sets bit 0x1 of the shared dirty flags; executeBindings later clears the flags
 * and writes the text. Bit 0x2 means a full invalidation, and the constructor sets it so the row
 * binds once even before any model arrives.
 */
package com.sellatro.globalretailer.databinding;

import android.view.View;

public class RowHistoryPaymentMethodBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view here has an id without a binding, so the map is null and mapBindings only finds
     * tagged views.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.support.v7.widget.CardView mboundView0;
    public final android.widget.TextView methodText;
    // variables
    private com.sellatro.globalretailer.orderhistory.viewmodel.PaymentMethodViewModel mViewModel;

    public RowHistoryPaymentMethodBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The array has 2 slots: the root card at 0 and the method text at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.methodText = (android.widget.TextView) bindings[1];
        this.methodText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 42 is the id of the viewModel variable
        if (42 == variableId) {
            setViewModel((com.sellatro.globalretailer.orderhistory.viewmodel.PaymentMethodViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registering at local field 0 moves the listener off any previous model; passing null
     * unregisters it, and the next pass binds the text to null.
     */
    public void setViewModel(com.sellatro.globalretailer.orderhistory.viewmodel.PaymentMethodViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    public com.sellatro.globalretailer.orderhistory.viewmodel.PaymentMethodViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Only local field 0 is observed; any other id has never been registered here and returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.sellatro.globalretailer.orderhistory.viewmodel.PaymentMethodViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A notification for a single named property, meaning any id other than 0, is ignored and does
     * not redraw the row.
     */
    private boolean onChangeViewModel(com.sellatro.globalretailer.orderhistory.viewmodel.PaymentMethodViewModel ViewModel, int fieldId) {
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
     * Reads the flags and zeroes them in one locked step, so changes that arrive mid-pass set new
     * bits for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sellatro.globalretailer.orderhistory.viewmodel.PaymentMethodViewModel viewModel = mViewModel;
        java.lang.String viewModelMethod = null;

        // Either bit under the 0x3 mask triggers a full read, for example 0x2 after invalidateAll
        // or 0x1 after setViewModel.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.method
                    viewModelMethod = viewModel.getMethod();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.methodText, viewModelMethod);
        }
    }

    /**
     * Throws a RuntimeException carrying the actual tag when the view was not inflated from this
     * layout.
     */
    public static RowHistoryPaymentMethodBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/row_history_payment_method_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowHistoryPaymentMethodBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
