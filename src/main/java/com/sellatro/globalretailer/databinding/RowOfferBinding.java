package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.sellatro.globalretailer.BR;
import com.sellatro.globalretailer.offers.viewmodels.OfferViewModel;

/**
 * Binds one offer row: an image, an action button and the clickable container, all driven by a
 * single OfferViewModel.
 */
public class RowOfferBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageButton actionButton;
    public final ImageView image;
    private final ConstraintLayout container;
    private OfferViewModel viewModel;
    /**
     * Bit 1 marks the view model as changed and bit 2 marks a full rebind; executeBindings() acts whenever
     * either is set.
     */
    private long mDirtyFlags = -1;

    public RowOfferBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array size of 3 must match the highest binding index used below plus one; indexes 0
        // to 2 are the container, image and button.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.actionButton = (ImageButton) bindings[2];
        this.actionButton.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Value 2 requests a full rebind, so the first executeBindings() pushes every value even before a
            // view model is set.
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
        // Only variable id BR.viewModel is accepted here; any other id returns false so the caller knows it
        // was not consumed.
        if (BR.viewModel == variableId) {
            setViewModel((OfferViewModel) variable);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets the variable value
     */
    public void setViewModel(OfferViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Flags are changed under the lock because executeBindings() reads and clears them under the same
            // lock.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Gets the variable value
     */
    public OfferViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared together, so a change made while this pass runs is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OfferViewModel viewModel = this.viewModel;

        String viewModelTitle = null;
        RequestManager viewModelRequestManager = null;
        android.view.View.OnClickListener viewModelOfferClickListener = null;
        String viewModelSubtitle = null;
        android.view.View.OnClickListener viewModelDetailClickListener = null;

        if ((dirtyFlags & 3) != 0) {

            // A null view model leaves every value null, which clears both click listeners.
            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
                // read viewModel.requestManager
                viewModelRequestManager = viewModel.getRequestManager();
                // read viewModel.offerClickListener
                viewModelOfferClickListener = viewModel.getOfferClickListener();
                // read viewModel.subtitle
                viewModelSubtitle = viewModel.getSubtitle();
                // read viewModel.detailClickListener
                viewModelDetailClickListener = viewModel.getDetailClickListener();
            }
        }
        if ((dirtyFlags & 3) != 0) {

            this.actionButton.setOnClickListener(viewModelDetailClickListener);
            // The title is passed both as the second and the fifth argument, and the subtitle as
            // the fourth.
            BindingAdapter.loadImageWithPlaceholderAndSignature(this.image, viewModelTitle, viewModelRequestManager, viewModelSubtitle, viewModelTitle, (java.lang.Integer) null);
            this.container.setOnClickListener(viewModelOfferClickListener);
        }
    }

    public static RowOfferBinding bind(View view, DataBindingComponent bindingComponent) {
        // find correct layout based on tag
        if (!"layout/row_offer_0".equals(view.getTag())) {
            // Fails fast if the view was inflated from another layout, because the binding indexes
            // would not match.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // create the binding
        return new RowOfferBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so field changes never trigger a rebind.
        return false;
    }
}
