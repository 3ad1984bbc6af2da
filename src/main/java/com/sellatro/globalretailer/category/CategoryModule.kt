/*
 * Dagger module that supplies CategoryApi by letting the injected Retrofit generate its
 * implementation; unscoped, so each injection builds a new one.
 */
package com.sellatro.globalretailer.category

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class CategoryModule {

    @Provides
    fun createCategoryApi(retrofit: Retrofit): CategoryApi {
        return retrofit.create(CategoryApi::class.java)
    }
}
