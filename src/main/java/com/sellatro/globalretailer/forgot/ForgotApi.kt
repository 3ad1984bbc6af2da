/*
 * Declares the Retrofit endpoint that requests a password reset, sending the user name as a query
 * parameter and handing back the response as LiveData.
 */
package com.sellatro.globalretailer.forgot

import android.arch.lifecycle.LiveData
import com.sellatro.globalretailer.commons.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface ForgotApi {
    @GET("api/Customer/ForgotPassword")
    fun forgotPassword(@Query("UserName") userName: String): LiveData<ApiResponse<String>>
}
