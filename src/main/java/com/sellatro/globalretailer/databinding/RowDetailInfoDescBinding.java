/*
 * Binds a description row from a RowDetailInfoViewModel, writing the model's title into a single
 * text view. The layout's web view is located by its id only and receives no value from this
 * binding. The model is observed through slot 0, so a field-id-0 notification or a new model sets
 * dirty bit 1. The text is then rewritten on the next executeBindings.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatro.globalretailer.BR;
import com.sellatro.globalretailer.R;
import com.sellatro.globalretailer.productlisting.viewmodel.RowDetailInfoViewModel;

public class RowDetailInfoDescBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no binding expression to their slot in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final LinearLayout rootLayout;
    public final TextView descText;
    public final WebView descWebView;

    static {
        // descWebView lands at index 2, after the two tagged views at 0 and 1.
        sViewsWithIds.put(R.id.descWebView, 2);
    }

    private long mDirtyFlags = -1L;
    private RowDetailInfoViewModel mRowDetailInfoViewModel;

    public RowDetailInfoDescBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descText = (TextView) bindings[1];
        this.descText.setTag(null);
        // No setTag(null) here: the web view is found by id, so it carries no binding tag to
        // clear.
        this.descWebView = (WebView) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        super.requestRebind();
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
        // Variable id BR.rowDetailInfoViewModel is this row's own, so a single setVariable call can feed
        // whichever row layout was inflated.
        if (BR.rowDetailInfoViewModel == variableId) {
            this.setRowDetailInfoViewModel((RowDetailInfoViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setRowDetailInfoViewModel(RowDetailInfoViewModel RowDetailInfoViewModel) {
        // Moves the slot-0 listener to the new model, so its field-id-0 notifications can set bit
        // 1.
        this.updateRegistration(0, RowDetailInfoViewModel);
        this.mRowDetailInfoViewModel = RowDetailInfoViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.rowDetailInfoViewModel);
        super.requestRebind();
    }

    public RowDetailInfoViewModel getRowDetailInfoViewModel() {
        return mRowDetailInfoViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                // Falls through to default carrying the result of case 0. Any other slot returns
                // false.
                changed = this.onChangeRowDetailInfoViewModel((RowDetailInfoViewModel) object, fieldId);
            default:
                return changed;
        }
    }

    private boolean onChangeRowDetailInfoViewModel(RowDetailInfoViewModel object, int fieldId) {
        // Only field id 0 marks the row dirty.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        RowDetailInfoViewModel viewModel = this.mRowDetailInfoViewModel;
        String description = null;
        // descText receives getTitle(). A null model sets the text to null.
        if ((dirtyFlags & 3L) != 0L && viewModel != null) {
            description = viewModel.getTitle();
        }

        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.descText, description);
        }

    }

    /**
     * Throws unless the root is tagged "layout/row_detail_info_desc_0".
     */
    public static RowDetailInfoDescBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/row_detail_info_desc_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new RowDetailInfoDescBinding(bindingComponent, view);
        }
    }
}
