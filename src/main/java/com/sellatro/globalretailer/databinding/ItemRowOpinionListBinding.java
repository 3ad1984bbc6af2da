/*
 * Binds a poll list row to an OpinionPollListViewModel: the poll name goes to the primary text,
 * the expiry text and its visibility to the secondary text, and the row click listener to the
 * inner layout. setViewModel registers the model in observed slot 0 and sets bit 0x1, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the lock and writes
 * all four view properties whenever either bit is pending. A null view model clears both texts and
 * the listener and sets visibility 0.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatro.globalretailer.opinionpoll.list.viewmodel.OpinionPollListViewModel;

public class ItemRowOpinionListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private OpinionPollListViewModel viewModel;
    public final TextView primaryTextView;
    public final TextView secondaryTextView;
    private final CardView cardView;
    private final LinearLayout contentLayout;
    /**
     * Bit 0x1 means a new view model or property id 0, and bit 0x2 a full rebind; starts all ones
     * until the constructor sets 0x2.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = null;
    }

    public ItemRowOpinionListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Four slots: 0 card, 1 content layout, 2 secondary text, 3 primary text, in a different
        // order from the fields.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[0];
        // Tags of the mapped views are cleared once they are held in fields.
        this.cardView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.primaryTextView = (TextView) bindings[3];
        this.primaryTextView.setTag(null);
        this.secondaryTextView = (TextView) bindings[2];
        this.secondaryTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 rather than ORing, since a full rebind covers any other pending bit.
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
            setViewModel((OpinionPollListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(OpinionPollListViewModel viewModel) {
        // Moves observation in slot 0 to the new model before storing it.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    public OpinionPollListViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((OpinionPollListViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(OpinionPollListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only property id 0 marks the row dirty; other property ids return false and do not
            // refresh the row.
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
            // Reads and clears the bits as one step under the lock so a concurrent mark is kept
            // for the next pass.
            this.dirtyFlags = 0;
        }
        int viewModelPrimaryVisibility = 0;
        String viewModelLabel = null;
        String viewModelName = null;
        View.OnClickListener viewModelRowClickHandler = null;
        OpinionPollListViewModel viewModel = this.viewModel;

        // Example: flags 0x2 after the constructor, and 0x2 & 0x3 is 2, so the four values are
        // read if a model is present, otherwise the defaults stay.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelLabel = viewModel.getExpiryText();
                viewModelPrimaryVisibility = viewModel.getExpiryVisibility();
                viewModelName = viewModel.getPollName();
                viewModelRowClickHandler = viewModel.getOnClickListener();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The listener goes on the inner content layout rather than the card root.
            this.contentLayout.setOnClickListener(viewModelRowClickHandler);
            TextViewBindingAdapter.setText(this.primaryTextView, viewModelName);
            TextViewBindingAdapter.setText(this.secondaryTextView, viewModelLabel);
            // The expiry line is hidden when the poll has no end time.
            this.secondaryTextView.setVisibility(viewModelPrimaryVisibility);
        }
    }

    public static ItemRowOpinionListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's marker, so a binding is never built over
        // another layout.
        if (!"layout/item_row_opinion_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRowOpinionListBinding(bindingComponent, view);
    }


}
