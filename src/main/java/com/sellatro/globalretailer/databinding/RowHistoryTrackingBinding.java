/*
 * Binds one order-tracking row to a TrackViewModel, filling three step icons, six text views and
 * the backgrounds of two line views from the model. The active flag switches three views together
 * between VISIBLE and GONE: the second step icon, dateText and detailText. Two color ints become
 * the line backgrounds. setViewModel stores and observes the model and sets bit 0x1 of
 * mDirtyFlags; an all-properties change notification sets the same bit, and invalidateAll sets
 * 0x2. executeBindings clears the flags under the object lock, reads all twelve getters when
 * either bit is set, and writes every view in one batch.
 */
package com.sellatro.globalretailer.databinding;

import android.view.View;

import com.sellatro.globalretailer.R;

public class RowHistoryTrackingBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the title text and top space, which have ids but no bound values, slots 12 and 13 in
     * the binding array.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textTitle, 12);
        sViewsWithIds.put(R.id.topSpace, 13);
    }
    // views
    public final android.view.View leftLine;
    public final android.view.View rightLine;
    public final android.widget.ImageView stepIcon1;
    public final android.widget.ImageView stepIcon2;
    public final android.widget.ImageView stepIcon3;
    public final android.widget.TextView dateText;
    public final android.widget.TextView descriptionText;
    public final android.widget.TextView detailText;
    public final android.widget.TextView locationText;
    public final android.widget.TextView statusText;
    public final android.widget.TextView titleText;
    public final android.widget.TextView trackingNumberText;
    private final android.support.constraint.ConstraintLayout mboundView0;
    public final android.support.v4.widget.Space topSpace;
    // variables
    private com.sellatro.globalretailer.orderhistory.viewmodel.TrackViewModel mViewModel;

    public RowHistoryTrackingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Builds a 14-slot array: slots 0 to 11 hold tagged bound views whose tags are cleared
        // below, while slots 12 and 13 come from the id map and keep their tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.leftLine = (android.view.View) bindings[10];
        this.leftLine.setTag(null);
        this.rightLine = (android.view.View) bindings[11];
        this.rightLine.setTag(null);
        this.stepIcon1 = (android.widget.ImageView) bindings[2];
        this.stepIcon1.setTag(null);
        this.stepIcon2 = (android.widget.ImageView) bindings[5];
        this.stepIcon2.setTag(null);
        this.stepIcon3 = (android.widget.ImageView) bindings[8];
        this.stepIcon3.setTag(null);
        this.dateText = (android.widget.TextView) bindings[4];
        this.dateText.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[9];
        this.descriptionText.setTag(null);
        this.detailText = (android.widget.TextView) bindings[6];
        this.detailText.setTag(null);
        this.locationText = (android.widget.TextView) bindings[7];
        this.locationText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[3];
        this.statusText.setTag(null);
        // titleText and topSpace are only exposed as fields; executeBindings never writes them.
        this.titleText = (android.widget.TextView) bindings[12];
        this.trackingNumberText = (android.widget.TextView) bindings[1];
        this.trackingNumberText.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topSpace = (android.support.v4.widget.Space) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2, which passes the 0x3 check in executeBindings and rebinds
     * every view.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True whenever any flag bit is set, including right after construction.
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
     * Only the view model id is accepted; a value of another type under that id fails the cast
     * with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 42 is the id of the viewModel variable
        if (42 == variableId) {
            setViewModel((com.sellatro.globalretailer.orderhistory.viewmodel.TrackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Re-registers local field 0 on the new model, which drops the listener on the old one, then
     * stores the model and schedules a rebind.
     */
    public void setViewModel(com.sellatro.globalretailer.orderhistory.viewmodel.TrackViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    public com.sellatro.globalretailer.orderhistory.viewmodel.TrackViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Local field 0 is the only registered slot, so any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.sellatro.globalretailer.orderhistory.viewmodel.TrackViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only an all-properties notification marks the row dirty; a notification that names one
     * property returns false.
     */
    private boolean onChangeViewModel(com.sellatro.globalretailer.orderhistory.viewmodel.TrackViewModel ViewModel, int fieldId) {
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
     * Takes and clears the flags in one locked step; a setter that runs after that sets a new bit
     * and gets its own pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model these keep their defaults: null drawables and strings, colors of 0,
        // and active false, which hides the three active-dependent views.
        android.graphics.drawable.Drawable viewModelPlacedIcon = null;
        java.lang.String viewModelPlacedDate = null;
        android.graphics.drawable.Drawable viewModelCompletedIcon = null;
        java.lang.String viewModelShippedDate = null;
        int viewModelActiveViewVISIBLEViewGONE = 0;
        java.lang.String viewModelCompletedDate = null;
        android.graphics.drawable.Drawable viewModelShippedIcon = null;
        java.lang.String viewModelPlacedLabel = null;
        java.lang.String viewModelStatusLabel = null;
        com.sellatro.globalretailer.orderhistory.viewmodel.TrackViewModel viewModel = mViewModel;
        java.lang.String viewModelCompletedLabel = null;
        int viewModelFirstColor = 0;
        boolean viewModelActive = false;
        int viewModelSecondColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // The twelve getters are called only when a model is present and not at all
                // otherwise.
                if (viewModel != null) {
                    // read viewModel.placedIcon
                    viewModelPlacedIcon = viewModel.getPlacedIcon();
                    // read viewModel.placedDate
                    viewModelPlacedDate = viewModel.getPlacedDate();
                    // read viewModel.completedIcon
                    viewModelCompletedIcon = viewModel.getCompletedIcon();
                    // read viewModel.shippedDate
                    viewModelShippedDate = viewModel.getShippedDate();
                    // read viewModel.active
                    viewModelActive = viewModel.getActive();
                    // read viewModel.completedDate
                    viewModelCompletedDate = viewModel.getCompletedDate();
                    // read viewModel.shippedIcon
                    viewModelShippedIcon = viewModel.getShippedIcon();
                    // read viewModel.placedLabel
                    viewModelPlacedLabel = viewModel.getPlacedLabel();
                    // read viewModel.statusLabel
                    viewModelStatusLabel = viewModel.getStatusLabel();
                    // read viewModel.completedLabel
                    viewModelCompletedLabel = viewModel.getCompletedLabel();
                    // read viewModel.secondColor
                    viewModelSecondColor = viewModel.getSecondColor();
                    // read viewModel.firstColor
                    viewModelFirstColor = viewModel.getFirstColor();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelActive) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewModel.active ? View.VISIBLE : View.GONE
                viewModelActiveViewVISIBLEViewGONE = ((viewModelActive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Each color int is turned into the line's background through convertColorToDrawable;
            // with no model both colors are 0 and are converted the same way.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.leftLine, android.databinding.adapters.Converters.convertColorToDrawable(viewModelFirstColor));
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.rightLine, android.databinding.adapters.Converters.convertColorToDrawable(viewModelSecondColor));
            // The three step icons take the placed, shipped and completed drawables in that order;
            // a null drawable clears the icon.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.stepIcon1, viewModelPlacedIcon);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.stepIcon2, viewModelShippedIcon);
            // stepIcon2, dateText and detailText share one visibility value, so active false
            // removes all three from the layout; a model with active true and a null shippedDate
            // shows dateText empty.
            this.stepIcon2.setVisibility(viewModelActiveViewVISIBLEViewGONE);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.stepIcon3, viewModelCompletedIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, viewModelShippedDate);
            this.dateText.setVisibility(viewModelActiveViewVISIBLEViewGONE);
            // descriptionText gets the completed label, detailText the status label, locationText
            // the completed date, statusText the placed label and trackingNumberText the placed
            // date.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelCompletedLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, viewModelStatusLabel);
            this.detailText.setVisibility(viewModelActiveViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, viewModelCompletedDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelPlacedLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.trackingNumberText, viewModelPlacedDate);
        }
    }

    /**
     * Throws with the actual tag when the view did not come from this layout, before any view is
     * cast.
     */
    public static RowHistoryTrackingBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/row_history_tracking_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowHistoryTrackingBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.active ? View.VISIBLE : View.GONE
        flag 3 (0x8L): viewModel.active ? View.VISIBLE : View.GONE
    flag mapping end*/
}
