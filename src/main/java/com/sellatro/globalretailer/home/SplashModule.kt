/*
 * Dagger module that provides SplashApi, created afresh from the injected Retrofit on each
 * unscoped injection.
 */
package com.sellatro.globalretailer.home

import com.sellatro.globalretailer.splash.SplashApi

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
class SplashModule {
    @Provides
    fun providesOffersApi(retrofit: Retrofit): SplashApi {
        return retrofit.create(SplashApi::class.java)
    }
}
