/*
 * A Dagger module that builds OrderApis from the injected Retrofit, for PaymentSubcomponent.
 */
package com.sellatro.globalretailer.payment

import com.sellatro.globalretailer.cart.OrderApis
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class PaymentModule {

    @Provides
    fun createOrderApis(retrofit: Retrofit): OrderApis = retrofit.create(OrderApis::class.java)
}
