/*
 * Binds one shipping-option row from a ShippingViewModel. It shows estimated time and description
 * texts, a charge check box, and an action button labelled with the display charge. The model sits
 * in observable slot 0, so a field-id-0 notification or a new model sets dirty bit 1 and requests
 * a rebind. executeBindings then copies every value in one pass. Root padding comes from a
 * dimension resource and is set only when invalidateAll has run.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sellatro.globalretailer.cart.addresses.viewmodels.ShippingViewModel;

public class RowDeliveryChargesBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView titleText;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;
    private ShippingViewModel mShippingViewModel;
    public final TextView subtitleText;
    public final Button actionButton;
    public final CheckBox chargeCheckBox;

    public RowDeliveryChargesBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot is reserved for the model registered in setShippingViewModel.
        super(bindingComponent, root, 1);
        // Five tagged views by index: 0 root layout, 1 check box, 2 button, 3 title text, 4
        // subtitle text.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText = (TextView) bindings[4];
        this.subtitleText.setTag(null);
        this.actionButton = (Button) bindings[2];
        this.actionButton.setTag(null);
        this.chargeCheckBox = (CheckBox) bindings[1];
        this.chargeCheckBox.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        super.requestRebind();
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
        // Only id 64 is taken. The boolean result tells the caller whether the variable belonged
        // to this layout.
        if (64 == variableId) {
            this.setShippingViewModel((ShippingViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setShippingViewModel(ShippingViewModel ShippingViewModel) {
        // Slot 0 now listens to this model instead of the previous one, so only its notifications
        // reach onFieldChange.
        this.updateRegistration(0, ShippingViewModel);
        this.mShippingViewModel = ShippingViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(64);
        super.requestRebind();
    }

    public ShippingViewModel getShippingViewModel() {
        return this.mShippingViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                changed = this.onChangeShippingViewModel((ShippingViewModel) object, fieldId);
            default:
                return changed;
        }
    }

    private boolean onChangeShippingViewModel(ShippingViewModel object, int fieldId) {
        // Field id 0 sets bit 1 and returns true. Any other field id is ignored.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ShippingViewModel shippingViewModel = this.mShippingViewModel;
        // These defaults are what a null model produces: the button is disabled, the box
        // unchecked, both detail texts hidden and all texts null.
        boolean buttonEnabled = false;
        boolean checked = false;
        String subtitle = null;
        String buttonText = null;
        boolean detailsVisible = false;
        String title = null;
        String checkBoxText = null;
        // The model is read once the lock is released. A model set after that raises bit 1 again
        // and is bound in a later pass.
        if ((dirtyFlags & 3L) != 0L && shippingViewModel != null) {
            buttonText = shippingViewModel.getDisplayCharge();
            buttonEnabled = shippingViewModel.isDelivery();
            // The single hasDescription flag shows or hides both the title and subtitle, so the
            // estimated time is hidden whenever there is no description.
            detailsVisible = shippingViewModel.hasDescription();
            subtitle = shippingViewModel.getDisplayDescription();
            checked = shippingViewModel.isSelected();
            title = shippingViewModel.getEstimatedTime();
            checkBoxText = shippingViewModel.getChargeLabel();
        }

        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
            BindingAdapter.setVisible(this.titleText, detailsVisible);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            BindingAdapter.setVisible(this.subtitleText, detailsVisible);
            // The button is enabled only when isDelivery is true, and it shows the display charge
            // either way.
            this.actionButton.setEnabled(buttonEnabled);
            TextViewBindingAdapter.setText(this.actionButton, buttonText);
            CompoundButtonBindingAdapter.setChecked(this.chargeCheckBox, checked);
            TextViewBindingAdapter.setText(this.chargeCheckBox, checkBoxText);
        }

        // Unlike the mask-3 block, this runs only on bit 2, so model changes never reapply the
        // padding.
        if ((dirtyFlags & 2L) != 0L) {
            BindingAdapter.setPaddingDp(this.rootLayout, this.rootLayout.getResources().getDimension(2131165402));
            BindingAdapter.setPaddingDp(this.rootLayout, this.rootLayout.getResources().getDimension(2131165402));
        }

    }

    /**
     * Only a root tagged "layout/row_delivery_charges_0" is accepted. Any other tag throws before
     * a binding is built.
     */
    public static RowDeliveryChargesBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/row_delivery_charges_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new RowDeliveryChargesBinding(bindingComponent, view);
        }
    }
}
