/*
 * Retrofit interface for the product list and filter criteria requests. Each call posts its
 * request model as the JSON body and returns LiveData wrapping an ApiResponse. For that return
 * type, the Retrofit instance needs a call adapter that produces LiveData.
 */
package com.sellatro.globalretailer.productlisting

import android.arch.lifecycle.LiveData

import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.productlisting.models.FilterRequestModel
import com.sellatro.globalretailer.productlisting.models.FilterResponseModel
import com.sellatro.globalretailer.productlisting.models.ProductListRequest
import com.sellatro.globalretailer.productlisting.models.ProductListResponse

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ProductListAPI {

    /**
     * Only the list request sends this header; the filter request does not.
     */
    @Headers("Allow-Recall: false")
    @POST("api/Product/Getlist")
    fun getProductList(@Body productRequest: ProductListRequest): LiveData<ApiResponse<ArrayList<ProductListResponse>>>

    @POST("api/Product/Filter")
    fun getFilterCriteria(@Body filterRequest: FilterRequestModel): LiveData<ApiResponse<FilterResponseModel>>

}
