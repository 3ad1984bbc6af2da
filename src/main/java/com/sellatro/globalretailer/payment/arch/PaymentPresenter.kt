/*
 * A ViewModel that passes each payment-step request (placing an order, clearing the cart,
 * generating a checksum, recording payment status) straight to OrderApis and returns the LiveData
 * of ApiResponse from that call, so observers get the result. It keeps no state beyond the api
 * reference, and the order of these calls is left to the caller.
 */
package com.sellatro.globalretailer.payment.arch

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel
import com.sellatro.globalretailer.cart.OrderApis
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.payment.models.ChecksumResponseModel
import com.sellatro.globalretailer.payment.models.PaymentStatusModel
import com.sellatro.globalretailer.payment.models.PlaceOrderObject
import com.sellatro.globalretailer.payment.models.PlaceOrderResponse

class PaymentPresenter(private val api: OrderApis) : ViewModel() {

    fun placeOrder(placeOrderObject: PlaceOrderObject): LiveData<ApiResponse<PlaceOrderResponse>>{
        return api.placeOrder(placeOrderObject)
    }

    fun clearCart(): LiveData<ApiResponse<String>> {
        return api.clearCart()
    }

    /**
     * The map's keys and values go to the API as given; this method adds or checks no entries.
     */
    fun generateChecksum(map: Map<String, String>): LiveData<ApiResponse<ChecksumResponseModel>> {
        return api.generateChecksum(map)
    }

    fun setPaymentStatus(paymentStatusModel: PaymentStatusModel): LiveData<ApiResponse<String>> {
        return api.setPaymentStatus(paymentStatusModel)
    }

}
