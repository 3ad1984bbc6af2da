/*
 * Binds one pickup location row: a PickupViewModel's selected flag checks the CheckBox, its name
 * becomes the CheckBox label and its contact number fills addressText. setViewModel observes the
 * model in slot 0, and a notification from it goes through onFieldChange and onChangeViewModel,
 * sets bit 1 and leads to executeBindings. That method takes and clears the flags under the lock,
 * reads the three getters and writes the checkbox and text in one pass. The public fields give
 * callers the views, including container, which is found by id.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sellatro.globalretailer.BR;
import com.sellatro.globalretailer.R;
import com.sellatro.globalretailer.cart.addresses.viewmodels.PickupViewModel;

public class RowPickupAddressBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Index 3 comes from the view id R.id.pickupContainer, so mapBindings finds the container
        // by id instead of by a binding tag.
        sViewsWithIds.put(R.id.pickupContainer, 3);
    }

    public final CardView cardView;
    public final CheckBox checkBox;
    public final TextView addressText;
    public final ConstraintLayout container;
    private PickupViewModel viewModel;
    /**
     * Holds -1 only until the constructor's invalidateAll() stores 2. Bit 1 marks a view model
     * change and bit 2 a full rebind.
     */
    private long mDirtyFlags = -1;

    public RowPickupAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.checkBox = (CheckBox) bindings[1];
        this.checkBox.setTag(null);
        this.addressText = (TextView) bindings[2];
        this.addressText.setTag(null);
        // No tag is cleared here because this view was found by id.
        this.container = (ConstraintLayout) bindings[3];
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
        if (BR.viewModel == variableId) {
            setViewModel((PickupViewModel) variable);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets the variable value
     */
    public void setViewModel(PickupViewModel viewModel) {
        // Observes the new view model in slot 0 and stops observing the previous one, so only the
        // current model's notifications mark this row dirty.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Gets the variable value
     */
    public PickupViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((PickupViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(PickupViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 1 and returns true. Other ids return false and leave the
            // checkbox and text as they are.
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
        PickupViewModel viewModel = this.viewModel;
        java.lang.String viewModelContactNumber = null;
        java.lang.String viewModelName = null;
        boolean viewModelIsSelected = false;

        if ((dirtyFlags & 3) != 0) {

            // With no view model the locals keep false and null, so the checkbox is unchecked and
            // both texts become null.
            if (viewModel != null) {
                // read viewModel.contactNumber
                viewModelContactNumber = viewModel.getContactNumber();
                // read viewModel.name
                viewModelName = viewModel.getName();
                // read viewModel.selected
                viewModelIsSelected = viewModel.isSelected();
            }
        }
        if ((dirtyFlags & 3) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelIsSelected);
            // CheckBox is a TextView, so its own label is set through the text adapter.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, viewModelName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, viewModelContactNumber);
        }
    }

    public static RowPickupAddressBinding bind(View view, DataBindingComponent bindingComponent) {
        // find correct layout based on tag
        if (!"layout/row_pickup_address_0".equals(view.getTag())) {
            // A view tagged for another layout, or with no tag, throws here.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // create the binding
        return new RowPickupAddressBinding(bindingComponent, view);
    }
}
