/*
 * Binds an editable cart row to a CartProduct, showing the image, code, description, quantity
 * spinner and stock-driven sizeContainer visibility. A property RecyclerView is taken by id only.
 * Two variables are accepted: product with id 17 and selected with id 73. Only setProduct marks
 * the row dirty, with bit 0x1, and a full refresh uses bit 0x4, so executeBindings checks mask 0x5
 * before reading the product and writing the views.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.sellatro.globalretailer.R;
import com.sellatro.globalretailer.cart.models.CartProduct;

public class RowCartEditBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The id-only views fill slots 6 to 9 after the six bound views. propertyRecycler lands in
        // slot 9 and receives no binding in this class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llQty, 6);
        sViewsWithIds.put(R.id.tvQty, 7);
        sViewsWithIds.put(R.id.tvPrice, 8);
        sViewsWithIds.put(R.id.recyclerPropertyChar, 9);
    }
    // views
    public final android.widget.TextView productCode;
    public final android.widget.ImageView image;
    private final android.support.constraint.ConstraintLayout mboundView0;
    public final android.widget.TextView quantityText;
    public final android.widget.TextView title;
    public final android.widget.TextView sizeContainer;
    public final com.sellatro.globalretailer.commons.SpinnerTextView quantitySpinner;
    public final android.widget.TextView priceText;
    public final android.widget.LinearLayout quantityLayout;
    public final android.support.v7.widget.RecyclerView propertyRecycler;
    // variables
    private CartProduct mProduct;
    private Boolean mSelected;
    private long mDirtyFlags = -1L;

    public RowCartEditBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, so changes inside a product raise no notification here.
        super(bindingComponent, root, 0);
        // There are ten slots: six bound views plus the four id-only views listed above.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.quantityText = (android.widget.TextView) bindings[7];
        this.title = (android.widget.TextView) bindings[5];
        this.title.setTag(null);
        this.sizeContainer = (android.widget.TextView) bindings[4];
        this.sizeContainer.setTag(null);
        this.quantitySpinner = (com.sellatro.globalretailer.commons.SpinnerTextView) bindings[3];
        this.quantitySpinner.setTag(null);
        this.priceText = (android.widget.TextView) bindings[8];
        this.quantityLayout = (android.widget.LinearLayout) bindings[6];
        this.propertyRecycler = (android.support.v7.widget.RecyclerView) bindings[9];
        this.productCode = (android.widget.TextView) bindings[2];
        this.productCode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 & 0x5 is nonzero, so a full refresh rewrites all six bound views.
                mDirtyFlags = 0x4L;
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
        // Ids 17 and 73 are handled; any other id returns false so the caller knows it was not
        // taken.
        if (17 == variableId) {
            setProduct((CartProduct) variable);
        }
        else if (73 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProduct(CartProduct Product) {
        // Stored without registering an observable, so only a new assignment makes the row rebind.
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setSelected(Boolean Selected) {
        this.mSelected = Selected;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are taken and cleared together under the lock, so work queued during
            // binding is not lost.
            dirtyFlags = mDirtyFlags;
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
        int floatProductInStockandFloatblurValue = 0;

        // Example: setProduct with a product of quantity 3 sets bit 0x1. Since 0x1 & 0x5 = 0x1,
        // the spinner shows "3" on the next pass.
        if ((dirtyFlags & 0x5L) != 0) {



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
            if((dirtyFlags & 0x5L) != 0) {
                if(productInStock) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read product.inStock ? View.VISIBLE : View.GONE
                floatProductInStockandFloatblurValue = ((productInStock) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // In stock makes sizeContainer VISIBLE; out of stock or a null product makes it GONE.
        if ((dirtyFlags & 0x5L) != 0) {

            // Only the image source comes from the product, and the four remaining arguments are
            // null.
            BindingAdapter.loadImageWithPlaceholderAndSignature(this.image, productImage, (com.bumptech.glide.RequestManager) null, (java.lang.String) null, (java.lang.String) null, (java.lang.Integer) null);
            TextViewBindingAdapter.setText(this.quantitySpinner, productQuantityString);
            // The spinner's items come from product.quantities; a null product passes a null list.
            BindingAdapter.setSpinnerItems(this.quantitySpinner, productQuantities, (int) 0);
            TextViewBindingAdapter.setText(this.title, productDesc);
            this.sizeContainer.setVisibility(floatProductInStockandFloatblurValue);
            TextViewBindingAdapter.setText(this.productCode, productProductCode);
        }
    }

    public static RowCartEditBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A tag from a different layout would mismatch the slot order, so the method throws before
        // any cast.
        if (!"layout/row_cart_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowCartEditBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots exist, so no field change is ever handled.
        return false;
    }
}
