/*
 * Retrofit interface with one call: a GET to api/Home/GlobalSearch that sends the text as the
 * SearchText query parameter and returns the SearchModel list wrapped in ApiResponse inside
 * LiveData.
 */
package com.sellatro.globalretailer.search

import android.arch.lifecycle.LiveData
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.home.models.SearchModel
import java.util.ArrayList
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchApi {

    @GET("api/Home/GlobalSearch")
    fun getSearchResults(@Query("SearchText") searchText: String): LiveData<ApiResponse<ArrayList<SearchModel>?>>
}
