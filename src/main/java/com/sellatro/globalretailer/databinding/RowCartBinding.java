/*
 * Binds a cart row to a CartProduct: image, product code, description, current quantity, the list
 * of selectable quantities, and a stock-driven visibility for sizeContainer. No observable is
 * registered, so a refresh is triggered only by setVariable or setProduct, which set bit 0x1 and
 * request a rebind, or by invalidateAll. A change inside a product that is already set is not
 * picked up until one of those runs. executeBindings reads every product getter once and writes
 * the views when bit 0x1 or the full-refresh bit 0x2 is set.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.sellatro.globalretailer.R;
import com.sellatro.globalretailer.cart.models.CartProduct;

public class RowCartBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expression fill slots 6 to 13, after the six bound slots
     * 0 to 5, and mapBindings needs this table to find them.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llQty, 6);
        sViewsWithIds.put(R.id.tvQty, 7);
        sViewsWithIds.put(R.id.lblSize, 8);
        sViewsWithIds.put(R.id.tvSize, 9);
        sViewsWithIds.put(R.id.tvPrice, 10);
        sViewsWithIds.put(R.id.tvRemove, 11);
        sViewsWithIds.put(R.id.textView8, 12);
        sViewsWithIds.put(R.id.tvAddToFav, 13);
    }
    // views
    public final android.widget.TextView productCode;
    public final android.widget.ImageView image;
    private final android.support.constraint.ConstraintLayout mboundView0;
    public final android.widget.TextView addLabel;
    public final android.widget.TextView quantityText;
    public final android.widget.TextView title;
    public final android.widget.TextView sizeContainer;
    public final com.sellatro.globalretailer.commons.SpinnerTextView quantitySpinner;
    public final android.widget.TextView priceText;
    public final android.widget.TextView addToFavButton;
    public final android.widget.TextView removeButton;
    public final android.widget.LinearLayout quantityLayout;
    public final android.widget.TextView sizeValue;
    public final android.widget.TextView sizeLabel;
    // variables
    private CartProduct mProduct;
    private long mDirtyFlags = -1L;

    public RowCartBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // With zero observable slots, nothing listens for change notifications, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // There are 14 slots in all: six bound views plus the eight id-only views from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Id-only views keep their tags; only views with binding expressions get theirs cleared.
        this.addLabel = (android.widget.TextView) bindings[12];
        this.quantityText = (android.widget.TextView) bindings[7];
        this.title = (android.widget.TextView) bindings[5];
        this.title.setTag(null);
        this.sizeContainer = (android.widget.TextView) bindings[4];
        this.sizeContainer.setTag(null);
        this.quantitySpinner = (com.sellatro.globalretailer.commons.SpinnerTextView) bindings[3];
        this.quantitySpinner.setTag(null);
        this.priceText = (android.widget.TextView) bindings[10];
        this.addToFavButton = (android.widget.TextView) bindings[13];
        this.removeButton = (android.widget.TextView) bindings[11];
        this.quantityLayout = (android.widget.LinearLayout) bindings[6];
        this.productCode = (android.widget.TextView) bindings[2];
        this.productCode.setTag(null);
        this.sizeValue = (android.widget.TextView) bindings[9];
        this.sizeLabel = (android.widget.TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // A full refresh sets 0x2, which falls inside mask 0x3, so every bound view is
                // rewritten on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 17 is the product's variable id, the same one passed to notifyPropertyChanged below.
        if (17 == variableId) {
            setProduct((CartProduct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProduct(CartProduct Product) {
        // The product is stored without updateRegistration, so only assigning it again marks the
        // row dirty.
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits under the lock means a setProduct during binding sets 0x1 again
            // and gets its own pass.
            mDirtyFlags = 0;
        }
        int productQuantity = 0;
        java.lang.String productImage = null;
        java.lang.String productQuantityString = null;
        boolean productInStock = false;
        java.lang.String productDesc = null;
        com.sellatro.globalretailer.cart.models.CartProduct product = mProduct;
        java.lang.String productProductCode = null;
        java.util.List<java.lang.Integer> productQuantities = null;
        int productInStockandFloatQuantityVisibility = 0;

        // Example: a null product leaves quantity 0, so the spinner text becomes "0", the quantity
        // list stays null, and inStock stays false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (product != null) {
                    // read product.quantity
                    productQuantity = product.getQuantity();
                    // read product.inStock
                    productInStock = product.isInStock();
                    // read product.desc
                    productDesc = product.getDesc();
                    // read product.productCode
                    productProductCode = product.getProductCode();
                    // read product.image
                    productImage = product.getImage();
                    // read product.quantities
                    productQuantities = product.getQuantities();
                }


                // read Integer.toString(product.quantity)
                productQuantityString = java.lang.Integer.toString(productQuantity);
            if((dirtyFlags & 0x3L) != 0) {
                if(productInStock) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read product.inStock ? View.VISIBLE : View.GONE
                productInStockandFloatQuantityVisibility = ((productInStock) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // An in-stock product makes sizeContainer VISIBLE; an out-of-stock product, or no product,
        // gives GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the image source comes from the product, and the other four arguments are
            // passed as null.
            BindingAdapter.loadImageWithPlaceholderAndSignature(this.image, productImage, (com.bumptech.glide.RequestManager) null, (java.lang.String) null, (java.lang.String) null, (java.lang.Integer) null);
            // The spinner's text is the current quantity. Its items are set right after from
            // product.quantities, with 0 as the int argument.
            TextViewBindingAdapter.setText(this.quantitySpinner, productQuantityString);
            BindingAdapter.setSpinnerItems(this.quantitySpinner, productQuantities, (int) 0);
            TextViewBindingAdapter.setText(this.title, productDesc);
            this.sizeContainer.setVisibility(productInStockandFloatQuantityVisibility);
            TextViewBindingAdapter.setText(this.productCode, productProductCode);
        }
    }

    public static RowCartBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A tag other than this layout's means the slots would not line up, so the method throws
        // before any cast.
        if (!"layout/row_cart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowCartBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so there is never a field change to handle.
        return false;
    }
}
