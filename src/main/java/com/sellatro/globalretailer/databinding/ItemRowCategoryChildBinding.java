/*
 * Binds a category child row: a container and a label whose click listener and text both come from
 * an observable view model. Setting the view model registers it for change notifications and marks
 * it dirty, and a notification with field id 0 from the view model also marks it dirty.
 * executeBindings then reads the name and click listener and applies them whenever the view model
 * bit or the full-rebind bit is set.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatro.globalretailer.BR;
import com.sellatro.globalretailer.category.viewModel.CategoryChildViewModel;

public class ItemRowCategoryChildBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final LinearLayout container;
    public final TextView label;
    // variables
    private CategoryChildViewModel viewModel;
    // runtime
    private long dirtyFlags = -1;

    public ItemRowCategoryChildBinding(DataBindingComponent bindingComponent, View root) {
        // One observed slot, used for the view model.
        super(bindingComponent, root, 1);
        // Index 0 is the container and index 1 the label.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.label = (android.widget.TextView) bindings[1];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invalidate generated function
     */
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full rebind and 0x1 marks the view model; both fall under the 0x3
            // mask in executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * is pending bindings generated function
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * set variables generated function
     */
    @Override
    public boolean setVariable(final int variableId, Object variable) {
        boolean variableSet = true;
        // Only the view model id is accepted. Any other id returns false, and a value of the wrong
        // type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((CategoryChildViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * variable setters generated function
     */
    public void setViewModel(CategoryChildViewModel viewModel) {
        // Registers the new view model in slot 0 before storing it, replacing the earlier
        // registration, so change notifications from it reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * bind a view after checking its layout tag, generated function
     */
    public static ItemRowCategoryChildBinding bind(final View view, final DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        if (!"layout/item_row_category_child_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ItemRowCategoryChildBinding(bindingComponent, view);
    }

    /**
     * field change handler for the observed view model
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot 0 is the only slot; any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((CategoryChildViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(final CategoryChildViewModel viewModel, final int fieldId) {
        switch (fieldId) {
            // Only field id 0 from the view model schedules a rebind; changes reported under other
            // ids are ignored.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * performs the binding changes, generated function
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock, so a notification that arrives mid-pass sets a
            // bit for the next pass.
            this.dirtyFlags = 0;
        }
        // Model Variables
        CategoryChildViewModel viewModel = this.viewModel;
        // View Variables

        String name = null;
        View.OnClickListener clickListener = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null view model both the name and the listener stay null, so the rebind
            // clears the label text and removes the click listener.
            if (viewModel != null) {
                // read viewModel.name
                name = viewModel.getCategoryName();
                // read viewModel.clickListener
                clickListener = viewModel.getOnClickListener();
            }
        }
        // Both views are refreshed together, so any view model change reapplies the click listener
        // as well as the text.
        if ((dirtyFlags & 0x3L) != 0) {
            this.container.setOnClickListener(clickListener);
            TextViewBindingAdapter.setText(this.label, name);
        }
    }
}
