/*
 * Binds one property row shown as an image, from the productdetail RowSizeViewModel rather than
 * the productlisting class of the same name. The model's request manager and textSize string go to
 * BindingAdapter.loadImageOrResource with index 0, and its selected flag adds a foreground
 * drawable on API 23 and later. Calling setViewModel, or a field-id-0 notification from the model,
 * marks the binding dirty and requests a rebind. executeBindings takes and clears the flags, then
 * reads the model and updates the image.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.RequestManager;
import com.sellatro.globalretailer.productdetail.viewmodel.RowSizeViewModel;

public class RowPropertyImageBinding extends ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final ImageView image;
    private final LinearLayout rootLayout;
    // variables
    private RowSizeViewModel mViewModel;
    // 0x1: view model changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public RowPropertyImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Two tagged views come back by index: 0 the root LinearLayout and 1 the image.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Schedules the first pass, so the image is loaded with defaults before a view model is
        // set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Either low bit causes a full read, so assignment replaces any earlier bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a scheduled rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 42 is accepted, and it must be the productdetail RowSizeViewModel or
        // the cast throws.
        if (42 == variableId) {
            setViewModel((com.sellatro.globalretailer.productdetail.viewmodel.RowSizeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.sellatro.globalretailer.productdetail.viewmodel.RowSizeViewModel ViewModel) {
        // Re-points the slot-0 listener at the new view model.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.sellatro.globalretailer.productdetail.viewmodel.RowSizeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.sellatro.globalretailer.productdetail.viewmodel.RowSizeViewModel ViewModel, int fieldId) {
        // Notifications with other field ids return false and do not refresh the image.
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
        // Clearing under the lock keeps a change that arrives during the pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textSize = null;
        boolean viewModelSelected = false;
        RequestManager viewModelGlide = null;
        com.sellatro.globalretailer.productdetail.viewmodel.RowSizeViewModel viewModel = mViewModel;
        Drawable imageAndroidForeground = null;

        // With a null view model, selected stays false and the request manager and string stay
        // null. The image gets no foreground and a load call with null arguments.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read RowSizeViewModel.glide
                viewModelGlide = viewModel.getGlide();
                // read RowSizeViewModel.selected
                viewModelSelected = viewModel.isSelected();
                // read RowSizeViewModel.textSize
                textSize = viewModel.getTextSize();
            }
        // Only bits 0x1 and 0x2 gate the writes below. The higher bit set here records which
        // branch the selection took.
        if((dirtyFlags & 0x3L) != 0) {
            if(viewModelSelected) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
            // selected images get a foreground drawable, others none
            if(viewModelSelected) {
                    imageAndroidForeground = getDrawableFromResource(this.image, 2131230889);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // View.setForeground needs API 23
            if(getBuildSdkInt() >= 23) {
                // Below API 23 the foreground is never set, so selection shows no overlay there.
                // Elsewhere, passing null for an unselected row clears an overlay left by an
                // earlier selected pass.
                this.image.setForeground(imageAndroidForeground);
            }
            // The textSize string is passed as the image source with index 0, and it loads on
            // every pass whatever the selection.
            BindingAdapter.loadImageOrResource(this.image, textSize, viewModelGlide, 0);
        }
    }

    public static RowPropertyImageBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root tagged for another layout throws RuntimeException naming the tag found.
        if (!"layout/row_property_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowPropertyImageBinding(bindingComponent, view);
    }
}
