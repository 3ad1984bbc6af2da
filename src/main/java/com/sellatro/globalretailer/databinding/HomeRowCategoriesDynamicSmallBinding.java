/*
 * Binds a small category tile: a clickable container, an icon loaded from the small image URL and
 * the thumbnail URL, and a label with the group item's data name. The label is shown only when
 * that name is non-empty. Setters mark a dirty bit and request a rebind. executeBindings takes and
 * clears the bits under the lock and refreshes the label and icon when the view model changed or a
 * full rebind is due. Clicks read the current listener and view model at click time and forward
 * the group item model, so a new listener takes effect without a rebind. Unlike the larger
 * category binding, visibility here depends on the name, not on a displayable flag.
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

import com.sellatro.globalretailer.BR;
import com.sellatro.globalretailer.home.listeners.DynamicHomeClickListener;
import com.sellatro.globalretailer.home.viewmodels.GroupItemViewModel;
import com.sellatro.globalretailer.splash.models.GroupItemModel;

public class HomeRowCategoriesDynamicSmallBinding extends ViewDataBinding implements OnClickListener.Listener {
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

    public HomeRowCategoriesDynamicSmallBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Index 0 is the container, 1 the icon and 2 the label, matching the casts below.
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
            // 0x4 forces a full rebind: it attaches the click listener and, through the 0x6 mask,
            // refreshes the label and icon.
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
            // Any bit counts, including 0x1, which is set for a listener change that alters no
            // view.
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
    public boolean setVariable(final int variableId, Object variable) {
        boolean variableSet = true;
        // Id 34 is the listener and id BR.viewModel the view model, the same ids used by the larger category
        // binding.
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
            // Bit 0x1 is the listener bit. The views do not depend on it, because clicks read the
            // field directly.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Returns the listener last set, which may be null.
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
            // Bit 0x2 is the view model bit; it makes executeBindings re-read every derived value.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Returns the view model last set, which may be null.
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

        // The listener fires only when both variables are non-null. The group item model it
        // receives may still be null.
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
    public static HomeRowCategoriesDynamicSmallBinding bind(final View view, final DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // Any other tag, or no tag, throws with the found tag in the message.
        if (!"layout/home_row_categories_dynamic_small_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new HomeRowCategoriesDynamicSmallBinding(bindingComponent, view);
    }

    /**
     * field change handler, no observed fields
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is observed, because the constructor registers 0 slots.
        return false;
    }

    /**
     * performs the binding changes, generated function
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter running during this pass leaves its
            // bit for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Model Variables
        DynamicHomeClickListener listener = this.listener;
        GroupItemViewModel viewModel = this.viewModel;
        // View Variables

        GroupItemModel model = null;
        int titleLength = 0;
        boolean hasTitle = false;
        int labelVisibility = 0;
        String title = null;
        String smallImageType = null;
        String smallImageUrl = null;
        if ((dirtyFlags & 0x6L) != 0) {
            // A null view model leaves the model, the title and both URLs null.
            if (viewModel != null) {
                // read viewModel.groupItemModel
                model = viewModel.getGroupItemModel();
                // read viewModel.thumbnailUrl
                smallImageType = viewModel.getThumbnailUrl();
                // read viewModel.smallImageUrl
                smallImageUrl = viewModel.getSmallImageUrl();
            }
            if (model != null) {
                // read viewModel.groupItemModel.dataName
                title = model.getDataName();
            }
            // The length stays 0 for a null title, so a missing view model, a missing model and a
            // null name all count as having no title.
            if (title != null) {
                // read viewModel.groupItemModel.dataName.length()
                titleLength = title.length();
            }
            // read viewModel.groupItemModel.dataName.length() > 0
            hasTitle = (titleLength) > (0);
            if ((dirtyFlags & 0x6L) != 0) {
                if (hasTitle) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // read viewModel.groupItemModel.dataName.length() > 0 ? View.VISIBLE : View.GONE
            labelVisibility = hasTitle ? View.VISIBLE : View.GONE;
        }
        // BindingAdapter Statements
        if ((dirtyFlags & 0x4L) != 0) {
            // Set only on full rebinds; the constructor's invalidateAll causes the first.
            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // read viewModel.groupItemModel.dataName.length() > 0 ? View.VISIBLE : View.GONE
            this.label.setVisibility(labelVisibility);
            // The title is written even when the label is hidden, and a null title is passed
            // straight through.
            TextViewBindingAdapter.setText(this.label, title);
            // Passes the small image URL together with the thumbnail URL; BindingAdapter decides
            // how the two are combined.
            BindingAdapter.loadImageWithThumbnail(this.icon, smallImageUrl, smallImageType);
        }
    }
}
