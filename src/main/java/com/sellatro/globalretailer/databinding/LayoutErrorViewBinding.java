/*
 * Keeps the shared error view in step with an ErrorViewModel. setViewModel stores the model and
 * subscribes to it, and executeBindings copies its icon drawable, title and message onto an image
 * and two texts. dirtyFlags, guarded by the binding's lock, holds 1 for a new or changed model and
 * 2 for a full invalidate; it starts at -1 so the first pass runs even with no model. Setters and
 * change callbacks only set bits and request a rebind; the views update later.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatro.globalretailer.BR;
import com.sellatro.globalretailer.commons.viewmodel.ErrorViewModel;

/**
 * Binds an ErrorViewModel to the error view that screens include: its icon, title and message.
 */
public class LayoutErrorViewBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mboundView0;

    private final ImageView mboundView1;

    private final TextView mboundView2;

    private final TextView mboundView3;

    private ErrorViewModel viewModel;

    private long dirtyFlags = -1;

    public LayoutErrorViewBinding(DataBindingComponent bindingComponent, View root) {
        // One observed object, the error model, held in slot 0.
        super(bindingComponent, root, 1);
        // All four views are found by binding tags, in index order: root layout, icon, title,
        // message.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writes 2 over whatever was pending; the 0x3 mask in executeBindings still catches
            // it.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ErrorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ErrorViewModel viewModel) {
        // Re-targets the change listener from the old model to the new one before the field is
        // replaced.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public ErrorViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ErrorViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ErrorViewModel viewModel, int fieldId) {
        // Only a whole-object notifyChange refreshes the view; notifying a single property such as
        // the title returns false and changes nothing on screen.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under one lock, so no change is lost between reading and clearing
            // the bits.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Drawable viewModelIcon = null;
        String viewModelTitle = null;
        String viewModelMessage = null;
        ErrorViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // With no model, the icon, title and message all bind to null, which blanks the image
            // and both texts.
            if (viewModel != null) {
                // read viewModel.icon
                viewModelIcon = viewModel.getIcon();
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
                // read viewModel.message
                viewModelMessage = viewModel.getMessage();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null drawable clears the icon rather than keeping the old one.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, viewModelIcon);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelTitle);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelMessage);
        }
    }

    public static LayoutErrorViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of layout_error_view is accepted; anything else throws before mapBindings
        // casts its children.
        if (!"layout/layout_error_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutErrorViewBinding(bindingComponent, view);
    }
}
