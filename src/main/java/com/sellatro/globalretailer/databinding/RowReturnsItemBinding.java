/*
 * Binds one returns-list card from a ReturnRowViewModel: six strings go to six TextViews, and
 * three image URLs plus a Glide request manager go to the card's ImageView. setViewModel registers
 * this binding for the model's notifications. Both that call and a field-id-0 notification set a
 * dirty bit and request a rebind. executeBindings copies and clears the flags, reads every getter
 * once when either low bit is set, and writes the image and all six texts in one pass. Which
 * getter feeds which view is fixed in executeBindings; for example, the refund amount text goes to
 * titleView.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.sellatro.globalretailer.orderreturns.viewmodel.ReturnRowViewModel;

public class RowReturnsItemBinding extends ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final ImageView image;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView priceView;
    public final TextView dateView;
    public final TextView statusView;
    private final CardView card;
    public final TextView codeView;
    // variables
    private ReturnRowViewModel mViewModel;
    // 0x1: view model changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public RowReturnsItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves the single observable slot that setViewModel fills with the view model.
        super(bindingComponent, root, 1);
        // Eight tagged views come back by tag index. 0 is the card, 1 the image, and indices 2 to
        // 7 are the code, subtitle, date, status, title and price views. The casts below depend on
        // that order.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.titleView = (TextView) bindings[6];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        this.priceView = (TextView) bindings[7];
        this.priceView.setTag(null);
        this.dateView = (TextView) bindings[4];
        this.dateView.setTag(null);
        this.statusView = (TextView) bindings[5];
        this.statusView.setTag(null);
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        this.codeView = (TextView) bindings[2];
        this.codeView.setTag(null);
        this.setRootTag(root);
        // Schedules the first pass, so every view receives its defaults before a view model is
        // set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Either low bit makes executeBindings read all ten getters, so assignment is enough.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a requested rebind has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 42 is accepted, and a value of another type fails the cast.
        if (42 == variableId) {
            setViewModel((ReturnRowViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ReturnRowViewModel ViewModel) {
        // Detaches the slot-0 listener from any previous view model and attaches it to this one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    public ReturnRowViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ReturnRowViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ReturnRowViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the card dirty, and any other id returns false.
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
        long dirtyFlags = 0;
        // Clearing under the lock keeps a change that arrives mid-pass for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOrderTitle = null;
        java.lang.String viewModelQuantityText = null;
        java.lang.String viewModelLargeImageUrl = null;
        java.lang.String viewModelSmallImageUrl = null;
        java.lang.String viewModelReturnOrderStatus = null;
        RequestManager viewModelRequestManager = null;
        java.lang.String viewModelProductName = null;
        java.lang.String viewModelRefundAmountText = null;
        java.lang.String viewModelReturnOrderText = null;
        ReturnRowViewModel viewModel = mViewModel;
        java.lang.String viewModelDisplayImageUrl = null;

        // All getters are read together whenever bit 0x1 or 0x2 is set, so one notification
        // refreshes all seven views. A null view model leaves every value null, and those nulls
        // are written out.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read ReturnRowViewModel.returnOrderText
                viewModelReturnOrderText = viewModel.getReturnOrderText();
                // read ReturnRowViewModel.displayImageUrl
                viewModelDisplayImageUrl = viewModel.getDisplayImageUrl();
                // read ReturnRowViewModel.returnOrderStatus
                viewModelReturnOrderStatus = viewModel.getReturnOrderStatus();
                // read ReturnRowViewModel.largeImageUrl
                viewModelLargeImageUrl = viewModel.getLargeImageUrl();
                // read ReturnRowViewModel.orderTitle
                viewModelOrderTitle = viewModel.getOrderTitle();
                // read ReturnRowViewModel.refundAmountText
                viewModelRefundAmountText = viewModel.getRefundAmountText();
                // read ReturnRowViewModel.quantityText
                viewModelQuantityText = viewModel.getQuantityText();
                // read ReturnRowViewModel.requestManager
                viewModelRequestManager = viewModel.getRequestManager();
                // read ReturnRowViewModel.smallImageUrl
                viewModelSmallImageUrl = viewModel.getSmallImageUrl();
                // read ReturnRowViewModel.productName
                viewModelProductName = viewModel.getProductName();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The large URL, request manager, small URL and display URL are passed in that order
            // with a trailing null. How they are combined is decided inside BindingAdapter.
            BindingAdapter.loadImageWithPlaceholderAndSignature(this.image, viewModelLargeImageUrl, viewModelRequestManager, viewModelSmallImageUrl, viewModelDisplayImageUrl, null);
            // Text mapping: refund amount to titleView, product name to subtitleView, quantity to
            // priceView, order title to dateView, status to statusView and return order text to
            // codeView.
            TextViewBindingAdapter.setText(this.titleView, viewModelRefundAmountText);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelProductName);
            TextViewBindingAdapter.setText(this.priceView, viewModelQuantityText);
            TextViewBindingAdapter.setText(this.dateView, viewModelOrderTitle);
            TextViewBindingAdapter.setText(this.statusView, viewModelReturnOrderStatus);
            TextViewBindingAdapter.setText(this.codeView, viewModelReturnOrderText);
        }
    }

    public static RowReturnsItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag belongs to another layout throws RuntimeException naming the tag found.
        if (!"layout/row_returns_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowReturnsItemBinding(bindingComponent, view);
    }
}
