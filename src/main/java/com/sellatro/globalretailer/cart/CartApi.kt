/*
 * Declares the cart and wish-list HTTP endpoints for Retrofit to implement. Each method returns a
 * LiveData of ApiResponse, which needs a LiveData call adapter registered on the Retrofit
 * instance. All four requests carry the same Allow-Recall: false header.
 */
package com.sellatro.globalretailer.cart

import android.arch.lifecycle.LiveData

import com.sellatro.globalretailer.cart.models.CartProduct
import com.sellatro.globalretailer.cart.models.CartRequest
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.productdetail.models.ProductLikeModel

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface CartApi {

    @GET("api/Order/CartList")
    @Headers("Allow-Recall: false")
    fun getCartList(): LiveData<ApiResponse<ArrayList<CartProduct>>>

    /**
     * One endpoint posts a CartRequest body and answers with the resulting CartProduct.
     */
    @Headers("Allow-Recall: false")
    @POST("api/Order/OrderCartAddUpdate")
    fun cartAddUpdateRemove(@Body request: CartRequest): LiveData<ApiResponse<CartProduct>>

    /**
     * Both IDs go in the query string, for example NewProductId=7&PrevProductId=3, rather than in
     * a body.
     */
    @GET("api/Order/CartReplaceProduct")
    @Headers("Allow-Recall: false")
    fun cartProductReplace(@Query("NewProductId") newProductId: Int,
                           @Query("PrevProductId") prevProductId: Int): LiveData<ApiResponse<CartProduct>>

    @Headers("Allow-Recall: false")
    @POST("api/Product/AddToWishList")
    fun addToWishList(@Body request: ProductLikeModel): LiveData<ApiResponse<String>>

}
