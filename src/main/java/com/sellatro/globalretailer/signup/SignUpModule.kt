/*
 * Gives Dagger a SignUpApi made by the injected Retrofit instance, and attaches
 * SignUpSubComponent.
 */
package com.sellatro.globalretailer.signup

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module(subcomponents = [(SignUpSubComponent::class)])
class SignUpModule {

    @Provides
    fun providesSignUpApi(retrofit: Retrofit): SignUpApi {
        return retrofit.create(SignUpApi::class.java)
    }
}
