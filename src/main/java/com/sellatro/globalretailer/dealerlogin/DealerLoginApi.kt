/*
 * Declares the dealer sign-in endpoint for Retrofit: DealerSigningRequest is sent as the POST body
 * with a fixed Allow-Recall header, and the result arrives as LiveData of ApiResponse, which needs
 * a matching call adapter on the Retrofit instance.
 */
package com.sellatro.globalretailer.dealerlogin

import android.arch.lifecycle.LiveData

import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.dealerlogin.models.DealerSigninResponse
import com.sellatro.globalretailer.dealerlogin.models.DealerSigningRequest

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface DealerLoginApi {
    @Headers("Allow-Recall: false")
    @POST("api/Dealer/SignIn")
    fun dealerSignin(@Body dealerSigningRequest: DealerSigningRequest): LiveData<ApiResponse<DealerSigninResponse>>
}
