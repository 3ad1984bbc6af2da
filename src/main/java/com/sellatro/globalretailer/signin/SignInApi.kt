/*
 * Declares the sign-in endpoint: it posts a SignInModel as the JSON body and exposes the parsed
 * UserModel response as LiveData.
 */
package com.sellatro.globalretailer.signin

import android.arch.lifecycle.LiveData
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.signin.model.SignInModel
import com.sellatro.globalretailer.signin.model.UserModel
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface SignInApi {

    /**
     * Every sign-in request sends this fixed header with the value false, alongside the POST.
     */
    @Headers("Allow-Recall: false")
    @POST("api/Customer/SignIn")
    fun signIn(@Body signInModel: SignInModel): LiveData<ApiResponse<UserModel>>
}
