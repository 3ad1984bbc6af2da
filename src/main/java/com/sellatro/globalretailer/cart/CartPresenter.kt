/*
 * Thin ViewModel over CartApi: each method hands back the API's LiveData directly, with no caching
 * or transformation. Callers observe the result and act on each ApiResponse case themselves.
 */
package com.sellatro.globalretailer.cart

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel
import com.sellatro.globalretailer.cart.models.CartProduct
import com.sellatro.globalretailer.cart.models.CartRequest
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.productdetail.models.ProductLikeModel
import java.util.ArrayList

class CartPresenter(private val api: CartApi) : ViewModel() {

    fun getCartList(): LiveData<ApiResponse<ArrayList<CartProduct>>> = api.getCartList()

    fun addToWishList(productId: ProductLikeModel): LiveData<ApiResponse<String>> = api.addToWishList(productId)

    fun updateCart(request: CartRequest): LiveData<ApiResponse<CartProduct>> {
        return api.cartAddUpdateRemove(request)
    }

    /**
     * Uses the same endpoint as updateCart; only the request's flag, set by the caller, tells the
     * two apart.
     */
    fun removeFromCart(request: CartRequest): LiveData<ApiResponse<CartProduct>> = api.cartAddUpdateRemove(request)

    /**
     * Passes newProductId as the first argument and productId as the second.
     */
    fun replaceProduct(productId: Int, newProductId: Int): LiveData<ApiResponse<CartProduct>> = api.cartProductReplace(newProductId, productId)
}
