/*
 * Dagger module that builds the ForgotApi implementation from an injected Retrofit instance each
 * time one is provided.
 */
package com.sellatro.globalretailer.forgot

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class ForgotModule {

    @Provides
    fun createForgotApi(retrofit: Retrofit): ForgotApi {
        return retrofit.create(ForgotApi::class.java)
    }
}
