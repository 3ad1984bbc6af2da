/*
 * Binds one address row: the card shows an AddressViewModel's phone, address header and address
 * footer, and the default label. It also wires the remove button to the view model's click
 * listener. A view model arrives through setVariable or setAddressViewModel, which registers it as
 * observable slot 0, sets dirty bit 0x1 and requests a rebind. A change notification from that
 * view model reaches onFieldChange and sets the same bit, while bit 0x2 stands for a full refresh.
 * executeBindings runs later, takes and clears the bits, reads each getter once and pushes the
 * values into the views.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.sellatro.globalretailer.R;
import com.sellatro.globalretailer.cart.addresses.viewmodels.AddressViewModel;

public class RowAccountAddressListBinding extends android.databinding.ViewDataBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression are mapped to a slot here; deliveryContainer
     * goes to slot 6, after the six bound views in slots 0 to 5.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.deliveryContainer, 6);
    }
    // views
    public final android.widget.TextView nameText;
    public final android.widget.TextView detailText;
    public final android.widget.TextView contactText;
    public final android.support.v7.widget.CardView card;
    public final android.widget.TextView defaultLabel;
    public final android.widget.TextView removeButton;
    public final android.support.constraint.ConstraintLayout deliveryContainer;
    // variables
    private AddressViewModel mAddressViewModel;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2. Bit
     * 0x1 tracks the view model and 0x2 a full refresh, and executeBindings tests both through
     * mask 0x3.
     */
    private long mDirtyFlags = -1L;

    public RowAccountAddressListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Collects the 7 views of the row, indexed by slot, with slot 0 being the card at the
        // root.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.nameText = (android.widget.TextView) bindings[1];
        // Clears the tag the layout used to locate this view, so the tag is free once mapping is
        // done.
        this.nameText.setTag(null);
        this.detailText = (android.widget.TextView) bindings[2];
        this.detailText.setTag(null);
        this.contactText = (android.widget.TextView) bindings[3];
        this.contactText.setTag(null);
        this.card = (android.support.v7.widget.CardView) bindings[0];
        this.card.setTag(null);
        this.defaultLabel = (android.widget.TextView) bindings[5];
        this.defaultLabel.setTag(null);
        this.removeButton = (android.widget.TextView) bindings[4];
        this.removeButton.setTag(null);
        this.deliveryContainer = (android.support.constraint.ConstraintLayout) bindings[6];
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Queues the first pass, so the views get filled even if no view model is ever set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // A full refresh sets only 0x2. Because 0x2 & 0x3 is nonzero, the next
                // executeBindings rewrites every bound view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including the initial -1, means executeBindings has work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 3 is the same id this binding passes to notifyPropertyChanged for the address view
        // model. Any other id returns false, telling the caller the variable was not taken.
        if (3 == variableId) {
            setAddressViewModel((AddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAddressViewModel(AddressViewModel AddressViewModel) {
        // Moves the listener for observable slot 0 onto the new view model, so its later change
        // notifications reach onFieldChange.
        updateRegistration(0, AddressViewModel);
        this.mAddressViewModel = AddressViewModel;
        synchronized(this) {
            // The monitor keeps this update atomic with executeBindings, which reads and clears
            // the bits under the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public AddressViewModel getAddressViewModel() {
        return mAddressViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so other slot ids fall through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeAddressViewModel((AddressViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddressViewModel(AddressViewModel AddressViewModel, int fieldId) {
        // Field id 0 is the library's notification that all properties changed. A notification for
        // a single named property returns false and leaves the row as it is.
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
        long dirtyFlags;
        synchronized(this) {
            // The snapshot and the reset happen together under the lock, so a change that arrives
            // during binding sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String addressViewModelAddressFooter = null;
        android.view.View.OnClickListener addressViewModelDeleteClickListener = null;
        java.lang.String addressViewModelAddressHeader = null;
        com.sellatro.globalretailer.cart.addresses.viewmodels.AddressViewModel addressViewModel = mAddressViewModel;
        java.lang.String addressViewModelDefaultLabel = null;
        java.lang.String addressViewModelPhone = null;
        int addressViewModelAddressHeaderNullLength = 0;
        int addressViewModelAddressHeaderEmptyandAddressVisibility = 0;
        boolean addressViewModelAddressHeaderEmpty = false;

        // Example: after setAddressViewModel, dirtyFlags is 0x1 and 0x1 & 0x3 = 0x1, so every
        // getter is read. With a null view model, all strings and the listener stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (addressViewModel != null) {
                    // read addressViewModel.defaultLabel
                    addressViewModelDefaultLabel = addressViewModel.getDefaultLabel();
                    // read addressViewModel.phone
                    addressViewModelPhone = addressViewModel.getPhone();
                    // read addressViewModel.deleteClickListener
                    addressViewModelDeleteClickListener = addressViewModel.getClickListener();
                    // read addressViewModel.addressHeader
                    addressViewModelAddressHeader = addressViewModel.getAddressHeader();
                    // read addressViewModel.addressFooter
                    addressViewModelAddressFooter = addressViewModel.getAddressFooter();
                }


                // read (addressViewModel.addressHeader).length()
                addressViewModelAddressHeaderNullLength = (addressViewModelAddressHeader) != (null) ? addressViewModelAddressHeader.length() : 0;


                // read (addressViewModel.addressHeader).length() > 0
                addressViewModelAddressHeaderEmpty = (addressViewModelAddressHeaderNullLength) > (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(addressViewModelAddressHeaderEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (addressViewModel.addressHeader).length() > 0 ? View.VISIBLE : View.GONE
                addressViewModelAddressHeaderEmptyandAddressVisibility = ((addressViewModelAddressHeaderEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: a header of "12 Main St" has length 10 > 0, so detailText is VISIBLE. A null or
        // empty header gives length 0, and detailText becomes GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            // nameText receives the phone value from the view model.
            TextViewBindingAdapter.setText(this.nameText, addressViewModelPhone);
            TextViewBindingAdapter.setText(this.detailText, addressViewModelAddressHeader);
            this.detailText.setVisibility(addressViewModelAddressHeaderEmptyandAddressVisibility);
            TextViewBindingAdapter.setText(this.contactText, addressViewModelAddressFooter);
            // A null listener from the view model leaves the remove button with no click handler.
            this.removeButton.setOnClickListener(addressViewModelDeleteClickListener);
            TextViewBindingAdapter.setText(this.defaultLabel, addressViewModelDefaultLabel);
        }
    }

    public static RowAccountAddressListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root tag names the layout the view came from. Any other tag means the slot layout
        // would not match, so the method throws instead of casting wrong views.
        if (!"layout/row_account_address_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowAccountAddressListBinding(bindingComponent, view);
    }
}
