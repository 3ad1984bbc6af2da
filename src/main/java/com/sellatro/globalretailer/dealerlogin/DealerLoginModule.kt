/*
 * Supplies the sign-in screen's dependencies: both API interfaces are built from the injected
 * Retrofit, and DealerPresenter wraps the login API. No method is scoped, so every injection gets
 * a new instance.
 */
package com.sellatro.globalretailer.dealerlogin

import com.sellatro.globalretailer.dealerlogin.arch.DealerPresenter
import com.sellatro.globalretailer.splash.SplashApi

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
class DealerLoginModule {
    @Provides
    fun providesDealerLoginApi(retrofit: Retrofit): DealerLoginApi
            = retrofit.create(DealerLoginApi::class.java)

    @Provides
    fun providesOffersApi(retrofit: Retrofit): SplashApi
            = retrofit.create(SplashApi::class.java)

    @Provides
    fun providesDealerLoginPresenter(dealerLoginApi: DealerLoginApi): DealerPresenter = DealerPresenter(dealerLoginApi)
}
