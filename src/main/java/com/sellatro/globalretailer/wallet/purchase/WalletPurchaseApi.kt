/*
 * Declares the Retrofit endpoints behind wallet purchases: the paged entry list, the checksum
 * request and the payment-status report. Each returns LiveData of ApiResponse, so callers observe
 * state objects instead of receiving a direct result.
 */
package com.sellatro.globalretailer.wallet.purchase

import android.arch.lifecycle.LiveData
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.payment.models.ChecksumResponseModel
import com.sellatro.globalretailer.payment.models.PaymentStatusModel
import com.sellatro.globalretailer.wallet.purchase.model.WalletPurchaseModel
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface WalletPurchaseApi {

    /**
     * By default this requests page 1 with 20 entries per page; callers pass only the page number.
     */
    @Headers("Allow-Recall: false")
    @GET("api/Customer/WalletPurchase")
    fun getWalletPurchase(@Query("PageNumber") pageNumber: Int = 1,
                          @Query("PageSize") pageSize: Int = 20):
            LiveData<ApiResponse<ArrayList<WalletPurchaseModel>>>


    /**
     * Every map entry is sent as a form-encoded field.
     */
    @FormUrlEncoded
    @Headers("Allow-Recall: false")
    @POST("api/Paytm/GetCheckSum")
    fun generateChecksum(@FieldMap params: Map<String, String>): LiveData<ApiResponse<ChecksumResponseModel>>

    /**
     * The model is serialized as the request body instead of form fields.
     */
    @Headers("Allow-Recall: false")
    @POST("api/Order/SetPaymentStatus")
    fun setPaymentStatus(@Body paymentStatusModel: PaymentStatusModel): LiveData<ApiResponse<String>>
}
