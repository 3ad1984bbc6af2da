/*
 * Retrofit endpoints for the gift flow: the coupon list, a PayTm checksum for the request
 * parameters, and posting the final payment status. Each call returns LiveData wrapping an
 * ApiResponse, and the activity branches on its subtype.
 */
package com.sellatro.globalretailer.gift

import android.arch.lifecycle.LiveData
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.gift.model.GiftApiModel
import com.sellatro.globalretailer.payment.models.ChecksumResponseModel
import com.sellatro.globalretailer.payment.models.PaymentStatusModel
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface GiftCouponsApi {

    @GET("api/Customer/GiftCoupon")
    fun getGiftCoupons(): LiveData<ApiResponse<ArrayList<GiftApiModel>>>

    //region PAYTM MODULE

    @Headers("Allow-Recall: false")
    @POST("api/Order/SetPaymentStatus")
    fun setPaymentStatus(@Body paymentStatusModel: PaymentStatusModel?): LiveData<ApiResponse<String?>>

    /**
     * Form-encoded, so every map entry becomes a POST field; the activity sends its PayTm map here
     * before CHECKSUMHASH is added.
     */
    @FormUrlEncoded
    @Headers("Allow-Recall: false")
    @POST("api/Paytm/GetCheckSum")
    fun generateChecksum(@FieldMap params: Map<String, String>): LiveData<ApiResponse<ChecksumResponseModel>>

    //endregion
}
