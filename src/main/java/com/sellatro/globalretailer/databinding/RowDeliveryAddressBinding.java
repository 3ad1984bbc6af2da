/*
 * Binds one delivery-address card, using an AddressViewModel's name, header, footer and selected
 * state for two text views and a check box. The model is registered in observable slot 0. A change
 * notification for field id 0, or a new model through setAddressViewModel, sets dirty bit 1 and
 * requests a rebind, and executeBindings then rewrites the texts and the check state. Padding and
 * margin on the inner layout come from dimension resources and are applied only on full
 * invalidation, which includes construction.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sellatro.globalretailer.cart.addresses.viewmodels.AddressViewModel;

public class RowDeliveryAddressBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView nameText;
    public final CardView cardView;
    public final CheckBox selectCheckBox;
    public final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;
    private AddressViewModel mAddressViewModel;
    public final TextView detailText;

    public RowDeliveryAddressBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, which updateRegistration(0, ...) in
        // setAddressViewModel fills.
        super(bindingComponent, root, 1);
        // Five tagged views by index: 0 the card at the root, 1 the inner layout, 2 the check box,
        // 3 the name text and 4 the detail text.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.selectCheckBox = (CheckBox) bindings[2];
        this.selectCheckBox.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.detailText = (TextView) bindings[4];
        this.detailText.setTag(null);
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
        // Any id other than 3 returns false and leaves the current model in place.
        if (3 == variableId) {
            this.setAddressViewModel((AddressViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setAddressViewModel(AddressViewModel AddressViewModel) {
        // Registering slot 0 moves the change listener from the previous model to this one, so
        // later notifications come only from the current model.
        this.updateRegistration(0, AddressViewModel);
        this.mAddressViewModel = AddressViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    public AddressViewModel getAddressViewModel() {
        return this.mAddressViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Case 0 has no break and falls into default, which returns its result. Any other slot
        // returns false.
        switch (localFieldId) {
            case 0:
                changed = this.onChangeAddressViewModel((AddressViewModel) object, fieldId);
            default:
                return changed;
        }
    }

    private boolean onChangeAddressViewModel(AddressViewModel object, int fieldId) {
        // Only field id 0 sets bit 1. Notifications for other field ids return false and cause no
        // rebind.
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
        AddressViewModel addressViewModel = this.mAddressViewModel;
        boolean selected = false;
        String title = null;
        String name = null;
        String detail = null;
        // When the model is null the defaults are still written below: every text becomes null and
        // the check box is unchecked.
        if ((dirtyFlags & 3L) != 0L && addressViewModel != null) {
            detail = addressViewModel.getAddressFooter();
            title = addressViewModel.getAddressHeader();
            selected = addressViewModel.isSelected();
            name = addressViewModel.getName();
        }

        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, name);
            CompoundButtonBindingAdapter.setChecked(this.selectCheckBox, selected);
            // The check box carries the address header as its own label, while the name and footer
            // go to the separate text views.
            TextViewBindingAdapter.setText(this.selectCheckBox, title);
            TextViewBindingAdapter.setText(this.detailText, detail);
        }

        // Bit 2 is set only by invalidateAll. These dimension-based paddings and margins are
        // therefore applied at construction or full invalidation, not on each model change.
        if ((dirtyFlags & 2L) != 0L) {
            BindingAdapter.setPaddingDp(this.rootLayout, this.rootLayout.getResources().getDimension(2131165402));
            BindingAdapter.setMarginDp(this.rootLayout, this.rootLayout.getResources().getDimension(2131165376));
            BindingAdapter.setPaddingDp(this.rootLayout, this.rootLayout.getResources().getDimension(2131165402));
            BindingAdapter.setMarginDp(this.rootLayout, this.rootLayout.getResources().getDimension(2131165376));
        }

    }

    /**
     * Rejects any root whose tag is not "layout/row_delivery_address_0" with a RuntimeException
     * that quotes the tag it found.
     */
    public static RowDeliveryAddressBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/row_delivery_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new RowDeliveryAddressBinding(bindingComponent, view);
        }
    }
}
