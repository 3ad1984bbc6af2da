/*
 * Dagger module that builds the just-for-you API and the product utilities API from the shared
 * Retrofit instance; both providers are unscoped, so each injection gets a new proxy.
 */
package com.sellatro.globalretailer.justforyou.di

import com.sellatro.globalretailer.justforyou.JustForYouApi
import com.sellatro.globalretailer.productdetail.ProductUtilsAPI

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
class JustForYouModule {

    @Provides
    fun provideAPI(retrofit: Retrofit): JustForYouApi {
        return retrofit.create(JustForYouApi::class.java)
    }

    @Provides
    fun productLikeAPI(retrofit: Retrofit): ProductUtilsAPI {
        return retrofit.create(ProductUtilsAPI::class.java)
    }
}
