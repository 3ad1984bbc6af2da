/*
 * Binds one size row, made of a size label, a plus image and a divider, from a productlisting
 * RowSizeViewModel's pipeVisible, selected, size and plusVisible values. The constructor reserves
 * no observable slots and setViewModel registers no listener, so the row refreshes only when
 * setViewModel or invalidateAll is called. onFieldChange always returns false. executeBindings
 * snapshots and clears the dirty flags, derives visibilities, a colour and a style string from the
 * three booleans, then writes six view properties.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatro.globalretailer.productlisting.viewmodel.RowSizeViewModel;

public class RowProductListSizeBinding extends ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final ImageView sizeImage;
    private final LinearLayout rootLayout;
    private final View divider;
    public final TextView sizeLabel;
    // variables
    private RowSizeViewModel mViewModel;
    // 0x1: view model changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public RowProductListSizeBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable slots, which matches setViewModel below not calling
        // updateRegistration.
        super(bindingComponent, root, 0);
        // Four tagged views come back by index: 0 the root, 1 the divider, 2 the label and 3 the
        // plus image.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.sizeImage = (ImageView) bindings[3];
        this.sizeImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        this.sizeLabel = (TextView) bindings[2];
        this.sizeLabel.setTag(null);
        this.setRootTag(root);
        // Schedules the first pass, so the row shows its default state before a view model
        // arrives.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Either low bit makes executeBindings recompute every value, so the full-rebind bit
            // replaces whatever was recorded.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (42 == variableId) {
            setViewModel((RowSizeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(RowSizeViewModel ViewModel) {
        // The view model is only stored, not observed, so later changes inside it show only after
        // another setViewModel or invalidateAll call.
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
        // With no registered slots no notification is routed here, so this reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setViewModel during the pass sets a new bit and
            // schedules another pass.
            mDirtyFlags = 0;
        }
        boolean isPipeVisible = false;
        boolean isPlusVisible = false;
        boolean viewModelSelected = false;
        int sizeDividerAndroidVisibility = 0;
        java.lang.String viewModelSize = null;
        int plusViewAndroidVisibility = 0;
        int largeSizeAndroidTextColorRowProductListItemColor = 0;
        int presentLargeSizeAndroidVisibility = 0;
        java.lang.String viewModelSizeLabelString = null;
        RowSizeViewModel viewModel = mViewModel;

        // With a null view model all booleans stay false and the size null. The pass then hides
        // the divider and the plus image, shows the label with the unselected colour and style,
        // and clears its text.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read RowSizeViewModel.pipeVisible
                isPipeVisible = viewModel.getPipeVisible();
                // read RowSizeViewModel.selected
                viewModelSelected = viewModel.getSelected();
                // read RowSizeViewModel.size
                viewModelSize = viewModel.getSize();
                // read RowSizeViewModel.plusVisible
                isPlusVisible = viewModel.getPlusVisible();
            }
        // Only bits 0x1 and 0x2 gate the view writes below. The higher bits set here and in the
        // next two blocks record in the local copy which branch each boolean took.
        if((dirtyFlags & 0x3L) != 0) {
            if(isPipeVisible) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        // Example: selected true, pipeVisible true and plusVisible false give a visible divider, a
        // visible label in the selected colour and style string, and a hidden plus image.
        if((dirtyFlags & 0x3L) != 0) {
            if(viewModelSelected) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(isPlusVisible) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
            }
        }
            // read isPipeVisible ? View.VISIBLE : View.GONE
            sizeDividerAndroidVisibility = isPipeVisible ? View.VISIBLE : View.GONE;
            // text colour depends on the selection
            largeSizeAndroidTextColorRowProductListItemColor = viewModelSelected ? getColorFromResource(this.sizeLabel, 2131099697) : getColorFromResource(this.sizeLabel, 2131099771);
            // font style string depends on the selection
            viewModelSizeLabelString = viewModelSelected ? this.sizeLabel.getResources().getString(2131755060) : this.sizeLabel.getResources().getString(2131755340);
            // read isPlusVisible ? View.GONE : View.VISIBLE
            presentLargeSizeAndroidVisibility = isPlusVisible ? View.GONE : View.VISIBLE;
            // read isPlusVisible ? View.VISIBLE : View.GONE
            plusViewAndroidVisibility = isPlusVisible ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The plus image and the label are driven oppositely by plusVisible, so exactly one of
            // them is visible on every pass.
            this.sizeImage.setVisibility(plusViewAndroidVisibility);
            this.divider.setVisibility(sizeDividerAndroidVisibility);
            TextViewBindingAdapter.setText(this.sizeLabel, viewModelSize);
            this.sizeLabel.setTextColor(largeSizeAndroidTextColorRowProductListItemColor);
            this.sizeLabel.setVisibility(presentLargeSizeAndroidVisibility);
            // The style string picked by the selection goes to BindingAdapter.setTextStyle after
            // the text, colour and visibility are set.
            BindingAdapter.setTextStyle(this.sizeLabel, viewModelSizeLabelString);
        }
    }

    public static RowProductListSizeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's tag throws RuntimeException naming the tag found.
        if (!"layout/row_product_list_size_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowProductListSizeBinding(bindingComponent, view);
    }
}
