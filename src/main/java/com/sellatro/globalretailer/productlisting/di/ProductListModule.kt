/*
 * Builds the Retrofit service proxies this subcomponent injects, using the Retrofit instance from
 * the enclosing graph. Both providers are unscoped, so each injection calls retrofit.create again.
 */
package com.sellatro.globalretailer.productlisting.di

import com.sellatro.globalretailer.productdetail.ProductUtilsAPI
import com.sellatro.globalretailer.productlisting.ProductListAPI
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class ProductListModule {

    @Provides
    fun provideAPI(retrofit: Retrofit): ProductListAPI{
        return retrofit.create(ProductListAPI::class.java)
    }


    @Provides
    fun productLikeAPI(retrofit: Retrofit): ProductUtilsAPI {
        return retrofit.create(ProductUtilsAPI::class.java)
    }
}
