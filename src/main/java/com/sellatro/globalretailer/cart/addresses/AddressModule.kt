/*
 * Dagger module that builds AddressApis, OrderApis and HomeApi from the injected Retrofit. None of
 * these providers has a scope, so each injection creates a new proxy through retrofit.create.
 */
package com.sellatro.globalretailer.cart.addresses

import com.sellatro.globalretailer.cart.OrderApis
import com.sellatro.globalretailer.home.HomeApi

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
class AddressModule {
    @Provides
    fun createAddressApi(retrofit: Retrofit): AddressApis = retrofit.create(AddressApis::class.java)

    @Provides
    fun createOrderApi(retrofit: Retrofit): OrderApis = retrofit.create(OrderApis::class.java)

    @Provides
    fun createHomeApi(retrofit: Retrofit): HomeApi = retrofit.create(HomeApi::class.java)
}
