/*
 * Retrofit declarations whose results come back as LiveData of ApiResponse, which callers observe.
 * getOrderReturnList sends PageNumber and a PageSize of 10 unless the caller overrides it.
 */
package com.sellatro.globalretailer.orderreturns

import android.arch.lifecycle.LiveData
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.orderreturns.model.ReturnRowModel
import retrofit2.http.GET
import retrofit2.http.Query

interface OrderReturnApi {
    @GET("api/Customer/MyOrder")
    fun getOrderReturnList(
        @Query("PageNumber") pageNo: Int,
        @Query("PageSize") pageSize: Int = 10
    ): LiveData<ApiResponse<List<ReturnRowModel>>>

    @GET("api/Customer/MyOrder")
    fun getOrderReturnDetail(
        @Query("OrderId") orderId: Int
    ): LiveData<ApiResponse<List<ReturnRowModel>>>

}
