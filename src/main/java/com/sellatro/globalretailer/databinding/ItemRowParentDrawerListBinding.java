/*
 * Binds a drawer parent row to a NavParentItemViewModel: the icon image and its visibility, the
 * container's click listener and the title text. Bit 0x1 marks a new view model or property id 0,
 * bit 0x2 marks property id 4, and bit 0x4 marks invalidateAll. executeBindings sets the drawable
 * on any pending bit, but rewrites the icon visibility, the listener and the title only when 0x1
 * or 0x4 is set, so a property id 4 change refreshes only the image. The variable is matched by
 * the literal id 42.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatro.globalretailer.drawer.viewmodel.NavParentItemViewModel;

public class ItemRowParentDrawerListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView iconView;
    public final LinearLayout containerLayout;
    public final TextView titleView;
    private NavParentItemViewModel viewModel;
    /**
     * Bits: 0x1 view model, 0x2 property id 4, 0x4 full rebind; starts all ones and the
     * constructor sets it to 0x4.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = null;
    }

    public ItemRowParentDrawerListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Three slots: 0 container, 1 title, 2 icon; none are found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit 0x4 passes both masks in executeBindings, so every view is
            // written.
            dirtyFlags = 0x4L;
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
            setViewModel((NavParentItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(NavParentItemViewModel viewModel) {
        // Re-points observed slot 0 from the old view model to the new one.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    public NavParentItemViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((NavParentItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(NavParentItemViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Property id 0 sets 0x1, which refreshes every view rather than just the icon.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 4: {
                // only the icon is rebound for this property
                synchronized (this) {
                    dirtyFlags |= 0x2L;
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
            // Reads and clears the bits under the lock so a concurrent mark survives for the next
            // pass.
            this.dirtyFlags = 0;
        }
        View.OnClickListener viewModelClickHandler = null;
        int viewModelVisibility = 0;
        String viewModelTitle = null;
        NavParentItemViewModel viewModel = this.viewModel;
        Drawable viewModelIcon = null;

        // Example: flags 0x2 from property id 4 give 0x2 & 0x7 = 2, so the icon is read, and 0x2 &
        // 0x5 = 0, so the handler, title and visibility are skipped.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    viewModelClickHandler = viewModel.getClickHandler();
                    viewModelTitle = viewModel.getTitle();
                    viewModelVisibility = viewModel.getVisibility();
                }
            }
            // The icon is read on any pending bit, so a new view model or a full rebind always
            // refreshes it too.
            if (viewModel != null) {
                viewModelIcon = viewModel.getIcon();
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, viewModelIcon);
        }
        // With a null view model these get visibility 0, a null listener and null text.
        if ((dirtyFlags & 0x5L) != 0) {
            this.iconView.setVisibility(viewModelVisibility);
            this.containerLayout.setOnClickListener(viewModelClickHandler);
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
    }

    public static ItemRowParentDrawerListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's marker, so a binding is never built over
        // another layout.
        if (!"layout/item_row_parent_drawer_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRowParentDrawerListBinding(bindingComponent, view);
    }


}
