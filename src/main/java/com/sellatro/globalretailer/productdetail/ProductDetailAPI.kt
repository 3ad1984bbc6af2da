/*
 * Declares Retrofit endpoints for product details, product lists and saving product time. Each
 * returns LiveData of ApiResponse, so callers observe the result rather than block, and each sends
 * the Allow-Recall: false header.
 */
package com.sellatro.globalretailer.productdetail

import android.arch.lifecycle.LiveData
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.productdetail.models.ProductDetailResponse
import com.sellatro.globalretailer.productdetail.models.TimeSaveModel
import com.sellatro.globalretailer.productlisting.models.ProductListRequest
import com.sellatro.globalretailer.productlisting.models.ProductListResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface ProductDetailAPI {

    /**
     * With the defaults, productId=0 and an empty IdentifierKey are still sent, since Retrofit
     * drops only null query values.
     */
    @GET("api/Product")
    @Headers("Allow-Recall: false")
    fun getProductDetail(@Query("productId") productId: Int=0, @Query("IdentifierKey")multiselectOption: String=""): LiveData<ApiResponse<ProductDetailResponse>>

    @POST("api/Product/Getlist")
    @Headers("Allow-Recall: false")
    fun getProductList(@Body productListRequest: ProductListRequest):LiveData<ApiResponse<ArrayList<ProductListResponse>>>

    @POST("api/Product/ProductTimeSave")
    @Headers("Allow-Recall: false")
    fun postProductTimeSave(@Body productTimeSaveModel: TimeSaveModel):LiveData<ApiResponse<String>>

}
