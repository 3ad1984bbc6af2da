/*
 * Binds a drawer sub-item row to a NavSubItemViewModel: the icon image and its visibility, the
 * container's click listener, the title text and the spacer's visibility. Three dirty bits divide
 * the work: 0x1 for a new view model or property id 0, 0x2 for property id 4, and 0x4 for
 * invalidateAll. executeBindings sets the icon drawable when any of the three bits is set, but
 * rewrites the other four view properties only for 0x1 or 0x4, so a property id 4 change touches
 * just the image. The variable is matched by the literal id 42 in setVariable and in
 * notifyPropertyChanged.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.Space;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatro.globalretailer.drawer.viewmodel.NavSubItemViewModel;

public class ItemRowHeaderSubDrawerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView imageView;
    public final LinearLayout containerLayout;
    public final TextView titleView;
    private NavSubItemViewModel viewModel;
    public final Space spacerView;
    /**
     * Bits: 0x1 view model, 0x2 property id 4, 0x4 full rebind; starts all ones and the
     * constructor sets it to 0x4.
     */
    private long dirtyFlags = -1L;

    static {
        // No views are looked up by id; all four are found through binding tags.
        sViewsWithIds = null;
    }

    public ItemRowHeaderSubDrawerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Four slots: 0 container, 1 spacer, 2 title, 3 icon.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imageView = (ImageView) bindings[3];
        this.imageView.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.spacerView = (Space) bindings[1];
        this.spacerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full rebind has its own bit 0x4, which passes both the 0x7 and the 0x5 masks in
            // executeBindings.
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
            setViewModel((NavSubItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(NavSubItemViewModel viewModel) {
        // Re-points observed slot 0 from the old view model to the new one before storing it.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    public NavSubItemViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((NavSubItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(NavSubItemViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Property id 0 sets 0x1, which refreshes every view, not just the icon.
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
            // Reads and clears the bits as one step under the lock so a concurrent mark is not
            // wiped out.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelSubVisibility = 0;
        View.OnClickListener viewModelClickHandler = null;
        int viewModelProductVisibility = 0;
        String viewModelTitle = null;
        NavSubItemViewModel viewModel = this.viewModel;
        Drawable viewModelIcon = null;

        // Example: only property id 4 changed, flags 0x2; 0x2 & 0x7 is 2, so the icon is read, and
        // 0x2 & 0x5 is 0, so visibility, listener, title and spacer stay as they are.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    viewModelSubVisibility = viewModel.getSubVisibility();
                    viewModelClickHandler = viewModel.getClickHandler();
                    viewModelTitle = viewModel.getTitle();
                    viewModelProductVisibility = viewModel.getProductVisibility();
                }
            }
            // The icon is read on any pending bit, so a new view model or a full rebind always
            // brings its icon too.
            if (viewModel != null) {
                viewModelIcon = viewModel.getIcon();
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageView, viewModelIcon);
        }
        // With a null view model these get visibility 0, a null listener and null text.
        if ((dirtyFlags & 0x5L) != 0) {
            this.imageView.setVisibility(viewModelProductVisibility);
            this.containerLayout.setOnClickListener(viewModelClickHandler);
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
            this.spacerView.setVisibility(viewModelSubVisibility);
        }
    }

    public static ItemRowHeaderSubDrawerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's marker, so a binding is never built over a
        // different layout.
        if (!"layout/item_row_header_sub_drawer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRowHeaderSubDrawerBinding(bindingComponent, view);
    }


}
