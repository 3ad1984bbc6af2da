/*
 * Supplies Retrofit-generated implementations of the two product detail API interfaces. They are
 * built from the Retrofit instance provided by the graph that holds this module.
 */
package com.sellatro.globalretailer.productdetail.di

import com.sellatro.globalretailer.productdetail.ProductDetailAPI
import com.sellatro.globalretailer.productdetail.ProductUtilsAPI

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
class ProductDetailModule {

    /**
     * The binding is unscoped, so each injection site gets a fresh implementation from
     * retrofit.create.
     */
    @Provides
    fun createProductDetailApi(retrofit: Retrofit): ProductDetailAPI {
        return retrofit.create(ProductDetailAPI::class.java)
    }

    @Provides
    fun createProductUtilsApi(retrofit: Retrofit): ProductUtilsAPI {
        return retrofit.create(ProductUtilsAPI::class.java)
    }

}
