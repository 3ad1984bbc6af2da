/*
 * Data binding for a wallet history card. It holds a WalletHistoryViewModel, listens for
 * whole-object changes on it, and copies its title, formatted date, price text and price colour
 * into three text views. Pending work is tracked in dirtyFlags: bit 1 for a new or changed view
 * model and bit 2 for invalidateAll. executeBindings applies it all in one pass.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.sellatro.globalretailer.BR;
import com.sellatro.globalretailer.wallet.history.viewmodel.WalletHistoryViewModel;

/**
 * Binds one wallet history entry (a WalletHistoryViewModel): title, date and the amount in its
 * colour.
 */
public class ItemRowWalletHistoryListBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final CardView mboundView0;

    public final TextView titleText;

    public final TextView dateText;

    public final TextView priceText;
    private WalletHistoryViewModel viewModel;

    /**
     * The constructor's invalidateAll call replaces this with 2 before any binding runs.
     */
    private long dirtyFlags = -1;

    public ItemRowWalletHistoryListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Four tagged views: the card at index 0, then title, date and price at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.dateText = (TextView) bindings[2];
        this.dateText.setTag(null);
        this.priceText = (TextView) bindings[3];
        // Clearing the marker tags leaves the views' tags free for other uses.
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With 2 set, the next executeBindings passes its 0x3 check even when there is no view
            // model.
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
            // Any other id returns false.
            setViewModel((WalletHistoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(WalletHistoryViewModel viewModel) {
        // Registers for change callbacks from this view model at local field 0 and drops the
        // registration on the previous one.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings rather than running it now.
        super.requestRebind();
    }

    public WalletHistoryViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((WalletHistoryViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(WalletHistoryViewModel viewModel, int fieldId) {
        // Only BR._all counts, so notifyChange() on the view model refreshes the card, while a
        // single property notification does not.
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
            // Snapshot and reset under the lock; flags set while binding is in progress survive
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelTitle = null;
        String viewModelFormattedDate = null;
        String viewModelPriceText = null;
        // Stays 0 when there is no view model; as ARGB, 0 is fully transparent.
        int viewModelPriceColor = 0;
        WalletHistoryViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
                // read viewModel.formattedDate
                viewModelFormattedDate = viewModel.getFormattedDate();
                // read viewModel.priceText
                viewModelPriceText = viewModel.getPriceText();
                // read viewModel.priceColor
                viewModelPriceColor = viewModel.getPriceColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
            TextViewBindingAdapter.setText(this.dateText, viewModelFormattedDate);
            TextViewBindingAdapter.setText(this.priceText, viewModelPriceText);
            // setTextColor takes a resolved ARGB colour int, not a resource id.
            this.priceText.setTextColor(viewModelPriceColor);
        }
    }

    public static ItemRowWalletHistoryListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is set on the root when the layout is inflated through data binding; any other
        // view is rejected with an exception.
        if (!"layout/item_row_wallet_history_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRowWalletHistoryListBinding(bindingComponent, view);
    }
}
