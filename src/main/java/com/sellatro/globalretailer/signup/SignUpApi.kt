/*
 * Declares the sign-up endpoint for Retrofit, which delivers the result as LiveData of ApiResponse
 * states.
 */
package com.sellatro.globalretailer.signup

import android.arch.lifecycle.LiveData
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.signin.model.UserModel
import com.sellatro.globalretailer.signup.model.SignUpModel
import retrofit2.http.Body
import retrofit2.http.POST

interface SignUpApi {
   /**
    * The model is posted as the request body to this path under Retrofit's base URL.
    */
   @POST("api/Customer/SignUp")
   fun signUp(@Body signUpModel: SignUpModel) : LiveData<ApiResponse<UserModel>>
}
