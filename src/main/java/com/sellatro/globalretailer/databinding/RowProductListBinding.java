/*
 * Binds one product row in a list, a FrameLayout with images, texts and two RecyclerViews, from a
 * ProductRowViewModel. setViewModel registers the model in observable slot 0; a property change
 * with field id 0 sets dirty bit 1 through onChangeViewModel and leads to a rebind.
 * executeBindings takes and clears the dirty bits under the lock and reads every getter. It turns
 * getExpanded and getLikeButtonVisible into three visibility values and writes all views in one
 * block gated by the same mask. The mapping goes by the getters, not the view names: brandText
 * receives getPriceText and sizeText receives getBrandName.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.Space;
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

public class RowProductListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no binding expression; the static block gives them slots 14 to 18,
     * after the bound views at 0 to 13.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView badgeImage;
    /**
     * brandText and discountText are private, so they are written only by this binding and cannot
     * be reached through it from outside.
     */
    private final TextView brandText;
    public final RecyclerView colorList;
    public final LinearLayout colorsLayout;
    public final ImageView productImage;
    public final LinearLayout productNameLayout;
    public final TextView ratingText;
    public final LinearLayout ratesLayout;
    public final RecyclerView sizeList;
    public final LinearLayout sizesLayout;
    public final Space spacer;
    public final TextView sizeText;
    public final ImageView cartIcon;
    public final ImageView cartImage;
    public final ImageView wishlistImage;
    private final FrameLayout rootLayout;
    private final TextView discountText;
    public final TextView priceText;
    public final TextView titleText;
    private ProductRowViewModel viewModel;
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.space, 14);
        sViewsWithIds.put(R.id.layout_product_name, 15);
        sViewsWithIds.put(R.id.layout_colors, 16);
        sViewsWithIds.put(R.id.layout_sizes, 17);
        sViewsWithIds.put(R.id.layout_rupees, 18);
    }

    public RowProductListBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves the single observable slot that setViewModel fills with
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // 19 slots: 14 bound views plus the five id-only views, which are only cast and keep their
        // tags.
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.badgeImage = (ImageView) bindings[3];
        this.badgeImage.setTag(null);
        this.brandText = (TextView) bindings[2];
        this.brandText.setTag(null);
        this.cartIcon = (ImageView) bindings[5];
        this.cartIcon.setTag(null);
        this.cartImage = (ImageView) bindings[4];
        this.cartImage.setTag(null);
        this.colorList = (RecyclerView) bindings[7];
        this.colorList.setTag(null);
        this.colorsLayout = (LinearLayout) bindings[16];
        this.discountText = (TextView) bindings[13];
        this.discountText.setTag(null);
        this.productImage = (ImageView) bindings[1];
        this.productImage.setTag(null);
        this.productNameLayout = (LinearLayout) bindings[15];
        this.priceText = (TextView) bindings[11];
        this.priceText.setTag(null);
        this.ratingText = (TextView) bindings[9];
        this.ratingText.setTag(null);
        this.ratesLayout = (LinearLayout) bindings[18];
        this.sizeList = (RecyclerView) bindings[8];
        this.sizeList.setTag(null);
        this.sizeText = (TextView) bindings[6];
        this.sizeText.setTag(null);
        this.sizesLayout = (LinearLayout) bindings[17];
        this.spacer = (Space) bindings[14];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[10];
        this.titleText.setTag(null);
        this.wishlistImage = (ImageView) bindings[12];
        this.wishlistImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static RowProductListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag marker; any other tag, including null, throws.
        if ("layout/row_product_list_0".equals(view.getTag())) {
            return new RowProductListBinding(bindingComponent, view);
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
        // Only field id 0 marks the row dirty; any other field id returns false, so no rebind
        // follows.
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
        String subtitle;
        ColorAdapter colorAdapter;
        LinearLayoutManager colorLayout;
        View.OnClickListener actionClick;
        View.OnClickListener toggleOnClick;
        Drawable toggleOnIcon;
        String imageUrl;
        RequestManager glide;
        String imageSignature;
        View.OnClickListener toggleOffClick;
        Drawable toggleOffIcon;
        Drawable tagBackground;
        String tagText;
        String title;
        SizeAdapter sizeAdapter;
        LinearLayoutManager sizeLayout;
        String note;
        String caption;
        String extraText;
        int toggleOnVisibility;
        int actionVisibility;
        int indicatorVisibility;
        int toggleOffVisibility;
        int tagVisibility;
        int noteVisibility;
        int captionVisibility;
        int extraTextVisibility;
        synchronized (this) {
            // Taking and clearing the bits in one locked step keeps a bit set during this pass for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProductRowViewModel viewModel = this.viewModel;
        // 0 is View.VISIBLE; it is the value cartImage gets when the like button is visible.
        int visible = 0;
        if ((dirtyFlags & 3) != 0) {
            boolean indicatorVisible;
            boolean toggleOffHidden;
            boolean toggleOn;
            if (viewModel != null) {
                toggleOffIcon = viewModel.getLikeIcon();
                note = viewModel.getStrikePriceText();
                // getExpanded is read twice into two locals because it drives two views in
                // opposite directions below.
                indicatorVisible = viewModel.getExpanded();
                actionVisibility = viewModel.getAvailabilityVisibility();
                sizeAdapter = viewModel.getSizeAdapter();
                colorLayout = viewModel.getColorLayoutManager();
                toggleOffHidden = viewModel.getExpanded();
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
                captionVisibility = viewModel.getNewBadgeVisibility();
                extraTextVisibility = viewModel.getDiscountVisibility();
            } else {
                extraTextVisibility = 0;
                indicatorVisible = false;
                actionVisibility = 0;
                toggleOffHidden = false;
                toggleOn = false;
                noteVisibility = 0;
                tagVisibility = 0;
                captionVisibility = 0;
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
                if (indicatorVisible) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (toggleOffHidden) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (toggleOn) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // Worked case: getExpanded true and getLikeButtonVisible false give cartImage 8
            // (View.GONE), cartIcon 0 (visible) and badgeImage 8 (View.GONE); with getExpanded
            // false, cartIcon is gone and badgeImage is visible.
            toggleOnVisibility = !toggleOn ? 8 : visible;
            indicatorVisibility = indicatorVisible ? 0 : 8;
            toggleOffVisibility = toggleOffHidden ? 8 : 0;
        } else {
            // These defaults only make the locals definitely assigned; the write block below is
            // skipped by the same mask test, so none of them reaches a view.
            toggleOnVisibility = 0;
            actionVisibility = 0;
            indicatorVisibility = 0;
            toggleOffVisibility = 0;
            tagVisibility = 0;
            noteVisibility = 0;
            captionVisibility = 0;
            extraTextVisibility = 0;
            subtitle = null;
            colorAdapter = null;
            colorLayout = null;
            actionClick = null;
            toggleOnClick = null;
            toggleOnIcon = null;
            imageUrl = null;
            glide = null;
            imageSignature = null;
            toggleOffClick = null;
            toggleOffIcon = null;
            tagBackground = null;
            tagText = null;
            title = null;
            sizeAdapter = null;
            sizeLayout = null;
            note = null;
            caption = null;
            extraText = null;
        }
        if ((dirtyFlags & 3) != 0) {
            // sizeText shows the brand name, and the same string is passed to
            // setVisibleWhenNotEmpty, so its visibility depends on the text and not on a model
            // visibility getter.
            TextViewBindingAdapter.setText(this.sizeText, subtitle);
            BindingAdapter.setVisibleWhenNotEmpty(this.sizeText, subtitle);
            this.colorList.setAdapter(colorAdapter);
            this.colorList.setLayoutManager(colorLayout);
            // wishlistImage receives the like click listener and the availability visibility.
            this.wishlistImage.setOnClickListener(actionClick);
            this.wishlistImage.setVisibility(actionVisibility);
            // cartImage carries the quick-view click and the favourite icon, and is shown only
            // when getLikeButtonVisible is true.
            this.cartImage.setOnClickListener(toggleOnClick);
            ImageViewBindingAdapter.setImageDrawable(this.cartImage, toggleOnIcon);
            this.cartImage.setVisibility(toggleOnVisibility);
            // cartIcon has no content binding; it only follows the expanded state.
            this.cartIcon.setVisibility(indicatorVisibility);
            // badgeImage carries the add-to-cart click and the like icon, and is hidden while the
            // row is expanded.
            this.badgeImage.setOnClickListener(toggleOffClick);
            ImageViewBindingAdapter.setImageDrawable(this.badgeImage, toggleOffIcon);
            this.badgeImage.setVisibility(toggleOffVisibility);
            // discountText takes its background, text and visibility from the three badge getters.
            ViewBindingAdapter.setBackground(this.discountText, tagBackground);
            TextViewBindingAdapter.setText(this.discountText, tagText);
            this.discountText.setVisibility(tagVisibility);
            TextViewBindingAdapter.setText(this.brandText, title);
            // productImage is loaded from getImageUrlLarge, with getImageUrlSmall passed as the
            // signature argument and null for the last two arguments.
            BindingAdapter.loadImageWithPlaceholderAndSignature(this.productImage, imageUrl, glide, imageSignature, null, null);
            this.sizeList.setAdapter(sizeAdapter);
            this.sizeList.setLayoutManager(sizeLayout);
            TextViewBindingAdapter.setText(this.priceText, note);
            this.priceText.setVisibility(noteVisibility);
            // ratingText shows the product title and follows the new-badge visibility; titleText
            // below shows the discount text and follows the discount visibility.
            TextViewBindingAdapter.setText(this.ratingText, caption);
            this.ratingText.setVisibility(captionVisibility);
            TextViewBindingAdapter.setText(this.titleText, extraText);
            this.titleText.setVisibility(extraTextVisibility);
        }
    }
}
