/*
 * Provides Product360Api, implemented by Retrofit from the interface's annotations.
 */
package com.sellatro.globalretailer.product360

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
class Product360Module {
    @Provides
    fun createProduct360Api(retrofit: Retrofit): Product360Api = retrofit.create(Product360Api::class.java)
}
