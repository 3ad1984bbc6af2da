/*
 * Binds a gift-coupon row's single label to a GiftCouponViewModel, setting its text from the
 * formatted price, its text color, and a background drawable chosen by selection state. The model
 * is observed in slot 0 and each notification field id sets its own dirty bit (0 sets 1, 5 sets 2,
 * 67 sets 4), while invalidateAll sets bit 8. executeBindings reads and clears the bits and
 * applies each property only when a bit it depends on is set, so a single property change updates
 * only the matching attribute.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatro.globalretailer.gift.viewmodel.GiftCouponViewModel;

public class RowGiftCouponLoyaltyBinding extends ViewDataBinding {
    public final TextView label;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout container;
    private GiftCouponViewModel viewModel;
    private long mDirtyFlags = -1;

    public RowGiftCouponLoyaltyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is part of every mask in executeBindings (15, 13, 11, 9), so a full refresh
            // updates text, color and background.
            this.mDirtyFlags = 8L;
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
        // Only variable id 42 is accepted; others return false and change nothing.
        if (42 == variableId) {
            this.setViewModel((GiftCouponViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(GiftCouponViewModel viewModel) {
        // Moves the observer to the new model so its field notifications reach onViewModelChange
        // and the old model's no longer do.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(42);
        super.requestRebind();
    }

    public GiftCouponViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onViewModelChange((GiftCouponViewModel) object, fieldId);
            default:
                return false;
        }
    }

    // Each observed property of the view model marks its own dirty bit.
    private boolean onViewModelChange(GiftCouponViewModel couponViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else if (fieldId == 5) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else if (fieldId == 67) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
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

        GiftCouponViewModel viewModel = this.viewModel;
        String labelText2 = null;
        int labelTypedValue3 = 0;
        Drawable labelBackground5 = null;
        // Mask 15 covers every bit, so the whole computation is skipped when nothing is dirty.
        long modelRequiredDirtyFlags = dirtyFlags & 15L;
        if (modelRequiredDirtyFlags != 0L) {
            // 13 = 1|4|8: the text color follows a new model, field 67 or a full refresh. For
            // example, a field-67 notice leaves flags at 4; 4 & 13 = 4 updates the color, while 4
            // & 11 and 4 & 9 are 0, so the background and text stay.
            if ((dirtyFlags & 13L) != 0L) {
                if (viewModel != null) {
                    labelTypedValue3 = viewModel.getTextColor();
                }
            }

            // 11 = 1|2|8: the background follows a new model, field 5 or a full refresh.
            long labelBackgroundDirtyFlags = dirtyFlags & 11L;
            if (labelBackgroundDirtyFlags != 0L) {
                // A null model counts as state 0, so only a state of exactly 1 picks the first
                // drawable; any other value, or no model, gets the second.
                boolean selectionState = (viewModel == null ? 0 : viewModel.getSelectionState()) == 1;
                if (labelBackgroundDirtyFlags != 0L) {
                    if (selectionState) {
                        dirtyFlags |= 32L;
                    } else {
                        dirtyFlags |= 16L;
                    }
                }

                // Each rebind of the background loads the drawable again through the label's
                // resources.
                labelBackground5 = selectionState ? getDrawableFromResource(this.label, 2131230809) : getDrawableFromResource(this.label, 2131230810);
            }

            // 9 = 1|8: the price text changes only with a new model or a full refresh, not on
            // field 5 or 67 notices.
            if ((dirtyFlags & 9L) != 0L) {
                if (viewModel != null) {
                    labelText2 = viewModel.getFormattedPrice();
                }
            }
        }

        if ((modelRequiredDirtyFlags & 11L) != 0L) {
            ViewBindingAdapter.setBackground(this.label, labelBackground5);
        }

        if ((dirtyFlags & 9L) != 0L) {
            TextViewBindingAdapter.setText(this.label, labelText2);
        }

        if ((dirtyFlags & 13L) != 0L) {
            this.label.setTextColor(labelTypedValue3);
        }

    }

    public static RowGiftCouponLoyaltyBinding bind(View view, DataBindingComponent component) {
        // A tag mismatch, including a missing tag, throws with the actual tag in the message.
        if (!"layout/row_gift_coupon_loyalty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new RowGiftCouponLoyaltyBinding(component, view);
        }
    }
}
