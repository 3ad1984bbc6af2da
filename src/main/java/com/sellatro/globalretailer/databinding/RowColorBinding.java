/*
 * Binds a colour swatch row: an image loaded through the view model's Glide request manager, a
 * background colour on the root layout, and equal padding on every side. The RowSizeViewModel is
 * registered as observable slot 0. Both setViewModel and an all-properties change set bit 0x1, and
 * 0x2 is the full refresh. executeBindings reads four getters and, when either bit is set, writes
 * the image, then the background, then the padding.
 */
package com.sellatro.globalretailer.databinding;

import android.view.View;

import com.sellatro.globalretailer.productdetail.viewmodel.RowSizeViewModel;

public class RowColorBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view needs an id-only slot.
        sViewsWithIds = null;
    }
    // views
    public final android.widget.ImageView image;
    private final android.widget.LinearLayout mboundView0;
    // variables
    private RowSizeViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public RowColorBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, used by the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside mask 0x3, so a full refresh rewrites the image, background and
                // padding.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 42 is the view model's variable id. Any other id returns false so the caller knows it
        // was not handled.
        if (42 == variableId) {
            setViewModel((RowSizeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(RowSizeViewModel ViewModel) {
        // The slot 0 listener moves to the new view model, so its all-properties notifications
        // reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    public RowSizeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((RowSizeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(RowSizeViewModel ViewModel, int fieldId) {
        // Only field id 0, the all-properties notification, marks the row dirty.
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
        long dirtyFlags;
        synchronized(this) {
            // The bits are snapshotted and cleared under the same lock that setters use.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float viewModelSizeDimension = 0;
        com.sellatro.globalretailer.productdetail.viewmodel.RowSizeViewModel viewModel = mViewModel;
        int viewModelTextColor = 0;
        com.bumptech.glide.RequestManager viewModelGlide = null;
        java.lang.String viewModelTextSize = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model, the dimension and colour stay 0, and the image source
                // and request manager stay null.
                if (viewModel != null) {
                    // read viewModel.sizeDimension
                    viewModelSizeDimension = viewModel.getSizeDimension();
                    // read viewModel.glide
                    viewModelGlide = viewModel.getGlide();
                    // read viewModel.textColor
                    viewModelTextColor = viewModel.getTextColor();
                    // read viewModel.textSize
                    viewModelTextSize = viewModel.getTextSize();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // viewModel.textSize is passed as the image source, together with the view model's
            // request manager and 0 as the last argument.
            BindingAdapter.loadImageOrResource(this.image, viewModelTextSize, viewModelGlide, 0);
            // The int colour becomes a ColorDrawable. A colour of 0 is fully transparent, so a
            // null view model shows no background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, android.databinding.adapters.Converters.convertColorToDrawable(viewModelTextColor));
            // One float sets all four padding sides; for example, 8.0 gives 8 px of padding on
            // each side.
            android.databinding.adapters.ViewBindingAdapter.setPadding(this.mboundView0, viewModelSizeDimension);
        }
    }

    public static RowColorBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A tag from another layout would mismatch the two slots, so the method throws before
        // casting.
        if (!"layout/row_color_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowColorBinding(bindingComponent, view);
    }
}
