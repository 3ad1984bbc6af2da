/*
 * Supplies OffersApi from Retrofit; Reusable lets Dagger share an instance between injections.
 */
package com.sellatro.globalretailer.offers

import dagger.Module
import dagger.Provides
import dagger.Reusable
import retrofit2.Retrofit

@Module()
class OffersModule {
    @Provides
    @Reusable
    fun provideOffersApi(retrofit: Retrofit): OffersApi =
            retrofit.create(OffersApi::class.java)
}
