/*
 * Binds a compact product card, a CardView with one image and two text views, from a
 * ProductRowViewModel. setViewModel registers the model in observable slot 0, so a property change
 * with field id 0 sets dirty bit 1 through onChangeViewModel and leads to a rebind.
 * executeBindings takes and clears the dirty bits under the lock and reads the Glide manager, the
 * small image URL, the price text and the brand name. It then writes them to the image and the two
 * texts whenever bit 1 or 2 was set.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.sellatro.globalretailer.productlisting.viewmodel.ProductRowViewModel;

public class RowProductLightBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * No id-only views are mapped, so every one of the four slots holds a bound view.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final CardView cardView;
    public final ImageView productImage;
    public final TextView priceText;
    public final TextView nameText;
    private ProductRowViewModel viewModel;
    private long dirtyFlags = -1L;

    public RowProductLightBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Four slots: the card at index 0, the image at 1, the name at 2 and the price at 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.productImage = (ImageView) bindings[1];
        this.productImage.setTag(null);
        this.priceText = (TextView) bindings[3];
        this.priceText.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static RowProductLightBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag marker; any other tag, including null, throws.
        if ("layout/row_product_light_0".equals(view.getTag())) {
            return new RowProductLightBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 42 is handled and routed to setViewModel; any other id returns false, and a
            // value of the wrong type for 42 throws ClassCastException.
            case 42:
                setViewModel((ProductRowViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(ProductRowViewModel viewModel) {
        // Registering the model in slot 0 makes its property-change callbacks arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    public ProductRowViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ProductRowViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(ProductRowViewModel viewModel, int fieldId) {
        // Only field id 0 marks the card dirty; a callback for any other field id returns false,
        // so no rebind follows.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String caption;
        String title;
        RequestManager glide;
        String imageUrl;
        String imageSignature;
        synchronized (this) {
            // The bits are taken and cleared in one locked step, so a bit set while this pass runs
            // is kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProductRowViewModel viewModel = this.viewModel;
        // The null check sits in the same condition as the mask test, so a null model gives the
        // null defaults; because the write block tests only the mask, the image and both texts are
        // then cleared rather than left as they were.
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            glide = viewModel.getGlide();
            imageUrl = viewModel.getImageUrlSmall();
            // The same small-image URL is passed both as the URL and as the signature argument.
            imageSignature = viewModel.getImageUrlSmall();
            caption = viewModel.getPriceText();
            title = viewModel.getBrandName();
        } else {
            title = null;
            caption = null;
            imageUrl = null;
            glide = null;
            imageSignature = null;
        }
        if ((dirtyFlags & 3) != 0) {
            BindingAdapter.loadImageWithPlaceholderAndSignature(this.productImage, imageUrl, glide, imageSignature, null, null);
            // priceText shows getPriceText and nameText shows getBrandName.
            TextViewBindingAdapter.setText(this.priceText, caption);
            TextViewBindingAdapter.setText(this.nameText, title);
        }
    }
}
