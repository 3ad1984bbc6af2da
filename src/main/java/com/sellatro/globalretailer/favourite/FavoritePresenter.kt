/*
 * Gives the wishlist screens the four category calls as LiveData. Each call goes straight to
 * FavoriteApi with no caching, so every call is a new request.
 */
package com.sellatro.globalretailer.favourite

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.favourite.model.FavoriteCategory
import com.sellatro.globalretailer.favourite.model.FavoriteRequest
import javax.inject.Inject

/**
 * Passes the wishlist category calls straight to FavoriteApi.
 */
class FavoritePresenter @Inject constructor(private val favoriteApi: FavoriteApi) : ViewModel() {

    /**
     * The class has no scope, so each injected fragment or dialog gets its own presenter. It
     * extends ViewModel but is built by the injector, not by a ViewModelProvider.
     */
    fun getFavorites(): LiveData<ApiResponse<ArrayList<FavoriteCategory>>> = favoriteApi.getFavorites()

    fun createFavorite(request: FavoriteRequest): LiveData<ApiResponse<FavoriteCategory>> = favoriteApi.createFavorite(request)

    fun updateFavorite(request: FavoriteRequest): LiveData<ApiResponse<FavoriteCategory>> = favoriteApi.updateFavorite(request)

    fun deleteFavorite(request: FavoriteRequest): LiveData<ApiResponse<FavoriteCategory>> = favoriteApi.deleteFavorite(request)
}
