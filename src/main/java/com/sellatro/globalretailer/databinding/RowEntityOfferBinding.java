/*
 * Binds a label and value pair from an OfferEntityCriteriaViewModel into two text views. No
 * observable slot is reserved and the model is never registered. Only
 * setOfferEntityCriteriaViewModel or invalidateAll sets dirty bits, so changes inside the model
 * are not picked up on their own. executeBindings reads and clears the bits under the lock and
 * writes both texts in one pass.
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
import com.sellatro.globalretailer.offers.viewmodels.OfferEntityCriteriaViewModel;

public class RowEntityOfferBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;
    public final TextView valueText;
    public final TextView labelText;
    private OfferEntityCriteriaViewModel mOfferCriteriaViewModel;

    public RowEntityOfferBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observable slots, which matches onFieldChange returning false.
        super(bindingComponent, root, 0);
        // Three tagged views by index: 0 root layout, 1 label text, 2 value text.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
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
        // Variable id BR.offerEntityCriteriaViewModel is this row's own.
        if (BR.offerEntityCriteriaViewModel == variableId) {
            this.setOfferEntityCriteriaViewModel((OfferEntityCriteriaViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setOfferEntityCriteriaViewModel(OfferEntityCriteriaViewModel OfferEntityCriteriaViewModel) {
        // Unlike the other row setters, no updateRegistration call is made. A null model clears
        // both texts on the next pass.
        this.mOfferCriteriaViewModel = OfferEntityCriteriaViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.offerEntityCriteriaViewModel);
        super.requestRebind();
    }

    public OfferEntityCriteriaViewModel getOfferEntityCriteriaViewModel() {
        return mOfferCriteriaViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        OfferEntityCriteriaViewModel viewModel = this.mOfferCriteriaViewModel;
        String label = null;
        String value = null;
        // Both texts stay null when the model is null, so a cleared model blanks the row.
        if ((dirtyFlags & 3L) != 0L && viewModel != null) {
            label = viewModel.getLabel();
            value = viewModel.getValue();
        }

        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.valueText, value);
            TextViewBindingAdapter.setText(this.labelText, label);
        }

    }

    /**
     * Throws unless the root's tag is "layout/row_entity_offer_0".
     */
    public static RowEntityOfferBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/row_entity_offer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new RowEntityOfferBinding(bindingComponent, view);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
