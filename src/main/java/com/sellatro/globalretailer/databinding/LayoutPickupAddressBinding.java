/*
 * Binds a pickup-address card to a PickupViewModel: the model's name fills checkBoxLabel and its
 * contact number fills storeText, while fixed dimension resources set the padding and margins of
 * the two inner layouts. setViewModel and change notifications from the model set dirty bits and
 * request a rebind, and executeBindings later reads and clears those bits to decide which views to
 * write. Bit 0x1 covers the model-driven texts and bit 0x2 covers a full refresh. The bits are
 * always read and changed under the object's lock.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sellatro.globalretailer.BR;
import com.sellatro.globalretailer.R;
import com.sellatro.globalretailer.cart.addresses.viewmodels.PickupViewModel;

public class LayoutPickupAddressBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to their slots in the array mapBindings
     * fills; slots 0 to 4 are reached through tags and slots 5 to 8 through this table, which
     * gives the count of 9 passed below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pickupProgressBar, 5);
        sViewsWithIds.put(R.id.chkSelectStore, 6);
        sViewsWithIds.put(R.id.pickupDropdown, 7);
        sViewsWithIds.put(R.id.storeDropDown, 8);
    }
    public final CardView cardView;
    public final CheckBox checkBoxLabel;
    public final CheckBox selectStoreCheckBox;
    public final ConstraintLayout pickupLayout;
    public final TextView storeText;
    public final ConstraintLayout storeLayout;
    public final ImageButton pickupDropdownButton;
    public final ContentLoadingProgressBar pickupProgressBar;
    public final ImageButton storeDropDownButton;
    private PickupViewModel viewModel;

    /**
     * Bit 0x1 means the view model was replaced or changed as a whole, and bit 0x2 means a full
     * refresh; the all-bits start value is narrowed to 0x2 by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;
    public LayoutPickupAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[0];
        // Only the tagged views have their tag reset; id-mapped views such as selectStoreCheckBox,
        // the dropdown buttons and the progress bar keep theirs.
        this.cardView.setTag(null);
        this.checkBoxLabel = (CheckBox) bindings[3];
        this.checkBoxLabel.setTag(null);
        this.selectStoreCheckBox = (CheckBox) bindings[6];
        this.pickupLayout = (ConstraintLayout) bindings[1];
        this.pickupLayout.setTag(null);
        this.storeText = (TextView) bindings[4];
        this.storeText.setTag(null);
        this.storeLayout = (ConstraintLayout) bindings[2];
        this.storeLayout.setTag(null);
        this.pickupDropdownButton = (ImageButton) bindings[7];
        this.pickupProgressBar = (ContentLoadingProgressBar) bindings[5];
        this.storeDropDownButton = (ImageButton) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 is set, but executeBindings tests 0x3 for the texts, so a full refresh
            // rewrites both texts as well as the padding and margins.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the binding id of the view model variable
        if (BR.viewModel == variableId) {
            setViewModel((PickupViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(PickupViewModel viewModel) {
        // Registers the model in local slot 0, so its later change notifications reach
        // onFieldChange with localFieldId 0; passing a different model moves the listener to it.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public PickupViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot, matching the count of 1 given to the super constructor; any
        // other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PickupViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(PickupViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0, a change to the whole object, marks the texts dirty; any other
            // field id returns false and causes no rebind.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits under the lock means a change that arrives while the
            // views are being written sets fresh bits and gets another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelStoreText = null;
        String viewModelPickupLabel = null;
        com.sellatro.globalretailer.cart.addresses.viewmodels.PickupViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3) != 0) {



                // With a null view model both strings stay null, so both text views are cleared
                // rather than keeping stale text.
                if (viewModel != null) {
                    // read viewModel.getContactNumber()
                    viewModelStoreText = viewModel.getContactNumber();
                    // read viewModel.getName()
                    viewModelPickupLabel = viewModel.getName();
                }
        }
        if ((dirtyFlags & 0x3) != 0) {

            TextViewBindingAdapter.setText(this.checkBoxLabel, viewModelPickupLabel);
            TextViewBindingAdapter.setText(this.storeText, viewModelStoreText);
        }
        // bit 0x2 is only set by invalidateAll
        if ((dirtyFlags & 0x2) != 0) {

            // This block runs only on a full refresh because nothing in the view model feeds it;
            // one dimension resource gives the padding of both layouts and a second gives the
            // store layout's margin.
            BindingAdapter.setPaddingDp(this.pickupLayout, this.pickupLayout.getResources().getDimension(2131165402));
            BindingAdapter.setPaddingDp(this.pickupLayout, this.pickupLayout.getResources().getDimension(2131165402));
            BindingAdapter.setPaddingDp(this.storeLayout, this.storeLayout.getResources().getDimension(2131165402));
            BindingAdapter.setMarginDp(this.storeLayout, this.storeLayout.getResources().getDimension(2131165376));
            BindingAdapter.setPaddingDp(this.storeLayout, this.storeLayout.getResources().getDimension(2131165402));
            BindingAdapter.setMarginDp(this.storeLayout, this.storeLayout.getResources().getDimension(2131165376));
        }
    }
    public static LayoutPickupAddressBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal comes first in equals, so a view with a null tag fails the check and throws
        // this exception rather than a NullPointerException; the message then ends in "null".
        if (!"layout/layout_pickup_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new LayoutPickupAddressBinding(bindingComponent, view);
    }
}
