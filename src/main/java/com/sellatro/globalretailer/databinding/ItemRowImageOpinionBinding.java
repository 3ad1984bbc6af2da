/*
 * Binds a poll option row to an OpinionPollOptionExpressViewModel: the option's image and the
 * checked state of its check box. setViewModel registers the model in observed slot 0 and sets bit
 * 0x1, and invalidateAll sets bit 0x2. executeBindings takes and clears both under the lock and,
 * if either is set, reads isCheckedAns and getOptionText and applies them. Image loading goes to
 * BindingAdapter.loadImageWithPlaceholderAndSignature in this package, with null for its last four
 * arguments. A null view model leaves the box unchecked and passes a null image string.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.RequestManager;
import com.sellatro.globalretailer.opinionpoll.express.viewmodel.OpinionPollOptionExpressViewModel;

public class ItemRowImageOpinionBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private OpinionPollOptionExpressViewModel viewModel;
    public final CheckBox checkBox;
    private final ImageView imageView;
    private final LinearLayout rootLayout;
    /**
     * Bit 0x1 means a new view model or property id 0, and bit 0x2 a full rebind; starts all ones
     * and the constructor narrows it to 0x2.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = null;
    }

    public ItemRowImageOpinionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Three slots: 0 root layout, 1 image, 2 check box; none are found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.checkBox = (CheckBox) bindings[2];
        this.checkBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full rebind replaces any pending bits with 0x2, which the 0x3 mask in
            // executeBindings still accepts.
            dirtyFlags = 0x2L;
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
        // Only variable id 42 is stored; any other id returns false.
        if (42 == variableId) {
            setViewModel((OpinionPollOptionExpressViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(OpinionPollOptionExpressViewModel viewModel) {
        // Observation in slot 0 moves to the new model, so the previous one's changes are no
        // longer heard.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    public OpinionPollOptionExpressViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((OpinionPollOptionExpressViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(OpinionPollOptionExpressViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only property id 0 marks the row dirty; other property ids return false and are not
            // applied.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock, so a mark set during the pass waits for the next
            // one.
            this.dirtyFlags = 0;
        }
        boolean viewModelChecked = false;
        String viewModelOptionImage = null;
        OpinionPollOptionExpressViewModel viewModel = this.viewModel;

        // Example: flags 0x1 after setViewModel, and 0x1 & 0x3 is 1, so both values are read; with
        // flags 0 the views are left alone.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelChecked = viewModel.isCheckedAns();
                viewModelOptionImage = viewModel.getOptionText();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapter.loadImageWithPlaceholderAndSignature(this.imageView, viewModelOptionImage, (RequestManager) null, (String) null, (String) null, (Integer) null);
            // Runs on every pass that has a pending bit, so each rebind restores the model's
            // checked value over whatever the box showed.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelChecked);
        }
    }

    public static ItemRowImageOpinionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's marker by throwing a RuntimeException that
        // shows the tag found.
        if (!"layout/item_row_image_opinion_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRowImageOpinionBinding(bindingComponent, view);
    }


}
