/*
 * Binds one order-history row by pushing a RowHistoryViewModel's texts and cancellable flag into
 * the card's text views, divider and button. setViewModel registers the model as observed field 0,
 * so a notification from it comes back through onFieldChange and onChangeViewModel, sets bit 1 of
 * mDirtyFlags and schedules a rebind. executeBindings takes and clears the flags under the object
 * lock, reads every getter once and writes all views in one pass. bind() checks the root's layout
 * tag before the constructor maps the views, so a view inflated from another layout fails at once.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.sellatro.globalretailer.orderhistory.viewmodel.RowHistoryViewModel;

public class RowOrderHistoryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final android.support.v7.widget.CardView cardView;
    public final android.widget.TextView statusText;
    public final android.widget.TextView orderIdText;
    public final android.widget.TextView totalText;
    public final android.widget.TextView dateText;
    private RowHistoryViewModel viewModel;
    public final android.widget.Button detailsButton;
    public final android.widget.TextView itemCountText;
    private final android.view.View divider;
    /**
     * Starts with all bits set, but the constructor's invalidateAll() replaces it with 2. Bit 1
     * means the view model changed and bit 2 means a full rebind.
     */
    private long mDirtyFlags = -1;

    public RowOrderHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument, 1, reserves one observed local field, which is the slot that
        // setViewModel registers at index 0.
        super(bindingComponent, root, 1);
        // mapBindings returns the eight tagged views by index, with 0 being the root card, and
        // each tag is set to null right after its view is captured.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.divider = (android.view.View) bindings[6];
        this.divider.setTag(null);
        this.statusText = (android.widget.TextView) bindings[3];
        this.statusText.setTag(null);
        this.orderIdText = (android.widget.TextView) bindings[1];
        this.orderIdText.setTag(null);
        this.totalText = (android.widget.TextView) bindings[4];
        this.totalText.setTag(null);
        this.dateText = (android.widget.TextView) bindings[2];
        this.dateText.setTag(null);
        this.detailsButton = (android.widget.Button) bindings[7];
        this.detailsButton.setTag(null);
        this.itemCountText = (android.widget.TextView) bindings[5];
        this.itemCountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags rather than ORing them, so a pending bit 1 is folded into the
            // full rebind. executeBindings treats either bit the same way.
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
        // Only variable id 42 is taken. Any other id returns false, so the caller can look for
        // another binding that accepts it.
        if (42 == variableId) {
            setViewModel((RowHistoryViewModel) variable);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets the variable value
     */
    public void setViewModel(RowHistoryViewModel viewModel) {
        // Moves the slot-0 observer to the new view model, so notifications from a replaced model
        // no longer reach this row. Passing null just drops the old registration.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    public RowHistoryViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Only slot 0 exists, so any other
        // id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((RowHistoryViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(RowHistoryViewModel viewModel, int fieldId) {
        // Only field id 0 marks the view model dirty and returns true. Notifications for any other
        // field id return false and change nothing.
        switch (fieldId) {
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
        RowHistoryViewModel viewModel = this.viewModel;

        java.lang.String viewModelOrderNumberText = null;
        java.lang.String viewModelTotalText = null;
        java.lang.String viewModelDateText = null;
        int viewModelPosition = 0;
        int viewModelItemsView = 0;
        boolean viewModelIsCancellable = false;
        java.lang.String viewModelStatus = null;
        java.lang.String viewModelCancelText = null;

        // Either flag bit passes this mask: flags 1 gives 1 & 3 = 1 and flags 2 gives 2 & 3 = 2,
        // while 0 skips the reads and leaves every view unchanged.
        if ((dirtyFlags & 3) != 0) {

            // With a null view model the locals keep their defaults: null texts, position 0 and
            // cancellable false, so the divider and button end up GONE.
            if (viewModel != null) {
                // read viewModel.orderNumberText
                viewModelOrderNumberText = viewModel.getOrderNumberText();
                // read viewModel.totalText
                viewModelTotalText = viewModel.getTotalText();
                // read viewModel.dateText
                viewModelDateText = viewModel.getDateText();
                // read viewModel.position
                viewModelPosition = viewModel.getPosition();
                // read viewModel.status
                viewModelStatus = viewModel.getStatus();
                // read viewModel.cancellable
                viewModelIsCancellable = viewModel.getCancellable();
                // read viewModel.cancelText
                viewModelCancelText = viewModel.getCancelText();
            }
            if ((dirtyFlags & 3) != 0) {
                if (viewModelIsCancellable) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // viewModel.cancellable ? View.VISIBLE : View.GONE
            viewModelItemsView = ((viewModelIsCancellable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 3) != 0) {

            // The same visibility value drives both the divider and detailsButton: cancellable
            // true gives View.VISIBLE and false gives View.GONE.
            this.divider.setVisibility(viewModelItemsView);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelDateText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderIdText, viewModelOrderNumberText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, viewModelStatus);
            this.totalText.setTextColor(viewModelPosition);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, viewModelTotalText);
            this.detailsButton.setVisibility(viewModelItemsView);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemCountText, viewModelCancelText);
        }
    }

    public static RowOrderHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // find correct layout based on tag
        if (!"layout/row_order_history_0".equals(view.getTag())) {
            // A view without the expected tag, including one with a null tag, throws here instead
            // of being bound to the wrong layout.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // create the binding
        return new RowOrderHistoryBinding(bindingComponent, view);
    }
}
