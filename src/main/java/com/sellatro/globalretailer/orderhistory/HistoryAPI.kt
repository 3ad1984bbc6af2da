/*
 * Retrofit endpoints for a customer's order history: paged and single-order lookups, reorder,
 * cancel and update. Each call returns LiveData wrapping ApiResponse, so results reach observers
 * asynchronously rather than as a plain return value.
 */
package com.sellatro.globalretailer.orderhistory

import android.arch.lifecycle.LiveData

import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.orderhistory.mdoels.CancelOrder
import com.sellatro.globalretailer.orderhistory.mdoels.OrderHistory
import com.sellatro.globalretailer.orderhistory.mdoels.OrderUpdate

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface HistoryAPI {
    @GET("api/Customer/MyOrder")
    fun getOrderHistoryList(@Query("PageNumber") pageNo: Int, @Query("PageSize") pageSize: Int):
            LiveData<ApiResponse<List<OrderHistory>>>

    /**
     * Same endpoint as the paged list, filtered by order id; the result is still a list.
     */
    @GET("api/Customer/MyOrder")
    fun getOrderHistory(@Query("OrderId") orderId: Int):
            LiveData<ApiResponse<List<OrderHistory>>>

    /**
     * A GET whose two flags travel as query parameters; the response body is a plain string.
     */
    @GET("api/Customer/ReOrder")
    fun updateOrder(@Query("OrderId") orderId: Long, @Query("Reorder") reOrder: Boolean, @Query("CartMerge") cartMerge: Boolean):
            LiveData<ApiResponse<String>>

    @POST("api/Order/OrderCancel")
    fun cancelOrder(@Body parameters: CancelOrder): LiveData<ApiResponse<ArrayList<OrderHistory>>>

    @POST("api/Order/OrderUpdate")
    fun orderUpdate(@Body parameters: OrderUpdate): LiveData<ApiResponse<OrderHistory>>
}
