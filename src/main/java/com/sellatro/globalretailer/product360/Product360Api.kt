/*
 * Retrofit definition of a GET request that sends the product id as a query parameter and returns
 * the result as LiveData of ApiResponse wrapping Product360Model.
 */
package com.sellatro.globalretailer.product360

import android.arch.lifecycle.LiveData

import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.product360.model.Product360Model

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface Product360Api {
    @Headers("Allow-Recall: false")
    @GET("api/Product/ProductGet360Images")
    fun getProduct360Images(@Query("ProductId") productId: Int = 0):
            LiveData<ApiResponse<out Product360Model>>
}
