/*
 * Declares the Retrofit endpoints used at start-up: two GET calls return LiveData of ApiResponse
 * for the activity to observe, and one POST exchanges a request body for a TokenResponse through a
 * Call.
 */
package com.sellatro.globalretailer.splash

import android.arch.lifecycle.LiveData
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.splash.models.CategoryModel
import com.sellatro.globalretailer.splash.models.HomeMainModel
import com.sellatro.globalretailer.splash.models.TokenResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface SplashApi {
    @Headers("Allow-Recall: false")
    @GET("api/Home/DynamicHome")
    fun getDynamicHome(): LiveData<ApiResponse<ArrayList<HomeMainModel>>>

    @Headers("Allow-Recall: false")
    @GET("api/Home/CategoryGetList")
    fun getCategories(): LiveData<ApiResponse<ArrayList<CategoryModel>>>

    /**
     * The absolute URL here overrides the base URL for this one call.
     */
    @POST("http://auth.example:81/Authorization")
    fun authorize(@Body requestBody: RequestBody): Call<TokenResponse>
}
