/*
 * Keeps one wallet purchase row in step with its WalletPurchaseViewModel. The constructor finds
 * the card and its two texts, and setViewModel stores the model and subscribes to it.
 * executeBindings then copies the model's click handler and texts onto the views. State lives in
 * dirtyFlags, guarded by the binding's own lock: value 1 means a new or changed model, value 2
 * means a full invalidate, and the field starts with every bit set so the first pass always runs.
 * Changes only set a bit and ask for a rebind; the copying happens later, in executeBindings.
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
import com.sellatro.globalretailer.wallet.purchase.viewmodel.WalletPurchaseViewModel;

/**
 * Binds one wallet purchase offer (a WalletPurchaseViewModel): what is paid and what is received;
 * a tap on the card buys it.
 */
public class ItemRowWalletPurchaseListBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final CardView mboundView0;

    public final TextView buyText;

    public final TextView receiveText;
    private WalletPurchaseViewModel viewModel;

    /**
     * Starts at -1, all bits set, so hasPendingBindings is true and the first executeBindings
     * copies values even before any model is set.
     */
    private long dirtyFlags = -1;

    public ItemRowWalletPurchaseListBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed objects; slot 0 is the view model, the same slot that
        // setViewModel registers and onFieldChange switches on.
        super(bindingComponent, root, 1);
        // Views are found by their binding tags in the inflated tree, in index order card, buy
        // text, receive text; the 3 must match that count.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.buyText = (TextView) bindings[1];
        this.buyText.setTag(null);
        this.receiveText = (TextView) bindings[2];
        this.receiveText.setTag(null);
        // Ties the root view to this binding so the binding can be fetched from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: value 2 alone is enough, since executeBindings tests
            // both bits with the 0x3 mask.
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
            setViewModel((WalletPurchaseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(WalletPurchaseViewModel viewModel) {
        // Moves the change listener from the previous model to this one; a null model just drops
        // the old listener.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        // Only schedules the rebind; the views change in the next executeBindings, not here.
        super.requestRebind();
    }

    public WalletPurchaseViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((WalletPurchaseViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(WalletPurchaseViewModel viewModel, int fieldId) {
        // Only a whole-object change (notifyChange on the model, reported as BR._all) marks the
        // row dirty; a single-property notification returns false and leaves the views as they
        // are.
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
            // Read and reset under the lock, so a change that lands while views are being set adds
            // a fresh bit and gets its own pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener viewModelClickHandler = null;
        String viewModelBuyText = null;
        String viewModelReceiveText = null;
        WalletPurchaseViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // With no model every value stays null, so both texts are cleared and the card's click
            // handler is removed.
            if (viewModel != null) {
                // read viewModel.clickHandler
                viewModelClickHandler = viewModel.getClickHandler();
                // read viewModel.buyText
                viewModelBuyText = viewModel.getBuyText();
                // read viewModel.receiveText
                viewModelReceiveText = viewModel.getReceiveText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setOnClickListener(viewModelClickHandler);
            TextViewBindingAdapter.setText(this.buyText, viewModelBuyText);
            TextViewBindingAdapter.setText(this.receiveText, viewModelReceiveText);
        }
    }

    public static ItemRowWalletPurchaseListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the view tagged as the root of the item_row_wallet_purchase_list layout is
        // accepted; any other view throws here before mapBindings casts its children.
        if (!"layout/item_row_wallet_purchase_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRowWalletPurchaseListBinding(bindingComponent, view);
    }
}
