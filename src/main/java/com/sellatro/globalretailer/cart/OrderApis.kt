/*
 * Retrofit interface for the order and checkout calls: pre-order summary, placing an order,
 * recording payment status, fetching a checksum, and clearing the cart. Each method returns
 * LiveData of ApiResponse, so the Retrofit instance must have a call adapter that produces that
 * type. Four calls send the Allow-Recall: false header, and clearCart sends none.
 */
package com.sellatro.globalretailer.cart

import android.arch.lifecycle.LiveData
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.orderhistory.mdoels.OrderSummary
import com.sellatro.globalretailer.payment.models.ChecksumResponseModel
import com.sellatro.globalretailer.payment.models.PaymentStatusModel
import com.sellatro.globalretailer.payment.models.PlaceOrderObject
import com.sellatro.globalretailer.payment.models.PlaceOrderResponse
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import java.util.ArrayList

interface OrderApis {
    /**
     * All five values go out as query parameters; DeliveryCharge is an Int, while the three prices
     * are Doubles.
     */
    @Headers("Allow-Recall: false")
    @GET("api/Customer/PreOrderSummary")
    fun  getPreOrderSummary(
            @Query("GiftCouponPrice") couponPrice: Double,
            @Query("GiftWrapPrice") giftWrapPrice: Double,
            @Query("DeliveryCharge") deliveryCharge: Int,
            @Query("WalletPrice") walletPrice: Double,
            @Query("Pincode") pincode: String
    ) : LiveData<ApiResponse<ArrayList<OrderSummary>>>

    @Headers("Allow-Recall: false")
    @POST("api/Order/PlaceOrder")
    fun placeOrder(
            @Body placeOrderObject: PlaceOrderObject
    ) : LiveData<ApiResponse<PlaceOrderResponse>>


    @Headers("Allow-Recall: false")
    @POST("api/Order/SetPaymentStatus")
    fun setPaymentStatus(
            @Body paymentStatusModel: PaymentStatusModel
    ) : LiveData<ApiResponse<String>>

    /**
     * Form-encoded POST: each map entry becomes one form field.
     */
    @Headers("Allow-Recall: false")
    @FormUrlEncoded
    @POST("api/Paytm/GetCheckSum")
    fun generateChecksum(@FieldMap params: Map<String, String>): LiveData<ApiResponse<ChecksumResponseModel>>


    /**
     * A plain GET with no body or parameters that returns the server's string result.
     */
    @GET("api/Order/RemoveCartAll")
    fun clearCart(): LiveData<ApiResponse<String>>
}
