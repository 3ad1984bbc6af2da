/*
 * Binds a ProductFilterViewModel to a card holding one text view, showing the model's title and
 * colouring text and card by its selected state. setViewModel, or setVariable with id 42, stores
 * the model, observes it as field 0 and sets dirty bit 0x1. A change notification from the model
 * comes back through onFieldChange to the same bit. Each mark requests a rebind, and
 * executeBindings later reads the model and writes the title and both colours.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.sellatro.globalretailer.productdetail.viewmodel.ProductFilterViewModel;

public class RowSimilarFilterBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final CardView card;

    public final TextView text;

    private ProductFilterViewModel viewModel;

    private long dirtyFlags = -1;

    public RowSimilarFilterBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed fields; the view model uses field slot 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        this.text = (TextView) bindings[1];
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-rebind flag; bit 0x1 marks the view model as changed, so the
            // mask 0x3 used in executeBindings() covers both.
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
        // Any id other than 42 returns false, so the caller knows the value was not applied.
        if (42 == variableId) {
            setViewModel((ProductFilterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ProductFilterViewModel viewModel) {
        // Moves the change listener from the previous model to this one, so the new model's
        // notifications reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    public ProductFilterViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((ProductFilterViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChange(ProductFilterViewModel ProductFilterViewModel, int fieldId) {
        // Only field id 0 marks the model dirty; other field ids return false and leave the flags
        // alone.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a change arriving during the update
        // sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelTextTitle = null;
        boolean viewModelSelected = false;
        int cardBackgroundColor = 0;
        int textColor = 0;
        ProductFilterViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves the title null and selected false, so the row shows no text in
            // the unselected colours.
            if (viewModel != null) {
                // read viewModel.textTitle
                viewModelTextTitle = viewModel.getTextTitle();
                // read viewModel.selected
                viewModelSelected = viewModel.isSelected();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelSelected) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }
            // colors are resolved from resource ids depending on the selection state
            textColor = viewModelSelected ? getColorFromResource(this.text, 2131099706) : getColorFromResource(this.text, 2131099776);
            // One resource id serves as both the selected text colour and the unselected card
            // colour, so the two swap: selected=true puts it on the text, selected=false puts it
            // on the card.
            cardBackgroundColor = viewModelSelected ? getColorFromResource(this.card, 2131099801) : getColorFromResource(this.card, 2131099706);
        }
        // After invalidateAll the flags are 2, and 2 & 0x3 = 2, so all three setters run; with
        // neither bit set the views keep their values.
        if ((dirtyFlags & 0x3L) != 0) {
            this.card.setCardBackgroundColor(cardBackgroundColor);
            TextViewBindingAdapter.setText(this.text, viewModelTextTitle);
            this.text.setTextColor(textColor);
        }
    }

    public static RowSimilarFilterBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/row_similar_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowSimilarFilterBinding(bindingComponent, view);
    }
}
