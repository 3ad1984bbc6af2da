/*
 * Declares two Retrofit POST endpoints under api/Product. One sends a ProductListRequest body and
 * returns a JustForYouResponse, and the other sends a ProductLikeModel body and returns a String.
 * Each result is wrapped in ApiResponse inside LiveData, and both requests carry an Allow-Recall
 * header set to false.
 */
package com.sellatro.globalretailer.justforyou

import android.arch.lifecycle.LiveData
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.justforyou.models.JustForYouResponse
import com.sellatro.globalretailer.productdetail.models.ProductLikeModel
import com.sellatro.globalretailer.productlisting.models.ProductListRequest
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface JustForYouApi {

    @Headers("Allow-Recall: false")
    @POST("api/Product/JustForYou")
    fun getProductList(@Body request: ProductListRequest): LiveData<ApiResponse<JustForYouResponse>>

    @Headers("Allow-Recall: false")
    @POST("api/Product/DeleteNotifyProduct")
    fun removeNotifyProduct(@Body request: ProductLikeModel): LiveData<ApiResponse<String>>

}
