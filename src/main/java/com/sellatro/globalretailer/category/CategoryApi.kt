/*
 * Retrofit interface that fetches categories as LiveData wrapping an ApiResponse with a
 * CategoryModel list; CategoryId is sent as 0 when callers omit it.
 */
package com.sellatro.globalretailer.category

import android.arch.lifecycle.LiveData
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.splash.models.CategoryModel
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface CategoryApi {

    @Headers("Allow-Recall: false")
    @GET("api/Home/CategoryGetList")
    fun getCategories(
        @Query("CategoryId") categoryId: Int = 0
    ): LiveData<ApiResponse<ArrayList<CategoryModel>>>

}
