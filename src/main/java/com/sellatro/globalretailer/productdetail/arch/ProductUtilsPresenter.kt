/*
 * Groups product actions behind a ViewModel: like, wishlist removal, add to cart and notify. Each
 * is a single pass-through to the injected ProductUtilsAPI that returns the API's LiveData
 * unchanged.
 */
package com.sellatro.globalretailer.productdetail.arch

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel

import com.sellatro.globalretailer.cart.models.CartProduct
import com.sellatro.globalretailer.cart.models.CartRequest
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.productdetail.ProductUtilsAPI
import com.sellatro.globalretailer.productdetail.models.ProductLikeModel

class ProductUtilsPresenter(private val api: ProductUtilsAPI) : ViewModel() {

    /**
     * The parameter named productId is a whole ProductLikeModel, sent as given.
     */
    fun addToLike(productId: ProductLikeModel): LiveData<ApiResponse<String>> = api.addToLike(productId)

    /**
     * Routes to the API's unWishProduct call, using the same model type as addToLike.
     */
    fun removeFromWishlist(productId: ProductLikeModel): LiveData<ApiResponse<String>> =
        api.unWishProduct(productId)

    fun addToCart(request: CartRequest): LiveData<ApiResponse<CartProduct>> = api.addToCart(request)

    fun notifyProduct(productLikeModel: ProductLikeModel): LiveData<ApiResponse<String>> = api.productNotify(productLikeModel)
}
