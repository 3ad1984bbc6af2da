/*
 * Data binding for a row with a check box. It holds an OpinionPollOptionExpressViewModel, listens
 * to it, and copies its option text and checked state onto the check box. Pending work is tracked
 * as bits in dirtyFlags, and executeBindings applies it on the next rebind: bit 1 means the view
 * model was set or changed as a whole, and bit 2 means invalidateAll. The bind factory checks the
 * root's layout tag first.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.sellatro.globalretailer.BR;
import com.sellatro.globalretailer.opinionpoll.express.viewmodel.OpinionPollOptionExpressViewModel;

/**
 * Binds a text opinion option row to an OpinionPollOptionExpressViewModel: the option text on a
 * check box that shows whether the option is chosen.
 */
public class ItemRowTextOpinionBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mboundView0;

    public final CheckBox checkBox;
    private OpinionPollOptionExpressViewModel viewModel;

    /**
     * The constructor's invalidateAll call replaces this with 2, so the first pass runs with bit 2
     * set.
     */
    private long dirtyFlags = -1;

    public ItemRowTextOpinionBinding(DataBindingComponent bindingComponent, View root) {
        // 1 is the number of observed local fields: just the view model, at index 0.
        super(bindingComponent, root, 1);
        // Collects the two tagged views from the inflated layout: the root at index 0 and the
        // check box at index 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the marker tags that mapBindings looked up.
        this.mboundView0.setTag(null);
        this.checkBox = (CheckBox) bindings[1];
        this.checkBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 rather than OR-ing it in; executeBindings' 0x3 mask accepts it even with
            // no view model.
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
        // Any other variable id returns false, telling the caller that this layout has no such
        // variable.
        if (BR.viewModel == variableId) {
            setViewModel((OpinionPollOptionExpressViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(OpinionPollOptionExpressViewModel viewModel) {
        // Moves the change listener from the previous view model to this one; with null, the
        // listener is only removed.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings instead of running it now.
        super.requestRebind();
    }

    public OpinionPollOptionExpressViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((OpinionPollOptionExpressViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(OpinionPollOptionExpressViewModel viewModel, int fieldId) {
        // Only a whole-object change (BR._all) marks the row dirty. A single property notification
        // returns false and leaves the views as they are.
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
            // Reads and clears the flags under the lock, so a change that arrives during binding
            // sets new bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelIsCheckedAns = false;
        String viewModelOptionText = null;
        OpinionPollOptionExpressViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // With no view model, the text is null and the box unchecked.
            if (viewModel != null) {
                // read viewModel.isCheckedAns
                viewModelIsCheckedAns = viewModel.isCheckedAns();
                // read viewModel.optionText
                viewModelOptionText = viewModel.getOptionText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.checkBox, viewModelOptionText);
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelIsCheckedAns);
        }
    }

    public static ItemRowTextOpinionBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_row_text_opinion_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRowTextOpinionBinding(bindingComponent, view);
    }
}
