/*
 * Unscoped provider: each injection has Retrofit generate a new CartApi implementation.
 */
package com.sellatro.globalretailer.cart

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class CartModule {
    @Provides
     fun provideCartApi(retrofit: Retrofit): CartApi = retrofit.create(CartApi::class.java)
}
