/*
 * Binds a drawer list row to a DrawerListViewModel with two click targets, the row layout and the
 * icon, each with its own listener. It also sets the title and subtitle texts, the title's
 * visibility, and the visibility of a badge layout and a divider. Bit 0x1 is set when the view
 * model is assigned or reports property id 0, and bit 0x2 by invalidateAll. executeBindings takes
 * and clears them under the lock and, when either is set, reads all seven values and writes all
 * seven view properties.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatro.globalretailer.BR;
import com.sellatro.globalretailer.drawer.viewmodel.DrawerListViewModel;

public class ItemRowOtherDrawerListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private DrawerListViewModel viewModel;
    public final ImageView iconView;
    public final LinearLayout badgeLayout;
    public final LinearLayout itemLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final View dividerView;
    /**
     * Bit 0x1 means a new view model or property id 0, and bit 0x2 a full rebind; starts all ones
     * until the constructor sets 0x2.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = null;
    }

    public ItemRowOtherDrawerListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Six slots: 0 row layout, 1 subtitle, 2 divider, 3 badge, 4 title, 5 icon; none are found
        // by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.iconView = (ImageView) bindings[5];
        this.iconView.setTag(null);
        this.badgeLayout = (LinearLayout) bindings[3];
        this.badgeLayout.setTag(null);
        this.itemLayout = (LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.titleView = (TextView) bindings[4];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[1];
        this.subtitleView.setTag(null);
        this.dividerView = (View) bindings[2];
        this.dividerView.setTag(null);
        setRootTag(root);
        // Marks a full rebind so the first pass writes every view, even with no view model yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because a full rebind already covers any pending
            // view-model bit.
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
        // This binding accepts variable id BR.viewModel, like the sibling rows.
        if (BR.viewModel == variableId) {
            setViewModel((DrawerListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(DrawerListViewModel viewModel) {
        // Moves observation in slot 0 to the new model, so the old one's changes stop marking this
        // row dirty.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public DrawerListViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((DrawerListViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(DrawerListViewModel ViewModel, int fieldId) {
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
            // Snapshot and clear under the lock, so bits set meanwhile are kept for the next pass.
            this.dirtyFlags = 0;
        }
        View.OnClickListener viewModelRowClickHandler = null;
        int viewModelBadgeVisibility = 0;
        int viewModelPrimaryVisibility = 0;
        int viewModelSecondaryVisibility = 0;
        String viewModelName = null;
        View.OnClickListener viewModelRowClickPlusHandler = null;
        String viewModelLabel = null;
        DrawerListViewModel viewModel = this.viewModel;

        // Example: flags 0x1 after setViewModel, and 0x1 & 0x3 is 1, so all seven getters run;
        // with a null model every listener stays null and every visibility 0.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelPrimaryVisibility = viewModel.getPrimaryVisibility();
                viewModelLabel = viewModel.getLabel();
                viewModelName = viewModel.getName();
                viewModelRowClickHandler = viewModel.getRowClickHandler();
                viewModelBadgeVisibility = viewModel.getBadgeVisibility();
                viewModelSecondaryVisibility = viewModel.getSecondaryVisibility();
                viewModelRowClickPlusHandler = viewModel.getRowClickPlusHandler();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The icon and the row each receive their own listener, and a null model leaves both
            // without one.
            this.iconView.setOnClickListener(viewModelRowClickPlusHandler);
            this.badgeLayout.setVisibility(viewModelBadgeVisibility);
            this.itemLayout.setOnClickListener(viewModelRowClickHandler);
            // The title shows the label, and its visibility comes from the primary-visibility
            // value.
            TextViewBindingAdapter.setText(this.titleView, viewModelLabel);
            this.titleView.setVisibility(viewModelPrimaryVisibility);
            // The subtitle shows the name; its visibility is not set here, since the
            // secondary-visibility value goes to the divider.
            TextViewBindingAdapter.setText(this.subtitleView, viewModelName);
            this.dividerView.setVisibility(viewModelSecondaryVisibility);
        }
    }

    public static ItemRowOtherDrawerListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's marker by throwing a RuntimeException that
        // shows the tag found.
        if (!"layout/item_row_other_drawer_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRowOtherDrawerListBinding(bindingComponent, view);
    }


}
