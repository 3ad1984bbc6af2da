/*
 * Retrofit declaration that fetches one page of wallet history, by default page 1 with 20 entries,
 * returned as LiveData carrying ApiResponse states.
 */
package com.sellatro.globalretailer.wallet.history

import android.arch.lifecycle.LiveData

import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.wallet.history.model.WalletHistoryModel

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface WalletHistoryApi {
    @Headers("Allow-Recall: false")
    @GET("api/Customer/WalletHistory")
    fun getWalletHistory(@Query("PageNumber") pageNumber: Int = 1,
                         @Query("PageSize") pageSize: Int = 20): LiveData<ApiResponse<ArrayList<WalletHistoryModel>>>
}
