/*
 * Builds FavoriteApi from the injected Retrofit, and does so again on each injection because the
 * method has no scope.
 */
package com.sellatro.globalretailer.favourite

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class FavoriteModule {
    @Provides
    fun provideFavoriteApi(retrofit: Retrofit): FavoriteApi = retrofit.create(FavoriteApi::class.java)
}
