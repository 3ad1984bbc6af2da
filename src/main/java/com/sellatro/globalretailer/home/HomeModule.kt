/*
 * Dagger module that provides HomeApi, created afresh from the injected Retrofit on each unscoped
 * injection.
 */
package com.sellatro.globalretailer.home

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
class HomeModule {
    @Provides
    fun providesHomeApi(retrofit: Retrofit): HomeApi {
        return retrofit.create(HomeApi::class.java)
    }
}
