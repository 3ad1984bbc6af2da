/*
 * Binds a category tile: a clickable linear container, an icon loaded from the medium image URL
 * and the thumbnail URL, and a label showing the group item's data name. Setting the listener or
 * view model marks a bit and requests a rebind. executeBindings snapshots and clears the bits,
 * then updates the label and icon only when the view model bit or the full-rebind bit is set. The
 * view model's displayable flag shows or hides the label. Clicks read the current listener and
 * view model and pass the group item model to the listener, so changing the listener needs no
 * rebind.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.sellatro.globalretailer.BR;
import com.sellatro.globalretailer.home.listeners.DynamicHomeClickListener;
import com.sellatro.globalretailer.home.viewmodels.GroupItemViewModel;
import com.sellatro.globalretailer.splash.models.GroupItemModel;

/**
 * Same layout as the banner, plus a label whose text and visibility come from the view model. The
 * view model uses variable id BR.viewModel.
 */
public class HomeRowCategoriesDynamicBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final ImageView icon;
    private final LinearLayout container;
    private final TextView label;
    // variables
    private DynamicHomeClickListener listener;
    private GroupItemViewModel viewModel;
    // listeners
    private final View.OnClickListener clickListener;
    // runtime
    private long dirtyFlags = -1;

    public HomeRowCategoriesDynamicBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are three bound views: index 0 is the container, 1 the icon and 2 the label,
        // matching the casts below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.label = (android.widget.TextView) bindings[2];
        this.label.setTag(null);
        this.icon = (android.widget.ImageView) bindings[1];
        this.icon.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Invalidate generated function
     */
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit. Both update blocks in executeBindings test a mask that
            // contains it, so every view is refreshed.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * is pending bindings generated function
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true for any set bit, even the listener-only bit 0x1, which changes no view.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * set variables generated function
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 34 and BR.viewModel must match the layout's variable ids. An unknown id returns false.
        if (34 == variableId) {
            setListener((DynamicHomeClickListener) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((GroupItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * variable setters generated function
     */
    public void setListener(DynamicHomeClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            // Bit 0x1 means the listener changed. No view is updated for it, because the click
            // path reads the field itself.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Returns the listener as last set, which may be null.
     */
    public DynamicHomeClickListener getListener() {
        return listener;
    }

    /**
     * variable setters generated function
     */
    public void setViewModel(GroupItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 means the view model changed; through the 0x6 mask it triggers the label and
            // icon updates.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Returns the view model as last set, which may be null.
     */
    public GroupItemViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Listener Functions
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // viewModel
        GroupItemViewModel viewModel = this.viewModel;
        // listener
        DynamicHomeClickListener listener = this.listener;

        // Both must be non-null for a click to reach the listener. The model passed on may itself
        // be null.
        boolean listenerNotNull = (listener) != (null);
        if (listenerNotNull) {
            boolean viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {
                GroupItemModel model = viewModel.getGroupItemModel();

                listener.onItemClick(model);
            }
        }
    }

    /**
     * bind a view after checking its layout tag, generated function
     */
    public static HomeRowCategoriesDynamicBinding bind(final View view, final DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // Throws with the actual tag when the root view was not inflated from this layout.
        if (!"layout/home_row_categories_dynamic_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new HomeRowCategoriesDynamicBinding(bindingComponent, view);
    }

    /**
     * field change handler, no observed fields
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed slots, so no field change is ever handled here.
        return false;
    }

    /**
     * performs the binding changes, generated function
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock: a setter that runs during this pass sets bits for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Model Variables
        DynamicHomeClickListener listener = this.listener;
        GroupItemViewModel viewModel = this.viewModel;
        // View Variables

        boolean titleVisible = false;
        GroupItemModel model = null;
        int labelVisibility = 0;
        String imageUrl = null;
        String title = null;
        String imageType = null;
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null view model every derived value keeps its default: not displayable, a
            // null model and null URLs.
            if (viewModel != null) {
                // read viewModel.displayable
                titleVisible = viewModel.isDisplayable();
                // read viewModel.mediumImageUrl
                imageUrl = viewModel.getMediumImageUrl();
                // read viewModel.groupItemModel
                model = viewModel.getGroupItemModel();
                // read viewModel.thumbnailUrl
                imageType = viewModel.getThumbnailUrl();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (titleVisible) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // read viewModel.displayable ? View.VISIBLE : View.GONE
            labelVisibility = titleVisible ? View.VISIBLE : View.GONE;
            // The title stays null when there is no group item model, and setText then receives
            // null.
            if (model != null) {
                // read viewModel.groupItemModel.dataName
                title = model.getDataName();
            }
        }
        // BindingAdapter Statements
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full rebind; the constructor's invalidateAll makes the first pass
            // one.
            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // read viewModel.displayable ? View.VISIBLE : View.GONE
            this.label.setVisibility(labelVisibility);
            // The text is set even when the label is hidden, so it is already in place if the view
            // model later becomes displayable.
            TextViewBindingAdapter.setText(this.label, title);
            // Sends the medium image URL and the thumbnail URL with a null RequestManager;
            // BindingAdapter does the loading.
            BindingAdapter.loadImageWithFallback(this.icon, imageUrl, (RequestManager) null, imageType);
        }
    }
}
