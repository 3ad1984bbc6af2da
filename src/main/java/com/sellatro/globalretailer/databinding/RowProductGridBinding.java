/*
 * Binds one product card in a grid: a FrameLayout root with images, texts and two RecyclerViews,
 * all filled from a ProductRowViewModel. setViewModel registers the model in observable slot 0, so
 * a property change with field id 0 goes through onFieldChange and onChangeViewModel, sets dirty
 * bit 1 and leads to a rebind. executeBindings takes and clears the dirty bits under the lock,
 * reads every model getter in one block and writes the views in a second block gated by the same
 * mask. The getter-to-view mapping goes by the getters, not the view names, for example
 * productNameText receives getBrandName and sellerText receives getPriceText.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.sellatro.globalretailer.R;
import com.sellatro.globalretailer.productlisting.adapter.ColorAdapter;
import com.sellatro.globalretailer.productlisting.adapter.SizeAdapter;
import com.sellatro.globalretailer.productlisting.viewmodel.ProductRowViewModel;

public class RowProductGridBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression are listed here with their slot in the
     * mapped array; the static block puts them at 13 to 15, after the bound views at 0 to 12.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView badgeImage;
    public final TextView brandText;
    public final CardView cardView;
    public final RecyclerView colorList;
    public final LinearLayout colorLayout;
    public final ImageView productImage;
    public final TextView productNameText;
    public final TextView sellerText;
    public final RecyclerView sizeList;
    public final LinearLayout sizeLayout;
    private final FrameLayout rootLayout;
    public final ImageView cartImage;
    public final TextView discountText;
    public final ImageView wishlistImage;
    public final TextView priceText;
    public final TextView ratingText;
    private ProductRowViewModel viewModel;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 2 before any
     * pass has run.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.cardView, 13);
        sViewsWithIds.put(R.id.layout_color, 14);
        sViewsWithIds.put(R.id.layout_size, 15);
    }

    public RowProductGridBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves the single observable slot that setViewModel fills with
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // 16 slots: 13 bound views plus the three id-only views; only the bound views have their
        // tags cleared, while cardView, colorLayout and sizeLayout are just cast and kept.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.badgeImage = (ImageView) bindings[1];
        this.badgeImage.setTag(null);
        this.brandText = (TextView) bindings[6];
        this.brandText.setTag(null);
        this.cardView = (CardView) bindings[13];
        this.cartImage = (ImageView) bindings[11];
        this.cartImage.setTag(null);
        this.colorList = (RecyclerView) bindings[4];
        this.colorList.setTag(null);
        this.colorLayout = (LinearLayout) bindings[14];
        this.discountText = (TextView) bindings[10];
        this.discountText.setTag(null);
        this.productImage = (ImageView) bindings[9];
        this.productImage.setTag(null);
        this.productNameText = (TextView) bindings[3];
        this.productNameText.setTag(null);
        this.priceText = (TextView) bindings[8];
        this.priceText.setTag(null);
        this.ratingText = (TextView) bindings[7];
        this.ratingText.setTag(null);
        this.sellerText = (TextView) bindings[2];
        this.sellerText.setTag(null);
        this.sizeList = (RecyclerView) bindings[5];
        this.sizeList.setTag(null);
        this.sizeLayout = (LinearLayout) bindings[15];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.wishlistImage = (ImageView) bindings[12];
        this.wishlistImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static RowProductGridBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag marker; any other tag, including null, throws.
        if ("layout/row_product_grid_0".equals(view.getTag())) {
            return new RowProductGridBinding(bindingComponent, view);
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
        // Only id 42 is handled and routed to setViewModel; any other id returns false, and a
        // value of the wrong type for 42 throws ClassCastException.
        switch (variableId) {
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
        // onFieldChange with localFieldId 0; a later call with another model moves the
        // registration to that model.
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
        // Only field id 0 marks the row dirty; a callback for any other field id returns false, so
        // no rebind comes of it.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Returning true tells the base class that the change affects this binding, so a rebind is
        // requested.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String subtitle;
        View.OnClickListener actionClick;
        ColorAdapter colorAdapter;
        View.OnClickListener toggleOnClick;
        LinearLayoutManager colorLayout;
        String note;
        String imageUrl;
        RequestManager glide;
        String imageSignature;
        Drawable toggleOnIcon;
        View.OnClickListener toggleOffClick;
        Drawable toggleOffIcon;
        String caption;
        String title;
        SizeAdapter sizeAdapter;
        LinearLayoutManager sizeLayout;
        Drawable tagBackground;
        String tagText;
        String extraText;
        int actionVisibility;
        int noteVisibility;
        int toggleOnVisibility;
        int toggleOffVisibility;
        int tagVisibility;
        int extraTextVisibility;
        synchronized (this) {
            // Taking and clearing the bits in one locked step keeps a bit set by a concurrent
            // setter or callback for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProductRowViewModel viewModel = this.viewModel;
        // Bit 1 (new model or model change) and bit 2 (invalidateAll) both lead to the same full
        // pass over every view; no single field is tracked on its own.
        if ((dirtyFlags & 3) != 0) {
            boolean toggleOn;
            if (viewModel != null) {
                toggleOffIcon = viewModel.getLikeIcon();
                note = viewModel.getStrikePriceText();
                actionVisibility = viewModel.getAvailabilityVisibility();
                sizeAdapter = viewModel.getSizeAdapter();
                colorLayout = viewModel.getColorLayoutManager();
                toggleOn = viewModel.getLikeButtonVisible();
                extraText = viewModel.getDiscountText();
                glide = viewModel.getGlide();
                tagText = viewModel.getBadgeText();
                toggleOffClick = viewModel.getAddToCartClick();
                toggleOnIcon = viewModel.getFavouriteIcon();
                colorAdapter = viewModel.getColorAdapter();
                toggleOnClick = viewModel.getQuickViewClick();
                imageUrl = viewModel.getImageUrlLarge();
                imageSignature = viewModel.getImageUrlSmall();
                caption = viewModel.getProductTitle();
                sizeLayout = viewModel.getSizeLayoutManager();
                noteVisibility = viewModel.getStrikePriceVisibility();
                actionClick = viewModel.getLikeClick();
                tagVisibility = viewModel.getBadgeVisibility();
                tagBackground = viewModel.getBadgeDrawable();
                subtitle = viewModel.getBrandName();
                title = viewModel.getPriceText();
                extraTextVisibility = viewModel.getDiscountVisibility();
            } else {
                extraTextVisibility = 0;
                actionVisibility = 0;
                toggleOn = false;
                noteVisibility = 0;
                tagVisibility = 0;
                toggleOffIcon = null;
                note = null;
                sizeAdapter = null;
                colorLayout = null;
                extraText = null;
                glide = null;
                tagText = null;
                toggleOffClick = null;
                toggleOnIcon = null;
                colorAdapter = null;
                toggleOnClick = null;
                imageUrl = null;
                imageSignature = null;
                caption = null;
                sizeLayout = null;
                actionClick = null;
                tagBackground = null;
                subtitle = null;
                title = null;
            }
            if ((dirtyFlags & 3) != 0) {
                if (toggleOn) {
                    dirtyFlags = dirtyFlags | 8 | 32;
                } else {
                    dirtyFlags = dirtyFlags | 4 | 16;
                }
            }
            // Worked case: getLikeButtonVisible true gives wishlistImage 0 (View.VISIBLE) and
            // cartImage 8 (View.GONE); false swaps them, so exactly one of the two icons is shown
            // at a time.
            toggleOnVisibility = toggleOn ? 0 : 8;
            toggleOffVisibility = toggleOn ? 8 : 0;
        } else {
            // These defaults exist only so the locals are definitely assigned; the write block
            // below is skipped by the same mask test, so none of them reaches a view.
            actionVisibility = 0;
            noteVisibility = 0;
            toggleOnVisibility = 0;
            toggleOffVisibility = 0;
            tagVisibility = 0;
            extraTextVisibility = 0;
            subtitle = null;
            actionClick = null;
            colorAdapter = null;
            toggleOnClick = null;
            colorLayout = null;
            note = null;
            imageUrl = null;
            glide = null;
            imageSignature = null;
            toggleOnIcon = null;
            toggleOffClick = null;
            toggleOffIcon = null;
            caption = null;
            title = null;
            sizeAdapter = null;
            sizeLayout = null;
            tagBackground = null;
            tagText = null;
            extraText = null;
        }
        if ((dirtyFlags & 3) != 0) {
            // All views are written together in every pass, so a change to any model property
            // rewrites the whole card.
            TextViewBindingAdapter.setText(this.productNameText, subtitle);
            // productImage receives the like click listener and the availability visibility, not
            // an image.
            this.productImage.setOnClickListener(actionClick);
            this.productImage.setVisibility(actionVisibility);
            this.colorList.setAdapter(colorAdapter);
            this.colorList.setLayoutManager(colorLayout);
            TextViewBindingAdapter.setText(this.priceText, note);
            this.priceText.setVisibility(noteVisibility);
            // wishlistImage carries the quick-view click and the favourite icon; cartImage below
            // carries the add-to-cart click and the like icon, with opposite visibilities worked
            // out above.
            this.wishlistImage.setOnClickListener(toggleOnClick);
            ImageViewBindingAdapter.setImageDrawable(this.wishlistImage, toggleOnIcon);
            this.wishlistImage.setVisibility(toggleOnVisibility);
            this.cartImage.setOnClickListener(toggleOffClick);
            ImageViewBindingAdapter.setImageDrawable(this.cartImage, toggleOffIcon);
            this.cartImage.setVisibility(toggleOffVisibility);
            // badgeImage is loaded from getImageUrlLarge, with getImageUrlSmall passed as the
            // signature argument and null for the last two arguments.
            BindingAdapter.loadImageWithPlaceholderAndSignature(this.badgeImage, imageUrl, glide, imageSignature, null, null);
            TextViewBindingAdapter.setText(this.brandText, caption);
            TextViewBindingAdapter.setText(this.sellerText, title);
            this.sizeList.setAdapter(sizeAdapter);
            this.sizeList.setLayoutManager(sizeLayout);
            // discountText takes its background, text and visibility from the three badge getters,
            // so a hidden badge also hides this text view.
            ViewBindingAdapter.setBackground(this.discountText, tagBackground);
            TextViewBindingAdapter.setText(this.discountText, tagText);
            this.discountText.setVisibility(tagVisibility);
            // ratingText shows the discount text and follows the discount visibility.
            TextViewBindingAdapter.setText(this.ratingText, extraText);
            this.ratingText.setVisibility(extraTextVisibility);
        }
    }
}
