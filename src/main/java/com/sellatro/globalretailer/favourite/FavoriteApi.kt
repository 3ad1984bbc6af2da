/*
 * Retrofit endpoints for the wishlist categories. FavoriteModule turns this interface into a
 * client, and the screens call it through FavoritePresenter.
 */
package com.sellatro.globalretailer.favourite

import android.arch.lifecycle.LiveData
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.favourite.model.FavoriteCategory
import com.sellatro.globalretailer.favourite.model.FavoriteRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Wishlist categories of the signed-in customer; each change answers with the category it changed.
 */
interface FavoriteApi {
    /**
     * The LiveData return type needs a matching call adapter on the injected Retrofit. Callers
     * treat any ApiResponse other than Success as a failure and show it through showFailure.
     */
    @GET("api/Product/WishlistCategoryGetList")
    fun getFavorites(): LiveData<ApiResponse<ArrayList<FavoriteCategory>>>

    @POST("api/Product/WishlistCategoryAdd")
    fun createFavorite(@Body request: FavoriteRequest): LiveData<ApiResponse<FavoriteCategory>>

    @POST("api/Product/WishlistCategoryUpdate")
    fun updateFavorite(@Body request: FavoriteRequest): LiveData<ApiResponse<FavoriteCategory>>

    @POST("api/Product/WishlistCategoryDelete")
    fun deleteFavorite(@Body request: FavoriteRequest): LiveData<ApiResponse<FavoriteCategory>>
}
