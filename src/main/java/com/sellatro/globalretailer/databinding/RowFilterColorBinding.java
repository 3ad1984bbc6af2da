/*
 * Binds a color-filter row, two ImageViews in a ConstraintLayout, to a RowColorViewModel. The icon
 * is filled through BindingAdapter.loadImageOrResource with the model's color name and Glide
 * RequestManager, and the badge's visibility comes from the model. The model is observed in slot
 * 0: setViewModel and a field-0 notification set dirty bit 1, invalidateAll sets bit 2, and
 * executeBindings updates both views whenever either bit is set.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.sellatro.globalretailer.productlisting.viewmodel.RowColorViewModel;

public class RowFilterColorBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final ImageView badgeView;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private RowColorViewModel viewModel;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1;

    public RowFilterColorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Three views are mapped by layout tag: index 0 is the root, 1 the icon and 2 the badge;
        // the field assignments below do not follow index order.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.badgeView = (ImageView) bindings[2];
        this.badgeView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 42 is handled; other ids leave the binding unchanged and return false.
        if (42 == variableId) {
            this.setViewModel((RowColorViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(RowColorViewModel viewModel) {
        // Moves the observer from the previous model to this one before storing it, so a replaced
        // model no longer marks this row dirty.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(42);
        super.requestRebind();
    }

    public RowColorViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onViewModelChange((RowColorViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onViewModelChange(RowColorViewModel colorViewModel, int fieldId) {
        // Field id 0 is the only notification that triggers a rebind here; any other id returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        RowColorViewModel viewModel = this.viewModel;
        RequestManager requestManager7 = null;
        int visibility6 = 0;
        String imageUrl4 = null;
        // Mask 3 covers bit 1 (model set or changed) and bit 2 (full refresh). For example, after
        // only setViewModel the flags are 1, and 1 & 3 = 1, so both views update.
        long modelRequiredDirtyFlags = dirtyFlags & 3L;
        if (modelRequiredDirtyFlags != 0L) {
            if (viewModel != null) {
                requestManager7 = viewModel.getGlide();
                // The value goes straight to setVisibility, so the model has to return a View
                // visibility constant.
                visibility6 = viewModel.getSelectedVisibility();
                imageUrl4 = viewModel.getColorName();
            }
        }

        if (modelRequiredDirtyFlags != 0L) {
            // With a null model the loader gets a null name and a null RequestManager, and the
            // badge gets 0, which is View.VISIBLE.
            BindingAdapter.loadImageOrResource(iconView, imageUrl4, requestManager7, 0);
            this.badgeView.setVisibility(visibility6);
        }

    }

    public static RowFilterColorBinding bind(View view, DataBindingComponent component) {
        // Rejects any view whose tag differs from this layout's marker, including a view with no
        // tag.
        if (!"layout/row_filter_color_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new RowFilterColorBinding(component, view);
        }
    }
}
