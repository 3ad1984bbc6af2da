/*
 * Gives Dagger a SignInApi that the injected Retrofit instance builds from the interface.
 */
package com.sellatro.globalretailer.signin

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class SignInModule {

    @Provides
    fun providesSignInApi(retrofit: Retrofit): SignInApi = retrofit.create(SignInApi::class.java)
}
