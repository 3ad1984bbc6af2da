/*
 * Retrofit POST endpoints for cart updates, wish list, likes and product notifications. Each sends
 * a JSON body and returns a LiveData of ApiResponse for the caller to observe, and all send
 * Allow-Recall: false.
 */
package com.sellatro.globalretailer.productdetail

import android.arch.lifecycle.LiveData
import com.sellatro.globalretailer.cart.models.CartProduct
import com.sellatro.globalretailer.cart.models.CartRequest
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.productdetail.models.ProductLikeModel
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ProductUtilsAPI {

    @POST("api/Order/OrderCartAddUpdate")
    @Headers("Allow-Recall: false")
    fun addToCart(@Body cartRequest:CartRequest):LiveData<ApiResponse<CartProduct>>

    /**
     * Posts the ProductLikeModel to AddToWishList; unWishProduct and addToLike take the same body
     * type but call different endpoints.
     */
    @POST("api/Product/AddToWishList")
    @Headers("Allow-Recall: false")
    fun unWishProduct(@Body productId:ProductLikeModel):LiveData<ApiResponse<String>>

    @POST("api/Product/AddToLikes")
    @Headers("Allow-Recall: false")
    fun addToLike(@Body productId: ProductLikeModel):LiveData<ApiResponse<String>>

    @POST("api/Product/AddProductNotify")
    @Headers("Allow-Recall: false")
    fun productNotify(@Body productLike: ProductLikeModel):LiveData<ApiResponse<String>>

}
