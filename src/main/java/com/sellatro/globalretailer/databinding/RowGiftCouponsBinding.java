/*
 * Binds a gift-card row, a CheckBox and three TextViews in a ConstraintLayout, to a
 * GiftcardsViewModel by copying four text values from it. The model is set through setVariable
 * with BR.viewModel or through setViewModel, either of which sets dirty bit 1. invalidateAll sets
 * bit 2, and executeBindings rewrites all four texts when either bit is set. The model is not
 * registered as observable, so changes inside it appear only after another setViewModel or
 * invalidateAll.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sellatro.globalretailer.BR;
import com.sellatro.globalretailer.cart.addresses.viewmodels.GiftcardsViewModel;

public class RowGiftCouponsBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout container;
    private GiftcardsViewModel viewModel;
    private long mDirtyFlags = -1;

    public RowGiftCouponsBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, matching setViewModel's lack of registration and onFieldChange's
        // constant false.
        super(bindingComponent, root, 0);
        // Five views are mapped by layout tag; indices follow layout order, so firstText is 3 and
        // secondText is 2.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.checkBox = (CheckBox) bindings[1];
        this.checkBox.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.firstText = (TextView) bindings[3];
        this.firstText.setTag(null);
        this.secondText = (TextView) bindings[2];
        this.secondText.setTag(null);
        this.thirdText = (TextView) bindings[4];
        this.thirdText.setTag(null);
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
        // Matched against the generated BR.viewModel id; any other id returns false and leaves the
        // model as it is.
        if (BR.viewModel == variableId) {
            this.setViewModel((GiftcardsViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(GiftcardsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 falls inside mask 3 used by executeBindings, so the next pass rewrites every
            // text.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        GiftcardsViewModel viewModel = this.viewModel;
        String thirdLabel = null;
        String checkBoxLabel = null;
        String firstLabel = null;
        String secondLabel = null;
        long modelRequiredDirtyFlags = dirtyFlags & 3L;
        // A null model leaves all four labels null, so every text is cleared.
        if (modelRequiredDirtyFlags != 0 && viewModel != null) {
            checkBoxLabel = viewModel.getCheckBoxText();
            firstLabel = viewModel.getFirstLineText();
            secondLabel = viewModel.getSecondLineText();
            thirdLabel = viewModel.getThirdLineText();
        }

        if (modelRequiredDirtyFlags != 0) {
            // The checkbox label goes through the TextView adapter, which works because CheckBox
            // is a TextView subclass.
            TextViewBindingAdapter.setText(this.checkBox, checkBoxLabel);
            TextViewBindingAdapter.setText(this.firstText, firstLabel);
            TextViewBindingAdapter.setText(this.secondText, secondLabel);
            TextViewBindingAdapter.setText(this.thirdText, thirdLabel);
        }

    }

    public static RowGiftCouponsBinding bind(View view, DataBindingComponent component) {
        // Rejects any view not tagged with this layout's marker, including untagged views.
        if (!"layout/row_gift_coupons_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new RowGiftCouponsBinding(component, view);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no model registered, no field change can arrive here; returning false means no
        // rebind is scheduled.
        return false;
    }
}
