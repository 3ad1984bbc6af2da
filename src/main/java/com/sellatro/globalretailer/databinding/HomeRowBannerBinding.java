/*
 * Binds a banner row: a frame container that is made clickable, and an image loaded from the view
 * model's large image URL and thumbnail URL. Each setter stores the listener or view model, sets a
 * dirty bit and requests a rebind. executeBindings later takes and clears the bits under the lock
 * and updates only the views those bits cover. A click on the container reads both variables at
 * that moment and passes the view model's group item model to the listener, so a listener swapped
 * in after binding is used without a rebind.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.sellatro.globalretailer.home.listeners.DynamicHomeClickListener;
import com.sellatro.globalretailer.home.viewmodels.GroupItemViewModel;
import com.sellatro.globalretailer.splash.models.GroupItemModel;

public class HomeRowBannerBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final FrameLayout container;
    private final ImageView image;
    // variables
    private DynamicHomeClickListener listener;
    private GroupItemViewModel viewModel;
    // listeners
    private final View.OnClickListener clickListener;
    // runtime
    private long dirtyFlags = -1;

    public HomeRowBannerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are two bound views, and neither is looked up by resource id: index 0 is the frame
        // container and index 1 is the image.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, sViewsWithIds);
        this.container = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tag left on the view after mapping, now that the view is held in a
        // field.
        this.container.setTag(null);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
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
            // Bit 0x4 means rebind everything. Assigning it rather than OR-ing it is enough,
            // because every view update in executeBindings checks a mask that includes 0x4.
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
            // Any set bit counts as pending, including a listener change that updates no view.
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
        // Id 34 maps to the listener and 42 to the view model. Any other id returns false, and a
        // value of the wrong type makes the cast throw ClassCastException.
        if (34 == variableId) {
            setListener((DynamicHomeClickListener) variable);
        } else if (42 == variableId) {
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
            // Bit 0x1 marks the listener. executeBindings updates no view for this bit alone,
            // because clicks read the field directly.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * variable setters generated function
     */
    public void setViewModel(GroupItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 marks the view model; together with 0x4 it forms the 0x6 mask that reloads
            // the image.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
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

        // Nothing happens unless both the listener and the view model are set. A null group item
        // model is still passed on.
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
    public static HomeRowBannerBinding bind(final View view, final DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // The root view must carry exactly this layout tag. Anything else, including null, throws
        // with the found tag in the message.
        if (!"layout/home_row_banner_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new HomeRowBannerBinding(bindingComponent, view);
    }

    /**
     * field change handler, no observed fields
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (the constructor passes 0 observed slots), so there is
        // never anything to react to.
        return false;
    }

    /**
     * performs the binding changes, generated function
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a bit set by a setter during this pass
            // stays for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Model Variables
        DynamicHomeClickListener listener = this.listener;
        GroupItemViewModel viewModel = this.viewModel;
        // View Variables

        String imageUrl = null;
        String imageType = null;
        // The view model is read only when it changed or on a full rebind. A null view model
        // leaves both URLs null, and they are passed on as null.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                // read viewModel.largeImageUrl
                imageUrl = viewModel.getLargeImageUrl();
                // read viewModel.thumbnailUrl
                imageType = viewModel.getThumbnailUrl();
            }
        }
        // BindingAdapter Statements
        if ((dirtyFlags & 0x4L) != 0) {
            // The click listener is attached only on a full rebind; the constructor's
            // invalidateAll makes the first pass one.
            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Passes a null RequestManager and the thumbnail URL as the last argument;
            // BindingAdapter decides what is loaded.
            BindingAdapter.loadImageWithFallback(this.image, imageUrl, (RequestManager) null, imageType);
        }
    }
}
