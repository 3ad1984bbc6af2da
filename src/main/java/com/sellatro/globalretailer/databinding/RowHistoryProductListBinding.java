/*
 * Binds an ordered-product row card to a ProductItemViewModel. The model's name, price text, size
 * text and quantity text fill four text views, its code and image loader feed an image load, and
 * its click listener and cancelable flag drive a button. setViewModel stores and observes the
 * model, sets bit 0x1 of mDirtyFlags and requests a rebind; executeBindings then reads every
 * property in one pass and writes all views together. Two boolean properties become visibility
 * values: VISIBLE for true and GONE for false. The flags are swapped out under the object lock,
 * and 0x2 marks a full invalidation.
 */
package com.sellatro.globalretailer.databinding;

import android.view.View;

public class RowHistoryProductListBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.support.v7.widget.CardView mboundView0;
    private final android.widget.ImageView mboundView1;
    public final android.widget.TextView cartButton;
    public final android.widget.TextView oldPriceText;
    public final android.widget.TextView priceText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView titleText;
    // variables
    private com.sellatro.globalretailer.orderhistory.viewmodel.ProductItemViewModel mViewModel;

    public RowHistoryProductListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Collects 7 views by binding slot; every one is bound, so each has its tag cleared after
        // lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // cartButton, at slot 6, receives the model's click listener and its cancelable-driven
        // visibility.
        this.cartButton = (android.widget.TextView) bindings[6];
        this.cartButton.setTag(null);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.oldPriceText = (android.widget.TextView) bindings[4];
        this.oldPriceText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[3];
        this.priceText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[5];
        this.subtitleText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting the flags to exactly 0x2 drops any pending model bit, which changes nothing because
     * the 0x3 mask rebinds everything either way.
     */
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

    /**
     * An id other than the view model's returns false and leaves mViewModel untouched.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 42 is the id of the viewModel variable
        if (42 == variableId) {
            setViewModel((com.sellatro.globalretailer.orderhistory.viewmodel.ProductItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swaps the observed object at local field 0 before storing it, so later notifications come
     * only from the model currently shown.
     */
    public void setViewModel(com.sellatro.globalretailer.orderhistory.viewmodel.ProductItemViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    public com.sellatro.globalretailer.orderhistory.viewmodel.ProductItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Local field 0 is the only observed slot, and its notifications go to onChangeViewModel.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.sellatro.globalretailer.orderhistory.viewmodel.ProductItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Marks the row dirty only for a notification covering all properties; a single-property
     * notification returns false and triggers no rebind.
     */
    private boolean onChangeViewModel(com.sellatro.globalretailer.orderhistory.viewmodel.ProductItemViewModel ViewModel, int fieldId) {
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
     * Copies and resets the flags while holding the lock, then reads the model without the lock,
     * so a setter that runs meanwhile queues its own pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPriceText = null;
        java.lang.String viewModelSizeText = null;
        java.lang.String viewModelCode = null;
        // These defaults apply when the model is null: booleans are false, which become GONE
        // below, and the strings, loader and listener are null.
        boolean viewModelCancelable = false;
        int viewModelSizeAvailableViewVISIBLEViewGONE = 0;
        java.lang.String viewModelName = null;
        com.bumptech.glide.RequestManager viewModelGlide = null;
        int viewModelCancelableViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener viewModelClickListener = null;
        java.lang.String viewModelQuantityText = null;
        boolean viewModelSizeAvailable = false;
        com.sellatro.globalretailer.orderhistory.viewmodel.ProductItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // All nine getters are read together, because any dirty bit under 0x3 rebinds
                // every view.
                if (viewModel != null) {
                    // read viewModel.priceText
                    viewModelPriceText = viewModel.getPriceText();
                    // read viewModel.sizeText
                    viewModelSizeText = viewModel.getSizeText();
                    // read viewModel.code
                    viewModelCode = viewModel.getCode();
                    // read viewModel.cancelable
                    viewModelCancelable = viewModel.isCancelable();
                    // read viewModel.sizeAvailable
                    viewModelSizeAvailable = viewModel.getSizeAvailable();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.glide
                    viewModelGlide = viewModel.getGlide();
                    // read viewModel.clickListener
                    viewModelClickListener = viewModel.getClickListener();
                    // read viewModel.quantityText
                    viewModelQuantityText = viewModel.getQuantityText();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelCancelable) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelSizeAvailable) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewModel.sizeAvailable ? View.VISIBLE : View.GONE
                viewModelSizeAvailableViewVISIBLEViewGONE = ((viewModelSizeAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.cancelable ? View.VISIBLE : View.GONE
                viewModelCancelableViewVISIBLEViewGONE = ((viewModelCancelable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes the model's code and image loader to the image helper with the remaining
            // three arguments null; with no model, code and loader are null as well.
            BindingAdapter.loadImageWithPlaceholderAndSignature(this.mboundView1, viewModelCode, viewModelGlide, (java.lang.String) null, (java.lang.String) null, (java.lang.Integer)null);
            // oldPriceText shows the model's size text and is set to GONE when sizeAvailable is
            // false, so with sizeAvailable false the view takes no space.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.oldPriceText, viewModelSizeText);
            this.oldPriceText.setVisibility(viewModelSizeAvailableViewVISIBLEViewGONE);
            // The button gets the model's listener and is shown only when cancelable is true; a
            // null listener leaves the button with no click handler.
            this.cartButton.setOnClickListener(viewModelClickListener);
            this.cartButton.setVisibility(viewModelCancelableViewVISIBLEViewGONE);
            // subtitleText receives the price text, titleText the name, and priceText the quantity
            // text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelPriceText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelQuantityText);
        }
    }

    /**
     * Rejects any view whose tag is not this layout's root tag, throwing before the constructor
     * casts any view.
     */
    public static RowHistoryProductListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/row_history_product_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowHistoryProductListBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.sizeAvailable ? View.VISIBLE : View.GONE
        flag 3 (0x8L): viewModel.sizeAvailable ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.cancelable ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.cancelable ? View.VISIBLE : View.GONE
    flag mapping end*/
}
