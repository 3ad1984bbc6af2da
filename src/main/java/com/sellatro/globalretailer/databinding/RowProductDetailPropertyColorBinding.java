/*
 * Binds one colour-swatch row, a LinearLayout holding an ImageView whose picture comes from a
 * PropertyCharViewModel. The constructor maps the two views and calls invalidateAll to schedule
 * the first pass. setViewModel stores a model and schedules another pass, and executeBindings
 * passes the model's Glide manager and property name to BindingAdapter.loadImageOrResource.
 * Pending passes are tracked in a long of dirty bits, guarded by synchronizing on the binding.
 * Changes inside the model are not observed, so new values appear only when setViewModel is called
 * again.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.RequestManager;
import com.sellatro.globalretailer.productdetail.viewmodel.PropertyCharViewModel;

public class RowProductDetailPropertyColorBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout colorLayout;
    public final ImageView colorImage;
    private PropertyCharViewModel viewModel;
    /**
     * Dirty bit 1 means the view model changed and bit 2 means everything is invalid; executeBindings() only
     * binds while one of them (mask 3) is set.
     */
    private long dirtyFlags = -1L;

    public RowProductDetailPropertyColorBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class that this binding observes no local fields, which is why
        // onFieldChange below always returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.colorLayout = (LinearLayout) bindings[0];
        this.colorLayout.setTag(null);
        this.colorImage = (ImageView) bindings[1];
        this.colorImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static RowProductDetailPropertyColorBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted; any other tag, including null,
        // ends in the RuntimeException below.
        if ("layout/row_product_detail_property_color_0".equals(view.getTag())) {
            return new RowProductDetailPropertyColorBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 42 is handled, and it goes to setViewModel; for any other id false is returned
        // and nothing is stored, while a value of the wrong type for 42 throws ClassCastException.
        switch (variableId) {
            case 42:
                setViewModel((PropertyCharViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(PropertyCharViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    public PropertyCharViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the bits under the same lock that setters use means a bit set
            // while this pass runs is kept for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PropertyCharViewModel viewModel = this.viewModel;
        String imageUrl = null;
        RequestManager requestManager = null;
        if ((dirtyFlags & 3) != 0) {
            // With a null model both values stay null and are still handed to the adapter, so the
            // image view is rebound with no URL and no request manager.
            if (viewModel != null) {
                requestManager = viewModel.getGlide();
            }
            if (viewModel != null) {
                imageUrl = viewModel.getPropertyName();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            BindingAdapter.loadImageOrResource(this.colorImage, imageUrl, requestManager, 0);
        }
    }
}
