/*
 * Binds a cart item row to a CartProduct: the product name goes into one text view, and the
 * quantity, formatted through a string resource, into another. Unlike the view-model rows, the
 * product is not observed. The 0 passed to super reserves no observed fields and onFieldChange
 * always returns false, so only another setCartProduct call sets bit 0x1 and rebinds.
 * executeBindings clears mDirtyFlags under the object lock and rewrites both texts when bit 0x1 or
 * the invalidate bit 0x2 is set.
 */
package com.sellatro.globalretailer.databinding;

import android.view.View;

import com.sellatro.globalretailer.BR;
import com.sellatro.globalretailer.R;

public class RowItemsBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The price and size texts have ids but no bindings here, so they sit in slots 3 and 4 and
        // executeBindings never writes them.
        sViewsWithIds.put(R.id.txtPrice, 3);
        sViewsWithIds.put(R.id.txtSize, 4);
    }
    // views
    public final android.widget.TextView productNameText;
    private final android.support.v7.widget.CardView mboundView0;
    public final android.widget.TextView mboundView2;
    public final android.widget.TextView priceText;
    public final android.widget.TextView sizeText;
    // variables
    private com.sellatro.globalretailer.cart.models.CartProduct mCartProduct;

    public RowItemsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.productNameText = (android.widget.TextView) bindings[1];
        this.productNameText.setTag(null);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.priceText = (android.widget.TextView) bindings[3];
        this.sizeText = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Any id other than BR.cartProduct returns false; a value of another type under that id fails
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.cartProduct is the id of the cartProduct variable
        if (BR.cartProduct == variableId) {
            setCartProduct((com.sellatro.globalretailer.cart.models.CartProduct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No listener is registered, so later changes inside the same CartProduct object reach the row
     * only through another setCartProduct call or invalidateAll.
     */
    public void setCartProduct(com.sellatro.globalretailer.cart.models.CartProduct CartProduct) {
        this.mCartProduct = CartProduct;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // BR.cartProduct is the cartProduct id, the same one setVariable checks.
        notifyPropertyChanged(BR.cartProduct);
        super.requestRebind();
    }
    public com.sellatro.globalretailer.cart.models.CartProduct getCartProduct() {
        return mCartProduct;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sellatro.globalretailer.cart.models.CartProduct cartProduct = mCartProduct;
        // When cartProduct is null the quantity stays 0 and the name stays null, so the name text
        // is set to null and the format helper still receives Integer 0.
        int cartProductQuantity = 0;
        java.lang.String cartProductProductName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (cartProduct != null) {
                    // read cartProduct.quantity
                    cartProductQuantity = cartProduct.getQuantity();
                    // read cartProduct.productName
                    cartProductProductName = cartProduct.getProductName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The helper receives the format string read from resources and the quantity boxed as
            // an Integer; a quantity of 3 is passed as Integer 3.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.productNameText, cartProductProductName);
            // 2131755252 is the string resource holding the format
            BindingAdapter.setFormattedText(this.mboundView2, this.mboundView2.getResources().getString(2131755252), java.lang.Integer.valueOf(cartProductQuantity));
        }
    }

    /**
     * Throws a RuntimeException with the found tag when the view was not inflated from this
     * layout.
     */
    public static RowItemsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/row_items_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowItemsBinding(bindingComponent, view);
    }

    /**
     * Always false, because no field is registered for observation.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cartProduct
        flag 1 (0x2L): null
    flag mapping end*/
}
