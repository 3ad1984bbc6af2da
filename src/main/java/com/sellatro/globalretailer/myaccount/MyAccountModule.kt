/*
 * Provides MyAccountApi by having the shared Retrofit instance create its implementation.
 */
package com.sellatro.globalretailer.myaccount

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
class MyAccountModule {

    @Provides
    fun provideMyAccountApi(retrofit: Retrofit): MyAccountApi {
        return retrofit.create(MyAccountApi::class.java)
    }
}
