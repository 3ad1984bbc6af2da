/*
 * Binds one colour-swatch row from a RowColorViewModel. On each rebind, the model's colour name,
 * colour index and Glide request manager go to the swatch ImageView through
 * BindingAdapter.loadImageOrResource, and its text colour becomes the root layout's background.
 * Calling setViewModel, or the model sending a notification with field id 0, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and updates
 * both views. bind checks the root's layout tag before it builds the binding.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.RequestManager;
import com.sellatro.globalretailer.productlisting.viewmodel.RowColorViewModel;

public class RowProductListColorBinding extends ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final ImageView colorSwatch;
    private final LinearLayout rootLayout;
    // variables
    private RowColorViewModel mViewModel;
    // 0x1: view model changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public RowProductListColorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // mapBindings gathers the two tagged views into an array indexed by tag: index 0 is the
        // root LinearLayout and index 1 the swatch, and the casts below rely on that shape.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.colorSwatch = (ImageView) bindings[1];
        this.colorSwatch.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Replaces the initial all-bits-set value with the full-rebind bit and schedules the first
        // pass. If no view model is set yet, the views receive the defaults.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment, not OR, because executeBindings treats bits 0x1 and 0x2 alike, so
            // a full rebind covers any change already recorded.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a requested rebind has not yet run executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 42 belongs to this layout, and any other id returns false. A value of
        // the wrong type for id 42 fails the cast with ClassCastException.
        if (42 == variableId) {
            setViewModel((RowColorViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(RowColorViewModel ViewModel) {
        // Moves the change listener in slot 0 from the previous view model to this one, so that
        // its notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 42 changed, then schedules a rebind
        // instead of updating the views right away.
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    public RowColorViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((RowColorViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(RowColorViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the row dirty and returns true. Any other field id returns false
        // and refreshes nothing.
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
        // Flags are copied and cleared under the same lock the setters use. A change that arrives
        // while the views are being written therefore sets a fresh bit and causes another pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelColorIndex = 0;
        int viewModelTextColor = 0;
        RequestManager viewModelGlide = null;
        String viewModelColorImage = null;
        RowColorViewModel ViewModel = mViewModel;

        // With a null view model the defaults stay in place, so the swatch gets a null name, a
        // null request manager and index 0.
        if ((dirtyFlags & 0x3L) != 0) {

            if (ViewModel != null) {
                // read RowColorViewModel.glide
                viewModelGlide = ViewModel.getGlide();
                // read RowColorViewModel.textColor
                viewModelTextColor = ViewModel.getTextColor();
                // read RowColorViewModel.colorIndex
                viewModelColorIndex = ViewModel.getColorIndex();
                // read RowColorViewModel.colorName
                viewModelColorImage = ViewModel.getColorName();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapter.loadImageOrResource(this.colorSwatch, viewModelColorImage, viewModelGlide, viewModelColorIndex);
            // The int colour is wrapped in a ColorDrawable. With no view model, the default 0
            // gives a fully transparent background.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(viewModelTextColor));
        }
    }

    public static RowProductListColorBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's tag throws RuntimeException, and the message
        // includes the tag that was found.
        if (!"layout/row_product_list_color_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowProductListColorBinding(bindingComponent, view);
    }
}
