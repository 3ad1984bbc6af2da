/*
 * Binds one order-history row card to an OrderInfoViewModel. The order id, formatted date and
 * formatted total go into three text views, and the delivery flag sets an image's selected state.
 * Callers pass the model through setViewModel or setVariable, which set a dirty bit and ask for a
 * rebind; executeBindings later reads the model and writes the values into the views. The model is
 * also observed, so a change notification covering all properties sets the same bit. All dirty
 * bits live in mDirtyFlags, read and cleared under the object lock: 0x1 is the model and 0x2 is a
 * full invalidation.
 */
package com.sellatro.globalretailer.databinding;

import android.view.View;

import com.sellatro.globalretailer.R;

public class RowHistoryOrderInfoBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the three title views, which have ids but no bound expression, to slots 5 to 7 of the
     * array built by mapBindings; they are only looked up and are never written by
     * executeBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleOrderId, 5);
        sViewsWithIds.put(R.id.titleOrderDate, 6);
        sViewsWithIds.put(R.id.titleOrderTotal, 7);
    }
    // views
    private final android.support.v7.widget.CardView mboundView0;
    private final android.widget.ImageView mboundView2;
    public final android.widget.TextView orderDateText;
    public final android.widget.TextView orderIdText;
    public final android.widget.TextView orderTotalText;
    public final android.widget.TextView titleOrderDateText;
    public final android.widget.TextView titleOrderIdText;
    public final android.widget.TextView titleOrderTotalText;
    // variables
    private com.sellatro.globalretailer.orderhistory.viewmodel.OrderInfoViewModel mViewModel;

    /**
     * The 1 passed to super reserves one observed local field, slot 0, where setViewModel
     * registers the model.
     */
    public RowHistoryOrderInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Collects the layout's 8 views into an array indexed by binding slot; each tagged view
        // has its binding tag cleared right after lookup, while the id-only title views are left
        // as they are.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.orderDateText = (android.widget.TextView) bindings[1];
        this.orderDateText.setTag(null);
        this.orderIdText = (android.widget.TextView) bindings[3];
        this.orderIdText.setTag(null);
        this.orderTotalText = (android.widget.TextView) bindings[4];
        this.orderTotalText.setTag(null);
        this.titleOrderDateText = (android.widget.TextView) bindings[6];
        this.titleOrderIdText = (android.widget.TextView) bindings[5];
        this.titleOrderTotalText = (android.widget.TextView) bindings[7];
        // Attaches this binding to the root view; invalidateAll then sets bit 0x2 so the first
        // frame binds even though no model has been set yet.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 instead of ORing it in, and the 0x3 mask in executeBindings
     * treats that the same as a model change.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction until the first executeBindings clears the flags, and again
     * after any setter or notification sets a bit.
     */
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
     * Returns false for any id other than the view model's, so the caller can tell the variable
     * does not belong to this layout; a value of another type under that id throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 42 is the id of the viewModel variable
        if (42 == variableId) {
            setViewModel((com.sellatro.globalretailer.orderhistory.viewmodel.OrderInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.sellatro.globalretailer.orderhistory.viewmodel.OrderInfoViewModel ViewModel) {
        // Moves the change listener from the old model to the new one before storing it, so a
        // model that is no longer shown cannot mark this row dirty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    public com.sellatro.globalretailer.orderhistory.viewmodel.OrderInfoViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Only local field 0 exists; a true return tells the base class a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.sellatro.globalretailer.orderhistory.viewmodel.OrderInfoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.sellatro.globalretailer.orderhistory.viewmodel.OrderInfoViewModel ViewModel, int fieldId) {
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
     * Snapshots and clears the flags under the lock, so a setter that runs during this pass sets a
     * fresh bit and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelDelivery = false;
        java.lang.String viewModelFormattedTotal = null;
        com.sellatro.globalretailer.orderhistory.viewmodel.OrderInfoViewModel viewModel = mViewModel;
        java.lang.String viewModelFormattedDate = null;
        java.lang.String viewModelOrderId = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every value keeps its default, so all three texts are set to
                // null and the image is not selected.
                if (viewModel != null) {
                    // read viewModel.formattedTotal
                    viewModelFormattedTotal = viewModel.getFormattedTotal();
                    // read viewModel.formattedDate
                    viewModelFormattedDate = viewModel.getFormattedDate();
                    // read viewModel.delivery
                    viewModelDelivery = viewModel.isDelivery();
                    // read viewModel.orderId
                    viewModelOrderId = viewModel.getOrderID();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView2.setSelected(viewModelDelivery);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderDateText, viewModelFormattedDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderIdText, viewModelOrderId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderTotalText, viewModelFormattedTotal);
        }
    }

    /**
     * Accepts only a view tagged with this layout's root tag; a root from another row layout makes
     * this throw before any view is cast.
     */
    public static RowHistoryOrderInfoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/row_history_order_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowHistoryOrderInfoBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
