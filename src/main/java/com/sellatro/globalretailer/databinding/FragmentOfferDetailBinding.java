/*
 * Binds the offer detail layout to an OfferViewModel. The constructor collects the views from the
 * inflated tree. setViewModel stores the model and sets a dirty bit. executeBindings then reads
 * the model's getters and pushes text, visibility, padding and a click listener into the views.
 * One long of dirty bits is guarded by the object's lock: bit 1 marks a new view model, bit 2
 * marks a full invalidation, and executeBindings clears both before applying them. The static
 * inflate and bind methods create instances.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatro.globalretailer.BR;
import com.sellatro.globalretailer.R;
import com.sellatro.globalretailer.offers.viewmodels.OfferViewModel;

public class FragmentOfferDetailBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps three view ids to binding slots 14, 15 and 16. These views are found by id rather
        // than by binding tag, which is why the constructor gives their fields no setTag(null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view2, 14);
        sViewsWithIds.put(R.id.textView, 15);
        sViewsWithIds.put(R.id.recyclerViewEntityCriteria, 16);
    }

    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView offerTitle;
    @NonNull
    public final TextView offerCode;
    @NonNull
    public final TextView offerExpiry;
    @NonNull
    private final LinearLayout criteriaContainer;
    /**
     * Slot 1. Only executeBindings uses it, to set padding after a full invalidation.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView offerDescription;
    @NonNull
    public final TextView offerValidity;
    @NonNull
    public final RecyclerView recyclerViewEntityCriteria;
    @NonNull
    public final TextView offerTitleSecond;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView offerPriceLabel;
    @NonNull
    public final TextView offerDiscount;
    @NonNull
    public final TextView offerCodeSecond;
    @NonNull
    public final TextView offerDetailText;
    @NonNull
    public final TextView offerExpiryValue;
    @NonNull
    public final View divider;
    /**
     * A null model leaves every value computed in executeBindings null, so text views get null
     * text and the button loses its listener.
     */
    private OfferViewModel viewModel;
    /**
     * Starts at -1, but the constructor's invalidateAll call replaces it with 2 before any pass
     * runs.
     */
    private long mDirtyFlags = -1;

    public FragmentOfferDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects 17 slots. The casts below depend on this slot order, and a layout view of
        // another type in a slot throws ClassCastException here.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.actionButton = (Button) bindings[13];
        this.actionButton.setTag(null);
        this.offerTitle = (TextView) bindings[5];
        this.offerTitle.setTag(null);
        this.offerCode = (TextView) bindings[7];
        this.offerCode.setTag(null);
        this.offerExpiry = (TextView) bindings[9];
        this.offerExpiry.setTag(null);
        this.criteriaContainer = (LinearLayout) bindings[0];
        this.criteriaContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.offerDescription = (TextView) bindings[3];
        this.offerDescription.setTag(null);
        this.offerValidity = (TextView) bindings[4];
        this.offerValidity.setTag(null);
        this.recyclerViewEntityCriteria = (RecyclerView) bindings[16];
        this.offerTitleSecond = (TextView) bindings[6];
        this.offerTitleSecond.setTag(null);
        this.labelView = (TextView) bindings[15];
        this.offerPriceLabel = (TextView) bindings[12];
        this.offerPriceLabel.setTag(null);
        this.offerDiscount = (TextView) bindings[11];
        this.offerDiscount.setTag(null);
        this.offerCodeSecond = (TextView) bindings[8];
        this.offerCodeSecond.setTag(null);
        this.offerDetailText = (TextView) bindings[2];
        this.offerDetailText.setTag(null);
        this.offerExpiryValue = (TextView) bindings[10];
        this.offerExpiryValue.setTag(null);
        this.divider = (View) bindings[14];
        // Ties the root view to this binding. The invalidateAll that follows schedules a first
        // pass with bit 2, so padding and all texts are set once even without a view model.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags rather than ORing into them, so a pending bit 1 is dropped. That loses
     * nothing, because bit 2 alone still passes the 3 mask in executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set. It reads under the same lock that setViewModel and
        // executeBindings use.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            else {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is accepted; any other id returns false and changes nothing. For that
        // id, an object that is not an OfferViewModel throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((OfferViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OfferViewModel viewModel) {
        // No observable registration is made here, and onFieldChange always returns false. Changes
        // inside the model therefore reach the views only when setViewModel is called again.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // BR.viewModel is the same variable id that setVariable checks.
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings instead of running it now, so several setter calls before the
        // next frame end in one pass.
        super.requestRebind();
    }

    public OfferViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so there is never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags under the lock. A setViewModel call during this pass sets
        // a fresh bit and gets its own pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String offerCodeString = null;
        // The field is read once; every getter below uses this snapshot.
        OfferViewModel viewModelGetEntityCode = this.viewModel;
        View.OnClickListener offerViewModelActionClick = null;
        String stringPlural = null;
        String offerPriceValue = null;
        String stringPluralJ = null;
        String offerValidityString = null;
        String offerPriceLabel = null;
        String offerDescriptionString = null;
        // Mask 3 covers bit 1 (new model) and bit 2 (full invalidation). Example: the constructor
        // leaves 2, setViewModel adds 1, and 3 & 3 is non-zero, so all getters run.
        if ((3 & dirtyFlags) != 0) {
            if (viewModelGetEntityCode != null) {
                offerCodeString = viewModelGetEntityCode.getThumbnailUrl();
            }
            if (viewModelGetEntityCode != null) {
                stringPlural = viewModelGetEntityCode.getExpiryDate();
            }
            if (viewModelGetEntityCode != null) {
                offerViewModelActionClick = viewModelGetEntityCode.getOfferClickListener();
            }
            if (viewModelGetEntityCode != null) {
                offerPriceValue = viewModelGetEntityCode.getCategory();
            }
            if (viewModelGetEntityCode != null) {
                stringPluralJ = viewModelGetEntityCode.getValidityTime();
            }
            if (viewModelGetEntityCode != null) {
                offerValidityString = viewModelGetEntityCode.getImageUrl();
            }
            if (viewModelGetEntityCode != null) {
                offerPriceLabel = viewModelGetEntityCode.getCriteriaDescription();
            }
            if (viewModelGetEntityCode != null) {
                offerDescriptionString = viewModelGetEntityCode.getDiscountText();
            }
        }
        // Getters map to views as follows: getImageUrl feeds offerTitle and offerTitleSecond,
        // getThumbnailUrl feeds offerCode and offerCodeSecond, getExpiryDate feeds offerExpiry and
        // offerExpiryValue, and getDiscountText feeds offerPriceLabel and offerDiscount. With a
        // null model, every one of these views receives null.
        if ((3 & dirtyFlags) != 0) {
            // Passing null, as happens with no model, removes any earlier click listener from the
            // button.
            this.actionButton.setOnClickListener(offerViewModelActionClick);
            BindingAdapter.setVisibleWhenNotEmpty(this.offerTitle, offerValidityString);
            BindingAdapter.setVisibleWhenNotEmpty(this.offerCode, offerCodeString);
            BindingAdapter.setVisibleWhenNotEmpty(this.offerExpiry, stringPlural);
            TextViewBindingAdapter.setText(this.offerDescription, offerPriceValue);
            TextViewBindingAdapter.setText(this.offerValidity, stringPluralJ);
            TextViewBindingAdapter.setText(this.offerTitleSecond, offerValidityString);
            BindingAdapter.setVisibleWhenNotEmpty(this.offerTitleSecond, offerValidityString);
            TextViewBindingAdapter.setText(this.offerPriceLabel, offerDescriptionString);
            BindingAdapter.setVisibleWhenNotEmpty(this.offerPriceLabel, offerDescriptionString);
            BindingAdapter.setVisibleWhenNotEmpty(this.offerDiscount, offerDescriptionString);
            TextViewBindingAdapter.setText(this.offerCodeSecond, offerCodeString);
            BindingAdapter.setVisibleWhenNotEmpty(this.offerCodeSecond, offerCodeString);
            TextViewBindingAdapter.setText(this.offerDetailText, offerPriceLabel);
            TextViewBindingAdapter.setText(this.offerExpiryValue, stringPlural);
            BindingAdapter.setVisibleWhenNotEmpty(this.offerExpiryValue, stringPlural);
        }
        // Padding depends only on bit 2. It is applied on construction and on each invalidateAll,
        // but not when setViewModel alone sets flags to 1. getDimension returns pixels, and that
        // value is what setPaddingDp receives.
        if ((dirtyFlags & 2) != 0) {
            BindingAdapter.setPaddingDp(this.rootLayout, this.rootLayout.getResources().getDimension(2131165402));
        }
    }

    @NonNull
    public static FragmentOfferDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOfferDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout by its numeric resource id. The cast throws ClassCastException if
        // DataBindingUtil returns a binding of another class.
        return (FragmentOfferDetailBinding) DataBindingUtil.inflate(inflater, 2131492948, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentOfferDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this exact string is accepted. A null or different tag
        // throws RuntimeException with the tag in the message.
        if ("layout/fragment_offer_detail_0".equals(view.getTag())) {
            return new FragmentOfferDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
