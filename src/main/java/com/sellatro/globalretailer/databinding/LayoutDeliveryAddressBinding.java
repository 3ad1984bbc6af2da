/*
 * Keeps the cart's delivery card in step with an AddressViewModel. setViewModel stores the model
 * and subscribes to it, and executeBindings writes its name and two address lines into the card's
 * three texts. dirtyFlags, guarded by the binding's lock, carries 1 for a new or changed model and
 * 2 for a full invalidate; it starts at -1 so the first pass always runs. The progress bar is only
 * looked up and exposed, never touched by the bindings, so showing or hiding it is left to whoever
 * holds this binding.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.sellatro.globalretailer.BR;
import com.sellatro.globalretailer.R;
import com.sellatro.globalretailer.cart.addresses.viewmodels.AddressViewModel;

/**
 * Binds the chosen delivery address (an AddressViewModel) to the delivery card of the cart; the
 * progress bar shows while the addresses load.
 */
public class LayoutDeliveryAddressBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * The progress bar has no binding tag, so it is found by its id and placed at index 4 of the
     * bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 4);
    }

    private final CardView mboundView0;

    private final TextView mboundView1;

    private final TextView mboundView2;

    private final TextView mboundView3;

    public final ContentLoadingProgressBar progressBar;
    private AddressViewModel viewModel;

    private long dirtyFlags = -1;

    public LayoutDeliveryAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Five slots: 0 to 3 come from binding tags (card, name, header line, footer line) and 4
        // comes from the id map above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // No setTag(null) here, because this view was found by id, not by a binding tag.
        this.progressBar = (ContentLoadingProgressBar) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 replaces any pending bits; executeBindings still reacts to either bit
            // through the 0x3 mask.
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
        if (BR.viewModel == variableId) {
            setViewModel((AddressViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(AddressViewModel viewModel) {
        // Slot 0 matches the 1 passed to super and the case in onFieldChange; passing null only
        // drops the listener on the previous model.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public AddressViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AddressViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(AddressViewModel viewModel, int fieldId) {
        // A change to one property of the address does not redraw the card; only notifyChange on
        // the whole model, reported as BR._all, does.
        if (fieldId == BR._all) {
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
        synchronized (this) {
            // Copy, then clear under the lock, so a change arriving during the view updates sets a
            // new bit and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelName = null;
        String viewModelAddressHeader = null;
        String viewModelAddressFooter = null;
        AddressViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves all three strings null, which clears the name and both address
            // lines.
            if (viewModel != null) {
                // read viewModel.name
                viewModelName = viewModel.getName();
                // read viewModel.addressHeader
                viewModelAddressHeader = viewModel.getAddressHeader();
                // read viewModel.addressFooter
                viewModelAddressFooter = viewModel.getAddressFooter();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelName);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelAddressHeader);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelAddressFooter);
        }
    }

    public static LayoutDeliveryAddressBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view not tagged as the root of layout_delivery_address is refused before its
        // children are cast.
        if (!"layout/layout_delivery_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutDeliveryAddressBinding(bindingComponent, view);
    }
}
