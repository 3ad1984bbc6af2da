/*
 * Dagger module that supplies OrderReturnApi by letting the injected Retrofit create the
 * interface.
 */
package com.sellatro.globalretailer.orderreturns

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class OrderReturnModule {
    @Provides
    fun provideOrderReturnApi(retrofit: Retrofit): OrderReturnApi =
        retrofit.create(OrderReturnApi::class.java)
}
