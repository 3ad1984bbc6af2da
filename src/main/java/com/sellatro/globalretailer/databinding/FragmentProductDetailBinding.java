/*
 * Binds the product-detail screen's views to a ProductDetailViewModel and keeps them current. The
 * constructor takes every view out of the inflated tree by slot index, clears the tags on the
 * views that receive values, and schedules a full rebind. setViewModel or setVariable then
 * register the model for change callbacks. Callbacks from the model and from the included error
 * layout only OR bits into mDirtyFlags under the object lock. executeBindings later reads and
 * clears those bits and writes just the groups of values whose bits are set, then runs the
 * included error layout's own bindings.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.view.View;

import com.sellatro.globalretailer.R;
import com.sellatro.globalretailer.productdetail.adapter.PDlImageAdapter;
import com.sellatro.globalretailer.productdetail.adapter.PropertyCharacterAdapter;
import com.sellatro.globalretailer.productdetail.viewmodel.ProductDetailViewModel;

public class FragmentProductDetailBinding extends android.databinding.ViewDataBinding {

    /**
     * Describes the single included layout: slot 0, the root FrameLayout, contains
     * layout_error_view, and its binding lands in slot 15 of the 19-slot array.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but receive no bound value, mapped to slots 16 to 18; these are the
     * views whose tags the constructor leaves as they are.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[]{"layout_error_view"}, new int[]{15}, new int[]{R.layout.layout_error_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_detail, 16);
        sViewsWithIds.put(R.id.pagerIndicator, 17);
        sViewsWithIds.put(R.id.header_layout, 18);
    }

    // views
    public final com.sellatro.globalretailer.databinding.LayoutErrorViewBinding layoutErrorView;
    public final android.widget.ImageView firstImage;
    public final android.widget.Button buyButton;
    public final android.widget.Button cartButton;
    public final android.widget.ImageView favoriteImage;
    public final android.widget.ImageView shareImage;
    public final android.widget.LinearLayout headerLayout;
    public final android.widget.LinearLayout detailLayout;
    public final android.widget.LinearLayout containerLayout;
    public final android.widget.TextView priceText;
    private final android.widget.FrameLayout rootLayout;
    public final com.rd.PageIndicatorView pagerIndicator;
    public final android.widget.ProgressBar progressBar;
    public final android.support.v7.widget.RecyclerView imageList;
    public final android.support.v7.widget.RecyclerView propertyList;
    public final android.widget.TextView nameText;
    public final android.widget.TextView descriptionText;
    public final android.widget.TextView brandText;
    public final android.widget.TextView stockText;
    // variables
    private com.sellatro.globalretailer.productdetail.viewmodel.ProductDetailViewModel mViewModel;
    // 0x1: viewModel, 0x2: layoutErrorView, 0x4 / 0x8: viewModel properties 20 / 21, 0x10: full rebind
    private long mDirtyFlags = -1L;

    /**
     * The 2 passed to super is the number of observable slots: 0 for the view model and 1 for the
     * included error binding, matching onFieldChange. Each view is cast from a fixed slot in the
     * array that mapBindings fills, so a slot index that no longer matches the layout fails here
     * with ClassCastException. setRootTag then marks the root view with this binding.
     */
    public FragmentProductDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.layoutErrorView = (com.sellatro.globalretailer.databinding.LayoutErrorViewBinding) bindings[15];
        // Links the included binding to this one as its containing binding.
        super.setContainedBinding(this.layoutErrorView);
        this.firstImage = (android.widget.ImageView) bindings[6];
        this.firstImage.setTag(null);
        this.buyButton = (android.widget.Button) bindings[12];
        this.buyButton.setTag(null);
        this.cartButton = (android.widget.Button) bindings[9];
        this.cartButton.setTag(null);
        this.favoriteImage = (android.widget.ImageView) bindings[3];
        this.favoriteImage.setTag(null);
        this.shareImage = (android.widget.ImageView) bindings[14];
        this.shareImage.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[18];
        this.detailLayout = (android.widget.LinearLayout) bindings[16];
        this.containerLayout = (android.widget.LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.priceText = (android.widget.TextView) bindings[7];
        this.priceText.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pagerIndicator = (com.rd.PageIndicatorView) bindings[17];
        this.progressBar = (android.widget.ProgressBar) bindings[13];
        this.progressBar.setTag(null);
        this.imageList = (android.support.v7.widget.RecyclerView) bindings[2];
        this.imageList.setTag(null);
        this.propertyList = (android.support.v7.widget.RecyclerView) bindings[10];
        this.propertyList.setTag(null);
        this.nameText = (android.widget.TextView) bindings[8];
        this.nameText.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[11];
        this.descriptionText.setTag(null);
        this.brandText = (android.widget.TextView) bindings[4];
        this.brandText.setTag(null);
        this.stockText = (android.widget.TextView) bindings[5];
        this.stockText.setTag(null);
        setRootTag(root);
        // Starts with a full rebind, so the first executeBindings pass writes every view even
        // before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x10 instead of OR-ing it in: the full-rebind bit is in every mask
            // executeBindings tests, so other pending bits would add nothing. This also replaces
            // the all-ones initial value.
            mDirtyFlags = 0x10L;
        }
        // The included layout keeps its own dirty flags, so it has to be invalidated separately.
        layoutErrorView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutErrorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (42 == variableId) {
            setViewModel((com.sellatro.globalretailer.productdetail.viewmodel.ProductDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.sellatro.globalretailer.productdetail.viewmodel.ProductDetailViewModel ViewModel) {
        // Moves observable slot 0 from any previous model to this one, so changes in the old model
        // stop marking this binding dirty. Passing null only unregisters the slot.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's own observers that variable 42 changed, before the rebind is
        // requested.
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    public com.sellatro.globalretailer.productdetail.viewmodel.ProductDetailViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.sellatro.globalretailer.productdetail.viewmodel.ProductDetailViewModel) object, fieldId);
            case 1 :
                return onLayoutErrorViewChanged((com.sellatro.globalretailer.databinding.LayoutErrorViewBinding) object, fieldId);
            default:
                return false;
        }
    }
    /**
     * fieldId 0, a change of the whole object, and the available property both set 0x1, which
     * reloads every model-derived value. Properties 20 and 21 set their own bits, so only isInCart
     * or isWishListed is read again. Any other property is ignored and returns false.
     */
    private boolean onViewModelChanged(com.sellatro.globalretailer.productdetail.viewmodel.ProductDetailViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.sellatro.globalretailer.BR.available) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object change of the included binding is tracked. It sets 0x2, which none of
     * the masks in executeBindings contains, so it only keeps hasPendingBindings true until the
     * next pass clears it.
     */
    private boolean onLayoutErrorViewChanged(com.sellatro.globalretailer.databinding.LayoutErrorViewBinding LayoutErrorView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears it under the lock. A change that arrives while views are
            // being written sets fresh bits and triggers another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When viewModel is null every local keeps its default: listeners and text null,
        // visibility 0 (View.VISIBLE) and booleans false. A null model therefore shows all these
        // views and detaches their listeners.
        ProductDetailViewModel viewModel = mViewModel;
        View.OnClickListener viewModelNameClickListener = null;
        int viewModelPropertyVisibility = 0;
        View.OnClickListener viewModelView360ClickListener = null;
        View.OnClickListener viewModelShareClickListener = null;
        SpannableString viewModelStockLabel = null;
        int viewModelCartVisibility = 0;
        int viewModelDescriptionVisibility = 0;
        View.OnClickListener viewModelCartClickListener = null;
        View.OnClickListener viewModelFavoriteClickListener = null;
        LinearLayoutManager viewModelLayoutManager = null;
        int viewModelErrorViewVisibility = 0;
        String viewModelStockText = null;
        int viewModelPriceVisibility = 0;
        SpannableString viewModelPriceLabel = null;
        int viewModelLoadingVisibility = 0;
        int viewModelShareVisibility = 0;
        PropertyCharacterAdapter viewModelPropertyAdapter = null;
        int viewModelPurchaseVisibility = 0;
        int viewModelDiscountVisibility = 0;
        View.OnClickListener viewModelWishListAddClickListener = null;
        PDlImageAdapter viewModelImageAdapter = null;
        int viewModel360Visibility = 0;
        float viewModelLabelSize = 0f;
        String viewModelBrand = null;
        String viewModelDescription = null;
        String viewModelPrice = null;
        View.OnClickListener viewModelDescriptionClickListener = null;
        int viewModelBuyVisibility = 0;
        LinearLayoutManager viewModelHorizontalLayoutManager = null;
        boolean viewModelIsCanBuy = false;
        View.OnClickListener viewModelBuyClickListener = null;
        boolean viewModelIsWishListed = false;
        boolean viewModelIsPriceEnabled = false;

        // 0x1d is every bit except 0x2, so any model-related change reads something. For example,
        // dirtyFlags 0x4 (property 20 only) skips the 0x11 and 0x19 blocks and reads only
        // isInCart.
        if ((dirtyFlags & 0x1dL) != 0) {
            // 0x11, a model swap or a full rebind, reloads every value not tied to properties 20
            // and 21. The same getNotLoadingVisibility value feeds both shareImage and buyButton.
            if ((dirtyFlags & 0x11L) != 0 && viewModel != null) {
                viewModelNameClickListener = viewModel.getMenuClickListener();
                viewModelPropertyVisibility = viewModel.getPropertyVisibility();
                viewModelView360ClickListener = viewModel.getView360ClickListener();
                viewModelShareClickListener = viewModel.getWishListAddClickListener();
                viewModelStockLabel = viewModel.getStockLabel();
                viewModelCartVisibility = viewModel.getLoggedInVisibility();
                viewModelDescriptionVisibility = viewModel.getSpecsVisibility();
                viewModelCartClickListener = viewModel.getCartClickListener();
                viewModelFavoriteClickListener = viewModel.getWishListRemoveClickListener();
                viewModelLayoutManager = viewModel.getLayoutManager();
                viewModelErrorViewVisibility = viewModel.getErrorViewVisibility();
                viewModelStockText = viewModel.getStatusText();
                viewModelPriceVisibility = viewModel.getPriceVisibility();
                viewModelPriceLabel = viewModel.getPriceLabel();
                viewModelLoadingVisibility = viewModel.getLoadingVisibility();
                viewModelShareVisibility = viewModel.getNotLoadingVisibility();
                viewModelPropertyAdapter = viewModel.getPropertyAdapter();
                viewModelPurchaseVisibility = viewModel.getPurchaseVisibility();
                viewModelDiscountVisibility = viewModel.getDiscountVisibility();
                viewModelWishListAddClickListener = viewModel.getShareClickListener();
                viewModelImageAdapter = viewModel.getImageAdapter();
                viewModel360Visibility = viewModel.get360Visibility();
                viewModelLabelSize = viewModel.getLabelSize();
                viewModelBrand = viewModel.getBrand();
                viewModelDescription = viewModel.getDescription();
                viewModelPrice = viewModel.getPriceRange();
                viewModelDescriptionClickListener = viewModel.getInfoClickListener();
                viewModelBuyVisibility = viewModel.getNotLoadingVisibility();
                viewModelHorizontalLayoutManager = viewModel.getHorizontalLayoutManager();
                viewModelIsCanBuy = viewModel.isCanBuy();
                viewModelBuyClickListener = viewModel.getInquiryClickListener();
            }
            // 0x19 refreshes isWishListed on a model swap, a full rebind, or property 21.
            if ((dirtyFlags & 0x19L) != 0 && viewModel != null) {
                viewModelIsWishListed = viewModel.isWishListed();
            }
            // 0x15 refreshes isInCart on a model swap, a full rebind, or property 20.
            if ((dirtyFlags & 0x15L) != 0 && viewModel != null) {
                viewModelIsPriceEnabled = viewModel.isInCart();
            }
        }

        // Views are written in the same groups in which their values were read. A property-20
        // change therefore leaves every view below unchanged except the selected state of
        // priceText.
        if ((dirtyFlags & 0x11L) != 0) {
            this.layoutErrorView.getRoot().setVisibility(viewModelErrorViewVisibility);
            this.firstImage.setOnClickListener(viewModelView360ClickListener);
            this.firstImage.setVisibility(viewModel360Visibility);
            this.buyButton.setOnClickListener(viewModelBuyClickListener);
            // labelSize is a single float that ViewBindingAdapter.setPadding applies to all four
            // sides of each button.
            ViewBindingAdapter.setPadding(this.buyButton, viewModelLabelSize);
            TextViewBindingAdapter.setText(this.buyButton, viewModelStockLabel);
            this.buyButton.setVisibility(viewModelBuyVisibility);
            this.cartButton.setOnClickListener(viewModelCartClickListener);
            ViewBindingAdapter.setPadding(this.cartButton, viewModelLabelSize);
            TextViewBindingAdapter.setText(this.cartButton, viewModelPriceLabel);
            this.cartButton.setVisibility(viewModelCartVisibility);
            this.favoriteImage.setOnClickListener(viewModelFavoriteClickListener);
            this.shareImage.setOnClickListener(viewModelShareClickListener);
            this.shareImage.setVisibility(viewModelShareVisibility);
            this.containerLayout.setVisibility(viewModelPurchaseVisibility);
            this.priceText.setOnClickListener(viewModelWishListAddClickListener);
            TextViewBindingAdapter.setText(this.priceText, viewModelPrice);
            this.priceText.setVisibility(viewModelPriceVisibility);
            this.progressBar.setVisibility(viewModelLoadingVisibility);
            this.imageList.setAdapter(viewModelImageAdapter);
            this.imageList.setLayoutManager(viewModelHorizontalLayoutManager);
            this.propertyList.setVisibility(viewModelPropertyVisibility);
            BindingAdapter.setLayoutAndAdapter(this.propertyList, viewModelLayoutManager, viewModelPropertyAdapter);
            this.nameText.setOnClickListener(viewModelNameClickListener);
            BindingAdapter.setVisible((View) this.nameText, viewModelIsCanBuy);
            this.descriptionText.setOnClickListener(viewModelDescriptionClickListener);
            TextViewBindingAdapter.setText(this.descriptionText, viewModelDescription);
            this.descriptionText.setVisibility(viewModelDescriptionVisibility);
            TextViewBindingAdapter.setText(this.brandText, viewModelBrand);
            this.stockText.setVisibility(viewModelDiscountVisibility);
            TextViewBindingAdapter.setText(this.stockText, viewModelStockText);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.shareImage.setSelected(viewModelIsWishListed);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            BindingAdapter.setTextSelected(this.priceText, viewModelIsPriceEnabled);
        }
        // Runs any pending bindings of the included error layout as part of this same pass.
        executeBindingsOn(layoutErrorView);
    }

    /**
     * Rejects any view whose tag is not the one this layout's root carries, so a binding is never
     * built over another layout's tree. A null tag also fails this check.
     */
    public static FragmentProductDetailBinding bind(View view, DataBindingComponent component) {
        if (!"layout/fragment_product_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentProductDetailBinding(component, view);
    }
}
