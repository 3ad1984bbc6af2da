package com.sellatro.globalretailer.signin

import retrofit2.Retrofit

class SignInModule {

    /**
     * Every call builds a fresh proxy, so callers should reuse the one they get.
     */
    fun createSignInApi(retrofit: Retrofit): SignInApi = retrofit.create(SignInApi::class.java)
}
