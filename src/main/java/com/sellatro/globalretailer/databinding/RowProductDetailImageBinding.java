/*
 * Shows one product image. A RowImageViewModel supplies a Glide RequestManager plus a small and a
 * large image URL, and executeBindings hands them to
 * BindingAdapter.loadImageWithPlaceholderAndSignature for the ImageView. setViewModel observes the
 * model in slot 0, so its change notifications set bit 1 through onFieldChange and
 * onChangeViewModel and trigger a rebind. The flags are taken and cleared under the object lock
 * before the getters are read.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.RequestManager;
import com.sellatro.globalretailer.productdetail.viewmodel.RowImageViewModel;

public class RowProductDetailImageBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView image;
    private final LinearLayout container;
    private RowImageViewModel viewModel;
    /**
     * Starts at -1, but the constructor's invalidateAll() sets 2. Either bit 1 or bit 2 causes the
     * image to be loaded again.
     */
    private long mDirtyFlags = -1;

    public RowProductDetailImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // There are two tagged views: index 0 is the root LinearLayout and index 1 is the
        // ImageView.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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
        // Only variable id 42 is consumed; any other id returns false.
        if (42 == variableId) {
            setViewModel((RowImageViewModel) variable);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets the variable value
     */
    public void setViewModel(RowImageViewModel viewModel) {
        // Switches slot 0 to the new view model. With null, nothing is observed.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    public RowImageViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((RowImageViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(RowImageViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the row dirty and returns true. Other field ids return false
            // and the image is not loaded again.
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
        RowImageViewModel viewModel = this.viewModel;
        RequestManager viewModelGlide = null;
        java.lang.String viewModelLargeImageUrl = null;
        java.lang.String viewModelSmallImageUrl = null;

        if ((dirtyFlags & 3) != 0) {

            // A null view model sends null for the RequestManager and for both URLs into the
            // adapter.
            if (viewModel != null) {
                // read viewModel.glide
                viewModelGlide = viewModel.getGlide();
                // read viewModel.largeImageUrl
                viewModelLargeImageUrl = viewModel.getLargeImageUrl();
                // read viewModel.smallImageUrl
                viewModelSmallImageUrl = viewModel.getSmallImageUrl();
            }
        }
        if ((dirtyFlags & 3) != 0) {

            // The arguments are, in order: the image view, the small URL, the RequestManager, the
            // large URL, and then null for both the String and the Integer parameters.
            // RowOfferBinding calls the same adapter and passes a title in that String slot.
            BindingAdapter.loadImageWithPlaceholderAndSignature(this.image, viewModelSmallImageUrl, viewModelGlide, viewModelLargeImageUrl, (java.lang.String) null, (java.lang.Integer) null);
        }
    }

    public static RowProductDetailImageBinding bind(View view, DataBindingComponent bindingComponent) {
        // find correct layout based on tag
        if (!"layout/row_product_detail_image_0".equals(view.getTag())) {
            // A view with a different tag or a null tag throws instead of being bound.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // create the binding
        return new RowProductDetailImageBinding(bindingComponent, view);
    }
}
