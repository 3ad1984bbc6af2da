/*
 * Declares the Retrofit endpoints used by the home screen: cart count, global search, customer
 * balance and sign-out. Each returns LiveData wrapping an ApiResponse, so the Retrofit instance
 * that creates it needs a LiveData call adapter. Every method sends the same Allow-Recall header.
 */
package com.sellatro.globalretailer.home

import android.arch.lifecycle.LiveData

import com.sellatro.globalretailer.cart.models.CartProduct
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.home.models.CustomerBalanceModel
import com.sellatro.globalretailer.home.models.SearchModel

import java.util.ArrayList

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
Search URL - api/Home/GlobalSearch?SearchText=
 */
interface HomeApi {
    @GET("api/Order/CartListCnt")
    @Headers("Allow-Recall: false")
    fun getCartListCount(): LiveData<ApiResponse<ArrayList<CartProduct>>>

    /**
     * Retrofit URL-encodes searchText and sends it as the SearchText query parameter.
     */
    @GET("api/Home/GlobalSearch")
    @Headers("Allow-Recall: false")
    fun getSearchResults(@Query("SearchText") searchText: String): LiveData<ApiResponse<ArrayList<SearchModel>>>

    @GET("api/Order/CustomerBalance")
    @Headers("Allow-Recall: false")
    fun getCustomerBalance() : LiveData<ApiResponse<CustomerBalanceModel>>

    /**
     * A POST that sends no request body.
     */
    @Headers("Allow-Recall: false")
    @POST("api/Customer/SignOut")
    fun logout(): LiveData<ApiResponse<String>>
}
